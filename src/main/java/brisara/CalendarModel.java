/*
 * Builds the month's Swing table model. load asks DataBase for the users who have a service that
 * month and for each user's CalendarRowItem, then appends one row per service type to three
 * parallel lists. Row i is described by users[i], syuruis[i] and calRowItems[i]. A two-service
 * user's two rows hold the same CalendarRowItem object, so a change through either row shows in
 * both. getValueAt turns that item's per-day arrays into cell text and hides the days that belong
 * to the other service row.
 */
package brisara;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;

import javax.swing.table.AbstractTableModel;

/**
 * 月の表: 利用者とサービス種類ごとに一行。列は氏名・サービス種類・日 (その日の記録)
 * 二つのサービス種類を使う利用者は二行で、利用者の日の記録 (CalendarRowItem) を二行で共にする
 */
class CalendarModel extends AbstractTableModel {
	ArrayList<CalendarRowItem> calRowItems = new ArrayList<CalendarRowItem>();
	ArrayList<User> users = new ArrayList<User>(); // 行の利用者
	ArrayList<Integer> syuruis = new ArrayList<Integer>(); // 行のサービス種類
	/**
	 * Days in the loaded month; it sets the day column count, so load must run before the table
	 * asks for columns.
	 */
	int getumatu;

	// その月の利用者と行を読む
	void load(DataBase db, int year, int month) throws SQLException {
		getumatu = CalendarBox.getGetumatu(year, month);
		for (User user : db.getUsers(year, month)) {
			CalendarRowItem calRowItem = db.getCalRowItem(user, year, month);
			add(user, user.serviceSyuruiCode, calRowItem);
			if (user.isMultiServiceUser()) {
				add(user, user.serviceSyuruiCode1, calRowItem);
			}
		}
	}

	private void add(User user, int syurui, CalendarRowItem calRowItem) {
		users.add(user);
		syuruis.add(syurui);
		calRowItems.add(calRowItem);
	}

	// 二つ目のサービス種類の行
	boolean isSecond(int row) {
		// load adds the serviceSyuruiCode1 row after the primary row, and only that row differs
		// from the user's primary code.
		return syuruis.get(row) != users.get(row).serviceSyuruiCode;
	}

	public int getRowCount() {
		return calRowItems.size();
	}

	public int getColumnCount() {
		return 2 + getumatu;
	}

	public String getColumnName(int column) {
		switch (column) {
		case 0:
			return "氏名";
		case 1:
			return "種類";
		}
		// Column 2 is day 1, so a 30-day month has columns 0 to 31 with day headers "1" to "30".
		return Integer.toString(column - 1);
	}

	// 日の列: 実績の値と開始・終了時刻。二つの種類を使う利用者は、その行の種類の日だけ (syuruiJisseki 1 は二つ目の種類の日)
	public Object getValueAt(int row, int column) {
		User user = users.get(row);
		switch (column) {
		case 0:
			return user.name;
		case 1:
			return syuruis.get(row);
		}
		int day = column - 1;
		CalendarRowItem calRowItem = calRowItems.get(row);
		int jisseki = calRowItem.jisseki[day - 1];
		// For a two-service user, a day marked 1 in syuruiJisseki shows only on the second row,
		// and days marked 0 or 2 show only on the first.
		if (jisseki == 0 || user.isMultiServiceUser() && (calRowItem.syuruiJisseki[day - 1] == 1) != isSecond(row)) {
			return "";
		}
		String s = Integer.toString(jisseki);
		// DataBase stores start and end times as a pair, so a day found in sTime also has an end
		// time.
		if (calRowItem.sTime.containsKey(day)) {
			s += " " + getJikan(calRowItem.sTime.get(day)) + "-" + getJikan(calRowItem.eTime.get(day));
		}
		return s;
	}

	private static String getJikan(Calendar cal) {
		// Minutes are padded to two digits and hours are not, for example 9:05.
		return cal.get(Calendar.HOUR_OF_DAY) + ":" + String.format("%02d", cal.get(Calendar.MINUTE));
	}
}
