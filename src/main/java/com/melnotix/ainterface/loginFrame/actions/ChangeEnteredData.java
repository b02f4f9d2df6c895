/*
 * Stores the login field's current text in the automata under "login", first moving the old value
 * to "prevLogin" so that EnteredErrorData can restore it.
 */
package com.melnotix.ainterface.loginFrame.actions;

import com.melnotix.ainterface.Automata;
import com.melnotix.ainterface.IActions;
import com.melnotix.ainterface.mock.LoginFrame;

public class ChangeEnteredData implements IActions {
    protected static final String PREV_LOGIN = "prevLogin";
    protected static final String LOGIN = "login";

    public void process(Automata aAutomata) {
        aAutomata.setAttribute(PREV_LOGIN, aAutomata.getAttributeAsString(LOGIN));
        aAutomata.setAttribute(LOGIN, ((LoginFrame) aAutomata.getRootComponent()).getTextFieldLogin().getText());
    }
}
