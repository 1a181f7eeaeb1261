/*
 * Backs the LUT JTable. Each row is a Data object in a shared vector, and only the first-pixel and
 * last-pixel columns can be edited. Every edit recomputes that row's pixel count, enable flag and
 * visible block, then chains block offsets from that row down to the end of the table and rewrites
 * the footprint labels on the owning tab. Unless an import is in progress, each edit also saves
 * the table and rebuilds the code model through the tab. refresh and refreshElement recompute the
 * whole table at once.
 */
package com.st.microxplorer.plugins.ip.gfxmmu;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

class ModeleTable extends AbstractTableModel {

	
	/**
	 * restorevalue refills this vector with 1024 rows ranked 1 to 1024, and memorySize reads
	 * indexes 0 to 1023, so the vector must hold at least 1024 rows.
	 */
	private Vector m_macDataVector; 

	private lutConfigurationTab tabOfLutConfiguration; 
	
	/**
	 * Set only as a side effect of memorySize, so memorySize has to run before this text is shown.
	 */
	private String gainValue;
	
	private int memorysizevalue;
	
	public String[] m_colNames = { 
			gfxmmuConstants.COLNAME_0,
			gfxmmuConstants.COLNAME_1, 
			gfxmmuConstants.COLNAME_2,
			gfxmmuConstants.COLNAME_3, 
			gfxmmuConstants.COLNAME_4,
			gfxmmuConstants.COLNAME_5, 
			gfxmmuConstants.COLNAME_6,
			gfxmmuConstants.COLNAME_7 };

	public Class[] m_colTypes = { 
			Integer.class,
			Integer.class, 
			Integer.class,
			Integer.class,
			Integer.class,
		    Integer.class,
		    Integer.class, 
		    Integer.class };
	
	/**
	 * When true, setValueAt still updates the table but skips saving the radio buttons, the table
	 * data, the code model and the parameters.
	 */
	private boolean isImport = false;
	
	public ModeleTable(Vector macDataVector) {
		m_macDataVector = macDataVector;
	}
	ModeleTable(Vector mySaveData, lutConfigurationTab lutTab) {
		m_macDataVector = mySaveData;
		tabOfLutConfiguration = lutTab;
	}
	

	public Vector getM_macDataVector() {
		return m_macDataVector;
	}

	public void setM_macDataVector(Vector m_macDataVector) {
		this.m_macDataVector = m_macDataVector;
	}

	@Override
	public int getColumnCount() {
		return m_colNames.length;
	}

	@Override
	public int getRowCount() {
		return m_macDataVector.size();
	}

