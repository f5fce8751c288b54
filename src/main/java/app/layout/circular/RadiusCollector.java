/*
 * Collects the nodes whose inflated boxes meet, as ListSorter hands it each meeting pair. A pair
 * of two ring nodes is left out: the ring keeps its own spacing, the node gap.
 */
package app.layout.circular;

import app.base.NodeCollection;
import app.graph.DataMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.function.BiConsumer;

class RadiusCollector implements BiConsumer {
   private final OrganicCircularLayouter layouter;
   private final Set met = new LinkedHashSet();

   RadiusCollector(OrganicCircularLayouter layouter) {
      this.layouter = layouter;
   }

   public void accept(Object first, Object second) {
      NodeRadius a = (NodeRadius)first;
      NodeRadius b = (NodeRadius)second;
      DataMap placed = OrganicCircularLayouter.placedNodesOf(this.layouter);
      if (!placed.getBool(a.node) || !placed.getBool(b.node)) {
         a.partners.add(b);
         b.partners.add(a);
         this.met.add(a);
         this.met.add(b);
      }
   }

   /**
    * The candidates met so far, each once, in the order they were first met.
    */
   NodeCollection collect() {
      NodeCollection candidates = new NodeCollection();
      for (Iterator it = this.met.iterator(); it.hasNext(); ) {
         candidates.add(it.next());
      }
      return candidates;
   }
}
