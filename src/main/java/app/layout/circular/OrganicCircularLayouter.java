/*
 * Arranges a graph's nodes on one ring and places the rest inside it with force-directed runs.
 * Graphs of at most 8 nodes go straight to the superclass single-circle layout. Larger graphs go
 * through these steps: pick the ring nodes (assignSlots, refineLayout, or an initial organic
 * layout followed by ConnectorEntry), then run a radial force stage, then pick the ring again by
 * distance from the origin, then run a ring stage. That last stage fixes ring positions through
 * the superclass and scales or spreads the inner nodes. The steps share the placedNodes map (true
 * marks a ring node), currentNodes (the ring in circle order) and originalNodes (the input order).
 * placedNodes exists only between its creation and disposal in layoutGraph or layoutSubset, and
 * the static accessors hand these fields to helper classes.
 */
package app.layout.circular;

import app.algo.GraphFlags;
import app.algo.GraphPredicate;
import app.algo.LayoutPolicy;
import app.algo.NodeSetFinder;
import app.graph.DataMap;
import app.base.DataProvider;
import app.base.EdgeList;
import app.base.ElementCursor;
import app.base.GraphSummary;
import app.base.ListCell;
import app.graph.Node;
import app.base.NodeCollection;
import app.base.NodeCursor;
import app.base.NodeList;
import app.base.NodeSetCursor;
import app.base.Postprocessor;
import app.geom.Bounds;
import app.geom.Coordinate;
import app.geom.ListSorter;
import app.geom.NodeBox;
import app.layout.BoundsCalculator;
import app.base.LayeredGraph;
import app.layout.organic.ForceDirectedLayouter;
import app.layout.organic.RandomizedLayouter;
import app.layout.organic.forces.Animator;
import app.layout.organic.forces.ForceWeights;
import app.layout.organic.forces.IterationControl;
import app.layout.organic.forces.LayoutProcess;
import app.layout.organic.forces.RadialDistance;
import app.layout.organic.forces.ScalableMorph;
import app.layout.transform.GraphScaler;
import app.util.CollectionUtils;
import app.util.NodeRelocator;
import app.util.SeededRandom;

import java.awt.geom.Rectangle2D;
import java.util.Iterator;

/**
 * Keeps per-run state in fields, so one instance must not lay out two graphs at the same time.
 */
class OrganicCircularLayouter extends AbstractCircularLayouter {
   /**
    * Key for the graph data provider that notifyPostprocessor looks up; only a provider that is a
    * Postprocessor receives the final ring.
    */
   static final Object PERIPHERAL_KEY = "y.layout.circular.OrganicCyclicLayouter.PERIPHERAL_SEQUENCE_DPKEY";
   /**
    * Upper bound on enlargement passes in the compact overlap loop of runRingLayout.
    */
   private static final int MAX_PASSES = 5;
   /**
    * Node count taken at the start of a run; insertBridgingNodes stops inserting once the ring
    * holds this many nodes.
    */
   private int nodeCount;
   /**
    * Largest ring radius allowed in compact mode, set by layoutGraph as max(minimum circumference
    * / 2π, minRadius); e.g. circumference 628.3 and minRadius 50 give 100.
    */
   private double maxRadius;
   /**
    * Nodes always put on the ring; layoutGraph replaces null with an empty list.
    */
   private NodeList peripheralNodes;
   /**
    * Node order the run started from; assignSlots uses each node's index in it to measure circular
    * gaps, and ring lists are built in this order.
    */
   private NodeList originalNodes;
   private boolean sequential = false;
   /**
    * Ring nodes in the order they are handed to the superclass; each selection step replaces the
    * whole list.
    */
   private NodeList currentNodes = new NodeList();
   /**
    * Boolean node map, true for nodes on the ring; marks are only ever set during a run, never
    * cleared.
    */
   private DataMap placedNodes;
   /**
    * Radial constraint the current force stage animates; replaced in each stage and read by
    * helpers through radialStrategyOf.
    */
   private RadialDistance radialStrategy;
   /**
    * Each node's depth below the ring, filled by CompactRadiusPlacer; the map exists only while
    * runRadialLayout's process runs and is disposed right after.
    */
   private DataMap ringDepths;

   public boolean isSequential() {
      return this.sequential;
   }

   public void setSequential(boolean sequential) {
      this.sequential = sequential;
   }

   public NodeList getCurrentNodes() {
      return this.currentNodes;
   }

   public void setPeripheralNodes(NodeList peripheralNodes) {
      this.peripheralNodes = peripheralNodes;
   }

   /**
    * Works only when the process holds an IterationControl, as layoutGraph and layoutSubset
    * install.
    */
   public void applyIterationLimit(LayoutProcess process, long iterations) {
      process.getIterationControl().setMaxIterations(iterations);
   }

