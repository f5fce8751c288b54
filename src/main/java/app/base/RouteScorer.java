/*
 * Scores af items for a b.d.G placement model from weighted penalty terms. The constructor numbers
 * every item in the routes' node lists, sizes one slot per item in each penalty array and
 * precomputes the alignment and conflict terms. The add methods and penalizeTouching then
 * accumulate measured overlaps into the other arrays while placements are tried, and a(af) turns
 * all terms into one score normalized by the total weight, optionally blended with a fallback
 * model. Every lookup unboxes the index from indexByItem, so an item not indexed by the
 * constructor makes these calls throw NullPointerException.
 */
package app.base;

import b.c.L;
import b.d.V;
import b.d.af;
import b.d.an;
import b.d.aw;
import b.d.bv;

import java.util.HashMap;
import java.util.Map;

class RouteScorer implements b.d.G {
   static final double MAX_DISTANCE = 100.0D;
   static final double LENGTH_MARGIN = 15.0D;
   private double lengthWeight = 3.0D;
   private double spacingWeight = 3.0D;
   private double crossWeight = 1.5D;
   private double gapWeight = 1.0D;
   private double bendWeight = 1.0D;
   private double densityWeight = 2.0D;
   private double detourWeight = 1.0D;
   private double balanceWeight = 1.0D;
   private double clearanceWeight = 1.0D;
   /**
    * Share of the fallback model's score in a(); kept within 0 to 1 by setBlendRatio.
    */
   private double blendRatio = 0.1D;
   private static final double ANGLE_TOLERANCE = 0.51D;
   private static final int DEFAULT_ANGLE = 40;
   private static final double SCALE = 100.0D;
   /**
    * Map each item to its slot in the penalty arrays and to the route whose node list held it;
    * both are filled by indexItems, and an item listed twice keeps its last slot and route.
    */
   private Map indexByItem = new HashMap();
   private Map routeByItem = new HashMap();
   /**
    * Per-item accumulators indexed through indexByItem; length, spacing, overlap and cross
    * penalties grow during placement, while alignmentScores and conflictScores are fixed by
    * computeMetrics.
    */
   private double[] lengthPenalty;
   private double[] spacingPenalty;
   private double[] overlapPenalty;
   private double[] crossPenalty;
   /**
    * Largest e()*f() product among the routes' first items; divides each item's area in a().
    */
   private double maxArea;
   private double[] alignmentScores;
   private double[] conflictScores;
   private b.d.G fallbackModel;

   public double getBlendRatio() {
      return this.blendRatio;
   }

   /**
    * Clamps: -0.2 stores 0, 1.4 stores 1, values in between are stored unchanged.
    */
   public void setBlendRatio(double ratio) {
      int flag = Flags.mode;
      if (ratio < 0.0D) {
         this.blendRatio = 0.0D;
         if (flag == 0) {
            return;
         }
      }

      if (ratio > 1.0D) {
         this.blendRatio = 1.0D;
         if (flag == 0) {
            return;
         }
      }

      this.blendRatio = ratio;
   }

   public RouteScorer(SpacingSettings[] routes, b.d.x graph) {
      // Order matters: indexItems must run before the arrays are sized from its count and before
      // computeMetrics looks up item slots.
      this.maxArea = this.computeMaxArea(routes);
      int total = this.indexItems(routes);
      this.lengthPenalty = new double[total];
      this.spacingPenalty = new double[total];
      this.overlapPenalty = new double[total];
      this.crossPenalty = new double[total];
      this.alignmentScores = new double[total];
      this.conflictScores = new double[total];
      this.computeMetrics(routes, graph);
   }

   public double getLengthWeight() {
      return this.lengthWeight;
   }

   public void setLengthWeight(double weight) {
      this.lengthWeight = weight;
   }

   public double getBalanceWeight() {
      return this.balanceWeight;
   }

   public void setBalanceWeight(double weight) {
      this.balanceWeight = weight;
   }

   public double getCrossWeight() {
      return this.crossWeight;
   }

   public void setCrossWeight(double weight) {
      this.crossWeight = weight;
   }

   public double getBendWeight() {
      return this.bendWeight;
   }

   public void setBendWeight(double weight) {
      this.bendWeight = weight;
   }

   public double getDensityWeight() {
      return this.densityWeight;
   }

