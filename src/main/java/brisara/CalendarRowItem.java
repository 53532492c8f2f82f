/*
 * Holds one user's records for one month as per-day arrays indexed by day minus one, plus a few
 * month-level values. DataBase.getCalRowItem fills it and CalendarModel reads it. The constructor
 * sizes every per-day array to the month's length, so all the arrays share one index range. The
 * transport counters split days by syuruiJisseki: a private count sums both directions of a
 * two-row counter over a half-open day range, keeping either the second service type's days or all
 * the rest.
 */
package brisara;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

/**
 * 月の表の一行: 一人の利用者の月の実績。日ごとの配列の添字は 日-1
 */
class CalendarRowItem {
	int[] jisseki; // 日の実績 (ビット)
	int[] syuruiJisseki; // 0 主のサービス種類の日、1 二つ目の種類 (serviceSyuruiCode1) の日、2 主の種類と 64 の日 (64 の実績は jisseki の 0x70000)
	HashMap<Integer, Integer>[] jissekiMaps; // サービス種類 → 実績 (種類別の実績がない月は null)
	Hashtable<Integer, Calendar> sTime = new Hashtable<Integer, Calendar>(); // 日 → 開始時刻
	Hashtable<Integer, Calendar> eTime = new Hashtable<Integer, Calendar>(); // 日 → 終了時刻
	int[] jissekiJ; // 1 家庭連携、2 事業所内相談支援(Ⅰ)、3 (Ⅱ)
	Hashtable<Integer, Calendar> sTimeJ = new Hashtable<Integer, Calendar>(); // 日 → 家庭連携の開始時刻
	Hashtable<Integer, Calendar> eTimeJ = new Hashtable<Integer, Calendar>(); // 日 → 家庭連携の終了時刻
	String[] bikous; // 備考
	int[][] sougei; // [0 往, 1 復][日] 送迎の回数
	int[][] sougeiD; // 同一敷地内の送迎
	int[] iryou; // 医療連携の区分 (1-14)
	int[] iryou1;
	int[] enchoJisseki; // 延長 (0 時刻から、正 手入力、負 なし)
	int[] kinkyuJisseki;
	int[] chiikiRenkeiJisseki; // 地域連携会議 (1 Ⅰ、2 Ⅱ)
	int[] juudo22Jisseki; // 負の日は数えない (以下同じ)
	int[] juudo24Jisseki;
	int[] kyoudokoudouJisseki;
	int[] syakaiSeikatuKasanJisseki;
	int[] syoki;
	int[] nyuyokuJisseki;
	int[] syutyuJisseki;
	int[] sidouinkahai1Jisseki;
	int[] sidouinkahai2Jisseki;
	int[] tokubetusienJisseki; // 0 事業所の設定から、1 あり
	int[] yakanJisseki; // 0 事業所の設定から、1 あり
	int[][] yakanJisseki123; // [区分-1][日]
	/**
	 * Seven rows, so 区分 1 to 6 index directly; DataBase loads no key into row 0.
	 */
	int[][] yakanR03; // [区分 1-6][日] 人数
	int[][] yakan34; // [区分 0-2][日] 人数
	int[] nittyuuNinzuu; // 日中の人数
	ArrayList<Kyotaku11Time>[] kyotaku11Times; // 種類 11-15 の時間帯
	ArrayList<Kyotaku11Time> zengetumatuKyotaku11Times = new ArrayList<Kyotaku11Time>(); // 前月末日の時間帯 (月またぎ)
	ArrayList<KyotakuTime>[] kyotakuTimes; // 共同生活援助で個人で使った居宅介護

	// 月の値
	int hutanMaru2 = -1; // 利用者負担額の手入力 (-1 なし)
	int mikeikaku; // 個別支援計画未作成 (1, 2)
	int eiyouScreenCount;
	int eiyouKaizenCount;
	// 計画相談
	int keikakuService;
	Calendar keikakuCal;
	int keikakuSyokai;
	int keikakuSienhiNo;
	boolean keikakuKeikateki;
	Vector<Integer> keikakuKasans = new Vector<Integer>();

