/*
 * What a bend point constrainer moves the bends of; it is only handed on.
 */
package app.table;

interface Bender {
}
