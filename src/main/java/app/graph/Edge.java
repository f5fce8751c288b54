/*
 * A directed edge of a LayeredGraph. Among the edges into the same target it knows the one before
 * and the one after it.
 */
package app.graph;

public class Edge {
   private final Node source;
   private final Node target;
   private int index;

   public Edge(Node source, Node target, int index) {
      this.source = source;
      this.target = target;
      this.index = index;
      this.link();
   }

   /**
    * Adds the edge to the edge lists of its end nodes.
    */
   public void link() {
      this.source.outEdges.add(this);
      this.target.inEdges.add(this);
   }

   /**
    * Takes the edge out of the edge lists of its end nodes.
    */
   public void unlink() {
      this.source.outEdges.remove(this);
      this.target.inEdges.remove(this);
   }

   public Node getSource() {
      return this.source;
   }

   public Node getTarget() {
      return this.target;
   }

   public int getIndex() {
      return this.index;
   }

   public void setIndex(int index) {
      this.index = index;
   }

   public Edge getPrevEdge() {
      int at = this.target.inEdges.indexOf(this);
      return at > 0 ? (Edge)this.target.inEdges.get(at - 1) : null;
   }

   public Edge getNextEdge() {
      int at = this.target.inEdges.indexOf(this);
      return at >= 0 && at + 1 < this.target.inEdges.size() ? (Edge)this.target.inEdges.get(at + 1) : null;
   }

   public Node opposite(Node node) {
      return node == this.source ? this.target : this.source;
   }

   public String toString() {
      return this.source + "->" + this.target;
   }
}
