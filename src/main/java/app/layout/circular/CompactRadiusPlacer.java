/*
 * The radial constraint of the layouter's radial stage: an inner node is held one spacing further
 * inside the radius for each edge between it and the ring, so nodes next to the ring lie just
 * inside it and the rest nearer the centre. The depths (breadth-first distance from the ring; 1
 * for nodes the ring does not reach) are worked out once per run into the layouter's saved-labels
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
      DataMap labels = OrganicCircularLayouter.savedLabelsOf(this.layouter);
      if (labels.get(node) == null) {
         this.label(labels);
      }
      return labels.getInt(node);
   }

   private void label(DataMap labels) {
      LayeredGraph graph = this.layouter.getGraph();
      DataMap placed = OrganicCircularLayouter.placedNodesOf(this.layouter);
      Deque queue = new ArrayDeque();
      for (ElementCursor nodes = graph.nodes(); nodes.ok(); nodes.next()) {
         if (placed.getBool(nodes.current())) {
            labels.setInt(nodes.current(), 0);
            queue.add(nodes.current());
         }
      }
      while (!queue.isEmpty()) {
         Node node = (Node)queue.poll();
         for (ElementCursor neighbors = node.neighbors(); neighbors.ok(); neighbors.next()) {
            if (labels.get(neighbors.current()) == null) {
               labels.setInt(neighbors.current(), labels.getInt(node) + 1);
               queue.add(neighbors.current());
            }
         }
      }
      for (ElementCursor nodes = graph.nodes(); nodes.ok(); nodes.next()) {
         if (labels.get(nodes.current()) == null) {
            labels.setInt(nodes.current(), 1);
         }
      }
   }
}