	public void setValueAt(Object value, int row, int col) {
		super.setValueAt(value, row, col); // super
		int myOffset;
		Data macData = (Data) (m_macDataVector.get(row));
		Data macDataPrev ;
		Data currentData ;
		Data nextData ;

		switch (col) {

		case 1:
			macData.setFirstPix((Integer) value);

			// check if Firstpix and LastPix =0 => disable and other values at 0
			if ((macData.getFirstPix() == 0) && (macData.getLastPix() == 0)) {
				macData.setEnable(0);
				macData.setTotal(0);
				macData.setBlockOffset(0);
				macData.setFirstBlock(0);
				macData.setLastBlock(0);
			} else {
				macData.setEnable(1);
			}

			// Only the first block depends on the first pixel, so the last block keeps its earlier
			// value here.
			if ((macData.getFirstPix() != 0) || (macData.getLastPix() != 0)) {
		
				int total = defineSize(macData.getFirstPix(), macData.getLastPix());
				macData.setTotal(total);

	
				int firstB = firstVisibleBlock(macData.getFirstPix());
				macData.setFirstBlock(firstB);
			}

		
			if (row != 0) {// it's not the first line of the table

				macDataPrev = (Data) (m_macDataVector.get(row - 1));
				myOffset = offsetFind(macDataPrev.getBlockOffset(),
						macDataPrev.getLastBlock(), macData.getFirstBlock(),
						macData.getEnable());

			} else {// first line: offset=-first visible block*16
				myOffset = -macData.getFirstBlock() * 16;
			}
			// Negative offsets are wrapped by adding 4194304. With a display bpp of 2 and a first
			// pixel of 10, the first block is 1, the offset is -16 and the stored value is
			// 4194288.
			if (myOffset < 0) {
				myOffset = 4194304 + myOffset;
			}
			macData.setBlockOffset(myOffset);

			// Each following row chains from the row above it, so offsets are recomputed down to
			// the last row; editing row 0 therefore rewrites every offset.
			for (int i = row; i < m_macDataVector.size()-1; i++) {
				currentData = (Data) (m_macDataVector.get(i));
				nextData = (Data) (m_macDataVector.get(i + 1));
				myOffset = offsetFind(currentData.getBlockOffset(),
						currentData.getLastBlock(), nextData.getFirstBlock(),
						nextData.getEnable());

			
				if (myOffset < 0) {
					myOffset = 4194304 + myOffset;
				}
				nextData.setBlockOffset(myOffset);
			}
			
			//Update Memory Usage and Gain
			tabOfLutConfiguration.getMemoryUsage().setText(memorySize());
			tabOfLutConfiguration.getGain().setText(gainValue);

			break;

		case 2:

			macData.setLastPix((Integer) value);

			// check if Firstpix and LastPix =0 => disable and other values at 0
			if ((macData.getFirstPix() == 0) && (macData.getLastPix() == 0)) {
				macData.setEnable(0);
				macData.setTotal(0);
				macData.setBlockOffset(0);
				macData.setFirstBlock(0);
				macData.setLastBlock(0);
			} else {
				macData.setEnable(1);
			}

			if ((macData.getFirstPix() != 0) || (macData.getLastPix() != 0)) {
				// Editing the last pixel updates only the last block; the first block keeps the
				// value set when the first pixel was edited.
				int lastB = lastVisibleBlock(macData.getLastPix());
				macData.setLastBlock(lastB);
				int total1 = defineSize(macData.getFirstPix(), macData.getLastPix());
				macData.setTotal(total1);
			}
																		
		
			if (row != 0) {// it's not the first line of the table
				macDataPrev = (Data) (m_macDataVector.get(row - 1));
				myOffset = offsetFind(macDataPrev.getBlockOffset(),
						macDataPrev.getLastBlock(), macData.getFirstBlock(),
						macData.getEnable());

			} else //row==0;

			{
				myOffset = -macData.getFirstBlock() * 16;

			}
			if (myOffset < 0) {
				myOffset = 4194304 + myOffset;
			}
			
			macData.setBlockOffset(myOffset);

			// check if we can update blockData of the next line
			for (int i = row; i < m_macDataVector.size()-1; i++) {
				currentData = (Data) (m_macDataVector.get(i));
				nextData = (Data) (m_macDataVector.get(i + 1));
				myOffset = offsetFind(currentData.getBlockOffset(),
						currentData.getLastBlock(), nextData.getFirstBlock(),
						nextData.getEnable());
				
				if (myOffset < 0) {
					myOffset = 4194304 + myOffset;
				}
				nextData.setBlockOffset(myOffset);
			}

			//Update Memory Usage and Gain
			tabOfLutConfiguration.getMemoryUsage().setText(memorySize());
			tabOfLutConfiguration.getGain().setText(gainValue);
			break;
			}

		fireTableCellUpdated(row, col);
		fireTableDataChanged();

		
		if(!isImport) {tabOfLutConfiguration.saveTheRadioButtonStates();//save the current radioButton choice
		tabOfLutConfiguration.saveDataTable();
		tabOfLutConfiguration.prepareCodeGen();
		tabOfLutConfiguration.getGFXMMUManager().saveParam();}
	}
	
	public void restorevalue() { // reset Data table to the initial status
		// Resets the table to 1024 blank rows and writes zero footprint labels directly, without
		// calling memorySize.
		m_macDataVector.clear();
		for (int i = 1; i < 1025; i++) {
			m_macDataVector.addElement(new Data(i, 0, 0, 0, 0, 0,
					0, 0));
		}
		tabOfLutConfiguration.getMemoryUsage().setText("Memory Size :"+0+"Bytes");
		tabOfLutConfiguration.getGain().setText("Gain: "+ 0 +  "KBytes");
		fireTableDataChanged();
	}

	public String getColumnName(int col) {
		return m_colNames[col];
	}

	public Class getColumnClass(int col) {
		return m_colTypes[col];
	}

	public boolean isCellEditable(int row, int column) {

		return column == 1 | column == 2 ;

	}

	public Object getValueAt(int row, int col) {

		Data rowData = (Data) m_macDataVector.elementAt(row);

		switch (col) {

		case 0:

			return rowData.getRank();

		case 1:

			return rowData.getFirstPix();

		case 2:

			return rowData.getLastPix();

		case 3:

			return rowData.getTotal();

		case 4:

			return rowData.getEnable();

		case 5:

			return rowData.getFirstBlock();

		case 6:

			return rowData.getLastBlock();

		case 7:

			return rowData.getBlockOffset();

		}

		// Any column outside 0 to 7 yields an empty string.
		return new String();

	}

	
	public int defineSize(int firstPix, int lastPix) {

		// The count is inclusive: pixels 10 to 100 give 91.
		return lastPix - firstPix + 1;
	}

	/**
	 *Compute the first block visible  
	 */
	public int firstVisibleBlock(int firstPix) {
		double value;
		double realValue;
		// The pixel index times the display bpp is divided by 16 and truncated: with bpp 2, pixel
		// 10 gives 20 / 16 = 1.25, which is block 1.
		value = firstPix * tabOfLutConfiguration.getDisplayBpp();
		realValue = value / 16.0;

		return (int) realValue;
	}

	/**
	 *Compute the last block visible  
	 */
	public int lastVisibleBlock(int lastPix) {

		double value;
		double realValue;

		// Adding bpp - 1 counts through the end of the last pixel rather than its start: with bpp
		// 2, pixel 100 gives 201 / 16 = 12.56, which is block 12.
		value = lastPix * tabOfLutConfiguration.getDisplayBpp() + tabOfLutConfiguration.getDisplayBpp() - 1;
		realValue = value / 16.0;
		return (int) realValue;
	}
	
	
	
