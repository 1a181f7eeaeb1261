/*
 * Stand-in for the configurator program that loads this plug-in: the base of an IP plug-in, with
 * its IP, its dialog and the template inputs that it hands to the code generator.
 */
package com.st.microxplorer.plugins.ipmanager.pluginmanagement;

import com.st.microxplorer.mcu.IP;

import java.awt.Component;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JDialog;

public abstract class IPUIPlugin {

	protected IP ip;

	private JDialog parent;
	/** Template name of each output name added since clearInputs(). */
	private final Map<String, String> templates = new LinkedHashMap<>();
	private final Map<String, Map<String, List>> templateData = new HashMap<>();

	public IP getIP() {
		return ip;
	}

	public JDialog getParent() {
		return parent;
	}

	public void setParent(JDialog parent) {
		this.parent = parent;
	}

	public void clearInputs() {
		templates.clear();
		templateData.clear();
	}

	public void addTemplate(Map<String, List> data, String templateName, String outputName) {
		templates.put(outputName, templateName);
		templateData.put(outputName, data);
	}

	public Map<String, String> getTemplates() {
		return templates;
	}

	public Map<String, List> getTemplateData(String outputName) {
		return templateData.get(outputName);
	}

	public abstract Component getUI();

	public abstract void onEnable();

	public abstract void onDisable();

	public abstract void setSpecificCodeInput();
}
