/*
 * A process listener that moves one property of its target (RADIAL_DISTANCE: the strength of a
 * RadialDistance; SCALE: the scale of a ScalableMorph) from one value to another over its
 * duration, measured in the process's time, with the easing its mode names; then lets the target
 * act on the process.
 */
package app.layout.organic.forces;

import app.base.LayeredGraph;

public class Animator implements ProcessListener {
   public static final int RADIAL_DISTANCE = 0;
   public static final int SCALE = 1;
   public static final int LINEAR = 0;
   public static final int EASE_IN_OUT = 1;
   public static final int EASE_OUT = 2;
   private final ProcessListener target;
   private final int property;
   private final double from;
   private final double to;
   private double duration = 1.0D;
   private int mode = LINEAR;

   public Animator(ProcessListener target, int property, double from, double to) {
      this.target = target;
      this.property = property;
      this.from = from;
      this.to = to;
   }

   public ProcessListener getTarget() {
      return this.target;
   }

   public void setDuration(double duration) {
      this.duration = duration;
   }

   public void setMode(int mode) {
      this.mode = mode;
   }

   /**
    * The value at the given time; e.g. from 0 to 1 over duration 1, time 0.5 gives 0.5 linear or
    * eased in and out, and 0.75 eased out.
    */
   public double valueAt(double time) {
      double t = this.duration > 0.0D ? Math.min(1.0D, time / this.duration) : 1.0D;
      if (this.mode == EASE_IN_OUT) {
         t = t * t * (3.0D - 2.0D * t);
      } else if (this.mode == EASE_OUT) {
         t = 1.0D - (1.0D - t) * (1.0D - t);
      }
      return this.from + (this.to - this.from) * t;
   }

   public void step(LayoutProcess process, LayeredGraph graph, double time) {
      double value = this.valueAt(time);
      if (this.property == SCALE) {
         ((ScalableMorph)this.target).setScale(value);
      } else {
         ((RadialDistance)this.target).setStrength(value);
      }
      this.target.step(process, graph, time);
   }
}
