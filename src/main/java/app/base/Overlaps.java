/*
 * How much of a candidate's oriented box another shape covers, as a fraction from 0 to 1: for a
 * rectangle the share of the box's area under it, for a segment the length of its part inside the
 * box over the box's diagonal, the longest any segment can run inside. Both are measured in the
 * box's own frame, where it spans -width/2..width/2 and -height/2..height/2.
 */
package app.base;

import b.c.A;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class Overlaps {
   private Overlaps() {
   }

   static double measure(A box, b.c.D rect) {
      double right = rect.c() + rect.a_4();
      double bottom = rect.e() + rect.b();
      List<double[]> polygon = Arrays.asList(local(box, rect.c(), rect.e()), local(box, right, rect.e()), local(box, right, bottom), local(box, rect.c(), bottom));
      for (int side = 0; side < 4; ++side) {
         // Sutherland-Hodgman: keep the part of the polygon inside this side
         List<double[]> kept = new ArrayList<>();
         for (int i = 0; i < polygon.size(); ++i) {
            double[] p = polygon.get(i);
            double[] q = polygon.get((i + 1) % polygon.size());
            double overP = beyond(box, p, side);
            double overQ = beyond(box, q, side);
            if (overP <= 0.0D) {
               kept.add(p);
            }

            if (overP * overQ < 0.0D) {
               double f = overP / (overP - overQ);
               kept.add(new double[]{p[0] + f * (q[0] - p[0]), p[1] + f * (q[1] - p[1])});
            }
         }

         polygon = kept;
      }

      double area = 0.0D;
      for (int i = 0; i < polygon.size(); ++i) {
         double[] p = polygon.get(i);
         double[] q = polygon.get((i + 1) % polygon.size());
         area += p[0] * q[1] - q[0] * p[1];
      }

      return Math.abs(area) / 2.0D / (box.e() * box.f());
   }

   static double measure(A box, b.c.o segment) {
      double[] p = local(box, segment.j().b(), segment.j().a());
      double[] q = local(box, segment.b().b(), segment.b().a());
      double from = 0.0D;
      double to = 1.0D;
      for (int side = 0; side < 4; ++side) {
         double overP = beyond(box, p, side);
         double overQ = beyond(box, q, side);
         if (overP > 0.0D && overQ > 0.0D) {
            return 0.0D;
         }

         if (overP > 0.0D) {
            from = Math.max(from, overP / (overP - overQ));
         } else if (overQ > 0.0D) {
            to = Math.min(to, overP / (overP - overQ));
         }
      }

      return from >= to ? 0.0D : (to - from) * Math.hypot(q[0] - p[0], q[1] - p[1]) / Math.hypot(box.e(), box.f());
   }

   /** How far the point lies beyond side 0 to 3 (+width, +height, -width, -height) of the box. */
   private static double beyond(A box, double[] p, int side) {
      double half = side % 2 == 0 ? box.e() / 2.0D : box.f() / 2.0D;
      return (side < 2 ? p[side % 2] : -p[side % 2]) - half;
   }

   /** (x, y) in the box's frame: along its width (-b(), k()), then along its up vector (k(), b()). */
   private static double[] local(A box, double x, double y) {
      double dx = x - box.i().b();
      double dy = y - box.i().a();
      return new double[]{-dx * box.b() + dy * box.k(), dx * box.k() + dy * box.b()};
   }
}
