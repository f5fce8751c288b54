/*
 * How an item of a row wants to be placed: centered on the row's line, or at a spacing on its left
 * or right; the directions it accepts (bit 1 and bit 2 of flags); and whether it is fixed.
 */
package app.base;

public class ItemAttributes {
   private final byte flags;
   private final boolean centered;
   private final boolean leftSpacing;
   private final boolean rightSpacing;
   private final double spacing;
   private final boolean fixed;

   public ItemAttributes(byte flags, boolean centered, boolean leftSpacing, boolean rightSpacing, double spacing, boolean fixed) {
      this.flags = flags;
      this.centered = centered;
      this.leftSpacing = leftSpacing;
      this.rightSpacing = rightSpacing;
      this.spacing = spacing;
      this.fixed = fixed;
   }

   public byte getFlags() {
      return this.flags;
   }

   public boolean isCentered() {
      return this.centered;
   }

   public boolean hasLeftSpacing() {
      return this.leftSpacing;
   }

   public boolean hasRightSpacing() {
      return this.rightSpacing;
   }

   public double getSpacing() {
      return this.spacing;
   }

   public boolean isFixed() {
      return this.fixed;
   }
}
