/*
 * Stand-in for the outside graph library: a data acceptor, taking a boolean for an item.
 */
package b.i;

public interface q {
   void a(Object item, boolean value);
}
