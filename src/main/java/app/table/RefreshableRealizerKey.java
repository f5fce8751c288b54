/*
 * The key of a realizer configuration that brings a realizer up to date with it; it runs each
 * time a configuration is applied.
 */
package app.table;

public interface RefreshableRealizerKey {
    void refresh(NodeRealizer realizer);
}
