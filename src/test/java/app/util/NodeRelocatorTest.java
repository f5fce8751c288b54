/*
 * NodeRelocator.detach removes the listed nodes together with their edges, and reattach restores
 * both, so the triangle returns to 3 nodes, 3 edges and degree 2 at each node.
 */
package app.util;

import static org.junit.Assert.*;

import app.base.LayeredGraph;
import app.base.NodeList;
import app.graph.Node;
import org.junit.Test;

public class NodeRelocatorTest {
   @Test
   public void detachedNodesComeBackWithTheirEdges() {
      LayeredGraph graph = new LayeredGraph();
      Node a = graph.createNode();
      Node b = graph.createNode();
      Node c = graph.createNode();
      graph.createEdge(a, b);
      graph.createEdge(b, c);
      graph.createEdge(c, a);
      NodeList out = new NodeList();
      out.add(a);
      out.add(b);
      NodeRelocator relocator = new NodeRelocator(graph);
      relocator.detach(out);
      assertEquals(1, graph.nodeCount());
      // Every triangle edge touches a or b, so none is left.
      assertEquals(0, graph.edgeCount());
      relocator.reattach();
      assertEquals(3, graph.nodeCount());
      assertEquals(3, graph.edgeCount());
      assertEquals(2, a.degree());
      assertEquals(2, c.degree());
   }
}
