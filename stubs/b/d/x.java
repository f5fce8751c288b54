/*
 * Stand-in for the outside graph library: a graph with its layout: each node's box, each edge's
 * path, the edge each edge label belongs to, and data providers under keys.
 */
package b.d;

import b.c.D;
import b.c.g;
import b.i.E;
import b.i.p;

import java.util.HashMap;
import java.util.Map;

public class x extends b.i.b_2 {
   private final Map<E, D> boxes = new HashMap<>();
   private final Map<b.i.D, g> paths = new HashMap<>();
   private final Map<V, b.i.D> labelEdges = new HashMap<>();
   private final Map<Object, p> providers = new HashMap<>();

   public void setBox(E node, D box) {
      this.boxes.put(node, box);
   }

   public void setPath(b.i.D edge, g path) {
      this.paths.put(edge, path);
   }

   public void setLabel(V label, b.i.D edge) {
      this.labelEdges.put(label, edge);
   }

   public void addDataProvider(Object key, p provider) {
      this.providers.put(key, provider);
   }

   D box(E node) {
      return this.boxes.get(node);
   }

   public g e_3(b.i.D edge) {
      return this.paths.get(edge);
   }

   public b.i.D a(V label) {
      return this.labelEdges.get(label);
   }

   public p c(Object key) {
      return this.providers.get(key);
   }
}
