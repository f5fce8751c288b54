/*
 * The superclass of the circular layouters: it lays nodes evenly on one circle about the origin
 * and holds the settings its subclasses read. doLayout is the public entry: it takes a graph and
 * lays out all its nodes through layoutGraph, with the radius the minimum circumference needs as
 * the smallest radius.
 */
package app.layout.circular;

import app.algo.LayoutPolicy;
import app.base.ElementCursor;
import app.base.LayeredGraph;
import app.geom.NodeBox;

public abstract class AbstractCircularLayouter {
   /**
    * Stays 0; the branches that run only when it is nonzero are left as they are.
    */
   static int ABORT_FLAG = 0;
   private LayeredGraph graph;
   /**
    * Angle, in radians, at which the first node goes.
    */
   private double angle;
   private double minimumCircumference = 400.0D;
   private double minimumDistance = 40.0D;
   private double nodeGap = 20.0D;
   private double targetRadius = 200.0D;
   private boolean compact;
   private boolean refining;
   private LayoutPolicy layoutPolicy;

   /**
    * Lays out the graph and returns the radius of its ring.
    */
   public double doLayout(LayeredGraph graph) {
      this.graph = graph;
      return this.layoutGraph(graph.nodes(), this.minimumCircumference / (Math.PI * 2.0D));
   }

   public LayeredGraph getGraph() {
      return this.graph;
   }

   public void setAngle(double angle) {
      this.angle = angle;
   }

   /**
    * Places the nodes in their order evenly on a circle about the origin, the first at the angle,
    * and returns its radius: the one at which neighbours lie the largest node diagonal plus the
    * node gap apart, or minRadius when that is larger.
    */
   double layoutGraph(ElementCursor nodes, double minRadius) {
      double radius = Math.max(this.fitRadius(nodes), minRadius);
      this.place(nodes, radius);
      return radius;
   }

   /**
    * Places the nodes evenly on the circle through the farthest of them, and at least radius; when
    * that circle has radius 0, on the fitting circle as layoutGraph does.
    */
   void layoutSubset(ElementCursor nodes, double radius) {
      for (nodes.toFirst(); nodes.ok(); nodes.next()) {
         radius = Math.max(radius, Math.hypot(this.graph.getX(nodes.current()), this.graph.getY(nodes.current())));
      }
      this.place(nodes, radius == 0.0D ? this.fitRadius(nodes) : radius);
   }

   private double fitRadius(ElementCursor nodes) {
      double extent = 0.0D;
      for (nodes.toFirst(); nodes.ok(); nodes.next()) {
         NodeBox box = this.graph.getNodeBox(nodes.current());
         extent = Math.max(extent, Math.hypot(box.getWidth(), box.getHeight()));
      }
      int count = nodes.size();
      return count < 2 ? 0.0D : (extent + this.nodeGap) / (2.0D * Math.sin(Math.PI / count));
   }

   private void place(ElementCursor nodes, double radius) {
      int i = 0;
      for (nodes.toFirst(); nodes.ok(); nodes.next(), i++) {
         double at = this.angle + Math.PI * 2.0D * i / nodes.size();
         this.graph.setPosition(nodes.current(), radius * Math.cos(at), radius * Math.sin(at));
      }
   }

   public double getMinimumCircumference() {
      return this.minimumCircumference;
   }

   public void setMinimumCircumference(double minimumCircumference) {
      this.minimumCircumference = minimumCircumference;
   }

   /**
    * The distance the force stages keep between nodes.
    */
   public double getMinimumDistance() {
      return this.minimumDistance;
   }

   /**
    * The free space between neighbours on the ring.
    */
   public double getNodeGap() {
      return this.nodeGap;
   }

   public double getTargetRadius() {
      return this.targetRadius;
   }

   public boolean isCompact() {
      return this.compact;
   }

   public void setCompact(boolean compact) {
      this.compact = compact;
   }

   /**
    * Whether a layout starts from the graph's current drawing.
    */
   public boolean isRefining() {
      return this.refining;
   }

   public void setRefining(boolean refining) {
      this.refining = refining;
   }

   public LayoutPolicy getLayoutPolicy() {
      return this.layoutPolicy;
   }

   public void setLayoutPolicy(LayoutPolicy layoutPolicy) {
      this.layoutPolicy = layoutPolicy;
   }
}
