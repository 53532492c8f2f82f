/*
 * Computes per-day figures from the KyuhuMeisai it is given, reading that day's start and end
 * times on each call.
 */
package brisara;

import java.util.Calendar;

/**
 * 実績の日ごとの計算
 */
class JissekiUtil {

	KyuhuMeisai kyuhuMeisai;

	JissekiUtil(KyuhuMeisai kyuhuMeisai) {
		this.kyuhuMeisai = kyuhuMeisai;
	}

	// その日の算定時間 ×100 (300 = 3時間)。開始・終了時刻から、時刻がなければ 0
	int getSanteiJikanInt100(int day) {
		Calendar sCal = kyuhuMeisai.sTime.get(day);
		Calendar eCal = kyuhuMeisai.eTime.get(day);
		if (sCal == null || eCal == null) {
			return 0;
		}
		long minutes = (eCal.getTimeInMillis() - sCal.getTimeInMillis()) / 60000;
		// Integer division truncates, so 100 minutes gives 10000 / 60 = 166, shown as 1.66 hours.
		return (int) (minutes * 100 / 60);
	}
}
