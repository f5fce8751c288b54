/*
 * An action that can be switched on and off.
 */
package app.table;

interface Toggle {
    void enable();

    void disable();
}
