/*
 * Pair callback over Probe objects that adds one to hits on both when they interact, calling the
 * guard built from the layout's graph each time. The test used depends on how many of the two have
 * tag 1, whose shape is a b.c.o.
 */
package app.base;

import b.b.aH;

class PairAdjuster implements b.c.n {
   private final aH guard;
   private final Layout layout;

   PairAdjuster(Layout layout) {
      this.layout = layout;
      this.guard = aH.a(Layout.graphOf(layout));
   }

   public void a(Object first, Object second) {
      int flags = Flags.mode;
      this.guard.a();
      Probe pa = (Probe)first;
      Probe pb = (Probe)second;
      if (pa.tag == 1 && pb.tag == 1) {
         // Both tagged: counts only when b.c.o.a gives a non-null result for the two shapes.
         if (b.c.o.a((b.c.o)pa.shape, (b.c.o)pb.shape) == null) {
            return;
         }

         ++pa.hits;
         ++pb.hits;
         if (flags == 0) {
            return;
         }
      }

      if (pa.tag == 1 || pb.tag == 1) {
         b.c.o segment = (b.c.o)(pa.tag == 1 ? pa.shape : pb.shape);
         // One tagged: counts when that segment's a() accepts the other Probe's point.
         if (!segment.a(pa.tag != 1 ? pa.point() : pb.point())) {
            return;
         }

         ++pa.hits;
         ++pb.hits;
         if (flags == 0) {
            return;
         }
      }

      // Neither tagged: counts unless one's anchor is the other's shape.
      if (pa.anchor != pb.shape && pb.anchor != pa.shape) {
         ++pa.hits;
         ++pb.hits;
      }
   }
}
