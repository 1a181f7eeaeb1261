/*
 * Stand-in for the configurator program that loads this plug-in: a named IP parameter with a
 * default value.
 */
package com.st.microxplorer.mcu;

public class RefParameter {

	private final String name;
	private String defaultValue;

	public RefParameter(String name, String defaultValue) {
		this.name = name;
		this.defaultValue = defaultValue;
	}

	public String getName() {
		return name;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}
}
