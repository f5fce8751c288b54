/*
 * Places the items of a row: first on the side of the row they are packed on, then, once they
 * have their final location, in the graph.
 */
package app.base;

public interface LayoutPolicy {
   void placeItem(LayeredGraph graph, LayoutItem item, Side side);

   void placeItem(LayeredGraph graph, LayoutItem item);
}
