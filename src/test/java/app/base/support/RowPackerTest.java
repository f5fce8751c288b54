/*
 * Checks RowPacker, which places the row items held by a node's SpacingSettings into a free span
 * along the line from start to end, scanning down or up as the fifth constructor argument says.
 * item() registers each new item with spacing, so items add up within a test and every later
 * packer sees all of them. tryPlace is given ascending values and searches the gaps between them;
 * setPosition then sets where the items go.
 */
package app.base.support;

import static org.junit.Assert.*;

import app.base.ItemAttributes;
import app.base.LayeredGraph;
import app.base.LayoutItem;
import app.base.Side;
import app.geom.Coordinate;
import app.graph.Node;
import org.junit.Test;

public class RowPackerTest {
   final LayeredGraph g = new LayeredGraph();
   final Node n = g.createNode();
   final SpacingSettings spacing = new SpacingSettings(10, 10);
   final LayerIndex index = new LayerIndex();
   final Coordinate start = new Coordinate(0, 0), end = new Coordinate(200, 0);

   LayoutItem item(double extent, double size, int flags, boolean centered, boolean left, boolean fixed) {
      // The fourth attribute is set exactly when the item is neither centred nor left, so each
      // item takes one of three placements.
      LayoutItem it = new LayoutItem(n, extent, size, new ItemAttributes((byte) flags, centered, left, !left && !centered, 5, fixed));
      spacing.addRowItem(it);
      return it;
   }

   void assertAt(LayoutItem it, double x, double y) {
      assertEquals(x, it.getX(), 0);
      assertEquals(y, it.getY(), 0);
   }

   @Test
   public void packsFindsAGapDownwardAndPlacesEveryItem() {
      g.addDataProvider(SpacingSettings.KEY, spacing);
      g.setPosition(n, 150, 100);
      LayoutItem left = item(30, 20, 3, false, true, false), right = item(20, 10, 3, false, false, false);
      LayoutItem mid = item(20, 8, 3, true, false, false);
      RowPacker p = new RowPacker(n, index, start, end, false, spacing);
      assertTrue(p.isPackable());
      assertEquals(25, p.getLeftExtent(), 0);
      assertEquals(15, p.getRightExtent(), 0);
      // scans down from 200: 200..190 is too small, 190..50 takes the block
      assertTrue(p.tryPlace(new double[] {50, 190}));
      // With the row set at 100, left and right end up 15 on either side of the node's y of 100
      // and share x 155; mid lands at x 195 on the BACKWARD side.
      p.setPosition(100);
      assertAt(left, 155, 85);
      assertAt(right, 155, 115);
      assertAt(mid, 195, 106);
      assertEquals(Side.BACKWARD, mid.getSide());
      // left's offset from the node at (150, 100) is (5, -15), which matches its place at (155,
      // 85).
      assertEquals(5, left.getOffsetX(), 0);
      assertEquals(-15, left.getOffsetY(), 0);
      // With no values there are no obstacles and placing succeeds. In the next call no gap
      // between neighbouring values, or at either end, is wider than 40, so placing fails.
      assertTrue(p.tryPlace(new double[0]));
      assertFalse(p.tryPlace(new double[] {10, 40, 80, 120, 160, 190}));
   }

   @Test
   public void upwardScanAndRootSide() {
      g.addDataProvider(SpacingSettings.KEY, spacing);
      // a right-spacing item goes to the left of the line on the FORWARD side
      LayoutItem left = item(30, 20, 3, false, false, false);
      // Gives n a parent edge whose info is marked rootNode before the upward packer is built.
      index.getInfo(n).parentEdge = g.createEdge(n, g.createNode());
      index.getInfo(index.getInfo(n).parentEdge).rootNode = true;
      RowPacker p = new RowPacker(n, index, start, end, true, spacing);
      assertEquals(Side.FORWARD, left.getSide());
      // The item lands 10 above the lower value of the gap it takes: 20 gives x 30 here, and 10
      // gives x 20 in the next call.
      assertTrue(p.tryPlace(new double[] {20, 70}));
      p.setPosition(0);
      assertAt(left, 30, 0);
      assertTrue(p.tryPlace(new double[] {10}));
      p.setPosition(0);
      assertAt(left, 20, 0);
   }

   @Test
   public void refusesWrongDirectionFixedItemsShortSpansAndEmptyRows() {
      // A null spacing is refused even before any item exists.
      assertFalse(new RowPacker(n, index, start, end, false, null).isPackable());
      g.addDataProvider(SpacingSettings.KEY, spacing);
      item(30, 20, 3, false, true, false);
      assertTrue(new RowPacker(n, index, start, end, false, spacing).isPackable());
      // An end at 40 leaves too short a span for the row.
      assertFalse(new RowPacker(n, index, start, new Coordinate(40, 0), false, spacing).isPackable());
      // An item with flags 1 stops the downward packer but not the upward one.
      item(10, 10, 1, false, true, false);
      assertFalse(new RowPacker(n, index, start, end, false, spacing).isPackable());
      assertTrue(new RowPacker(n, index, start, end, true, spacing).isPackable());
      // A fixed item stops even the upward packer.
      item(10, 10, 3, false, true, true);
      assertFalse(new RowPacker(n, index, start, end, true, spacing).isPackable());
   }

   @Test
   public void everyItemMustAcceptTheWantedDirection() {
      g.addDataProvider(SpacingSettings.KEY, spacing);
      // direction 2 is wanted
      item(30, 20, 2, false, true, false);
      item(10, 10, 2, false, true, false);
      // Both items carry flags 2 and the downward packer accepts them; one added item with flags 1
      // is enough to refuse.
      assertTrue(new RowPacker(n, index, start, end, false, spacing).isPackable());
      item(10, 10, 1, false, true, false);
      assertFalse(new RowPacker(n, index, start, end, false, spacing).isPackable());
   }
}
