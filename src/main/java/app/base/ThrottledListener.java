/*
 * Pair callback that takes an af item and a RouteCandidate in either order and reports the item to
 * the sink when its placement meets the candidate segment within 0.001. Pairs against the item's
 * own route are skipped, and in strict mode so are routes whose bX.d or bX.b_3 data value equals
 * that of the item's route. The guard is called only once per 21 calls.
 */
package app.base;

import b.b.aH;
import b.d.V;
import b.d.af;
import b.d.bX;

class ThrottledListener implements b.c.n {
   private static final int RESET_INTERVAL = 20;
   private final aH guard;
   b.d.x context;
   boolean strictMode;
   private final b.i.q sink;
   private int countdown = RESET_INTERVAL;

   ThrottledListener(b.d.x context, boolean strictMode, b.i.q sink) {
      this.strictMode = strictMode;
      this.context = context;
      this.sink = sink;
      this.guard = aH.a(context);
   }

   public void a(Object first, Object second) {
      // Post-decrement: from 20, the first twenty calls pass, the 21st sees 0, calls the guard and
      // resets, so the guard runs once per 21 calls.
      if (this.countdown-- == 0) {
         this.guard.a();
         this.countdown = RESET_INTERVAL;
      }

      af item = null;
      RouteCandidate candidate = null;
      if (first instanceof af) {
         item = (af)first;
      } else if (first instanceof RouteCandidate) {
         candidate = (RouteCandidate)first;
      }

      // A second argument that is an af replaces any item taken from the first.
      assign: {
         if (second instanceof af) {
            item = (af)second;
            if (Flags.mode == 0) {
               break assign;
            }
         }

         if (second instanceof RouteCandidate) {
            candidate = (RouteCandidate)second;
         }
      }

      // Pairs of two items or two candidates leave one side null and are ignored.
      if (item != null && candidate != null) {
         b.i.D edge;
         if (this.strictMode && candidate.getRoute() instanceof b.i.D && item.n() instanceof V) {
            edge = candidate.getRoute();
            b.i.p firstProvider = this.context.c(bX.d);
            Object value = firstProvider.get(edge);
            if (value != null && value.equals(firstProvider.get(this.context.a((V)item.n())))) {
               return;
            }

            b.i.p secondProvider = this.context.c(bX.b_3);
            value = secondProvider.get(edge);
            if (value != null && value.equals(secondProvider.get(this.context.a((V)item.n())))) {
               return;
            }
         }

         if (item.j() && item.n() instanceof V) {
            edge = this.context.a((V)item.n());
            if (edge == candidate.getRoute()) {
               return;
            }
         }

         if (b.c.A.b(item.c(), candidate, 0.001D)) {
            this.sink.a(item, true);
         }

      }
   }
}
