/*
 * Marks keystrokes as bad when their character lies outside lowercase a–z, so 'A' or '5' yields
 * true; events that are not key events yield false.
 */
package com.melnotix.ainterface.loginFrame.conditions;

import com.melnotix.ainterface.Automata;
import com.melnotix.ainterface.ICondition;

import java.awt.event.KeyEvent;

public class EnteredBadValue implements ICondition {
    public boolean valid(Automata aAutomata) {
        if (aAutomata.getProcessingEvent().getEvent() instanceof KeyEvent) {
            KeyEvent event = (KeyEvent) aAutomata.getProcessingEvent().getEvent();
            char ch = event.getKeyChar();

            // Enter is never bad, so the submit key passes before the range test.
            if (event.getKeyCode() == KeyEvent.VK_ENTER) return false;

            if (ch < 'a' || ch > 'z') {
                return true;
            }
        }
        return false;
    }
}
