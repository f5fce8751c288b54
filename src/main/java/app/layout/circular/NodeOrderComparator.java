/*
 * Orders ring nodes by their angle about the origin, counterclockwise, starting at the angle of
 * the layouter's current first ring node, so a re-sorted ring keeps its start.
 */
package app.layout.circular;

import app.base.LayeredGraph;
import app.base.NodeList;
import app.graph.Node;
import java.util.Comparator;

class NodeOrderComparator implements Comparator {
   private final LayeredGraph graph;
   private final double start;

   NodeOrderComparator(OrganicCircularLayouter layouter, LayeredGraph graph) {
      this.graph = graph;
      NodeList ring = OrganicCircularLayouter.currentNodesOf(layouter);
      this.start = ring.size() == 0 ? 0.0D : this.angle(ring.firstNode());
   }

   private double angle(Node node) {
      return Math.atan2(this.graph.getY(node), this.graph.getX(node));
   }

   /**
    * The angle from the start, in [0, 2π).
    */
   private double turn(Node node) {
      double turn = (this.angle(node) - this.start) % (Math.PI * 2.0D);
      return turn < 0.0D ? turn + Math.PI * 2.0D : turn;
   }

   public int compare(Object first, Object second) {
      return Double.compare(this.turn((Node)first), this.turn((Node)second));
   }
}
