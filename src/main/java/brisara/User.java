/*
 * Carries one recipient's data for a month as plain fields, plus helpers that read them.
 * chkEndedBefore and getServiceSyuruiCodes use serviceSyuruiDataMap to find which service types
 * still run on a given day. getJougen maps the income class to the monthly burden cap, and the
 * city helpers test the municipality number to pick local caps or rules. The childcare-free and
 * multiple-child periods are derived from the birth date and the loaded year and month.
 */
package brisara;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TreeMap;

/**
 * 利用者 (受給者) の月の情報。
 * xxx1 と xxx1Date: 月の途中で変わるときの変更後の値とその日 (変わらなければ -1)
 */
class User {
	long no; // 受給者証番号
	int cityNo; // 市町村番号
	String name; // 氏名
	Calendar seinengappi; // 生年月日
	int year; // 読み込んだ月
	int month;

	// サービス・契約
	int serviceSyuruiCode; // サービス種類
	Calendar serviceStartDate;
	Calendar serviceEndDate;
	int serviceEnd; // 終了日があれば 1
	Calendar keiyakuStartDate;
	Calendar keiyakuEndDate;
	String ketteiCode; // 決定サービスコード
	int keiyakuRyou; // 契約支給量 (日、負なら月の日数から引く)
	int keiyakuGensoku; // 1 原則の日数 (月の日数 - 8)
	int serviceSyuruiCode1; // 二つ目のサービス種類 (0 なし)
	Calendar service1StartDate;
	Calendar service1EndDate;
	int service1End;
	int keiyaku1Ryou;
	int keiyaku1Gensoku;
	int serviceSyuruiCode2; // 三つ目のサービス種類 (0 なし)
	int keiyaku2Ryou;
	int keiyaku2Gensoku;
	TreeMap<Integer, ServiceSyuruiData> serviceSyuruiDataMap = new TreeMap<Integer, ServiceSyuruiData>(); // サービス種類 → 期間
	TreeMap<Integer, KeiyakuData> keiyakuDataMap = new TreeMap<Integer, KeiyakuData>(); // 決定サービスコード → 契約
	Calendar kikanKasanStartDate; // 期間の加算の起算日
	boolean keikaku; // 計画相談
	boolean noJiJigyousyo; // 自事業所の明細なし
	boolean noSyoki; // 初期加算なし
	boolean noYachin; // 家賃の補足給付なし
	boolean tokubetutiiki; // 特別地域加算

	// 所得・上限額管理
	int syotokuKubun; // 所得区分 1 生活保護、2 低所得1、3 低所得2、4 一般1、5 一般2
	int jougen; // 上限額管理 0 なし、1 他事業所が管理、2 自事業所が管理
	boolean jougenHukuJidou; // 複数児童の上限額管理
	boolean jougenSyudou; // 上限額管理の結果を手入力 (上限額管理手動テーブル)
	boolean noJougenKasan; // 上限額管理加算なし (非上限額管理加算テーブル)
	int jougenHukuJidouKasanInt; // 複数児童上限額管理加算 (複数児童上限額管理加算テーブル)
	int tasiKeigen; // 多子軽減 1 第2子、2 第3子以降
	boolean ippan2Syokuji; // 一般2 でも食事提供体制加算

