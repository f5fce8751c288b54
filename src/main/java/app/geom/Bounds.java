/*
 * An immutable rectangle given by its upper left corner, width and height.
 */
package app.geom;

public class Bounds {
   private final double x;
   private final double y;
   private final double width;
   private final double height;

   public Bounds(double x, double y, double width, double height) {
      this.x = x;
      this.y = y;
      this.width = width;
      this.height = height;
   }

   public double getX() {
      return this.x;
   }

   public double getY() {
      return this.y;
   }

   public double getWidth() {
      return this.width;
   }

   public double getHeight() {
      return this.height;
   }
}
