/*
 * Finds the pairs of boxes that meet among a collection of Bounds: it sorts them by their left
 * edge and sweeps from left to right, handing each pair whose insides overlap to the collector.
 * Boxes that only touch do not meet.
 */
package app.geom;

import app.base.NodeCollection;
import app.base.NodeSetCursor;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.BiConsumer;

public final class ListSorter {
   private ListSorter() {
   }

   public static void sort(NodeCollection boxes, BiConsumer collector) {
      List sorted = new ArrayList();
      for (NodeSetCursor cursor = boxes.cursor(); cursor.ok(); cursor.next()) {
         sorted.add(cursor.current());
      }
      sorted.sort(Comparator.comparingDouble(box -> ((Bounds)box).getX()));
      for (int i = 0; i < sorted.size(); i++) {
         Bounds first = (Bounds)sorted.get(i);
         for (int j = i + 1; j < sorted.size(); j++) {
            Bounds second = (Bounds)sorted.get(j);
            if (second.getX() >= first.getX() + first.getWidth()) {
               break;
            }
            if (second.getY() < first.getY() + first.getHeight() && first.getY() < second.getY() + second.getHeight()) {
               collector.accept(first, second);
            }
         }
      }
   }
}
