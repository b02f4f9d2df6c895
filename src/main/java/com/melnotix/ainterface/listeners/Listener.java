package com.melnotix.ainterface.listeners;

import com.melnotix.ainterface.Automata;
import com.melnotix.ainterface.State;

import java.awt.Component;

/**
 * The superclass for all listeners must extend this class, as it is the only
 * way that the XMLAutomata knows what it needs to handle
 *
 */
public abstract class Listener {

    /**
     * The automata that this listener is associated with
     */
    private Automata _automata = null;
    /**
     * The start state for a listener
     */
    private State _startState = null;

    /**
     * Constructor for the Listener
     *
     * @param aAutomata The automata that this listener is connected to
     * @param aStartState The state the automata starts in when this listener fires
     */
    public Listener(Automata aAutomata, State aStartState) {
        _automata = aAutomata;
        _startState = aStartState;
    }

    /**
     * Get the automata
     *
     * @return The automata the listener refers to
     */
    public Automata getAutomata() {
        return _automata;
    }

    /**
     * Set the automata this listener refers to
     *
     * @param aAutomata The automata to use
     */
    public void setAutomata(Automata aAutomata) {
        _automata = aAutomata;
    }

    public State getStartState() {
        return _startState;
    }

    public void setStartState(State aStartState) {
        _startState = aStartState;
    }

    /**
     * Add the listener to the component
     *
     * @param c The component to add the listener to
     * @param listenerType Type of listener to add
     * @throws Exception If the listener cannot be added to the component
     */
    public abstract void addListenerToComponent(Component c, String listenerType) throws Exception;

}
