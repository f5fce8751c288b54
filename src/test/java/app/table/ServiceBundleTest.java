/*
 * ServiceBundle fills its fields from an override map and a helper map keyed by interface: an
 * override wins over a helper (NodeModel), helpers fill the remaining gaps (Layout), a Spacer ends
 * up in the router field, and the label is kept.
 */
package app.table;

import static org.junit.Assert.*;

import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class ServiceBundleTest {
    @Test
    public void overridesWinOverHelpers() {
        final Map overrides = new HashMap(), helpers = new HashMap();
        final NodeModel model = new NodeModel() {};
        final Layout layout = new Layout() {};
        final Spacer spacer = new Spacer() {};
        overrides.put(NodeModel.class, model);
        overrides.put(Spacer.class, spacer);
        helpers.put(NodeModel.class, new NodeModel() {});
        helpers.put(Layout.class, layout);
        helpers.put(Connector.class, new Connector() {});
        helpers.put(LockTracker.class, new LockTracker() {});
        final ServiceBundle bundle = new ServiceBundle(overrides, helpers, "main");
        assertSame(model, bundle.nodeModel);
        assertSame(layout, bundle.layout);
        assertSame(spacer, bundle.router);
        // The Connector and LockTracker helpers are not picked up, so these fields stay null.
        assertNull(bundle.connector);
        assertNull(bundle.lockTracker);
        assertEquals("main", bundle.label);
    }
}
