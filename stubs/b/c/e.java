/*
 * Stand-in for the outside graph library: a cursor over a path's points: d() while it stands on
 * one, a() that point, c() moves to the next.
 */
package b.c;

public class e {
   private final g path;
   private int index;

   e(g path) {
      this.path = path;
   }

   public boolean d() {
      return this.index < this.path.i();
   }

   public t a() {
      return this.path.points[this.index];
   }

   public void c() {
      ++this.index;
   }
}
