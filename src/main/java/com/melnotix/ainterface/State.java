package com.melnotix.ainterface;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A state represents a process that is active in some automata. This state has
 * a set of conditions that need to be met to trigger a transition or
 * terminating action (through no transition existing in the map)
 *
 */
public class State {

    /**
     * The name of the state
     */
    private String _name = "";
    /**
     * The map of possible transitions
     */
    private Map<ICondition, Transition> _transitions = new LinkedHashMap<ICondition, Transition>();
    /**
     * The actions to be executed upon the state being active
     */
    private IActions _actions = null;

    /**
     * The constructor of a named state
     *
     * @param nameOfState The name of the state to use
     */
    public State(String nameOfState) {
        _name = nameOfState;
    }

    /**
     * This important method for a State determines the transition path it will
     * take at the current time
     *
     * @param automata The automata that is being processed
     * @return The first Transition whose condition is valid, or null if none is
     */
    public Transition getTransition(Automata automata) {
        for (ICondition cond : _transitions.keySet()) {
            if (cond.valid(automata))
                return _transitions.get(cond);
        }
        return null;
    }

    public IActions getActions() {
        return _actions;
    }

    public void setActions(IActions actions) {
        _actions = actions;
    }

    public void processActions(Automata automata) {
        if (_actions != null) {
            _actions.process(automata);
        }
    }

    public void addTransition(ICondition condition, Transition transition) {
        _transitions.put(condition, transition);
    }

    public String toString() {
        return _name;
    }

}
