/*
 * The library's example: builds a graph of twenty nodes (a cycle of fourteen with three chords,
 * and six inner nodes hung between cycle nodes and each other), lays it out with the organic
 * circular layouter through the public entry, and prints each node's position and the ring.
 */
package app.layout.circular;

import app.base.ElementCursor;
import app.base.LayeredGraph;
import app.base.NodeList;
import app.base.Postprocessor;
import app.graph.Node;

public class CircularLayoutExample {
   /**
    * The example's graph; node i is the i-th node created.
    */
   static LayeredGraph buildGraph() {
      LayeredGraph graph = new LayeredGraph();
      Node[] nodes = new Node[20];
      for (int i = 0; i < nodes.length; i++) {
         nodes[i] = graph.createNode();
      }
      for (int i = 0; i < 14; i++) {
         graph.createEdge(nodes[i], nodes[(i + 1) % 14]);
      }
      graph.createEdge(nodes[0], nodes[7]);
      graph.createEdge(nodes[3], nodes[10]);
      graph.createEdge(nodes[5], nodes[12]);
      for (int i = 14; i < 20; i++) {
         graph.createEdge(nodes[(i - 14) * 2], nodes[i]);
         graph.createEdge(nodes[i], nodes[i == 19 ? 14 : i + 1]);
      }
      return graph;
   }

   public static void main(String[] args) {
      LayeredGraph graph = buildGraph();
      Postprocessor ring = new Postprocessor();
      graph.addDataProvider(OrganicCircularLayouter.PERIPHERAL_KEY, ring);
      double radius = new OrganicCircularLayouter().doLayout(graph);
      System.out.printf("ring radius %.1f%n", radius);
      for (ElementCursor cursor = graph.nodes(); cursor.ok(); cursor.next()) {
         Node node = cursor.current();
         System.out.printf("%-4s (%8.1f, %8.1f)%n", node, graph.getX(node), graph.getY(node));
      }
      NodeList sequence = ring.getSequence();
      StringBuilder line = new StringBuilder("on the ring, in order:");
      for (ElementCursor cursor = sequence.cursor(); cursor.ok(); cursor.next()) {
         line.append(' ').append(cursor.current());
      }
      System.out.println(line);
   }
}
