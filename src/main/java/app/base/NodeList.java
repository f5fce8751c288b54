/*
 * An ordered list of nodes, read as a ring by cellOf, nextCell and insertAfter: cellOf gives a
 * node's cell, nextCell the cell after a cell (after the last comes the first), and insertAfter
 * puts a node right after a cell.
 */
package app.base;

import app.graph.Node;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class NodeList {
   private final List cells = new ArrayList();

   public NodeList() {
   }

   public NodeList(ElementCursor nodes) {
      for (; nodes.ok(); nodes.next()) {
         this.add(nodes.current());
      }
   }

   public int size() {
      return this.cells.size();
   }

   public void add(Node node) {
      this.cells.add(new ListCell(node));
   }

   public void addLast(Node node) {
      this.add(node);
   }

   public void remove(Node node) {
      this.cells.remove(this.cellOf(node));
   }

   public Node firstNode() {
      return ((ListCell)this.cells.get(0)).node;
   }

   public Node lastNode() {
      return ((ListCell)this.cells.get(this.cells.size() - 1)).node;
   }

   public Node[] toArray() {
      Node[] nodes = new Node[this.cells.size()];
      for (int i = 0; i < nodes.length; i++) {
         nodes[i] = ((ListCell)this.cells.get(i)).node;
      }
      return nodes;
   }

   public ElementCursor cursor() {
      return new ElementCursor(List.of(this.toArray()));
   }

   public Iterator iterator() {
      return List.of(this.toArray()).iterator();
   }

   /**
    * The cell of the node, or null when the list does not hold it.
    */
   public ListCell cellOf(Node node) {
      for (Iterator it = this.cells.iterator(); it.hasNext(); ) {
         ListCell cell = (ListCell)it.next();
         if (cell.node == node) {
            return cell;
         }
      }
      return null;
   }

   public ListCell nextCell(ListCell cell) {
      return (ListCell)this.cells.get((this.cells.indexOf(cell) + 1) % this.cells.size());
   }

   public void insertAfter(Node node, ListCell cell) {
      this.cells.add(this.cells.indexOf(cell) + 1, new ListCell(node));
   }

   public void sort(Comparator comparator) {
      this.cells.sort((first, second) -> comparator.compare(((ListCell)first).node, ((ListCell)second).node));
   }
}
