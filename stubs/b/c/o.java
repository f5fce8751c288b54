/*
 * Stand-in for the outside graph library: a line segment from j() to b().
 */
package b.c;

public class o {
   private final t start;
   private final t end;

   public o(t start, t end) {
      this.start = start;
      this.end = end;
   }

   public t j() {
      return this.start;
   }

   public t b() {
      return this.end;
   }

   public double f() {
      return t.d(this.start, this.end);
   }

   /** Unit vector from start to end. */
   public l d() {
      l direction = new l(this.end, this.start);
      direction.b();
      return direction;
   }

   /** x component of the unit direction. */
   public double a_4() {
      return this.d().x;
   }

   /** y component of the unit direction. */
   public double c() {
      return this.d().y;
   }

   public D a() {
      double x = Math.min(this.start.b_3, this.end.b_3);
      double y = Math.min(this.start.d, this.end.d);
      return new D(x, y, Math.abs(this.end.b_3 - this.start.b_3), Math.abs(this.end.d - this.start.d));
   }

   /** Whether the point lies on the segment, to within 1e-9. */
   public boolean a(t p) {
      double dx = this.end.b_3 - this.start.b_3;
      double dy = this.end.d - this.start.d;
      double along = dx == 0.0D && dy == 0.0D ? 0.0D : ((p.b_3 - this.start.b_3) * dx + (p.d - this.start.d) * dy) / (dx * dx + dy * dy);
      along = Math.max(0.0D, Math.min(1.0D, along));
      return t.a(p.b_3, p.d, this.start.b_3 + along * dx, this.start.d + along * dy) < 1.0E-9D;
   }

   /** A point the two segments share, or null when they do not meet. */
   public static t a(o s, o r) {
      double dx = s.end.b_3 - s.start.b_3;
      double dy = s.end.d - s.start.d;
      double ex = r.end.b_3 - r.start.b_3;
      double ey = r.end.d - r.start.d;
      double cross = dx * ey - dy * ex;
      if (cross == 0.0D) {
         // parallel: they meet only where one holds an end of the other
         return s.a(r.start) ? r.start : (s.a(r.end) ? r.end : (r.a(s.start) ? s.start : null));
      }

      double wx = r.start.b_3 - s.start.b_3;
      double wy = r.start.d - s.start.d;
      double along = (wx * ey - wy * ex) / cross;
      double alongR = (wx * dy - wy * dx) / cross;
      if (along < 0.0D || along > 1.0D || alongR < 0.0D || alongR > 1.0D) {
         return null;
      }

      return new t(s.start.b_3 + along * dx, s.start.d + along * dy);
   }
}
