/*
 * Stand-in for the configurator program that loads this plug-in: keeps the semaphores that the
 * IPs raise.
 */
package com.st.microxplorer.mcu;

import java.util.HashMap;
import java.util.Map;

public class Parser {

	private final Map<String, IP> semaphores = new HashMap<>();

	public void addSemaphore(String name, IP ip) {
		semaphores.put(name, ip);
	}

	public void removeSemaphore(String name) {
		semaphores.remove(name);
	}
}
