/*
 * Checks that RouteCandidate returns the same route object it was built with, and that it still
 * works as a segment in o.a against the crossing diagonal.
 */
package app.base;

import static app.base.Shapes.seg;
import static org.junit.Assert.*;

import b.c.o;
import org.junit.Test;

public class RouteCandidateTest {
   @Test
   public void copiesSegmentAndKeepsRoute() {
      b.i.b_2 graph = new b.i.b_2();
      b.i.D route = new b.i.D(graph, new b.i.E(), new b.i.E());
      RouteCandidate candidate = new RouteCandidate(seg(0, 0, 10, 10), route);
      assertSame(route, candidate.getRoute());
      assertEquals(5.0D, o.a(candidate, seg(0, 10, 10, 0)).b(), 1e-9);
   }
}
