/*
 * RealizerConfigs keeps named maps of realizer keys. The tests cover registering, fetching a key
 * by type, applying a named config, the static configure, unregistering, and returning each of 17
 * key types under its own key.
 */
package app.table;

import static org.junit.Assert.*;

import app.table.style.EdgeStyleKey;
import java.lang.reflect.Proxy;
import java.util.*;
import org.junit.Test;

public class RealizerConfigsTest {
    @Test
    public void registersAppliesAndUnregisters() {
        final RealizerConfigs configs = new RealizerConfigs();
        final List<String> calls = new ArrayList<>();
        final NodeRealizer realizer = new NodeRealizer();
        final Map keys = configs.createMap();
        // Records the config name and valid flag as the refresh key sees them.
        final RefreshableRealizerKey refresh = r -> calls.add(r.config.name + " " + r.valid);
        keys.put(RefreshableRealizerKey.class, refresh);
        configs.register("box", keys);
        assertSame(refresh, configs.getByType("box", RefreshableRealizerKey.class));
        assertNull(configs.getByType("oval", RefreshableRealizerKey.class));
        configs.applyConfig(realizer, "box");
        assertEquals(Arrays.asList("box true"), calls);
        assertFalse(realizer.valid);
        // Applying a config calls the refresh key while the realizer is still valid, then marks it
        // invalid and asks for a repaint.
        assertTrue(realizer.repaintRequested);
        realizer.valid = true;
        realizer.repaintRequested = false;
        configs.applyConfig(realizer, "box");
        assertEquals(1, calls.size());
        // Applying the same config again calls nothing and changes neither flag.
        assertTrue(realizer.valid && !realizer.repaintRequested);
        assertThrows(IllegalArgumentException.class, () -> configs.applyConfig(realizer, "oval"));
        // Static configure applies a config by name and key map directly, without registering it.
        RealizerConfigs.configure(realizer, "own", keys);
        assertEquals(Arrays.asList("box true", "own true"), calls);
        realizer.valid = true;
        RealizerConfigs.configure(realizer, "bare", new HashMap());
        // Even a config with no refresh key marks the realizer invalid.
        assertFalse(realizer.valid);
        // Neither "own" nor "bare" was added by configure.
        assertEquals(Collections.singleton("box"), configs.getConfigNames());
        configs.unregister("box");
        assertTrue(configs.getConfigNames().isEmpty());
    }

    @Test
    public void eachKeyComesBackUnderItsOwnType() {
        final Class[] types = {NodeRealizerKey.class, EdgeRealizerKey.class, LabelRealizerKey.class,
            PortRealizerKey.class, BendRealizerKey.class, ArrowRealizerKey.class, ShapeRealizerKey.class,
            FillRealizerKey.class, ColorRealizerKey.class, StrokeRealizerKey.class, GroupRealizerKey.class,
            EdgeStyleKey.class, TextRealizerKey.class, RefreshableRealizerKey.class, ImageRealizerKey.class,
            PaintRealizerKey.class, ExtraRealizerKey.class};
        final RealizerConfigs configs = new RealizerConfigs();
        final Map keys = configs.createMap();
        for (Class t : types) {
            // A distinct proxy per key interface whose methods return null, so assertSame can tell
            // the keys apart.
            keys.put(t, Proxy.newProxyInstance(t.getClassLoader(), new Class[] {t}, (p, m, a) -> null));
        }
        configs.register("all", keys);
        for (Class t : types) {
            assertSame(t.getName(), keys.get(t), configs.getByType("all", t));
        }
    }
}
