/*
 * An item (such as a label) in the row of its owner node: its extent along the row, its size
 * across it, its location (upper left corner), the side of the row it was packed on, and its
 * offset from its owner's centre once it is placed.
 */
package app.base;

import app.graph.Node;

public class LayoutItem {
   private final Node owner;
   private final double extent;
   private final double size;
   private final ItemAttributes attributes;
   private double x;
   private double y;
   private Side side;
   private double offsetX;
   private double offsetY;

   public LayoutItem(Node owner, double extent, double size, ItemAttributes attributes) {
      this.owner = owner;
      this.extent = extent;
      this.size = size;
      this.attributes = attributes;
   }

   public Node getOwner() {
      return this.owner;
   }

   public double getExtent() {
      return this.extent;
   }

   public double getSize() {
      return this.size;
   }

   public ItemAttributes getAttributes() {
      return this.attributes;
   }

   public void setLocation(double x, double y) {
      this.x = x;
      this.y = y;
   }

   public double getX() {
      return this.x;
   }

   public double getY() {
      return this.y;
   }

   public Side getSide() {
      return this.side;
   }

   public void setSide(Side side) {
      this.side = side;
   }

   public double getOffsetX() {
      return this.offsetX;
   }

   public double getOffsetY() {
      return this.offsetY;
   }

   public void setOffset(double offsetX, double offsetY) {
      this.offsetX = offsetX;
      this.offsetY = offsetY;
   }
}
