/*
 * Finds the separate parts (connected components) of a graph.
 */
package app.algo;

import app.base.EdgeList;
import app.base.ElementCursor;
import app.base.LayeredGraph;
import app.graph.DataMap;
import app.graph.Node;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public final class NodeSetFinder {
   private NodeSetFinder() {
   }

   /**
    * The first node of each part, in the order of the graph's nodes; a part is numbered in map.
    */
   static List components(LayeredGraph graph, DataMap map) {
      List firsts = new ArrayList();
      for (ElementCursor nodes = graph.nodes(); nodes.ok(); nodes.next()) {
         if (map.get(nodes.current()) == null) {
            Deque queue = new ArrayDeque();
            queue.add(nodes.current());
            map.setInt(nodes.current(), firsts.size());
            while (!queue.isEmpty()) {
               for (ElementCursor neighbors = ((Node)queue.poll()).neighbors(); neighbors.ok(); neighbors.next()) {
                  if (map.get(neighbors.current()) == null) {
                     map.setInt(neighbors.current(), firsts.size());
                     queue.add(neighbors.current());
                  }
               }
            }
            firsts.add(nodes.current());
         }
      }
      return firsts;
   }

   /**
    * Joins the parts into one with new edges, each from the first node of a part to the first node
    * of the next part, and returns those edges.
    */
   public static EdgeList findEdges(LayeredGraph graph) {
      List firsts = components(graph, graph.createNodeMap());
      EdgeList edges = new EdgeList();
      for (int i = 1; i < firsts.size(); i++) {
         edges.add(graph.createEdge((Node)firsts.get(i - 1), (Node)firsts.get(i)));
      }
      return edges;
   }
}
