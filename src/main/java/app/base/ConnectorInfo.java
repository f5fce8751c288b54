/*
 * Where a connector sits: its layer, its direction code and its offsets at the source and the
 * target. Direction 1 orders connectors by source offset ascending, 2 by source offset descending,
 * 4 by target offset ascending and any other code by target offset descending.
 */
package app.base;

public class ConnectorInfo {
   private final int layer;
   private final int direction;
   private final double sourceOffset;
   private final double targetOffset;

   public ConnectorInfo(int layer, int direction, double sourceOffset, double targetOffset) {
      this.layer = layer;
      this.direction = direction;
      this.sourceOffset = sourceOffset;
      this.targetOffset = targetOffset;
   }

   public int getLayer() {
      return this.layer;
   }

   public int getDirection() {
      return this.direction;
   }

   public double getSourceOffset() {
      return this.sourceOffset;
   }

   public double getTargetOffset() {
      return this.targetOffset;
   }
}
