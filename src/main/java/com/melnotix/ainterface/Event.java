package com.melnotix.ainterface;

import java.util.EventObject;

/**
 * An event is when a state has been activated and the state machine should
 * process it. It is essentially the start state of some action
 *
 */
public class Event {

    /**
     * The state that is activated
     */
    private State _state = null;
    /**
     * The event object that was instantiated
     */
    private EventObject _event = null;

    /**
     * Constructor, the event must have a state
     *
     * @param aState The state to set
     * @param aEvent The event object that was instantiated
     */
    public Event(State aState, EventObject aEvent) {
        _state = aState;
        _event = aEvent;
    }

    /**
     * Get the event object associated with the active state
     *
     * @return the event object
     */
    public EventObject getEvent() {
        return _event;
    }

    /**
     * Set the event object associated with the active state
     *
     * @param aEvent the event to process
     */
    public void setEvent(EventObject aEvent) {
        _event = aEvent;
    }

    /**
     * Get the state activated
     *
     * @return the activated state
     */
    public State getState() {
        return _state;
    }

    /**
     * Set the state activated
     *
     * @param aState the state to activate
     */
    public void setState(State aState) {
        _state = aState;
    }

}
