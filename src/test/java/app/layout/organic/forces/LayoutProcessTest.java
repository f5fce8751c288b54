/*
 * Tests the force process and its parts on a two-node graph that is rebuilt for each test.
 * LayoutProcess runs spring and repulsion forces until they balance while a fixed node stays put.
 * Animator maps time to a value with linear and eased curves. RadialDistance pulls free nodes back
 * toward a radius.
 */
package app.layout.organic.forces;

import static org.junit.Assert.*;

import app.base.LayeredGraph;
import app.graph.DataMap;
import app.graph.Node;
import org.junit.Test;

public class LayoutProcessTest {
   private final LayeredGraph graph = new LayeredGraph();
   private final Node held = this.graph.createNode();
   private final Node free = this.graph.createNode();

   @Test
   public void heldNodeStaysAndEdgeSettlesWhereForcesBalance() {
      this.graph.createEdge(this.held, this.free);
      this.graph.setPosition(this.free, 300, 0);
      LayoutProcess process = new LayoutProcess(false);
      DataMap fixed = new DataMap();
      fixed.setBool(this.held, true);
      process.setFixedNodes(fixed);
      process.setMinDistance(50);
      // Equal minimum and maximum distances of 50 give the spring length and the repulsion scale,
      // which the balance sums below rely on.
      process.setMaxDistance(50);
      IterationControl control = new IterationControl();
      control.setMaxIterations(100000);
      process.setIterationControl(control);
      int[] steps = new int[1];
      process.addListener((p, g, time) -> steps[0]++);
      process.run(this.graph);
      // Fewer steps than the cap means the process stopped on its own rather than by the limit.
      assertTrue(steps[0] < 100000);
      assertEquals(0, this.graph.getX(this.held), 0);
      // spring d − 50 against repulsion 50² / d: d = 25 + √3125
      assertEquals(25 + Math.sqrt(3125), this.graph.getX(this.free), 0.5);
      ForceWeights weights = new ForceWeights();
      // Tripling the peripheral weight strengthens the spring, so the free node settles closer, at
      // ≈ 63.2.
      weights.setPeripheralWeight(3);
      process.setForceWeights(weights);
      process.run(this.graph);
      // 3(d − 50) = 2500 / d
      assertEquals((150 + Math.sqrt(52500)) / 6, this.graph.getX(this.free), 0.5);
   }

   @Test
   public void animatorEases() {
      Animator animator = new Animator(new ScalableMorph(), Animator.SCALE, 0, 10);
      // Linear from 0 to 10: a quarter of the way gives 2.5.
      assertEquals(2.5, animator.valueAt(0.25), 1e-9);
      animator.setMode(Animator.EASE_IN_OUT);
      // Ease in-out follows t²(3 − 2t): 0.0625 · 2.5 = 0.15625, times 10.
      assertEquals(1.5625, animator.valueAt(0.25), 1e-9);
      animator.setMode(Animator.EASE_OUT);
      // Ease out follows 1 − (1 − t)²: 1 − 0.5625 = 0.4375, times 10.
      assertEquals(4.375, animator.valueAt(0.25), 1e-9);
      animator.setDuration(0.5);
      // With a duration of 0.5, time 0.75 is past the end and clamps to the end value.
      assertEquals(10, animator.valueAt(0.75), 0);
   }

   @Test
   public void radialDistancePullsBackFreeNodesBeyondLimit() {
      RadialDistance radial = new RadialDistance();
      radial.setRadius(100);
      radial.setStrength(0.5);
      this.graph.setPosition(this.free, 0, 300);
      this.graph.setPosition(this.held, 300, 0);
      LayoutProcess process = new LayoutProcess(false);
      DataMap fixed = new DataMap();
      fixed.setBool(this.held, true);
      process.setFixedNodes(fixed);
      new Animator(radial, Animator.RADIAL_DISTANCE, 0, 1).step(process, this.graph, 0.5);
      // The free node is 200 beyond radius 100; strength 0.5 removes half of that, leaving y =
      // 200.
      assertEquals(200, this.graph.getY(this.free), 1e-9);
      // The fixed node at distance 300 is not pulled.
      assertEquals(300, this.graph.getX(this.held), 0);
      radial.setStrength(1);
      radial.step(process, this.graph, 1);
      // At strength 1 the whole remaining excess of 100 goes, putting the node on the radius.
      assertEquals(100, this.graph.getY(this.free), 1e-9);
   }
}
