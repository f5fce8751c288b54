/*
 * Stand-in for the outside graph library: a map holding one double per element; an element never
 * set reads 0.
 */
package b.i;

import java.util.HashMap;
import java.util.Map;

public class c {
   private final Map<Object, Double> values = new HashMap<>();

   public double getDouble(Object element) {
      return this.values.getOrDefault(element, 0.0D);
   }

   public void a(Object element, double value) {
      this.values.put(element, value);
   }
}
