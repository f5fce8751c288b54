/*
 * Stand-in for the outside graph library: a cursor over a node list, whose a() is the current node.
 */
package b.i;

public class F extends v {
   F(t nodes) {
      super(nodes);
   }

   public E a() {
      return (E)this.g();
   }
}
