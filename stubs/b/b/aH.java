/*
 * Stand-in for the outside graph library: the cancel guard of a graph. Long steps call a() now and
 * then; once the work on the graph has been cancelled, a() throws and so ends the step.
 */
package b.b;

import java.util.Map;
import java.util.WeakHashMap;

public class aH {
   private static final Map<b.i.b_2, aH> GUARDS = new WeakHashMap<>();
   private volatile boolean cancelled;

   /** The guard of the graph: the same one on every call. */
   public static aH a(b.i.b_2 graph) {
      return GUARDS.computeIfAbsent(graph, g -> new aH());
   }

   /** Asks the work on the guard's graph to stop at its next check. */
   public void cancel() {
      this.cancelled = true;
   }

   public void a() {
      if (this.cancelled) {
         throw new IllegalStateException("cancelled");
      }
   }
}
