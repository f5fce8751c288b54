/*
 * Scales the node positions of a graph by one factor (sizes stay): relative scaling, the default,
 * is about the centre of the drawing's bounds; otherwise it is about the origin.
 */
package app.layout.transform;

import app.base.ElementCursor;
import app.base.LayeredGraph;
import app.graph.Node;
import app.layout.BoundsCalculator;
import java.awt.geom.Rectangle2D;

public class GraphScaler {
   private double scale = 1.0D;
   private boolean relative = true;

   public void setScale(double scale) {
      this.scale = scale;
   }

   public void setRelative(boolean relative) {
      this.relative = relative;
   }

   public void scale(LayeredGraph graph) {
      double centerX = 0.0D;
      double centerY = 0.0D;
      if (this.relative) {
         Rectangle2D bounds = BoundsCalculator.calculate(graph, graph.nodes());
         centerX = bounds.getCenterX();
         centerY = bounds.getCenterY();
      }
      for (ElementCursor nodes = graph.nodes(); nodes.ok(); nodes.next()) {
         Node node = nodes.current();
         graph.setPosition(node, centerX + (graph.getX(node) - centerX) * this.scale, centerY + (graph.getY(node) - centerY) * this.scale);
      }
   }
}
