/*
 * A doubly linked list of cells; cursor() hands out the first cell, or null when it is empty.
 */
package app.graph;

public class NodeCollection {
   private NodeCursor first;
   private NodeCursor last;
   private int size;

   public int size() {
      return this.size;
   }

   public NodeCursor cursor() {
      return this.first;
   }

   public void add(Object element) {
      NodeCursor cell = new NodeCursor(element);
      cell.previous = this.last;
      if (this.last == null) {
         this.first = cell;
      } else {
         this.last.following = cell;
      }
      this.last = cell;
      ++this.size;
   }

   /**
    * Unlinks the cell; the cell keeps its following cell.
    */
   public void remove(NodeCursor cell) {
      if (cell.previous == null) {
         this.first = cell.following;
      } else {
         cell.previous.following = cell.following;
      }
      if (cell.following == null) {
         this.last = cell.previous;
      } else {
         cell.following.previous = cell.previous;
      }
      --this.size;
   }
}
