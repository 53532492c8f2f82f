/*
 * Holds one office's settings for a month as plain fields. Most fields are assigned directly. The
 * day lists are filled only by loadDays, which needs base set and the year and month fields
 * already holding the target month. The predicates test the service type set syuruis and a few
 * counters so that the benefit calculation can choose codes. after and before compare the year and
 * month fields against the April start of a fiscal year.
 */
package brisara;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.TreeMap;
import java.util.Vector;

/**
 * 事業所の設定 (ある年月のもの)。OfficeYM.getOffice が読み込み、OfficeYM.setOffice が書き込む
 */
class Office {
	int chiiki53;
	int chiikiKubun23; // 地域区分 (事業所テーブル年月の値)
	int chiikiKubun24; // 地域区分 (平成24年の表)
	int chiikiKubun27; // 地域区分 (平成27年)
	int chiikiKubun30; // 地域区分 (平成30年の表)
	int chiikiKubunR03; // 地域区分 (令和3年の表)
	int chiikiKubunR06; // 地域区分 (令和6年の表)
	Vector<Integer> chiikiKubuns = new Vector<Integer>();
	int chiikiSeikatu;
	int chiikiSeikatuKyouka;
	int chikoutai; // 地方公共団体
	boolean chinginAHenkouAri;
	Calendar chinginAHenkouDate;
	int chinginAHenkouGo;
	String city; // 市町村
	int daikibo;
	int douituTatemonoGen;
	boolean enchoManual;
	Calendar endTime; // 終了時間
	Calendar endTime2; // 休日終了時間
	int fukusisenmon; // 福祉専門職員配置
	int fukusisenmon61;
	int fukusisenmon63;
	int fukusisenmonH27;
	boolean fukusisenmonHenkouAri;
	Calendar fukusisenmonHenkouDate;
	int fukusisenmonHenkouGo;
	TreeMap<Integer, Integer[]> fukusisenmonHenkous = new TreeMap<Integer, Integer[]>();
	TreeMap<Integer, Integer> fukusisenmons = new TreeMap<Integer, Integer>();
	int gyakutaiGen;
	int gyoumuKeizokuGen;
	int hohousenmon;
	int hohousenmon65;
	int houkatu;
	int ikoujiAntei;
	int ikoujiAnteiHosyouTani;
	TreeMap<Integer, Integer> iryouKakutanKangosyokuinSuuMap = new TreeMap<Integer, Integer>();
	int iryouKakutanRiyousyaSuu;
	int isiMihaiti;
	int jigyouAntei;
	int jigyouAnteiHosyouTani;
	int jikan63;
	int jouhouKouhyouGen;
	String juusyo;
	int juusyouSinsin;
	int juusyouSinsinTeiin;
	int kaisyo;
	/**
	 * Each day list is reachable from loadDays only through a put under its exact field name, and
	 * that name must match the 項目 text stored in the table.
	 */
	ArrayList<Integer> kaisyo4Days = new ArrayList<Integer>(); // 日のリスト (loadDays が読む)
	ArrayList<Integer> kaisyo4Days61 = new ArrayList<Integer>();
	ArrayList<Integer> kaisyo4Days63 = new ArrayList<Integer>();
	ArrayList<Integer> kaisyo6Days = new ArrayList<Integer>();
	ArrayList<Integer> kaisyo6Days61 = new ArrayList<Integer>();
	ArrayList<Integer> kaisyo6Days63 = new ArrayList<Integer>();
	boolean kango22_1HenkouAri;
	Calendar kango22_1HenkouDate;
	int kango22_1HenkouGo;
	int kango22Ninzuu;
	int kango22Teiin;
	int kangosyokuin61;
	int kangosyokuin63;
	boolean kanrisennin;
	Vector<Integer> kasans = new Vector<Integer>(); // 加算 (サービスコード)
	String ken; // 都道府県
	int ketuin; // 欠員
	TreeMap<Integer, Integer> ketuins = new TreeMap<Integer, Integer>();
	int kijungaitou;
	boolean kikantyouka35;
	boolean kikantyouka41;
	boolean kikantyouka42;
	boolean kikantyouka43;
	boolean kikantyoukaAuto;
	int kousokugen;
	int koutin;
	int kubun63;
	int kyojuuSien;
	int kyouseigata;
	int kyouseikasan;
	int loadMonth; // 読み込んだ設定の月
	int loadYear; // 読み込んだ設定の年
	int mikouhyou;
	int misyuugaku;
	boolean mokuhyouBHenkouAri;
	Calendar mokuhyouBHenkouDate;
	int mokuhyouBHenkouGo;
	int month; // 月
	String name; // 名称
	long no; // 事業所番号
	boolean noEnchoAll;
	ArrayList<Integer> noEnchoDays = new ArrayList<Integer>();
	ArrayList<Integer> noJuudo22Days = new ArrayList<Integer>();
	ArrayList<Integer> noKango33Days = new ArrayList<Integer>();
	ArrayList<Integer> noKangosyokuin61Days = new ArrayList<Integer>();
	ArrayList<Integer> noKangosyokuin63Days = new ArrayList<Integer>();
	ArrayList<Integer> noMokuhyouSidouinDays = new ArrayList<Integer>();
	ArrayList<Integer> noSeisinsyougaiDays = new ArrayList<Integer>();
	ArrayList<Integer> noSidouinKahai61Days1 = new ArrayList<Integer>();
	ArrayList<Integer> noSidouinKahai61Days2 = new ArrayList<Integer>();
	ArrayList<Integer> noSidouinKahai63Days1 = new ArrayList<Integer>();
	ArrayList<Integer> noSidouinKahai63Days2 = new ArrayList<Integer>();
	ArrayList<Integer> noTokubetusien61Days = new ArrayList<Integer>();
	ArrayList<Integer> noTokubetusien63Days = new ArrayList<Integer>();
	ArrayList<Integer> noYakanDays = new ArrayList<Integer>();
	ArrayList<Integer> noYakanDays1 = new ArrayList<Integer>();
	ArrayList<Integer> noYakanDays2 = new ArrayList<Integer>();
	ArrayList<Integer> noYakanDays3 = new ArrayList<Integer>();
	ArrayList<Integer> noYakinDays = new ArrayList<Integer>();
	ArrayList<Integer> noYuusikakuDays = new ArrayList<Integer>();
	boolean oyatu;
	int oyatuTanka;
	int peerSupport;
	int riyousya47;
	int roudouJikan;
	int senmon61;
	int senmon63;
	int shokuinhaiti; // 職員配置
	int shokuinhaitiB;
	int shokuinhaitiBR06;
	boolean shokuinhaitiHenkouAri;
	Calendar shokuinhaitiHenkouDate;
	int shokuinhaitiHenkouGo;
	Vector<Integer> shokuinhaitis = new Vector<Integer>();
	int sidouin61;
	int sidouin63;
	int sidouinkahai61_1;
	int sidouinkahai61_2;
	int sidouinkahai63_1;
	int sidouinkahai63_2;
	int siengen;
	int sienTaiseiGen;
	String simei;
	int sougei2;
	int sougeiD;
	int sougeiH27;
	Calendar startTime; // 開始時間
	Calendar startTime2; // 休日開始時間
	int syoguuKaizen;
	int syoguuR01;
	TreeMap<Integer, Integer> syoguuR01s = new TreeMap<Integer, Integer>();
	int syoguuR04;
	TreeMap<Integer, Integer> syoguuR04s = new TreeMap<Integer, Integer>();
	Vector<Integer> syoguuSyuruis = new Vector<Integer>();
	int syoguuYouken;
	int syoninsyaKeikaku;
	Vector<Integer> syuruis = new Vector<Integer>(); // サービス種類コード
	int syuurou22Ninzuu;
	int syuurou22Teiin;
	int syuurou41Ninzuu;
	int syuurou41Teiin;
	int syuurou42Ninzuu;
	int syuurou42Teiin;
	int syuurouANinzuu;
	int syuurouATeiin;
	int syuurouBNinzuu;
	int syuurouBTeiin;
	int tanjikan;
	int tanjikan22;
	int tanjikanH27;
	int teichaku;
	int teichaku47;
	int teichakuH27;
	int teichakuH30;
	int teiin; // 定員
	int teiin22;
	boolean teiinHenkouAri;
	Calendar teiinHenkouDate;
	int teiinHenkouGo;
	ArrayList<Integer> teityouDays = new ArrayList<Integer>();
	String tel;
	int tokubetusien61;
	int tokubetusien63;
	TreeMap<Integer, Integer> tokuteis = new TreeMap<Integer, Integer>();
	boolean tyousyoku;
	int tyousyokuTanka;
	int tyuukaku61;
	int tyuukaku63;
	boolean tyuusyoku;
	int tyuusyokuTanka;
	int yachin;
	Vector<Integer> yachins = new Vector<Integer>();
	ArrayList<Integer[]> yakan34s = new ArrayList<Integer[]>();
	ArrayList<Integer[]> yakanR03s = new ArrayList<Integer[]>();
	int year; // 年
	boolean yuusikaku;
	boolean yuusyoku;
	int yuusyokuTanka;

