/*
 * Queue of b.i.E elements backed by a b.a.a.i built from the summary, keyed by a value read from
 * the shared b.i.c map; setEdgeCost writes the map and rekeys the element so both stay in step.
 */
package app.base;

final class EdgeTracker implements EdgeQueue {
   private final b.i.c values;
   private final b.a.a.i delegate;

   public EdgeTracker(b.i.b_2 summary, b.i.c values) {
      this.values = values;
      this.delegate = new b.a.a.i(summary);
   }

   public void processAll(b.i.t items) {
      int flags = Flags.mode;
      b.i.F cursor = items.b_4();

      while(cursor.d()) {
         this.adjustEdge(cursor.a());
         cursor.c();
         if (flags != 0) {
            break;
         }
      }

   }

   public void adjustEdge(b.i.E element) {
      // Key is -100 minus the stored value, so value 30 gives -130 and value 5 gives -105: larger
      // values get smaller keys.
      this.delegate.a(element, -100.0D - this.values.getDouble(element));
   }

   public void removeEdge(b.i.E element) {
      this.delegate.a_5(element);
   }

   public boolean isEmpty() {
      return this.delegate.a();
   }

   public b.i.E peekEdge() {
      return this.delegate.e();
   }

   public void setEdgeCost(b.i.E element, double cost) {
      this.values.a(element, cost);
      this.delegate.c(element, -100.0D - cost);
   }
}
