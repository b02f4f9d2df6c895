/*
 * Hides the root frame, closing the login window without disposing of it.
 */
package com.melnotix.ainterface.loginFrame.actions;

import com.melnotix.ainterface.Automata;
import com.melnotix.ainterface.IActions;

import javax.swing.JFrame;

public class ExitDialog implements IActions {
    public void process(Automata aAutomata) {
        ((JFrame) aAutomata.getRootComponent()).setVisible(false);
    }
}
