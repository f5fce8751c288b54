/*
 * Stand-in for the outside graph library: the owner of label candidates, a node label (an) or an
 * edge label (V).
 */
package b.d;

public class v {
}
