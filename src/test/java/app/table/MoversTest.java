/*
 * Tests how a dragged point is snapped to a grid of spacing 10. BendPointMover snaps only within a
 * reach given in view units and keeps an axis the drag did not move along; GridSnapMover snaps the
 * current location. clampPoint changes the point in place and returns 3 when it snaps, while the
 * returned value with snapping off is checked per mover.
 */
package app.table;

import static org.junit.Assert.*;

import app.geom.Coordinate;
import java.awt.geom.Point2D;
import org.junit.Test;

public class MoversTest {
    // a grid of 10, a snap distance of 4 view units
    private static BendPointMover mover(double zoom, Coordinate start) {
        final ComponentTypes view = new ComponentTypes();
        view.zoom = zoom;
        return new BendPointMover(new EdgeRouter(view, new GridSnapper(10, true), 4), 1, null, start, new BendInfo());
    }

    @Test
    public void snapsTheDraggedPointOntoTheGrid() {
        final BendPointMover m = mover(2, new Coordinate(0, 0));
        final Point2D.Double p = new Point2D.Double(11.5, 18.5);
        // At zoom 2, (11.5, 18.5) is 1.5 model units from (10, 20), which is 3 view units and
        // within 4, so both axes snap.
        assertEquals(3, m.clampPoint(null, p, (byte) 0));
        assertEquals(new Point2D.Double(10, 20), p);
        // Only exact grid points count as valid positions.
        assertTrue(m.isValidPosition(null, new Coordinate(10, 20), (byte) 0));
        assertFalse(m.isValidPosition(null, new Coordinate(11.5, 20), (byte) 0));
    }

    @Test
    public void keepsPointsOutOfReachOrOnAKeptAxis() {
        // 3 from the grid lines: past 4 at zoom 2, within it at zoom 1
        final Point2D.Double far = new Point2D.Double(13, 7);
        assertEquals(0, mover(2, new Coordinate(0, 0)).clampPoint(null, far, (byte) 0));
        assertEquals(new Point2D.Double(13, 7), far);
        assertEquals(3, mover(1, new Coordinate(0, 0)).clampPoint(null, far, (byte) 0));
        assertEquals(new Point2D.Double(10, 10), far);
        // dragged along x only: y stays though a grid line is within reach
        final Point2D.Double along = new Point2D.Double(11, 19);
        // The start and the point share y = 19, so only x moved and y is kept.
        assertEquals(3, mover(1, new Coordinate(0, 19)).clampPoint(null, along, (byte) 0));
        assertEquals(new Point2D.Double(10, 19), along);
    }

    @Test
    public void disabledGridLeavesTheBendPoint() {
        // Snapper disabled, with the default ComponentTypes view.
        final BendPointMover m = new BendPointMover(new EdgeRouter(new ComponentTypes(), new GridSnapper(10, false), 4), 1, null, new Coordinate(0, 0), new BendInfo());
        final Point2D.Double p = new Point2D.Double(13, 27);
        assertEquals(0, m.clampPoint(null, p, (byte) 0));
        assertEquals(new Point2D.Double(13, 27), p);
    }

    @Test
    public void gridMoverSnapsTheCurrentLocation() {
        final GridSnapMover m = new GridSnapMover(new GridSnapper(10, true), 1);
        final Point2D.Double d = new Point2D.Double(100, 100);
        // The snapped location (12, 27) → (10, 30) overwrites whatever d held before.
        assertEquals(3, m.clampPoint(new Coordinate(12, 27), d, (byte) 5));
        assertEquals(new Point2D.Double(10, 30), d);
        // With snapping on, an off-grid position still counts as valid.
        assertTrue(m.isValidPosition(null, new Coordinate(1, 1), (byte) 0));
    }

    @Test
    public void gridMoverOffLeavesTheDisplacement() {
        final GridSnapMover m = new GridSnapMover(new GridSnapper(10, false), 1);
        final Point2D.Double d = new Point2D.Double(12, 27);
        // With snapping off, the flag passed in comes back unchanged and d is left alone.
        assertEquals(5, m.clampPoint(new Coordinate(12, 27), d, (byte) 5));
        assertEquals(new Point2D.Double(12, 27), d);
        // With snapping off, even a grid point is reported invalid.
        assertFalse(m.isValidPosition(null, new Coordinate(10, 30), (byte) 0));
    }
}
