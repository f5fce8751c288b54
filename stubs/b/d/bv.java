/*
 * Stand-in for the outside graph library: layout lookups.
 */
package b.d;

public class bv {
   /** The node's box in the layout graph. */
   public static b.c.D b(x graph, b.i.E node) {
      return graph.box(node);
   }
}
