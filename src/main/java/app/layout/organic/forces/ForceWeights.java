/*
 * The weights of a LayoutProcess's forces: springs along edges, the extra factor for edges that
 * end at a held (ring) node, and the repulsion between nodes.
 */
package app.layout.organic.forces;

public class ForceWeights {
   private double edgeWeight = 1.0D;
   private double peripheralWeight = 1.0D;
   private double repulsion = 1.0D;

   public double getEdgeWeight() {
      return this.edgeWeight;
   }

   public void setEdgeWeight(double edgeWeight) {
      this.edgeWeight = edgeWeight;
   }

   public double getPeripheralWeight() {
      return this.peripheralWeight;
   }

   public void setPeripheralWeight(double peripheralWeight) {
      this.peripheralWeight = peripheralWeight;
   }

   public double getRepulsion() {
      return this.repulsion;
   }

   public void setRepulsion(double repulsion) {
      this.repulsion = repulsion;
   }
}
