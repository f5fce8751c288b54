/*
 * Declares an empty class, visible only inside app.base.support and not from app.base.
 */
package app.base.support;

class SupportMarker {
}
