/*
 * Takes nodes out of a graph for a while: detach removes them with their edges, reattach puts the
 * nodes and then the edges back.
 */
package app.util;

import app.base.LayeredGraph;
import app.base.NodeCursor;
import app.base.NodeList;
import app.graph.Edge;
import app.graph.Node;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public class NodeRelocator {
   private final LayeredGraph graph;
   private final Set nodes = new LinkedHashSet();
   private final Set edges = new LinkedHashSet();

   public NodeRelocator(LayeredGraph graph) {
      this.graph = graph;
   }

   public void detach(NodeList nodes) {
      for (Iterator it = nodes.iterator(); it.hasNext(); ) {
         Node node = (Node)it.next();
         for (NodeCursor cursor = node.edges(); cursor.ok(); cursor.next()) {
            this.edges.add(cursor.current());
         }
         this.graph.removeNode(node);
         this.nodes.add(node);
      }
   }

   public void reattach() {
      for (Iterator it = this.nodes.iterator(); it.hasNext(); ) {
         this.graph.reinsertNode((Node)it.next());
      }
      for (Iterator it = this.edges.iterator(); it.hasNext(); ) {
         this.graph.reinsertEdge((Edge)it.next());
      }
      this.nodes.clear();
      this.edges.clear();
   }
}
