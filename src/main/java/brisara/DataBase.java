package brisara;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * データベース (Derby 組み込み)。データフォルダを開き、なければ作る
 */
class DataBase {

	Connection con;
	Statement s;

	String folder;

	DataBase(String folder) throws SQLException {
		this.folder = folder;
		con = DriverManager.getConnection("jdbc:derby:" + folder + ";create=true");
		s = con.createStatement();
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
	}

	// テーブル (列) がすでにあれば何もしない
	void create(String sql) throws SQLException {
		try {
			s.executeUpdate(sql);
		} catch (SQLException e) {
			if (!"X0Y32".equals(e.getSQLState())) {
				throw e;
			}
		}
	}
}
