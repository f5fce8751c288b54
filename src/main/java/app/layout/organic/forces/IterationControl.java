/*
 * When a LayoutProcess stops: after maxIterations steps, or once no node moves by tolerance or
 * more in one step. damping is the share by which the largest allowed move shrinks each step.
 */
package app.layout.organic.forces;

public class IterationControl {
   private long maxIterations = 1000L;
   private double tolerance = 0.01D;
   private double damping = 0.02D;

   public long maxIterations() {
      return this.maxIterations;
   }

   public void setMaxIterations(long maxIterations) {
      this.maxIterations = maxIterations;
   }

   public double tolerance() {
      return this.tolerance;
   }

   public void setTolerance(double tolerance) {
      this.tolerance = tolerance;
   }

   public double damping() {
      return this.damping;
   }

   public void setDamping(double damping) {
      this.damping = damping;
   }
}
