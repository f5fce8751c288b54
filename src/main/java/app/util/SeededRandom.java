/*
 * A random source that starts from a given seed, so a run repeats exactly.
 */
package app.util;

import java.util.Random;

public class SeededRandom extends Random {
   public SeededRandom(long seed) {
      super(seed);
   }
}
