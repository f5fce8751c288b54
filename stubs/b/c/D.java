/*
 * Stand-in for the outside graph library: an axis-parallel rectangle, corner (c(), e()), width a_4()
 * and height b(); it is its own bounds.
 */
package b.c;

public class D implements i {
   private final double x;
   private final double y;
   private final double width;
   private final double height;

   public D(double x, double y, double width, double height) {
      this.x = x;
      this.y = y;
      this.width = width;
      this.height = height;
   }

   public double c() {
      return this.x;
   }

   public double e() {
      return this.y;
   }

   public double a_4() {
      return this.width;
   }

   public double b() {
      return this.height;
   }

   public D a() {
      return this;
   }
}
