/*
 * Condition met for any automata; State.getTransition takes it unless an earlier condition
 * matched.
 */
package com.melnotix.ainterface.conditions;

import com.melnotix.ainterface.Automata;
import com.melnotix.ainterface.ICondition;

public class Always implements ICondition {

	public boolean valid(Automata aAutomata) {
		return true;
	}
	

}