	// 日のリスト (loadDays) を読むデータベース
	DataBase base;

	/**
	 * Leaves every field at its default: numbers 0, Calendars and base null, and collections
	 * empty. base must be assigned before loadDays is called.
	 */
	Office() {
	}

	// kubun24, kubun30: 地域区分表に市町村がないときの値 (その他)
	Office(long officeNumber, String name, String prefecture, String city, int areaKubun, int kubun24, int kubun30, int teiin, int shokuinBaseline, int fukusiSenmon, int chihouKoukyou, int lifeGuidanceShortage, Calendar startCal, Calendar endCal, DataBase base) {
		// Sets only the listed fields; year and month stay 0 until assigned, and after, before and
		// loadDays read them. getTanka reads chiikiKubun30 only for fiscal 2018 to 2020. For other
		// months it reads chiikiKubun27, chiikiKubunR03 or chiikiKubunR06, which stay 0 here,
		// meaning no uplift.
		this.no = officeNumber;
		this.name = name;
		this.ken = prefecture;
		this.city = city;
		this.chiikiKubun23 = areaKubun;
		this.chiikiKubun24 = kubun24;
		this.chiikiKubun30 = kubun30;
		this.teiin = teiin;
		this.shokuinhaiti = shokuinBaseline;
		this.fukusisenmon = fukusiSenmon;
		this.chikoutai = chihouKoukyou;
		this.ketuin = lifeGuidanceShortage;
		this.startTime = startCal;
		this.endTime = endCal;
		this.base = base;
	}

