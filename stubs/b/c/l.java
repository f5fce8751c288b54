/*
 * Stand-in for the outside graph library: a vector, made from its components or as p minus q.
 */
package b.c;

public class l {
   double x;
   double y;

   public l(double x, double y) {
      this.x = x;
      this.y = y;
   }

   /** The vector from q to p. */
   public l(t p, t q) {
      this(p.b_3 - q.b_3, p.d - q.d);
   }

   /** Length. */
   public double c() {
      return Math.hypot(this.x, this.y);
   }

   /** Scales this vector to length 1. */
   public void b() {
      double length = this.c();
      this.x /= length;
      this.y /= length;
   }

   /** The vector turned by a right angle: (-y, x). */
   public static l b(l v) {
      return new l(-v.y, v.x);
   }

   /** v seen from w: a vector whose angle is v's angle less w's. */
   public static l b(l v, l w) {
      return new l(a(v, w), w.x * v.y - w.y * v.x);
   }

   /** Scalar product. */
   public static double a(l v, l w) {
      return v.x * w.x + v.y * w.y;
   }
}