	/**
	 * Java cannot create arrays of a parameterized type, so the HashMap and ArrayList arrays are
	 * created raw and the unchecked warning is suppressed.
	 */
	@SuppressWarnings("unchecked")
	CalendarRowItem(int getumatu) {
		jisseki = new int[getumatu];
		syuruiJisseki = new int[getumatu];
		// The elements stay null here; DataBase creates the maps only when the month has
		// type-specific rows.
		jissekiMaps = new HashMap[getumatu];
		jissekiJ = new int[getumatu];
		bikous = new String[getumatu];
		sougei = new int[2][getumatu];
		sougeiD = new int[2][getumatu];
		iryou = new int[getumatu];
		iryou1 = new int[getumatu];
		enchoJisseki = new int[getumatu];
		kinkyuJisseki = new int[getumatu];
		chiikiRenkeiJisseki = new int[getumatu];
		juudo22Jisseki = new int[getumatu];
		juudo24Jisseki = new int[getumatu];
		kyoudokoudouJisseki = new int[getumatu];
		syakaiSeikatuKasanJisseki = new int[getumatu];
		syoki = new int[getumatu];
		nyuyokuJisseki = new int[getumatu];
		syutyuJisseki = new int[getumatu];
		sidouinkahai1Jisseki = new int[getumatu];
		sidouinkahai2Jisseki = new int[getumatu];
		tokubetusienJisseki = new int[getumatu];
		yakanJisseki = new int[getumatu];
		yakanJisseki123 = new int[3][getumatu];
		yakanR03 = new int[7][getumatu];
		yakan34 = new int[3][getumatu];
		nittyuuNinzuu = new int[getumatu];
		kyotaku11Times = new ArrayList[getumatu];
		kyotakuTimes = new ArrayList[getumatu];
		// Every day gets its own empty list, so loaders can add to it and readers can iterate it
		// without null checks.
		for (int i = 0; i < getumatu; i++) {
			kyotaku11Times[i] = new ArrayList<Kyotaku11Time>();
			kyotakuTimes[i] = new ArrayList<KyotakuTime>();
		}
	}

	// 送迎の回数。1 の付くものは二つ目のサービス種類の日 (syuruiJisseki が 1)、付かないものはそれ以外の日
	// frdate, todate: 添字 frdate から todate の前まで
	int getSougeiCount() {
		// The whole month, because jisseki.length equals the day count given to the constructor.
		return getSougeiCount(0, jisseki.length);
	}

	int getSougeiCount(int frdate, int todate) {
		return count(sougei, frdate, todate, false);
	}

	int getSougeiCount1() {
		return getSougeiCount1(0, jisseki.length);
	}

	int getSougeiCount1(int frdate, int todate) {
		return count(sougei, frdate, todate, true);
	}

	int getSougeiDCount() {
		return getSougeiDCount(0, jisseki.length);
	}

	int getSougeiDCount(int frdate, int todate) {
		return count(sougeiD, frdate, todate, false);
	}

	int getSougeiDCount1() {
		return getSougeiDCount1(0, jisseki.length);
	}

	int getSougeiDCount1(int frdate, int todate) {
		return count(sougeiD, frdate, todate, true);
	}

	// 医療的ケアの送迎: 送迎と同一敷地内の送迎の回数
	int getSougeiICount() {
		return getSougeiICount(0, jisseki.length);
	}

	int getSougeiICount(int frdate, int todate) {
		// This counts only the days that are not second-type days, because both calls pass
		// second=false; each direction is counted once.
		return getSougeiCount(frdate, todate) + getSougeiDCount(frdate, todate);
	}

	/**
	 * Example: syuruiJisseki {0,1,2}, sougei[0] {1,1,1} and sougei[1] {1,0,1}. With second=false,
	 * days 0 and 2 give 4; with second=true, day 1 gives 1. Days marked 2 count with the primary
	 * type.
	 */
	private int count(int[][] counts, int frdate, int todate, boolean second) {
		int count = 0;
		for (int i = frdate; i < todate; i++) {
			if ((syuruiJisseki[i] == 1) == second) {
				count += counts[0][i] + counts[1][i];
			}
		}
		return count;
	}
}
