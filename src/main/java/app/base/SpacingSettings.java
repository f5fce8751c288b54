/*
 * One route's label candidates, listed by d().
 */
package app.base;

class SpacingSettings {
   private final b.i.r candidates;

   SpacingSettings(b.i.r candidates) {
      this.candidates = candidates;
   }

   b.i.r d() {
      return this.candidates;
   }
}
