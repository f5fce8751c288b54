/*
 * Stand-in for the outside graph library: a node of a graph. It carries nothing itself; graphs,
 * maps and queues hold what belongs to it.
 */
package b.i;

public class E {
}
