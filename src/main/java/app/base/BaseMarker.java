/*
 * Declares an empty class with no members, visible only to code in app.base.
 */
package app.base;

class BaseMarker {
}
