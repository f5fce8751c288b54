/*
 * A node of a LayeredGraph, with its index there and the edges that leave and enter it.
 */
package app.graph;

import app.base.ElementCursor;
import app.base.LayeredGraph;
import app.base.NodeCursor;
import java.util.ArrayList;
import java.util.List;

public class Node {
   private final LayeredGraph owner;
   private int index;
   final List outEdges = new ArrayList();
   final List inEdges = new ArrayList();

   public Node(LayeredGraph owner, int index) {
      this.owner = owner;
      this.index = index;
   }

   public int getIndex() {
      return this.index;
   }

   public void setIndex(int index) {
      this.index = index;
   }

   public LayeredGraph getOwner() {
      return this.owner;
   }

   public int degree() {
      return this.outEdges.size() + this.inEdges.size();
   }

   /**
    * The outgoing edges, then the incoming ones.
    */
   public NodeCursor edges() {
      List edges = new ArrayList(this.outEdges);
      edges.addAll(this.inEdges);
      return new NodeCursor(edges);
   }

   /**
    * The node at the other end of each edge, in the order of edges().
    */
   public ElementCursor neighbors() {
      List neighbors = new ArrayList();
      for (NodeCursor edges = this.edges(); edges.ok(); edges.next()) {
         neighbors.add(edges.current().opposite(this));
      }
      return new ElementCursor(neighbors);
   }

   public String toString() {
      return "n" + this.index;
   }
}
