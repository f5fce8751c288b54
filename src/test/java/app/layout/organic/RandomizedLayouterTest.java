/*
 * RandomizedLayouter seeded with 42 and distance 40 pushes two coincident nodes exactly 40 apart,
 * symmetric about the origin, and leaves a node 500 away untouched.
 */
package app.layout.organic;

import static org.junit.Assert.*;

import app.base.LayeredGraph;
import app.graph.Node;
import app.util.SeededRandom;
import org.junit.Test;

public class RandomizedLayouterTest {
   @Test
   public void movesApartOnlyNodesCloserThanDistance() {
      LayeredGraph graph = new LayeredGraph();
      Node a = graph.createNode();
      Node b = graph.createNode();
      Node far = graph.createNode();
      graph.setPosition(far, 500, 0);
      new RandomizedLayouter(new SeededRandom(42L), 40).doLayout(graph);
      // two nodes on one spot each move half the distance, opposite ways
      assertEquals(40, Math.hypot(graph.getX(a) - graph.getX(b), graph.getY(a) - graph.getY(b)), 1e-9);
      assertEquals(0, graph.getX(a) + graph.getX(b), 1e-9);
      assertEquals(500, graph.getX(far), 0);
   }
}
