/*
 * Something a graph holds under a key for the layouters that run on it.
 */
package app.base;

public interface DataProvider {
}
