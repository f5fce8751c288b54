/*
 * The handler a profile brings for zooming; it is installed on each component the profile
 * is activated on.
 */
package app.table;

public interface ZoomHandler {
    void install(ComponentTypes component);
}
