/*
 * The handler that edits bends; every profile needs one.
 */
package app.table;

public interface BendHandler {
}
