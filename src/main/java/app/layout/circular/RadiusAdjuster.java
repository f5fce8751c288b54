/*
 * A process stage that lets the ring follow the inner nodes within limits: after each move it
 * sets the radius of the layouter's radial constraint to the farthest inner node's distance plus
 * the constraint's spacing, kept within base radius ± range, and moves the ring nodes radially
 * onto that radius.
 */
package app.layout.circular;

import app.base.ElementCursor;
import app.base.LayeredGraph;
import app.graph.DataMap;
import app.graph.Node;
import app.layout.organic.forces.LayoutProcess;
import app.layout.organic.forces.ProcessListener;
import app.layout.organic.forces.RadialDistance;

class RadiusAdjuster implements ProcessListener {
   private final OrganicCircularLayouter layouter;
   private double baseRadius;
   private double radiusRange;

   RadiusAdjuster(OrganicCircularLayouter layouter) {
      this.layouter = layouter;
   }

   public void setBaseRadius(double baseRadius) {
      this.baseRadius = baseRadius;
   }

   public void setRadiusRange(double radiusRange) {
      this.radiusRange = radiusRange;
   }

   public void step(LayoutProcess process, LayeredGraph graph, double time) {
      RadialDistance strategy = OrganicCircularLayouter.radialStrategyOf(this.layouter);
      DataMap placed = OrganicCircularLayouter.placedNodesOf(this.layouter);
      double inner = 0.0D;
      for (ElementCursor nodes = graph.nodes(); nodes.ok(); nodes.next()) {
         if (!placed.getBool(nodes.current())) {
            inner = Math.max(inner, Math.hypot(graph.getX(nodes.current()), graph.getY(nodes.current())));
         }
      }
      double radius = Math.max(this.baseRadius - this.radiusRange, Math.min(this.baseRadius + this.radiusRange, inner + strategy.getSpacing()));
      strategy.setRadius(radius);
      for (ElementCursor nodes = graph.nodes(); nodes.ok(); nodes.next()) {
         Node node = nodes.current();
         double distance = Math.hypot(graph.getX(node), graph.getY(node));
         if (placed.getBool(node) && distance > 0.0D) {
            graph.setPosition(node, graph.getX(node) * radius / distance, graph.getY(node) * radius / distance);
         }
      }
   }
}
