/*
 * Stand-in for the configurator program that loads this plug-in.
 */
package com.st.microxplorer.plugins.ipmanager.pluginmanagement;

public interface ButtonStateConstants {
}
