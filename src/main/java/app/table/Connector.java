/*
 * A collaborator that ServiceBundle reads from its maps by this class.
 */
package app.table;

interface Connector {
}
