/*
 * Stand-in for the configurator program that loads this plug-in: the OK and Cancel panel whose
 * tabs hold the parameter view and the plug-in's own tabs.
 */
package com.st.microxplorer.plugins.ipmanager.generictreatment.gui;

import com.st.microxplorer.plugins.ipmanager.generictreatment.model.ParamManager;
import com.st.microxplorer.plugins.ipmanager.pluginmanagement.IPUIPlugin;

import java.awt.Component;
import java.beans.PropertyChangeListener;

import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;

public class MainPanel extends JOptionPane {

	private final JTabbedPane tabs;

	public MainPanel(IPUIPlugin plugin, ParamManager paramManager, IpParametersView parametersView) {
		super(new JTabbedPane(), PLAIN_MESSAGE, OK_CANCEL_OPTION);
		tabs = (JTabbedPane) getMessage();
		tabs.addTab("Parameter Settings", parametersView);
		if (plugin instanceof PropertyChangeListener) {
			addPropertyChangeListener((PropertyChangeListener) plugin);
		}
	}

	public void addTab(Component tab) {
		tabs.addTab(tab.getName(), tab);
	}
}
