package com.melnotix.ainterface;

/**
 * A transition is a way to have one state flow into another during activity
 *
 */
public class Transition {

    /**
     * The name of this transition
     */
    private String _name = "";
    /**
     * The state that is the target state, after the actions are done being
     * processed
     */
    private State _targetState = null;
    /**
     * The actions to process
     */
    private IActions _actions = null;

    /**
     * Constructor with a name
     *
     * @param aName The name to use
     */
    public Transition(String aName) {
        _name = aName;
    }

    public Transition() {
    }

    public IActions getActions() {
        return _actions;
    }

    public void setActions(IActions actions) {
        _actions = actions;
    }

    public State getTargetState() {
        return _targetState;
    }

    public void setTargetState(State targetState) {
        _targetState = targetState;
    }

    public void activate(Automata automata) {
        if (_actions != null) {
            _actions.process(automata);
        }
        automata.setCurrentState(_targetState);
    }

    public String toString() {
        return _name;
    }
}
