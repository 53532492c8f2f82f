package brisara;

import java.util.ArrayList;

/**
 * 月の表 (利用者の行)
 */
class CalendarModel {
	ArrayList<CalendarRowItem> calRowItems = new ArrayList<CalendarRowItem>();
}
