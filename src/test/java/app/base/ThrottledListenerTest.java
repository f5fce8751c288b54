/*
 * Checks ThrottledListener.a, which is fed pairs of an item and a RouteCandidate and reports the
 * item to its callback when the candidate's segment meets the item's box. run() appends to one
 * reported list for the whole test, so results add up across calls. Strict mode also skips routes
 * that either of two data providers groups with the item's route. The listener checks for
 * cancellation only on every 21st call.
 */
package app.base;

import static app.base.Shapes.box;
import static app.base.Shapes.item;
import static app.base.Shapes.seg;
import static org.junit.Assert.*;

import b.b.aH;
import b.c.o;
import b.d.V;
import b.d.af;
import b.d.an;
import b.d.aw;
import b.d.bX;
import b.d.x;
import b.i.D;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class ThrottledListenerTest {
   private final x graph = new x();
   private final D own = edge();
   private final D other = edge();
   private final V label = new V(new aw(0, ""));
   private final af item = item(box(50, 0, 20, 10), label);
   private final o across = seg(50, -20, 50, 20);
   private final List<Object> reported = new ArrayList<>();

   private D edge() {
      return new D(this.graph, new b.i.E(), new b.i.E());
   }

   private List<Object> run(boolean strict, Object... pairs) {
      // The label is put on own on every run, so own is always the item's route.
      this.graph.setLabel(this.label, this.own);
      // The callback records only the item, whichever order the pair came in.
      ThrottledListener listener = new ThrottledListener(this.graph, strict, (it, value) -> this.reported.add(it));
      for (int i = 0; i < pairs.length; i += 2) {
         listener.a(pairs[i], pairs[i + 1]);
      }
      return this.reported;
   }

   @Test
   public void reportsCandidatesMeetingOtherRoutes() {
      // loose has item's box and label but 0 and false as its last two arguments, and with them
      // its own route no longer excludes it.
      af loose = new af(this.item.c(), this.label, 1, 1, 0, false);
      // Reported, in order: the crossing in both argument orders, the segment 0.0005 above the
      // box's edge at y 5, and loose on its own route. The own route for item, the segment 0.002
      // above the edge and the pair of two items report nothing.
      assertEquals(List.of(this.item, this.item, this.item, loose), run(false,
         this.item, new RouteCandidate(this.across, this.other),
         new RouteCandidate(this.across, this.other), this.item,
         this.item, new RouteCandidate(this.across, this.own),
         this.item, new RouteCandidate(seg(40, 5.0005, 60, 5.0005), this.other),
         this.item, new RouteCandidate(seg(40, 5.002, 60, 5.002), this.other),
         this.item, this.item,
         loose, new RouteCandidate(this.across, this.own)));
   }

   @Test
   public void strictModeSkipsRoutesOfTheSameGroup() {
      D third = edge();
      // own shares the value A with other under one provider and the value B with third under the
      // other.
      this.graph.addDataProvider(bX.d, Map.of(this.own, "A", this.other, "A")::get);
      this.graph.addDataProvider(bX.b_3, Map.of(this.own, "B", third, "B")::get);
      RouteCandidate[] candidates = {new RouteCandidate(this.across, this.other), new RouteCandidate(this.across, third),
         new RouteCandidate(this.across, edge())};
      // In strict mode only the fresh edge, which shares no group, is reported.
      assertEquals(List.of(this.item), run(true, this.item, candidates[0], this.item, candidates[1], this.item, candidates[2]));
      // Without strict mode all three are reported; the size is 4 because reported still holds the
      // one entry from the strict run.
      assertEquals(4, run(false, this.item, candidates[0], this.item, candidates[1], this.item, candidates[2]).size());
      // a node label has no route, so no group to skip
      af nodeLabel = item(this.item.c(), new an());
      // Index 4 is the entry this third run added.
      assertSame(nodeLabel, run(true, nodeLabel, candidates[0]).get(4));
   }

   @Test
   public void guardRunsOncePerTwentyOneCalls() {
      ThrottledListener listener = new ThrottledListener(this.graph, false, (it, value) -> { });
      // The cancel before the 22nd call goes unnoticed by calls 22 to 41; the 42nd call checks and
      // throws, so the checks fall on calls 21 and 42.
      for (int i = 0; i < 41; ++i) {
         if (i == 21) {
            aH.a(this.graph).cancel();
         }
         listener.a(null, null);
      }
      assertThrows(IllegalStateException.class, () -> listener.a(null, null));
   }
}