   /**
    * Returns the ring radius from the last superclass call or ring stage; small graphs skip all
    * force stages.
    */
   double layoutGraph(ElementCursor nodes, double minRadius) {
      this.maxRadius = Math.max(this.getMinimumCircumference() / (Math.PI * 2.0D), minRadius);
      if (this.peripheralNodes == null) {
         this.peripheralNodes = new NodeList();
      }

      GraphSummary graph = this.getGraph();
      // Minimum ring size: the peripheral count, or floor(4(√n − 1) + 1), whichever is larger;
      // e.g. 25 nodes give 17 and 100 nodes give 37.
      int minPlaced = Math.max(this.peripheralNodes.size(), (int)(4.0D * (Math.sqrt(graph.nodeCount()) - 1.0D) + 1.0D));
      this.nodeCount = graph.nodeCount();
      this.originalNodes = new NodeList(nodes);
      // For n ≥ 9 the formula term never exceeds n, because 4√n − 3 ≤ n there, so above 8 nodes
      // only a peripheral list longer than n can take this branch.
      if (graph.nodeCount() <= 8 || graph.nodeCount() <= minPlaced - 1) {
         // small graphs are placed on a single circle
         this.setAngle(Math.PI / graph.nodeCount());
         this.currentNodes = this.originalNodes;
         return super.layoutGraph(this.originalNodes.cursor(), minRadius);
      } else {
         this.placedNodes = graph.createNodeMap();
         LayoutProcess process = new LayoutProcess(false);
         ForceWeights weights = new ForceWeights();
         process.setForceWeights(weights);
         process.setEnabled(true);
         // Budget grows with the number of nodes off the ring: 1000·(n − ring size)^0.75, at least
         // 500; with an empty ring and 16 nodes, 16^0.75 = 8 gives 8000.
         long iterations = Math.max((long)(1000.0D * Math.pow(graph.nodeCount() - this.currentNodes.size(), 0.75D)), 500L);
         IterationControl control = new IterationControl();
         control.setMaxIterations(iterations);
         control.setTolerance(0.05D);
         control.setDamping(0.03D);
         process.setIterationControl(control);
         // Both listeners observe every stage of this process, because the same process object is
         // reused by the radial and ring stages.
         process.addListener(new LayoutObserver());
         process.addListener(new ProgressHook(this));
         double radius;
         // In sequential mode the ring comes from an organic layout; the radial stage runs in that
         // mode only when ABORT_FLAG is nonzero.
         if (this.sequential) {
            radius = this.runInitialLayout(process, weights);
            if (AbstractCircularLayouter.ABORT_FLAG != 0) {
               radius = this.runRadialLayout(process, minRadius, minPlaced, weights);
            }
         } else {
            radius = this.runRadialLayout(process, minRadius, minPlaced, weights);
         }

         // The ring stage always runs last, with the minimum distance as its node spacing.
         double result = this.runRingLayout(process, radius, weights, this.getMinimumDistance());
         // The postprocessor sees the final currentNodes before the placedNodes map is disposed.
         this.notifyPostprocessor();
         graph.disposeNodeMap(this.placedNodes);
         return result;
      }
   }

   /**
    * Builds the ring from a fresh organic drawing (or the existing one when refining), centres it
    * on the origin and lets ConnectorEntry pick the ring nodes; returns ConnectorEntry's measure
    * as the radius.
    */
   private double runInitialLayout(LayoutProcess process, ForceWeights weights) {
      int flag = AbstractCircularLayouter.ABORT_FLAG;
      LayeredGraph graph = this.getGraph();
      prepare: {
         if (!this.isRefining()) {
            this.currentNodes = new NodeList();
            EdgeList temporaryEdges = new EdgeList();
            // Edges returned here are in the graph while the organic layout runs and are removed
            // afterwards, so they shape positions but do not stay in the graph.
            if (!GraphPredicate.isTrivial(graph)) {
               temporaryEdges = NodeSetFinder.findEdges(graph);
            }

            ForceDirectedLayouter organic = new ForceDirectedLayouter();
            // Setting min and max distance equal asks the organic run for one uniform edge length,
            // the minimum distance.
            organic.setSpringStrength(0.3D);
            organic.setRandomized(true);
            organic.setDeterministic(true);
            organic.setRepulsion(0.5D);
            organic.setMinDistance(this.getMinimumDistance());
            organic.setMaxDistance(this.getMinimumDistance());
            organic.prepare();
            organic.doLayout(graph);
            if (temporaryEdges.size() > 0) {
               for(NodeCursor edges = temporaryEdges.cursor(); edges.ok(); edges.next()) {
                  graph.removeEdge(edges.current());
                  if (flag != 0) {
                     break prepare;
                  }
               }
            }

            // Scales so the node farthest from the origin lands on the target radius; e.g. target
            // 200 and farthest node 400 give scale 0.5.
            if (!this.isCompact()) {
               double distance = this.maxNodeDistance();
               GraphScaler scaler = new GraphScaler();
               scaler.setScale(this.getTargetRadius() / distance);
               scaler.scale(graph);
            }
         }
      }

      // ConnectorEntry writes its choice into the shared placedNodes map.
      ConnectorEntry entry = new ConnectorEntry();
      entry.setPlacedNodes(this.placedNodes);
      entry.setCompact(this.isCompact());
      // Bounds are taken after scaling and before the translation below, so the centre moves to
      // the origin.
      Rectangle2D bounds = BoundsCalculator.calculate(graph, graph.nodes());
      Coordinate center = new Coordinate(bounds.getCenterX(), bounds.getCenterY());
      double centerX = center.getX();
      double centerY = center.getY();
      ElementCursor nodes = graph.nodes();
      // Translates every node by minus the centre; without refining the loop exits with the node
      // gap as minimum radius, otherwise it falls through to the half-diagonal case.
      while (true) {
         shift: {
            if (nodes.ok()) {
               // move the drawing so that its center lies at the origin
               graph.moveNode(nodes.current(), -centerX, -centerY);
               nodes.next();
               if (flag != 0) {
                  break shift;
               }

               continue;
            }

            if (!this.isRefining()) {
               entry.setMinRadius(this.getNodeGap());
               entry.setStrict(false);
               if (flag == 0) {
                  break;
               }
            }
         }

         // when refining, the half diagonal of the drawing is the minimum radius
         double halfHeight = bounds.getHeight() / 2.0D;
         double halfWidth = bounds.getWidth() / 2.0D;
         // Half diagonal of the bounds; e.g. a 300 × 400 drawing gives 250.
         entry.setMinRadius(Math.sqrt(halfHeight * halfHeight + halfWidth * halfWidth));
         entry.setStrict(false);
         break;
      }

      // Only non-compact mode pins ConnectorEntry to the target radius; compact mode leaves the
      // radius to it.
      if (!this.isCompact()) {
         entry.setRadius(this.getTargetRadius());
      }

      // Entry's chosen nodes become the ring in its order, and its measure is the returned radius.
      entry.doLayout(graph);
      this.currentNodes = entry.getNodes();
      return entry.getMeasure();
   }

