/*
 * The side of a row that an item is packed on.
 */
package app.base;

public enum Side {
   FORWARD,
   BACKWARD
}
