/*
 * A node with its box, inflated by the caller, and the nodes whose boxes met it. As a candidate
 * it measures the boxes where the nodes lie now: two nodes lie closer than a distance exactly
 * when their boxes, each grown by half the distance on every side, overlap.
 */
package app.layout.circular;

import app.base.LayeredGraph;
import app.geom.Bounds;
import app.geom.NodeBox;
import app.graph.Node;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class NodeRadius extends Bounds implements Candidate {
   final Node node;
   final List partners = new ArrayList();

   NodeRadius(Node node, Bounds box) {
      super(box.getX(), box.getY(), box.getWidth(), box.getHeight());
      this.node = node;
   }

   public boolean accepts(double distance) {
      LayeredGraph graph = this.node.getOwner();
      NodeBox box = graph.getNodeBox(this.node);
      for (Iterator it = this.partners.iterator(); it.hasNext(); ) {
         NodeBox other = graph.getNodeBox(((NodeRadius)it.next()).node);
         if (other.getX() < box.getX() + box.getWidth() + distance && box.getX() < other.getX() + other.getWidth() + distance
               && other.getY() < box.getY() + box.getHeight() + distance && box.getY() < other.getY() + other.getHeight() + distance) {
            return true;
         }
      }
      return false;
   }
}
