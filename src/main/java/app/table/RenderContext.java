/*
 * The context a diagram element is rendered in; the painters only hand it on.
 */
package app.table;

public interface RenderContext {
}
