/*
 * A collection of elements whose cursor can take out the element it stands on, and then step on
 * to the one after it.
 */
package app.base;

import java.util.ArrayList;
import java.util.List;

public class NodeCollection {
   private final List elements = new ArrayList();

   public void add(Object element) {
      this.elements.add(element);
   }

   public boolean isEmpty() {
      return this.elements.isEmpty();
   }

   public NodeSetCursor cursor() {
      return new NodeSetCursor(this.elements);
   }

   /**
    * Removes the cursor's element and steps the cursor back, so that its next() reaches the
    * element that followed.
    */
   public void remove(NodeSetCursor cursor) {
      this.elements.remove(cursor.position--);
   }
}
