/*
 * Picks the ring nodes of a drawing and the circle they make. The ring is the outline of the
 * drawing: the corners of the convex hull of the node centres, and, unless strict, also every node
 * whose box reaches a hull side. The ring is ordered by angle about the centre (the origin unless
 * setNodes gives another) and marked true in the placed-nodes map. Its measure, the circle's
 * radius, is the radius given, or in compact mode or without one the ring's mean distance from
 * the centre, and never less than the minimum radius.
 */
package app.layout.circular;

import app.base.ElementCursor;
import app.base.LayeredGraph;
import app.base.NodeList;
import app.geom.Coordinate;
import app.geom.NodeBox;
import app.graph.DataMap;
import app.graph.Node;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

class ConnectorEntry {
   private DataMap placedNodes;
   private boolean compact;
   private boolean strict;
   private double minRadius;
   private double radius;
   private Coordinate center = new Coordinate(0.0D, 0.0D);
   private NodeList nodes = new NodeList();
   private double measure;

   public void setPlacedNodes(DataMap placedNodes) {
      this.placedNodes = placedNodes;
   }

   public void setCompact(boolean compact) {
      this.compact = compact;
   }

   public void setStrict(boolean strict) {
      this.strict = strict;
   }

   public void setMinRadius(double minRadius) {
      this.minRadius = minRadius;
   }

   public void setRadius(double radius) {
      this.radius = radius;
   }

   /**
    * Sets the centre the ring is ordered and measured about.
    */
   public void setNodes(Coordinate center) {
      this.center = center;
   }

   public NodeList getNodes() {
      return this.nodes;
   }

   public double getMeasure() {
      return this.measure;
   }

   public void doLayout(LayeredGraph graph) {
      List all = new ArrayList();
      for (ElementCursor cursor = graph.nodes(); cursor.ok(); cursor.next()) {
         all.add(cursor.current());
      }
      List hull = hull(graph, all);
      this.nodes = new NodeList();
      for (Iterator it = all.iterator(); it.hasNext(); ) {
         Node node = (Node)it.next();
         if (hull.contains(node) || !this.strict && this.touchesHull(graph, node, hull)) {
            this.nodes.add(node);
         }
      }
      this.nodes.sort(CircularAnchor.byAngle(graph, this.center));
      double sum = 0.0D;
      for (ElementCursor cursor = this.nodes.cursor(); cursor.ok(); cursor.next()) {
         sum += this.center.distanceTo(graph.getCoordinate(cursor.current()));
         if (this.placedNodes != null) {
            this.placedNodes.setBool(cursor.current(), true);
         }
      }
      double mean = this.nodes.size() == 0 ? 0.0D : sum / this.nodes.size();
      this.measure = Math.max(this.compact || this.radius <= 0.0D ? mean : this.radius, this.minRadius);
   }

   /**
    * The corners of the convex hull of the node centres, counterclockwise (Andrew's monotone
    * chain); every node when there are fewer than three.
    */
   private static List hull(LayeredGraph graph, List nodes) {
      List sorted = new ArrayList(nodes);
      sorted.sort(Comparator.comparingDouble(node -> graph.getX((Node)node)).thenComparingDouble(node -> graph.getY((Node)node)));
      if (sorted.size() < 3) {
         return sorted;
      }
      List hull = new ArrayList();
      for (int pass = 0; pass < 2; pass++) {
         int start = hull.size();
         for (Iterator it = sorted.iterator(); it.hasNext(); ) {
            Node node = (Node)it.next();
            while (hull.size() >= start + 2 && cross(graph, (Node)hull.get(hull.size() - 2), (Node)hull.get(hull.size() - 1), node) <= 0.0D) {
               hull.remove(hull.size() - 1);
            }
            hull.add(node);
         }
         hull.remove(hull.size() - 1);
         Collections.reverse(sorted);
      }
      return hull;
   }

   private static double cross(LayeredGraph graph, Node o, Node a, Node b) {
      return (graph.getX(a) - graph.getX(o)) * (graph.getY(b) - graph.getY(o)) - (graph.getY(a) - graph.getY(o)) * (graph.getX(b) - graph.getX(o));
   }

   /**
    * Whether the node's box reaches a side of the hull: its centre lies no farther from the side
    * than half the larger side of its box.
    */
   private boolean touchesHull(LayeredGraph graph, Node node, List hull) {
      NodeBox box = graph.getNodeBox(node);
      double reach = Math.max(box.getWidth(), box.getHeight()) / 2.0D;
      for (int i = 0; i < hull.size(); i++) {
         Coordinate a = graph.getCoordinate((Node)hull.get(i));
         Coordinate b = graph.getCoordinate((Node)hull.get((i + 1) % hull.size()));
         double dx = b.getX() - a.getX();
         double dy = b.getY() - a.getY();
         double t = Math.max(0.0D, Math.min(1.0D, ((graph.getX(node) - a.getX()) * dx + (graph.getY(node) - a.getY()) * dy) / (dx * dx + dy * dy)));
         if (new Coordinate(a.getX() + t * dx, a.getY() + t * dy).distanceTo(graph.getCoordinate(node)) <= reach) {
            return true;
         }
      }
      return false;
   }
}
