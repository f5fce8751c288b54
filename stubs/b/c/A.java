/*
 * Stand-in for the outside graph library: an oriented box, a rectangle of width e() and height f()
 * around its centre i(), turned so that its height runs along the unit up vector (k(), b()). Up
 * (0, -1) is the unturned box, its width running along (1, 0); in general the width runs along
 * (-b(), k()).
 */
package b.c;

public class A {
   private final double cx;
   private final double cy;
   private final double width;
   private final double height;
   private final double upX;
   private final double upY;

   public A(double cx, double cy, double width, double height, double upX, double upY) {
      this.cx = cx;
      this.cy = cy;
      this.width = width;
      this.height = height;
      this.upX = upX;
      this.upY = upY;
   }

   public t i() {
      return new t(this.cx, this.cy);
   }

   public double e() {
      return this.width;
   }

   public double f() {
      return this.height;
   }

   public double k() {
      return this.upX;
   }

   public double b() {
      return this.upY;
   }

   public D a() {
      t[] corners = a(this);
      double minX = Double.MAX_VALUE;
      double minY = Double.MAX_VALUE;
      double maxX = -Double.MAX_VALUE;
      double maxY = -Double.MAX_VALUE;
      for (t corner : corners) {
         minX = Math.min(minX, corner.b_3);
         minY = Math.min(minY, corner.d);
         maxX = Math.max(maxX, corner.b_3);
         maxY = Math.max(maxY, corner.d);
      }

      return new D(minX, minY, maxX - minX, maxY - minY);
   }

   /** The four corners, in order around the box. */
   public static t[] a(A box) {
      double wx = -box.upY * box.width / 2.0D;
      double wy = box.upX * box.width / 2.0D;
      double hx = box.upX * box.height / 2.0D;
      double hy = box.upY * box.height / 2.0D;
      return new t[]{new t(box.cx - wx + hx, box.cy - wy + hy), new t(box.cx + wx + hx, box.cy + wy + hy),
         new t(box.cx + wx - hx, box.cy + wy - hy), new t(box.cx - wx - hx, box.cy - wy - hy)};
   }

   /**
    * Whether the segment meets the box grown by eps on every side (a negative eps shrinks it). The
    * segment is clipped against the box's four sides in the box's own frame.
    */
   public static boolean b(A box, o segment, double eps) {
      double[] p = box.local(segment.j());
      double[] q = box.local(segment.b());
      double[] half = {box.width / 2.0D + eps, box.height / 2.0D + eps};
      if (half[0] < 0.0D || half[1] < 0.0D) {
         return false;
      }

      double from = 0.0D;
      double to = 1.0D;
      for (int side = 0; side < 4; ++side) {
         double sign = side < 2 ? 1.0D : -1.0D;
         double overP = sign * p[side % 2] - half[side % 2];
         double overQ = sign * q[side % 2] - half[side % 2];
         if (overP > 0.0D && overQ > 0.0D) {
            return false;
         }

         if (overP > 0.0D) {
            from = Math.max(from, overP / (overP - overQ));
         } else if (overQ > 0.0D) {
            to = Math.min(to, overP / (overP - overQ));
         }
      }

      return from <= to;
   }

   /** The point in the box's frame: along the width, then along up, from the centre. */
   private double[] local(t p) {
      double dx = p.b_3 - this.cx;
      double dy = p.d - this.cy;
      return new double[]{-dx * this.upY + dy * this.upX, dx * this.upX + dy * this.upY};
   }
}
