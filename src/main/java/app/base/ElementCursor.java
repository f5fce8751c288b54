/*
 * Walks a fixed list of nodes.
 */
package app.base;

import app.graph.Node;
import java.util.List;

public class ElementCursor extends NodeSetCursor {
   public ElementCursor(List nodes) {
      super(nodes);
   }

   public Node current() {
      return (Node)super.current();
   }

   public int size() {
      return this.elements.size();
   }

   /**
    * Goes back to the first node.
    */
   public void toFirst() {
      this.position = 0;
   }
}
