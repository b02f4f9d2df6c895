/*
 * Checks that when every condition holds, getTransition returns the transition added first, so
 * transition0 wins over the seven later Always transitions.
 */
package com.melnotix.ainterface;

import static org.junit.Assert.assertEquals;

import com.melnotix.ainterface.conditions.Always;

import org.junit.Test;

public class StateTest {

    @Test
    public void firstValidConditionWins() {
        State state = new State("choice");
        for (int i = 0; i < 8; i++) {
            state.addTransition(new Always(), new Transition("transition" + i));
        }
        assertEquals("transition0", state.getTransition(new Automata()).toString());
    }
}
