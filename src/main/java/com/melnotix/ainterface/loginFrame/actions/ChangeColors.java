/*
 * Highlights whichever login field has keyboard focus and resets the other to white, after taking
 * the login frame from the automata's root component.
 */
package com.melnotix.ainterface.loginFrame.actions;

import com.melnotix.ainterface.Automata;
import com.melnotix.ainterface.IActions;
import com.melnotix.ainterface.mock.LoginFrame;

import java.awt.Color;

public class ChangeColors implements IActions {
    /**
     * Pale green background marking the field that currently owns focus.
     */
    public static final Color COLOR_HIGHLIGHTED = new Color(0.8f, 1f, 0.8f);
    public static final Color COLOR_NOT_HIGHLIGHTED = Color.WHITE;

    public void process(Automata aAutomata) {
        LoginFrame frame = (LoginFrame) aAutomata.getRootComponent();
        // Each field is tested on its own, so neither is highlighted when focus is elsewhere.
        if (frame.getTextFieldLogin().isFocusOwner()) {
            frame.getTextFieldLogin().setBackground(COLOR_HIGHLIGHTED);
        } else {
            frame.getTextFieldLogin().setBackground(COLOR_NOT_HIGHLIGHTED);
        }
        if (frame.getPasswordField().isFocusOwner()) {
            frame.getPasswordField().setBackground(COLOR_HIGHLIGHTED);
        } else {
            frame.getPasswordField().setBackground(COLOR_NOT_HIGHLIGHTED);
        }
    }
}
