/*
 * The router of edges in a view, as far as snapping their bend points goes: the view whose zoom
 * scales the snap distance, the grid points snap to, and the snap distance in view units.
 */
package app.table;

import app.geom.Coordinate;

class EdgeRouter {
    final ComponentTypes view;
    final GridSnapper snapContext;
    private final double snapDistance;

    EdgeRouter(final ComponentTypes view, final GridSnapper snapContext, final double snapDistance) {
        this.view = view;
        this.snapContext = snapContext;
        this.snapDistance = snapDistance;
    }

    static double getSnapDistance(final EdgeRouter router) {
        return router.snapDistance;
    }

    /**
     * Moves each coordinate the constraint allows (bit 1 x, bit 2 y) onto the nearest grid line of
     * the snap context when that line is at most distance away; the others stay as they are. A
     * disabled snap context leaves the point as it is.
     */
    static Coordinate snapPoint(final EdgeRouter router, final double x, final double y, final double distance,
                                final GridSnapper snapContext, final byte constraint) {
        if (!snapContext.isEnabled()) {
            return new Coordinate(x, y);
        }
        final double sx = snapContext.snapX(x);
        final double sy = snapContext.snapY(y);
        return new Coordinate((constraint & 1) != 0 && Math.abs(sx - x) <= distance ? sx : x,
                              (constraint & 2) != 0 && Math.abs(sy - y) <= distance ? sy : y);
    }
}
