/*
 * Labels and column titles for the GFXMMU LUT view. Interface fields are implicitly public static
 * final, Excel_Import included.
 */
package com.st.microxplorer.plugins.ip.gfxmmu;

public interface gfxmmuConstants {
	String Excel_Import = "Excel Import";
	static final String TAB_NAME = "LUT Configuration";
	static final String BPP_16 = "16 bpp";
	static final String BPP_24 = "24 bpp";
	static final String BPP_32 = "32 bpp";
	static final String DISPLAY_BPP_BORDER = "Display BPP";
	static final String EXCEL_BUTTON_TOOLTIPS = "Set columA and columB for sheet1";
	static final String ALERT_MESSAGE_ONLY_EXCEL = "Only Excel File Can Be imported";
	static final String FOOTPRINT_BORDER = "FootPrint";
	static final String MEMORY_USAGE_LABEL = "Memory Usage: ";
	static final String GAIN_LABEL = "Gain: ";
	/**
	 * COLNAME_0 to COLNAME_7 give the headers of ModeleTable columns 0 to 7, in the order
	 * getValueAt returns rank, pixels, total, enable, blocks and offset.
	 */
	static final String COLNAME_0 = "Line number";
	static final String COLNAME_1 = "First Pix";
	static final String COLNAME_2 = "LastPix";
	static final String COLNAME_3 = "Total";
	static final String COLNAME_4 = "Enable";
	static final String COLNAME_5 = "First Block";
	static final String COLNAME_6 = "Last Block";
	static final String COLNAME_7 = "Block offset";
}
