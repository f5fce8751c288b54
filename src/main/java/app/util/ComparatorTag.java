/*
 * Marks the edge comparators of the layering code.
 */
package app.util;

public interface ComparatorTag {
}