   /**
    * Picks the ring, places it through the superclass, drops the other nodes to the origin and
    * runs the force process with an animated radial constraint and a RadiusAdjuster stage. It then
    * picks the ring again by distance and lays it out once more.
    */
   private double runRadialLayout(LayoutProcess process, double minRadius, int minPlaced, ForceWeights weights) {
      LayeredGraph graph = this.getGraph();
      this.ringDepths = graph.createNodeMap();
      LayoutPolicy policy = this.getLayoutPolicy();
      double radius;
      // Refining with a CircularAnchor keeps the existing drawing: refineLayout picks the ring,
      // and the start angle points from the anchor centre to the first ring node.
      if (this.isRefining() && policy instanceof CircularAnchor) {
         this.refineLayout();
         Node first = this.currentNodes.firstNode();
         double anchorX = ((CircularAnchor)policy).getCenter().getX();
         double anchorY = ((CircularAnchor)policy).getCenter().getY();
         this.setAngle(Math.atan2(graph.getY(first) - anchorY, graph.getX(first) - anchorX));
         radius = super.layoutGraph(this.currentNodes.cursor(), minRadius);
         if (AbstractCircularLayouter.ABORT_FLAG != 0) {
            this.assignSlots(minPlaced, graph.nodeCount());
            this.setAngle(Math.PI / this.currentNodes.cursor().size());
            radius = super.layoutGraph(this.currentNodes.cursor(), minRadius);
         }
      } else {
         // Otherwise the ring comes from the cost ranking in assignSlots, evenly spaced from
         // π/(ring size).
         this.assignSlots(minPlaced, graph.nodeCount());
         this.setAngle(Math.PI / this.currentNodes.cursor().size());
         radius = super.layoutGraph(this.currentNodes.cursor(), minRadius);
      }

      // Non-ring nodes start the force run at the origin, inside the ring.
      this.resetUnfixedPositions();
      // Spacing is 20% of the radius, e.g. 20 for radius 100; the animator ramps RADIAL_DISTANCE
      // from 0 to 1 over duration 1 with ease-in-out.
      this.radialStrategy = new CompactRadiusPlacer(this);
      this.radialStrategy.setRadius(radius);
      this.radialStrategy.setSpacing(0.2D * radius);
      Animator radialAnimator = new Animator(this.radialStrategy, Animator.RADIAL_DISTANCE, 0.0D, 1.0D);
      radialAnimator.setDuration(1.0D);
      radialAnimator.setMode(Animator.EASE_IN_OUT);
      process.addListener(radialAnimator);
      // The adjuster works within ±20% of the base radius and is removed after the run, so the
      // ring stage does not keep it.
      RadiusAdjuster adjuster = new RadiusAdjuster(this);
      process.addStage(adjuster);
      adjuster.setBaseRadius(radius);
      adjuster.setRadiusRange(0.2D * radius);
      process.setMaxDistance(this.getMinimumDistance());
      process.setMinDistance(this.getMinimumDistance());
      // Doubling the edge weight pulls inner nodes more strongly toward their neighbours in this
      // stage only; runRingLayout does not reset it.
      weights.setEdgeWeight(2.0D);
      process.run(graph);
      process.removeStage(adjuster);
      process.removeListener(radialAnimator);
      graph.disposeNodeMap(this.ringDepths);
      double maxDistance = this.maxNodeDistance();
      // Ring becomes every node within the tolerance of the farthest one, plus nodes already
      // marked; e.g. farthest 150, gap 20 and minimum distance 15 give tolerance 15, so nodes at
      // 135 or more join.
      this.assignSlotsRadius(maxDistance, Math.max(this.getNodeGap() / 2.0D, this.getMinimumDistance()));
      this.insertBridgingNodes();
      Node start = this.currentNodes.firstNode();
      // Start angle is the first ring node's current angle about the origin, so the ring keeps its
      // rotation.
      this.setAngle(Math.atan2(graph.getY(start), graph.getX(start)));
      // The farthest distance is the minimum radius for the final ring placement.
      return super.layoutGraph(this.currentNodes.cursor(), maxDistance);
   }

