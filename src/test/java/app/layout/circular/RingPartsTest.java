/*
 * Tests the helpers behind the circular layouter, using nodes placed by hand on one shared graph.
 * ConnectorEntry picks an outline ring and a measure, RadiusCollector with NodeRadius keeps the
 * boxes that still overlap, NodeOrderComparator orders ring nodes by angle, and LayoutObserver
 * spreads out nodes stacked on one spot.
 */
package app.layout.circular;

import static org.junit.Assert.*;

import app.base.LayeredGraph;
import app.base.NodeCollection;
import app.base.NodeList;
import app.base.NodeSetCursor;
import app.geom.Bounds;
import app.geom.ListSorter;
import app.graph.DataMap;
import app.graph.Node;
import app.layout.organic.forces.LayoutProcess;
import org.junit.Test;

public class RingPartsTest {
   private final LayeredGraph graph = new LayeredGraph();

   /**
    * Takes x, y pairs; an odd trailing value is dropped because length / 2 rounds down.
    */
   private Node[] place(double... at) {
      Node[] nodes = new Node[at.length / 2];
      for (int i = 0; i < nodes.length; i++) {
         nodes[i] = this.graph.createNode();
         this.graph.setPosition(nodes[i], at[2 * i], at[2 * i + 1]);
      }
      return nodes;
   }

   @Test
   public void connectorEntryTakesOutlineAndMeasure() {
      // four corners, a node 10 inside the lower side, one in the middle
      Node[] n = this.place(-100, -100, 100, -100, 100, 100, -100, 100, 0, -90, 0, 0);
      ConnectorEntry entry = new ConnectorEntry();
      DataMap placed = new DataMap();
      entry.setPlacedNodes(placed);
      entry.setStrict(true);
      entry.setRadius(50);
      // In strict mode the measure must not fall below the minimum radius, so 120 wins over radius
      // 50.
      entry.setMinRadius(120);
      entry.doLayout(this.graph);
      assertArrayEquals(new Node[]{n[0], n[1], n[2], n[3]}, entry.getNodes().toArray());
      assertEquals(120, entry.getMeasure(), 0);
      // The placed map marks ring nodes true and leaves inner nodes false.
      assertTrue(placed.getBool(n[0]) && !placed.getBool(n[4]));
      entry.setStrict(false);
      entry.setMinRadius(0);
      entry.doLayout(this.graph);
      // Not strict, n4 (10 inside the lower side) joins the ring between n0 and n1, and the
      // measure falls back to radius 50.
      assertArrayEquals(new Node[]{n[0], n[4], n[1], n[2], n[3]}, entry.getNodes().toArray());
      assertEquals(50, entry.getMeasure(), 0);
      entry.setCompact(true);
      entry.doLayout(this.graph);
      // Compact mode averages the ring nodes' distances from the origin: four corners at √20000 ≈
      // 141.42 and n4 at 90 give (565.69 + 90) / 5 ≈ 131.14.
      assertEquals((4 * Math.hypot(100, 100) + 90) / 5, entry.getMeasure(), 1e-9);
   }

   @Test
   public void overlapCandidatesKeepNodesStillTooClose() {
      OrganicCircularLayouter layouter = new OrganicCircularLayouter();
      // after a run no node is marked as on the ring
      layouter.doLayout(CircularLayoutExample.buildGraph());
      // 30-wide boxes grown by 20 a side: the first two meet, the third is far off
      Node[] n = this.place(0, 0, 50, 0, 200, 0);
      NodeCollection boxes = new NodeCollection();
      for (int i = 0; i < 3; i++) {
         // Each box is 70 wide and centred on its node; centres 0 and 50 overlap by 20, and 200 is
         // clear of both.
         boxes.add(new NodeRadius(n[i], new Bounds(this.graph.getX(n[i]) - 35, -35, 70, 70)));
      }
      RadiusCollector collector = new RadiusCollector(layouter);
      // The boxes are sorted with the collector before it collects them.
      ListSorter.sort(boxes, collector);
      // Only n0 and n1 come back, in that order, then the cursor ends.
      NodeSetCursor met = collector.collect().cursor();
      NodeRadius first = (NodeRadius)met.current();
      met.next();
      assertSame(n[1], ((NodeRadius)met.current()).node);
      met.next();
      assertFalse(met.ok());
      assertTrue(first.accepts(40));
      // box gap 40 is not closer than 40
      this.graph.setPosition(n[1], 70, 0);
      assertFalse(first.accepts(40));
   }

   @Test
   public void ringOrderStartsAtCurrentFirstNode() {
      double[] at = {0, -10, 10, 0, -10, 0, 0, 10};
      Node[] n = this.place(at);
      OrganicCircularLayouter layouter = new OrganicCircularLayouter();
      // The layout moves the nodes and fixes which node is first; the loop below puts each node
      // back where it started.
      layouter.doLayout(this.graph);
      NodeList ring = new NodeList();
      for (int i = 0; i < 4; i++) {
         this.graph.setPosition(n[i], at[2 * i], at[2 * i + 1]);
         ring.add(n[i]);
      }
      // the layouter's first ring node, n0, now stands at -90°, so the order starts there
      ring.sort(new NodeOrderComparator(layouter, this.graph));
      // Angles are −90°, 0°, 90° and 180° for n0, n1, n3 and n2, so the order climbs in angle from
      // n0.
      assertArrayEquals(new Node[]{n[0], n[1], n[3], n[2]}, ring.toArray());
   }

   @Test
   public void stackedFreeNodesAreSpreadOffTheirSpot() {
      // Four nodes stacked at (5, 5); n3 is marked fixed.
      Node[] n = this.place(5, 5, 5, 5, 5, 5, 5, 5);
      LayoutProcess process = new LayoutProcess(false);
      DataMap fixed = new DataMap();
      fixed.setBool(n[3], true);
      process.setFixedNodes(fixed);
      new LayoutObserver().step(process, this.graph, 0);
      assertEquals(5, this.graph.getX(n[0]), 0);
      // The first stacked node keeps its spot; the next free ones end 1 and √2 away, and fixed n3
      // stays put.
      assertEquals(1, Math.hypot(this.graph.getX(n[1]) - 5, this.graph.getY(n[1]) - 5), 1e-9);
      assertEquals(Math.sqrt(2), Math.hypot(this.graph.getX(n[2]) - 5, this.graph.getY(n[2]) - 5), 1e-9);
      assertEquals(5, this.graph.getX(n[3]), 0);
   }
}
