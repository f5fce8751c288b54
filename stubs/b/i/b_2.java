/*
 * Stand-in for the outside graph library: a graph, which owns its edges and is what queues and
 * cancel guards are built for.
 */
package b.i;

public class b_2 {
}
