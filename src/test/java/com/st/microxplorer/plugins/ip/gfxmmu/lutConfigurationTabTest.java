/*
 * Checks the LUT tab through its Swing table and its import method. Edits, a bpp change and an
 * Excel import each recompute the derived columns and the footprint, and store the rows and bpp in
 * the IP parameters. The expected values fit 16-byte blocks: at 2 bytes per pixel, pixels 0 to 99
 * take bytes 0 to 199 (blocks 0 to 12). The next row's offset is the bytes already used minus its
 * own first block times 16: 208 − 16 = 192.
 */
package com.st.microxplorer.plugins.ip.gfxmmu;

import static com.st.microxplorer.plugins.ip.gfxmmu.GFXMMUTest.find;
import static com.st.microxplorer.plugins.ip.gfxmmu.GFXMMUTest.start;
import static com.st.microxplorer.plugins.ip.gfxmmu.GFXMMUTest.tab;
import static com.st.microxplorer.plugins.ip.gfxmmu.GFXMMUTest.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JRadioButton;
import javax.swing.JTable;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class lutConfigurationTabTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** First Pix to Block offset of a row. */
	private static List<Object> row(JTable table, int row) {
		List<Object> values = new ArrayList<>();
		// Column 3 is the pixel count, for example 100 for pixels 0 to 99.
		for (int col = 1; col < 8; col++) {
			values.add(table.getValueAt(row, col));
		}
		return values;
	}

	@Test
	public void editingRowsDerivesAndSavesThem() {
		GFXMMU plugin = start(null, null);
		lutConfigurationTab tab = tab(plugin);
		JTable table = find(tab, JTable.class, null);
		// Row 0 keeps first pix 0, so it spans 0 to 99; row 1 spans 10 to 50, which is 41 pixels.
		table.setValueAt(99, 0, 2);
		table.setValueAt(10, 1, 1);
		table.setValueAt(50, 1, 2);
		assertEquals(Arrays.asList(0, 99, 100, 1, 0, 12, 0), row(table, 0));
		assertEquals(Arrays.asList(10, 50, 41, 1, 1, 6, 192), row(table, 1));
		assertEquals("Memory Size : 304Bytes", tab.getMemoryUsage().getText());
		assertEquals("Gain: 0 KBytes", tab.getGain().getText());
		// Only the two edited rows appear in the stored table, each as rank/first/last.
		assertEquals("1/0/99,2/10/50,", value(plugin, "GFXMMUtable"));
		assertEquals("1", value(plugin, "BPP"));
	}

	@Test
	public void choosingABppRecomputesAndSavesTheRows() {
		GFXMMU plugin = start("1/0/99,2/10/50,", "1");
		lutConfigurationTab tab = tab(plugin);
		// 32 bpp is 4 bytes per pixel. Row 0 ends at byte 399, in block 24. Row 1 spans blocks 2
		// to 12 with offset 400 − 32 = 368, and 25 + 11 blocks make 576 bytes.
		find(tab, JRadioButton.class, gfxmmuConstants.BPP_32).doClick();
		JTable table = find(tab, JTable.class, null);
		assertEquals(Arrays.asList(0, 99, 100, 1, 0, 24, 0), row(table, 0));
		assertEquals(Arrays.asList(10, 50, 41, 1, 2, 12, 368), row(table, 1));
		assertEquals("Memory Size : 576Bytes", tab.getMemoryUsage().getText());
		assertEquals("3", value(plugin, "BPP"));
	}

	@Test
	public void importingAnXlsxFillsAndSavesTheRows() throws Exception {
		File file = folder.newFile("lut.xlsx");
		try (XSSFWorkbook workbook = new XSSFWorkbook(); OutputStream out = new FileOutputStream(file)) {
			// The sheet must be named sheet1 for the import to find it; cells in columns 0 and 1
			// become first and last pixel.
			Sheet sheet = workbook.createSheet("sheet1");
			int[][] pixels = { { 0, 99 }, { 10, 50 } };
			for (int i = 0; i < pixels.length; i++) {
				Row line = sheet.createRow(i);
				line.createCell(0).setCellValue(pixels[i][0]);
				line.createCell(1).setCellValue(pixels[i][1]);
			}
			workbook.write(out);
		}
		GFXMMU plugin = start(null, null);
		lutConfigurationTab tab = tab(plugin);
		tab.importExcel(file);
		assertEquals(Arrays.asList(10, 50, 41, 1, 1, 6, 192), row(find(tab, JTable.class, null), 1));
		assertEquals("1/0/99,2/10/50,", value(plugin, "GFXMMUtable"));
	}

	/** Whether this process holds the file open, as Linux lists it. */
	private static boolean isOpen(File file) throws IOException {
		Path path = file.toPath().toRealPath();
		// Linux only: each entry of /proc/self/fd links to a file this process holds open, and an
		// entry that closes while the listing runs throws and is skipped.
		try (DirectoryStream<Path> fds = Files.newDirectoryStream(Paths.get("/proc/self/fd"))) {
			for (Path fd : fds) {
				try {
					if (Files.readSymbolicLink(fd).equals(path)) {
						return true;
					}
				} catch (IOException closed) {
				}
			}
		}
		return false;
	}

	@Test
	public void anUnreadableFileIsClosedAndAnEmptySheetClearsTheRows() throws Exception {
		File broken = folder.newFile("broken.xlsx");
		// These bytes are not a workbook, so parsing fails; the stream must still be closed and
		// the stored table left unchanged.
		Files.write(broken.toPath(), "no workbook".getBytes());
		File empty = folder.newFile("empty.xlsx");
		try (XSSFWorkbook workbook = new XSSFWorkbook(); OutputStream out = new FileOutputStream(empty)) {
			workbook.createSheet("sheet1");
			workbook.write(out);
		}
		GFXMMU plugin = start("1/0/99,", "1");
		lutConfigurationTab tab = tab(plugin);
		tab.importExcel(broken);
		assertFalse(isOpen(broken));
		assertEquals("1/0/99,", value(plugin, "GFXMMUtable"));
		// An empty sheet reads every row as missing, so each first and last pixel becomes 0 and
		// row 0 is cleared.
		tab.importExcel(empty);
		assertEquals(Arrays.asList(0, 0, 0, 0, 0, 0, 0), row(find(tab, JTable.class, null), 0));
	}

	@Test
	public void emptyRowsAreDisabledAndAFirstRowOffsetWraps() {
		JTable table = find(tab(start("1/0/99,2/10/50,", "1")), JTable.class, null);
		// With first and last pix both 0, every derived column of the row is zero as well.
		table.setValueAt(0, 1, 1);
		table.setValueAt(0, 1, 2);
		assertEquals(Arrays.asList(0, 0, 0, 0, 0, 0, 0), row(table, 1));
		// Row 0 now spans bytes 80 to 199 with first block 5, so its offset is 0 − 80, shown as
		// 2^22 − 80 = 4194224.
		table.setValueAt(40, 0, 1);
		assertEquals(4194224, table.getValueAt(0, 7));
	}
}
