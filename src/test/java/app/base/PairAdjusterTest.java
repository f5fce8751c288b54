/*
 * Checks how PairAdjuster.a counts hits on pairs of Probes under three rules, chosen by whether
 * each probe is tagged (first argument 1), and checks that a throws IllegalStateException once the
 * graph's run is cancelled.
 */
package app.base;

import static app.base.Shapes.pt;
import static app.base.Shapes.seg;
import static org.junit.Assert.*;

import b.b.aH;
import org.junit.Test;

public class PairAdjusterTest {
   private static int[] hits(Probe... probes) {
      int[] hits = new int[probes.length];
      for (int i = 0; i < probes.length; ++i) {
         hits[i] = probes[i].hits;
      }
      return hits;
   }

   @Test
   public void countsHitsByTheThreeRules() {
      b.i.b_2 graph = new b.i.b_2();
      PairAdjuster adjuster = new PairAdjuster(new Layout(graph));
      Probe s1 = new Probe(1, seg(0, 0, 10, 10), null);
      Probe s2 = new Probe(1, seg(0, 10, 10, 0), null);
      Probe s3 = new Probe(1, seg(20, 0, 30, 0), null);
      // Both tagged: s1 and s2 cross at (5, 5), so each gains a hit; s3 lies apart from s1, so
      // neither of them gains.
      adjuster.a(s1, s2);
      adjuster.a(s1, s3);
      assertArrayEquals(new int[]{1, 1, 0}, hits(s1, s2, s3));
      // one tagged, in either order: the point must lie on the segment
      Probe on = new Probe(0, pt(5, 5), null);
      Probe off = new Probe(0, pt(5, 6), null);
      adjuster.a(on, s1);
      adjuster.a(s3, off);
      assertArrayEquals(new int[]{1, 0, 2, 0}, hits(on, off, s1, s3));
      // neither tagged: counts unless either is anchored to the other's shape
      Probe anchored = new Probe(0, pt(7, 7), on.shape);
      // on and off each gain one; anchored carries on's shape, so neither argument order counts.
      adjuster.a(on, off);
      adjuster.a(on, anchored);
      adjuster.a(anchored, on);
      assertArrayEquals(new int[]{2, 1, 0}, hits(on, off, anchored));
      aH.a(graph).cancel();
      // After the cancel, every further call throws.
      assertThrows(IllegalStateException.class, () -> adjuster.a(on, off));
   }
}