   public void setDensityWeight(double weight) {
      this.densityWeight = weight;
   }

   public double getDetourWeight() {
      return this.detourWeight;
   }

   public void setDetourWeight(double weight) {
      this.detourWeight = weight;
   }

   public double getClearanceWeight() {
      return this.clearanceWeight;
   }

   public void setClearanceWeight(double weight) {
      this.clearanceWeight = weight;
   }

   public double getSpacingWeight() {
      return this.spacingWeight;
   }

   public void setSpacingWeight(double weight) {
      this.spacingWeight = weight;
   }

   public double getGapWeight() {
      return this.gapWeight;
   }

   public void setGapWeight(double weight) {
      this.gapWeight = weight;
   }

   public double a(af item) {
      // Denominator holds every weight once, with the length and cross weights scaled by item.b()
      // and item.o() exactly as in their numerator terms.
      double totalWeight = this.lengthWeight * item.b() + this.crossWeight * item.o() + this.detourWeight + this.densityWeight + this.bendWeight + this.balanceWeight + this.clearanceWeight + this.spacingWeight + this.gapWeight;
      // All weights zero returns 0 before any index lookup or division.
      if (totalWeight == 0.0D) {
         return 0.0D;
      } else {
         double score = this.clearanceWeight * item.g();
         int index = ((Integer)this.indexByItem.get(item)).intValue();
         // alignmentScores, from targetAlignment, is weighted by balanceWeight, and
         // conflictScores, from conflictScore, by detourWeight.
         score = score + this.conflictScores[index] * this.detourWeight + this.alignmentScores[index] * this.balanceWeight;
         // Accumulated penalties become rewards of 1 - p up to p = 1, so 0.25 gives 0.75; anything
         // above 1 gives 0, and a negative total gives more than 1.
         score += (this.overlapPenalty[index] > 1.0D ? 0.0D : 1.0D - this.overlapPenalty[index]) * this.crossWeight * item.o();
         score += (this.lengthPenalty[index] > 1.0D ? 0.0D : 1.0D - this.lengthPenalty[index]) * this.lengthWeight * item.b();
         score += (this.spacingPenalty[index] > 1.0D ? 0.0D : 1.0D - this.spacingPenalty[index]) * this.spacingWeight;
         // crossPenalty, fed by addCrossPenalty, addCrossingPenalty and penalizeTouching, is
         // weighted by gapWeight.
         score += (this.crossPenalty[index] > 1.0D ? 0.0D : 1.0D - this.crossPenalty[index]) * this.gapWeight;
         SpacingSettings route = (SpacingSettings)this.routeByItem.get(item);
         // Fewer items in the same route score higher: four items give 0.25 times densityWeight.
         score += 1.0D / route.d().size() * this.densityWeight;
         double area = item.c().e() * item.c().f();
         score += area / this.maxArea * this.bendWeight;
         score /= totalWeight;
         if (this.fallbackModel != null && this.blendRatio > 0.0D) {
            // With the default 0.1 the result is 0.1 of the fallback score plus 0.9 of this one; a
            // null fallback or a ratio of 0 skips blending.
            score = this.blendRatio * this.fallbackModel.a(item) + (1.0D - this.blendRatio) * score;
         }

         return score;
      }
   }

   /**
    * Rates how well the item keeps the preferred distance A() from its route: the smallest
    * distance from any point of b.c.A.a(item.c()) to any route segment is compared with A()
    * clamped at 0. A deviation of 20 gives 1 - 20/100 = 0.8, deviations over 100 give 0, and items
    * whose node is not a V score 0.
    */
   private double targetAlignment(b.d.x graph, af item) {
      int flag = Flags.mode;
      b.d.v node = item.n();
      if (node instanceof V) {
         b.c.t[] coords = b.c.A.a(item.c());
         double mindist = Double.MAX_VALUE;
         b.i.D edge = resolveRoute(node, graph);
         b.c.g path = graph.e_3(edge);
         b.c.e pathCursor = path.d();
         // Segments are rebuilt from consecutive path points; a one-point path yields no segments,
         // leaves mindist at Double.MAX_VALUE and so scores 0.
         b.c.t anchor = pathCursor.a();
         pathCursor.c();

         segments:
         while(pathCursor.d()) {
            b.c.t segStart = anchor;
            anchor = pathCursor.a();
            b.c.o segment = new b.c.o(segStart, anchor);

            for(int i = 0; i < coords.length; ++i) {
               double currentDist = Distances.between(segment, coords[i]);
               if (currentDist < mindist) {
                  mindist = currentDist;
               }

               if (flag != 0) {
                  continue segments;
               }
            }

            pathCursor.c();
            if (flag != 0) {
               break;
            }
         }

         double preferredDistance = Math.max(0.0D, ((V)node).b().A());
         double deviation = Math.abs(mindist - preferredDistance);
         return deviation > MAX_DISTANCE ? 0.0D : 1.0D - deviation / MAX_DISTANCE;
      } else {
         return 0.0D;
      }
   }

