/*
 * Stand-in for the outside graph library: keys of edge data providers that group edges; edges with
 * equal values under one key belong together.
 */
package b.d;

public class bX {
   public static final Object d = "bX.d";
   public static final Object b_3 = "bX.b_3";
}
