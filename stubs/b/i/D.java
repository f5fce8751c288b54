/*
 * Stand-in for the outside graph library: an edge of a graph, from a source node to a target node.
 */
package b.i;

public class D {
   private final b_2 graph;
   private final E source;
   private final E target;

   public D(b_2 graph, E source, E target) {
      this.graph = graph;
      this.source = source;
      this.target = target;
   }

   public E i() {
      return this.source;
   }

   public E j() {
      return this.target;
   }

   /** The graph the edge belongs to. */
   public b_2 f() {
      return this.graph;
   }
}
