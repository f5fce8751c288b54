/*
 * Stand-in for the outside graph library: a cursor over a list: d() while it stands on an item,
 * g() that item, c() moves to the next.
 */
package b.i;

import java.util.List;

public class v {
   private final List<?> items;
   private int index;

   v(List<?> items) {
      this.items = items;
   }

   public boolean d() {
      return this.index < this.items.size();
   }

   public Object g() {
      return this.items.get(this.index);
   }

   public void c() {
      ++this.index;
   }
}
