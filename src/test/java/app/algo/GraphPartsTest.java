/*
 * Builds a forest of six nodes and checks three things on it: when the graph counts as trivial,
 * which edges NodeSetFinder adds to join its parts, and that the tree-like test fails once a cycle
 * is closed.
 */
package app.algo;

import static org.junit.Assert.*;

import app.base.LayeredGraph;
import app.graph.Node;
import org.junit.Test;

public class GraphPartsTest {
   @Test
   public void partsAreJoinedAndCyclesTold() {
      LayeredGraph graph = new LayeredGraph();
      Node[] n = new Node[6];
      for (int i = 0; i < n.length; i++) {
         n[i] = graph.createNode();
         // Only a graph of exactly one node is trivial; from the second node on it is not.
         assertEquals(i == 0, GraphPredicate.isTrivial(graph));
      }
      graph.createEdge(n[0], n[1]);
      graph.createEdge(n[2], n[3]);
      graph.createEdge(n[3], n[4]);
      // a forest of three parts, {0, 1}, {2, 3, 4} and {5}, joined first node to first node
      assertTrue(GraphFlags.isTreeLike(graph));
      // The degrees below show that the two found edges are in the graph and chain first nodes: n0
      // to n2, then n2 to n5.
      assertEquals(2, NodeSetFinder.findEdges(graph).size());
      assertEquals(2, n[0].degree());
      assertEquals(1, n[5].degree());
      assertEquals(3, n[2].degree());
      // This edge closes the cycle 2-3-4.
      graph.createEdge(n[4], n[2]);
      assertFalse(GraphFlags.isTreeLike(graph));
   }
}
