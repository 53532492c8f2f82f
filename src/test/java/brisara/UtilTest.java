/*
 * Checks three Util helpers: half-width to full-width conversion, the bit test isSyukuhakuSantei,
 * and the table cell renderer that stripes rows.
 */
package brisara;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import org.junit.jupiter.api.Test;

class UtilTest {

	@Test
	void hankakuToZenkaku() {
		assertEquals("Ａ１ｚ　（ｘ＋９）＝２．－／＠", Util.hankakuToZenkaku("A1z (x+9)=2.-/@"));
		assertEquals("あいう", Util.hankakuToZenkaku("あいう"));
	}

	@Test
	void isSyukuhakuSantei() {
		int[] on = {1, 8, 1024, 1 << 16, 6 << 16, 7 << 16, 1 << 19, 2 << 19};
		// Each value in on must test true and each in off false. The map value is in the failure
		// message.
		for (int map : on) {
			assertTrue(Util.isSyukuhakuSantei(map), "map " + map);
		}
		int[] off = {0, 2, 4, 2 << 16, 5 << 16, 2 | 512};
		for (int map : off) {
			assertFalse(Util.isSyukuhakuSantei(map), "map " + map);
		}
	}

	@Test
	void cellRendererStripes() {
		JTable table = new JTable(3, 2);
		DefaultTableCellRenderer r = Util.getCellRenderer(table);
		Component c0 = r.getTableCellRendererComponent(table, "a", false, false, 0, 0);
		// Row 0 gets evenColor and odd row 1 keeps the table background. Selected row 2 takes the
		// selection color instead of its stripe.
		assertEquals(Util.evenColor, c0.getBackground());
		Component c1 = r.getTableCellRendererComponent(table, "b", false, false, 1, 0);
		assertEquals(table.getBackground(), c1.getBackground());
		Component c2 = r.getTableCellRendererComponent(table, "c", true, false, 2, 0);
		assertEquals(table.getSelectionBackground(), c2.getBackground());
	}
}
