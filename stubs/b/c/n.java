/*
 * Stand-in for the outside graph library: a callback given pairs of objects, such as pairs whose
 * bounds meet.
 */
package b.c;

public interface n {
   void a(Object first, Object second);
}
