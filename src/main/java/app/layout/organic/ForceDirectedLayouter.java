/*
 * An organic layout of a whole graph: one LayoutProcess over all nodes, with springStrength as the
 * edge weight, the given repulsion, and edges kept between minDistance and maxDistance long. When
 * randomized the run starts from random places, drawn from a fixed seed when deterministic.
 * prepare() builds the process from the settings; doLayout runs it.
 */
package app.layout.organic;

import app.base.LayeredGraph;
import app.layout.organic.forces.ForceWeights;
import app.layout.organic.forces.LayoutProcess;
import app.util.SeededRandom;

public class ForceDirectedLayouter {
   private double springStrength = 1.0D;
   private double repulsion = 1.0D;
   private boolean randomized;
   private boolean deterministic;
   private double minDistance = 40.0D;
   private double maxDistance = 40.0D;
   private LayoutProcess process;

   public void setSpringStrength(double springStrength) {
      this.springStrength = springStrength;
   }

   public void setRepulsion(double repulsion) {
      this.repulsion = repulsion;
   }

   public void setRandomized(boolean randomized) {
      this.randomized = randomized;
   }

   public void setDeterministic(boolean deterministic) {
      this.deterministic = deterministic;
   }

   public void setMinDistance(double minDistance) {
      this.minDistance = minDistance;
   }

   public void setMaxDistance(double maxDistance) {
      this.maxDistance = maxDistance;
   }

   public void prepare() {
      this.process = new LayoutProcess(this.randomized);
      ForceWeights weights = new ForceWeights();
      weights.setEdgeWeight(this.springStrength);
      weights.setRepulsion(this.repulsion);
      this.process.setForceWeights(weights);
      this.process.setMinDistance(this.minDistance);
      this.process.setMaxDistance(this.maxDistance);
      this.process.setRandom(new SeededRandom(this.deterministic ? 0L : System.nanoTime()));
   }

   public void doLayout(LayeredGraph graph) {
      this.process.run(graph);
   }
}
