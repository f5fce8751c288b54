/*
 * A handler a profile may carry; ProfileRegistry only stores it and hands it back.
 */
package app.table;

public interface LabelHandler {
}
