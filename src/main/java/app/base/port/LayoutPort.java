/*
 * A port of a layer; layers pass it on without reading it.
 */
package app.base.port;

public interface LayoutPort {
}
