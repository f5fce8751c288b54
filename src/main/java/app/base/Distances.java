/*
 * Shortest distance between two shapes, 0 when they meet. Each shape is taken as the convex
 * polygon of its corners (a segment has two, a point one); two polygons meet when one holds a
 * corner of the other or their sides cross, and otherwise the gap is the least distance from a
 * corner of one to a side of the other.
 */
package app.base;

import b.c.o;
import b.c.t;

final class Distances {
   private Distances() {
   }

   static double between(o segment, t point) {
      return gap(new t[]{segment.j(), segment.b()}, new t[]{point});
   }

   static double between(b.c.D box, b.c.A placement) {
      double x = box.c();
      double y = box.e();
      double right = x + box.a_4();
      double bottom = y + box.b();
      return gap(new t[]{new t(x, y), new t(right, y), new t(right, bottom), new t(x, bottom)}, b.c.A.a(placement));
   }

   static double between(b.c.A placement, t point) {
      return gap(b.c.A.a(placement), new t[]{point});
   }

   static double between(b.c.A placement, o segment) {
      return gap(b.c.A.a(placement), new t[]{segment.j(), segment.b()});
   }

   private static double gap(t[] first, t[] second) {
      if (holds(first, second[0]) || holds(second, first[0])) {
         return 0.0D;
      }

      double min = Double.MAX_VALUE;
      for (int i = 0; i < first.length; ++i) {
         t a = first[i];
         t b = first[(i + 1) % first.length];
         for (int j = 0; j < second.length; ++j) {
            t c = second[j];
            t d = second[(j + 1) % second.length];
            if (o.a(new o(a, b), new o(c, d)) != null) {
               return 0.0D;
            }

            min = Math.min(min, Math.min(Math.min(toSide(a, c, d), toSide(b, c, d)), Math.min(toSide(c, a, b), toSide(d, a, b))));
         }
      }

      return min;
   }

   /** Whether the polygon of three or more corners holds the point. */
   private static boolean holds(t[] polygon, t point) {
      if (polygon.length < 3) {
         return false;
      }

      int sides = 0;
      for (int i = 0; i < polygon.length; ++i) {
         t a = polygon[i];
         t b = polygon[(i + 1) % polygon.length];
         double cross = (b.b() - a.b()) * (point.a() - a.a()) - (b.a() - a.a()) * (point.b() - a.b());
         sides |= cross > 0.0D ? 1 : (cross < 0.0D ? 2 : 0);
      }

      return sides != 3;
   }

   /** Distance from p to the segment from a to b. */
   private static double toSide(t p, t a, t b) {
      double dx = b.b() - a.b();
      double dy = b.a() - a.a();
      double length2 = dx * dx + dy * dy;
      double along = length2 == 0.0D ? 0.0D : ((p.b() - a.b()) * dx + (p.a() - a.a()) * dy) / length2;
      along = Math.max(0.0D, Math.min(1.0D, along));
      return t.a(p.b(), p.a(), a.b() + along * dx, a.a() + along * dy);
   }
}