   /**
    * Runs the last force stage with the ring fixed, then places the ring through the superclass
    * and scales the inner nodes; in compact mode it also enlarges the drawing while nodes overlap.
    * Returns the ring radius.
    */
   private double runRingLayout(LayoutProcess process, double radius, ForceWeights weights, double distance) {
      int flag = AbstractCircularLayouter.ABORT_FLAG;
      if (this.isCompact() && this.isRefining()) {
         radius = Math.max(radius, this.getMinimumCircumference() / (Math.PI * 2.0D));
      }

      LayeredGraph graph = this.getGraph();
      // Compact mode clamps to maxRadius by scaling the whole graph; e.g. radius 300 and max 200
      // give factor 0.667.
      if (this.isCompact() && radius > this.maxRadius) {
         double factor = this.maxRadius / radius;
         GraphScaler scaler = new GraphScaler();
         scaler.setScale(factor);
         scaler.setRelative(false);
         scaler.scale(graph);
         radius = this.maxRadius;
      }

      weights.setPeripheralWeight(3.0D);
      process.setMinDistance(distance);
      process.setMaxDistance(distance);
      // Animates SCALE from 0 to max(distance, node gap) over duration 0.25, ease-out, starting
      // from a morph whose scale is the spacing distance.
      Animator scaleAnimator = new Animator(new ScalableMorph(), Animator.SCALE, 0.0D, Math.max(distance, this.getNodeGap()));
      ((ScalableMorph)scaleAnimator.getTarget()).setScale(distance);
      scaleAnimator.setDuration(0.25D);
      scaleAnimator.setMode(Animator.EASE_OUT);
      process.addListener(scaleAnimator);
      this.radialStrategy = new RadialDistance();
      // The constraint keeps inner nodes half a gap inside the ring; e.g. radius 200, distance 30
      // and gap 20 give halfGap 15, radius 185 and spacing 15.
      double halfGap = Math.max(distance / 2.0D, this.getNodeGap() / 2.0D);
      this.radialStrategy.setRadius(radius - halfGap);
      this.radialStrategy.setSpacing(halfGap);
      Animator radialAnimator = new Animator(this.radialStrategy, Animator.RADIAL_DISTANCE, 0.0D, 1.0D);
      process.addListener(radialAnimator);
      radialAnimator.setDuration(1.0D);
      long iterations;
      // Compact, non-sequential runs keep the budget layoutGraph set unless ABORT_FLAG is nonzero;
      // other runs recompute it from the nodes off the ring, e.g. 40 nodes with 24 on the ring
      // give 16^0.75 × 1000 = 8000.
      if (this.isCompact() && !this.sequential) {
         iterations = process.getSettings().maxIterations();
         if (flag != 0) {
            iterations = (long)(1000.0D * Math.pow(graph.nodeCount() - this.currentNodes.size(), 0.75D));
         }
      } else {
         iterations = (long)(1000.0D * Math.pow(graph.nodeCount() - this.currentNodes.size(), 0.75D));
      }

      // At least 200 iterations, even when nearly every node is on the ring.
      this.applyIterationLimit(process, Math.max(200L, iterations));
      process.run(graph);
      // Compact mode spreads nodes with RandomizedLayouter, using a constant seed 42 and the
      // spacing distance.
      if (this.isCompact()) {
         SeededRandom random = new SeededRandom(42L);
         new RandomizedLayouter(random, distance).doLayout(graph);
      }

      // Keeps the radius the stage started with, for the inner-node scale below.
      double targetRadius = radius;
      double layoutRadius = this.maxNodeDistance();
      // Re-selects the ring after the force run, with a tighter tolerance of half the node gap.
      this.assignSlotsRadius(layoutRadius, this.getNodeGap() / 2.0D);
      Node first = this.currentNodes.firstNode();
      double angle = Math.atan2(graph.getY(first), graph.getX(first));
      // Compact mode takes the superclass's returned radius; otherwise the ring is placed by
      // layoutSubset and layoutRadius stays the measured farthest distance.
      if (this.isCompact()) {
         this.setAngle(angle);
         layoutRadius = super.layoutGraph(this.currentNodes.cursor(), layoutRadius);
         if (flag != 0) {
            this.setAngle(angle);
            super.layoutSubset(this.currentNodes.cursor(), 0.0D);
         }
      } else {
         this.setAngle(angle);
         super.layoutSubset(this.currentNodes.cursor(), 0.0D);
      }

      // Largest width or height of any ring node, used as a margin between ring and inner nodes.
      double maxExtent = 0.0D;
      ElementCursor ringNodes = this.currentNodes.cursor();
      while (ringNodes.ok()) {
         NodeBox box = graph.getNodeBox(ringNodes.current());
         maxExtent = Math.max(maxExtent, box.getHeight());
         maxExtent = Math.max(maxExtent, box.getWidth());
         if (flag != 0) {
            break;
         }

         ringNodes.next();
      }

      // Inner nodes only ever move outward; e.g. layoutRadius 260, maxExtent 30 and target 200
      // give 1.15, while any value of 1 or less leaves them in place.
      double scale = (layoutRadius - maxExtent) / targetRadius;
      if (scale > 1.0D) {
         this.scaleUnfixed(scale);
      }

      // Each pass multiplies all coordinates by next/current radius, in steps of max(maxExtent/5,
      // 5); e.g. 200 → 206 is factor 1.03.
      if (this.isCompact()) {
         // enlarge the drawing step by step while nodes still overlap
         NodeCollection overlaps = this.collectOverlaps(graph.nodes(), distance);
         this.pruneCandidates(overlaps, distance);
         double currentRadius = layoutRadius;
         double step = Math.max(maxExtent / 5.0D, 5.0D);
         int passes = 0;
         do {
            // The post-increment compares the old count, so at most MAX_PASSES scalings happen; an
            // empty overlap set returns at once.
            if (overlaps.isEmpty() || passes++ >= MAX_PASSES) {
               return currentRadius;
            }

            double nextRadius = currentRadius + step;
            this.scaleCoordinates(nextRadius / currentRadius);
            this.pruneCandidates(overlaps, distance);
            currentRadius = nextRadius;
         } while(flag == 0);
      }

      return layoutRadius;
   }

