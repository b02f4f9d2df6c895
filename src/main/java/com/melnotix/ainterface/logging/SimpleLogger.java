/*
 * Writes each log message to standard output, prefixed with its level name.
 */
package com.melnotix.ainterface.logging;

public class SimpleLogger implements ILogger {
	@Override
	public void debug(String aMessage) {
		System.out.println("DEBUG: " + aMessage);
	}

	@Override
	public void info(String aMessage) {
		System.out.println("INFO: " + aMessage);
	}
}
