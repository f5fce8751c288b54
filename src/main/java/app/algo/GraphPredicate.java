/*
 * Questions asked of a graph before a layout step.
 */
package app.algo;

import app.base.LayeredGraph;

public final class GraphPredicate {
   private GraphPredicate() {
   }

   /**
    * A graph of at most one node has no parts to join.
    */
   public static boolean isTrivial(LayeredGraph graph) {
      return graph.nodeCount() <= 1;
   }
}