   /**
    * Scales every node, ring included, about the origin.
    */
   private void scaleCoordinates(double factor) {
      int flag = AbstractCircularLayouter.ABORT_FLAG;
      LayeredGraph graph = this.getGraph();
      ElementCursor nodes = graph.nodes();

      while(nodes.ok()) {
         Node node = nodes.current();
         graph.setPosition(node, graph.getX(node) * factor, graph.getY(node) * factor);
         nodes.next();
         if (flag != 0) {
            break;
         }
      }

   }

   /**
    * Grows a box by margin on each side; e.g. (0, 0, 10, 20) with margin 5 becomes (−5, −5, 20,
    * 30).
    */
   private static Bounds inflateBounds(Bounds bounds, double margin) {
      return new Bounds(bounds.getX() - margin, bounds.getY() - margin, bounds.getWidth() + 2.0D * margin, bounds.getHeight() + 2.0D * margin);
   }

   /**
    * Removes each candidate whose accepts(distance) is false, so the set keeps only nodes that
    * still need room.
    */
   private void pruneCandidates(NodeCollection candidates, double distance) {
      int flag = AbstractCircularLayouter.ABORT_FLAG;
      NodeSetCursor cursor = candidates.cursor();

      while(cursor.ok()) {
         if (!((Candidate)cursor.current()).accepts(distance)) {
            candidates.remove(cursor);
         }

         cursor.next();
         if (flag != 0) {
            break;
         }
      }

   }

   /**
    * Inflating every box by half the distance makes two boxes intersect exactly when their nodes
    * are closer than the distance; the collector's result is the candidate set.
    */
   private NodeCollection collectOverlaps(ElementCursor nodes, double distance) {
      int flag = AbstractCircularLayouter.ABORT_FLAG;
      NodeCollection boxes = new NodeCollection();
      double margin = distance * 0.5D;

      while(nodes.ok()) {
         Node node = nodes.current();
         boxes.add(new NodeRadius(node, inflateBounds(this.getGraph().getNodeBox(node), margin)));
         nodes.next();
         if (flag != 0) {
            break;
         }
      }

      RadiusCollector collector = new RadiusCollector(this);
      ListSorter.sort(boxes, collector);
      return collector.collect();
   }

   /**
    * Ranks nodes by how far their neighbours lie in the original order and marks the best-placed
    * ones as the ring, which is then kept in original order.
    */
   private void assignSlots(int minPlaced, int totalCount) {
      int flag = AbstractCircularLayouter.ABORT_FLAG;
      LayeredGraph graph = this.getGraph();
      DataMap costs = graph.createNodeMap();
      int size = graph.nodeCount();
      // Peripheral nodes are marked first, so they get cost −1 and always join the ring.
      if (this.peripheralNodes != null) {
         Iterator iterator = this.peripheralNodes.iterator();

         while(iterator.hasNext()) {
            Node node = (Node)iterator.next();
            if (flag != 0) {
               break;
            }

            this.placedNodes.setBool(node, true);
         }
      }

      // Index of each node in originalNodes; the cost below measures gaps in this order.
      Node[] nodes = this.originalNodes.toArray();
      DataMap positions = graph.createNodeMap();
      int position = 0;

      for(ElementCursor cursor = this.originalNodes.cursor(); cursor.ok(); cursor.next()) {
         positions.setInt(cursor.current(), position);
         position++;
         if (flag != 0) {
            break;
         }
      }

      // In tree-like graphs leaves cost 0, so they always pass the cost ≤ 0 test.
      boolean treeLike = GraphFlags.isTreeLike(graph);

      for(int i = 0; i < nodes.length; i++) {
         Node node = nodes[i];
         if (this.placedNodes.getBool(node)) {
            costs.setInt(node, -1);
         } else if (treeLike && node.degree() == 1) {
            costs.setInt(node, 0);
         } else {
            // sum of the circular gaps to all neighbors in the original order
            int cost = 0;

            for(NodeCursor edges = node.edges(); edges.ok(); edges.next()) {
               int other = positions.getInt(edges.current().opposite(node));
               int gap;
               if (i > other) {
                  // Circular gap minus one; e.g. size 10, positions 1 and 8 give min(7, 3) − 1 =
                  // 2, and neighbours next to each other add 0.
                  gap = Math.min(i - other, other + size - i) - 1;
                  if (flag != 0) {
                     gap = Math.min(other - i, size + i - other) - 1;
                  }
               } else {
                  gap = Math.min(other - i, size + i - other) - 1;
               }

               cost += gap;
               if (flag != 0) {
                  break;
               }
            }

            costs.setInt(node, cost);
         }
      }

      // The array is reordered with a comparator built from the costs, so the loop below meets
      // nodes in cost order.
      CollectionUtils.sort(nodes, CollectionUtils.comparatorOf(costs));
      int placed = 0;

      for(int i = 0; i < totalCount; i++) {
         Node node = nodes[i];
         // Takes the first minPlaced nodes plus every later node with cost ≤ 0; callers pass the
         // graph's node count as totalCount.
         if (placed < minPlaced || costs.getInt(node) <= 0) {
            this.placedNodes.setBool(node, true);
            placed++;
         }

         if (flag != 0) {
            break;
         }
      }

      // The ring keeps the original order, not cost order, so neighbours stay close along it.
      NodeList selected = new NodeList();

      for(ElementCursor cursor = this.originalNodes.cursor(); cursor.ok(); cursor.next()) {
         Node node = cursor.current();
         if (this.placedNodes.getBool(node)) {
            selected.add(node);
         }

         if (flag != 0) {
            break;
         }
      }

      this.currentNodes = selected;
      // insertBridgingNodes then adds unplaced nodes that bridge two ring neighbours.
      if (this.currentNodes.size() <= totalCount) {
         this.insertBridgingNodes();
      }

      graph.disposeNodeMap(costs);
      graph.disposeNodeMap(positions);
   }

