/*
 * Stand-in for the configurator program that loads this plug-in: an IP with its parameters and
 * their current values.
 */
package com.st.microxplorer.mcu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class IP {

	public final Parser parser = new Parser();

	private final String name;
	private final Map<String, RefParameter> parameters = new LinkedHashMap<>();
	private final Map<RefParameter, String> values = new HashMap<>();

	public IP(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public String getInstanceName() {
		return name;
	}

	public void addParameter(RefParameter parameter) {
		parameters.put(parameter.getName(), parameter);
		values.put(parameter, parameter.getDefaultValue());
	}

	public List<RefParameter> getParameters() {
		return new ArrayList<>(parameters.values());
	}

	public RefParameter getParameter(String parameterName) {
		return parameters.get(parameterName);
	}

	public RefParameter getRefParameter(String parameterName) {
		return parameters.get(parameterName);
	}

	public String getParameterValue(RefParameter parameter) {
		return values.get(parameter);
	}

	public void setParameterValue(RefParameter parameter, String value, Object unused) {
		values.put(parameter, value);
	}
}
