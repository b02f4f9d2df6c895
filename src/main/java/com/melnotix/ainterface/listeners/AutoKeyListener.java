/*
 * Forwards key presses, releases and typing on a component to the automata, each queued as an
 * Event carrying the start state and the KeyEvent. Which of the three are forwarded is fixed by
 * the type string given at registration; callbacks for the others return without queuing anything.
 */
package com.melnotix.ainterface.listeners;

import com.melnotix.ainterface.Automata;
import com.melnotix.ainterface.Event;
import com.melnotix.ainterface.State;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

public class AutoKeyListener extends Listener implements KeyListener {

    private boolean _actOnPressed = false;
    private boolean _actOnReleased = false;
    private boolean _actOnTyped = false;

    public AutoKeyListener(Automata aAutomata, State aStartState) {
        super(aAutomata, aStartState);
    }

    @Override
    public void addListenerToComponent(Component c, String listenerType) {
        // Registering a key listener takes care of all states and is not up to you if it gets built or not
        if (listenerType.indexOf("pressed") != -1) {
            _actOnPressed = true;
        }

        if (listenerType.indexOf("released") != -1) {
            _actOnReleased = true;
        }

        if (listenerType.indexOf("typed") != -1) {
            _actOnTyped = true;
        }

        c.addKeyListener(this);
    }

    /**
     * processEvent only queues the event and wakes the automata thread, so the state actions run
     * there rather than in this callback.
     */
    public void keyPressed(KeyEvent e) {
        if (_actOnPressed) {
            getAutomata().processEvent(new Event(getStartState(), e));
        }
    }

    public void keyReleased(KeyEvent e) {
        if (_actOnReleased) {
            getAutomata().processEvent(new Event(getStartState(), e));
        }
    }

    public void keyTyped(KeyEvent e) {
        if (_actOnTyped) {
            getAutomata().processEvent(new Event(getStartState(), e));
        }
    }

}