   /**
    * Returns at once when the ring already holds every node; otherwise it repeats full passes over
    * the unplaced nodes.
    */
   private void insertBridgingNodes() {
      int flag = AbstractCircularLayouter.ABORT_FLAG;
      if (this.currentNodes.size() >= this.nodeCount) {
         return;
      }

      NodeList unplaced = new NodeList();

      for(ElementCursor nodes = this.getGraph().nodes(); nodes.ok(); nodes.next()) {
         Node node = nodes.current();
         if (!this.placedNodes.getBool(node)) {
            unplaced.add(node);
         }

         if (flag != 0) {
            break;
         }
      }

      // insert unplaced nodes whose two placed neighbors are adjacent on the circle
      boolean changed = true;
      // Another pass follows every insertion, since a new ring node can give an unplaced node its
      // second placed neighbour.
      while(changed) {
         changed = false;

         for(ElementCursor cursor = unplaced.cursor(); cursor.ok(); cursor.next()) {
            Node node = cursor.current();
            NodeList placedNeighbors = new NodeList();

            for(ElementCursor neighbors = node.neighbors(); neighbors.ok(); neighbors.next()) {
               Node neighbor = neighbors.current();
               if (this.placedNodes.getBool(neighbor)) {
                  placedNeighbors.add(neighbor);
               }

               if (flag != 0) {
                  break;
               }
            }

            insert: {
               // Only nodes with exactly two placed neighbours qualify; one or three or more are
               // skipped.
               if (placedNeighbors.size() == 2) {
                  Node first = placedNeighbors.firstNode();
                  Node last = placedNeighbors.lastNode();
                  ListCell firstCell = this.currentNodes.cellOf(first);
                  ListCell lastCell = this.currentNodes.cellOf(last);
                  // When the cell after the first neighbour's cell is the last's cell, the node
                  // goes in after the first cell; with ABORT_FLAG zero the second test is skipped,
                  // so a node is inserted only once.
                  if (this.currentNodes.nextCell(firstCell) == lastCell) {
                     this.currentNodes.insertAfter(node, firstCell);
                     this.placedNodes.setBool(node, true);
                     unplaced.remove(node);
                     changed = true;
                     if (flag == 0) {
                        break insert;
                     }
                  }

                  if (this.currentNodes.nextCell(lastCell) == firstCell) {
                     this.currentNodes.insertAfter(node, lastCell);
                     this.placedNodes.setBool(node, true);
                     unplaced.remove(node);
                     changed = true;
                  }
               }
            }

            // Stops as soon as the ring holds all nodes counted at the start.
            if (this.currentNodes.size() >= this.nodeCount) {
               return;
            }

            if (flag != 0) {
               break;
            }
         }
      }
   }

   /**
    * Scales only non-ring nodes about the origin, leaving the ring where the superclass put it.
    */
   private void scaleUnfixed(double factor) {
      int flag = AbstractCircularLayouter.ABORT_FLAG;
      LayeredGraph graph = this.getGraph();
      ElementCursor nodes = graph.nodes();

      while(nodes.ok()) {
         Node node = nodes.current();
         if (!this.placedNodes.getBool(node)) {
            graph.setPosition(node, graph.getX(node) * factor, graph.getY(node) * factor);
         }

         nodes.next();
         if (flag != 0) {
            break;
         }
      }

   }

   /**
    * Largest Euclidean distance of any node from the origin, 0 for an empty graph.
    */
   private double maxNodeDistance() {
      int flag = AbstractCircularLayouter.ABORT_FLAG;
      double maxDistance = 0.0D;
      LayeredGraph graph = this.getGraph();
      ElementCursor nodes = graph.nodes();

      while(nodes.ok()) {
         Node node = nodes.current();
         double x = graph.getX(node);
         double y = graph.getY(node);
         maxDistance = Math.max(maxDistance, Math.sqrt(x * x + y * y));
         if (flag != 0) {
            return maxDistance;
         }

         nodes.next();
      }

      return maxDistance;
   }

