/*
 * Checks that doLayout returns a radius and places the nodes listed by getCurrentNodes evenly on a
 * circle about the origin, with every other node strictly inside it. The assertRing helper checks
 * this rule, and most tests reuse it after switching on one layouter option by its setter:
 * sequential, compact, refining or peripheral nodes. The last tests check that a registered
 * Postprocessor gets the ring, and that applyIterationLimit caps a LayoutProcess.
 */
package app.layout.circular;

import static org.junit.Assert.*;

import app.base.LayeredGraph;
import app.base.NodeList;
import app.base.Postprocessor;
import app.geom.Coordinate;
import app.graph.Node;
import app.layout.organic.forces.IterationControl;
import app.layout.organic.forces.LayoutProcess;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class OrganicCircularLayouterTest {
   /**
    * JUnit builds a new instance for each test method, so the graph, node array and layouter start
    * fresh and setter changes never carry into another test.
    */
   private final LayeredGraph graph = CircularLayoutExample.buildGraph();
   /**
    * Node array in graph order; tests index it up to 19, so the example graph needs at least 20
    * nodes.
    */
   private final Node[] nodes = new NodeList(this.graph.nodes()).toArray();
   private final OrganicCircularLayouter layouter = new OrganicCircularLayouter();

   /**
    * Distance from the origin, which assertRing treats as the ring centre.
    */
   private double distance(Node node) {
      return Math.hypot(this.graph.getX(node), this.graph.getY(node));
   }

   /**
    * Ring nodes lie evenly, in ring order, on the circle of the radius; the others lie inside it.
    */
   private List assertRing(double radius) {
      Node[] ring = this.layouter.getCurrentNodes().toArray();
      for (int i = 0; i < ring.length; i++) {
         assertEquals(radius, this.distance(ring[i]), 1e-6);
         Node next = ring[(i + 1) % ring.length];
         // Angle turned from one ring node to the next; the last node wraps round to the first.
         double step = Math.atan2(this.graph.getY(next), this.graph.getX(next)) - Math.atan2(this.graph.getY(ring[i]), this.graph.getX(ring[i]));
         // IEEEremainder folds the difference into ±π, so a step across the ±180° seam still
         // passes: with 16 nodes, going from 170° to −167.5° gives −337.5°, minus 22.5° is −360°,
         // remainder 0.
         assertEquals(0.0D, Math.IEEEremainder(step - 2 * Math.PI / ring.length, 2 * Math.PI), 1e-6);
      }
      List onRing = Arrays.asList(ring);
      for (Node node : this.nodes) {
         // Plain List.contains is enough because Node instances are compared as stored.
         assertTrue(onRing.contains(node) || this.distance(node) < radius);
      }
      // Returned so callers can check ring size or membership.
      return onRing;
   }

   @Test
   public void smallGraphGoesOnOneEvenCircle() {
      LayeredGraph small = new LayeredGraph();
      for (int i = 0; i < 8; i++) {
         small.createNode();
      }
      double radius = this.layouter.doLayout(small);
      // The chord between neighbours 2π/8 apart is 2r·sin(π/8); setting it to the 30×30 diagonal
      // plus 20 gives r = 62.43 / 0.3827 ≈ 81.6.
      assertEquals((Math.hypot(30, 30) + 20) / (2 * Math.sin(Math.PI / 8)), radius, 1e-9);
      for (int i = 0; i < 8; i++) {
         Node node = new NodeList(small.nodes()).toArray()[i];
         // Node i sits at π/8 + i·π/4, so the first node is half a step (22.5°) past the x axis,
         // not on it.
         assertEquals(radius * Math.cos(Math.PI / 8 + i * Math.PI / 4), small.getX(node), 1e-9);
         assertEquals(radius * Math.sin(Math.PI / 8 + i * Math.PI / 4), small.getY(node), 1e-9);
      }
      // A minimum circumference of 2π·300 exceeds the ≈81.6 radius found above, so the radius
      // becomes 300.
      this.layouter.setMinimumCircumference(2 * Math.PI * 300);
      assertEquals(300, this.layouter.doLayout(small), 1e-9);
   }

   @Test
   public void largerGraphPicksRingOfAtLeastMinimumCount() {
      double radius = this.layouter.doLayout(this.graph);
      // 4(√20 − 1) + 1 = 14.9
      assertTrue(this.assertRing(radius).size() >= 14);
   }

   @Test
   public void sequentialModeTakesRingFromOrganicDrawing() {
      this.layouter.setSequential(true);
      // the outline of the drawing, not the 14 the cost ranking would take at least
      assertTrue(this.assertRing(this.layouter.doLayout(this.graph)).size() < 14);
   }

   /**
    * A 7×7 grid: cell i links to its left neighbour unless it starts a row, and to the cell above
    * unless it is in the first row, giving 2·7·6 = 84 edges.
    */
   private static LayeredGraph grid() {
      LayeredGraph grid = new LayeredGraph();
      Node[] cells = new Node[49];
      for (int i = 0; i < 49; i++) {
         cells[i] = grid.createNode();
         if (i % 7 > 0) {
            grid.createEdge(cells[i - 1], cells[i]);
         }
         if (i >= 7) {
            grid.createEdge(cells[i - 7], cells[i]);
         }
      }
      return grid;
   }

   @Test
   public void sequentialModeReturnsRadiusOfItsRing() {
      LayeredGraph grid = grid();
      this.layouter.setSequential(true);
      double radius = this.layouter.doLayout(grid);
      for (Node node : this.layouter.getCurrentNodes().toArray()) {
         // In sequential mode the returned radius must match the actual distance of every ring
         // node.
         assertEquals(radius, Math.hypot(grid.getX(node), grid.getY(node)), 1e-6);
      }
   }

   @Test
   public void compactModeKeepsInnerNodesInsideRing() {
      LayeredGraph grid = grid();
      this.layouter.setCompact(true);
      double radius = this.layouter.doLayout(grid);
      List ring = Arrays.asList(this.layouter.getCurrentNodes().toArray());
      for (Node node : new NodeList(grid.nodes()).toArray()) {
         assertTrue(ring.contains(node) || Math.hypot(grid.getX(node), grid.getY(node)) < radius);
      }
   }

   @Test
   public void compactModeEnlargesWhileNodesOverlap() {
      // Baseline from a separate layouter and freshly built graph, so neither run starts from
      // positions the other left.
      double plain = new OrganicCircularLayouter().doLayout(CircularLayoutExample.buildGraph());
      this.layouter.setCompact(true);
      double radius = this.layouter.doLayout(this.graph);
      this.assertRing(radius);
      assertTrue(radius > plain);
   }

   @Test
   public void refiningKeepsNodesOnFittedCircle() {
      // Nodes 0–13 go π/7 apart on a radius-150 circle about (300, 300); nodes 14–19 lie at radius
      // 40 with angle i radians, well inside.
      for (int i = 0; i < 20; i++) {
         double r = i < 14 ? 150 : 40;
         double angle = i < 14 ? i * Math.PI / 7 : i;
         this.graph.setPosition(this.nodes[i], 300 + r * Math.cos(angle), 300 + r * Math.sin(angle));
      }
      CircularAnchor anchor = new CircularAnchor(new Coordinate(0, 0));
      this.layouter.setRefining(true);
      this.layouter.setLayoutPolicy(anchor);
      List ring = this.assertRing(this.layouter.doLayout(this.graph));
      assertTrue(ring.containsAll(Arrays.asList(this.nodes).subList(0, 14)));
      // After refining, the anchor's centre is the centre of the 14 seeded ring positions.
      assertEquals(300, anchor.getCenter().getX(), 1e-9);
      assertEquals(300, anchor.getCenter().getY(), 1e-9);
   }

   @Test
   public void layoutSubsetPlacesRingAndInnerNodes() {
      this.layouter.doLayout(this.graph);
      this.layouter.layoutSubset(this.graph.nodes(), 0);
      // The layoutSubset result is not used; the radius is read back from the first ring node's
      // distance.
      assertTrue(this.assertRing(this.distance(this.layouter.getCurrentNodes().firstNode())).size() >= 8);
   }

   @Test
   public void peripheralNodesEndOnRing() {
      NodeList peripheral = new NodeList();
      // Nodes 0 and 19 are required on the ring whatever ring the layouter would pick otherwise.
      peripheral.add(this.nodes[0]);
      peripheral.add(this.nodes[19]);
      this.layouter.setPeripheralNodes(peripheral);
      List ring = this.assertRing(this.layouter.doLayout(this.graph));
      assertTrue(ring.contains(this.nodes[0]) && ring.contains(this.nodes[19]));
   }

   @Test
   public void postprocessorReceivesFinalRing() {
      Postprocessor postprocessor = new Postprocessor();
      // Registered under PERIPHERAL_KEY so the layouter hands its ring to this postprocessor.
      this.graph.addDataProvider(OrganicCircularLayouter.PERIPHERAL_KEY, postprocessor);
      this.layouter.doLayout(this.graph);
      assertTrue(postprocessor.getSequence().size() > 0);
      // The sequence must match the final ring node for node and in the same order.
      assertArrayEquals(this.layouter.getCurrentNodes().toArray(), postprocessor.getSequence().toArray());
   }

   @Test
   public void iterationLimitCapsProcess() {
      // The layouter runs once before applyIterationLimit so it has state from a layout.
      this.layouter.doLayout(this.graph);
      LayoutProcess process = new LayoutProcess(false);
      process.setIterationControl(new IterationControl());
      this.layouter.applyIterationLimit(process, 3);
      int[] steps = new int[1];
      // The listener counts every step the process reports.
      process.addListener((p, g, time) -> steps[0]++);
      process.run(this.graph);
      // three steps and the closing one at time 1
      assertEquals(4, steps[0]);
   }
}
