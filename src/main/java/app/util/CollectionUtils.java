/*
 * Comparison and sorting helpers shared by the layouters.
 */
package app.util;

import app.base.NodeList;
import app.graph.DataMap;
import java.util.Arrays;
import java.util.Comparator;

public final class CollectionUtils {
   private CollectionUtils() {
   }

   public static int compare(int first, int second) {
      return Integer.compare(first, second);
   }

   public static int compare(double first, double second) {
      return Double.compare(first, second);
   }

   public static void sort(Object[] elements, Comparator comparator) {
      Arrays.sort(elements, comparator);
   }

   public static void sortList(NodeList nodes, Comparator comparator) {
      nodes.sort(comparator);
   }

   /**
    * Orders elements by the int values the map holds for them, smallest first.
    */
   public static Comparator comparatorOf(DataMap values) {
      return (first, second) -> compare(values.getInt(first), values.getInt(second));
   }
}
