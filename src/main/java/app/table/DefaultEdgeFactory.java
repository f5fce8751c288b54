/*
 * The default bend handler, the one the default profile and createDefaultHandlers use.
 */
package app.table;

class DefaultEdgeFactory implements BendHandler {
}
