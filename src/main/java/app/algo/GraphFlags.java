/*
 * Structural flags of a graph.
 */
package app.algo;

import app.base.LayeredGraph;

public final class GraphFlags {
   private GraphFlags() {
   }

   /**
    * True when the graph has no cycle, i.e. it is a tree or a forest: exactly then it has as many
    * edges as nodes less parts.
    */
   public static boolean isTreeLike(LayeredGraph graph) {
      return graph.edgeCount() == graph.nodeCount() - NodeSetFinder.components(graph, graph.createNodeMap()).size();
   }
}
