/*
 * Stand-in for the configurator program that loads this plug-in: the parameters of an IP and the
 * values that its parameter view shows.
 */
package com.st.microxplorer.plugins.ipmanager.generictreatment.model;

import com.st.microxplorer.mcu.IP;
import com.st.microxplorer.mcu.RefParameter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParamManager {

	private final IP ip;
	private final List<RefParameter> ipParameters = new ArrayList<>();
	private final Map<RefParameter, String> values = new HashMap<>();

	public ParamManager(IP ip) {
		this.ip = ip;
	}

	public List<RefParameter> getIpParameters() {
		return ipParameters;
	}

	public String getValue(RefParameter parameter) {
		return values.get(parameter);
	}

	public void updateIpParameters() {
		ipParameters.clear();
		ipParameters.addAll(ip.getParameters());
		setParameters();
	}

	public void setParameters() {
		values.clear();
		for (RefParameter parameter : ipParameters) {
			values.put(parameter, ip.getParameterValue(parameter));
		}
	}

	public void restoreDefaultValuesParameters() {
		for (RefParameter parameter : ipParameters) {
			ip.setParameterValue(parameter, parameter.getDefaultValue(), null);
		}
	}
}
