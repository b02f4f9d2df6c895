/*
 * Undoes a rejected edit by putting the "prevLogin" value saved by ChangeEnteredData back into
 * both the login field and the "login" attribute.
 */
package com.melnotix.ainterface.loginFrame.actions;

import com.melnotix.ainterface.Automata;
import com.melnotix.ainterface.IActions;
import com.melnotix.ainterface.mock.LoginFrame;

public class EnteredErrorData implements IActions {
    public void process(Automata aAutomata) {
        LoginFrame frame = (LoginFrame) aAutomata.getRootComponent();
        frame.getTextFieldLogin().setText(aAutomata.getAttributeAsString(ChangeEnteredData.PREV_LOGIN));
        aAutomata.setAttribute(ChangeEnteredData.LOGIN, aAutomata.getAttributeAsString(ChangeEnteredData.PREV_LOGIN));
        // Places the caret after the last restored character, so typing continues at the end.
        frame.getTextFieldLogin().setCaretPosition(frame.getTextFieldLogin().getText().length());
    }
}