	/**
	 * Compute offset for each line 
	 */

	private int offsetFind(int PrevBlockOffset, int PrevLastBlock,
			int FirstBlock, int Enable) {

		int offset = 0;
		if (Enable != 0) {
			// An enabled row starts right after the previous row's last block, wraps once past
			// 4194304, and is then shifted back by its own first block. For example, a previous
			// offset of 4194288 and a previous last block of 12 give 4194496, which wraps to 192;
			// a first block of 1 then gives 176.
			offset = (PrevBlockOffset + (PrevLastBlock + 1) * 16);

			// test if there is a shift
			if (offset >= 4194304) {
				offset -= 4194304;

			}

			offset -= FirstBlock * 16;
		}

		else // !enable =>offset=-first visible block*16
		{
			offset = -FirstBlock * 16;
		}

		return offset;
	}
	
	/**
	 * Recompute and refresh each line
	 */
	public void refresh() {
		Data rowData ;
		Data rowDataPrev ;
		int total ;
		int offset ;
		int enable ;
		int firstblock ;
		int lastBlock ;

		for (int i = 0; i < m_macDataVector.size(); i++) {
			rowData = (Data) m_macDataVector.elementAt(i);
			// Blocks and total are recomputed for every row, disabled ones included: a row with
			// both pixels 0 gets total 1 and first block 0.
			total = defineSize(rowData.getFirstPix(), rowData.getLastPix());
			rowData.setTotal(total);

			firstblock = firstVisibleBlock(rowData.getFirstPix());
			rowData.setFirstBlock(firstblock);
			lastBlock = lastVisibleBlock(rowData.getLastPix());
			rowData.setLastBlock(lastBlock);
			
			if ((rowData.getFirstPix() == 0) && (rowData.getLastPix() == 0)) 
				enable=0;
			else
				enable=1;
			rowData.setEnable(enable);
			
			if (i > 0) { // it's not the first line
				rowDataPrev = (Data) m_macDataVector.elementAt(i - 1);
				offset = offsetFind(rowDataPrev.getBlockOffset(),
						rowDataPrev.getLastBlock(),
						firstblock, enable);

			} else { // first line: offset=-firstVisibleBlock*16
				offset = -rowData.getFirstBlock() * 16;
			}
			// Store the result of the shift
			if (offset < 0)
				offset = 4194304 + offset;

			rowData.setBlockOffset(offset);

		}
	}


	/**
	 * refresh for elements which are setted in the data table from Excel
	 */

	
	public void refreshElement() {
		Data rowData ;

		

		for (int i = 0; i < m_macDataVector.size(); i++) {
			rowData = (Data) m_macDataVector.elementAt(i);
			// Replays both pixel edits for each row so that the normal offset chaining and label
			// updates run. Each call walks the rest of the table, and unless setImport(true) was
			// called first, each call also saves.
			this.setValueAt(rowData.getFirstPix(), i, 1);
			this.setValueAt(rowData.getLastPix(), i, 2);
		}
	}
	
	/**
	 * Calculate and Return the MemorySize used and other values to update the text
	 */
	
	public String memorySize() {
		String memorySizeString="";
		int last_pixel = 0;
		int last_line = 0;
		double memory_size = 0;
		// Rows are scanned by fixed index from 0 to 1023, not up to the vector size.
		for (int i = 0; i < 1024; i++) {
			Data rowData = (Data) m_macDataVector.elementAt(i);
			if ((rowData.getFirstPix() != 0) || (rowData.getLastPix() != 0)) {
				// The footprint counts only enabled rows, at 16 bytes per block: blocks 1 to 12
				// add 12 blocks, which is 192 bytes.
				memory_size += rowData.getLastBlock() - rowData.getFirstBlock()
						+ 1;

				if (i > last_line) {
					last_line = i;
				}
				if (rowData.getLastPix() > last_pixel) {
					last_pixel = rowData.getLastPix();
				}

			}
		}

		
		// Both values turn zero-based indexes into counts, so the frame spans (last pixel + 1)
		// pixels by (last line + 1) lines.
		last_line++;
		last_pixel++;

		memorySizeString= "Memory Size : "+(int)(memory_size*16) +"Bytes";

		memorysizevalue =  (int) (memory_size*16);
		
		// The gain is the full frame size (lines times pixels times bpp) minus the footprint, in
		// truncated KB. One line of 101 pixels at bpp 2 with 192 bytes used gives (202 - 192) /
		// 1024, which is 0.
		gainValue = "Gain: "+((int)((last_pixel*last_line*tabOfLutConfiguration.getDisplayBpp()-memory_size*16)/1024.0))+ " KBytes";
             
		return memorySizeString;
	}

	void setImport(boolean b) {
		isImport = b;
		
	}
	public int getMemorysizevalue() {
		return memorysizevalue;
	}

	public void setMemorysizevalue(int memorysizevalue) {
		this.memorysizevalue = memorysizevalue;
	}
	
}
