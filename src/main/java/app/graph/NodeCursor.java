/*
 * One cell of a NodeCollection: the element it holds and the cell after it. A cell taken out of
 * its collection still knows the cell that followed it, so a walk can go on from it.
 */
package app.graph;

public class NodeCursor {
   private Object current;
   NodeCursor previous;
   NodeCursor following;

   NodeCursor(Object current) {
      this.current = current;
   }

   public Object current() {
      return this.current;
   }

   public void setCurrent(Object current) {
      this.current = current;
   }

   /**
    * The following cell, or null at the end of the collection.
    */
   public NodeCursor next() {
      return this.following;
   }
}
