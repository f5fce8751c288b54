/*
 * Exercises RouteScorer on items placed along main, a straight route through three points, and on
 * one item, other, that is made apart from add(). build() gives the scorer three SpacingSettings:
 * the first holds every item add() has made so far, the second holds none and the third holds only
 * other, so add() calls must come before build(). Tests read scores through a(item), change them
 * through the add*Penalty and penalizeTouching calls, and compare the drops scaled back by the
 * total weight of 14.5.
 */
package app.base;

import static app.base.Shapes.box;
import static app.base.Shapes.item;
import static app.base.Shapes.pt;
import static app.base.Shapes.seg;
import static org.junit.Assert.*;

import b.c.A;
import b.c.g;
import b.d.V;
import b.d.af;
import b.d.an;
import b.d.aw;
import b.d.x;
import b.i.D;
import b.i.E;
import b.i.r;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class RouteScorerTest {
   private final x graph = new x();
   private final D main = edge(pt(0, 0), pt(100, 0), pt(200, 0));
   private final List<Object> items = new ArrayList<>();
   private final af other = item(box(0, 100, 10, 10), new an());

   private D edge(b.c.t... points) {
      D edge = new D(this.graph, new E(), new E());
      // Each end of the route gets a 20 by 20 box around its first or last point, so a route of
      // one point has both ends on the same box.
      this.graph.setBox(edge.i(), new b.c.D(points[0].b() - 10, points[0].a() - 10, 20, 20));
      this.graph.setBox(edge.j(), new b.c.D(points[points.length - 1].b() - 10, points[points.length - 1].a() - 10, 20, 20));
      this.graph.setPath(edge, new g(points));
      return edge;
   }

   private af add(D edge, String flags, A box) {
      V label = new V(new aw(10, flags));
      // The label is tied to the edge before the item is made, so the scorer can find the item's
      // own route.
      this.graph.setLabel(label, edge);
      af item = item(box, label);
      this.items.add(item);
      return item;
   }

   private RouteScorer build() {
      return new RouteScorer(new SpacingSettings[]{new SpacingSettings(new r(this.items.toArray())), new SpacingSettings(new r()),
         new SpacingSettings(new r(this.other))}, this.graph);
   }

   /** How much the step lowers the item's score, times the total weight 14.5. */
   private static double drop(RouteScorer scorer, af item, Runnable step) {
      double before = scorer.a(item);
      step.run();
      return (before - scorer.a(item)) * 14.5;
   }

   @Test
   public void scoresAndPenaltiesLowerLaterScores() {
      af first = add(this.main, "", box(50, 20, 20, 10));
      af second = add(this.main, "", box(150, 20, 20, 10));
      RouteScorer scorer = build();
      // 0.5 preference + 1 conflict + 0.95 alignment (15 from the route, 10 wanted) + full rewards
      // 1.5 + 3 + 3 + 1 + density 2 / 2 + area 200 / 200
      assertEquals(12.95 / 14.5, scorer.a(first), 1e-9);
      // The penalties stay on first and second, so each later drop starts from a score that is
      // already lowered; that is why the last length penalty can only take what is left.
      assertEquals(1.5, drop(scorer, first, () -> scorer.addLengthPenalty(first, null, new b.c.D(40, 15, 10, 10))), 1e-9);
      assertEquals(0.5, drop(scorer, first, () -> scorer.addCrossPenalty(first, box(0, 0, 10, 10), new b.c.D(-5, -5, 5, 10))), 1e-9);
      // This drop is negative: the call raises first's score by 1.5 weighted units.
      assertEquals(-1.5, drop(scorer, first, () -> scorer.addSpacingPenalty(first, null, new b.c.D(40, 15, 20, 10), new b.c.D(40, 15, 10, 10))), 1e-9);
      // share is the length 10 of each probe segment divided by the diagonal of the 20 by 10 item
      // boxes.
      double share = 10 / Math.hypot(20, 10);
      // An overlap on first's own route, main, counts half; the same overlap for second on another
      // edge counts in full.
      assertEquals(1.5 * share / 2, drop(scorer, first, () -> scorer.addOverlapPenalty(first, this.main, seg(45, 20, 55, 20))), 1e-9);
      assertEquals(1.5 * share, drop(scorer, second, () -> scorer.addOverlapPenalty(second, edge(pt(0, 0)), seg(145, 20, 155, 20))), 1e-9);
      assertEquals(share, drop(scorer, second, () -> scorer.addCrossingPenalty(second, box(0, 0, 20, 10), seg(-5, 0, 5, 0))), 1e-9);
      // The same crossing costs other only 0.33 of what it costs second.
      assertEquals(0.33 * share, drop(scorer, this.other, () -> scorer.addCrossingPenalty(this.other, box(0, 0, 20, 10), seg(-5, 0, 5, 0))), 1e-9);
      // A touch value of 0.5 leaves first unchanged, while 0.6 lowers second by 0.1, the part
      // above 0.5.
      assertEquals(0, drop(scorer, first, () -> scorer.penalizeTouching(first, second, 0.5)), 0);
      assertEquals(0.1, drop(scorer, second, () -> scorer.penalizeTouching(first, second, 0.6)), 1e-9);
      // 0.5 + 1 is past 1: the reward stops at 0 instead of going below
      assertEquals(1.5, drop(scorer, first, () -> scorer.addLengthPenalty(first, null, new b.c.D(40, 15, 20, 10))), 1e-9);
   }

   @Test
   public void blendsFallbackByClampedRatio() {
      RouteScorer scorer = build();
      double own = scorer.a(this.other);
      scorer.setFallbackModel(candidate -> 1.0);
      // With a fallback that always returns 1 and no ratio set, the blend takes 0.1 of the
      // fallback and 0.9 of the scorer's own score.
      assertEquals(0.1 + 0.9 * own, scorer.a(this.other), 1e-9);
      // Ratios outside 0..1 are clamped: 1.4 gives the fallback alone and -0.2 the own score
      // alone.
      scorer.setBlendRatio(1.4);
      assertEquals(1.0, scorer.a(this.other), 1e-9);
      scorer.setBlendRatio(-0.2);
      assertEquals(own, scorer.a(this.other), 1e-9);
      af unknown = item(box(0, 0, 1, 1), null);
      // An item with a null owner throws while the weights are on; once the detour weight and the
      // eight weights in only() are zero, it scores 0.
      assertThrows(NullPointerException.class, () -> scorer.a(unknown));
      scorer.setDetourWeight(0);
      only(scorer);
      assertEquals(0, scorer.a(unknown), 0);
   }

   /**
    * Sets eight weights to zero and leaves the detour weight as it is.
    */
   private static void only(RouteScorer scorer) {
      scorer.setLengthWeight(0);
      scorer.setSpacingWeight(0);
      scorer.setCrossWeight(0);
      scorer.setGapWeight(0);
      scorer.setBendWeight(0);
      scorer.setDensityWeight(0);
      scorer.setBalanceWeight(0);
      scorer.setClearanceWeight(0);
   }

   @Test
   public void conflictTermFollowsFlagsAndGeometry() {
      D single = edge(pt(0, 200), pt(100, 200));
      D steep = edge(pt(300, 0), pt(300, 100), pt(300, 200));
      // Each pair of cases changes one thing: cases 0 and 1 differ only in how far the box lies
      // from main (0.6 against 1); cases 4 and 5 differ only in the last two box arguments (1
      // against 0.5); cases 4, 6, 7 and 8 differ only in their flags; and cases 11 and 12 differ
      // only in their flags on the steep route (1 against 0).
      af[] cases = {add(this.main, "g", box(0, 55, 20, 10)), add(this.main, "g", box(0, 30, 20, 10)),
         add(this.main, "z", box(200, 55, 20, 10)), add(this.main, "j", box(150, 55, 20, 10)),
         add(this.main, "dk", box(50, -8, 20, 10)), add(this.main, "dk", new A(50, -12, 20, 10, 1, 0)),
         add(this.main, "d", box(50, -8, 20, 10)), add(this.main, "gdk", box(50, -8, 20, 10)),
         add(this.main, "", box(50, -8, 20, 10)), add(this.main, "fl", box(50, 0, 20, 10)),
         add(single, "dy", box(50, 300, 20, 10)), add(steep, "fk", box(306, 50, 10, 20)),
         add(steep, "dk", box(306, 50, 10, 20)), add(this.main, "dk", box(-5, -8, 20, 10)), this.other};
      double[] expected = {0.6, 1, 0.6, 0.5, 1, 0.5, 0, 0.85, 1, 1, 1, 1, 0, 1, 0};
      RouteScorer scorer = build();
      only(scorer);
      for (int i = 0; i < cases.length; ++i) {
         assertEquals("case " + i, expected[i], scorer.a(cases[i]), 1e-9);
      }
   }

   @Test
   public void orientationSidesAndCollinearCases() {
      // Against (0,0)-(10,0), a point at y 5 gives -1 and a point at y -5 gives 1. Of the
      // collinear points, only one between the ends gives 0; one past the end gives 1 and one
      // before the start gives -1.
      assertEquals(-1, RouteScorer.orientation(0, 0, 10, 0, 5, 5));
      assertEquals(1, RouteScorer.orientation(0, 0, 10, 0, 5, -5));
      assertEquals(1, RouteScorer.orientation(0, 0, 10, 0, 15, 0));
      assertEquals(0, RouteScorer.orientation(0, 0, 10, 0, 5, 0));
      assertEquals(-1, RouteScorer.orientation(0, 0, 10, 0, -5, 0));
   }
}
