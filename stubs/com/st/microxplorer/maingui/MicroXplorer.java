/*
 * Stand-in for the configurator program that loads this plug-in: opens a project file, shows the
 * GFXMMU plug-in in a dialog and, on OK, generates its code and saves the project.
 */
package com.st.microxplorer.maingui;

import com.st.microxplorer.codegenerator.CodeGenerator;
import com.st.microxplorer.mcu.IP;
import com.st.microxplorer.mcu.RefParameter;
import com.st.microxplorer.plugins.ipmanager.pluginmanagement.IPUIPlugin;
import com.st.microxplorer.plugins.ipmanager.pluginmanagement.IpPluginManagement;

import freemarker.template.TemplateException;

import java.awt.Component;
import java.awt.Frame;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Properties;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

public class MicroXplorer {

	/**
	 * Makes the IP "GFXMMU" with its parameters, valued from the project where it has them.
	 */
	public static IP createIp(Properties project) {
		IP ip = new IP("GFXMMU");
		String[][] parameters = { { "GFXMMUtable", "empty" }, { "BPP", "1" } };
		for (String[] parameter : parameters) {
			RefParameter refParameter = new RefParameter(parameter[0], parameter[1]);
			ip.addParameter(refParameter);
			String value = project.getProperty(ip.getName() + "." + parameter[0]);
			if (value != null) {
				ip.setParameterValue(refParameter, value, null);
			}
		}
		return ip;
	}

	/**
	 * args[0] is the project file, a properties file; a missing file is a new project.
	 */
	public static void main(String[] args) {
		File projectFile = new File(args.length > 0 ? args[0] : "gfxmmu.ioc").getAbsoluteFile();
		Properties project = new Properties();
		try {
			if (projectFile.exists()) {
				try (InputStream in = new FileInputStream(projectFile)) {
					project.load(in);
				}
			}
			CodeGenerator.setAdvancedFolderStructure(
					Boolean.parseBoolean(project.getProperty("CodeGenerator.AdvancedFolderStructure")));
			IP ip = createIp(project);
			IPUIPlugin plugin = IpPluginManagement.createPlugin(ip);
			plugin.onEnable();

			JDialog dialog = new JDialog((Frame) null, ip.getName(), true);
			dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
			plugin.setParent(dialog);
			Component ui = plugin.getUI();
			dialog.add(ui);
			dialog.pack();
			dialog.setLocationRelativeTo(null);
			dialog.setVisible(true);

			if (ui instanceof JOptionPane
					&& Integer.valueOf(JOptionPane.OK_OPTION).equals(((JOptionPane) ui).getValue())) {
				plugin.setSpecificCodeInput();
				List<File> written = CodeGenerator.generate(plugin, projectFile.getParentFile());
				for (RefParameter parameter : ip.getParameters()) {
					project.setProperty(ip.getName() + "." + parameter.getName(), ip.getParameterValue(parameter));
				}
				projectFile.getParentFile().mkdirs();
				try (OutputStream out = new FileOutputStream(projectFile)) {
					project.store(out, null);
				}
				written.add(projectFile);
				for (File file : written) {
					System.out.println(file.getPath());
				}
			}
			plugin.onDisable();
		} catch (IOException | TemplateException e) {
			throw new IllegalStateException(e);
		}
	}
}
