/*
 * Stand-in for the outside graph library: a path through a row of points, walked by segment (c())
 * or by point (d()).
 */
package b.c;

public class g {
   final t[] points;

   public g(t... points) {
      this.points = points;
   }

   public x c() {
      return new x(this);
   }

   public e d() {
      return new e(this);
   }

   /** Number of points. */
   public int i() {
      return this.points.length;
   }

   /** Number of segments. */
   public int g() {
      return Math.max(0, this.points.length - 1);
   }

   /** The segment from point index to point index + 1. */
   public o a(int index) {
      return new o(this.points[index], this.points[index + 1]);
   }
}
