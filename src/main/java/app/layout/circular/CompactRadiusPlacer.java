/*
 * The radial constraint of the layouter's radial stage: an inner node is held one spacing further
 * inside the radius for each edge between it and the ring, so nodes next to the ring lie just
 * inside it and the rest nearer the centre. The depths (breadth-first distance from the ring; 1
 * for nodes the ring does not reach) are worked out once per run into the layouter's ring-depths
 * map.
 */
package app.layout.circular;

import app.base.ElementCursor;
import app.base.LayeredGraph;
import app.graph.DataMap;
import app.graph.Node;
import app.layout.organic.forces.RadialDistance;
import java.util.ArrayDeque;
import java.util.Deque;

class CompactRadiusPlacer extends RadialDistance {
   private final OrganicCircularLayouter layouter;

   CompactRadiusPlacer(OrganicCircularLayouter layouter) {
      this.layouter = layouter;
   }

   protected int depth(Node node) {
      DataMap depths = OrganicCircularLayouter.ringDepthsOf(this.layouter);
      if (depths.get(node) == null) {
         this.fillDepths(depths);
      }
      return depths.getInt(node);
   }

   private void fillDepths(DataMap depths) {
      LayeredGraph graph = this.layouter.getGraph();
      DataMap placed = OrganicCircularLayouter.placedNodesOf(this.layouter);
      Deque queue = new ArrayDeque();
      for (ElementCursor nodes = graph.nodes(); nodes.ok(); nodes.next()) {
         if (placed.getBool(nodes.current())) {
            depths.setInt(nodes.current(), 0);
            queue.add(nodes.current());
         }
      }
      while (!queue.isEmpty()) {
         Node node = (Node)queue.poll();
         for (ElementCursor neighbors = node.neighbors(); neighbors.ok(); neighbors.next()) {
            if (depths.get(neighbors.current()) == null) {
               depths.setInt(neighbors.current(), depths.getInt(node) + 1);
               queue.add(neighbors.current());
            }
         }
      }
      for (ElementCursor nodes = graph.nodes(); nodes.ok(); nodes.next()) {
         if (depths.get(nodes.current()) == null) {
            depths.setInt(nodes.current(), 1);
         }
      }
   }
}
