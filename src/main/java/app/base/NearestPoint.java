/*
 * Projects a target point onto each segment of a path in turn, clamps the projection to the
 * segment, and keeps the closest point with its segment index, fraction and arc length from the
 * path start, finally dividing that length by the path's total length.
 */
package app.base;

import b.c.L;

class NearestPoint {
   /**
    * Static-only holder; the private constructor prevents instances.
    */
   private NearestPoint() {
   }

   /**
    * Returns {x, y, distance, segment index, fraction on that segment, relative position along the path}
    * of the path point nearest to the target, or null if the path has no segments.
    */
   static double[] findNearestPoint(b.c.g path, b.c.t target) {
      int flag = Flags.mode;
      double[] result = new double[6];
      double totalLength = 0.0D;
      b.c.x cursor = path.c();
      if (!cursor.d()) {
         return null;
      } else {
         // The first segment's start seeds the best result, so later points replace it only when
         // strictly closer; on ties the earlier point wins.
         b.c.t startpoint = cursor.a().j();
         double mindist = b.c.t.a(target.b(), target.a(), startpoint.b(), startpoint.a());
         result[0] = startpoint.b();
         result[1] = startpoint.a();
         result[2] = mindist;
         result[3] = 0.0D;
         result[4] = 0.0D;
         result[5] = 0.0D;
         int index = 0;
         double segmentLength = 0.0D;
         int sign;

         while (true) {
            if (cursor.d()) {
               b.c.o segment = cursor.a();
               b.c.t segStart = segment.j();
               b.c.t segEnd = segment.b();
               b.c.l segVector = new b.c.l(segEnd, segStart);
               double currentLength = segVector.c();
               totalLength += currentLength;
               segVector.b();
               b.c.t projection = L.a(segStart, segVector, target, b.c.l.b(segVector));
               b.c.l vector = new b.c.l(projection, segStart);
               // dot and norm are both measured along segVector, so dot/norm places the projection
               // along the segment.
               double norm = b.c.l.a(new b.c.l(segEnd, segStart), segVector);
               double dot = b.c.l.a(vector, segVector);
               sign = dot < 0.0D ? -1 : (dot == 0.0D ? 0 : 1);
               if (flag != 0) {
                  break;
               }

               double distance;
               b.c.t closestPoint;
               double fraction;
               pick: {
                  // A projection at or before the start clamps to the start with fraction 0; one
                  // at or past the end clamps to the end with fraction 1.
                  if (sign <= 0) {
                     distance = b.c.t.d(target, segStart);
                     closestPoint = segStart;
                     fraction = 0.0D;
                     if (flag == 0) {
                        break pick;
                     }
                  }

                  if (dot >= norm) {
                     distance = b.c.t.d(target, segEnd);
                     closestPoint = segEnd;
                     fraction = 1.0D;
                     if (flag != 0) {
                        distance = b.c.t.d(target, projection);
                        closestPoint = projection;
                        fraction = dot / norm;
                     }
                  } else {
                     distance = b.c.t.d(target, projection);
                     closestPoint = projection;
                     fraction = dot / norm;
                  }
               }

               if (distance < mindist) {
                  mindist = distance;
                  result[0] = closestPoint.b();
                  result[1] = closestPoint.a();
                  result[2] = mindist;
                  result[3] = index;
                  result[4] = fraction;
                  // segmentLength holds the summed length of earlier segments, so the middle of a
                  // second segment of length 10 after a first of length 10 gives 10 + 0.5 * 10 =
                  // 15.
                  result[5] = segmentLength + fraction * currentLength;
               }

               ++index;
               // The running offset advances only after it was used for this segment.
               segmentLength = totalLength;
               cursor.c();
               if (flag == 0) {
                  continue;
               }
            }

            sign = totalLength > 0.0D ? 1 : (totalLength == 0.0D ? 0 : -1);
            break;
         }

         // A length of 15 on a 20-long path gives 0.75; a zero-length path gets 0 instead of a
         // division by zero.
         if (sign > 0) {
            result[5] /= totalLength;
            if (flag == 0) {
               return result;
            }
         }

         result[5] = 0.0D;
         return result;
      }
   }
}
