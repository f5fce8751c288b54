/*
 * Checks several small support types: how ConnectorComparator orders entries, the set-once rule of
 * EndpointPair, the rank, group-first and group-depth node comparators, and that
 * LayerConstraintProvider's memento key equals a freshly made one. sorted() sorts a fresh copy of
 * its items, so the order the items are passed in is what the comparator must undo.
 */
package app.base.support;

import static org.junit.Assert.*;

import app.base.ConnectorInfo;
import app.base.LayeredGraph;
import app.base.grouping.NodeGrouping;
import app.graph.DataMap;
import app.graph.Node;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class SupportJobsTest {
   static List sorted(java.util.Comparator c, Object... items) {
      List l = new ArrayList(Arrays.asList(items));
      l.sort(c);
      return l;
   }

   static ConnectorEntry ce(int layer, int dir, double src, double tgt) {
      return new ConnectorEntry(new ConnectorInfo(layer, dir, src, tgt));
   }

   @Test
   public void connectorsByLayerDirectionThenOffsetTheDirectionPicks() {
      // Layer decides first, then direction 1, 2, 4, 8. Within a direction, the offset used and
      // its order change: direction 1 sorts by source ascending, 2 by source descending, 4 by
      // target ascending and 8 by target descending.
      ConnectorEntry[] want = {ce(0, 1, 1, 9), ce(0, 1, 2, 0), ce(0, 2, 2, 0), ce(0, 2, 1, 9),
            ce(0, 4, 9, 1), ce(0, 4, 0, 2), ce(0, 8, 0, 2), ce(0, 8, 9, 1), ce(1, 1, 0, 0)};
      List in = new ArrayList(Arrays.asList(want));
      // Reversing the list first makes the sort do real work.
      java.util.Collections.reverse(in);
      in.sort(new ConnectorComparator());
      assertEquals(Arrays.asList(want), in);
   }

   @Test
   public void endpointsAreSetOnceEach() {
      Node a = new LayeredGraph().createNode();
      EndpointPair p = new EndpointPair();
      // A null source does not count as set, so setting a afterwards is allowed; a second set of
      // either end throws, even with null.
      p.setSource(null);
      p.setSource(a);
      p.setTarget(a);
      assertSame(a, p.getSource());
      assertSame(a, p.getTarget());
      try { p.setSource(a); fail(); } catch (RuntimeException expected) { }
      try { p.setTarget(null); fail(); } catch (RuntimeException expected) { }
   }

   @Test
   public void nodeComparatorsUseRanksGroupsAndDepths() {
      LayeredGraph g = new LayeredGraph();
      Node grp = g.createNode(), p = g.createNode(), q = g.createNode(), grp2 = g.createNode();
      g.setRank(p, 3);
      g.setRank(q, 2);
      g.setRank(grp, 5);
      // Ranks 2, 3 and 5 give q, p, grp.
      assertEquals(Arrays.asList(q, p, grp), sorted(new GraphRankComparator(new RankingContext(), g), grp, p, q));

      NodeGrouping grouping = new NodeGrouping();
      grouping.addGroupNode(grp);
      grouping.addGroupNode(grp2);
      LayerSequencer seq = new LayerSequencer();
      // Group nodes come first, grp2 (whose rank is never set) before grp at 5, then q and p by
      // rank.
      assertEquals(Arrays.asList(grp2, grp, q, p), sorted(new GroupFirstComparator(seq, grouping, g), p, grp2, q, grp));

      DataMap infos = new DataMap(), depths = new DataMap();
      infos.set(grp, new GroupInfo(2));
      depths.setInt(grp, 1);
      // grp's depth 2 ties q's rank 2; the grouping depths (0 for q) decide
      GroupDepthComparator gd = new GroupDepthComparator(seq, grouping, infos, g, depths);
      assertEquals(Arrays.asList(q, grp, p), sorted(gd, p, grp, q));
      assertEquals(1, gd.compare(p, q));
   }

   @Test
   public void mementoKeyEqualsAFreshKey() {
      // The assertion compares with equals, not identity.
      assertEquals(LayerConstraintProvider.mementoKey, LayerConstraintProvider.createMementoKey());
   }
}
