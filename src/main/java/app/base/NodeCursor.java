/*
 * Walks a fixed list of edges.
 */
package app.base;

import app.graph.Edge;
import java.util.List;

public class NodeCursor extends NodeSetCursor {
   public NodeCursor(List edges) {
      super(edges);
   }

   public Edge current() {
      return (Edge)super.current();
   }
}
