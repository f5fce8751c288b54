/*
 * A switch that turns an editing mode on or off.
 */
package app.table;

class ModeSwitch {
    boolean enabled;

    void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
