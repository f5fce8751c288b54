/*
 * The handler that works out edge paths; every profile needs one.
 */
package app.table;

public interface PathCalculator {
}
