/*
 * Stand-in for the outside graph library: anything that has axis-parallel bounds a().
 */
package b.c;

public interface i {
   D a();
}
