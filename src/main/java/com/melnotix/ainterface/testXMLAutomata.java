package com.melnotix.ainterface;

import junit.framework.TestCase;

/**
 * Test class
 * 
 */
public class testXMLAutomata extends TestCase {

	/**
	 * The main method to load up an XMLAutomata
	 * 
	 * @param args Not used
	 */
	public static void main(String[] args) {
		XMLAutomata automata = null;
		try {
			automata = new XMLAutomata("files/loginFrame.xml");
		} catch (Exception e) {
			e.printStackTrace();
			fail("No exceptions here please!");
		}
		automata.getRootComponent().setVisible(true);

		automata.start();
	}
}
