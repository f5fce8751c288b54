/*
 * The base of the point movers: clampPoint constrains a moving point, rewriting the displacement
 * it is given and returning flags (3: both coordinates changed), and isValidPosition tells whether
 * a new location is allowed.
 */
package app.table;

import app.geom.Coordinate;
import java.awt.geom.Point2D;

abstract class PointConstrainer {
    final double resolution;
    /** The bender whose points are moved, or null. */
    final Bender bender;

    PointConstrainer(final double resolution, final Bender bender) {
        this.resolution = resolution;
        this.bender = bender;
    }

    PointConstrainer(final double resolution) {
        this(resolution, null);
    }

    public abstract byte clampPoint(Coordinate currentLocation, Point2D.Double displacement, byte initialReference);

    public abstract boolean isValidPosition(Coordinate currentLocation, Coordinate newLocation, byte reference);
}
