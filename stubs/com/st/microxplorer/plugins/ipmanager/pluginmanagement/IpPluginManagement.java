/*
 * Stand-in for the configurator program that loads this plug-in: knows which plug-in class serves
 * which IP names, and creates it for an IP.
 */
package com.st.microxplorer.plugins.ipmanager.pluginmanagement;

import com.st.microxplorer.mcu.IP;

import java.util.LinkedHashMap;
import java.util.Map;

public class IpPluginManagement {

	private static final Map<String, Class<?>> views = new LinkedHashMap<>();

	public static void registerViewForDebug(Class<?> pluginClass, String ipMatch) {
		views.put(ipMatch, pluginClass);
	}

	public static IPUIPlugin createPlugin(IP ip) {
		for (Map.Entry<String, Class<?>> view : views.entrySet()) {
			if (ip.getName().matches(view.getKey())) {
				try {
					IPUIPlugin plugin = (IPUIPlugin) view.getValue().getDeclaredConstructor().newInstance();
					plugin.ip = ip;
					return plugin;
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException(e);
				}
			}
		}
		throw new IllegalArgumentException("No plug-in registered for " + ip.getName());
	}
}
