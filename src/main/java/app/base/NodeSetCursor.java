/*
 * Walks a list of elements from the first: ok() tells whether it stands on one, current() gives
 * it and next() steps on.
 */
package app.base;

import java.util.List;

public class NodeSetCursor {
   final List elements;
   int position;

   public NodeSetCursor(List elements) {
      this.elements = elements;
   }

   public boolean ok() {
      return this.position >= 0 && this.position < this.elements.size();
   }

   public void next() {
      ++this.position;
   }

   public Object current() {
      return this.elements.get(this.position);
   }
}
