/*
 * Wraps one embedded Derby connection and a single shared Statement that runs every query and
 * update, so each method closes its ResultSet before the next query on that Statement. The
 * constructor opens or creates the database in the given folder, then runs createTables, which
 * tries each CREATE and ignores objects that already exist. getUsers and getCalRowItem build the
 * User list and the per-month CalendarRowItem that CalendarModel.load shows. The smaller getters
 * fill KyuhuMeisai fields or return single values. Most reads catch SQLException, print it and
 * fall back to a default, while getUsers and getCalRowItem pass the exception to the caller.
 */
package brisara;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Time;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * データベース (Derby 組み込み)。データフォルダを開き、なければ作る
 */
class DataBase {

	Connection con;
	/**
	 * Every method shares this Statement. JDBC closes a Statement's open ResultSet when the
	 * Statement runs again, so a result must be read fully before the next call.
	 */
	Statement s;

	String folder;

	DataBase(String folder) throws SQLException {
		this.folder = folder;
		// With create=true, Derby creates the database in folder when it is absent; otherwise the
		// existing database is opened.
		con = DriverManager.getConnection("jdbc:derby:" + folder + ";create=true");
		s = con.createStatement();
		// This runs on every open, so an existing database that lacks any listed table gets it,
		// and the tables already present are left as they are.
		createTables();
	}

