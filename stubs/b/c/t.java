/*
 * Stand-in for the outside graph library: a point, x in b_3 (read by b()) and y in d (read by a()),
 * with distance and midpoint helpers.
 */
package b.c;

public class t {
   public final double b_3;
   public final double d;

   public t(double x, double y) {
      this.b_3 = x;
      this.d = y;
   }

   public double b() {
      return this.b_3;
   }

   public double a() {
      return this.d;
   }

   /** Distance from (x1, y1) to (x2, y2). */
   public static double a(double x1, double y1, double x2, double y2) {
      return Math.hypot(x2 - x1, y2 - y1);
   }

   public static double d(t p, t q) {
      return a(p.b_3, p.d, q.b_3, q.d);
   }

   /** Midpoint of p and q. */
   public static t c(t p, t q) {
      return new t((p.b_3 + q.b_3) / 2.0D, (p.d + q.d) / 2.0D);
   }
}
