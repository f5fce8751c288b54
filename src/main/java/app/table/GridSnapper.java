/*
 * A square grid of lines spaced evenly from the origin. snapX and snapY give the nearest grid line
 * to a coordinate.
 */
package app.table;

class GridSnapper {
    private final double spacing;
    private final boolean enabled;

    GridSnapper(final double spacing, final boolean enabled) {
        this.spacing = spacing;
        this.enabled = enabled;
    }

    boolean isEnabled() {
        return enabled;
    }

    double snapX(final double x) {
        return Math.round(x / spacing) * spacing;
    }

    double snapY(final double y) {
        return Math.round(y / spacing) * spacing;
    }
}
