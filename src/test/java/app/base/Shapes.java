/*
 * Short ways for the tests to make points, segments, unturned boxes and candidates.
 */
package app.base;

import b.c.A;
import b.c.o;
import b.c.t;
import b.d.af;

final class Shapes {
   static t pt(double x, double y) {
      return new t(x, y);
   }

   static o seg(double x1, double y1, double x2, double y2) {
      return new o(pt(x1, y1), pt(x2, y2));
   }

   static A box(double cx, double cy, double width, double height) {
      return new A(cx, cy, width, height, 0.0D, -1.0D);
   }

   static af item(A box, b.d.v owner) {
      return new af(box, owner, 1.0D, 1.0D, 0.5D, true);
   }
}
