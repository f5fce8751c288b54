/*
 * Holds the nodes a LayoutProcess moves inside a circle about the origin: a node farther out than
 * its limit is pulled back by the share strength of the excess at every step (all of it at
 * strength 1). The limit is the radius less spacing times the node's depth, which is 0 here,
 * and never less than the spacing.
 */
package app.layout.organic.forces;

import app.base.ElementCursor;
import app.base.LayeredGraph;
import app.graph.Node;

public class RadialDistance implements ProcessListener {
   private double radius;
   private double spacing;
   private double strength = 1.0D;

   public void setRadius(double radius) {
      this.radius = radius;
   }

   public double getSpacing() {
      return this.spacing;
   }

   public void setSpacing(double spacing) {
      this.spacing = spacing;
   }

   public void setStrength(double strength) {
      this.strength = strength;
   }

   /**
    * How many spacings inside the radius the node is held.
    */
   protected int depth(Node node) {
      return 0;
   }

   public double limit(Node node) {
      return Math.max(this.radius - this.spacing * this.depth(node), this.spacing);
   }

   public void step(LayoutProcess process, LayeredGraph graph, double time) {
      for (ElementCursor nodes = graph.nodes(); nodes.ok(); nodes.next()) {
         Node node = nodes.current();
         double distance = Math.hypot(graph.getX(node), graph.getY(node));
         double limit = this.limit(node);
         if (!process.isFixed(node) && distance > limit) {
            double factor = 1.0D - this.strength * (1.0D - limit / distance);
            graph.setPosition(node, graph.getX(node) * factor, graph.getY(node) * factor);
         }
      }
   }
}
