/*
 * Runs the GFXMMU plug-in end to end through the host stubs. start builds a project and enables
 * the plug-in, and the helpers reach into its Swing tree or its IP parameters. The tests cover
 * what the LUT tab shows for a stored table, restoring defaults, an edit surviving disable and
 * enable, and the header and template data made from the table. The table parameter is a list of
 * rank/first pixel/last pixel entries, each ending in a comma, where rank 1 is table row 0.
 */
package com.st.microxplorer.plugins.ip.gfxmmu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.st.microxplorer.codegenerator.CodeGenerator;
import com.st.microxplorer.maingui.MicroXplorer;
import com.st.microxplorer.mcu.IP;
import com.st.microxplorer.plugins.ip.gfxmmu.gui.GFXMMUParametersView;
import com.st.microxplorer.plugins.ipmanager.pluginmanagement.IpPluginManagement;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

import javax.swing.AbstractButton;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GFXMMUTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** The plug-in as the host creates and enables it for a project with these values. */
	static GFXMMU start(String table, String bpp) {
		IpPluginManagement.registerViewForDebug(GFXMMU.class, "GFXMMU.*");
		Properties project = new Properties();
		// Without a table, both properties stay unset and the IP keeps its defaults, the text
		// empty and BPP 1.
		if (table != null) {
			project.setProperty("GFXMMU.GFXMMUtable", table);
			project.setProperty("GFXMMU.BPP", bpp);
		}
		GFXMMU plugin = (GFXMMU) IpPluginManagement.createPlugin(MicroXplorer.createIp(project));
		plugin.onEnable();
		return plugin;
	}

	static lutConfigurationTab tab(GFXMMU plugin) {
		// The UI is an option pane whose message is the tab pane, and the LUT tab is looked up by
		// its name.
		JTabbedPane tabs = (JTabbedPane) ((JOptionPane) plugin.getUI()).getMessage();
		return (lutConfigurationTab) tabs.getComponentAt(tabs.indexOfTab(gfxmmuConstants.TAB_NAME));
	}

	/** The first component of that type, and with that text when text is not null. */
	static <T extends Component> T find(Container container, Class<T> type, String text) {
		// Depth-first in component order, so the first match in that order wins; a non-null text
		// is compared as a button label.
		for (Component child : container.getComponents()) {
			if (type.isInstance(child) && (text == null || text.equals(((AbstractButton) child).getText()))) {
				return type.cast(child);
			}
			T found = child instanceof Container ? find((Container) child, type, text) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	static String value(GFXMMU plugin, String parameter) {
		IP ip = plugin.getIP();
		return ip.getParameterValue(ip.getParameter(parameter));
	}

	@Test
	public void theHostShowsTheProjectsTableAndBpp() {
		// BPP 2 selects the 24 bpp button, which is three bytes per pixel. Row 2 spans pixels 5 to
		// 20, which is 16 pixels. The 112 bytes fit 16-byte blocks: row 0 covers bytes 0 to 32
		// (blocks 0 to 2) and row 2 covers bytes 15 to 62 (blocks 0 to 3), seven blocks in all.
		lutConfigurationTab tab = tab(start("1/0/10,3/5/20,", "2"));
		JTable table = find(tab, JTable.class, null);
		assertEquals(Arrays.asList(0, 10, 5, 20), Arrays.asList(table.getValueAt(0, 1), table.getValueAt(0, 2),
				table.getValueAt(2, 1), table.getValueAt(2, 2)));
		assertEquals(16, table.getValueAt(2, 3));
		assertEquals("Memory Size : 112Bytes", tab.getMemoryUsage().getText());
		assertTrue(find(tab, JRadioButton.class, gfxmmuConstants.BPP_24).isSelected());
	}

	@Test
	public void restoreDefaultValuesPutsTheParametersBack() {
		GFXMMU plugin = start("1/0/10,", "3");
		find((Container) plugin.getUI(), GFXMMUParametersView.class, null).restoreDefaultValues();
		assertEquals("empty", value(plugin, "GFXMMUtable"));
		assertEquals("1", value(plugin, "BPP"));
	}

	@Test
	public void disableThenEnableKeepsAnEditedRow() {
		GFXMMU plugin = start(null, null);
		// Sets Last Pix of row 4; the tab is looked up again after re-enabling rather than reused.
		find(tab(plugin), JTable.class, null).setValueAt(30, 4, 2);
		plugin.onDisable();
		plugin.onEnable();
		assertEquals(30, find(tab(plugin), JTable.class, null).getValueAt(4, 2));
	}

	@Test
	public void generatesTheLutHeader() throws Exception {
		// At 2 bytes per pixel, ranks 1 and 2 take 13 and 6 blocks, and 19 × 16 = 304. Row 0 gives
		// 1 | 12 << 16 = 0x000C0001, and row 1 gives 1 | 1 << 8 | 6 << 16 = 0x00060101 with offset
		// 192 = 0xC0.
		GFXMMU plugin = start("1/0/99,2/10/50,", "1");
		plugin.setSpecificCodeInput();
		List<File> written = CodeGenerator.generate(plugin, folder.getRoot());
		assertEquals(Collections.singletonList(new File(folder.getRoot(), "Inc/gfxmmu_lut.h")), written);
		String header = new String(Files.readAllBytes(written.get(0).toPath()), StandardCharsets.UTF_8);
		assertTrue(header, header.contains("#define GFXMMU_FB_SIZE 304\n#define GFXMMU_LUT_FIRST 0\n"
				+ "#define GFXMMU_LUT_LAST 1\n#define GFXMMU_LUT_SIZE 2\n"));
		assertTrue(header, header.contains("  0x000C0001,\n  0x00000000,\n  0x00060101,\n  0x000000C0\n};"));
	}

	@Test
	public void lutSpanFolderAndEmptyTable() {
		// The flag is static, so the finally block clears it for the tests that follow.
		CodeGenerator.setAdvancedFolderStructure(true);
		try {
			GFXMMU plugin = start("2/0/10,4/0/10,", "1");
			plugin.setSpecificCodeInput();
			assertEquals(Collections.singleton("Core/Inc/gfxmmu_lut.h"), plugin.getTemplates().keySet());
			List define = plugin.getTemplateData("Core/Inc/gfxmmu_lut.h").get("define");
			assertEquals(Arrays.asList("64", "1", "3", "3"), define);
			assertEquals("0x00000000", plugin.getTemplateData("Core/Inc/gfxmmu_lut.h").get("value").get(2));
		} finally {
			CodeGenerator.setAdvancedFolderStructure(false);
		}
		// With no row in the table, no template is added at all.
		GFXMMU empty = start(null, null);
		empty.setSpecificCodeInput();
		assertTrue(empty.getTemplates().isEmpty());
	}
}
