/*
 * Checks LayerOrderComparator and SequenceComparator on edges from the sources a to d into the
 * targets t1, t2, u and v. Both order by target first and then by the comparators passed in.
 * flags, indexed by node index, marks targets whose edges are compared through a neighbouring
 * source instead. BY_INDEX orders nodes and edges by index and ZERO ties everything, so each test
 * can switch single stages on or off.
 */
package app.base.support;

import static org.junit.Assert.*;

import app.base.LayeredGraph;
import app.graph.DataMap;
import app.graph.Edge;
import app.graph.Node;
import app.util.CollectionUtils;
import java.util.Arrays;
import java.util.Comparator;
import org.junit.Test;

public class EdgeComparatorsTest {
   static final Comparator BY_INDEX = (x, y) -> Integer.compare(
         x instanceof Node ? ((Node) x).getIndex() : ((Edge) x).getIndex(),
         y instanceof Node ? ((Node) y).getIndex() : ((Edge) y).getIndex());
   static final Comparator ZERO = (x, y) -> 0;

   final LayeredGraph g = new LayeredGraph();
   final Node a = g.createNode(), b = g.createNode(), c = g.createNode(), d = g.createNode();
   final Node t1 = g.createNode(), t2 = g.createNode(), u = g.createNode(), v = g.createNode();
   /**
    * Holds one slot per node created above, indexed by getIndex; unflagged nodes keep 0.
    */
   final int[] flags = new int[8];

   @Test
   public void layerOrderByTargetThenPrimaryThenSecondary() {
      Edge av = g.createEdge(a, v), bu = g.createEdge(b, u), cu = g.createEdge(c, u), du = g.createEdge(d, u);
      DataMap weight = new DataMap();
      weight.setInt(bu, 1);
      weight.setInt(cu, 1);
      Comparator cmp = new LayerOrderComparator(flags, BY_INDEX, CollectionUtils.comparatorOf(weight), BY_INDEX);
      // u comes before v by index, so av is last. Among the u edges, du has weight 0 against 1 and
      // leads; bu and cu tie on weight, so the last BY_INDEX puts bu first.
      assertEquals(Arrays.asList(du, bu, cu, av), SupportJobsTest.sorted(cmp, av, cu, bu, du));
   }

   @Test
   public void sequenceByTargetThenEdgeThenFinalThenIndex() {
      Edge av = g.createEdge(a, v), bu = g.createEdge(b, u), cu = g.createEdge(c, u), du = g.createEdge(d, u);
      DataMap weight = new DataMap();
      weight.setInt(du, -1);
      SequenceComparator cmp = new SequenceComparator(flags, null, BY_INDEX, null, null, CollectionUtils.comparatorOf(weight), ZERO);
      // du leads with weight -1. bu and cu tie on weight and on ZERO, so their index decides; once
      // the final comparator is the reversed index, cu goes before bu.
      assertEquals(Arrays.asList(du, bu, cu, av), SupportJobsTest.sorted(cmp, av, cu, du, bu));
      cmp.setFinalComparator(BY_INDEX.reversed());
      assertEquals(Arrays.asList(du, cu, bu, av), SupportJobsTest.sorted(cmp, av, bu, du, cu));
   }

   @Test
   public void flaggedTargetsGoThroughTheNeighbouringSource() {
      flags[t1.getIndex()] = flags[t2.getIndex()] = -1;
      // The four set-ups cover both classes, each with ZERO or with reversed BY_INDEX in the slot
      // that only the shared-neighbour assertion reads.
      for (int i = 0; i < 4; i++) {
         Comparator cmp = i == 0 ? new LayerOrderComparator(flags, BY_INDEX, ZERO, ZERO)
               : i == 1 ? new SequenceComparator(flags, null, BY_INDEX, ZERO, ZERO, null, null)
               : i == 2 ? new LayerOrderComparator(flags, BY_INDEX, ZERO, BY_INDEX.reversed())
               : new SequenceComparator(flags, null, BY_INDEX, BY_INDEX.reversed(), ZERO, null, null);
         Edge at1 = g.createEdge(a, t1), ct1 = g.createEdge(c, t1);
         Edge bt2 = g.createEdge(b, t2), ct2 = g.createEdge(c, t2), dt2 = g.createEdge(d, t2), au = g.createEdge(a, u);
         // a lies before its neighbour c, d after its neighbour c: opposite sides decide alone
         assertEquals(1, cmp.compare(at1, dt2));
         assertEquals(-1, cmp.compare(dt2, at1));
         // same side: the neighbours compare in reverse (c against a)
         assertEquals(1, cmp.compare(ct1, dt2));
         // same neighbour c: the neighbouring edges (ct2 against ct1), then the target order scaled by -1
         assertEquals(i < 2 ? 1 : -1, cmp.compare(at1, bt2));
         // one flagged target: its own source against its neighbour's
         assertEquals(1, cmp.compare(at1, au));
         assertEquals(-1, cmp.compare(au, at1));
         // c equals its neighbour c: it counts as not before, in both argument orders
         Edge ct1b = g.createEdge(c, t1);
         assertEquals(1, cmp.compare(bt2, ct1b));
         assertEquals(-1, cmp.compare(ct1b, dt2));
         assertEquals(1, cmp.compare(dt2, ct1b));
         // Removes this pass's edges, so the next pass starts with bare nodes.
         for (Object e : Arrays.asList(at1, ct1, bt2, ct2, dt2, au, ct1b)) g.removeEdge((Edge) e);
      }
   }
}
