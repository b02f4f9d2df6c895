package com.melnotix.ainterface;

public interface ICondition {

    /**
     * Check if this condition is valid
     *
     * @param aAutomata The automata that is being processed
     * @return True if the condition is met, false otherwise
     */
    public boolean valid(Automata aAutomata);

}
