/*
 * Connects the GFXMMU LUT editor to the host plugin framework. onEnable builds the parameter
 * manager, the GFXMMU manager and the LUT tab once, and getUI wraps them in a main panel.
 * onDisable asks the tab for its saved data. setSpecificCodeInput turns the tab's prepared code
 * model into the data for a header-file template. propertyChange closes the parent window when the
 * stored panel reports a "value" change.
 */
package com.st.microxplorer.plugins.ip.gfxmmu;

import com.st.microxplorer.codegenerator.CodeGenerator;
import com.st.microxplorer.maingui.MicroXplorer;
import com.st.microxplorer.plugins.ip.gfxmmu.gui.GFXMMUManager;
import com.st.microxplorer.plugins.ip.gfxmmu.gui.GFXMMUParametersView;
import com.st.microxplorer.plugins.ipmanager.generictreatment.gui.MainPanel;
import com.st.microxplorer.plugins.ipmanager.generictreatment.model.ParamManager;
import com.st.microxplorer.plugins.ipmanager.pluginmanagement.ButtonStateConstants;
import com.st.microxplorer.plugins.ipmanager.pluginmanagement.IPUIPlugin;
import com.st.microxplorer.plugins.ipmanager.pluginmanagement.IpPluginManagement;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GFXMMU extends IPUIPlugin implements ButtonStateConstants, PropertyChangeListener	{

	private Component ui;

	private ParamManager m_clParamManager = null;
	private MainPanel m_clMainPanel= null;
	private GFXMMUManager m_cGfxmmuManager = null;
	private lutConfigurationTab tabOfMatrix = null;



	public Component getUI() {
		
		// Builds a new panel on every call and stores it in ui, which propertyChange compares
		// against event sources. The fields passed in exist only after onEnable has run.
		m_clMainPanel = new MainPanel(this, m_clParamManager , new GFXMMUParametersView(m_clParamManager,m_cGfxmmuManager));
		m_clMainPanel.addTab(tabOfMatrix);
		ui = m_clMainPanel;
		
		return m_clMainPanel;
	
	}
	
	public void onDisable(){
		if(tabOfMatrix!=null) {
			tabOfMatrix.getMySaveData();
		}
		
	}
	

	public void onEnable() {
		// The null check makes setup run only once, so later enables keep the same managers and
		// the same tab state.
		if (m_clParamManager == null) {

			m_clParamManager = new ParamManager(ip);
			m_cGfxmmuManager = new GFXMMUManager(ip,m_clParamManager );
			tabOfMatrix = new lutConfigurationTab(m_cGfxmmuManager);
			
		}
	}
	


	public void setSpecificCodeInput() {

		// Inputs from earlier runs are cleared first, so nothing is added when the tab was never
		// built or the value list is null.
		clearInputs();

		if (tabOfMatrix != null) {
			Map<String, List> data = new HashMap<String, List>();
			tabOfMatrix.prepareCodeGen();
			GenerateCodeModel codeGen = tabOfMatrix.getCodeGen();
			
			if(codeGen.getListOfValue() != null) {
				
				ArrayList<String> defineList = new ArrayList<String>();
				// The template receives the four defines in this fixed order: frame buffer size,
				// LUT first, LUT last, LUT size.
				defineList.add(codeGen.getGFXMMU_FB_SIZE());
				defineList.add(codeGen.getGFXMMU_LUT_FIRST());
				defineList.add(codeGen.getGFXMMU_LUT_LAST());
				defineList.add(codeGen.getGFXMMU_LUT_SIZE());
				data.put("value", codeGen.getListOfValue());
				data.put("define", defineList);

				String hOutputName;
				// For an IP named GFXMMU this gives Core/Inc/gfxmmu_lut.h in the advanced layout
				// and Inc/gfxmmu_lut.h otherwise.
				if (CodeGenerator.isAdvancedFolderStructure()) {
					hOutputName = "Core/Inc/" + getIP().getName().toLowerCase() + "_lut.h";
				} else {
					hOutputName = "Inc/" + getIP().getName().toLowerCase() + "_lut.h";
				}

				String hTemplateName = "templates/gfxmmu_lut_h.ftl";
				addTemplate(data, hTemplateName, hOutputName);
			}
		}
	}
	
	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		if (evt.getSource().equals(ui)&& evt.getPropertyName().equals("value")) {
			getParent().dispose();
		}
	}
	

	
	/**
	 * Debug entry point: registers this view for IP names that match the regex GFXMMU.* and then
	 * starts the main application.
	 */
	public static void main(String[] args) {
		Class<?> ipPluginClass = GFXMMU.class;
		String ipMatch = "GFXMMU.*";
		IpPluginManagement.registerViewForDebug(ipPluginClass, ipMatch);

		// call the main application
		MicroXplorer.main(args);
	}
	
}
