/*
 * Forwards focus changes on a component to the automata as events that begin at the configured
 * start state. The type string given at registration decides which of gained and lost are
 * forwarded; the listener is attached either way, and unwanted callbacks do nothing.
 */
package com.melnotix.ainterface.listeners;

import com.melnotix.ainterface.Automata;
import com.melnotix.ainterface.Event;
import com.melnotix.ainterface.State;

import java.awt.Component;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

public class AutoFocusListener extends Listener implements FocusListener {

    private boolean _actOnGained = false;
    private boolean _actOnLost = false;

    public AutoFocusListener(Automata aAutomata, State aStartState) {
        super(aAutomata, aStartState);
    }

    @Override
    public void addListenerToComponent(Component c, String listenerType) {
        // Registering a focus listener takes care of all states and is not up to you if it gets built or not
        if (listenerType.indexOf("gained") != -1) {
            _actOnGained = true;
        }

        if (listenerType.indexOf("lost") != -1) {
            _actOnLost = true;
        }

        c.addFocusListener(this);
    }

    public void focusGained(FocusEvent e) {
        if (_actOnGained) {
            getAutomata().processEvent(new Event(getStartState(), e));
        }

    }

    public void focusLost(FocusEvent e) {
        if (_actOnLost) {
            getAutomata().processEvent(new Event(getStartState(), e));
        }
    }

}
