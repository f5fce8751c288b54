/*
 * Drives EdgeTracker through raised costs, lowered costs, removals and a reread of costs, and
 * checks after each change that peekEdge returns the edge with the largest cost.
 */
package app.base;

import static org.junit.Assert.*;

import b.i.E;
import org.junit.Test;

public class EdgeTrackerTest {
   @Test
   public void headIsLargestCostThroughEveryChange() {
      b.i.c costs = new b.i.c();
      E a = new E();
      E b = new E();
      E c = new E();
      costs.a(a, 5.0D);
      costs.a(b, 30.0D);
      costs.a(c, 10.0D);
      EdgeTracker tracker = new EdgeTracker(new b.i.b_2(), costs);
      assertTrue(tracker.isEmpty());
      tracker.processAll(new b.i.t(a, b, c));
      assertSame(b, tracker.peekEdge());
      // Raising a to 50 puts it at the head, and the value is also written into costs, as
      // getDouble shows.
      tracker.setEdgeCost(a, 50.0D);
      assertSame(a, tracker.peekEdge());
      assertEquals(50.0D, costs.getDouble(a), 0.0D);
      // Lowering a to 1 hands the head back to b, so a lowered cost reorders as well.
      tracker.setEdgeCost(a, 1.0D);
      assertSame(b, tracker.peekEdge());
      tracker.removeEdge(b);
      assertSame(c, tracker.peekEdge());
      // adjustEdge reads the stored cost again
      costs.a(a, 20.0D);
      tracker.adjustEdge(a);
      assertSame(a, tracker.peekEdge());
      tracker.removeEdge(a);
      tracker.removeEdge(c);
      assertTrue(tracker.isEmpty());
   }
}
