package com.melnotix.ainterface;

public interface IActions {

    /**
     * The method that is called when the action is to occur
     *
     * @param automata The automata object that is provided as a reference
     */
    public void process(Automata automata);

}
