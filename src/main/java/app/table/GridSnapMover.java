/*
 * Constrains a moving point to the grid while the grid snapper is enabled, and otherwise leaves
 * the point untouched and reports the caller's own reference.
 */
package app.table;

import app.geom.Coordinate;
import java.awt.geom.Point2D;

class GridSnapMover extends PointConstrainer {
    private final GridSnapper snapper;

    GridSnapMover(GridSnapper snapper, final double resolution) {
        super(resolution);
        this.snapper = snapper;
    }

    public byte clampPoint(
            Coordinate currentLocation,
            final Point2D.Double displacement,
            final byte initialReference) {
        if (snapper.isEnabled()) {
            // Snapping uses currentLocation, not the incoming displacement. The displacement is
            // overwritten with the snapped coordinates, and 3 reports that it was changed.
            displacement.x = snapper.snapX(currentLocation.x);
            displacement.y = snapper.snapY(currentLocation.y);
            return 3;
        } else {
            // When snapping is off, the displacement is untouched and the caller's reference value
            // is handed back unchanged.
            return initialReference;
        }
    }

    public boolean isValidPosition(
            final Coordinate currentLocation,
            final Coordinate newLocation,
            byte reference) {
        // A position is valid only while snapping is enabled; the locations themselves are not
        // checked.
        return snapper.isEnabled();
    }
}
