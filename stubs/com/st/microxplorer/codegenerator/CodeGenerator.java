/*
 * Stand-in for the configurator program that loads this plug-in: renders the templates that a
 * plug-in added, with FreeMarker, under the project's folder.
 */
package com.st.microxplorer.codegenerator;

import com.st.microxplorer.plugins.ipmanager.pluginmanagement.IPUIPlugin;

import freemarker.template.Configuration;
import freemarker.template.TemplateException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CodeGenerator {

	private static boolean advancedFolderStructure;

	public static boolean isAdvancedFolderStructure() {
		return advancedFolderStructure;
	}

	public static void setAdvancedFolderStructure(boolean advanced) {
		advancedFolderStructure = advanced;
	}

	/**
	 * Writes each template that the plug-in added since clearInputs() to its output name under the
	 * folder, and returns the files written.
	 */
	public static List<File> generate(IPUIPlugin plugin, File folder) throws IOException, TemplateException {
		Configuration configuration = new Configuration(Configuration.VERSION_2_3_33);
		configuration.setClassForTemplateLoading(CodeGenerator.class, "/");
		List<File> written = new ArrayList<>();
		for (Map.Entry<String, String> template : plugin.getTemplates().entrySet()) {
			File output = new File(folder, template.getKey());
			output.getParentFile().mkdirs();
			try (Writer writer = new OutputStreamWriter(new FileOutputStream(output), StandardCharsets.UTF_8)) {
				configuration.getTemplate(template.getValue()).process(plugin.getTemplateData(template.getKey()), writer);
			}
			written.add(output);
		}
		return written;
	}
}
