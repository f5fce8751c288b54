/*
 * Stand-in for the outside graph library: an edge's label, placed as its descriptor b() allows.
 */
package b.d;

public class V extends v {
   private final aw descriptor;

   public V(aw descriptor) {
      this.descriptor = descriptor;
   }

   public aw b() {
      return this.descriptor;
   }
}
