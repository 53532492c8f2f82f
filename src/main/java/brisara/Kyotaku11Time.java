/*
 * Models one visit slot with three start/end pairs (plan, actual, movement) plus counts and flags,
 * and turns each pair into a length in minutes. copyTo makes a deep copy, so one copy can be
 * trimmed to the hours before midnight and another to the hours after. cutToujitu and cutYokujitu
 * do that trimming, and each recomputes the minutes. getFramed rounds minutes up to billing
 * frames. equals and equals12 compare slots, and getEndJ walks a list of slot pairs past emptied
 * entries.
 */
package brisara;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * 居宅介護・重度訪問介護・行動援護・同行援護 (種類 11・12・13・15) の一回の時間帯。
 * k は計画、j は実績、u は重度訪問介護の移動介護の時間。
 * 時刻は 1970年1月1日の時刻で、翌日 (24時より後) の分は 1月2日。時間 (keikaku・santei・idou) は分
 */
class Kyotaku11Time {
	String ketteiCode = ""; // 決定サービスコード ("111000" 身体介護 …)
	/**
	 * Each calendar starts cleared, so a pair that is never set has zero length and gives 0
	 * minutes.
	 */
	Calendar ksCal = getCal();
	Calendar keCal = getCal();
	Calendar jsCal = getCal();
	Calendar jeCal = getCal();
	Calendar usCal = getCal();
	Calendar ueCal = getCal();
	int keikaku; // 計画時間
	int santei; // 算定時間 (実績)
	int idou; // 移動介護の時間
	int kJoukou; // 乗降回数 (計画)
	int jJoukou; // 乗降回数 (実績)
	int kSikaku; // 資格 (計画)
	int jSikaku; // 資格 (実績)
	int ninzuu = 1; // 人数
	int kinkyuu; // 緊急 (ビット)
	int syokai; // 初回
	int renkei; // 連携
	int kakutan; // 喀痰吸引
	int doukou; // 同行 (二人で熟練者が同行)

	// 1970年1月1日 0時
	private static Calendar getCal() {
		Calendar cal = Calendar.getInstance();
		cal.clear();
		return cal;
	}

	// 時刻から時間を計算し直す
	void calcJikansuu() {
		// Must run again after any time field changes, because the int fields are not kept in step
		// with the calendars otherwise.
		keikaku = getMinutes(ksCal, keCal);
		santei = getMinutes(jsCal, jeCal);
		idou = getMinutes(usCal, ueCal);
	}

	private static int getMinutes(Calendar sCal, Calendar eCal) {
		// Partial minutes are truncated, and an end before its start gives a negative count, which
		// getFramed turns into 0.
		return (int) ((eCal.getTimeInMillis() - sCal.getTimeInMillis()) / 60000);
	}

	void copyTo(Kyotaku11Time dest) {
		dest.ketteiCode = ketteiCode;
		// Calendars are mutable, so they are cloned and the copy's times can change without moving
		// this slot's times.
		dest.ksCal = (Calendar) ksCal.clone();
		dest.keCal = (Calendar) keCal.clone();
		dest.jsCal = (Calendar) jsCal.clone();
		dest.jeCal = (Calendar) jeCal.clone();
		dest.usCal = (Calendar) usCal.clone();
		dest.ueCal = (Calendar) ueCal.clone();
		dest.keikaku = keikaku;
		dest.santei = santei;
		dest.idou = idou;
		dest.kJoukou = kJoukou;
		dest.jJoukou = jJoukou;
		dest.kSikaku = kSikaku;
		dest.jSikaku = jSikaku;
		dest.ninzuu = ninzuu;
		dest.kinkyuu = kinkyuu;
		dest.syokai = syokai;
		dest.renkei = renkei;
		dest.kakutan = kakutan;
		dest.doukou = doukou;
	}

	// 当日 (24時まで) の分を除き、翌日の分だけにする
	void cutToujitu() {
		Calendar mid = getCal();
		// Calendar is lenient by default, so hour 24 rolls over to midnight at the start of the
		// next day, the boundary used for the split.
		mid.set(Calendar.HOUR_OF_DAY, 24);
		// Each time is raised to at least midnight. 22:00–23:30 becomes 24:00–24:00 (0 min), and
		// 23:00–25:00 becomes 24:00–25:00 (60 min).
		ksCal = later(ksCal, mid);
		keCal = later(keCal, mid);
		jsCal = later(jsCal, mid);
		jeCal = later(jeCal, mid);
		usCal = later(usCal, mid);
		ueCal = later(ueCal, mid);
		calcJikansuu();
	}

