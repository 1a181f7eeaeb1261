package com.st.microxplorer.plugins.ip.gfxmmu;

import com.st.microxplorer.plugins.ip.gfxmmu.gui.GFXMMUManager;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.io.File;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * The LUT Configuration tab: the display bpp, the Excel import, the footprint labels and the LUT
 * table.
 */
public class lutConfigurationTab extends JPanel {

	private GFXMMUManager gfxmmuManager;

	private Vector mySaveData = new Vector();

	private ModeleTable modeleTable;

	private JLabel memoryUsage = new JLabel(gfxmmuConstants.MEMORY_USAGE_LABEL);

	private JLabel gain = new JLabel(gfxmmuConstants.GAIN_LABEL);

	/**
	 * 1, 2 and 3 for 16, 24 and 32 bpp, as GFXMMUManager and the BPP parameter number them.
	 */
	private int radioSelected;

	private GenerateCodeModel codeGen;

	public lutConfigurationTab(GFXMMUManager gfxmmuManager) {
		super(new BorderLayout());
		this.gfxmmuManager = gfxmmuManager;
		setName(gfxmmuConstants.TAB_NAME);
		radioSelected = gfxmmuManager.getRadioSelected();
		modeleTable = new ModeleTable(mySaveData, this);

		JPanel bppPanel = new JPanel();
		bppPanel.setBorder(BorderFactory.createTitledBorder(gfxmmuConstants.DISPLAY_BPP_BORDER));
		ButtonGroup bppGroup = new ButtonGroup();
		String[] bppLabels = { gfxmmuConstants.BPP_16, gfxmmuConstants.BPP_24, gfxmmuConstants.BPP_32 };
		for (int i = 0; i < bppLabels.length; i++) {
			int number = i + 1;
			JRadioButton bppButton = new JRadioButton(bppLabels[i], number == radioSelected);
			bppButton.addActionListener(e -> changeBpp(number));
			bppGroup.add(bppButton);
			bppPanel.add(bppButton);
		}

		JButton excelImport = new JButton(gfxmmuConstants.Excel_Import);
		excelImport.setToolTipText(gfxmmuConstants.EXCEL_BUTTON_TOOLTIPS);
		excelImport.addActionListener(e -> chooseExcelFile());

		// On a row of its own, so that longer label texts don't wrap it away.
		JPanel footPrint = new JPanel(new GridLayout(1, 0));
		footPrint.setBorder(BorderFactory.createTitledBorder(gfxmmuConstants.FOOTPRINT_BORDER));
		footPrint.add(memoryUsage);
		footPrint.add(gain);

		JPanel choices = new JPanel();
		choices.add(bppPanel);
		choices.add(excelImport);
		JPanel top = new JPanel(new BorderLayout());
		top.add(choices, BorderLayout.NORTH);
		top.add(footPrint, BorderLayout.SOUTH);
		add(top, BorderLayout.NORTH);
		add(new JScrollPane(new JTable(modeleTable)), BorderLayout.CENTER);

		if (gfxmmuManager.getIpLastParametersValues().isEmpty()) {
			modeleTable.restorevalue();
		} else {
			mySaveData.addAll(gfxmmuManager.getIpLastParametersValues());
			refreshTable();
		}
	}

	/**
	 * Recomputes every row and both labels without saving after each row.
	 */
	private void refreshTable() {
		modeleTable.setImport(true);
		modeleTable.refreshElement();
		modeleTable.setImport(false);
	}

	private void refreshAndSave() {
		refreshTable();
		saveTheRadioButtonStates();
		saveDataTable();
		prepareCodeGen();
		getGFXMMUManager().saveParam();
	}

	private void changeBpp(int number) {
		radioSelected = number;
		refreshAndSave();
	}

	private void chooseExcelFile() {
		JFileChooser chooser = new JFileChooser();
		if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
			importExcel(chooser.getSelectedFile());
		}
	}

	/**
	 * Takes the first and last pixel of rows 1 to 1024 from the two columns of the file's sheet1.
	 */
	void importExcel(File file) {
		String name = file.getName();
		if (!name.endsWith(".xls") && !name.endsWith(".xlsx")) {
			JOptionPane.showMessageDialog(this, gfxmmuConstants.ALERT_MESSAGE_ONLY_EXCEL);
			return;
		}
		Object[][] body = new ExcelImport(file.getPath()).getBody();
		if (body == null) {
			return;
		}
		for (int i = 0; i < 1024; i++) {
			Data row = (Data) mySaveData.get(i);
			row.setFirstPix((Integer) body[i][0]);
			row.setLastPix((Integer) body[i][1]);
		}
		refreshAndSave();
	}

	public Vector getMySaveData() {
		return mySaveData;
	}

	public JLabel getMemoryUsage() {
		return memoryUsage;
	}

	public JLabel getGain() {
		return gain;
	}

	/**
	 * Bytes per pixel of the chosen display: 2, 3 or 4.
	 */
	public int getDisplayBpp() {
		return radioSelected + 1;
	}

	public void saveTheRadioButtonStates() {
		gfxmmuManager.saveRadioButton(radioSelected);
	}

	public void saveDataTable() {
		gfxmmuManager.cloneData(mySaveData);
	}

	public GFXMMUManager getGFXMMUManager() {
		return gfxmmuManager;
	}

	/**
	 * The LUT spans the lines from the first enabled row to the last one. Each line gives its LUTxL
	 * word (enable, first block in bits 8 to 15, last block in bits 16 to 23), then its LUTxH word,
	 * the block offset.
	 */
	public void prepareCodeGen() {
		int first = -1;
		int last = -1;
		for (int i = 0; i < mySaveData.size(); i++) {
			Data row = (Data) mySaveData.get(i);
			if (row.getEnable() != 0) {
				if (first < 0) {
					first = row.getRank() - 1;
				}
				last = row.getRank() - 1;
			}
		}
		codeGen = new GenerateCodeModel(String.valueOf(modeleTable.getMemorysizevalue()), String.valueOf(first),
				String.valueOf(last), String.valueOf(last - first + 1));
		if (first < 0) {
			codeGen.setListOfValue(null);
			return;
		}
		for (int line = first; line <= last; line++) {
			Data row = (Data) mySaveData.get(line);
			codeGen.getListOfValue().add(String.format("0x%08X",
					row.getEnable() | row.getFirstBlock() << 8 | row.getLastBlock() << 16));
			codeGen.getListOfValue().add(String.format("0x%08X", row.getBlockOffset()));
		}
	}

	public GenerateCodeModel getCodeGen() {
		return codeGen;
	}
}
