/*
 * Sets the distance a LayoutProcess aims at between nodes to its scale at every step, so that an
 * Animator on SCALE grows or shrinks the drawing's spacing while the process runs.
 */
package app.layout.organic.forces;

import app.base.LayeredGraph;

public class ScalableMorph implements ProcessListener {
   private double scale = 1.0D;

   public void setScale(double scale) {
      this.scale = scale;
   }

   public void step(LayoutProcess process, LayeredGraph graph, double time) {
      process.setMinDistance(this.scale);
      process.setMaxDistance(this.scale);
   }
}
