/*
 * Stand-in for the outside graph library: a cursor over a path's segments: d() while it stands on
 * one, a() that segment, c() moves to the next.
 */
package b.c;

public class x {
   private final g path;
   private int index;

   x(g path) {
      this.path = path;
   }

   public boolean d() {
      return this.index < this.path.g();
   }

   public o a() {
      return this.path.a(this.index);
   }

   public void c() {
      ++this.index;
   }
}
