/*
 * A NodeCollection of nodes.
 */
package app.graph;

public class NodeList extends NodeCollection {
}
