/*
 * Stand-in for the outside graph library: a list of nodes, walked with the node cursor b_4().
 */
package b.i;

public class t extends r {
   public t(E... nodes) {
      super((Object[])nodes);
   }

   public F b_4() {
      return new F(this);
   }
}
