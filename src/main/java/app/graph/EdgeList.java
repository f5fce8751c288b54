/*
 * A NodeCollection of edges.
 */
package app.graph;

public class EdgeList extends NodeCollection {
}
