/*
 * Turns action events from a component into automata events: registration finds the component's
 * addActionListener by reflection, and each action queues an Event pairing the start state with
 * the ActionEvent.
 */
package com.melnotix.ainterface.listeners;

import com.melnotix.ainterface.Automata;
import com.melnotix.ainterface.Event;
import com.melnotix.ainterface.State;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class AutoActionListener extends Listener implements ActionListener {
	
	public AutoActionListener(Automata aAutomata, State aStartState) {
		super(aAutomata, aStartState);
	}

	public void addListenerToComponent(Component c, String listenerType)
			throws Exception {
		// Reflection accepts any component that has addActionListener; listenerType is ignored
		// here.
		c.getClass().getMethod("addActionListener", ActionListener.class).invoke(c, this);
	}

	public void actionPerformed(ActionEvent e) {
		// Capture any event, and process
		getAutomata().processEvent(new Event(getStartState(), e));
	}

	
}