	// 翌日 (24時より後) の分を除き、当日の分だけにする
	void cutYokujitu() {
		Calendar mid = getCal();
		mid.set(Calendar.HOUR_OF_DAY, 24);
		// Each time is lowered to at most midnight. 23:00–25:00 becomes 23:00–24:00 (60 min), and
		// a pair wholly after midnight becomes 24:00–24:00.
		ksCal = earlier(ksCal, mid);
		keCal = earlier(keCal, mid);
		jsCal = earlier(jsCal, mid);
		jeCal = earlier(jeCal, mid);
		usCal = earlier(usCal, mid);
		ueCal = earlier(ueCal, mid);
		calcJikansuu();
	}

	private static Calendar later(Calendar cal, Calendar cal2) {
		// A clone is returned either way, so the result never shares an object with the argument
		// or with the midnight calendar.
		return (Calendar) (cal.compareTo(cal2) >= 0 ? cal : cal2).clone();
	}

	private static Calendar earlier(Calendar cal, Calendar cal2) {
		return (Calendar) (cal.compareTo(cal2) <= 0 ? cal : cal2).clone();
	}

	// 同じ時間帯 (計画・実績・移動の時刻が同じ)
	boolean equals12(Kyotaku11Time other) {
		// compareTo checks only the instant, unlike Calendar.equals, which also compares settings
		// such as the time zone.
		return ksCal.compareTo(other.ksCal) == 0 && keCal.compareTo(other.keCal) == 0
				&& jsCal.compareTo(other.jsCal) == 0 && jeCal.compareTo(other.jeCal) == 0
				&& usCal.compareTo(other.usCal) == 0 && ueCal.compareTo(other.ueCal) == 0;
	}

	// 同じ時間帯で決定サービスコード・資格も同じ (二人で行ったとみなす)
	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof Kyotaku11Time)) {
			return false;
		}
		Kyotaku11Time other = (Kyotaku11Time) obj;
		return equals12(other) && ketteiCode.equals(other.ketteiCode)
				&& kSikaku == other.kSikaku && jSikaku == other.jSikaku;
	}

	@Override
	public int hashCode() {
		// Only ketteiCode is hashed, and equals also requires it to match, so equal slots always
		// share a hash.
		return ketteiCode.hashCode();
	}

	// n の組から、時間を次の組に合算して空になった組を飛ばした先の組 (合算の最後)
	static int getEndJ(ArrayList<Kyotaku11Time[]> kyotaku11TimePairs, int n) {
		// Moves forward while the first slot of the pair has zero plan and actual minutes, and
		// never goes past the last index. With four pairs where pairs 1 and 2 are empty,
		// getEndJ(list, 1) returns 3.
		int end = n;
		while (end < kyotaku11TimePairs.size() - 1) {
			Kyotaku11Time time = kyotaku11TimePairs.get(end)[0];
			if (time.keikaku != 0 || time.santei != 0) {
				break;
			}
			end++;
		}
		return end;
	}

	int getFramedKeikaku() {
		return getFramed(keikaku);
	}

	int getFramedSantei() {
		return getFramed(santei);
	}

	int getFramedIdou() {
		return getFramed(idou);
	}

	// 枠 (30分、家事援助は15分) に切り上げた時間。重度訪問介護は1時間から、ほかは30分から
	private int getFramed(int time) {
		if (time <= 0) {
			return 0;
		}
		// Worked frames: 家事援助 at 40 min gives (40+14)/15*15 = 45. A 12-kind at 40 min gives the 60
		// minimum. 身体介護 at 31 min gives (31+29)/30*30 = 60.
		int waku = ketteiCode.equals("112000") ? 15 : 30;
		int min = ketteiCode.startsWith("12") ? 60 : 30;
		return Math.max((time + waku - 1) / waku * waku, min);
	}

	static String getKetteiName(String ketteiCode) {
		switch (ketteiCode) {
		case "111000":
			return "身体介護";
		case "112000":
			return "家事援助";
		case "113000":
			return "通院等介助(身体介護を伴う場合)";
		case "114000":
			return "通院等介助(身体介護を伴わない場合)";
		case "115000":
			return "通院等乗降介助";
		}
		// An unknown code is returned unchanged as its own name.
		return ketteiCode;
	}

	// 時間 (分) を時間数の文字列に (90 → "1.5")
	static String getSanteiStr(int time) {
		// Up to two decimals with no trailing zeros, rounded half-even: 90 → 1.5, 100 → 1.67, 60 →
		// 1.
		return new DecimalFormat("0.##").format(time / 60.0);
	}

	int getServiceSyuruiCode() {
		// The first two digits give the service kind, so 111000 gives 11. An empty or non-numeric
		// code throws.
		return Integer.parseInt(ketteiCode.substring(0, 2));
	}

	// 実績がなく計画だけの時間帯
	boolean isOnlyKeikaku() {
		// Only the actual pair is checked. The plan times play no part, so a slot with neither
		// plan nor actual time also counts.
		return jsCal.compareTo(jeCal) == 0;
	}
}
