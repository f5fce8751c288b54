/*
 * A view component that shows a diagram at a zoom and is switched between handler profiles. The
 * active profile is kept on the component and read and set through the static accessors.
 */
package app.table;

import javax.swing.JComponent;

public class ComponentTypes extends JComponent {
    private Profile activeProfile;
    double zoom = 1;

    double getZoom() {
        return zoom;
    }

    static Profile getActiveProfile(ComponentTypes component) {
        return component.activeProfile;
    }

    static void setActiveProfile(ComponentTypes component, Profile profile) {
        component.activeProfile = profile;
    }

    /**
     * Called once a new profile is active, so the component lays itself out and paints again.
     */
    void profileChanged() {
        revalidate();
        repaint();
    }
}
