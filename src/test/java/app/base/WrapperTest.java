/*
 * Checks where Wrapper takes its bounds: KIND_SINGLE takes them from the source's box, whose left
 * edge is at -10 for a 20-wide box centred on 0; KIND_PAIR takes them from the placement box,
 * giving 98, 99, 4, 2 for a 4 by 2 box centred on (100, 100); and KIND_NONE returns the given
 * object itself.
 */
package app.base;

import static app.base.Shapes.box;
import static app.base.Shapes.item;
import static org.junit.Assert.*;

import b.c.D;
import b.d.af;
import org.junit.Test;

public class WrapperTest {
   @Test
   public void boundsComeFromPlacementElseSource() {
      af source = item(box(0, 0, 20, 10), null);
      assertEquals(-10.0D, new Wrapper("p", source, Wrapper.KIND_SINGLE).a().c(), 0.0D);
      D bounds = new Wrapper("p", source, Wrapper.KIND_PAIR, box(100, 100, 4, 2)).a();
      assertArrayEquals(new double[]{98, 99, 4, 2}, new double[]{bounds.c(), bounds.e(), bounds.a_4(), bounds.b()}, 0.0D);
      D given = new D(1, 2, 3, 4);
      assertSame(given, new Wrapper("p", given, Wrapper.KIND_NONE).a());
   }
}
