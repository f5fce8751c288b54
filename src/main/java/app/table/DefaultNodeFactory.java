/*
 * The default path calculator, the one the default profile and createDefaultHandlers use.
 */
package app.table;

class DefaultNodeFactory implements PathCalculator {
}
