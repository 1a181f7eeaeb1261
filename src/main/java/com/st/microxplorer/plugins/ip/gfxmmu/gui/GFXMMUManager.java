/*
 * Holds the GFXMMU table rows and bits-per-pixel choice that the GUI edits, and converts them to
 * and from the IP's "GFXMMUtable" and "BPP" parameter strings. The constructor refreshes the
 * parameters and, if any exist, loads the stored table and BPP through fillListFromIOc. The GUI
 * then updates the rows with cloneData or setIpLastParametersValues and the BPP with
 * saveRadioButton or setRadioSelected. saveParam writes both values back and pushes them through
 * the parameter manager.
 */
package com.st.microxplorer.plugins.ip.gfxmmu.gui;

import com.st.microxplorer.mcu.IP;
import com.st.microxplorer.mcu.RefParameter;
import com.st.microxplorer.plugins.ip.gfxmmu.Data;
import com.st.microxplorer.plugins.ipmanager.generictreatment.model.ParamManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class GFXMMUManager {

    /**
     * Last parameters of the internal variables 
     */
    protected List<Data> dataLastValues;

    /**
     * Reference Parameter manager
     */
    private ParamManager m_clParameterManager;
    /**
     * Stores the IP instance
     */
    private IP m_clIp;
    /**
     * Stores ip instance name
     */
    private String m_clIpInstanceName;
    /**
     * Stores the name of the clock IP
     */
    private String m_sClockSourceName = "";
    /**
     * Bit per Pixel
     */
    private int radioSelected = 1;

    public GFXMMUManager(IP clIp, ParamManager clParameterManager) {
        m_clIp = clIp;
        m_clParameterManager = clParameterManager;
        this.dataLastValues = new ArrayList<>();
        // Parameters are refreshed before their count is checked, so loading depends on the
        // current parameter list.
        m_clParameterManager.updateIpParameters();
        if (m_clParameterManager.getIpParameters().size() != 0) {

            if (this.m_clIpInstanceName == null) {
                this.m_clIpInstanceName = m_clIp.getInstanceName();
            }
            this.fillListFromIOc();
        }
    }

    public void saveRadioButton(int i) {
        radioSelected = i;
    }

    public int getRadioSelected() {
        return radioSelected;
    }

    public void setRadioSelected(int radioSelected) {
        this.radioSelected = radioSelected;
    }

    /**
     * Clearing first keeps repeated calls from accumulating rows; each element is cast to Data and
     * cloned, so later edits to the Vector do not reach the saved rows.
     */
    public void cloneData(Vector v) {
        dataLastValues.clear();
        for (int i = 0; i < v.size(); i++) {
            Data row = (Data) v.get(i);
            dataLastValues.add(row.clone());
        }
    }

    /**
     * @return the dataLastValues
     */
    public List<Data> getIpLastParametersValues() {
        return this.dataLastValues;
    }

    /**
     * @param ipLastParametersValues the dataLastValues to set
     */
    public void setIpLastParametersValues(List<Data> ipLastParametersValues) {
        // Stores the given list itself, so later changes by the caller are seen by saveParam.
        this.dataLastValues = ipLastParametersValues;
    }

    /**
     * @return the GFXMMUtable parameter of the IP
     */
    public RefParameter getRefparam() {
        return m_clIp.getParameter("GFXMMUtable");
    }

    /**
     * @return the m_clParameterManager
     */
    public ParamManager getM_clParameterManager() {
        return m_clParameterManager;
    }

    /**
     * @param m_clParameterManager the m_clParameterManager to set
     */
    public void setM_clParameterManager(ParamManager m_clParameterManager) {
        this.m_clParameterManager = m_clParameterManager;
    }

    public void saveParam() {
        RefParameter refParam = m_clIp.getRefParameter("GFXMMUtable");
        int i;

        // An unset or "empty" table clears the configured semaphore; otherwise it is set after the
        // new string is written.
        if ((refParam == null) || m_clIp.getParameterValue(refParam).equals("empty")) {
            m_clIp.setParameterValue(refParam, "empty", null);
            m_clIp.parser.removeSemaphore("Sem_GFXMMUIsConfigured");
        } else {
            String newParam = "";
            for (i = 0; i < getIpLastParametersValues().size(); i++) {
                Data row = getIpLastParametersValues().get(i);
                // Only non-empty rows are written; a row with rank 3, first pixel 10 and last
                // pixel 20 adds "3/10/20,".
                if (!row.isEmptyData()) {
                    newParam = newParam
                            + row.getRank() + "/" + row.getFirstPix() + "/" + row.getLastPix() + ",";
                }
            }

            m_clIp.setParameterValue(refParam, newParam, null);
            m_clIp.parser.addSemaphore("Sem_GFXMMUIsConfigured", m_clIp);
        }
        RefParameter refParamBpp = m_clIp.getRefParameter("BPP");
        if (refParamBpp != null) {
            m_clIp.setParameterValue(refParamBpp, String.valueOf(this.radioSelected), null);
        }
        // Pushes the values set above through the parameter manager.
        this.getM_clParameterManager().setParameters();
    }

    private List<Data> ExtractValue(String currentValue) {

        List<Data> temp_list = new ArrayList<>();
        int i;
        String[] elems;
        String[] elemsOfData;

        elems = currentValue.split(",");

        // Creates 1024 zero-filled default rows so that any parsed rank from 1 to 1024 has a slot
        // to replace.
        for (i = 1; i < 1025; i++) {
            temp_list.add(new Data(i, 0, 0, 0, 0, 0, 0, 0));
        }

        for (i = 0; i < elems.length; i++) // put all the data in the list
        {
            // Skips empty entries between separators; split already drops the empty entry after a
            // trailing comma.
            if (elems[i].isEmpty()) {
                continue;
            }
            elemsOfData = elems[i].split("/");
            Data data = new Data();
            data.setRank(Integer.parseInt(elemsOfData[0]));
            data.setFirstPix(Integer.parseInt(elemsOfData[1]));
            data.setLastPix(Integer.parseInt(elemsOfData[2]));
            data.setTotal(0);
            data.setEnable(0);
            data.setFirstBlock(0);
            data.setLastBlock(0);
            data.setBlockOffset(0);
            // Swaps the default row at index rank-1 for the parsed row, so "3/10/20," replaces the
            // third row and the list keeps 1024 entries.
            temp_list.remove(Integer.parseInt(elemsOfData[0]) - 1);
            temp_list.add(Integer.parseInt(elemsOfData[0]) - 1, data);
        }

        return temp_list;
    }

    private void fillListFromIOc() {
        String initValue = "";
        RefParameter ref = m_clIp.getRefParameter("GFXMMUtable");

        if ((ref != null) && !m_clIp.getParameterValue(ref).equals("empty")) {

            this.setIpLastParametersValues(this.ExtractValue(m_clIp.getParameterValue(ref)));

        } else if (ref != null) {
            ref.setDefaultValue(initValue);
            m_clIp.setParameterValue(ref, initValue, null);
        }
        RefParameter refBpp = m_clIp.getRefParameter("BPP");
        if (refBpp != null) {
            // The BPP value must be numeric, or parseInt throws NumberFormatException.
            this.radioSelected = Integer.parseInt(m_clIp.getParameterValue(refBpp));
        }

    }

}
