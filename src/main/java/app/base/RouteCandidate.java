/*
 * b.c.o copy of a segment's endpoints, tagged with its b.i.D route.
 */
package app.base;

class RouteCandidate extends b.c.o {
   b.i.D route;

   RouteCandidate(b.c.o segment, b.i.D route) {
      super(segment.j(), segment.b());
      this.route = route;
   }

   b.i.D getRoute() {
      return this.route;
   }
}