   /**
    * Marks every node at least radius − tolerance from the origin; the ring also keeps earlier
    * marks and is sorted with NodeOrderComparator before it replaces currentNodes.
    */
   private void assignSlotsRadius(double radius, double tolerance) {
      int flag = AbstractCircularLayouter.ABORT_FLAG;
      NodeList ring = new NodeList();
      LayeredGraph graph = this.getGraph();
      ElementCursor nodes = graph.nodes();

      while(nodes.ok()) {
         Node node = nodes.current();
         double x = graph.getX(node);
         double y = graph.getY(node);
         double distance = Math.sqrt(x * x + y * y);
         if (flag != 0) {
            return;
         }

         if (distance >= radius - tolerance) {
            this.placedNodes.setBool(node, true);
         }

         if (this.placedNodes.getBool(node)) {
            ring.add(node);
         }

         nodes.next();
         if (flag != 0) {
            break;
         }
      }

      CollectionUtils.sortList(ring, new NodeOrderComparator(this, graph));
      this.currentNodes = ring;
   }

   /**
    * Lays out only the given nodes with a fresh placedNodes map. In non-sequential mode, at most 8
    * nodes or a ring that takes every node gives a plain circle. Otherwise the ring is placed and
    * the rest start at the origin for the ring stage, with spacing targetRadius/√n; e.g. 300 and
    * 36 nodes give 50.
    */
   void layoutSubset(ElementCursor nodes, double radius) {
      LayeredGraph graph = this.getGraph();
      this.placedNodes = graph.createNodeMap();
      this.originalNodes = new NodeList(nodes);
      LayoutProcess process = new LayoutProcess(false);
      ForceWeights weights = new ForceWeights();
      process.setForceWeights(weights);
      process.setEnabled(true);
      process.addListener(new LayoutObserver());
      process.addListener(new ProgressHook(this));
      this.nodeCount = graph.nodeCount();
      if (!this.sequential) {
         this.assignSlots(8, this.nodeCount);
         if (graph.nodeCount() <= 8 || graph.nodeCount() <= this.currentNodes.size()) {
            this.setAngle(Math.PI / graph.nodeCount());
            super.layoutSubset(this.originalNodes.cursor(), 0.0D);
            this.currentNodes = this.originalNodes;
            graph.disposeNodeMap(this.placedNodes);
            this.notifyPostprocessor();
            return;
         }

         this.setAngle(Math.PI / this.currentNodes.size());
         super.layoutSubset(this.currentNodes.cursor(), 0.0D);
         this.resetUnfixedPositions();
         this.runRingLayout(process, this.getTargetRadius(), weights, this.getTargetRadius() / Math.sqrt(graph.nodeCount()));
         if (AbstractCircularLayouter.ABORT_FLAG != 0) {
            this.runInitialLayout(process, weights);
            this.runRingLayout(process, this.getTargetRadius(), weights, this.getTargetRadius() / Math.sqrt(graph.nodeCount()));
         }
      } else {
         this.runInitialLayout(process, weights);
         this.runRingLayout(process, this.getTargetRadius(), weights, this.getTargetRadius() / Math.sqrt(graph.nodeCount()));
      }

      // The postprocessor reads currentNodes, not placedNodes, so disposing the map first is fine
      // here.
      graph.disposeNodeMap(this.placedNodes);
      this.notifyPostprocessor();
   }

   /**
    * Hands the final ring to the Postprocessor stored under PERIPHERAL_KEY, if there is one.
    */
   private void notifyPostprocessor() {
      LayeredGraph graph = this.getGraph();
      DataProvider provider = graph.getDataProvider(PERIPHERAL_KEY);
      if (provider != null && provider instanceof Postprocessor) {
         Postprocessor postprocessor = (Postprocessor)provider;
         postprocessor.postprocess(graph, this.currentNodes);
      }

   }

   /**
    * Drops every non-ring node onto the origin, so the next force run starts them at the centre.
    */
   void resetUnfixedPositions() {
      int flag = AbstractCircularLayouter.ABORT_FLAG;
      LayeredGraph graph = this.getGraph();
      ElementCursor nodes = graph.nodes();

      while(nodes.ok()) {
         Node node = nodes.current();
         if (!this.placedNodes.getBool(node)) {
            graph.setPosition(node, 0.0D, 0.0D);
         }

         nodes.next();
         if (flag != 0) {
            break;
         }
      }

   }

