/*
 * A bend point being dragged. getConstraint picks from the offset of the drag so far the axes along
 * which snapping may move the point, bit 1 for x and bit 2 for y as in the movers' flags: only the
 * coordinates the drag has changed, so a straight horizontal or vertical drag stays straight.
 */
package app.table;

class BendInfo {
    byte getConstraint(final double dx, final double dy) {
        return (byte) ((dx != 0 ? 1 : 0) | (dy != 0 ? 2 : 0));
    }
}
