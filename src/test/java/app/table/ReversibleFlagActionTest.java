/*
 * ReversibleFlagAction enable writes its constructor value to the switch and disable writes false,
 * so one built with false turns the switch off even on enable.
 */
package app.table;

import static org.junit.Assert.*;

import org.junit.Test;

public class ReversibleFlagActionTest {
    @Test
    public void enableWritesItsValueAndDisableWritesFalse() {
        final ModeSwitch modeSwitch = new ModeSwitch();
        final Toggle on = new ReversibleFlagAction(modeSwitch, true);
        on.enable();
        assertTrue(modeSwitch.enabled);
        on.disable();
        assertFalse(modeSwitch.enabled);
        modeSwitch.enabled = true;
        new ReversibleFlagAction(modeSwitch, false).enable();
        assertFalse(modeSwitch.enabled);
    }
}
