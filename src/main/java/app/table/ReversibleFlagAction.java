/*
 * Binds one mode switch to a stored boolean, letting the toggle apply that value or clear it. When
 * the stored value is false, both methods write false, so toggling has no visible effect.
 */
package app.table;

/**
 * Sets the flag of a mode switch to a fixed value on {@code enable}
 * and to {@code false} on {@code disable}.
 */
final class ReversibleFlagAction implements Toggle {
    private final ModeSwitch target;

    /** Flag indicating whether to set the attribute to {@code true} or {@code false}. */
    private final boolean enabled;

    ReversibleFlagAction(ModeSwitch target, boolean enabled) {
        this.target = target;
        this.enabled = enabled;
    }

    /**
     * This always writes false and never restores whatever value the switch held before enable.
     */
    public void disable() {
        target.setEnabled(false);
    }

    public void enable() {
        target.setEnabled(enabled);
    }
}