   /**
    * Picks the ring from an existing drawing. It leaves out nodes whose distance from
    * the centroid is more than two deviations from the mean, fits a circle with ConnectorEntry,
    * and marks every node near or outside that circle.
    */
   private void refineLayout() {
      int flag = AbstractCircularLayouter.ABORT_FLAG;
      LayeredGraph graph = this.getGraph();
      Coordinate centroid = this.computeCentroid(graph.nodes());
      double sum = 0.0D;
      double sumOfSquares = 0.0D;
      double count = graph.nodeCount();
      ElementCursor nodes = graph.nodes();

      while(nodes.ok()) {
         double distance = centroid.distanceTo(graph.getCoordinate(nodes.current()));
         sum += distance;
         sumOfSquares += distance * distance;
         nodes.next();
         if (flag != 0) {
            break;
         }
      }

      double mean = sum / count;
      // sample variance of the distances to the centroid
      double variance = (count * sumOfSquares - sum * sum) / (count * (count - 1.0D));
      if (variance < 0.0D) {
         variance = 0.0D;
      }

      double deviation = Math.sqrt(variance);
      NodeList outliers = new NodeList();
      // Outliers are looked for only when the deviation exceeds 0.1, so nearly uniform drawings
      // keep every node.
      if (deviation > 0.1D) {
         ElementCursor cursor = graph.nodes();

         while(cursor.ok()) {
            Node node = cursor.current();
            double distance = centroid.distanceTo(graph.getCoordinate(node));
            if (distance < mean - 2.0D * deviation || distance > mean + 2.0D * deviation) {
               outliers.add(node);
            }

            cursor.next();
            if (flag != 0) {
               break;
            }
         }
      }

      // Outliers are detached only while ConnectorEntry runs, so they cannot pull the fitted
      // circle, and are reattached right after.
      NodeRelocator relocator = new NodeRelocator(graph);
      relocator.detach(outliers);
      ConnectorEntry entry = new ConnectorEntry();
      entry.setStrict(true);
      entry.setNodes(centroid);
      entry.setPlacedNodes(this.placedNodes);
      entry.setCompact(false);
      // Strict mode, with both radius and minimum radius set to the mean distance.
      entry.setRadius(mean);
      entry.setMinRadius(mean);
      entry.setStrict(true);
      entry.doLayout(graph);
      NodeList circle = entry.getNodes();
      relocator.reattach();
      // The circle's centre and radius are the centroid and mean distance of the nodes
      // ConnectorEntry picked.
      Coordinate circleCenter = this.computeCentroid(circle.cursor());
      double total = 0.0D;
      double circleSize = circle.size();

      for(ElementCursor cursor = circle.cursor(); cursor.ok(); cursor.next()) {
         total += circleCenter.distanceTo(graph.getCoordinate(cursor.current()));
         if (flag != 0) {
            break;
         }
      }

      double circleRadius = total / circleSize;
      ElementCursor allNodes = graph.nodes();

      while(allNodes.ok()) {
         Node node = allNodes.current();
         double distance = circleCenter.distanceTo(graph.getCoordinate(node));
         if (flag != 0) {
            break;
         }

         // nodes near or outside the fitted circle stay on it
         if (distance >= circleRadius - this.getNodeGap()) {
            this.placedNodes.setBool(node, true);
         }

         allNodes.next();
      }

      // Peripheral nodes are forced onto the ring whatever their position.
      if (this.peripheralNodes != null) {
         Iterator iterator = this.peripheralNodes.iterator();

         while(iterator.hasNext()) {
            Node node = (Node)iterator.next();
            this.placedNodes.setBool(node, true);
            if (flag != 0) {
               break;
            }
         }
      }

      this.currentNodes = new NodeList();
      LayoutPolicy policy = this.getLayoutPolicy();
      // Updates the anchor so runRadialLayout measures its start angle from the fitted centre.
      if (policy instanceof CircularAnchor) {
         ((CircularAnchor)policy).setCenter(new Coordinate(circleCenter.getX(), circleCenter.getY()));
      }

      // originalNodes now follows the policy's selection order, and the ring keeps the marked
      // nodes in that order.
      this.originalNodes = new NodeList(policy.select(graph));

      for(ElementCursor cursor = this.originalNodes.cursor(); cursor.ok(); cursor.next()) {
         Node node = cursor.current();
         if (this.placedNodes.getBool(node)) {
            this.currentNodes.addLast(node);
         }

         if (flag != 0) {
            break;
         }
      }

   }

   /**
    * Centre of the bounding box of all nodes, as opposed to the mean position computeCentroid
    * returns.
    */
   private Coordinate computeCenter() {
      LayeredGraph graph = this.getGraph();
      Rectangle2D bounds = BoundsCalculator.calculate(graph, graph.nodes());
      return new Coordinate(bounds.getCenterX(), bounds.getCenterY());
   }

   /**
    * Rewinds the cursor first, so a cursor already walked can be passed in; the result is the mean
    * node position.
    */
   private Coordinate computeCentroid(ElementCursor nodes) {
      int flag = AbstractCircularLayouter.ABORT_FLAG;
      LayeredGraph graph = this.getGraph();
      double x = 0.0D;
      double y = 0.0D;
      nodes.toFirst();

      while(nodes.ok()) {
         Node node = nodes.current();
         x += graph.getX(node);
         y += graph.getY(node);
         nodes.next();
         if (flag != 0) {
            break;
         }
      }

      x /= nodes.size();
      y /= nodes.size();
      return new Coordinate(x, y);
   }

   /**
    * Static accessors give the helper classes built with this instance (ProgressHook,
    * CompactRadiusPlacer, RadiusAdjuster, RadiusCollector, NodeOrderComparator) read access to run
    * state.
    */
   static NodeList currentNodesOf(OrganicCircularLayouter layouter) {
      return layouter.currentNodes;
   }

   /**
    * Valid only while runRadialLayout's process runs; the map is disposed afterwards.
    */
   static DataMap ringDepthsOf(OrganicCircularLayouter layouter) {
      return layouter.ringDepths;
   }

   static DataMap placedNodesOf(OrganicCircularLayouter layouter) {
      return layouter.placedNodes;
   }

   static RadialDistance radialStrategyOf(OrganicCircularLayouter layouter) {
      return layouter.radialStrategy;
   }
}
