/*
 * Draws one node in the style of the realizer configuration it holds. invalidate drops what it has
 * worked out from that configuration and repaint asks for the node to be drawn again; both are
 * marked here for the next drawing to pick up.
 */
package app.table;

public class NodeRealizer {
    RealizerConfig config;
    boolean valid = true;
    boolean repaintRequested;

    void invalidate() {
        valid = false;
    }

    void repaint() {
        repaintRequested = true;
    }
}
