package brisara;

import java.util.Calendar;

/**
 * 利用者のサービス種類ごとの期間
 */
class ServiceSyuruiData {
	Calendar startDate; // 開始日
	Calendar endDate; // 終了日 (なければ null)
	int end; // 終了日があれば 1
}
