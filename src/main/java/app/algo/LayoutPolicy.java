/*
 * Decides the order in which a layouter meets a graph's nodes.
 */
package app.algo;

import app.base.ElementCursor;
import app.base.LayeredGraph;

public interface LayoutPolicy {
   ElementCursor select(LayeredGraph graph);
}
