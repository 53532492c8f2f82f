package brisara;

import java.util.Calendar;

/**
 * 月の画面 (事業所・利用者の行・合計)
 */
class CalendarBox {
	Main main;
	CalendarModel calModel = new CalendarModel();
	SumModel sumModel = new SumModel();

	// 月末日
	static int getGetumatu(int year, int month) {
		Calendar cal = Calendar.getInstance();
		cal.clear();
		cal.set(year, month - 1, 1);
		return cal.getActualMaximum(Calendar.DATE);
	}
}
