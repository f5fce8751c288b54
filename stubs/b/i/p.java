/*
 * Stand-in for the outside graph library: a data provider, giving the value it holds for a key.
 */
package b.i;

public interface p {
   Object get(Object key);
}
