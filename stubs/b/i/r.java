/*
 * Stand-in for the outside graph library: a list of items with a cursor j() and its first item h().
 */
package b.i;

import java.util.ArrayList;
import java.util.Arrays;

public class r extends ArrayList<Object> {
   public r(Object... items) {
      super(Arrays.asList(items));
   }

   public v j() {
      return new v(this);
   }

   public Object h() {
      return this.get(0);
   }
}