	// year 年度 (year年4月) 以後
	boolean after(int year_) {
		// Example: year 2024 and month 3 give false for after(2024) and true for after(2023),
		// because March still belongs to the fiscal year that began the previous April.
		return year > year_ || //
				year == year_ && month >= 4;
	}

	// year 年度 (year年4月) より前
	boolean before(int year_) {
		// The exact complement of after for the same argument: both read the same fields, so
		// exactly one of them is true.
		return year < year_ || //
				year == year_ && month < 4;
	}

	// 平成27年4月より前の月には平均利用時間・就労定着実績 (平成27年の区分) はない
	void calcTanjikanH27(int year, int month) {
		// Reads its parameters, not the year and month fields. For March 2015 or earlier it zeroes
		// both values; from April 2015 on it leaves them unchanged.
		if (year < 2015 || year == 2015 && month < 4) {
			tanjikanH27 = 0;
			teichakuH27 = 0;
		}
	}

	// 多機能 (児童発達支援と放課後等デイサービスの両方) の事業所
	boolean isMultiUnit() {
		return syuruis.contains(61) && syuruis.contains(63);
	}

	// 日のリストを事業所日付テーブルから読む (項目 = リストの名前)
	void loadDays() throws SQLException {
		// Maps each 項目 value to the field list it fills. The map holds the fields themselves, so
		// rows are added directly to this object.
		HashMap<String, ArrayList<Integer>> lists = new HashMap<String, ArrayList<Integer>>();
		lists.put("kaisyo4Days", kaisyo4Days);
		lists.put("kaisyo4Days61", kaisyo4Days61);
		lists.put("kaisyo4Days63", kaisyo4Days63);
		lists.put("kaisyo6Days", kaisyo6Days);
		lists.put("kaisyo6Days61", kaisyo6Days61);
		lists.put("kaisyo6Days63", kaisyo6Days63);
		lists.put("noEnchoDays", noEnchoDays);
		lists.put("noJuudo22Days", noJuudo22Days);
		lists.put("noKango33Days", noKango33Days);
		lists.put("noKangosyokuin61Days", noKangosyokuin61Days);
		lists.put("noKangosyokuin63Days", noKangosyokuin63Days);
		lists.put("noMokuhyouSidouinDays", noMokuhyouSidouinDays);
		lists.put("noSeisinsyougaiDays", noSeisinsyougaiDays);
		lists.put("noSidouinKahai61Days1", noSidouinKahai61Days1);
		lists.put("noSidouinKahai61Days2", noSidouinKahai61Days2);
		lists.put("noSidouinKahai63Days1", noSidouinKahai63Days1);
		lists.put("noSidouinKahai63Days2", noSidouinKahai63Days2);
		lists.put("noTokubetusien61Days", noTokubetusien61Days);
		lists.put("noTokubetusien63Days", noTokubetusien63Days);
		lists.put("noYakanDays", noYakanDays);
		lists.put("noYakanDays1", noYakanDays1);
		lists.put("noYakanDays2", noYakanDays2);
		lists.put("noYakanDays3", noYakanDays3);
		lists.put("noYakinDays", noYakinDays);
		lists.put("noYuusikakuDays", noYuusikakuDays);
		lists.put("teityouDays", teityouDays);
		// Filters by the year and month fields, not by loadYear and loadMonth. ORDER BY 日付 keeps
		// each list in ascending day order.
		ResultSet rs = base.s.executeQuery("SELECT DAY(日付) AS 日, 項目 FROM 事業所日付テーブル WHERE YEAR(日付)=" + year + " AND MONTH(日付)=" + month + " ORDER BY 日付");
		while (rs.next()) {
			// Lists are only appended to and never cleared, so calling loadDays twice for one
			// month repeats every day. DAY(日付) is the day of the month, so 2024-06-03 adds 3.
			lists.get(rs.getString("項目")).add(rs.getInt("日"));
		}
		rs.close();
	}

