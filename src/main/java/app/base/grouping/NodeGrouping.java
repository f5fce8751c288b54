/*
 * Tells which nodes of a graph are group nodes.
 */
package app.base.grouping;

import app.graph.Node;
import java.util.HashSet;
import java.util.Set;

public class NodeGrouping {
   private final Set groupNodes = new HashSet();

   public void addGroupNode(Node node) {
      this.groupNodes.add(node);
   }

   public boolean isGroupNode(Node node) {
      return this.groupNodes.contains(node);
   }
}
