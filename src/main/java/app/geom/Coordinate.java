/*
 * An immutable point, equal to another with the same x and y.
 */
package app.geom;

public final class Coordinate {
   public final double x;
   public final double y;
   /**
    * The coordinate along a layer, which is x.
    */
   public final double position;

   public Coordinate(double x, double y) {
      this.x = x;
      this.y = y;
      this.position = x;
   }

   public double getX() {
      return this.x;
   }

   public double getY() {
      return this.y;
   }

   /**
    * The distance between this point and the other.
    */
   public double distanceTo(Coordinate other) {
      return Math.hypot(other.x - this.x, other.y - this.y);
   }

   public boolean equals(Object other) {
      return other instanceof Coordinate && ((Coordinate)other).x == this.x && ((Coordinate)other).y == this.y;
   }

   public int hashCode() {
      return Double.hashCode(this.x) * 31 + Double.hashCode(this.y);
   }

   public String toString() {
      return "(" + this.x + ", " + this.y + ")";
   }
}