   /**
    * Sums f() over the edge's path segments; clearanceScore uses it to widen its check distance on
    * long routes.
    */
   private double routeLength(b.d.x graph, b.i.D edge) {
      int flag = Flags.mode;
      b.c.g path = graph.e_3(edge);
      double totalLength = 0.0D;
      b.c.x cursor = path.c();

      while(cursor.d()) {
         totalLength += cursor.a().f();
         if (flag != 0) {
            return totalLength;
         }

         cursor.c();
      }

      return totalLength;
   }

   private static b.i.D resolveRoute(b.d.v node, b.d.x graph) {
      return graph.a((V)node);
   }

   /**
    * Chooses by which flag groups are mixed: both mixed averages clearanceScore and
    * proximityScore, one mixed uses that score alone, and neither mixed gives 1. Items whose node
    * is not a V score 0.
    */
   private double conflictScore(b.d.x graph, af item) {
      b.d.v node = item.n();
      if (node instanceof V) {
         aw attrs = ((V)node).b();
         b.i.D route = resolveRoute(node, graph);
         // true when the flags of the group are mixed, i.e. neither all set nor all unset
         boolean horizontal = !(attrs.g() && attrs.j() && attrs.z() || !attrs.g() && !attrs.j() && !attrs.z());
         boolean vertical = !(attrs.d() && attrs.f() && attrs.l() || !attrs.d() && !attrs.f() && !attrs.l());
         if (horizontal && vertical) {
            return (this.clearanceScore(graph, route, item, attrs) + this.proximityScore(graph, route, item, attrs)) * 0.5D;
         } else if (horizontal) {
            return this.clearanceScore(graph, route, item, attrs);
         } else {
            return vertical ? this.proximityScore(graph, route, item, attrs) : 1.0D;
         }
      } else {
         return 0.0D;
      }
   }

   private double clearanceScore(b.d.x graph, b.i.D edge, af item, aw attrs) {
      double score = 1.0D;
      double routeLength = this.routeLength(graph, edge);
      // Within 15 plus the non-negative A() of a checked endpoint the method returns 1 at once.
      double threshold = LENGTH_MARGIN + Math.max(0.0D, attrs.A());
      // Distances are scaled against at least 100, or a fifth of the route length when larger; a
      // 1000-long route uses 200.
      double maxCheck = Math.max(MAX_DISTANCE, routeLength * 0.2D);
      b.c.A placement = item.c();
      double distance;
      if (attrs.g()) {
         distance = Distances.between(bv.b(graph, edge.i()), placement);
         if (distance <= threshold) {
            return 1.0D;
         }

         if (distance < maxCheck) {
            // Each nearer endpoint shrinks the product: distance 40 with maxCheck 100 multiplies
            // it by 0.4, giving 0.6 if nothing else applies.
            score *= distance / maxCheck;
         }
      }

      if (attrs.z()) {
         distance = Distances.between(bv.b(graph, edge.j()), placement);
         if (distance <= threshold) {
            return 1.0D;
         }

         if (distance < maxCheck) {
            score *= distance / maxCheck;
         }
      }

      if (attrs.j()) {
         b.c.g path = graph.e_3(edge);
         // Middle segment by index: a path.i() of 5 gives floor(4 * 0.5) = 2.
         int segIndex = (int)Math.floor((path.i() - 1) * 0.5D);
         b.c.o segment = path.a(segIndex);
         double midpointDistance = Distances.between(placement, b.c.t.c(segment.j(), segment.b()));
         // Unlike the endpoint checks this factor applies at any distance; beyond maxCheck it
         // exceeds 1.
         score *= midpointDistance / maxCheck;
      }

      return 1.0D - score;
   }

