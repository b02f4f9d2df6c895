package com.melnotix.ainterface;

import com.melnotix.ainterface.logging.ILogger;
import com.melnotix.ainterface.logging.SimpleLogger;

import java.awt.Component;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 *
 * This is the heart of the entire utility. This class is run in its own thread
 * so that it can run indefinitely and process events as they occur. If you want
 * the user to be able to always take some action and have it processed, then
 * there is no better way to do it than with this class
 *
 */
public class Automata extends Thread {

    /**
     * Map that holds all of the states
     */
    protected Map<String, com.melnotix.ainterface.State> _states = new HashMap<String, com.melnotix.ainterface.State>();
    /**
     * Map that holds all of the transitions
     */
    protected Map<String, Transition> _transitions = new HashMap<String, Transition>();
    /**
     * Map that holds all of the events
     */
    protected Map<String, Event> _events = new HashMap<String, Event>();
    /**
     * The root component that holds these elements
     */
    private Component _rootComponent = null;
    /**
     * The queue that holds incoming events
     */
    private ConcurrentLinkedQueue<Event> _eventsQueue = new ConcurrentLinkedQueue<Event>();
    /**
     * The current state that we are active in
     */
    private com.melnotix.ainterface.State _currentState = null;
    /**
     * The current event that we are processing
     */
    private Event _processingEvent = null;
    /**
     * The attributes for this automata
     */
    private Map<String, String> _attributes = new HashMap<String, String>();
    /**
     * Special object to use as a monitor
     */
    private static final String MONITOR = "Monitor";
    /**
     * The logger for this class
     */
    public static final ILogger LOGGER = new SimpleLogger();

    /**
     * Remove a state from the automata
     *
     * @param rhs The state to remove
     */
    public void removeState(com.melnotix.ainterface.State rhs) {
        _states.remove(rhs.toString());
    }

    /**
     * Get the root component
     *
     * @return The root component of the program
     */
    public Component getRootComponent() {
        return _rootComponent;
    }

    /**
     * Set the root component of the program
     *
     * @param rootComponent The root component of the program
     */
    public void setRootComponent(Component rootComponent) {
        _rootComponent = rootComponent;
    }

    /**
     * The method that adds a processed event into the queue
     *
     * @param e The event to process
     */
    public void processEvent(Event e) {
        _eventsQueue.add(e);
        synchronized (MONITOR) {
            MONITOR.notifyAll();
        }
    }

    /**
     * The method that is automatically called when this object is started as a
     * thread
     */
    public void run() {
        while (true) {
            if (_eventsQueue.size() > 0) {
                _processingEvent = _eventsQueue.poll();
                _currentState = _processingEvent.getState();
                startAutomata();
                _processingEvent = null;
            }

            try {
                synchronized (MONITOR) {
                    // Events queued while the previous one was processed are handled without waiting
                    if (_eventsQueue.isEmpty()) {
                        MONITOR.wait();
                    }
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Start the automata logic processing
     */
    private void startAutomata() {
        while (_currentState != null) {
            _currentState.processActions(this);
            Transition trans = _currentState.getTransition(this);
            if (trans != null) {
                trans.activate(this);
            } else {
                _currentState = null;
            }
        }
    }

    /**
     * Get the state that is currently active
     *
     * @return The state that is currently active
     */
    public com.melnotix.ainterface.State getCurrentState() {
        return _currentState;
    }

    /**
     * Set the current state in the automata
     *
     * @param currentState The state that is currently active
     */
    public void setCurrentState(com.melnotix.ainterface.State currentState) {
        _currentState = currentState;
    }

    /**
     * Set an attribute in the automata
     *
     * @param name The name of the attribute
     * @param value The value of the attribute
     */
    public void setAttribute(String name, Object value) {
        _attributes.put(name, value.toString());
    }

    /**
     * Get the value of an attribute in the automata
     *
     * @param name The name of the attribute to get the value for
     * @return The value of for the provided attribute name
     */
    private String getAttribute(String name) {
        if (_attributes.containsKey(name))
            return _attributes.get(name);
        return "";
    }

    /**
     * Get the attribute value as a String
     *
     * @param name The name of the attribute to convert to a String
     * @return The String value of the attribute
     */
    public String getAttributeAsString(String name) {
        return getAttribute(name);
    }

    /**
     * Get the attribute value as an int
     *
     * @param name The name of the attribute to convert to an int
     * @return The int value of the attribute
     */
    public int getAttributeAsInt(String name) {
        return Integer.parseInt(getAttribute(name));
    }

    /**
     * Get the attribute value as a double
     *
     * @param name The name of the attribute to convert to a double
     * @return The double value of the attribute
     */
    public double getAttributeAsDouble(String name) {
        return Double.parseDouble(getAttribute(name));
    }

    /**
     * Get the event that is being processed
     *
     * @return The event that is being processed
     */
    public Event getProcessingEvent() {
        return _processingEvent;
    }

}
