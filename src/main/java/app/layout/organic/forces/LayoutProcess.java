/*
 * A force-directed run over a layout graph. At each step the listeners are called, then every node
 * that is not held moves along the sum of its forces: springs along edges, which pull when an edge
 * is longer than maxDistance and push when it is shorter than minDistance, and a repulsion of
 * weight * L² / d between any two nodes, L being the mean of the two distances. Edges that end at a
 * held node pull with the extra peripheral weight. No node moves farther than the temperature in
 * one step; it starts at maxDistance and shrinks by the damping share each step, and the time
 * handed to listeners is the share it has lost. After each move the stages are called. The run
 * stops after the iteration limit or once the largest move falls under the tolerance; the
 * listeners are then called once more at time 1, so every animation ends at its final value.
 */
package app.layout.organic.forces;

import app.base.ElementCursor;
import app.base.LayeredGraph;
import app.base.NodeCursor;
import app.graph.DataMap;
import app.graph.Edge;
import app.graph.Node;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class LayoutProcess {
   /**
    * Whether the run starts by putting every node that is not held at a random place.
    */
   private final boolean randomStart;
   private Random random = new Random(0L);
   private ForceWeights weights = new ForceWeights();
   private IterationControl control = new IterationControl();
   private boolean enabled = true;
   private double minDistance = 1.0D;
   private double maxDistance = 1.0D;
   /**
    * Nodes marked true here are held where they are.
    */
   private DataMap fixedNodes;
   private final List listeners = new ArrayList();
   private final List stages = new ArrayList();

   public LayoutProcess(boolean randomStart) {
      this.randomStart = randomStart;
   }

   public void setRandom(Random random) {
      this.random = random;
   }

   public void setForceWeights(ForceWeights weights) {
      this.weights = weights;
   }

   public void setIterationControl(IterationControl control) {
      this.control = control;
   }

   public IterationControl getIterationControl() {
      return this.control;
   }

   /**
    * The settings the run reads its limits from, which are its iteration control.
    */
   public IterationControl getSettings() {
      return this.control;
   }

   public void setEnabled(boolean enabled) {
      this.enabled = enabled;
   }

   public void setMinDistance(double minDistance) {
      this.minDistance = minDistance;
   }

   public void setMaxDistance(double maxDistance) {
      this.maxDistance = maxDistance;
   }

   public void setFixedNodes(DataMap fixedNodes) {
      this.fixedNodes = fixedNodes;
   }

   public boolean isFixed(Node node) {
      return this.fixedNodes != null && this.fixedNodes.getBool(node);
   }

   public void addListener(ProcessListener listener) {
      this.listeners.add(listener);
   }

   public void removeListener(ProcessListener listener) {
      this.listeners.remove(listener);
   }

   public void addStage(ProcessListener stage) {
      this.stages.add(stage);
   }

   public void removeStage(ProcessListener stage) {
      this.stages.remove(stage);
   }

   public void run(LayeredGraph graph) {
      if (!this.enabled) {
         return;
      }
      if (this.randomStart) {
         double side = this.maxDistance * Math.sqrt(graph.nodeCount());
         for (ElementCursor nodes = graph.nodes(); nodes.ok(); nodes.next()) {
            if (!this.isFixed(nodes.current())) {
               graph.setPosition(nodes.current(), (this.random.nextDouble() - 0.5D) * side, (this.random.nextDouble() - 0.5D) * side);
            }
         }
      }
      double start = Math.max(this.maxDistance, 1.0D);
      double temperature = start;
      for (long i = 0L; i < this.control.maxIterations(); i++) {
         double time = 1.0D - temperature / start;
         notify(this.listeners, graph, time);
         double movement = this.move(graph, temperature);
         notify(this.stages, graph, time);
         temperature *= 1.0D - this.control.damping();
         if (movement < this.control.tolerance()) {
            break;
         }
      }
      notify(this.listeners, graph, 1.0D);
   }

   private void notify(List targets, LayeredGraph graph, double time) {
      for (Iterator it = new ArrayList(targets).iterator(); it.hasNext(); ) {
         ((ProcessListener)it.next()).step(this, graph, time);
      }
   }

   /**
    * One step of the forces; returns the largest move of any node.
    */
   private double move(LayeredGraph graph, double temperature) {
      Node[] nodes = new Node[graph.nodeCount()];
      double[] x = new double[nodes.length];
      double[] y = new double[nodes.length];
      double[] fx = new double[nodes.length];
      double[] fy = new double[nodes.length];
      int n = 0;
      for (ElementCursor cursor = graph.nodes(); cursor.ok(); cursor.next(), n++) {
         nodes[n] = cursor.current();
         x[n] = graph.getX(nodes[n]);
         y[n] = graph.getY(nodes[n]);
      }
      double length = (this.minDistance + this.maxDistance) / 2.0D;
      double repulsion = this.weights.getRepulsion() * length * length;
      for (int i = 0; i < n; i++) {
         for (int j = i + 1; j < n; j++) {
            double dx = x[i] - x[j];
            double dy = y[i] - y[j];
            double d2 = dx * dx + dy * dy;
            if (d2 > 0.0D) {
               // repulsion / d along the unit vector (dx, dy) / d
               double f = repulsion / d2;
               fx[i] += f * dx;
               fy[i] += f * dy;
               fx[j] -= f * dx;
               fy[j] -= f * dy;
            }
         }
      }
      for (NodeCursor edges = graph.edges(); edges.ok(); edges.next()) {
         Edge edge = edges.current();
         int s = edge.getSource().getIndex();
         int t = edge.getTarget().getIndex();
         double dx = x[t] - x[s];
         double dy = y[t] - y[s];
         double d = Math.sqrt(dx * dx + dy * dy);
         double stretch = d > this.maxDistance ? d - this.maxDistance : (d < this.minDistance ? d - this.minDistance : 0.0D);
         if (d > 0.0D && stretch != 0.0D) {
            double weight = this.weights.getEdgeWeight();
            if (this.isFixed(nodes[s]) || this.isFixed(nodes[t])) {
               weight *= this.weights.getPeripheralWeight();
            }
            double f = weight * stretch / d;
            fx[s] += f * dx;
            fy[s] += f * dy;
            fx[t] -= f * dx;
            fy[t] -= f * dy;
         }
      }
      double movement = 0.0D;
      for (int i = 0; i < n; i++) {
         if (!this.isFixed(nodes[i])) {
            double f = Math.sqrt(fx[i] * fx[i] + fy[i] * fy[i]);
            if (f > 0.0D) {
               double step = Math.min(f, temperature);
               graph.setPosition(nodes[i], x[i] + fx[i] / f * step, y[i] + fy[i] / f * step);
               movement = Math.max(movement, step);
            }
         }
      }
      return movement;
   }
}
