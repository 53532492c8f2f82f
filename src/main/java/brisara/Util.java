/*
 * Static helpers that convert ASCII letters, digits and common symbols to full-width forms, build
 * a table renderer that stripes unselected rows and darkens the focused cell, and test bit fields
 * of an int for lodging.
 */
package brisara;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class Util {

  public static String hankakuToZenkaku(String line) {
    StringBuilder sb = new StringBuilder(line);
    for (int i = 0; i < sb.length(); i++) {
      char c = sb.charAt(i);
      if ((c >= '0' && c <= '9') || (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z')) {
        // Full-width letters and digits sit at a fixed offset from ASCII, so adding '０' - '0'
        // maps, for example, 'A' to 'Ａ'.
        sb.setCharAt(i, (char) (c + '０' - '0'));
      }
    }
    String result = sb.toString().replace(' ', '　').replace(':', '：').replace(';', '；').replace(',', '，').replace('.', '．').replace('(', '（'
    ).replace(')', '）').replace('{', '｛').replace('}', '｝').replace('[', '［').replace(']', '］').replace('<', '＜').replace('>', '＞').replace(
    '+', '＋').replace('-', '－').replace('=', '＝').replace('/', '／').replace('@', '＠').replace('#', '＃').replace('%', '％').replace('&', '＆'
    ).replace('$', '＄').replace('\\', '￥').replace('!', '！').replace('?', '？').replace('|', '｜').replace('"', '”').replace('\'', '’');
    return result;
  }


  static final Color evenColor = new Color(245,245,245);

  static DefaultTableCellRenderer getCellRenderer(JTable table) {
    // This color is read once, so focus shading keeps the selection color the table had when the
    // renderer was built.
    Color selectionBackground = table.getSelectionBackground();
    DefaultTableCellRenderer cellRenderer = new DefaultTableCellRenderer() {
      public Component getTableCellRendererComponent(
          JTable jtable, Object value, boolean isSelected,
          boolean hasFocus, int row, int column) {
        super.getTableCellRendererComponent(
            jtable, value, isSelected, hasFocus, row, column);
        if (! isSelected) {
          // Even rows get light gray and odd rows get the table's own background.
          setBackground((row % 2) == 0 ? evenColor : jtable.getBackground());
        }
        if (hasFocus) {
          setBackground(selectionBackground.darker());
        }
        return this;
      }
    };
    return cellRenderer;
  }

  /***
   *  宿泊を算定対象とするかどうか判定
   * @return true ---　宿泊を判定する必要あり
   */

  static boolean isSyukuhakuSantei(int kinoumap) {
    // Bits 16–18 are read as a value from 0 to 7. The method returns true when bit 0, 3 or 10 is
    // set, when this value is 1, 6 or 7, or when bits 19–20 are nonzero.
    int kaigo = (kinoumap >> 16) & 7;
    return !(((kinoumap & 1) != 1) &&
            ((kinoumap & 8 ) != 8) &&
            ((kinoumap & 1024) != 1024) &&
            (kaigo != 1 && kaigo != 6 && kaigo != 7) &&
            (((kinoumap >> 19) & 3) == 0)
    );
  }

}
