/*
 * Stand-in for the outside graph library: line helpers.
 */
package b.c;

public class L {
   /** Where the line through p along u meets the line through q along w; null when parallel. */
   public static t a(t p, l u, t q, l w) {
      double cross = u.x * w.y - u.y * w.x;
      if (cross == 0.0D) {
         return null;
      }

      double s = ((q.b_3 - p.b_3) * w.y - (q.d - p.d) * w.x) / cross;
      return new t(p.b_3 + s * u.x, p.d + s * u.y);
   }

   /** Angle of the vector from the x axis toward the y axis, in degrees from 0 up to 360. */
   public static double b(l v) {
      double angle = Math.toDegrees(Math.atan2(v.y, v.x));
      return angle < 0.0D ? angle + 360.0D : angle;
   }
}
