/*
 * Stand-in for the outside graph library: where an edge label may go. A() is its preferred
 * distance from the edge; g(), j() and z() allow places near the edge's source, middle and target;
 * d(), f(), l(), i(), k() and y() are side and direction flags that the scoring model reads. The
 * flags set are given as a string of their letters.
 */
package b.d;

public class aw {
   private final double distance;
   private final String flags;

   public aw(double distance, String flags) {
      this.distance = distance;
      this.flags = flags;
   }

   public double A() {
      return this.distance;
   }

   private boolean has(char flag) {
      return this.flags.indexOf(flag) >= 0;
   }

   public boolean g() {
      return this.has('g');
   }

   public boolean j() {
      return this.has('j');
   }

   public boolean z() {
      return this.has('z');
   }

   public boolean d() {
      return this.has('d');
   }

   public boolean f() {
      return this.has('f');
   }

   public boolean l() {
      return this.has('l');
   }

   public boolean i() {
      return this.has('i');
   }

   public boolean k() {
      return this.has('k');
   }

   public boolean y() {
      return this.has('y');
   }
}