	// ないテーブルを作る
	void createTables() throws SQLException {
		// 事業所設定 (OfficeYM)
		create(OfficeYM.CREATE_OFFICE_TABLE_YM);
		create(OfficeYM.CREATE_OFFICE_JUUSYO_TABLE_YM);
		create(OfficeYM.CREATE_SYURUI_TABLE_YM);
		create(OfficeYM.CREATE_KASAN_TABLE_YM);
		create(OfficeYM.CREATE_SHOKUINHAITI_TABLE_YM);
		create(OfficeYM.CREATE_SHOKUINHAITIB_TABLE_YM);
		create(OfficeYM.CREATE_SHOKUINHAITIBR06_TABLE_YM);
		create(OfficeYM.CREATE_KIKANTYOUKA_TABLE_YM);
		create(OfficeYM.CREATE_CHIIKIKUBUN_TABLE_YM);
		create(OfficeYM.CREATE_YACHIN_TABLE_YM);
		create(OfficeYM.CREATE_YACHINS_TABLE_YM);
		create(OfficeYM.CREATE_HOUKATU_TABLE_YM);
		create(OfficeYM.CREATE_CHIIKI53_TABLE_YM);
		create(OfficeYM.CREATE_CHIIKIR03_TABLE_YM);
		create(OfficeYM.CREATE_CHIIKIR06_TABLE_YM);
		create(OfficeYM.CREATE_SYOGUUKAIZEN_TABLE_YM);
		create(OfficeYM.CREATE_SYOGUUYOUKEN_TABLE_YM);
		create(OfficeYM.CREATE_SYOGUU_SYURUI_TABLE_YM);
		create(OfficeYM.CREATE_SYOGUUR01_TABLE_YM);
		create(OfficeYM.CREATE_SYOGUUR01_SYURUI_TABLE_YM);
		create(OfficeYM.CREATE_SYOGUUR01S_TABLE_YM);
		create(OfficeYM.CREATE_SYOGUUR04S_TABLE_YM);
		create(OfficeYM.CREATE_KETUINS_TABLE_YM);
		create(OfficeYM.CREATE_TOKUTEIS_TABLE_YM);
		create(OfficeYM.CREATE_SOUGEI2_TABLE_YM);
		create(OfficeYM.CREATE_SOUGEID_TABLE_YM);
		create(OfficeYM.CREATE_TANTEI_TABLE_YM);
		create(OfficeYM.CREATE_OFFICEH27_TABLE_YM);
		create(OfficeYM.CREATE_OFFICEH30_22_TABLE_YM);
		create(OfficeYM.CREATE_OFFICEH30_41_TABLE_YM);
		create(OfficeYM.CREATE_OFFICEH30_42_TABLE_YM);
		create(OfficeYM.CREATE_OFFICEH30_43_TABLE_YM);
		create(OfficeYM.CREATE_OFFICEH30_45_TABLE_YM);
		create(OfficeYM.CREATE_OFFICEH30_46_TABLE_YM);
		create(OfficeYM.CREATE_OFFICEH30_47_TABLE_YM);
		create(OfficeYM.CREATE_OFFICEH30_47_TABLE2_YM);
		create(OfficeYM.CREATE_OFFICER06_22_TABLE_YM);
		create(OfficeYM.CREATE_FUKUSISENMONHENKOU_TABLE_YM);
		create(OfficeYM.CREATE_FUKUSISENMON613_TABLE_YM);
		create(OfficeYM.CREATE_FUKUSISENMONS_TABLE_YM);
		create(OfficeYM.CREATE_FUKUSISENMONHENKOUS_TABLE_YM);
		create(OfficeYM.CREATE_SHOKUINHAITIHENKOU_TABLE_YM);
		create(OfficeYM.CREATE_TEIINHENKOU_TABLE_YM);
		create(OfficeYM.CREATE_CHINGINAHENKOU_TABLE_YM);
		create(OfficeYM.CREATE_MOKUHYOUBHENKOU_TABLE_YM);
		create(OfficeYM.CREATE_KANGO22_1HENKOU_TABLE_YM);
		create(OfficeYM.CREATE_OFFICEJ_TABLE_YM);
		create(OfficeYM.CREATE_OFFICEJ30_TABLE_YM);
		create(OfficeYM.CREATE_OFFICEJ30_TABLE2_YM);
		create(OfficeYM.CREATE_OFFICEJ30_TABLE3_YM);
		create(OfficeYM.CREATE_OFFICEJ30_TABLE4_YM);
		create(OfficeYM.CREATE_OFFICEJ30_TABLE5_YM);
		create(OfficeYM.CREATE_OFFICEJR06_TABLE_YM);
		create(OfficeYM.CREATE_HOHOUSENMON_TABLE_YM);
		create(OfficeYM.ADD_65_TO_HOHOUSENMON_TABLE_YM);
		create(OfficeYM.CREATE_OFFICE_KYOUSEI_TABLE_YM);
		create(OfficeYM.CREATE_JUUSYOUSINSINTEIIN_TABLE_YM);
		create(OfficeYM.CREATE_JUUSYOUSINSIN_TABLE_YM);
		create(OfficeYM.CREATE_OYATU_TABLE_YM);
		create(OfficeYM.CREATE_SYOKUHI_TABLE_YM);
		create(OfficeYM.CREATE_ISIMIHAITI_TABLE_YM);
		create(OfficeYM.CREATE_KOUSOKUGEN_TABLE_YM);
		create(OfficeYM.CREATE_MIKOUHYOU_TABLE_YM);
		create(OfficeYM.CREATE_SIENGEN_TABLE_YM);
		create(OfficeYM.CREATE_GENSANR06_TABLE_YM);
		create(OfficeYM.CREATE_OFFICE_KYOTAKU11_TABLE_YM);
		create(OfficeYM.CREATE_NO_ENCHO_ALL_TABLE_YM);
		create(OfficeYM.CREATE_ENCHO_MANUAL_TABLE_YM);
		create(OfficeYM.CREATE_YAKAN_R03_TABLE_YM);
		create(OfficeYM.CREATE_YAKAN_34_TABLE_YM);
		// 年月のない前の表 (年月の表に行がないときに読む)
		create("CREATE TABLE 事業所住所テーブル(住所 VARCHAR(150), 電話番号 VARCHAR(50), 氏名 VARCHAR(50))");
		create("CREATE TABLE キャリアパス要件テーブル(要件 INT)");
		create("CREATE TABLE 処遇改善テーブル(処遇改善 INT)");
		create("CREATE TABLE 包括テーブル(包括型 INT)");
		create("CREATE TABLE 家賃テーブル(家賃 INT)");
		create("CREATE TABLE 短時間定着テーブル(短時間 INT, 定着 INT)");
		create("CREATE TABLE 送迎加算２テーブル(送迎加算２あり INT)");
		create("CREATE TABLE 事業所H27テーブル(福祉専門職員H27 INT, 送迎加算H27 INT, 平均利用時間H27 INT, 就労定着実績H27 INT, 特定事業所 INT)");
		create("CREATE TABLE 児童事業所テーブル(有資格者 INT, 管理責任者専任加算 INT, 指導員加配加算 INT)");
		create("CREATE TABLE 重症心身テーブル(主たる障害種別 INT)");
		create("CREATE TABLE 重症心身定員テーブル(定員 INT)");
		create("CREATE TABLE おやつテーブル(おやつ有 INT, おやつ単価 INT)");
		create("CREATE TABLE 事業運営安定化テーブル(保障単位数 INT)");
		create("CREATE TABLE 移行時運営安定化テーブル(保障単位数 INT)");
		create("CREATE TABLE 基準該当テーブル(基準該当 INT)");
		create("CREATE TABLE 共生型テーブル(共生型 INT)");
		// 事業所の日のリスト (Office.loadDays、項目 = リストの名前)
		create("CREATE TABLE 事業所日付テーブル(日付 DATE, 項目 VARCHAR(50))");

		// 利用者・実績
		// 給付費明細が読み書きする表
		create("CREATE TABLE 実績テーブルV41(受給者証番号 BIGINT, 市町村番号 INT, 日付 DATE, 値 INT)");
		create("CREATE TABLE 上限額管理手動テーブル(受給者証番号 BIGINT, 市町村番号 INT, 年 INT, 月 INT, 手動 INT)");
		create("CREATE TABLE 上限額管理テーブルV41(受給者証番号 BIGINT, 市町村番号 INT, 年 INT, 月 INT, 管理結果 INT, 管理結果額 INT)");
		create("CREATE TABLE 上限額管理市テーブル(受給者証番号 BIGINT, 市町村番号 INT, 年 INT, 月 INT, 管理結果市 INT, 管理結果額市 INT)");
		create("CREATE TABLE 上限額管理市テーブル2(受給者証番号 BIGINT, 市町村番号 INT, 年 INT, 月 INT, 項番 INT, 総費用額 INT)");
		create("CREATE TABLE 上限額管理テーブル3(受給者証番号 BIGINT, 市町村番号 INT, 年 INT, 月 INT, 作成区分 INT)");
		create("CREATE TABLE 非上限額管理加算テーブル(受給者証番号 BIGINT, 市町村番号 INT, 年 INT, 月 INT, 非加算 INT)");
		create("CREATE TABLE 複数児童上限額管理加算テーブル(受給者証番号 BIGINT, 市町村番号 INT, 年 INT, 月 INT, 加算 INT)");
		create("CREATE TABLE 日中事業所テーブル(受給者証番号 BIGINT, 市町村番号 INT, 事業所番号 BIGINT, 事業所名称 VARCHAR(50), 年 INT, 月 INT, 日数 INT)");
		create("CREATE TABLE 集中的支援加算実績テーブル(受給者証番号 BIGINT, 市町村番号 INT, 日付 DATE)");
		// 利用者 (列は User のフィールド。変更後の値は -1 で変更なし)
		create("CREATE TABLE 利用者テーブル(受給者証番号 BIGINT, 市町村番号 INT, 氏名 VARCHAR(50), 生年月日 DATE, "
				+ "サービス種類コード INT, サービス開始日 DATE, サービス終了日 DATE, 契約開始日 DATE, 契約終了日 DATE, "
				+ "決定サービスコード VARCHAR(10), 契約支給量 INT, 原則日数 INT, "
				+ "サービス種類コード1 INT, サービス1開始日 DATE, サービス1終了日 DATE, 契約支給量1 INT, 原則日数1 INT, "
				+ "サービス種類コード2 INT, サービス2開始日 DATE, サービス2終了日 DATE, 契約支給量2 INT, 原則日数2 INT, "
				+ "期間加算開始日 DATE, 計画相談 INT, 自事業所なし INT, 初期加算なし INT, 家賃助成なし INT, 家賃 INT, 特別地域 INT, "
				+ "所得区分 INT, 上限額管理 INT, 複数児童 INT, 多子軽減 INT, 一般2食事 INT, "
				+ "障害支援区分 INT, 障害支援区分変更後 INT DEFAULT -1, 障害支援区分変更日 DATE, "
				+ "大規模変更後 INT DEFAULT -1, 大規模変更日 DATE, "
				+ "重症心身 INT, 難聴 INT, 医療的ケア INT, 重症心身変更後 INT DEFAULT -1, 医療的ケア変更後 INT, 重症心身変更日 DATE, "
				+ "医療的ケア33 INT, 喀痰吸引 INT, 医療連携V INT, 重度22 INT, 重度22開始日 DATE, 重度24 INT, "
				+ "重度33 INT, 重度33変更後 INT DEFAULT -1, 重度33変更日 DATE, 関係機関連携1日 DATE, 関係機関連携2日 DATE, "
				+ "加算H30 INT, 加算H30開始日 DATE, 帰宅時支援 INT, 個別計画訓練 INT, "
				+ "個別サポート INT, 個別サポート変更後 INT DEFAULT -1, 個別サポート変更日 DATE, "
				+ "居宅介護利用 INT, 強度行動障害 INT, 強度行動障害体験 INT, リハビリ INT, 精神障害者 INT, 指導員加配 INT, 送迎I INT, "
				+ "社会生活支援開始日 DATE, 社会生活支援終了日 DATE, 就労移行連携日 DATE, "
				+ "地域移行入所日1 DATE, 地域移行入所日2 DATE, 地域移行日 DATE, 地域生活移行 INT, 特別支援 INT, 特例 INT, 長期 INT, "
				+ "夜間支援1 INT, 夜間支援2 INT, 夜間支援3 INT, "
				+ "夜間支援コード1 INT, 夜間支援コード1変更後 INT DEFAULT -1, 夜間支援コード1変更日 DATE, 夜間支援コード2 INT, 夜間支援コード3 INT, "
				+ "在宅 INT)");
		create("CREATE TABLE 利用者契約テーブル(受給者証番号 BIGINT, 市町村番号 INT, 決定サービスコード VARCHAR(10), 支給量 INT)");
		// 日ごとの実績 (実績テーブルV41 のほか)
		create("CREATE TABLE 実績時間テーブル(受給者証番号 BIGINT, 市町村番号 INT, 日付 DATE, 開始時間 TIME, 終了時間 TIME, 開始時間J TIME, 終了時間J TIME)");
		create("CREATE TABLE 実績項目テーブル(受給者証番号 BIGINT, 市町村番号 INT, 日付 DATE, 項目 VARCHAR(30), 値 INT)");
		create("CREATE TABLE 種類別実績テーブル(受給者証番号 BIGINT, 市町村番号 INT, 日付 DATE, サービス種類コード INT, 値 INT)");
		create("CREATE TABLE 備考テーブル(受給者証番号 BIGINT, 市町村番号 INT, 日付 DATE, 備考 VARCHAR(200))");
		create("CREATE TABLE 訪問時間テーブル(受給者証番号 BIGINT, 市町村番号 INT, 日付 DATE, 項番 INT, 決定サービスコード VARCHAR(10), "
				+ "計画開始 TIME, 計画終了 TIME, 実績開始 TIME, 実績終了 TIME, 移動開始 TIME, 移動終了 TIME, "
				+ "計画乗降 INT, 実績乗降 INT, 計画資格 INT, 実績資格 INT, 人数 INT DEFAULT 1, 緊急 INT, 初回 INT, 連携 INT, 喀痰 INT)");
		create("CREATE TABLE 居宅介護利用時間テーブル(受給者証番号 BIGINT, 市町村番号 INT, 日付 DATE, 開始時間 TIME, 終了時間 TIME, 人数 INT DEFAULT 1)");
		// 月ごと
		create("CREATE TABLE 実績月項目テーブル(受給者証番号 BIGINT, 市町村番号 INT, 年 INT, 月 INT, 項目 VARCHAR(30), 値 INT)");
		create("CREATE TABLE 上限額管理事業所テーブル(受給者証番号 BIGINT, 市町村番号 INT, 年 INT, 月 INT, 項番 INT, "
				+ "総費用額 INT, 利用者負担額 INT, 管理後利用者負担額 INT, 管理後利用者負担額市 INT)");
		create("CREATE TABLE 利用者実費テーブル(受給者証番号 BIGINT, 市町村番号 INT, 年 INT, 月 INT, 項番 INT, 負担額 INT, 課税 INT)");
		create("CREATE TABLE 事業所実費テーブル(項番 INT, 負担額 INT, 課税 INT)");
		create("CREATE TABLE 助成額テーブル(受給者証番号 BIGINT, 市町村番号 INT, 年 INT, 月 INT, サービス種類コード INT, 助成額 INT)");
		create("CREATE TABLE 地域移行利用者テーブル(受給者証番号 BIGINT, 市町村番号 INT, 年 INT, 月 INT, 集中支援 INT, 退院退所 INT, 退院日 DATE, 入院日 DATE)");
		create("CREATE TABLE 就労定着レポートテーブル(受給者証番号 BIGINT, 市町村番号 INT, 日付 DATE)");
		// 市町村・事業所
		create("CREATE TABLE 助成率テーブル(市町村番号 INT, サービス種類コード INT, 助成率 INT)");
		create("CREATE TABLE 市上限額テーブル(市町村番号 INT, サービス種類コード INT, 所得区分 INT, 上限額 INT)");
		create("CREATE TABLE 減免率テーブル(減免率 INT)");
	}

