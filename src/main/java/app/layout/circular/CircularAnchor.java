/*
 * A layout policy with a centre: it selects a graph's nodes in the order of their angle about the
 * centre, counterclockwise from the negative x axis.
 */
package app.layout.circular;

import app.algo.LayoutPolicy;
import app.base.ElementCursor;
import app.base.LayeredGraph;
import app.base.NodeList;
import app.geom.Coordinate;
import app.graph.Node;
import java.util.Comparator;

public class CircularAnchor implements LayoutPolicy {
   private Coordinate center;

   public CircularAnchor(Coordinate center) {
      this.center = center;
   }

   public Coordinate getCenter() {
      return this.center;
   }

   public void setCenter(Coordinate center) {
      this.center = center;
   }

   public ElementCursor select(LayeredGraph graph) {
      NodeList nodes = new NodeList(graph.nodes());
      nodes.sort(byAngle(graph, this.center));
      return nodes.cursor();
   }

   /**
    * Orders nodes by their angle about the centre, counterclockwise from the negative x axis.
    */
   static Comparator byAngle(LayeredGraph graph, Coordinate center) {
      return Comparator.comparingDouble(node -> Math.atan2(graph.getY((Node)node) - center.getY(), graph.getX((Node)node) - center.getX()));
   }
}
