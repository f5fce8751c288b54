/*
 * Checks findNearestPoint on the path (0,0)-(10,0)-(10,10), whose length is 20, and checks that a
 * path of a single point gives null.
 */
package app.base;

import static app.base.Shapes.pt;
import static org.junit.Assert.*;

import b.c.g;
import org.junit.Test;

public class NearestPointTest {
   private static final g PATH = new g(pt(0, 0), pt(10, 0), pt(10, 10));

   @Test
   public void findsNearestPointOnPolyline() {
      // (12, 5) projects to (10, 5) at distance 2 on segment 1, half way along that segment and 15
      // of the 20 units along the path, which gives 0.75.
      assertArrayEquals(new double[]{10, 5, 2, 1, 0.5, 0.75}, NearestPoint.findNearestPoint(PATH, pt(12, 5)), 1e-9);
   }

   @Test
   public void clampsToEndsAndHandlesDegeneratePaths() {
      // A query beyond the end clamps to (10, 10) at distance 5, at fraction 1 of the last segment
      // and of the whole path.
      assertArrayEquals(new double[]{10, 10, 5, 1, 1, 1}, NearestPoint.findNearestPoint(PATH, pt(10, 15)), 1e-9);
      // on a tie the earlier point wins: (5, 5) is 5 from both (5, 0) and (10, 5)
      assertArrayEquals(new double[]{5, 0, 5, 0, 0.5, 0.25}, NearestPoint.findNearestPoint(PATH, pt(5, 5)), 1e-9);
      assertNull(NearestPoint.findNearestPoint(new g(pt(1, 1)), pt(0, 0)));
      // A path of zero length still gives 0 as its last value.
      assertEquals(0.0D, NearestPoint.findNearestPoint(new g(pt(3, 3), pt(3, 3)), pt(0, 0))[5], 0.0D);
   }
}