	// ---- 給付費明細 (KyuhuMeisai) が使う ----

	// 特定事業所加算の区分 (0 なし)
	int getTokutei(int serviceSyuruiCode) {
		// A type with no entry gives 0, the no-addition value, instead of the null the map would
		// return.
		if (tokuteis.containsKey(serviceSyuruiCode)) {
			return tokuteis.get(serviceSyuruiCode);
		}
		return 0;
	}

	// 生活介護 (22) と自立訓練 (24) の両方の事業所
	boolean is22424() {
		return syuruis.contains(22) && syuruis.contains(24);
	}

	// 22 と 24 の両方を使う利用者
	boolean is22424User(User user) {
		// The user's two codes may be in either order, but the office must offer both types. A
		// user with 22 and 24 at an office offering only 22 gives false.
		return is22424() && (user.serviceSyuruiCode == 22 && user.serviceSyuruiCode1 == 24
				|| user.serviceSyuruiCode == 24 && user.serviceSyuruiCode1 == 22);
	}

	// 児童のサービス (61, 63, 64, 65) の事業所
	boolean is61345() {
		return syuruis.contains(61) || syuruis.contains(63) || syuruis.contains(64) || syuruis.contains(65);
	}

	// 61 か 63 と、保育所等訪問支援 (64) を使う利用者
	boolean is61364User(User user) {
		// The child type must be the user's first code, while 64 may be the second or the third.
		return syuruis.contains(64) && (user.serviceSyuruiCode == 61 || user.serviceSyuruiCode == 63)
				&& (user.serviceSyuruiCode1 == 64 || user.serviceSyuruiCode2 == 64);
	}

	// 訪問系 (居宅介護 11, 重度訪問介護 12, 行動援護 13, 同行援護 15) の事業所
	boolean isHoumon() {
		return syuruis.contains(11) || syuruis.contains(12) || syuruis.contains(13) || syuruis.contains(15);
	}

	// 医療的ケアの看護の加算を取る (対象の利用者数がある)
	boolean isIryouKakutan() {
		return iryouKakutanRiyousyaSuu > 0;
	}

	// 多機能で、指導員加配加算を単位ごと (ビット 4, 8, 16) に設定し日ごとに判定する
	boolean isMultiUnitHigoto() {
		// Tested as a threshold, not a bit mask: any value of 4 or above counts and 1 to 3 do not.
		// User.isMultiUnitHigotoSyurui instead masks bits 4, 8 and 16 on the user's own value.
		return isMultiUnit() && sidouinkahai63_1 >= 4;
	}

	// 夜間支援を事業所全体で一つに設定している (日ごとの設定でなく)
	boolean isYakanOnlyOne() {
		// True when either of the two office-wide night lists has at least one entry.
		return yakanR03s.size() > 0 || yakan34s.size() > 0;
	}
}
