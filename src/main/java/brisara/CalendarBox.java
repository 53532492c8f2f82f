/*
 * Builds the month screen as a vertical split, with the per-user day table on top and the per-row
 * benefit detail table below. The constructor loads the month through the calendar model, links
 * the summary model back to this box and computes every row. It then creates both tables with
 * their renderers and column widths. A database failure stops construction after a message, so
 * neither table is created.
 */
package brisara;

import java.sql.SQLException;
import java.util.Calendar;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * 月の画面: 上に利用者の日の記録 (calModel)、下に行ごとの給付費明細 (sumModel)
 */
class CalendarBox extends JSplitPane {
	Main main;
	CalendarModel calModel = new CalendarModel();
	SumModel sumModel = new SumModel();
	JTable calTable;
	JTable sumTable;

	// その月の利用者と行をすべて読んでから、行ごとの明細を計算する
	CalendarBox(Main main) {
		super(JSplitPane.VERTICAL_SPLIT);
		this.main = main;
		try {
			calModel.load(main.db, main.year, main.month);
		} catch (SQLException e) {
			e.printStackTrace();
			// 読めなかった月の表と明細は作らず、エラーを知らせる
			main.officeText.append("\nデータベースでエラーが発生しました。");
			return;
		}
		// Set before calcAll so that the computation can reach this box and its loaded model.
		sumModel.calBox = this;
		sumModel.calcAll();

		calTable = new JTable(calModel);
		calTable.setDefaultRenderer(Object.class, Util.getCellRenderer(calTable));
		calTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		calTable.getColumnModel().getColumn(0).setPreferredWidth(100);
		calTable.getColumnModel().getColumn(1).setPreferredWidth(40);
		for (int i = 2; i < calModel.getColumnCount(); i++) {
			calTable.getColumnModel().getColumn(i).setPreferredWidth(115);
		}

		sumTable = new JTable(sumModel);
		sumTable.setDefaultRenderer(Object.class, Util.getCellRenderer(sumTable));
		DefaultTableCellRenderer number = Util.getCellRenderer(sumTable);
		number.setHorizontalAlignment(JLabel.RIGHT);
		sumTable.setDefaultRenderer(Integer.class, number);
		sumTable.setDefaultRenderer(Long.class, number);
		sumTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		for (int i = 0; i < sumModel.getColumnCount(); i++) {
			// Column 18 is the joined list of codes, names and units that the test reads, and it
			// gets 1600; column 19 gets 400, column 0 and columns 15 onward get 110, and the rest
			// get 80.
			sumTable.getColumnModel().getColumn(i).setPreferredWidth(i == 18 ? 1600 : i == 19 ? 400 : i == 0 || i >= 15 ? 110 : 80);
		}

		setTopComponent(new JScrollPane(calTable));
		setBottomComponent(new JScrollPane(sumTable));
		setResizeWeight(0.5);
	}

	// 月末日
	static int getGetumatu(int year, int month) {
		Calendar cal = Calendar.getInstance();
		// clear() zeroes the time fields and Calendar months are zero-based, so 2024, 2 gives 29.
		cal.clear();
		cal.set(year, month - 1, 1);
		return cal.getActualMaximum(Calendar.DATE);
	}
}
