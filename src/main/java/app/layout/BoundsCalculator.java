/*
 * The smallest rectangle holding the boxes of the given nodes.
 */
package app.layout;

import app.base.ElementCursor;
import app.base.LayeredGraph;
import app.geom.NodeBox;
import java.awt.geom.Rectangle2D;

public final class BoundsCalculator {
   private BoundsCalculator() {
   }

   /**
    * An empty rectangle at the origin when there are no nodes.
    */
   public static Rectangle2D calculate(LayeredGraph graph, ElementCursor nodes) {
      Rectangle2D bounds = null;
      for (; nodes.ok(); nodes.next()) {
         NodeBox box = graph.getNodeBox(nodes.current());
         Rectangle2D rectangle = new Rectangle2D.Double(box.getX(), box.getY(), box.getWidth(), box.getHeight());
         if (bounds == null) {
            bounds = rectangle;
         } else {
            bounds.add(rectangle);
         }
      }
      return bounds == null ? new Rectangle2D.Double() : bounds;
   }
}
