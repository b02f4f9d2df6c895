/*
 * Confirms a login by showing a message dialog, owned by the root frame, with the text currently
 * in the login field.
 */
package com.melnotix.ainterface.loginFrame.actions;

import com.melnotix.ainterface.Automata;
import com.melnotix.ainterface.IActions;
import com.melnotix.ainterface.mock.LoginFrame;

import javax.swing.JOptionPane;

public class ProcessLogin implements IActions {
    public void process(final Automata aAutomata) {
        LoginFrame frame = (LoginFrame) aAutomata.getRootComponent();
        JOptionPane.showMessageDialog(aAutomata.getRootComponent(), "Loginned as " + frame.getTextFieldLogin().getText());
    }
}
