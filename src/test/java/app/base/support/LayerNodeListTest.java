/*
 * Checks that LayerNodeList keeps each node's NodeInfo in ctx.nodeInfos pointing at its layer and
 * position through add, remove and setNodes, and that commit reports the layer's current index to
 * the context. list() walks the cursor cells by next() until it reaches null.
 */
package app.base.support;

import static org.junit.Assert.*;

import app.base.LayeredGraph;
import app.graph.Edge;
import app.graph.Node;
import app.graph.NodeCursor;
import app.graph.NodeList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class LayerNodeListTest {
   final LayeredGraph g = new LayeredGraph();
   final Node a = g.createNode(), b = g.createNode(), c = g.createNode();
   final LayerContext ctx = new LayerContext();

   NodeInfo info(Node n) {
      return (NodeInfo) ctx.nodeInfos.get(n);
   }

   static List list(NodeCursor cell) {
      List l = new ArrayList();
      for (; cell != null; cell = cell.next()) l.add(cell.current());
      return l;
   }

   @Test
   public void nodeInfosFollowAddSetAndRemove() {
      // Every node gets its NodeInfo first; addNode then fills in the layer and the index.
      for (Node n : new Node[] {a, b, c}) ctx.nodeInfos.set(n, new NodeInfo());
      LayerNodeList layer = ctx.insertLayer((byte) 0, 0);
      layer.addNode(a);
      layer.addNode(b);
      layer.addNode(c);
      assertSame(layer, info(c).layer);
      assertEquals(2, info(c).index);
      layer.removeNode(b);
      assertEquals(Arrays.asList(a, c), list(layer.getNodes().cursor()));
      // Removing b moves c down from index 2 to 1.
      assertEquals(1, info(c).index);
      NodeList swapped = new NodeList();
      swapped.add(c);
      swapped.add(a);
      layer.setNodes(swapped);
      assertEquals(Arrays.asList(c, a), list(layer.getNodes().cursor()));
      assertEquals(0, info(c).index);
      assertEquals(1, info(a).index);
      // An empty list is refused with IllegalArgumentException, and the two old nodes stay.
      try { layer.setNodes(new NodeList()); fail(); } catch (IllegalArgumentException expected) { }
      assertEquals(2, layer.getNodes().size());
      Edge e = g.createEdge(a, c);
      layer.addEdge(e);
      assertEquals(Arrays.asList(e), list(layer.getEdges().cursor()));
   }

   @Test
   public void commitRefreshesADirtyContextAndRefusesANegativeIndex() {
      LayerNodeList layer = ctx.insertLayer((byte) 0, 0);
      ctx.insertLayer((byte) 1, 0);
      // A second layer inserted with 0 as its second argument moves the first layer to index 1.
      assertEquals(1, layer.getIndex());
      assertFalse(ctx.dirty);
      ctx.insertLayer((byte) 1, 0);
      // After a third such insert, commit records 2, the index after both shifts.
      layer.commit();
      assertEquals(Arrays.asList(2), ctx.committed);
      // A layer made with index -1 throws on commit.
      try { new LayerNodeList(ctx, (byte) 0, -1).commit(); fail(); } catch (IllegalStateException expected) { }
   }
}
