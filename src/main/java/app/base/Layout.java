/*
 * A layout of a graph; graphOf gives the graph it lays out.
 */
package app.base;

class Layout {
   private final b.i.b_2 graph;

   Layout(b.i.b_2 graph) {
      this.graph = graph;
   }

   static b.i.b_2 graphOf(Layout layout) {
      return layout.graph;
   }
}
