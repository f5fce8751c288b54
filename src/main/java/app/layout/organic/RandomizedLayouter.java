/*
 * Moves apart nodes whose centres lie closer than its distance: in one pass over the pairs, each
 * such pair is pushed apart, each node by half the missing distance, along the line through them
 * turned by a small random angle from its random source (any direction for nodes on one spot).
 * A node's pushes are added up over the pass, and it moves by that sum, clipped to half the
 * distance.
 */
package app.layout.organic;

import app.base.ElementCursor;
import app.base.LayeredGraph;
import app.graph.Node;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class RandomizedLayouter {
   private final Random random;
   private final double distance;

   public RandomizedLayouter(Random random, double distance) {
      this.random = random;
      this.distance = distance;
   }

   public void doLayout(LayeredGraph graph) {
      List nodes = new ArrayList();
      for (ElementCursor cursor = graph.nodes(); cursor.ok(); cursor.next()) {
         nodes.add(cursor.current());
      }
      double[] pushX = new double[nodes.size()];
      double[] pushY = new double[nodes.size()];
      for (int i = 0; i < nodes.size(); i++) {
         for (int j = i + 1; j < nodes.size(); j++) {
            Node first = (Node)nodes.get(i);
            Node second = (Node)nodes.get(j);
            double dx = graph.getX(second) - graph.getX(first);
            double dy = graph.getY(second) - graph.getY(first);
            double d = Math.hypot(dx, dy);
            if (d < this.distance) {
               double angle = d > 0.0D ? Math.atan2(dy, dx) + (this.random.nextDouble() - 0.5D) * 0.2D : this.random.nextDouble() * 2.0D * Math.PI;
               double shift = (this.distance - d) / 2.0D;
               double shiftX = shift * Math.cos(angle);
               double shiftY = shift * Math.sin(angle);
               pushX[i] -= shiftX;
               pushY[i] -= shiftY;
               pushX[j] += shiftX;
               pushY[j] += shiftY;
            }
         }
      }
      for (int i = 0; i < nodes.size(); i++) {
         double length = Math.hypot(pushX[i], pushY[i]);
         double scale = length > this.distance / 2.0D ? this.distance / 2.0D / length : 1.0D;
         graph.moveNode((Node)nodes.get(i), pushX[i] * scale, pushY[i] * scale);
      }
   }
}
