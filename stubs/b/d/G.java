/*
 * Stand-in for the outside graph library: a model that scores a label candidate.
 */
package b.d;

public interface G {
   double a(af candidate);
}
