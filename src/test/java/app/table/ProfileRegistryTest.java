/*
 * ProfileRegistry maps profile names to handler maps keyed by handler interface. The tests cover
 * registering, looking up, activating on a ComponentTypes, removing, refusing a map that lacks a
 * required handler, and returning each of 16 handler types under its own key.
 */
package app.table;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.util.*;
import org.junit.Test;

public class ProfileRegistryTest {
    @Test
    public void registersActivatesAndRemoves() {
        final ProfileRegistry registry = new ProfileRegistry();
        final List<String> calls = new ArrayList<>();
        final ComponentTypes component = new ComponentTypes() {
            // Records each time the component reports a profile change.
            void profileChanged() { calls.add("changed"); }
        };
        final Map handlers = registry.createDefaultHandlers();
        // Records the active profile's name when the zoom handler runs, showing that the profile
        // is already set by then.
        handlers.put(ZoomHandler.class, (ZoomHandler) c -> calls.add("zoom " + ComponentTypes.getActiveProfile(c).name));
        registry.registerProfile("edit", handlers);
        registry.registerProfile("plain", registry.createDefaultHandlers());
        assertEquals(new HashSet<>(Arrays.asList("edit", "plain")), registry.getProfileNames());
        assertSame(handlers.get(BendHandler.class), registry.lookupHandler("edit", BendHandler.class));
        assertNull(registry.lookupHandler("view", BendHandler.class));
        registry.activateProfile(component, "edit");
        registry.activateProfile(component, "edit");
        // Activating the same profile twice fires only once, with the zoom handler before the
        // change notice.
        assertEquals(Arrays.asList("zoom edit", "changed"), calls);
        registry.activateProfile(component, "plain");
        // Switching to the plain profile adds only "changed", because its default zoom handler
        // records nothing.
        assertEquals(3, calls.size());
        assertThrows(IllegalArgumentException.class, () -> registry.activateProfile(component, "view"));
        registry.removeProfile("edit");
        assertEquals(Collections.singleton("plain"), registry.getProfileNames());
        assertNull(registry.lookupHandler("edit", BendHandler.class));
    }

    @Test
    public void needsPathCalculatorAndBendHandler() {
        // Each required type is removed in turn; registration must fail and leave no profile
        // behind.
        for (Class required : new Class[] {PathCalculator.class, BendHandler.class}) {
            final ProfileRegistry registry = new ProfileRegistry();
            final Map handlers = registry.createDefaultHandlers();
            handlers.remove(required);
            assertThrows(IllegalArgumentException.class, () -> registry.registerProfile("p", handlers));
            assertTrue(registry.getProfileNames().isEmpty());
        }
    }

    @Test
    public void eachHandlerComesBackUnderItsOwnType() {
        final Class[] types = {NodeHandler.class, EdgeHandler.class, PortHandler.class, LabelHandler.class,
            GroupHandler.class, PathCalculator.class, RouteHandler.class, CursorHandler.class, BendHandlerBase.class,
            SelectionHandler.class, BendHandler.class, LayerHandler.class, StyleHandler.class, ZoomHandler.class,
            GridHandler.class, PathSmoother.class};
        final ProfileRegistry registry = new ProfileRegistry();
        final Map handlers = new HashMap();
        for (Class t : types) {
            // A distinct proxy per interface whose methods all return null, so assertSame can tell
            // the handlers apart; the type name labels any failure.
            handlers.put(t, Proxy.newProxyInstance(t.getClassLoader(), new Class[] {t}, (p, m, a) -> null));
        }
        registry.registerProfile("all", handlers);
        for (Class t : types) {
            assertSame(t.getName(), handlers.get(t), registry.lookupHandler("all", t));
        }
    }
}
