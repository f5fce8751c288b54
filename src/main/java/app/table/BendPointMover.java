/*
 * Constrains a dragged bend point by handing the proposed location to the router's snapping
 * routine. The snap radius is scaled by the view zoom, and the constraint is picked from the
 * point's offset from where the drag began. clampPoint moves the proposed point onto the snap
 * result and reports whether it moved it. isValidPosition accepts a location only if snapping
 * would leave it where it is. Both use the coordinates captured at construction as the origin of
 * the drag.
 */
package app.table;

import app.geom.Coordinate;
import java.awt.geom.Point2D;

class BendPointMover extends PointConstrainer {

    private final BendInfo bendInfo;
    private final EdgeRouter router;

    private final Coordinate initialCoordinates;

    BendPointMover (EdgeRouter router,
                    final double resolution,
                    final Bender bender,
                    Coordinate initialCoordinates,
                    BendInfo bendInfo) {
        super(resolution, bender);
        this.router = router;
        this.initialCoordinates = initialCoordinates;
        this.bendInfo = bendInfo;
    }

    public byte clampPoint(
            Coordinate currentLocation,
            final Point2D.Double displacement,
            final byte initialReference) {
        // The constraint is picked by the offset of the proposed point from the starting
        // coordinates, not by its absolute position.
        final Point2D.Double offset = new Point2D.Double(displacement.x - initialCoordinates.x,
                                                         displacement.y - initialCoordinates.y);

        byte flags = 0;
        // The snap distance is divided by the zoom, so at zoom 2 a snap distance of 10 reaches 5
        // model units.
        Coordinate targetLocation = EdgeRouter.snapPoint(router, displacement.x, displacement.y, EdgeRouter.getSnapDistance(router) / router.view.getZoom(), router.snapContext, bendInfo.getConstraint(offset.x, offset.y));
        if (displacement.x != targetLocation.x || displacement.y != targetLocation.y) {
            // The caller's displacement object is rewritten in place and 3 is returned; 0 means
            // the point already matched the snap target and was left alone.
            flags = 3;
            displacement.x = targetLocation.x;
            displacement.y = targetLocation.y;
        }
        return flags;
    }

    public boolean isValidPosition(
            final Coordinate currentLocation,
            final Coordinate newLocation,
            byte reference) {
        final Point2D.Double offset = new Point2D.Double(newLocation.x - initialCoordinates.x,
                                                         newLocation.y - initialCoordinates.y);
        // A location is valid only when the snap result equals it, that is, when snapping would
        // not move it.
        return EdgeRouter.snapPoint(router, newLocation.x, newLocation.y, EdgeRouter.getSnapDistance(router) / router.view.getZoom(), router.snapContext, bendInfo.getConstraint(offset.x, offset.y))
                .equals(newLocation);
    }
}