   private double proximityScore(b.d.x graph, b.i.D edge, af item, aw attrs) {
      int flag = Flags.mode;
      b.c.g path = graph.e_3(edge);
      // With more than one segment the result is the worst case over segments: 1 for a conflicting
      // aligned segment, 0.5 for a conflicting unaligned one, otherwise 0.
      if (path.g() > 1) {
         double score = 0.0D;
         int index = 0;
         // Conflict distance is 40 when A() is negative, otherwise A() + 1.02, so A() of 10 gives
         // 11.02.
         double maxCheck = attrs.A() < 0.0D ? 40.0D : attrs.A() + 1.02D;

         for(b.c.x pathCursor = path.c(); pathCursor.d(); ++index) {
            b.c.o segment = pathCursor.a();
            double distance = Distances.between(item.c(), segment);
            if (flag != 0) {
               return distance;
            }

            if (distance < maxCheck && boxesOverlap(item.a(), segment) && hasConflict(item, segment)) {
               if (isAligned(segment, item)) {
                  score = Math.max(score, 1.0D);
                  if (flag != 0) {
                     score = Math.max(score, 0.5D);
                  }
               } else {
                  score = Math.max(score, 0.5D);
               }
            }

            pathCursor.c();
            if (flag != 0) {
               break;
            }
         }

         return score;
      } else {
         // A single-segment path skips the distance and box tests and scores only hasConflict.
         b.c.o singleSegment = path.a(0);
         return hasConflict(item, singleSegment) ? 1.0D : 0.0D;
      }
   }

   /**
    * Tests interval overlap per axis, with c() and a_4() on one axis and e() and b() on the other;
    * touching counts when the box starts first, but not when the segment box does.
    */
   private static boolean boxesOverlap(b.c.D box, b.c.o segment) {
      b.c.D segmentBox = segment.a();
      boolean overlapX;
      if (box.c() < segmentBox.c()) {
         overlapX = box.c() + box.a_4() >= segmentBox.c();
      } else {
         overlapX = segmentBox.c() + segmentBox.a_4() > box.c();
      }

      boolean overlapY;
      if (box.e() < segmentBox.e()) {
         overlapY = box.e() + box.b() >= segmentBox.e();
      } else {
         overlapY = segmentBox.e() + segmentBox.b() > box.e();
      }

      // a flat segment box only needs to overlap along its extent
      if (segmentBox.b() < ANGLE_TOLERANCE) {
         return overlapX;
      } else if (segmentBox.a_4() < ANGLE_TOLERANCE) {
         return overlapY;
      } else {
         return overlapX || overlapY;
      }
   }

   private static boolean isAligned(b.c.o segment, af item) {
      b.c.A placement = item.c();
      // This placement direction counts as aligned without computing an angle.
      if (placement.k() == 0.0D && placement.b() == -1.0D) {
         return true;
      } else {
         b.c.l routeVec = b.c.l.b(segment.d(), new b.c.l(-placement.b(), placement.k()));
         double angle = L.b(routeVec);
         // Aligned when the angle lies within 0.51 of 0, 180 or 360, so both directions along the
         // segment match.
         return angle < ANGLE_TOLERANCE || Math.abs(angle - 180.0D) < ANGLE_TOLERANCE || Math.abs(angle - 360.0D) < ANGLE_TOLERANCE;
      }
   }