	// 区分・加算
	int syogaiKubun; // 障害支援区分
	int syogaiKubun1 = -1;
	Calendar syogaiKubun1Date;
	int daikibo1 = -1; // 大規模住居
	Calendar daikibo1Date;
	boolean juusyouSinsin; // 重症心身障害児
	boolean nantyou; // 難聴
	int iryouCare; // 医療的ケア (0, 4 なし)
	int juusyouSinsin1 = -1; // 0 なし、1 重症心身、2 難聴
	int iryouCare1;
	Calendar juusyouSinsin1Date; // 重症心身・医療的ケアが変わる日
	int iryouCare33;
	boolean iryouKakutan;
	boolean iryouv;
	int juudo22;
	Calendar juudo22Date;
	int juudo24;
	int juudo33;
	int juudo33_1 = -1;
	Calendar juudo33_1Date;
	Calendar kankeiKikanRenkei1Date;
	Calendar kankeiKikanRenkei2Date;
	boolean kasanH30;
	Calendar kasanH30Date;
	int kitakujisien;
	boolean kobetukeikaku;
	int kobetuSupport; // 個別サポート加算 1 Ⅰ、2 Ⅱ (ビット)
	int kobetuSupport1 = -1;
	Calendar kobetuSupport1Date;
	boolean kyotaku; // 個人で居宅介護を使う (共同生活援助)
	boolean kyoudokoudou;
	int kyoukouTaiken;
	int rehabili;
	boolean seisinsyougai;
	int sidouinkahai63_1; // 単位ごとの指導員加配 (ビット 4, 8, 16)
	int sougeiI;
	Calendar syakaiSeikatuKasanStartDate;
	Calendar syakaiSeikatuKasanEndDate;
	Calendar syuurouIkouRenkeiDate;
	Calendar tiikiikouNyuusyo1;
	Calendar tiikiikouNyuusyo2;
	Calendar tiikiikouTaisyo;
	boolean tiikiseikatu;
	boolean tokubetusien;
	boolean tokurei;
	boolean tyoukikan;
	boolean yakan1;
	boolean yakan2;
	boolean yakan3;
	int yakanCode1;
	int yakanCode11 = -1;
	Calendar yakanCode11Date;
	int yakanCode2;
	int yakanCode3;
	boolean zaitaku;

	// 日中事業所 (日中事業所テーブル)
	long nittyuuOfficeNo;
	String nittyuuOfficeName;
	int nittyuuOfficeNissuu;

	// サービス種類が その日より前に終わっている
	boolean chkEndedBefore(int year, int month, int day, int serviceSyuruiCode) {
		ServiceSyuruiData data = serviceSyuruiDataMap.get(serviceSyuruiCode);
		// A type with no entry, or with no end date (end not 1), is treated as still running.
		if (data == null || data.end != 1) {
			return false;
		}
		Calendar cal = Calendar.getInstance();
		cal.clear();
		// clear() leaves the time at midnight and the month is zero-based. A service whose endDate
		// has no time part and falls on the given day therefore does not count as ended.
		cal.set(year, month - 1, day);
		return data.endDate.compareTo(cal) < 0;
	}

	// その日に終わっていないサービス種類
	ArrayList<Integer> getServiceSyuruiCodes(int year, int month, int day) {
		ArrayList<Integer> codes = new ArrayList<Integer>();
		// TreeMap keys come in ascending order, so the result is sorted by type code.
		for (int code : serviceSyuruiDataMap.keySet()) {
			if (!chkEndedBefore(year, month, day, code)) {
				codes.add(code);
			}
		}
		return codes;
	}

	boolean isMultiServiceUser() {
		return serviceSyuruiCode1 > 0;
	}

	// 児童発達支援から放課後等デイサービスに移る
	boolean is613User() {
		return serviceSyuruiCode == 61 && serviceSyuruiCode1 == 63;
	}

	// 指導員加配を単位ごとに日で判定する (ビットで持つ)
	boolean isMultiUnitHigotoSyurui() {
		return (sidouinkahai63_1 & (4 | 8 | 16)) != 0;
	}

	// 利用者負担上限月額
	int getJougen(int year, int month) {
		// Example: class 4 gives 4600 for a child type (61 to 65) and 9300 otherwise. Class 5
		// gives 37200, and classes 1 to 3 or any other value give 0.
		switch (syotokuKubun) {
		case 4: // 一般1
			return isJidou() ? 4600 : 9300;
		case 5: // 一般2
			return 37200;
		}
		return 0; // 生活保護・低所得
	}