	// テーブル (列) がすでにあれば何もしない
	void create(String sql) throws SQLException {
		// X0Y32 is Derby's SQL state for an object that already exists. Only that error is
		// swallowed; any other is rethrown and stops the constructor.
		try {
			s.executeUpdate(sql);
		} catch (SQLException e) {
			if (!"X0Y32".equals(e.getSQLState())) {
				throw e;
			}
		}
	}

	// 一つの値を読む (行がなければ value)
	int getInt(String sql, int value) {
		// Reads column 1 of the first row only. With no row, or on an SQLException (which is
		// printed), the caller's default is returned. A SQL NULL in that column reads as 0 through
		// getInt, not as the default.
		try {
			ResultSet rs = s.executeQuery(sql);
			if (rs.next()) {
				value = rs.getInt(1);
			}
			rs.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return value;
	}

	// 利用者の条件
	private static String getWhere(long no, int cityNo) {
		// Starts with a space and WHERE, so callers append " AND ..." clauses directly. The pair
		// of numbers picks out one user in every per-user table.
		return " WHERE 受給者証番号=" + no + " AND 市町村番号=" + cityNo;
	}

	/**
	 * Null passes through as null, so nullable DATE and TIME columns map straight to optional
	 * Calendars. java.sql.Date and java.sql.Time are both java.util.Date, so one helper serves
	 * both.
	 */
	private static Calendar getCal(Date date) {
		if (date == null) {
			return null;
		}
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		return cal;
	}

	// 地域移行支援 (53) のその月の加算と退院・入院日
	void getChiiki53(KyuhuMeisai kyuhuMeisai) {
		// Only the first matching row for the month is used. With no row, every field keeps its
		// earlier value. A null 退院日 or 入院日 likewise leaves its Cal field untouched rather than
		// clearing it.
		User user = kyuhuMeisai.user;
		try {
			ResultSet rs = s.executeQuery("SELECT * FROM 地域移行利用者テーブル" + getWhere(user.no, user.cityNo)
					+ " AND 年=" + kyuhuMeisai.year + " AND 月=" + kyuhuMeisai.month);
			if (rs.next()) {
				kyuhuMeisai.syutyu53 = rs.getInt("集中支援") == 1;
				kyuhuMeisai.taiin53 = rs.getInt("退院退所") == 1;
				if (rs.getDate("退院日") != null) {
					kyuhuMeisai.taiin53Cal = getCal(rs.getDate("退院日"));
				}
				if (rs.getDate("入院日") != null) {
					kyuhuMeisai.nyuin53Cal = getCal(rs.getDate("入院日"));
				}
			}
			rs.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	// 就労継続支援A (45) の減免率 (%)
	int getGenmenritu() {
		// With no row the rate is 0.
		return getInt("SELECT 減免率 FROM 減免率テーブル", 0);
	}

	// 共同生活援助 (33) の家賃: 利用者の家賃、なければ事業所の家賃
	int getJippiSanteigaku(Office office, User user) {
		int yachin = getInt("SELECT 家賃 FROM 利用者テーブル" + getWhere(user.no, user.cityNo), 0);
		// A missing row, a 家賃 of 0 or a negative 家賃 all fall back to office.yachin.
		return yachin > 0 ? yachin : office.yachin;
	}

	// 利用者のその月の実費。行があれば true (なければ事業所の実費を使う)
	boolean getJippiUser(User user, int year, int month, ArrayList<Jippi> jippiList) {
		// Rows are appended in 項番 order. The caller can use the return value to decide whether to
		// fall back to getJippiOffice.
		return getJippi("SELECT 負担額, 課税 FROM 利用者実費テーブル" + getWhere(user.no, user.cityNo)
				+ " AND 年=" + year + " AND 月=" + month + " ORDER BY 項番", jippiList);
	}

	// 事業所の実費 (利用者に行がない月に使う)
	void getJippiOffice(ArrayList<Jippi> jippiList) {
		getJippi("SELECT 負担額, 課税 FROM 事業所実費テーブル ORDER BY 項番", jippiList);
	}

	/**
	 * Appends to jippiList without clearing it. If an SQLException occurs partway, the rows read
	 * so far stay in the list and the flag reflects them.
	 */
	private boolean getJippi(String sql, ArrayList<Jippi> jippiList) {
		boolean ari = false;
		try {
			ResultSet rs = s.executeQuery(sql);
			while (rs.next()) {
				Jippi jippi = new Jippi();
				jippi.hutangaku = rs.getInt("負担額");
				jippi.tax = rs.getInt("課税");
				jippiList.add(jippi);
				ari = true;
			}
			rs.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return ari;
	}

	// 市町村の助成額 (助成率が -1 のとき): 利用者のその月・サービス種類の額
	int getJoseigaku(KyuhuMeisai kyuhuMeisai) {
		User user = kyuhuMeisai.user;
		// With no row for that month and service type, the amount is 0.
		return getInt("SELECT 助成額 FROM 助成額テーブル" + getWhere(user.no, user.cityNo) + " AND 年=" + kyuhuMeisai.year
				+ " AND 月=" + kyuhuMeisai.month + " AND サービス種類コード=" + kyuhuMeisai.serviceSyuruiCode, 0);
	}

	// 市町村の助成率 (%)。-1 は助成額を使う
	int getJoseiritu(int cityNo, int serviceSyuruiCode) {
		// With no row the result is 0, a plain zero rate, which is different from the -1 marker.
		return getInt("SELECT 助成率 FROM 助成率テーブル WHERE 市町村番号=" + cityNo + " AND サービス種類コード=" + serviceSyuruiCode, 0);
	}

	// 就労定着支援 (47) の支援レポートの日 (その月にあれば)
	void getReport47(KyuhuMeisai kyuhuMeisai) {
		User user = kyuhuMeisai.user;
		try {
			// Matches on the YEAR and MONTH of the date. Only the first row is used, and
			// report47Cal stays unchanged when there is none.
			ResultSet rs = s.executeQuery("SELECT 日付 FROM 就労定着レポートテーブル" + getWhere(user.no, user.cityNo)
					+ " AND YEAR(日付)=" + kyuhuMeisai.year + " AND MONTH(日付)=" + kyuhuMeisai.month);
			if (rs.next()) {
				kyuhuMeisai.report47Cal = getCal(rs.getDate("日付"));
			}
			rs.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	// 日の実績を書き換える (0 なら消す)
	void setJisseki(long no, int cityNo, int year, int month, int day, int value) {
		// The date literal is built without zero padding; year 2024, month 4, day 1 gives
		// '2024-4-1'.
		String date = "'" + year + "-" + month + "-" + day + "'";
		try {
			// Deleting every row for that day first means one call leaves at most the single new
			// row, and a value of 0 leaves none.
			s.executeUpdate("DELETE FROM 実績テーブルV41" + getWhere(no, cityNo) + " AND 日付=" + date);
			if (value != 0) {
				s.executeUpdate("INSERT INTO 実績テーブルV41 VALUES (" + no + "," + cityNo + "," + date + "," + value + ")");
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	// その月にサービスの期間がかかる利用者
	ArrayList<User> getUsers(int year, int month) throws SQLException {
		// Month bounds as date literals: February 2024 gives '2024-2-1' and the month's last day
		// from CalendarBox.getGetumatu.
		String first = "'" + year + "-" + month + "-1'";
		String last = "'" + year + "-" + month + "-" + CalendarBox.getGetumatu(year, month) + "'";
		// AND binds tighter than OR, so the WHERE holds three alternatives. A period overlaps the
		// month when it starts on or before the last day and either has no end or ends on or after
		// the first day. For April, 3/15 to 4/2 qualifies and 3/1 to 3/31 does not. Codes 1 and 2
		// count only when above 0. Ordering by 受給者証番号 sets the user order, which CalendarModel
		// keeps as its row order.
		ResultSet rs = s.executeQuery("SELECT * FROM 利用者テーブル WHERE"
				+ " サービス開始日<=" + last + " AND (サービス終了日 IS NULL OR サービス終了日>=" + first + ")"
				+ " OR サービス種類コード1>0 AND サービス1開始日<=" + last + " AND (サービス1終了日 IS NULL OR サービス1終了日>=" + first + ")"
				+ " OR サービス種類コード2>0 AND サービス2開始日<=" + last + " AND (サービス2終了日 IS NULL OR サービス2終了日>=" + first + ")"
				+ " ORDER BY 受給者証番号");
		ArrayList<User> users = new ArrayList<User>();
		while (rs.next()) {
			User user = new User();
			user.year = year;
			user.month = month;
			user.no = rs.getLong("受給者証番号");
			user.cityNo = rs.getInt("市町村番号");
			user.name = rs.getString("氏名");
			user.seinengappi = getCal(rs.getDate("生年月日"));
			// サービス・契約
			user.serviceSyuruiCode = rs.getInt("サービス種類コード");
			user.serviceStartDate = getCal(rs.getDate("サービス開始日"));
			user.serviceEndDate = getCal(rs.getDate("サービス終了日"));
			// serviceEnd is 1 exactly when an end date is stored.
			user.serviceEnd = user.serviceEndDate != null ? 1 : 0;
			user.keiyakuStartDate = getCal(rs.getDate("契約開始日"));
			user.keiyakuEndDate = getCal(rs.getDate("契約終了日"));
			user.ketteiCode = rs.getString("決定サービスコード");
			user.keiyakuRyou = rs.getInt("契約支給量");
			user.keiyakuGensoku = rs.getInt("原則日数");
			user.serviceSyuruiCode1 = rs.getInt("サービス種類コード1");
			user.service1StartDate = getCal(rs.getDate("サービス1開始日"));
			user.service1EndDate = getCal(rs.getDate("サービス1終了日"));
			user.service1End = user.service1EndDate != null ? 1 : 0;
			user.keiyaku1Ryou = rs.getInt("契約支給量1");
			user.keiyaku1Gensoku = rs.getInt("原則日数1");
			user.serviceSyuruiCode2 = rs.getInt("サービス種類コード2");
			user.keiyaku2Ryou = rs.getInt("契約支給量2");
			user.keiyaku2Gensoku = rs.getInt("原則日数2");
			// Map entries are added only for codes above 0. If two slots share a code, the later
			// slot's dates replace the earlier ones.
			putServiceSyuruiData(user, user.serviceSyuruiCode, user.serviceStartDate, user.serviceEndDate);
			putServiceSyuruiData(user, user.serviceSyuruiCode1, user.service1StartDate, user.service1EndDate);
			putServiceSyuruiData(user, user.serviceSyuruiCode2, getCal(rs.getDate("サービス2開始日")), getCal(rs.getDate("サービス2終了日")));
			user.kikanKasanStartDate = getCal(rs.getDate("期間加算開始日"));
			user.keikaku = rs.getInt("計画相談") == 1;
			user.noJiJigyousyo = rs.getInt("自事業所なし") == 1;
			user.noSyoki = rs.getInt("初期加算なし") == 1;
			user.noYachin = rs.getInt("家賃助成なし") == 1;
			user.tokubetutiiki = rs.getInt("特別地域") == 1;
			// 所得・上限額管理
			user.syotokuKubun = rs.getInt("所得区分");
			user.jougen = rs.getInt("上限額管理");
			user.jougenHukuJidou = rs.getInt("複数児童") == 1;
			user.tasiKeigen = rs.getInt("多子軽減");
			user.ippan2Syokuji = rs.getInt("一般2食事") == 1;
			// 区分・加算 (月の途中の変更は、変更日がその月なら xxx1 に、前の月なら元の値に)
			user.syogaiKubun = rs.getInt("障害支援区分");
			int value = rs.getInt("障害支援区分変更後");
			Calendar date = getCal(rs.getDate("障害支援区分変更日"));
			// Case -1 means the change took effect in an earlier month and replaces the base
			// value. Case 0 keeps the base value for the days before the change and stores the new
			// value with its date. Case 1 (a later month, or no change) sets nothing.
			switch (getHenkou(value, date, year, month)) {
			case -1:
				user.syogaiKubun = value;
				break;
			case 0:
				user.syogaiKubun1 = value;
				user.syogaiKubun1Date = date;
				break;
			}
			value = rs.getInt("大規模変更後");
			date = getCal(rs.getDate("大規模変更日"));
			// Only a change dated in this month is stored here; an earlier or later change sets
			// nothing.
			if (getHenkou(value, date, year, month) == 0) {
				user.daikibo1 = value;
				user.daikibo1Date = date;
			}
			user.juusyouSinsin = rs.getInt("重症心身") == 1;
			user.nantyou = rs.getInt("難聴") == 1;
			user.iryouCare = rs.getInt("医療的ケア");
			// iryouCare1 starts as the base value, so it holds a value even when no change falls
			// in this month.
			user.iryouCare1 = user.iryouCare;
			value = rs.getInt("重症心身変更後");
			date = getCal(rs.getDate("重症心身変更日"));
			switch (getHenkou(value, date, year, month)) {
			case -1:
				// One changed code drives two flags: 1 sets 重症心身, 2 sets 難聴, and any other value
				// clears both. iryouCare takes its own changed column.
				user.juusyouSinsin = value == 1;
				user.nantyou = value == 2;
				user.iryouCare = rs.getInt("医療的ケア変更後");
				user.iryouCare1 = user.iryouCare;
				break;
			case 0:
				// juusyouSinsin1 keeps the raw code rather than the two booleans.
				user.juusyouSinsin1 = value;
				user.iryouCare1 = rs.getInt("医療的ケア変更後");
				user.juusyouSinsin1Date = date;
				break;
			}
			user.iryouCare33 = rs.getInt("医療的ケア33");
			user.iryouKakutan = rs.getInt("喀痰吸引") == 1;
			user.iryouv = rs.getInt("医療連携V") == 1;
			user.juudo22 = rs.getInt("重度22");
			user.juudo22Date = getCal(rs.getDate("重度22開始日"));
			user.juudo24 = rs.getInt("重度24");
			user.juudo33 = rs.getInt("重度33");
			value = rs.getInt("重度33変更後");
			date = getCal(rs.getDate("重度33変更日"));
			switch (getHenkou(value, date, year, month)) {
			case -1:
				user.juudo33 = value;
				break;
			case 0:
				user.juudo33_1 = value;
				user.juudo33_1Date = date;
				break;
			}
			user.kankeiKikanRenkei1Date = getCal(rs.getDate("関係機関連携1日"));
			user.kankeiKikanRenkei2Date = getCal(rs.getDate("関係機関連携2日"));
			user.kasanH30 = rs.getInt("加算H30") == 1;
			user.kasanH30Date = getCal(rs.getDate("加算H30開始日"));
			user.kitakujisien = rs.getInt("帰宅時支援");
			user.kobetukeikaku = rs.getInt("個別計画訓練") == 1;
			user.kobetuSupport = rs.getInt("個別サポート");
			value = rs.getInt("個別サポート変更後");
			date = getCal(rs.getDate("個別サポート変更日"));
			switch (getHenkou(value, date, year, month)) {
			case -1:
				user.kobetuSupport = value;
				break;
			case 0:
				user.kobetuSupport1 = value;
				user.kobetuSupport1Date = date;
				break;
			}
			user.kyotaku = rs.getInt("居宅介護利用") == 1;
			user.kyoudokoudou = rs.getInt("強度行動障害") == 1;
			user.kyoukouTaiken = rs.getInt("強度行動障害体験");
			user.rehabili = rs.getInt("リハビリ");
			user.seisinsyougai = rs.getInt("精神障害者") == 1;
			user.sidouinkahai63_1 = rs.getInt("指導員加配");
			user.sougeiI = rs.getInt("送迎I");
			user.syakaiSeikatuKasanStartDate = getCal(rs.getDate("社会生活支援開始日"));
			user.syakaiSeikatuKasanEndDate = getCal(rs.getDate("社会生活支援終了日"));
			user.syuurouIkouRenkeiDate = getCal(rs.getDate("就労移行連携日"));
			user.tiikiikouNyuusyo1 = getCal(rs.getDate("地域移行入所日1"));
			user.tiikiikouNyuusyo2 = getCal(rs.getDate("地域移行入所日2"));
			user.tiikiikouTaisyo = getCal(rs.getDate("地域移行日"));
			user.tiikiseikatu = rs.getInt("地域生活移行") == 1;
			user.tokubetusien = rs.getInt("特別支援") == 1;
			user.tokurei = rs.getInt("特例") == 1;
			user.tyoukikan = rs.getInt("長期") == 1;
			user.yakan1 = rs.getInt("夜間支援1") == 1;
			user.yakan2 = rs.getInt("夜間支援2") == 1;
			user.yakan3 = rs.getInt("夜間支援3") == 1;
			user.yakanCode1 = rs.getInt("夜間支援コード1");
			value = rs.getInt("夜間支援コード1変更後");
			date = getCal(rs.getDate("夜間支援コード1変更日"));
			switch (getHenkou(value, date, year, month)) {
			case -1:
				user.yakanCode1 = value;
				break;
			case 0:
				user.yakanCode11 = value;
				user.yakanCode11Date = date;
				break;
			}
			user.yakanCode2 = rs.getInt("夜間支援コード2");
			user.yakanCode3 = rs.getInt("夜間支援コード3");
			user.zaitaku = rs.getInt("在宅") == 1;
			users.add(user);
		}
		rs.close();
		// 居宅介護などの契約
		for (User user : users) {
			// This runs after the user ResultSet is closed, because each contract query reuses the
			// shared Statement.
			rs = s.executeQuery("SELECT 決定サービスコード, 支給量 FROM 利用者契約テーブル" + getWhere(user.no, user.cityNo));
			while (rs.next()) {
				KeiyakuData data = new KeiyakuData();
				data.ketteiCode = rs.getString("決定サービスコード");
				data.ryou = rs.getInt("支給量");
				// The map is keyed by the code parsed as an int, so a non-numeric code throws
				// NumberFormatException out of getUsers. A repeated code keeps the later row.
				user.keiyakuDataMap.put(Integer.parseInt(data.ketteiCode), data);
			}
			rs.close();
		}
		return users;
	}

	/**
	 * end follows the same rule as User.serviceEnd: 1 when an end date exists.
	 */
	private static void putServiceSyuruiData(User user, int serviceSyuruiCode, Calendar startDate, Calendar endDate) {
		if (serviceSyuruiCode > 0) {
			ServiceSyuruiData data = new ServiceSyuruiData();
			data.startDate = startDate;
			data.endDate = endDate;
			data.end = endDate != null ? 1 : 0;
			user.serviceSyuruiDataMap.put(serviceSyuruiCode, data);
		}
	}

	// 月の途中の変更: 変更日が year/month より前の月なら -1、その月なら 0、後の月か変更なしなら 1
	private static int getHenkou(int value, Calendar date, int year, int month) {
		// A negative value, such as the -1 default of the 変更後 columns, or a missing date means no
		// change.
		if (value < 0 || date == null) {
			return 1;
		}
		// Months are compared as year*12 plus a zero-based month, so the 1-based month argument is
		// reduced by 1. Example: a change dated 2024-03-15, checked against April 2024, compares
		// 24290 with 24291 and returns -1. Integer.compare returns -1, 0 or 1 here, which the
		// callers' switch cases match.
		return Integer.compare(date.get(Calendar.YEAR) * 12 + date.get(Calendar.MONTH), year * 12 + month - 1);
	}

	// 利用者のその月の行 (日ごとの配列はその月の日数)
	CalendarRowItem getCalRowItem(User user, int year, int month) throws SQLException {
		// Every per-day array has the month's length, and each query below maps DAY(日付) to index
		// day - 1.
		CalendarRowItem row = new CalendarRowItem(CalendarBox.getGetumatu(year, month));
		String where = getWhere(user.no, user.cityNo);
		// The day-level tables are all filtered by the YEAR and MONTH of 日付.
		String inMonth = where + " AND YEAR(日付)=" + year + " AND MONTH(日付)=" + month;
		// 実績
		ResultSet rs = s.executeQuery("SELECT DAY(日付) AS 日, 値 FROM 実績テーブルV41" + inMonth);
		while (rs.next()) {
			row.jisseki[rs.getInt("日") - 1] = rs.getInt("値");
		}
		rs.close();
		// 開始・終了時刻
		rs = s.executeQuery("SELECT DAY(日付) AS 日, 開始時間, 終了時間, 開始時間J, 終了時間J FROM 実績時間テーブル" + inMonth);
		while (rs.next()) {
			int day = rs.getInt("日");
			// Start and end are stored only as a pair, so the keys added to sTime and eTime match.
			// CalendarModel relies on this when it reads eTime for a day found in sTime.
			if (rs.getTime("開始時間") != null && rs.getTime("終了時間") != null) {
				row.sTime.put(day, getCal(rs.getTime("開始時間")));
				row.eTime.put(day, getCal(rs.getTime("終了時間")));
			}
			if (rs.getTime("開始時間J") != null && rs.getTime("終了時間J") != null) {
				row.sTimeJ.put(day, getCal(rs.getTime("開始時間J")));
				row.eTimeJ.put(day, getCal(rs.getTime("終了時間J")));
			}
		}
		rs.close();
		// 日ごとの数 (項目は配列の名前、二次元の配列は 名前[添字])
		HashMap<String, int[]> arrays = new HashMap<String, int[]>();
		// Maps the 項目 text stored in 実績項目テーブル to the array it fills; two-dimensional arrays use
		// keys such as sougei[0]. A 項目 missing from this map makes get return null, and the
		// assignment below then throws NullPointerException.
		arrays.put("syuruiJisseki", row.syuruiJisseki);
		arrays.put("jissekiJ", row.jissekiJ);
		arrays.put("sougei[0]", row.sougei[0]);
		arrays.put("sougei[1]", row.sougei[1]);
		arrays.put("sougeiD[0]", row.sougeiD[0]);
		arrays.put("sougeiD[1]", row.sougeiD[1]);
		arrays.put("iryou", row.iryou);
		arrays.put("iryou1", row.iryou1);
		arrays.put("enchoJisseki", row.enchoJisseki);
		arrays.put("kinkyuJisseki", row.kinkyuJisseki);
		arrays.put("chiikiRenkeiJisseki", row.chiikiRenkeiJisseki);
		arrays.put("juudo22Jisseki", row.juudo22Jisseki);
		arrays.put("juudo24Jisseki", row.juudo24Jisseki);
		arrays.put("kyoudokoudouJisseki", row.kyoudokoudouJisseki);
		arrays.put("syakaiSeikatuKasanJisseki", row.syakaiSeikatuKasanJisseki);
		arrays.put("syoki", row.syoki);
		arrays.put("nyuyokuJisseki", row.nyuyokuJisseki);
		arrays.put("syutyuJisseki", row.syutyuJisseki);
		arrays.put("sidouinkahai1Jisseki", row.sidouinkahai1Jisseki);
		arrays.put("sidouinkahai2Jisseki", row.sidouinkahai2Jisseki);
		arrays.put("tokubetusienJisseki", row.tokubetusienJisseki);
		arrays.put("yakanJisseki", row.yakanJisseki);
		arrays.put("nittyuuNinzuu", row.nittyuuNinzuu);
		// yakanJisseki123 and yakan34 have rows 0 to 2. yakanR03 is keyed from 1 to 6, so its row
		// 0 has no key.
		for (int i = 0; i < 3; i++) {
			arrays.put("yakanJisseki123[" + i + "]", row.yakanJisseki123[i]);
			arrays.put("yakan34[" + i + "]", row.yakan34[i]);
		}
		for (int i = 1; i <= 6; i++) {
			arrays.put("yakanR03[" + i + "]", row.yakanR03[i]);
		}
		rs = s.executeQuery("SELECT DAY(日付) AS 日, 項目, 値 FROM 実績項目テーブル" + inMonth);
		while (rs.next()) {
			arrays.get(rs.getString("項目"))[rs.getInt("日") - 1] = rs.getInt("値");
		}
		rs.close();
		// サービス種類ごとの実績 (一日でもあれば、どの日にも表を置く)
		rs = s.executeQuery("SELECT DAY(日付) AS 日, サービス種類コード, 値 FROM 種類別実績テーブル" + inMonth);
		while (rs.next()) {
			// The first row creates maps for all days, so days without rows get empty maps.
			// jissekiMaps stays all null only when the month has no rows.
			if (row.jissekiMaps[0] == null) {
				for (int i = 0; i < row.jissekiMaps.length; i++) {
					row.jissekiMaps[i] = new HashMap<Integer, Integer>();
				}
			}
			row.jissekiMaps[rs.getInt("日") - 1].put(rs.getInt("サービス種類コード"), rs.getInt("値"));
		}
		rs.close();
		// 備考
		rs = s.executeQuery("SELECT DAY(日付) AS 日, 備考 FROM 備考テーブル" + inMonth);
		while (rs.next()) {
			row.bikous[rs.getInt("日") - 1] = rs.getString("備考");
		}
		rs.close();
		// 訪問の時間帯 (前月末日の分は月またぎ)
		Calendar zengetumatu = Calendar.getInstance();
		// Last day of the previous month: clear, set the 1st (Calendar months are zero-based,
		// hence month - 1), then step back one day. January 2024 gives 2023-12-31.
		zengetumatu.clear();
		zengetumatu.set(year, month - 1, 1);
		zengetumatu.add(Calendar.DATE, -1);
		// The range runs from that day to this month's last day, which is taken from the row's
		// array length.
		rs = s.executeQuery("SELECT * FROM 訪問時間テーブル" + where
				+ " AND 日付>='" + zengetumatu.get(Calendar.YEAR) + "-" + (zengetumatu.get(Calendar.MONTH) + 1) + "-" + zengetumatu.get(Calendar.DATE) + "'"
				+ " AND 日付<='" + year + "-" + month + "-" + row.jisseki.length + "' ORDER BY 日付, 項番");
		while (rs.next()) {
			Kyotaku11Time time = new Kyotaku11Time();
			time.ketteiCode = rs.getString("決定サービスコード");
			// 時刻のない時間帯は空 (開始 = 終了) にする
			Calendar base = getCal(rs.getTime("計画開始") != null ? rs.getTime("計画開始") : rs.getTime("実績開始"));
			if (base == null) {
				base = time.ksCal;
			}
			// Defaults are chained. The base is the planned start, or else the actual start. A
			// missing planned pair becomes an empty range at that base, a missing actual pair an
			// empty range at the planned start, and a missing move pair an empty range at the
			// actual start.
			Calendar[] range = getRange(rs.getTime("計画開始"), rs.getTime("計画終了"), base);
			time.ksCal = range[0];
			time.keCal = range[1];
			range = getRange(rs.getTime("実績開始"), rs.getTime("実績終了"), time.ksCal);
			time.jsCal = range[0];
			time.jeCal = range[1];
			range = getRange(rs.getTime("移動開始"), rs.getTime("移動終了"), time.jsCal);
			time.usCal = range[0];
			time.ueCal = range[1];
			time.kJoukou = rs.getInt("計画乗降");
			time.jJoukou = rs.getInt("実績乗降");
			time.kSikaku = rs.getInt("計画資格");
			time.jSikaku = rs.getInt("実績資格");
			time.ninzuu = rs.getInt("人数");
			time.kinkyuu = rs.getInt("緊急");
			time.syokai = rs.getInt("初回");
			time.renkei = rs.getInt("連携");
			time.kakutan = rs.getInt("喀痰");
			// Called after all times and counts are set.
			time.calcJikansuu();
			Calendar date = getCal(rs.getDate("日付"));
			// Rows in this month go to their day's list in 日付, 項番 order. The one earlier date the
			// query allows goes to zengetumatuKyotaku11Times.
			if (date.get(Calendar.MONTH) + 1 == month) {
				row.kyotaku11Times[date.get(Calendar.DATE) - 1].add(time);
			} else {
				row.zengetumatuKyotaku11Times.add(time);
			}
		}
		rs.close();
		// 共同生活援助で個人で使った居宅介護
		rs = s.executeQuery("SELECT DAY(日付) AS 日, 開始時間, 終了時間, 人数 FROM 居宅介護利用時間テーブル" + inMonth + " ORDER BY 日付, 開始時間");
		// Ordered by date and start time, so each day's list runs in start order.
		while (rs.next()) {
			KyotakuTime time = new KyotakuTime();
			Calendar[] range = getRange(rs.getTime("開始時間"), rs.getTime("終了時間"), null);
			time.sCal = range[0];
			time.eCal = range[1];
			time.ninzuu = rs.getInt("人数");
			row.kyotakuTimes[rs.getInt("日") - 1].add(time);
		}
		rs.close();
		// 月の値 (項目はフィールドの名前。keikakuCal は日、keikakuKasans はコードごとに一行)
		rs = s.executeQuery("SELECT 項目, 値 FROM 実績月項目テーブル" + where + " AND 年=" + year + " AND 月=" + month);
		// Each 項目 names a field, and names not in the switch are ignored. keikakuCal turns a day
		// number into a date in this month. Each keikakuKasans row adds one code, so duplicates
		// are kept.
		while (rs.next()) {
			int value = rs.getInt("値");
			switch (rs.getString("項目")) {
			case "hutanMaru2":
				row.hutanMaru2 = value;
				break;
			case "mikeikaku":
				row.mikeikaku = value;
				break;
			case "eiyouScreenCount":
				row.eiyouScreenCount = value;
				break;
			case "eiyouKaizenCount":
				row.eiyouKaizenCount = value;
				break;
			case "keikakuService":
				row.keikakuService = value;
				break;
			case "keikakuCal":
				row.keikakuCal = Calendar.getInstance();
				row.keikakuCal.clear();
				row.keikakuCal.set(year, month - 1, value);
				break;
			case "keikakuSyokai":
				row.keikakuSyokai = value;
				break;
			case "keikakuSienhiNo":
				row.keikakuSienhiNo = value;
				break;
			case "keikakuKeikateki":
				row.keikakuKeikateki = value == 1;
				break;
			case "keikakuKasans":
				row.keikakuKasans.add(value);
				break;
			}
		}
		rs.close();
		return row;
	}

	// 時間帯の開始・終了 (終了が開始より前なら翌日)。時刻がなければ base から base まで
	private static Calendar[] getRange(Time start, Time end, Calendar base) {
		// If either time is missing, the range is empty. base is cloned twice, so the two ends and
		// base can be changed on their own.
		if (start == null || end == null) {
			return new Calendar[] { (Calendar) base.clone(), (Calendar) base.clone() };
		}
		Calendar sCal = getCal(start);
		Calendar eCal = getCal(end);
		// When the end time is earlier than the start, the end moves one day later, so 22:00 to
		// 06:00 spans eight hours across midnight. Equal times stay a zero-length range.
		if (eCal.before(sCal)) {
			eCal.add(Calendar.DATE, 1);
		}
		return new Calendar[] { sCal, eCal };
	}
}
