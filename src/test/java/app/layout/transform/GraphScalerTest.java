/*
 * GraphScaler scales about the drawing's centre by default: a (0, 0) and b (100, 20) centre on
 * (50, 10), so doubling gives a at −50 and b at (150, 30). After setRelative(false) it scales
 * about the origin, doubling b to (300, 60).
 */
package app.layout.transform;

import static org.junit.Assert.*;

import app.base.LayeredGraph;
import app.graph.Node;
import org.junit.Test;

public class GraphScalerTest {
   @Test
   public void scalesAboutDrawingCentreOrOrigin() {
      LayeredGraph graph = new LayeredGraph();
      Node a = graph.createNode();
      Node b = graph.createNode();
      graph.setPosition(b, 100, 20);
      GraphScaler scaler = new GraphScaler();
      scaler.setScale(2);
      scaler.scale(graph);
      assertEquals(-50, graph.getX(a), 1e-9);
      assertEquals(150, graph.getX(b), 1e-9);
      assertEquals(30, graph.getY(b), 1e-9);
      scaler.setRelative(false);
      scaler.scale(graph);
      assertEquals(300, graph.getX(b), 1e-9);
      assertEquals(60, graph.getY(b), 1e-9);
   }
}