	// 神戸市の上限月額
	int getJougenKobe() {
		return getSiJougen(serviceSyuruiCode);
	}

	// 京都市の上限月額
	int getJougenKyoto(int serviceSyuruiCode) {
		return getSiJougen(serviceSyuruiCode);
	}

	// 市の上限月額 (市上限額テーブル)。なければ国の上限月額
	private int getSiJougen(int serviceSyuruiCode) {
		// The national cap is computed first and passed as the default, which is used when no row
		// exists for this city, type and income class.
		return KyuhuMeisai.db.getInt("SELECT 上限額 FROM 市上限額テーブル WHERE 市町村番号=" + cityNo
				+ " AND サービス種類コード=" + serviceSyuruiCode + " AND 所得区分=" + syotokuKubun, getJougen(year, month));
	}

	// 障害児のサービス
	private boolean isJidou() {
		return 61 <= serviceSyuruiCode && serviceSyuruiCode <= 65;
	}

	// 市町村番号の上5桁 (団体コード) が from から to (政令市は区を含む)
	private boolean isCity(int from, int to) {
		// Dropping the last digit of the six-digit number gives the five-digit code, so 132012
		// gives 13201.
		int code = cityNo / 10;
		return from <= code && code <= to;
	}

	boolean isKobeJidou() {
		return isCity(28100, 28111) && isJidou();
	}

	boolean isKyotoJidou() {
		return isCity(26100, 26111) && isJidou();
	}

	// 東京都中央区
	boolean isChuuoukuJidou() {
		return isCity(13102, 13102) && isJidou();
	}

	boolean isKumamotoJoseiTaisyouJidou() {
		return isCity(43100, 43105) && isJidou();
	}

	// 熊本市の多子軽減の児童で、自事業所が上限額管理をする
	boolean isKumamotoTasiNoHukuJougen2() {
		return isKumamotoJoseiTaisyouJidou() && tasiKeigen > 0 && jougen == 2;
	}

	// 横浜市の複数児童で、他事業所が上限額管理をする
	boolean isYokohamaHukuJidouTa() {
		return isCity(14100, 14118) && isJidou() && jougenHukuJidou && jougen == 1;
	}

	boolean isUrayasu() {
		// Compared as the full six-digit number, unlike the range checks above.
		return cityNo == 122271;
	}

	// 幼児教育・保育の無償化 (2019年10月から): 満3歳後の最初の4月から小学校入学前の3月まで
	boolean isMusyoukaKikan() {
		if (seinengappi == null) {
			return false;
		}
		// Months are counted as year × 12 + month − 1, so 2019 × 12 + 9 is October 2019 and
		// nyuugaku is April of the entry year. Example: a birth date of 2018-05-10 gives entry
		// year 2025, so the period runs from April 2022 to March 2025.
		int ym = year * 12 + month - 1;
		int nyuugaku = getNyuugakuNen() * 12 + 3;
		return ym >= 2019 * 12 + 9 && ym >= nyuugaku - 36 && ym < nyuugaku;
	}

	// 多子軽減: 小学校入学前
	boolean isTasiKeigenKikan() {
		// Uses the same month count as isMusyoukaKikan but has no lower bound, so any month before
		// April of the entry year qualifies.
		return seinengappi != null && year * 12 + month - 1 < getNyuugakuNen() * 12 + 3;
	}

	// 小学校に入学する年 (4月2日から12月31日生まれは満6歳の翌年、1月1日から4月1日生まれは満6歳の年)
	private int getNyuugakuNen() {
		int y = seinengappi.get(Calendar.YEAR);
		int m = seinengappi.get(Calendar.MONTH) + 1;
		int d = seinengappi.get(Calendar.DATE);
		// Example: a birth date of 2018-04-01 gives 2024, and 2018-04-02 gives 2025.
		return m > 4 || m == 4 && d > 1 ? y + 7 : y + 6;
	}
}
