/*
 * A list of edges.
 */
package app.base;

import app.graph.Edge;
import java.util.ArrayList;
import java.util.List;

public class EdgeList {
   /**
    * Holds edges in the order they were added; adding the same edge twice keeps both entries.
    */
   private final List edges = new ArrayList();

   public void add(Edge edge) {
      this.edges.add(edge);
   }

   public int size() {
      return this.edges.size();
   }

   /**
    * The cursor walks a snapshot, so edges added after it is made are not visited.
    */
   public NodeCursor cursor() {
      return new NodeCursor(new ArrayList(this.edges));
   }
}