   /**
    * Decides from the V node's attrs flags whether the placement conflicts with the segment; items
    * without a V node always conflict. The segment is classed by the sign of a_4() and as steep
    * when c() lies beyond plus or minus 0.51, and the flag combination used depends on which side
    * of the segment the placement center lies.
    */
   private static boolean hasConflict(af item, b.c.o segment) {
      b.d.v node = item.n();
      if (!(node instanceof V)) {
         return true;
      } else {
         aw attrs = ((V)node).b();
         b.c.A placement = item.c();
         b.c.t center = placement.i();
         boolean goingNorth = segment.a_4() < 0.0D;
         boolean goingSouth = segment.a_4() > 0.0D;
         boolean steepNorth = segment.c() < -ANGLE_TOLERANCE;
         boolean steepSouth = segment.c() > ANGLE_TOLERANCE;
         boolean shallow = !steepNorth && !steepSouth;
         boolean allowNN = attrs.i();
         boolean allowNS = attrs.k();
         boolean allowSS = attrs.y();
         boolean allowEE = attrs.d();
         boolean allowEW = attrs.f();
         boolean allowWW = attrs.l();
         // When b.c.A.b holds for the placement and segment at -1.02, allowWW alone decides,
         // before any slope test.
         if (b.c.A.b(placement, segment, -1.02D)) {
            return allowWW;
         } else if (shallow) {
            // Shallow segments compare the a() coordinate of the center with that of the segment
            // start.
            double segmentCoord = segment.j().a();
            double centerCoord = center.a();
            if (allowEE && allowNS && centerCoord < segmentCoord) {
               return true;
            } else if (allowEE && allowSS && centerCoord > segmentCoord) {
               return true;
            } else if (allowEE && allowNN && goingSouth && centerCoord < segmentCoord) {
               return true;
            } else if (allowEE && allowNN && goingNorth && centerCoord > segmentCoord) {
               return true;
            } else if (allowEW && allowNS && centerCoord > segmentCoord) {
               return true;
            } else if (allowEW && allowSS && centerCoord < segmentCoord) {
               return true;
            } else if (allowEW && allowNN && goingSouth && centerCoord > segmentCoord) {
               return true;
            } else {
               return allowEW && allowNN && goingNorth && centerCoord < segmentCoord;
            }
         } else {
            // Steep segments are ordered by direction so that orientation's sign picks the same
            // side for both directions.
            b.c.t from = steepNorth ? segment.j() : segment.b();
            b.c.t to = steepNorth ? segment.b() : segment.j();
            if (orientation(from.b_3, from.d, to.b_3, to.d, center.b_3, center.d) > 0) {
               if (allowNS && allowEE || allowSS && allowEE || allowNN && steepNorth && allowEE || allowNN && steepSouth && allowEW) {
                  return true;
               }
            } else if (allowNS && allowEW || allowSS && allowEW || allowNN && steepNorth && allowEW || allowNN && steepSouth && allowEE) {
               return true;
            }

            return false;
         }
      }
   }

   /**
    * Side of (cx, cy) relative to the line from (ax, ay) to (bx, by); for collinear points
    * -1 before the start, 1 beyond the end and 0 in between.
    */
   static int orientation(double ax, double ay, double bx, double by, double cx, double cy) {
      double dx1 = bx - ax;
      double dy1 = by - ay;
      double dx2 = cx - ax;
      double dy2 = cy - ay;
      // With a at (0,0) and b at (10,0): c at (5,5) gives 5*0 - 5*10 = -50, so -1; collinear
      // (15,0) gives dot 150 then (15-10)*10 = 50, so 1; (5,0) gives -50, clamped to 0; (-5,0)
      // keeps dot -50, so -1.
      double det = dx2 * dy1 - dy2 * dx1;
      if (det == 0.0D) {
         det = dx2 * dx1 + dy2 * dy1;
         if (det > 0.0D) {
            det = (dx2 - dx1) * dx1 + (dy2 - dy1) * dy1;
            if (det < 0.0D) {
               det = 0.0D;
            }
         }
      }

      return det < 0.0D ? -1 : (det > 0.0D ? 1 : 0);
   }

   /**
    * Fills the two fixed per-item terms for every indexed item; indexItems must already have run
    * so each lookup finds a slot.
    */
   private void computeMetrics(SpacingSettings[] routes, b.d.x graph) {
      int flag = Flags.mode;

      for(int i = 0; i < routes.length; ++i) {
         b.i.v nodeCursor = routes[i].d().j();

         items:
         while(true) {
            if (nodeCursor.d()) {
               af item = (af)nodeCursor.g();
               int index = ((Integer)this.indexByItem.get(item)).intValue();
               this.alignmentScores[index] = this.targetAlignment(graph, item);
               this.conflictScores[index] = this.conflictScore(graph, item);
               nodeCursor.c();
               if (flag != 0) {
                  break;
               }

               if (flag == 0) {
                  continue items;
               }
            }

            if (flag != 0) {
               break;
            }
            break;
         }
      }

   }

