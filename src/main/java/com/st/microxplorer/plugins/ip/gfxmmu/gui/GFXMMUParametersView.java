/*
 * Shows the generic parameter view for the GFXMMU IP and keeps a reference to its table manager.
 * Restoring defaults resets the parameters, refreshes them and rebuilds the view.
 */
package com.st.microxplorer.plugins.ip.gfxmmu.gui;

import com.st.microxplorer.plugins.ipmanager.generictreatment.gui.IpParametersView;
import com.st.microxplorer.plugins.ipmanager.generictreatment.model.ParamManager;

public class GFXMMUParametersView extends IpParametersView {

    private ParamManager m_clParameterManager;
    private GFXMMUManager clGfxmmuManager;

    public GFXMMUParametersView(ParamManager m_clParamManager, GFXMMUManager m_clGfxmmuManager) {
        super(m_clParamManager);
        this.m_clParameterManager = m_clParamManager;
        if (this.m_clParameterManager.getIpParameters().size() != 0) {
            // The manager reference stays null when the IP has no parameters.
            clGfxmmuManager = m_clGfxmmuManager;
        }
    }

    @Override
    public boolean restoreDefaultValues() {
        // Parameters are refreshed after the reset and before the rebuild, so the view shows the
        // restored values.
        m_clParameterManager.restoreDefaultValuesParameters();
        m_clParameterManager.updateIpParameters();
        this.rebuild();

        return true;
    }
}
