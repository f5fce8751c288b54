/*
 * A queue of b.i.E elements ordered by a cost kept beside it, head first.
 */
package app.base;

interface EdgeQueue {
   void processAll(b.i.t items);

   void adjustEdge(b.i.E element);

   void removeEdge(b.i.E element);

   boolean isEmpty();

   b.i.E peekEdge();

   void setEdgeCost(b.i.E element, double cost);
}
