/*
 * The edge style key a realizer configuration may carry; RealizerConfigs only stores it and hands it
 * back.
 */
package app.table.style;

public interface EdgeStyleKey {
}
