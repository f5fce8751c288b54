/*
 * Values kept per graph element; an element without a value reads as null, 0 or false.
 */
package app.graph;

import java.util.HashMap;
import java.util.Map;

public class DataMap {
   /**
    * Elements are keys by their own equals and hashCode, so a Node, which overrides neither, is
    * matched by identity.
    */
   private final Map values = new HashMap();

   public Object get(Object element) {
      // Gives null both for an element never set and for one set to null.
      return this.values.get(element);
   }

   public void set(Object element, Object value) {
      this.values.put(element, value);
   }

   public int getInt(Object element) {
      Object value = this.values.get(element);
      // A value stored through set must be an Integer here, or the cast fails.
      return value == null ? 0 : ((Integer)value).intValue();
   }

   public void setInt(Object element, int value) {
      this.values.put(element, Integer.valueOf(value));
   }

   public boolean getBool(Object element) {
      // Only a stored Boolean true reads true.
      return Boolean.TRUE.equals(this.values.get(element));
   }

   public void setBool(Object element, boolean value) {
      this.values.put(element, Boolean.valueOf(value));
   }

   public void clear() {
      this.values.clear();
   }
}