   /**
    * Numbers items consecutively, route by route in node order, and returns how many were
    * numbered, which sizes the penalty arrays; a repeated item is counted twice but its map
    * entries keep the later number.
    */
   private int indexItems(SpacingSettings[] routes) {
      int flag = Flags.mode;
      int index = 0;

      for(int i = 0; i < routes.length; ++i) {
         SpacingSettings route = routes[i];
         b.i.v nodeCursor = route.d().j();

         items:
         while(true) {
            if (nodeCursor.d()) {
               af item = (af)nodeCursor.g();
               this.indexByItem.put(item, new Integer(index++));
               this.routeByItem.put(item, route);
               nodeCursor.c();
               if (flag != 0) {
                  break;
               }

               if (flag == 0) {
                  continue items;
               }
            }

            if (flag != 0) {
               break;
            }
            break;
         }
      }

      return index;
   }

   void addLengthPenalty(af item, b.i.E node, b.c.D bounds) {
      int index = ((Integer)this.indexByItem.get(item)).intValue();
      // Penalties accumulate over calls and are not reset here, so repeated checks against the
      // same bounds add up.
      double distance = Overlaps.measure(item.c(), bounds);
      this.lengthPenalty[index] += distance;
   }

   void addCrossPenalty(af item, b.c.A placement, b.c.D bounds) {
      int index = ((Integer)this.indexByItem.get(item)).intValue();
      // Measures the given placement, not the item's current one.
      double distance = Overlaps.measure(placement, bounds);
      this.crossPenalty[index] += distance;
   }

   void addSpacingPenalty(af item, b.i.E node, b.c.D oldBounds, b.c.D newBounds) {
      int index = ((Integer)this.indexByItem.get(item)).intValue();
      b.c.A placement = item.c();
      double oldDistance = Overlaps.measure(placement, oldBounds);
      double newDistance = Overlaps.measure(placement, newBounds);
      // Adds only the change: old 0.3 and new 0.1 lower the penalty by 0.2.
      this.spacingPenalty[index] += newDistance - oldDistance;
   }

   void addOverlapPenalty(af item, b.i.D edge, b.c.o segment) {
      int index = ((Integer)this.indexByItem.get(item)).intValue();
      double distance = Overlaps.measure(item.c(), segment);
      if (item.n() != null && item.n() instanceof V) {
         V owner = (V)item.n();
         // overlaps with the item's own route count half
         if (edge.f() != null && edge.f() instanceof b.d.x && edge.equals(((b.d.x)edge.f()).a(owner))) {
            distance /= 2.0D;
         }
      }

      this.overlapPenalty[index] += distance;
   }

   /**
    * Crossings count fully for V nodes and at 0.33 for an nodes; the return ends the V case before
    * the an check.
    */
   void addCrossingPenalty(af item, b.c.A placement, b.c.o segment) {
      double distance = Overlaps.measure(placement, segment);
      int index = ((Integer)this.indexByItem.get(item)).intValue();
      if (item.n() instanceof V) {
         this.crossPenalty[index] += distance;
         if (Flags.mode == 0) {
            return;
         }
      }

      if (item.n() instanceof an) {
         this.crossPenalty[index] += 0.33D * distance;
      }

   }

   void penalizeTouching(af item, af other, double amount) {
      // Only amounts above 0.5 count, adding 0.1 to the crossPenalty of both items.
      if (amount > 0.5D) {
         int index = ((Integer)this.indexByItem.get(item)).intValue();
         this.crossPenalty[index] += 0.1D;
         index = ((Integer)this.indexByItem.get(other)).intValue();
         this.crossPenalty[index] += 0.1D;
      }

   }

   /**
    * Largest e()*f() among the first item, from h(), of each non-empty route; returns 0 when no
    * route has items.
    */
   private double computeMaxArea(SpacingSettings[] routes) {
      int flag = Flags.mode;
      double max = 0.0D;
      int i = 0;

      while(true) {
         if (i < routes.length) {
            b.i.r nodes = routes[i].d();
            if (nodes.isEmpty()) {
               ++i;
               if (flag == 0) {
                  continue;
               }
               break;
            }

            af first = (af)nodes.h();
            double area = first.c().e() * first.c().f();
            if (area > max) {
               max = area;
            }

            ++i;
            if (flag != 0) {
               break;
            }
            continue;
         }

         break;
      }

      return max;
   }

   /**
    * Consulted by a() only while blendRatio is above 0; null disables blending.
    */
   public void setFallbackModel(b.d.G scorer) {
      this.fallbackModel = scorer;
   }
}
