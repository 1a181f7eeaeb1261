/*
 * Stand-in for the configurator program that loads this plug-in: shows each parameter of an IP
 * with its value, and a button that restores their defaults.
 */
package com.st.microxplorer.plugins.ipmanager.generictreatment.gui;

import com.st.microxplorer.mcu.RefParameter;
import com.st.microxplorer.plugins.ipmanager.generictreatment.model.ParamManager;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class IpParametersView extends JPanel {

	private final ParamManager paramManager;
	private final JPanel values = new JPanel(new GridLayout(0, 2));

	public IpParametersView(ParamManager paramManager) {
		super(new BorderLayout());
		this.paramManager = paramManager;
		JButton restore = new JButton("Restore Default");
		restore.addActionListener(e -> restoreDefaultValues());
		add(values, BorderLayout.NORTH);
		add(restore, BorderLayout.SOUTH);
		rebuild();
	}

	public void rebuild() {
		values.removeAll();
		for (RefParameter parameter : paramManager.getIpParameters()) {
			values.add(new JLabel(parameter.getName()));
			values.add(new JLabel(paramManager.getValue(parameter)));
		}
		values.revalidate();
		values.repaint();
	}

	public boolean restoreDefaultValues() {
		paramManager.restoreDefaultValuesParameters();
		paramManager.updateIpParameters();
		rebuild();
		return true;
	}
}
