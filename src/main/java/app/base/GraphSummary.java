/*
 * What a layout step asks of any graph: its size and node maps.
 */
package app.base;

import app.graph.DataMap;

public interface GraphSummary {
   int nodeCount();

   DataMap createNodeMap();

   void disposeNodeMap(DataMap map);
}
