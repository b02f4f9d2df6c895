/*
 * Logging contract with two levels, debug and info, each taking one message.
 */
package com.melnotix.ainterface.logging;

public interface ILogger {

	void debug(String aMessage);

	void info(String aMessage);
}
