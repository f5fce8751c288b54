/*
 * Stand-in for the outside graph library: a node's label.
 */
package b.d;

public class an extends v {
}
