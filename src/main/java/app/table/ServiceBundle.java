/*
 * Gathers collaborators from two maps keyed by Class objects into final fields, together with a
 * label.
 */
package app.table;

import java.util.HashMap;
import java.util.Map;

final class ServiceBundle {
    final NodeModel nodeModel;
    final String label;
    final Layout layout;
    final Spacer router;
    final Connector connector;
    final LockTracker lockTracker;
    
    public ServiceBundle(Map overrides_, Map helpers_, String label_) {
        super();
        final Map env = new HashMap();
        env.putAll(helpers_);
        // Overrides are copied after helpers, so an override replaces a helper under the same key;
        // only nodeModel and layout are read from this merged map.
        env.putAll(overrides_);
        nodeModel = (NodeModel)env.get(NodeModel.class);
        layout = (Layout)env.get(Layout.class);
        // router, connector and lockTracker come from overrides alone, so a helper stored under
        // these keys is ignored and the field stays null.
        router = (Spacer)overrides_.get(Spacer.class);
        connector = (Connector)overrides_.get(Connector.class);
        lockTracker = (LockTracker)overrides_.get(LockTracker.class);
        label = label_;
    }
}
