/*
 * Carries the values for the LUT header template: four define strings and a list of value strings,
 * which setSpecificCodeInput copies into the template data.
 */
package com.st.microxplorer.plugins.ip.gfxmmu;

import java.util.ArrayList;
import java.util.List;

class GenerateCodeModel {
	private String GFXMMU_FB_SIZE, GFXMMU_LUT_FIRST, GFXMMU_LUT_LAST, GFXMMU_LUT_SIZE;

	/**
	 * Starts as an empty list, so the caller's null check fails only after setListOfValue(null).
	 * The getter returns this same list, not a copy.
	 */
	ArrayList<String> ListOfValue = new ArrayList<>();


	/**
	 * Sets only the four defines; the value list is filled or replaced separately.
	 */
	public GenerateCodeModel(String GFXMMU_FB_SIZE, String GFXMMU_LUT_FIRST, String GFXMMU_LUT_LAST, String GFXMMU_LUT_SIZE) {
		this.GFXMMU_FB_SIZE = GFXMMU_FB_SIZE;
		this.GFXMMU_LUT_FIRST = GFXMMU_LUT_FIRST;
		this.GFXMMU_LUT_LAST = GFXMMU_LUT_LAST;
		this.GFXMMU_LUT_SIZE = GFXMMU_LUT_SIZE;
	}

	public String getGFXMMU_FB_SIZE() {
		return GFXMMU_FB_SIZE;
	}

	public void setGFXMMU_FB_SIZE(String GFXMMU_FB_SIZE) {
		this.GFXMMU_FB_SIZE = GFXMMU_FB_SIZE;
	}

	public String getGFXMMU_LUT_FIRST() {
		return GFXMMU_LUT_FIRST;
	}

	public void setGFXMMU_LUT_FIRST(String GFXMMU_LUT_FIRST) {
		this.GFXMMU_LUT_FIRST = GFXMMU_LUT_FIRST;
	}

	public String getGFXMMU_LUT_LAST() {
		return GFXMMU_LUT_LAST;
	}

	public void setGFXMMU_LUT_LAST(String GFXMMU_LUT_LAST) {
		this.GFXMMU_LUT_LAST = GFXMMU_LUT_LAST;
	}

	public String getGFXMMU_LUT_SIZE() {
		return GFXMMU_LUT_SIZE;
	}

	public void setGFXMMU_LUT_SIZE(String GFXMMU_LUT_SIZE) {
		this.GFXMMU_LUT_SIZE = GFXMMU_LUT_SIZE;
	}

	public List<String> getListOfValue() {
		return ListOfValue;
	}
	public void setListOfValue(ArrayList<String> listOfValue) {
		ListOfValue = listOfValue;
	}
	}
