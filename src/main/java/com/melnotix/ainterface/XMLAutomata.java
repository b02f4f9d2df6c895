package com.melnotix.ainterface;

import com.melnotix.ainterface.listeners.Listener;

import java.awt.Component;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JFrame;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

/**
 * This class was made for automatically reading in a definition of an automata
 * from an XML file
 *
 */
public class XMLAutomata extends Automata {

    /**
     * XML constant
     */
    private static final String ATTRIBUTE_ACTIONS = "actions";
    /**
     * XML constant
     */
    private static final String ELEMENT_EVENT = "event";
    /**
     * XML constant
     */
    private static final String ATTRIBUTE_COMPONENT = "component";
    /**
     * XML constant
     */
    private static final String ATTRIBUTE_CLASS = "class";
    /**
     * XML constant
     */
    private static final String ATTRIBUTE_TYPE = "type";
    /**
     * XML constant
     */
    private static final String ELEMENT_STATE = "state";
    /**
     * XML constant
     */
    private static final String ELEMENT_CONDITION = "condition";
    /**
     * XML constant
     */
    private static final String ATTRIBUTE_NAME = "name";
    /**
     * XML constant
     */
    private static final String ATTRIBUTE_START_STATE_NAME = "startStateName";
    /**
     * XML constant
     */
    private static final String ATTRIBUTE_TRANSITION = "transition";
    /**
     * XML constant
     */
    private static final String ATTRIBUTE_TARGET_STATE_NAME = "targetStateName";

    /**
     * The constructor for this XML based automata
     *
     * @param fileName The file that has the reference to the XML file. Read
     * this file to get the structured automata definition
     * @throws DocumentException The exception that gets thrown if there is an
     * issue with the parsing of the XML
     * @throws FileNotFoundException The exception that gets thrown if the file
     * is not found
     */
    public XMLAutomata(String fileName) throws DocumentException, FileNotFoundException {
        loadFromXML(fileName);
    }

    /**
     * Process the XML file to read it in from a file location
     *
     * @param fileName The location of the file
     * @throws FileNotFoundException The exception that gets thrown if the file
     * is not found
     * @throws DocumentException The exception that gets thrown if there is an
     * issue with the parsing of the XML
     */
    private void loadFromXML(String fileName) throws FileNotFoundException, DocumentException {
        SAXReader reader = new SAXReader();
        // Do not resolve external entities or DTDs
        try {
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        } catch (SAXException e) {
            e.printStackTrace();
        }
        FileInputStream in = new FileInputStream(fileName);
        Document doc = null;
        try (in) {
            doc = reader.read(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Element root = doc.getRootElement();

        try {
            setRootComponent((JFrame) Class.forName(root.element("rootComponent").getStringValue()).newInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Read in all transitions first, so that states can refer to them
        String targetStateName = "";
        HashMap<String, String> transitionTargetStates = new HashMap<String, String>();
        Iterator<Element> transitionIt = root.elementIterator(ATTRIBUTE_TRANSITION);
        while (transitionIt.hasNext()) {
            Element el = transitionIt.next();

            // ---- name ---- //
            String transitionName = el.attribute(ATTRIBUTE_NAME).getValue();

            // ---- targetStateName ---- //
            targetStateName = el.attribute(ATTRIBUTE_TARGET_STATE_NAME).getValue();

            // Put the target state name as the value
            transitionTargetStates.put(transitionName, targetStateName);

            Transition transition = new Transition(transitionName);

            // ---- actions ---- //
            transition.setActions(getActionsFromAttribute(el));

            _transitions.put(transitionName, transition);
        }

        // Read in all states from the XML file
        Iterator<Element> stateIt = root.elementIterator(ELEMENT_STATE);
        while (stateIt.hasNext()) {
            Element el = stateIt.next();
            String stateName = el.attribute(ATTRIBUTE_NAME).getValue();

            com.melnotix.ainterface.State state = new com.melnotix.ainterface.State(stateName);
            // ---- actions ---- //
            state.setActions(getActionsFromAttribute(el));

            // ---- for each condition ---- //
            Iterator<Element> conditionIt = el.elementIterator(ELEMENT_CONDITION);
            while (conditionIt.hasNext()) {
                Element condEl = conditionIt.next();

                // ---- transition ---- //
                String transitionName = condEl.attribute(ATTRIBUTE_TRANSITION).getValue();

                // ---- class ---- //
                String classToInstantiate = condEl.attribute(ATTRIBUTE_CLASS).getValue();

                // ---- instantiate class ---- //
                Class<?> factory;
                try {
                    factory = Class.forName(classToInstantiate);
                    ICondition cond = (ICondition) factory.getConstructor().newInstance();
                    state.addTransition(cond, _transitions.get(transitionName));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            _states.put(stateName, state);
        }

        // Read in all events
        Iterator<Element> containerIt = root.elementIterator(ELEMENT_EVENT);
        while (containerIt.hasNext()) {
            Element container = containerIt.next();

            // Get the class to listen for and the component that you want to listen to
            String componentName = container.attribute(ATTRIBUTE_COMPONENT).getValue();
            String className = container.attribute(ATTRIBUTE_CLASS).getValue();
            String listenerType = container.attribute(ATTRIBUTE_TYPE) == null ? "" : container.attribute(ATTRIBUTE_TYPE).getValue();
            String startStateName = container.attribute(ATTRIBUTE_START_STATE_NAME).getValue();

            try {
                Component c = (Component) getRootComponent().getClass().getMethod("get" + upperCaseFirstLetter(componentName)).invoke(getRootComponent());
                Class<?> factory = Class.forName("com.melnotix.ainterface.listeners.Auto" + upperCaseFirstLetter(className) + "Listener");
                Listener listener = (Listener) factory.getConstructor(Automata.class, com.melnotix.ainterface.State.class).newInstance(this, _states.get(startStateName));
                listener.addListenerToComponent(c, listenerType);
            } catch (Exception e) {
                // If there is an error, print it, this won't stop the rest of the utility
                // from functioning properly
                e.printStackTrace();
            }
        }

        // Now set all targets states
        for (Map.Entry<String, String> e : transitionTargetStates.entrySet()) {
            _transitions.get(e.getKey()).setTargetState(_states.get(e.getValue()));
        }
    }

    /**
     * Get the actions from the attributes
     *
     * @param element The element that holds the attributes
     * @return The actions that were specified (might be null)
     */
    private static IActions getActionsFromAttribute(Element element) {
        IActions actions = null;
        if (element.attribute(ATTRIBUTE_ACTIONS) != null) {
            try {
                Class<?> factory = Class.forName(element.attribute(ATTRIBUTE_ACTIONS).getValue());
                actions = (IActions) factory.getConstructor().newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return actions;
    }

    /**
     * Take the component name, and convert the first letter to upper case, this
     * is used when constructing the name of the Java method to call
     *
     * @param componentName The name of the component to manipulate
     * @return The new manipulated component name
     */
    private static String upperCaseFirstLetter(String componentName) {
        return Character.toUpperCase(componentName.charAt(0)) + componentName.substring(1);
    }

}
