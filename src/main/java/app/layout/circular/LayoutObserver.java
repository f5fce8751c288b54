/*
 * A process listener that watches for nodes stacked on one spot, as after the layouter drops the
 * inner nodes onto the origin: every further node on a spot taken by an earlier one is moved off
 * it, the k-th by √k along the golden angle, so the forces can tell them apart. Held nodes stay.
 */
package app.layout.circular;

import app.base.ElementCursor;
import app.base.LayeredGraph;
import app.geom.Coordinate;
import app.graph.Node;
import app.layout.organic.forces.LayoutProcess;
import app.layout.organic.forces.ProcessListener;
import java.util.HashMap;
import java.util.Map;

class LayoutObserver implements ProcessListener {
   private static final double GOLDEN_ANGLE = Math.PI * (3.0D - Math.sqrt(5.0D));

   public void step(LayoutProcess process, LayeredGraph graph, double time) {
      Map taken = new HashMap();
      for (ElementCursor nodes = graph.nodes(); nodes.ok(); nodes.next()) {
         Node node = nodes.current();
         Coordinate spot = graph.getCoordinate(node);
         Integer count = (Integer)taken.get(spot);
         int k = count == null ? 0 : count.intValue();
         taken.put(spot, Integer.valueOf(k + 1));
         if (k > 0 && !process.isFixed(node)) {
            graph.moveNode(node, Math.sqrt(k) * Math.cos(k * GOLDEN_ANGLE), Math.sqrt(k) * Math.sin(k * GOLDEN_ANGLE));
         }
      }
   }
}
