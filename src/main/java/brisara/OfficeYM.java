/*
 * Loads, saves and clears one office's monthly settings across a family of dated database tables,
 * each row keyed by a 年月 date that the routines here write as the first day of a month. getOffice
 * reads the base office row that getQueryString picks, which is the nearest month at or before the
 * requested one, or at or after it when byMin is set. It builds an Office from that row and then
 * fills dozens of fields from side tables, several of which fall back to undated tables when no
 * dated row matches. setOffice writes the same fields back by deleting and reinserting each
 * table's rows for office.year and office.month, and reset deletes that month from every dated
 * table. Because reads take the nearest stored month, a month with no rows of its own inherits
 * another month's settings.
 */
package brisara;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Time;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * Holds only static members: the dated table names, their CREATE statements plus one ALTER, and
 * the load, save and reset routines. Although it extends Office, getOffice builds and returns
 * plain Office objects, and setOffice and reset take the Office as a parameter rather than acting
 * on this.
 */
public class OfficeYM extends Office{

	/**
	 * Names of the dated tables; each has a matching CREATE_ statement whose first column is 年月.
	 * getOffice, setOffice and reset spell the table names as string literals rather than using
	 * these constants, so renaming a constant alone changes no query here.
	 */
	static final String OFFICE_TABLE_YM="事業所テーブル年月";
	/**
	 * One address row per month, with 年月 as the only key column. When no dated row qualifies,
	 * getOffice reads the first row of the undated 事業所住所テーブル instead.
	 */
	static final String OFFICE_JUUSYO_TABLE_YM="事業所住所テーブル年月";
	/**
	 * Keyed by (年月, サービス種類コード), so one month can store any number of service codes, one row each.
	 * Many later steps in getOffice branch on which codes office.syuruis contains, so this table
	 * steers much of the load.
	 */
	static final String SYURUI_TABLE_YM="サービス種類テーブル年月";
	/**
	 * The compound key (年月, コード) holds every addition code of a month. setOffice adds a row with
	 * code 0 on each save, so the month has at least one row even when office.kasans is empty;
	 * without it the nearest-month query would pick up an older month's codes. getOffice drops
	 * code 0 again on load.
	 */
	static final String KASAN_TABLE_YM="事業所加算テーブル年月";
	/**
	 * Staffing codes, one row per code per month under the compound key (年月, 職員配置). They are
	 * loaded into office.shokuinhaitis in query order.
	 */
	static final String SHOKUINHAITI_TABLE_YM="職員配置テーブル年月";
	/**
	 * One 職員配置B value per month. setOffice writes a row only for months where office.after(2021)
	 * holds, and getOffice reads it only under the same condition.
	 */
	static final String SHOKUINHAITIB_TABLE_YM="職員配置Bテーブル年月";
	/**
	 * Uses the same column name 職員配置B as the table above but holds a separate value, written and
	 * read only when office.after(2024) holds. When the stored value is 0, getOffice derives it
	 * from shokuinhaitiB.
	 */
	static final String SHOKUINHAITIBR06_TABLE_YM="職員配置BR06テーブル年月";
	/**
	 * One code per month whose column defaults to 2. getOffice treats 0 as manual off, 1 as manual
	 * on, and 2 or any other value as automatic. setOffice writes a row only in manual mode.
	 */
	static final String KIKANTYOUKA_TABLE_YM="期間超過テーブル年月";
	/**
	 * Region codes, any number per month under the key (年月, 地域区分). They are collected into
	 * office.chiikiKubuns, separately from the chiikiKubun fields that getOffice looks up from the
	 * city name.
	 */
	static final String CHIIKIKUBUN_TABLE_YM="地域区分テーブル年月";
	/**
	 * One rent value per month. When no dated row matches, getOffice falls back to the undated
	 * 家賃テーブル and keeps the last row that table returns.
	 */
	static final String YACHIN_TABLE_YM="家賃テーブル年月";
	/**
	 * Rent values, several per month under the key (年月, 家賃), so the same amount cannot appear
	 * twice for one month. getOffice puts office.yachin at the head of the list when it is
	 * missing.
	 */
	static final String YACHINS_TABLE_YM="家賃sテーブル年月";
	/**
	 * One 包括型 value per month. When it equals 2, getOffice skips reading 夜間R30テーブル年月.
	 */
	static final String HOUKATU_TABLE_YM="包括テーブル年月";
	/**
	 * One サービス費 value per month, default 1. Unlike most single-value tables, getOffice has no
	 * undated fallback for it, so office.chiiki53 keeps its prior value when no row matches.
	 */
	static final String CHIIKI53_TABLE_YM="地域移行テーブル年月";
	/**
	 * Three independent integers per month (地域生活, ピアサポート, 居住支援), each defaulting to 0 and copied
	 * one to one into Office fields.
	 */
	static final String CHIIKIR03_TABLE_YM="地域R03テーブル年月";
	/**
	 * One 機能強化 value per month, read and written only when office.after(2024) holds.
	 */
	static final String CHIIKIR06_TABLE_YM="地域R06テーブル年月";

	/**
	 * One 処遇改善 value per month. A value above 0 makes getOffice also read the service list from
	 * 処遇改善サービス種類テーブル年月. With 0, that list is left as the Office already had it.
	 */
	static final String SYOGUUKAIZEN_TABLE_YM="処遇改善テーブル年月";
	/**
	 * One 要件 value per month, default 2. getOffice falls back to the undated キャリアパス要件テーブル when no
	 * dated row matches.
	 */
	static final String SYOGUUYOUKEN_TABLE_YM="キャリアパス要件テーブル年月";

	/**
	 * Service codes, keyed by (年月, サービス種類コード), that the 処遇改善 value applies to. setOffice rewrites
	 * them from office.syoguuSyuruis on each save.
	 */
	static final String SYOGUU_SYURUI_TABLE_YM="処遇改善サービス種類テーブル年月";
	/**
	 * Older single-value form of the 特定処遇改善 setting. getOffice consults it only when the
	 * per-service s table yields nothing. setOffice deletes this month's row here without writing
	 * a new one, so after a save only the s table carries the value.
	 */
	static final String SYOGUUR01_TABLE_YM="特定処遇改善テーブル年月";
	/**
	 * Service list paired with the table above. setOffice clears the month here as well, and
	 * getOffice reads it only on the legacy path, after the 特定処遇改善 value found there is above 0.
	 */
	static final String SYOGUUR01_SYURUI_TABLE_YM="特定処遇改善サービス種類テーブル年月";

	/**
	 * Per-service 特定処遇改善 values, one row per (年月, サービス種類コード). This is the form setOffice writes,
	 * and getOffice reads it first into office.syoguuR01s.
	 */
	static final String SYOGUUR01S_TABLE_YM="特定処遇改善sテーブル年月";
	/**
	 * Per-service 値 keyed by (年月, サービス種類コード). It is loaded into office.syoguuR04s with no
	 * fallback, so a month without rows leaves the map untouched.
	 */
	static final String SYOGUUR04S_TABLE_YM="ベースアップ等支援sテーブル年月";
	/**
	 * Per-service vacancy values. When no row matches, getOffice fills every service in
	 * office.syuruis with the base row's 生活指導員等欠員 value instead.
	 */
	static final String KETUINS_TABLE_YM="欠員sテーブル年月";
	/**
	 * Per-service 特定 values. getOffice fills any service that lacks a row with the 特定事業所 value
	 * from the H27 table. setOffice writes only entries whose key is in office.syuruis.
	 */
	static final String TOKUTEIS_TABLE_YM="特定sテーブル年月";
	
	/**
	 * One 送迎加算２あり flag per month, with an undated fallback table on load.
	 */
	static final String SOUGEI2_TABLE_YM="送迎加算２テーブル年月";
	/**
	 * One 同一敷地内送迎あり flag per month, read without an undated fallback.
	 */
	static final String SOUGEID_TABLE_YM="送迎加算Dテーブル年月";
	/**
	 * Two values per month, 短時間 and 定着. getOffice falls back to the undated 短時間定着テーブル and sets
	 * both to 0 when that table is empty too.
	 */
	static final String TANTEI_TABLE_YM="短時間定着テーブル年月";
	
	/**
	 * Five values per month. Finding a dated row here is also what makes getOffice go on to read
	 * the 福祉専門 change, 613 and per-service tables. setOffice always writes the last column, 特定事業所,
	 * as 0, while per-service values are saved in 特定sテーブル年月.
	 */
	static final String OFFICEH27_TABLE_YM="事業所H27テーブル年月";
	static final String TOKUBETUCHIIKI_TABLE_YM="特別地域テーブル年月";
	/**
	 * This table and the _41 and _42 ones below each hold a 就労定員 and 就労人数 pair per month. Before
	 * writing, setOffice zeroes the count whenever the matching 定員 is 0.
	 */
	static final String OFFICEH30_22_TABLE_YM="事業所H30_22テーブル年月";
	/**
	 * Loaded into office.syuurou41Teiin and office.syuurou41Ninzuu, with no undated fallback.
	 */
	static final String OFFICEH30_41_TABLE_YM="事業所H30_41テーブル年月";
	/**
	 * Loaded into office.syuurou42Teiin and office.syuurou42Ninzuu, with no undated fallback.
	 */
	static final String OFFICEH30_42_TABLE_YM="事業所H30_42テーブル年月";
	/**
	 * One 就労定着実績 value per month, default 1, loaded into office.teichakuH30 with no undated
	 * fallback.
	 */
	static final String OFFICEH30_43_TABLE_YM="事業所H30_43テーブル年月";
	/**
	 * 平均労働時間 plus a 定員 and 人数 pair, mapped to office.roudouJikan, syuurouATeiin and syuurouANinzuu
	 * in that order.
	 */
	static final String OFFICEH30_45_TABLE_YM="事業所H30_45テーブル年月";
	/**
	 * 平均工賃月額 plus a 定員 and 人数 pair, mapped to office.koutin, syuurouBTeiin and syuurouBNinzuu in
	 * that order.
	 */
	static final String OFFICEH30_46_TABLE_YM="事業所H30_46テーブル年月";
	/**
	 * One 就労定着率 value per month, loaded into office.teichaku47.
	 */
	static final String OFFICEH30_47_TABLE_YM="事業所H30_47テーブル年月";
	/**
	 * Companion table holding one 利用者数 value per month, loaded into office.riyousya47.
	 */
	static final String OFFICEH30_47_TABLE2_YM="事業所H30_47テーブル2年月";
	/**
	 * Five values per month, read only when office.syuruis contains 22 and written only when it
	 * does and office.after(2024) holds. getOffice fills all five with 0 when no row matches, and
	 * may then derive 定員 from office.teiin.
	 */
	static final String OFFICER06_22_TABLE_YM="事業所R06_22テーブル年月";

	/**
	 * Mid-month change of the 福祉専門職員 value: one row per month holding the day of change and the
	 * new value. It is read by an exact date match on the base row's month, not by nearest month.
	 */
	static final String FUKUSISENMONHENKOU_TABLE_YM="福祉専門変更テーブル年月";
	/**
	 * Separate 福祉専門職員 values for service codes 61 and 63. setOffice writes a row only when
	 * Main.fukusisenmon613Option is set.
	 */
	static final String FUKUSISENMON613_TABLE_YM="福祉専門613テーブル年月";
	/**
	 * Per-service 福祉専門職員 values keyed by (年月, サービス種類コード), loaded into office.fukusisenmons.
	 */
	static final String FUKUSISENMONS_TABLE_YM="福祉専門sテーブル年月";
	/**
	 * Per-service mid-month changes. The key is (年月, サービス種類コード), so each service holds at most one
	 * change day per month.
	 */
	static final String FUKUSISENMONHENKOUS_TABLE_YM="福祉専門変更sテーブル年月";

	/**
	 * Mid-month staffing change: a day and the new 職員配置 value, one row per month, matched on the
	 * base row's exact month.
	 */
	static final String SHOKUINHAITIHENKOU_TABLE_YM="職員配置変更テーブル年月";
	/**
	 * Mid-month 定員 change in the same day-and-value layout.
	 */
	static final String TEIINHENKOU_TABLE_YM="定員変更テーブル年月";

	/**
	 * Mid-month change to one addition code. In later months the stored コード takes the place of
	 * codes 455290 to 455294 in office.kasans.
	 */
	static final String CHINGINAHENKOU_TABLE_YM="賃金A変更テーブル年月";
	/**
	 * Same layout; in later months its コード takes the place of codes 465255 to 465259.
	 */
	static final String MOKUHYOUBHENKOU_TABLE_YM="目標B変更テーブル年月";

	/**
	 * Same layout; in later months its コード takes the place of codes 226725 to 226729.
	 */
	static final String KANGO22_1HENKOU_TABLE_YM="看護22_1変更テーブル年月";

	/**
	 * Child-service settings, read and written only for months where office.before(2021) holds.
	 */
	static final String OFFICEJ_TABLE_YM="児童事業所テーブル年月";
	/**
	 * Four values per month; 未就学, 区分 and 平日時間 default to 1. setOffice always writes the 看護職員加配加算
	 * column as 0, and getOffice does not read it.
	 */
	static final String OFFICEJ30_TABLE_YM="児童事業所H30テーブル年月";
	/**
	 * One 指導員加配加算2 value, read and written only for months before 2024. getOffice copies it into
	 * both the 61 and 63 fields.
	 */
	static final String OFFICEJ30_TABLE2_YM="児童事業所H30テーブル2年月";
	/**
	 * Both columns default to -1, which getOffice treats as "no value": the 63 fields then keep
	 * what earlier steps set.
	 */
	static final String OFFICEJ30_TABLE3_YM="児童事業所H30テーブル3年月";
	/**
	 * Separate nurse values for 61 and 63. For months after 2021, a stored 3 is read as 2.
	 */
	static final String OFFICEJ30_TABLE4_YM="児童事業所H30テーブル4年月";
	/**
	 * Separate 特別支援加算 values for 61 and 63, used only before 2024.
	 */
	static final String OFFICEJ30_TABLE5_YM="児童事業所H30テーブル5年月";

	/**
	 * Six values, a 61 and a 63 column for each of three settings, used only when
	 * office.after(2024) holds.
	 */
	static final String OFFICEJR06_TABLE_YM="児童事業所R06テーブル年月";

	/**
	 * One 保訪専門 value. ADD_65_TO_HOHOUSENMON_TABLE_YM appends a 保訪専門65 column, which getOffice
	 * reads and setOffice writes as the last value, so that column has to exist before either
	 * routine runs.
	 */
	static final String HOHOUSENMON_TABLE_YM="保訪専門テーブル年月";

	/**
	 * One 共生型加算 value per month, read without an undated fallback.
	 */
	static final String OFFICE_KYOUSEI_TABLE_YM="共生型事業所テーブル年月";

	/**
	 * One 定員 value per month, default 5, with an undated fallback table on load.
	 */
	static final String JUUSYOUSINSINTEIIN_TABLE_YM="重症心身定員テーブル年月";

	/**
	 * One 主たる障害種別 value per month, default 1, with an undated fallback table on load.
	 */
	static final String JUUSYOUSINSIN_TABLE_YM="重症心身テーブル年月";

	/**
	 * A flag and a unit price per month. The flag is stored as an int and read back as true when
	 * it is above 0.
	 */
	static final String OYATU_TABLE_YM="おやつテーブル年月";
	/**
	 * Unlike its neighbours, this name has no 年月 suffix, yet the table is still keyed by 年月 and
	 * queried by nearest month. It holds three flag-and-price pairs for breakfast, lunch and
	 * dinner.
	 */
	static final String SYOKUHI_TABLE_YM="食費テーブル";

	/**
	 * One 医師未配置 value, read only when office.syuruis contains 22; a missing row gives 0.
	 */
	static final String ISIMIHAITI_TABLE_YM="医師未配置テーブル年月";

	/**
	 * One 減算 value per month; a missing row gives 0.
	 */
	static final String KOUSOKUGEN_TABLE_YM="拘束減テーブル年月";

	/**
	 * One 減算 value per month; a missing row gives 0.
	 */
	static final String MIKOUHYOU_TABLE_YM="未公表テーブル年月";

	/**
	 * One 減算 value, read and written only when office.after(2025) holds.
	 */
	static final String SIENGEN_TABLE_YM="支援減テーブル年月";
	/**
	 * Four deduction flags per month, read and written only when office.after(2024) holds; all
	 * four become 0 when no row matches.
	 */
	static final String GENSANR06_TABLE_YM="減算R06テーブル年月";

	/**
	 * Two values per month, 同一建物減算 and 初任者計画, both 0 when no row matches.
	 */
	static final String OFFICE_KYOTAKU11_TABLE_YM="居宅11事業所テーブル年月";

	/**
	 * Rows of (加算, 人数) pairs, with all three columns forming the key, so one month may hold
	 * several pairs but not the same pair twice. Read only after 2021 and only when 包括型 is not 2.
	 */
	static final String YAKAN_R03_TABLE_YM="夜間R30テーブル年月";

	/**
	 * Same layout as the table above. setOffice writes a (0, 0) row for an empty list, and
	 * getOffice skips rows whose 加算 is 0.
	 */
	static final String YAKAN_34_TABLE_YM="夜間34テーブル年月";

	/**
	 * One flag per month. getOffice turns a stored 1 into true and any other value into false.
	 */
	static final String NO_ENCHO_ALL_TABLE_YM="非延長支援加算全テーブル年月";

	/**
	 * One flag per month with the same 1-means-true rule, loaded into office.enchoManual.
	 */
	static final String ENCHO_MANUAL_TABLE_YM="延長時間手動テーブル年月";

	/**
	 * Column order of the base table. setOffice inserts into it positionally, without a column
	 * list, so its VALUES order (date, number, three names, region, 定員 and so on, then four times)
	 * has to follow this order exactly.
	 */
	static final String CREATE_OFFICE_TABLE_YM="CREATE TABLE "+OFFICE_TABLE_YM+"("+
			"年月             DATE NOT NULL PRIMARY KEY, "+
			"事業所番号       BIGINT, "+
			"名称             VARCHAR(50), "+
			"都道府県         VARCHAR(50), "+
			"市町村           VARCHAR(50), "+
			"地域区分         INT DEFAULT 1, "+
			"定員             INT DEFAULT 1, "+
			"職員配置基準     INT DEFAULT 1, "+
			"福祉専門職員     INT DEFAULT 0, "+
			"地方公共団体     INT DEFAULT 0, "+
			"生活指導員等欠員 INT DEFAULT 0, "+
			"開始時間         TIME DEFAULT '8:30', "+
			"終了時間         TIME DEFAULT '17:00', "+
			"休日開始時間     TIME DEFAULT '8:30', "+
			"休日終了時間     TIME DEFAULT '17:00'"+
			")";
	
	/**
	 * Address, phone and 氏名 per month. setOffice binds all four values, the date included, as
	 * strings.
	 */
	static final String CREATE_OFFICE_JUUSYO_TABLE_YM = "CREATE TABLE "+OFFICE_JUUSYO_TABLE_YM+"(年月 DATE NOT NULL PRIMARY KEY, "+
											"住所 VARCHAR(150), "+
											"電話番号 VARCHAR(50), "+
											"氏名 VARCHAR(50)"+
											")";
	
	
	//サービス種類のテーブル
	static final String CREATE_SYURUI_TABLE_YM="CREATE TABLE "+SYURUI_TABLE_YM+"("+
							"年月 DATE NOT NULL, "+
							"サービス種類コード INT DEFAULT 0, "+
							"PRIMARY KEY (年月, サービス種類コード)"+
							")";

	//------------------加算年月--------------------
    static final String CREATE_KASAN_TABLE_YM = 
    		"CREATE TABLE " +
    		"事業所加算テーブル年月(" +
    		"年月 DATE NOT NULL, " +
	    	"コード INT DEFAULT 0, " +
	    	"PRIMARY KEY (年月, コード)" + //Compound Key
    		")";
    //---------------職員配置年月-----------------------
    static final String CREATE_SHOKUINHAITI_TABLE_YM = 
    		"CREATE TABLE " +
    		"職員配置テーブル年月(" +
    		"年月 DATE NOT NULL, " +
	    	"職員配置 INT DEFAULT 0, " +
	    	"PRIMARY KEY (年月, 職員配置)" + //Compound Key
    		")";
    /**
     * The key is 年月 alone, so each month has at most one 職員配置B row.
     */
    static final String CREATE_SHOKUINHAITIB_TABLE_YM = 
    		"CREATE TABLE " +
    		"職員配置Bテーブル年月(" +
    		"年月 DATE NOT NULL, " +
    		"職員配置B INT DEFAULT 0, " +
	    	"PRIMARY KEY (年月)" +
    		")";
    /**
     * Same single-row-per-month layout as the table above.
     */
    static final String CREATE_SHOKUINHAITIBR06_TABLE_YM = 
    		"CREATE TABLE " +
    		"職員配置BR06テーブル年月(" +
    		"年月 DATE NOT NULL, " +
    		"職員配置B INT DEFAULT 0, " +
	    	"PRIMARY KEY (年月)" +
    		")";

    //----------------期間超過年月-----------------------
    static final String CREATE_KIKANTYOUKA_TABLE_YM = 
    		"CREATE TABLE " +
    		"期間超過テーブル年月(" +
    		"年月 DATE NOT NULL PRIMARY KEY, " +
	    	"期間超過 INT DEFAULT 2" + //期間超過だけの表
    		")";
    //----------------地域区分年月-----------------------
    static final String CREATE_CHIIKIKUBUN_TABLE_YM = 
    		"CREATE TABLE " +
    		"地域区分テーブル年月(" +
    		"年月 DATE NOT NULL, " +
	    	"地域区分 INT DEFAULT 0, " +
	    	"PRIMARY KEY (年月, 地域区分)" + //Compound Key
    		")";
    //--------------------家賃年月--------------------------------------
    static final String CREATE_YACHIN_TABLE_YM = 
    		"CREATE TABLE " +
    		"家賃テーブル年月(" +
    		"年月 DATE NOT NULL PRIMARY KEY, " +
    		"家賃 INT DEFAULT 0" +
    		")";
    /**
     * Because 家賃 is part of the key, inserting the same amount twice for one month fails. That
     * failure would stop setOffice's save at that point.
     */
    static final String CREATE_YACHINS_TABLE_YM = 
    		"CREATE TABLE " +
    		"家賃sテーブル年月(" +
    		"年月 DATE NOT NULL, " +
	    	"家賃 INT DEFAULT 0, " +
	    	"PRIMARY KEY (年月, 家賃)" + //Compound Key
    		")";
    
    //----------包括年月--------------------
    static final String CREATE_HOUKATU_TABLE_YM = 
    		"CREATE TABLE " +
    		"包括テーブル年月(" +
    		"年月 DATE NOT NULL PRIMARY KEY, " +
	    	"包括型 INT DEFAULT 0" + 
    		")";
    //--------------地域移行年月-------------------
    static final String CREATE_CHIIKI53_TABLE_YM = 
    		"CREATE TABLE " +
    		"地域移行テーブル年月(" +
    		"年月 DATE NOT NULL PRIMARY KEY, " +
	    	"サービス費 INT DEFAULT 1" +
    		")";
    //--------------地域 R03年月-------------------
    static final String CREATE_CHIIKIR03_TABLE_YM = 
    		"CREATE TABLE " +
    		"地域R03テーブル年月(" +
    		"年月 DATE NOT NULL PRIMARY KEY, " +
	    	"地域生活     INT DEFAULT 0, " + 
	    	"ピアサポート INT DEFAULT 0, " + 
	    	"居住支援     INT DEFAULT 0" + 
    		")";
    //--------------地域 R06年月-------------------
    static final String CREATE_CHIIKIR06_TABLE_YM = 
    		"CREATE TABLE " +
    		"地域R06テーブル年月(" +
    		"年月 DATE NOT NULL PRIMARY KEY, " +
	    	"機能強化 INT DEFAULT 0" + 
    		")";
    //----------処遇改善年月-------------------
    static final String CREATE_SYOGUUKAIZEN_TABLE_YM = 
    		"CREATE TABLE " +
    		"処遇改善テーブル年月(" +
    		"年月 DATE NOT NULL PRIMARY KEY, " +
    		"処遇改善 INT DEFAULT 0" +
    		")";
    //----------キャリアパス要件年月-------------------
    static final String CREATE_SYOGUUYOUKEN_TABLE_YM = 
    		"CREATE TABLE " +
    		"キャリアパス要件テーブル年月(" +
    		"年月 DATE NOT NULL PRIMARY KEY, " +
    		"要件 INT DEFAULT 2" +
    		")";
    //----------処遇改善サービス種類年月-------------------
    static final String CREATE_SYOGUU_SYURUI_TABLE_YM = 
    		"CREATE TABLE " +
    		"処遇改善サービス種類テーブル年月(" +
    		"年月 DATE NOT NULL, " +
    		"サービス種類コード INT DEFAULT 0, " +
    		"PRIMARY KEY (年月, サービス種類コード)" + //Compound Key
    		")";
    //----------特定処遇改善年月-------------------
    static final String CREATE_SYOGUUR01_TABLE_YM = 
    		"CREATE TABLE " +
    		"特定処遇改善テーブル年月(" +
    		"年月 DATE NOT NULL PRIMARY KEY, " +
    		"特定処遇改善 INT DEFAULT 0" +
    		")";
    //----------特定処遇改善サービス種類年月-------------------
    static final String CREATE_SYOGUUR01_SYURUI_TABLE_YM = 
    		"CREATE TABLE " +
    		"特定処遇改善サービス種類テーブル年月(" +
    		"年月 DATE NOT NULL, " +
    		"サービス種類コード INT DEFAULT 0, " +
    		"PRIMARY KEY (年月, サービス種類コード)" + //Compound Key
    		")";
    //----------特定処遇改善s年月-------------------
    static final String CREATE_SYOGUUR01S_TABLE_YM = 
    		"CREATE TABLE " +
    		"特定処遇改善sテーブル年月(" +
    		"年月 DATE NOT NULL, " +
    		"サービス種類コード INT DEFAULT 0, " +
    		"特定処遇改善 INT DEFAULT 0, " +
    		"PRIMARY KEY (年月, サービス種類コード)" + //Compound Key
    		")";
    
    //------ベースアップ等支援年月---------------
    static final String CREATE_SYOGUUR04S_TABLE_YM = 
    		"CREATE TABLE " +
    		"ベースアップ等支援sテーブル年月(" +
    		"年月 DATE NOT NULL, " +
    		"サービス種類コード INT DEFAULT 0, " +
    		"値 INT DEFAULT 0, " +
    		"PRIMARY KEY (年月, サービス種類コード)" + //Compound Key
    		")";
    
    //----------欠員s年月-------------------
    static final String CREATE_KETUINS_TABLE_YM = 
    		"CREATE TABLE " +
    		"欠員sテーブル年月(" +
    		"年月 DATE NOT NULL, " +
   	    	"サービス種類コード INT DEFAULT 0, " +
    		"欠員 INT DEFAULT 0, " +
    		"PRIMARY KEY (年月, サービス種類コード)" + //Compound Key
    		")";
    //----------特定s年月-------------------
    static final String CREATE_TOKUTEIS_TABLE_YM = 
    		"CREATE TABLE " +
    		"特定sテーブル年月(" +
    		"年月 DATE NOT NULL, " +
   	    	"サービス種類コード INT DEFAULT 0, " +
    		"特定 INT DEFAULT 0, " + //初期値0
    		"PRIMARY KEY (年月, サービス種類コード)" + //Compound Key
    		")";
    
    // --------加算フラグ年月---------------
    static final String CREATE_SOUGEI2_TABLE_YM = 
    		"CREATE TABLE " +
    		"送迎加算２テーブル年月(" +
    		"年月 DATE NOT NULL PRIMARY KEY, " +
    		"送迎加算２あり INT DEFAULT 0" + //初期値0
    		")";
    /**
     * One row per month; getOffice copies the flag with no undated fallback.
     */
    static final String CREATE_SOUGEID_TABLE_YM = 
    		"CREATE TABLE " +
    		"送迎加算Dテーブル年月(" +
    		"年月 DATE NOT NULL PRIMARY KEY, " +
    		"同一敷地内送迎あり INT DEFAULT 0" + //初期値0
    		")";
    /**
     * 短時間 and 定着, both defaulting to 0, one row per month.
     */
    static final String CREATE_TANTEI_TABLE_YM = 
    		"CREATE TABLE " +
    		"短時間定着テーブル年月(" +
    		"年月 DATE NOT NULL PRIMARY KEY, " +
    		"短時間 INT DEFAULT 0, " + //初期値0
    		"定着   INT DEFAULT 0" +  //初期値0
    		")";


    
   //---------------事業所H27年月 -------------------
   static final String CREATE_OFFICEH27_TABLE_YM = 
   		"CREATE TABLE " +
   		"事業所H27テーブル年月(" +
   		"年月 DATE NOT NULL PRIMARY KEY, " +
    	"福祉専門職員H27  INT DEFAULT 0, " +
   		"送迎加算H27      INT DEFAULT 0, " +
  	    "平均利用時間H27  INT DEFAULT 0, " +
  	    "就労定着実績H27  INT DEFAULT 0, " +
  	    "特定事業所       INT DEFAULT 0" +
   		")";
   
   //---------------事業所H30_22年月 -------------------

   static final String CREATE_OFFICEH30_22_TABLE_YM = 
   		"CREATE TABLE " +
   		"事業所H30_22テーブル年月(" +
   		"年月 DATE NOT NULL PRIMARY KEY, " +
    	"就労定員      INT DEFAULT 0, " +
   		"就労人数      INT DEFAULT 0" +
   		")";
   
   /**
    * Same two-column layout as the H30_22 table, feeding the 41 fields.
    */
   static final String CREATE_OFFICEH30_41_TABLE_YM = 
    		"CREATE TABLE " +
    		"事業所H30_41テーブル年月(" +
    		"年月 DATE NOT NULL PRIMARY KEY, " +
     	"就労定員      INT DEFAULT 0, " +
    		"就労人数      INT DEFAULT 0" +
    		")";
   
    /**
     * Same layout again, feeding the 42 fields.
     */
    static final String CREATE_OFFICEH30_42_TABLE_YM = 
     		"CREATE TABLE " +
     		"事業所H30_42テーブル年月(" +
     		"年月 DATE NOT NULL PRIMARY KEY, " +
      	"就労定員      INT DEFAULT 0, " +
     		"就労人数      INT DEFAULT 0" +
     		")";

    /**
     * 就労定着実績 defaults to 1 when a row is inserted without it.
     */
    static final String CREATE_OFFICEH30_43_TABLE_YM = 
    		"CREATE TABLE " +
    		"事業所H30_43テーブル年月(" +
    		"年月 DATE NOT NULL PRIMARY KEY, " +
     	"就労定着実績  INT DEFAULT 1" + //初期値1
    		")";
    
    /**
     * 平均労働時間 defaults to 1, while the 定員 and 人数 pair default to 0.
     */
    static final String CREATE_OFFICEH30_45_TABLE_YM = 
    		"CREATE TABLE " +
    		"事業所H30_45テーブル年月(" +
    		"年月 DATE NOT NULL PRIMARY KEY, " +
    	"平均労働時間  INT DEFAULT 1, " +//初期値1
     	"就労定員      INT DEFAULT 0, " +
    		"就労人数      INT DEFAULT 0" +
    		")";
    
    /**
     * 平均工賃月額 defaults to 1, with the same 定員 and 人数 pair.
     */
    static final String CREATE_OFFICEH30_46_TABLE_YM = 
    		"CREATE TABLE " +
    		"事業所H30_46テーブル年月(" +
    		"年月 DATE NOT NULL PRIMARY KEY, " +
    	"平均工賃月額  INT DEFAULT 1, " +
     	"就労定員      INT DEFAULT 0, " +
    		"就労人数      INT DEFAULT 0" +
    		")";    
    
    //--------------就労定着率年月----------------------------------------------------
    static final String CREATE_OFFICEH30_47_TABLE_YM = 
    		"CREATE TABLE " +
    		"事業所H30_47テーブル年月(" +
    		"年月 DATE NOT NULL PRIMARY KEY, " +
    	"就労定着率  INT DEFAULT 1" + 
    		")";    

    //利用者数年月
    static final String CREATE_OFFICEH30_47_TABLE2_YM = 
    		"CREATE TABLE " +
    		"事業所H30_47テーブル2年月(" +
    		"年月 DATE NOT NULL PRIMARY KEY, " +
    	"利用者数  INT DEFAULT 1" + 
    		")";    
    
   //-------------事業所R06_22年月  
    static final String CREATE_OFFICER06_22_TABLE_YM = 
    		"CREATE TABLE " +
    		"事業所R06_22テーブル年月(" +
    		"年月 DATE NOT NULL PRIMARY KEY, " +
    	"定員     INT DEFAULT 0, " + 
     	"大規模   INT DEFAULT 0, " +
    	"短時間   INT DEFAULT 0, " +
    	"看護定員 INT DEFAULT 0, " +
    	"看護人数 INT DEFAULT 0" +
    		")";    
	
	//福祉専門変更テーブル md用 [年月] [日] [福祉専門職員]
	static final String CREATE_FUKUSISENMONHENKOU_TABLE_YM 
							= "CREATE TABLE 福祉専門変更テーブル年月(年月 DATE NOT NULL PRIMARY KEY, "
							+ "日           INT DEFAULT 0, " 
							+ "福祉専門職員 INT DEFAULT 0" 
							+ ")"; 
	//福祉専門613テーブル md用 [年月] [福祉専門職員61] [福祉専門職員63]
	static final String CREATE_FUKUSISENMON613_TABLE_YM 
							= "CREATE TABLE 福祉専門613テーブル年月(年月 DATE NOT NULL PRIMARY KEY, "
							+ "福祉専門職員61 INT DEFAULT 0, " 
							+ "福祉専門職員63 INT DEFAULT 0" 
							+ ")"; 
	//福祉専門sテーブル md用 [年月] [サービス種類コード] [福祉専門職員]
	static final String CREATE_FUKUSISENMONS_TABLE_YM 
							= "CREATE TABLE 福祉専門sテーブル年月(年月               DATE NOT NULL, "
							+ "サービス種類コード INT DEFAULT 0, " 
							+ "福祉専門職員       INT DEFAULT 0, " 
							+ "PRIMARY KEY (年月, サービス種類コード)"
							+ ")"; 
	//福祉専門変更sテーブル md用 [年月] [日] [サービス種類コード] [福祉専門職員]
	static final String CREATE_FUKUSISENMONHENKOUS_TABLE_YM 
							= "CREATE TABLE 福祉専門変更sテーブル年月(年月               DATE NOT NULL, "
							+ "日                 INT DEFAULT 0, " 
							+ "サービス種類コード INT DEFAULT 0, " 
							+ "福祉専門職員       INT DEFAULT 0, " 
							+ "PRIMARY KEY (年月, サービス種類コード)"
							+ ")"; 
	//職員配置変更テーブル md用 [年月] [日] [職員配置]
	static final String CREATE_SHOKUINHAITIHENKOU_TABLE_YM 
							= "CREATE TABLE 職員配置変更テーブル年月(年月 DATE NOT NULL PRIMARY KEY, "
								+ "日       INT DEFAULT 0, " 
								+ "職員配置 INT DEFAULT 0" 
								+ ")";
	//定員変更テーブル md用 [年月] [日] [定員]
	static final String CREATE_TEIINHENKOU_TABLE_YM 
							= "CREATE TABLE 定員変更テーブル年月(年月 DATE NOT NULL PRIMARY KEY, "
							+ "日   INT DEFAULT 0, " 
							+ "定員 INT DEFAULT 0" 
							+ ")";
	//賃金A変更テーブル md用 [年月] [日] [コード]
	static final String CREATE_CHINGINAHENKOU_TABLE_YM 
							= "CREATE TABLE 賃金A変更テーブル年月(年月 DATE NOT NULL PRIMARY KEY, "
							+ "日     INT DEFAULT 0, " 
							+ "コード INT DEFAULT 0" 
							+ ")";
	//目標B変更テーブル md用 [年月] [日] [コード]
	static final String CREATE_MOKUHYOUBHENKOU_TABLE_YM 
							= "CREATE TABLE 目標B変更テーブル年月(年月 DATE NOT NULL PRIMARY KEY, "
							+ "日     INT DEFAULT 0, " 
							+ "コード INT DEFAULT 0" 
							+ ")";
	//看護22_1変更テーブル md用 [年月] [日] [コード]
	static final String CREATE_KANGO22_1HENKOU_TABLE_YM 
							= "CREATE TABLE 看護22_1変更テーブル年月(年月 DATE NOT NULL PRIMARY KEY, "
							+ "日     INT DEFAULT 0, " 
							+ "コード INT DEFAULT 0" 
							+ ")";
	
	//児童事業所テーブル md用 [年月] [有資格者] [管理責任者専任加算] [指導員加配加算]
	static final String CREATE_OFFICEJ_TABLE_YM 
							= "CREATE TABLE 児童事業所テーブル年月(年月 DATE NOT NULL PRIMARY KEY, "
							+ "有資格者           INT DEFAULT 0, " 
							+ "管理責任者専任加算 INT DEFAULT 0, " 
							+ "指導員加配加算     INT DEFAULT 0" 
							+ ")";
	//児童事業所H30テーブル md用 [年月] [未就学] [区分] [平日時間] [看護職員加配加算]
	static final String CREATE_OFFICEJ30_TABLE_YM 
							= "CREATE TABLE 児童事業所H30テーブル年月(年月 DATE NOT NULL PRIMARY KEY, "
							+ "未就学           INT DEFAULT 1, " 
							+ "区分             INT DEFAULT 1, " 
							+ "平日時間         INT DEFAULT 1, " 
							+ "看護職員加配加算 INT DEFAULT 0" 
							+ ")";
	//児童事業所H30テーブル2 md用 [年月] [指導員加配加算2]
	static final String CREATE_OFFICEJ30_TABLE2_YM 
							= "CREATE TABLE 児童事業所H30テーブル2年月(年月 DATE NOT NULL PRIMARY KEY, "
							+ "指導員加配加算2 INT DEFAULT 0" 
							+ ")";
	//児童事業所H30テーブル3 md用 [年月] [指導員加配加算1] [指導員加配加算2]
	static final String CREATE_OFFICEJ30_TABLE3_YM 
							= "CREATE TABLE 児童事業所H30テーブル3年月(年月 DATE NOT NULL PRIMARY KEY, "
							+ "指導員加配加算1 INT DEFAULT -1, " 
							+ "指導員加配加算2 INT DEFAULT -1" 
							+ ")";
	//児童事業所H30テーブル4 md用 [年月] [看護職員加配加算61] [看護職員加配加算63]
	static final String CREATE_OFFICEJ30_TABLE4_YM 
							= "CREATE TABLE 児童事業所H30テーブル4年月(年月 DATE NOT NULL PRIMARY KEY, "
							+ "看護職員加配加算61 INT DEFAULT 0, " 
							+ "看護職員加配加算63 INT DEFAULT 0" 
							+ ")";
	//児童事業所H30テーブル5 md用 [年月] [特別支援加算61] [特別支援加算63]
	static final String CREATE_OFFICEJ30_TABLE5_YM 
							= "CREATE TABLE 児童事業所H30テーブル5年月(年月 DATE NOT NULL PRIMARY KEY, "
							+ "特別支援加算61 INT DEFAULT 0, " 
							+ "特別支援加算63 INT DEFAULT 0" 
							+ ")";
	//児童事業所R06テーブル md用 [年月] [中核機能強化61] [中核機能強化63] [児童指導員等61] [児童指導員等63] [専門的支援61] [専門的支援63]
	static final String CREATE_OFFICEJR06_TABLE_YM 
							= "CREATE TABLE 児童事業所R06テーブル年月(年月 DATE NOT NULL PRIMARY KEY, "
							+ "中核機能強化61 INT DEFAULT 0, " 
							+ "中核機能強化63 INT DEFAULT 0, " 
							+ "児童指導員等61 INT DEFAULT 0, " 
							+ "児童指導員等63 INT DEFAULT 0, " 
							+ "専門的支援61   INT DEFAULT 0, " 
							+ "専門的支援63   INT DEFAULT 0" 
							+ ")";
	//保訪専門 md用 [年月] [保訪専門]
	static final String CREATE_HOHOUSENMON_TABLE_YM 
							= "CREATE TABLE 保訪専門テーブル年月(年月 DATE NOT NULL PRIMARY KEY, "
								+ "保訪専門 INT DEFAULT 0" 
								+ ")";
	//保訪専門 md用 [年月] [保訪専門] 65追加
	static final String ADD_65_TO_HOHOUSENMON_TABLE_YM 
							= "ALTER TABLE 保訪専門テーブル年月 ADD "
								+ "保訪専門65 INT DEFAULT 0"
								;
	//共生型事業所md用 [年月] [共生型加算]
	static final String CREATE_OFFICE_KYOUSEI_TABLE_YM 
							= "CREATE TABLE 共生型事業所テーブル年月(年月 DATE NOT NULL PRIMARY KEY, "
							+ "共生型加算 INT DEFAULT 0"
							+ ")";
	
	//重症心身定員md用 [年月] [定員]
	static final String CREATE_JUUSYOUSINSINTEIIN_TABLE_YM 
							= "CREATE TABLE 重症心身定員テーブル年月(年月 DATE NOT NULL PRIMARY KEY, "
							+ "定員 INT DEFAULT 5"
							+ ")";
	
	//重症心身md用 [年月] [主たる障害種別]
	static final String CREATE_JUUSYOUSINSIN_TABLE_YM 
								= "CREATE TABLE 重症心身テーブル年月(年月 DATE NOT NULL PRIMARY KEY, "
								+ "主たる障害種別 INT DEFAULT 1"
								+ ")";
	
	//おやつテーブル md用 [年月] [おやつ有] [おやつ単価]
	static final String CREATE_OYATU_TABLE_YM 
							= "CREATE TABLE おやつテーブル年月(年月 DATE NOT NULL PRIMARY KEY, "
							+ "おやつ有   INT DEFAULT 0, "
							+ "おやつ単価 INT DEFAULT 0"
							+ ")";
	
	// 食費 md 用
	static final String CREATE_SYOKUHI_TABLE_YM 
							= "CREATE TABLE 食費テーブル(年月 DATE NOT NULL PRIMARY KEY, "
							+ "朝食有   INT DEFAULT 0, "
							+ "朝食単価 INT DEFAULT 0, "
							+ "昼食有   INT DEFAULT 0, "
							+ "昼食単価 INT DEFAULT 0, "
							+ "夕食有   INT DEFAULT 0, "
							+ "夕食単価 INT DEFAULT 0"
							+ ")";
	
	// 医師未配置テーブル md 用
	static final String CREATE_ISIMIHAITI_TABLE_YM 
							= "CREATE TABLE 医師未配置テーブル年月(年月 DATE NOT NULL PRIMARY KEY, "
							+ "医師未配置 INT DEFAULT 0"
							+ ")";
	
	// 拘束減テーブル md 用
	static final String CREATE_KOUSOKUGEN_TABLE_YM 
							= "CREATE TABLE 拘束減テーブル年月(年月 DATE NOT NULL PRIMARY KEY, "
							+ "減算 INT DEFAULT 0"
							+ ")";
	
	// 未公表テーブル md 用
	static final String CREATE_MIKOUHYOU_TABLE_YM 
							= "CREATE TABLE 未公表テーブル年月(年月 DATE NOT NULL PRIMARY KEY, "
							+ "減算 INT DEFAULT 0"
							+ ")";
	
	// 支援減テーブル md 用
	static final String CREATE_SIENGEN_TABLE_YM 
							= "CREATE TABLE 支援減テーブル年月(年月 DATE NOT NULL PRIMARY KEY, "
							+ "減算 INT DEFAULT 0"
							+ ")";
	
	// 減算R06テーブル md 用
	static final String CREATE_GENSANR06_TABLE_YM 
							= "CREATE TABLE 減算R06テーブル年月(年月 DATE NOT NULL PRIMARY KEY, "
							+ "虐待防止 INT DEFAULT 0, "
							+ " 業務継続 INT DEFAULT 0, "
							+ " 情報公表 INT DEFAULT 0, "
							+ " 支援体制 INT DEFAULT 0"
							+ ")";
	
	// 居宅11事業所テーブル md 用
	static final String CREATE_OFFICE_KYOTAKU11_TABLE_YM 
							= "CREATE TABLE 居宅11事業所テーブル年月(年月 DATE NOT NULL PRIMARY KEY, "
							+ "同一建物減算 INT DEFAULT 0, "
							+ " 初任者計画   INT DEFAULT 0"
							+ ")";
	
	// 非延長支援加算全テーブル md 用
	static final String CREATE_NO_ENCHO_ALL_TABLE_YM 
							= "CREATE TABLE 非延長支援加算全テーブル年月(年月 DATE NOT NULL PRIMARY KEY, "
							+ "加算なし INT DEFAULT 0" 
							+ ")";
	
	//延長時間手動テーブル md 用
	static final String CREATE_ENCHO_MANUAL_TABLE_YM 
							= "CREATE TABLE 延長時間手動テーブル年月(年月 DATE NOT NULL PRIMARY KEY, "
							+ "手動 INT DEFAULT 0"
							+ ")";

	// 夜間R30テーブル md 用
	static final String CREATE_YAKAN_R03_TABLE_YM 
		= "CREATE TABLE 夜間R30テーブル年月(年月 DATE NOT NULL, "
			+ "加算 INT DEFAULT 0, " 
			+ "人数 INT DEFAULT 0, " 
			+ "PRIMARY KEY (年月, 加算, 人数)" 
		+ ")";
	
	// 夜間34テーブル md 用
	static final String CREATE_YAKAN_34_TABLE_YM 
		= "CREATE TABLE 夜間34テーブル年月(年月 DATE NOT NULL, "
			+ "加算 INT DEFAULT 0, " 
			+ "人数 INT DEFAULT 0, " 
			+ "PRIMARY KEY (年月, 加算, 人数)" 
		+ ")";


	/**
	 * Builds the Office for year and month, or returns null when the base table has no row that
	 * the date rule accepts. With byMin, the earliest stored month at or after the request is used
	 * instead of the latest one at or before it. Any exception prints its trace and ends the
	 * process with status 1, so callers never see a thrown exception. Every query runs on the
	 * shared statement base.s.
	 */
	static Office getOffice(DataBase base, int year, int month, boolean byMin) {
		try {
			ResultSet rs;

			// Each getQueryString call resolves its own nearest date. A side table can therefore
			// come from a different month than this base row when the tables were saved for
			// different months.
			rs = base.s.executeQuery(getQueryString("事業所テーブル年月", year, month, byMin));
			if (rs.next()) {
				long officeNumber = rs.getLong("事業所番号");
				String name = rs.getString("名称");
				String prefecture = rs.getString("都道府県");
				String city = rs.getString("市町村");
				// Rewrites one stored spelling of the city before it reaches the Office
				// constructor. The region lookups further down compare office.city with City's
				// tables by exact string equality.
				if (city.equals("四条畷市")) {
					city = "四條畷市";
				}
				// This second rewrite applies only from April 2021. For year 2021 and month 3 the
				// stored name is kept; for 2021 month 4, or any later year, it is replaced.
				if ((year > 2021 || (year == 2021 && month >= 4)) && city.equals("那珂川町")) {
					city = "那珂川市";
				}
				int areaKubun = rs.getInt("地域区分");
				int teiin = rs.getInt("定員");
				int shokuinBaseline = rs.getInt("職員配置基準");
				int fukusiSenmon = rs.getInt("福祉専門職員");
				int chihouKoukyou = rs.getInt("地方公共団体");
				int lifeGuidanceShortage = rs.getInt("生活指導員等欠員");
				Time startTime = rs.getTime("開始時間");
				Time endTime = rs.getTime("終了時間");
				Time holidayStart = rs.getTime("休日開始時間");
				Time holidayEnd = rs.getTime("休日終了時間");

				//年月も読み込みます。
				Date yearMonth = rs.getDate("年月");
				// The loaded row's own 年月, which can differ from the requested month. It becomes
				// loadYear and loadMonth below.
				Calendar loadCal = Calendar.getInstance();
				loadCal.setTime(yearMonth);


				// The four Calendars carry times of day read from TIME columns. A NULL in any of
				// those columns makes setTime throw, and the catch turns that into a process exit.
				Calendar startCal = Calendar.getInstance();
				Calendar endCal = Calendar.getInstance();
				startCal.setTime(startTime);
				endCal.setTime(endTime);
				Calendar holidayStartCal = Calendar.getInstance();
				Calendar holidayEndCal = Calendar.getInstance();
				holidayStartCal.setTime(holidayStart);
				holidayEndCal.setTime(holidayEnd);


				// Closed here because every later query reuses base.s, and a JDBC Statement keeps
				// only one open ResultSet at a time.
				rs.close();
				Office office = new Office(officeNumber, name, prefecture, city, areaKubun, 21, 20, teiin,
						shokuinBaseline, fukusiSenmon, chihouKoukyou, lifeGuidanceShortage, startCal, endCal, base);
				office.startTime2 = holidayStartCal;
				office.endTime2 = holidayEndCal;
				office.year = year;
				office.month = month;
				// Defaults for the three later region fields. The child branch below overrides
				// them with 8, and a matching city entry overrides either value.
				office.chiikiKubun30 = 20;
				office.chiikiKubunR03 = 20;
				office.chiikiKubunR06 = 20;
				// Calendar.MONTH counts from 0, hence the +1: a row dated 2024-04-01 gives
				// loadMonth 4. These two values form the exact date key used for all change tables
				// later.
				office.loadYear = loadCal.get(Calendar.YEAR);
				office.loadMonth = loadCal.get(Calendar.MONTH) + 1;


				//事業所住所テーブルを読み込む。
				ResultSet rs1 = base.s.executeQuery(getQueryString("事業所住所テーブル年月", year, month, byMin));
				if (rs1.next()) {
					String juusyo = rs1.getString("住所");
					String telNo = rs1.getString("電話番号");
					String simei = rs1.getString("氏名");
					office.juusyo = juusyo;
					office.tel = telNo;
					office.simei = simei;
					rs1.close();
				} else {
					rs1.close();
					//メモリーテーブルを読み込む。
					rs1 = base.s.executeQuery("SELECT * FROM 事業所住所テーブル");
					// Only the first row of the undated table is used. The three fields stay as
					// the constructor left them when that table is empty too.
					if (rs1.next()) {
						String juusyo = rs1.getString("住所");
						String telNo = rs1.getString("電話番号");
						String simei = rs1.getString("氏名");
						office.juusyo = juusyo;
						office.tel = telNo;
						office.simei = simei;
					}
					rs1.close();
				}


				rs1 = base.s.executeQuery(getQueryString("サービス種類テーブル年月", year, month, byMin));
				while (rs1.next()) {
					int serviceCode = rs1.getInt("サービス種類コード");
					office.syuruis.add(serviceCode);
				}
				// Sorted ascending, so the loops over office.syuruis below and setOffice's inserts
				// see the codes in numeric order, whatever order the rows arrived in.
				Collections.sort(office.syuruis);
				rs1.close();


				//地域区分を取得します。
				City city1 = new City();
				// Service codes 61, 63, 64 or 55 switch to CityJ's tables and reset all four
				// region fields: the 24 field becomes 88 and the others 8. Each is kept unless the
				// city is found below.
				if (office.syuruis.contains(61) || office.syuruis.contains(63) || office.syuruis.contains(64) || office.syuruis.contains(55)) {  //児童系の事業所の場合は同じ区分で計算します。
					city1 = new CityJ();
					office.chiikiKubun24 = 88;
					office.chiikiKubun30 = 8;
					office.chiikiKubunR03 = 8;
					office.chiikiKubunR06 = 8;
				}
				// Position of office.ken in City.kens. When the prefecture is not listed, the
				// index stays 0 and the first prefecture's cities are searched.
				int kenIndex = 0;
				for (int i = 0; i < City.kens.length; i++) {
					if (City.kens[i].equals(office.ken)) {
						kenIndex = i;
						break;
					}
				}

				// Each entry is a {city, code} string pair, and the first exact match sets the
				// field and stops the search. Example: a pair {"X", "3"} with office.city "X"
				// gives chiikiKubun24 = 3. Without a match, the default set above stays.
				for (int i = 0; i < city1.chiikiKubun24[kenIndex].length; i++) {
					if (city1.chiikiKubun24[kenIndex][i][0].equals(office.city)) {
						office.chiikiKubun24 = Integer.parseInt(city1.chiikiKubun24[kenIndex][i][1]);
						break;
					}
				}
				// The 27 value is computed from the 24 value rather than looked up by name, so it
				// follows whatever chiikiKubun24 ends up holding.
				office.chiikiKubun27 = city1.getChiikiKubun27(office.chiikiKubun24);

				// Same first-match search in the 30 table, replacing the default of 20 or 8.
				for (int i = 0; i < city1.chiikiKubun30[kenIndex].length; i++) {
					if (city1.chiikiKubun30[kenIndex][i][0].equals(office.city)) {
						office.chiikiKubun30 = Integer.parseInt(city1.chiikiKubun30[kenIndex][i][1]);
						break;
					}
				}

				// Same first-match search in the R03 table.
				for (int i = 0; i < city1.chiikiKubunR03[kenIndex].length; i++) {
					if (city1.chiikiKubunR03[kenIndex][i][0].equals(office.city)) {
						office.chiikiKubunR03 = Integer.parseInt(city1.chiikiKubunR03[kenIndex][i][1]);
						break;
					}
				}

				// Same first-match search in the R06 table.
				for (int i = 0; i < city1.chiikiKubunR06[kenIndex].length; i++) {
					if (city1.chiikiKubunR06[kenIndex][i][0].equals(office.city)) {
						office.chiikiKubunR06 = Integer.parseInt(city1.chiikiKubunR06[kenIndex][i][1]);
						break;
					}
				}

				rs1 = base.s.executeQuery(getQueryString("事業所加算テーブル年月", year, month, byMin));
				while (rs1.next()) {
					int kasanCode = rs1.getInt("コード");
					// Code 0 is the placeholder row that setOffice writes on each save. Code 6880
					// is dropped here as well, so neither value reaches office.kasans.
					if (kasanCode == 0 || kasanCode == 6880) {
						continue;
					}
					office.kasans.add(kasanCode);
				}
				rs1.close();

				rs1 = base.s.executeQuery(getQueryString("職員配置テーブル年月", year, month, byMin));
				// Appended in query order with no sorting; the table key already keeps codes
				// unique within a month.
				while (rs1.next()) {
					int haitiCode = rs1.getInt("職員配置");
					office.shokuinhaitis.add(haitiCode);
				}
				rs1.close();

				// The while loop keeps the last row, but the single-column key allows only one row
				// per month.
				if (office.after(2021)) {
					rs1 = base.s.executeQuery(getQueryString("職員配置Bテーブル年月", year, month, byMin));
					while (rs1.next()) {
						office.shokuinhaitiB = rs1.getInt("職員配置B");
					}
					// A 0 means no value was stored. The fallback uses office.shokuinhaiti as it
					// is at this point, before the staffing change table further down may replace
					// it.
					if (office.shokuinhaitiB == 0) {
						office.shokuinhaitiB = office.shokuinhaiti;
					}
					rs1.close();
				}

				// Same read-and-fallback pattern for the R06 value.
				if (office.after(2024)) {
					rs1 = base.s.executeQuery(getQueryString("職員配置BR06テーブル年月", year, month, byMin));
					while (rs1.next()) {
						office.shokuinhaitiBR06 = rs1.getInt("職員配置B");
					}
					// A missing value is derived from shokuinhaitiB: 1 is added below 3, otherwise
					// 2. Example: B = 2 gives 3, B = 3 gives 5, B = 4 gives 6.
					if (office.shokuinhaitiBR06 == 0) {
						if(office.shokuinhaitiB<3) {
							office.shokuinhaitiBR06 = office.shokuinhaitiB +1;
						}else {
							office.shokuinhaitiBR06 = office.shokuinhaitiB +2;
						}
					}
					rs1.close();
				}


				// Starts in automatic mode, so a month with no 期間超過 row, or with a stored 2, keeps
				// automatic judgement.
				office.kikantyoukaAuto = true;
				rs1 = base.s.executeQuery(getQueryString("期間超過テーブル年月", year, month, byMin));
				while (rs1.next()) {
					// Both 0 and 1 switch automatic mode off, setting all four period flags to
					// false or to true respectively. Any other value leaves the four flags
					// untouched and automatic mode on.
					switch (rs1.getInt("期間超過")) {
					case 0:
						office.kikantyouka35 = false;
						office.kikantyouka41 = false;
						office.kikantyouka42 = false;
						office.kikantyouka43 = false;
						office.kikantyoukaAuto = false;
						break;
					case 1:
						//手動------
						office.kikantyouka35 = true;
						office.kikantyouka41 = true;
						office.kikantyouka42 = true;
						office.kikantyouka43 = true;
						office.kikantyoukaAuto = false;
						break;
					case 2:
						//自動判定-----
						office.kikantyoukaAuto = true;
						break;
					default:
						//自動判定-----
						office.kikantyoukaAuto = true;
						break;
					}
				}
				rs1.close();

				rs1 = base.s.executeQuery(getQueryString("地域区分テーブル年月", year, month, byMin));
				while (rs1.next()) {
					int areaCode = rs1.getInt("地域区分");
					office.chiikiKubuns.add(areaCode);
				}
				rs1.close();


				//家賃テーブルを読み込む。
				rs1 = base.s.executeQuery(getQueryString("家賃テーブル年月", year, month, byMin));
				if (rs1.next()) {
					office.yachin = rs1.getInt("家賃");
					rs1.close();
				} else {
					rs1.close();
					//メモリーテーブルを読み込む。
					rs1 = base.s.executeQuery("SELECT * FROM 家賃テーブル");
					// When the undated table has several rows, the last one read wins.
					while (rs1.next()) {
						office.yachin = rs1.getInt("家賃");
					}
					rs1.close();
				}

				rs1 = base.s.executeQuery(getQueryString("家賃sテーブル年月", year, month, byMin));
				while (rs1.next()) {
					int rent = rs1.getInt("家賃");
					office.yachins.add(rent);
				}
				rs1.close();
				// Makes sure the single rent value is in the list, putting it first when it was
				// missing. Example: yachin 30000 with rows {20000, 40000} gives {30000, 20000,
				// 40000}.
				if (!office.yachins.contains(office.yachin)) {
					office.yachins.add(0, office.yachin);
				}

				//包括テーブルを読み込む。
				rs1 = base.s.executeQuery(getQueryString("包括テーブル年月", year, month, byMin));
				if (rs1.next()) {
					office.houkatu = rs1.getInt("包括型");
					rs1.close();
				} else {
					rs1.close();
					//メモリーテーブルを読み込む。
					rs1 = base.s.executeQuery("SELECT * FROM 包括テーブル");
					if (rs1.next()) {
						office.houkatu = rs1.getInt("包括型");
					}
					rs1.close();
				}

				//地域移行テーブルを読み込む。
				rs1 = base.s.executeQuery(getQueryString("地域移行テーブル年月", year, month, byMin));
				// No undated fallback here: chiiki53 keeps its prior value when nothing matches.
				if (rs1.next()) {
					office.chiiki53 = rs1.getInt("サービス費");
					rs1.close();
				}

				//地域R03テーブルを読み込む。
				rs1 = base.s.executeQuery(getQueryString("地域R03テーブル年月", year, month, byMin));
				// Three R03 fields from one row, with no fallback.
				if (rs1.next()) {
					office.chiikiSeikatu = rs1.getInt("地域生活");
					office.peerSupport = rs1.getInt("ピアサポート");
					office.kyojuuSien = rs1.getInt("居住支援");
					rs1.close();
				}
				
				// The R06 strengthening value is read only for months where office.after(2024)
				// holds.
				if(office.after(2024)) {
					//令和6の地域生活支援機能強化を読み込む。
					rs1 = base.s.executeQuery(getQueryString("地域R06テーブル年月", year, month, byMin));
					if(rs1.next()) {
						office.chiikiSeikatuKyouka = rs1.getInt("機能強化");
						rs1.close();
					}
				}

				//処遇改善テーブルを読み込む。
				rs1 = base.s.executeQuery(getQueryString("処遇改善テーブル年月", year, month, byMin));
				if (rs1.next()) {
					office.syoguuKaizen = rs1.getInt("処遇改善");
					rs1.close();
				} else {
					rs1.close();
					//メモリーテーブルを読み込む。
					rs1 = base.s.executeQuery("SELECT * FROM 処遇改善テーブル");
					if (rs1.next()) {
						office.syoguuKaizen = rs1.getInt("処遇改善");
					}
					rs1.close();
				}

				//キャリアパス要件テーブルを読み込む。
				rs1 = base.s.executeQuery(getQueryString("キャリアパス要件テーブル年月", year, month, byMin));
				if (rs1.next()) {
					office.syoguuYouken = rs1.getInt("要件");
					rs1.close();
				} else {
					rs1.close();
					//メモリーテーブルを読み込む。
					rs1 = base.s.executeQuery("SELECT * FROM キャリアパス要件テーブル");
					if (rs1.next()) {
						office.syoguuYouken = rs1.getInt("要件");
					}
					rs1.close();
				}


				// The service list is read only when the improvement value is above 0, so with 0
				// syoguuSyuruis keeps whatever it already held.
				if (office.syoguuKaizen > 0) {
					//処遇改善サービス種類テーブルを読み込む。
					rs1 = base.s.executeQuery(getQueryString("処遇改善サービス種類テーブル年月", year, month, byMin));
					while (rs1.next()) {
						int serviceCode = rs1.getInt("サービス種類コード");
						office.syoguuSyuruis.add(serviceCode);
					}
					rs1.close();
				}


				//特定処遇改善s（サービス種類）テーブル
				rs1 = base.s.executeQuery(getQueryString("特定処遇改善sテーブル年月", year, month, byMin));
				// Per-service values are read first. Any row found here means the older
				// single-value tables below are never consulted.
				while (rs1.next()) {
					int serviceCode = rs1.getInt("サービス種類コード");
					int tokuteiKaizen = rs1.getInt("特定処遇改善");
					office.syoguuR01s.put(serviceCode, tokuteiKaizen);
				}
				rs1.close();


				// Legacy path, taken only when the s table gave nothing. Example: a legacy value 2
				// with service rows {22, 24} gives {22=2, 24=2}. A value 2 with no service rows
				// gives 2 for every code in office.syuruis, and a value 0 leaves the map empty.
				if (office.syoguuR01s.size() == 0) {
					rs1 = base.s.executeQuery(getQueryString("特定処遇改善テーブル年月", year, month, byMin));
					int tokuteiKaizen = 0;
					if (rs1.next()) {
						tokuteiKaizen = rs1.getInt("特定処遇改善");
						rs1.close();
					}
					if (tokuteiKaizen > 0) {
						//特定処遇改善サービス種類テーブルを読み込む。
						rs1 = base.s.executeQuery(getQueryString("特定処遇改善サービス種類テーブル年月", year, month, byMin));
						while (rs1.next()) {
							int serviceCode = rs1.getInt("サービス種類コード");
							office.syoguuR01s.put(serviceCode, tokuteiKaizen);
						}
						rs1.close();

						if (office.syoguuR01s.size() == 0) {
							//対象サービスコードがないときは全サービス種類を対象とする。
							for (int serviceCode : office.syuruis) {
								office.syoguuR01s.put(serviceCode, tokuteiKaizen);
							}
						}
					}
				}

				//ベースアップ等支援s
				rs1 = base.s.executeQuery(getQueryString("ベースアップ等支援sテーブル年月", year, month, byMin));
				// No fallback: a month without rows leaves syoguuR04s as it was.
				while (rs1.next()) {
					int serviceCode = rs1.getInt("サービス種類コード");
					int value = rs1.getInt("値");
					office.syoguuR04s.put(serviceCode, value);
				}
				rs1.close();


				rs1 = base.s.executeQuery(getQueryString("欠員sテーブル年月", year, month, byMin));
				while (rs1.next()) {
					int serviceCode = rs1.getInt("サービス種類コード");
					int ketuin = rs1.getInt("欠員");
					office.ketuins.put(serviceCode, ketuin);
				}
				rs1.close();

				// With no per-service rows, every service gets the base row's single vacancy
				// value. office.ketuin is zeroed just after, and setOffice writes office.ketuin
				// into the base table, so once saved, the per-service table is the only place the
				// value lives.
				if (office.ketuins.size() == 0) {
					//対象サービスコードがないときは全サービス種類を対象とする。
					for (int serviceCode : office.syuruis) {
						office.ketuins.put(serviceCode, lifeGuidanceShortage);
					}
				}
				//計算に使用しないようにします。
				office.ketuin = 0;


				//事業運営安定化テーブルを読み込む。
				rs1 = base.s.executeQuery("SELECT * FROM 事業運営安定化テーブル");
				// Undated table, shared by all months. The presence of a row sets jigyouAntei to 1
				// and supplies the guaranteed units; its absence leaves both fields as they were.
				if (rs1.next()) {
					office.jigyouAntei = 1;
					office.jigyouAnteiHosyouTani = rs1.getInt("保障単位数");
				}
				rs1.close();
				//移行時運営安定化テーブルを読み込む。
				rs1 = base.s.executeQuery("SELECT * FROM 移行時運営安定化テーブル");
				// Same presence rule for the 移行時 table.
				if (rs1.next()) {
					office.ikoujiAntei = 1;
					office.ikoujiAnteiHosyouTani = rs1.getInt("保障単位数");
				}
				rs1.close();


				//送迎加算２テーブルを読み込む。
				rs1 = base.s.executeQuery(getQueryString("送迎加算２テーブル年月", year, month, byMin));
				if (rs1.next()) {
					office.sougei2 = rs1.getInt("送迎加算２あり");
					rs1.close();
				} else {
					rs1.close();
					//メモリーテーブルを読み込む。
					rs1 = base.s.executeQuery("SELECT * FROM 送迎加算２テーブル");
					if (rs1.next()) {
						office.sougei2 = rs1.getInt("送迎加算２あり");
					}
					rs1.close();
				}

				//同一の敷地内の送迎加算を読み込みます。
				rs1 = base.s.executeQuery(getQueryString("送迎加算Dテーブル年月", year, month, byMin));
				// No undated fallback for this flag.
				if (rs1.next()) {
					office.sougeiD = rs1.getInt("同一敷地内送迎あり");
					rs1.close();
				}


				//短時間定着テーブルを読み込む。
				rs1 = base.s.executeQuery(getQueryString("短時間定着テーブル年月", year, month, byMin));
				if (rs1.next()) {
					int tanjikan = rs1.getInt("短時間");
					int teichaku = rs1.getInt("定着");
					office.tanjikan = tanjikan;
					office.teichaku = teichaku;
					rs1.close();
				} else {
					rs1.close();
					//メモリーテーブルを読み込む。
					rs1 = base.s.executeQuery("SELECT * FROM 短時間定着テーブル");
					if (rs1.next()) {
						int tanjikan = rs1.getInt("短時間");
						int teichaku = rs1.getInt("定着");
						office.tanjikan = tanjikan;
						office.teichaku = teichaku;
					} else {
						// Explicit zeros when neither the dated nor the undated table has a row.
						office.tanjikan = 0;
						office.teichaku = 0;
					}
					rs1.close();
				}

				//変更テーブル読み込みます。
				rs1 = base.s.executeQuery("SELECT * FROM 職員配置変更テーブル年月 WHERE 年月='" + office.loadYear + "-" + office.loadMonth + "-1'");
				// Change tables are matched on the base row's exact month, not through
				// getQueryString. If the request is for that month, the change is kept as pending
				// with its day. If the request is for a later month that inherited this row, the
				// new value replaces the base value outright. Example: a row for 2024-4 with day
				// 15 and value 3 gives shokuinhaitiHenkouDate of April 15 for an April request,
				// and shokuinhaiti 3 for a June request.
				if (rs1.next()) {
					int shokuin = rs1.getInt("職員配置");
					// When byMin picked a later row, the requested month comes before loadYear and
					// loadMonth, so neither branch runs and the change is ignored.
					if (year == office.loadYear && month == office.loadMonth) {
						office.shokuinhaitiHenkouAri = true;
						office.shokuinhaitiHenkouGo = shokuin;
						int day = rs1.getInt("日");
						// The Calendar starts from the current instant and only year, month and
						// day are set, so its time-of-day fields are those of the moment of
						// loading.
						office.shokuinhaitiHenkouDate = Calendar.getInstance();
						office.shokuinhaitiHenkouDate.set(Calendar.YEAR, year);
						office.shokuinhaitiHenkouDate.set(Calendar.MONTH, month - 1);
						office.shokuinhaitiHenkouDate.set(Calendar.DAY_OF_MONTH, day);
					} else if ((year == office.loadYear && month > office.loadMonth) || year > office.loadYear) {
						office.shokuinhaiti = shokuin;
					}
				}
				rs1.close();

				// Same pending-or-applied rule for 定員.
				rs1 = base.s.executeQuery("SELECT * FROM 定員変更テーブル年月 WHERE 年月='" + office.loadYear + "-" + office.loadMonth + "-1'");
				if (rs1.next()) {
					int teiinValue = rs1.getInt("定員");
					if (year == office.loadYear && month == office.loadMonth) {
						office.teiinHenkouAri = true;
						office.teiinHenkouGo = teiinValue;
						int day = rs1.getInt("日");
						office.teiinHenkouDate = Calendar.getInstance();
						office.teiinHenkouDate.set(Calendar.YEAR, year);
						office.teiinHenkouDate.set(Calendar.MONTH, month - 1);
						office.teiinHenkouDate.set(Calendar.DAY_OF_MONTH, day);
					} else if ((year == office.loadYear && month > office.loadMonth) || year > office.loadYear) {
						office.teiin = teiinValue;
					}
				}
				rs1.close();


				// In a later month, this change removes any of the codes 455290 to 455294 from
				// office.kasans and then adds the stored code when it is above 0. A stored 0
				// therefore only removes them.
				rs1 = base.s.executeQuery("SELECT * FROM 賃金A変更テーブル年月 WHERE 年月='" + office.loadYear + "-" + office.loadMonth + "-1'");
				if (rs1.next()) {
					int code = rs1.getInt("コード");
					if (year == office.loadYear && month == office.loadMonth) {
						office.chinginAHenkouAri = true;
						office.chinginAHenkouGo = code;
						int day = rs1.getInt("日");
						office.chinginAHenkouDate = Calendar.getInstance();
						office.chinginAHenkouDate.set(Calendar.YEAR, year);
						office.chinginAHenkouDate.set(Calendar.MONTH, month - 1);
						office.chinginAHenkouDate.set(Calendar.DAY_OF_MONTH, day);
					} else if ((year == office.loadYear && month > office.loadMonth) || year > office.loadYear) {
						for (int i = 455290; i <= 455294; i++) {
							office.kasans.removeElement(i);
						}
						if (code > 0) {
							office.kasans.add(code);
						}
					}
				}
				rs1.close();

				// Same replacement rule, for codes 465255 to 465259.
				rs1 = base.s.executeQuery("SELECT * FROM 目標B変更テーブル年月 WHERE 年月='" + office.loadYear + "-" + office.loadMonth + "-1'");
				if (rs1.next()) {
					int code = rs1.getInt("コード");
					if (year == office.loadYear && month == office.loadMonth) {
						office.mokuhyouBHenkouAri = true;
						office.mokuhyouBHenkouGo = code;
						int day = rs1.getInt("日");
						office.mokuhyouBHenkouDate = Calendar.getInstance();
						office.mokuhyouBHenkouDate.set(Calendar.YEAR, year);
						office.mokuhyouBHenkouDate.set(Calendar.MONTH, month - 1);
						office.mokuhyouBHenkouDate.set(Calendar.DAY_OF_MONTH, day);
					} else if ((year == office.loadYear && month > office.loadMonth) || year > office.loadYear) {
						for (int i = 465255; i <= 465259; i++) {
							office.kasans.removeElement(i);
						}
						if (code > 0) {
							office.kasans.add(code);
						}
					}
				}
				rs1.close();

				// Same replacement rule, for codes 226725 to 226729.
				rs1 = base.s.executeQuery("SELECT * FROM 看護22_1変更テーブル年月 WHERE 年月='" + office.loadYear + "-" + office.loadMonth + "-1'");
				if (rs1.next()) {
					int code = rs1.getInt("コード");
					if (year == office.loadYear && month == office.loadMonth) {
						office.kango22_1HenkouAri = true;
						office.kango22_1HenkouGo = code;
						int day = rs1.getInt("日");
						office.kango22_1HenkouDate = Calendar.getInstance();
						office.kango22_1HenkouDate.set(Calendar.YEAR, year);
						office.kango22_1HenkouDate.set(Calendar.MONTH, month - 1);
						office.kango22_1HenkouDate.set(Calendar.DAY_OF_MONTH, day);
					} else if ((year == office.loadYear && month > office.loadMonth) || year > office.loadYear) {
						for (int i = 226725; i <= 226729; i++) {
							office.kasans.removeElement(i);
						}
						if (code > 0) {
							office.kasans.add(code);
						}
					}
				}
				rs1.close();


				//平成27年の事業所テーブルを読み込む。
				rs1 = base.s.executeQuery(getQueryString("事業所H27テーブル年月", year, month, byMin));
				// Default 0 for 特定事業所. Whatever value this ends up with fills the gaps in
				// office.tokuteis further down.
				int tokuteiJigyousho = 0;
				if (rs1.next()) {
					int fukusiSenmonH27 = rs1.getInt("福祉専門職員H27");
					int sougeiH27 = rs1.getInt("送迎加算H27");
					int tanjikanH27 = rs1.getInt("平均利用時間H27");
					int teichakuH27 = rs1.getInt("就労定着実績H27");
					tokuteiJigyousho = rs1.getInt("特定事業所");
					office.fukusisenmonH27 = fukusiSenmonH27;
					office.sougeiH27 = sougeiH27;
					office.tanjikanH27 = tanjikanH27;
					office.teichakuH27 = teichakuH27;
					rs1.close();


					//福祉専門（月別）
					rs1 = base.s.executeQuery("SELECT * FROM 福祉専門変更テーブル年月 WHERE 年月='" + office.loadYear + "-" + office.loadMonth + "-1'");
					if (rs1.next()) {
						int fukusiSenmonValue = rs1.getInt("福祉専門職員");
						if (year == office.loadYear && month == office.loadMonth) {
							office.fukusisenmonHenkouAri = true;
							office.fukusisenmonHenkouGo = fukusiSenmonValue;
							int day = rs1.getInt("日");
							office.fukusisenmonHenkouDate = Calendar.getInstance();
							office.fukusisenmonHenkouDate.set(Calendar.YEAR, year);
							office.fukusisenmonHenkouDate.set(Calendar.MONTH, month - 1);
							office.fukusisenmonHenkouDate.set(Calendar.DAY_OF_MONTH, day);
						} else if ((year == office.loadYear && month > office.loadMonth) || year > office.loadYear) {
							office.fukusisenmonH27 = fukusiSenmonValue;
						}
					}
					rs1.close();

					//福祉専門613
					rs1 = base.s.executeQuery(getQueryString("福祉専門613テーブル年月", year, month, byMin));
					if (rs1.next()) {
						office.fukusisenmon61 = rs1.getInt("福祉専門職員61");
						office.fukusisenmon63 = rs1.getInt("福祉専門職員63");

					}
					rs1.close();

					//福祉専門s
					rs1 = base.s.executeQuery(getQueryString("福祉専門sテーブル年月", year, month, byMin));
					while (rs1.next()) {
						int serviceCode = rs1.getInt("サービス種類コード");
						int fukusiSenmonShokuin = rs1.getInt("福祉専門職員");
						office.fukusisenmons.put(serviceCode, fukusiSenmonShokuin);
					}
					rs1.close();

					// With no per-service rows, every service gets fukusisenmonH27, which may
					// already reflect a change applied from an earlier month. With the 613 option
					// set, services 61 and 63 then get their own values, but only if the office
					// has those services.
					if (office.fukusisenmons.size() == 0) {
						//対象サービスコードがないときは全サービス種類を対象とする。
						for (int serviceCode : office.syuruis) {
							office.fukusisenmons.put(serviceCode, office.fukusisenmonH27);
						}
						//福祉専門613の対応
						if (Main.fukusisenmon613Option) {
							if (office.syuruis.contains(61)) {
								office.fukusisenmons.put(61, office.fukusisenmon61);
							}
							if (office.syuruis.contains(63)) {
								office.fukusisenmons.put(63, office.fukusisenmon63);
							}
						}
					}


					//福祉専門変更s
					rs1 = base.s.executeQuery("SELECT * FROM 福祉専門変更sテーブル年月 WHERE 年月='" + office.loadYear + "-" + office.loadMonth + "-1'");
					// For the base row's month, each service stores {day, value} as a pending
					// change. For a later month, the value directly replaces that service's entry
					// in fukusisenmons.
					while (rs1.next()) {
						int serviceCode = rs1.getInt("サービス種類コード");
						int day = rs1.getInt("日");
						int fukusiSenmonShokuin = rs1.getInt("福祉専門職員");
						Integer[] integers = new Integer[2];
						integers[0] = day;
						integers[1] = fukusiSenmonShokuin;
						if (year == office.loadYear && month == office.loadMonth) {
							office.fukusisenmonHenkous.put(serviceCode, integers);
						} else if ((year == office.loadYear && month > office.loadMonth) || year > office.loadYear) {
							office.fukusisenmons.put(serviceCode, fukusiSenmonShokuin);
						}
					}
					rs1.close();

					// When there are no per-service change rows but a single change was read, it
					// is spread to every service. All entries share one Integer[] array, so
					// changing an element through one key changes it for all.
					if (office.fukusisenmonHenkous.size() == 0 && office.fukusisenmonHenkouAri) {
						int day = office.fukusisenmonHenkouDate.get(Calendar.DAY_OF_MONTH);
						Integer[] integers = new Integer[2];
						integers[0] = day;
						integers[1] = office.fukusisenmonHenkouGo;
						for (int serviceCode : office.syuruis) {
							office.fukusisenmonHenkous.put(serviceCode, integers);
						}
					}


				} else {
					// On this path the 福祉専門 change, 613 and per-service tables are not read, so
					// those maps and flags stay as the Office already had them.
					rs1.close();
					//メモリーテーブルを読み込む。
					rs1 = base.s.executeQuery("SELECT * FROM 事業所H27テーブル");
					if (rs1.next()) {
						int fukusiSenmonH27 = rs1.getInt("福祉専門職員H27");
						int sougeiH27 = rs1.getInt("送迎加算H27");
						int tanjikanH27 = rs1.getInt("平均利用時間H27");
						int teichakuH27 = rs1.getInt("就労定着実績H27");
						tokuteiJigyousho = rs1.getInt("特定事業所");
						office.fukusisenmonH27 = fukusiSenmonH27;
						office.sougeiH27 = sougeiH27;
						office.tanjikanH27 = tanjikanH27;
						office.teichakuH27 = teichakuH27;
					}
					rs1.close();

				}

				//特定s
				rs1 = base.s.executeQuery(getQueryString("特定sテーブル年月", year, month, byMin));
				while (rs1.next()) {
					int serviceCode = rs1.getInt("サービス種類コード");
					int tokutei = rs1.getInt("特定");
					office.tokuteis.put(serviceCode, tokutei);
				}
				rs1.close();
				// Services without a stored value get tokuteiJigyousho. Example: syuruis {22, 24},
				// a stored row {22=1} and tokuteiJigyousho 0 give {22=1, 24=0}.
				for (int serviceCode : office.syuruis) {
					if (office.tokuteis.get(serviceCode) == null) {
						office.tokuteis.put(serviceCode, tokuteiJigyousho);
					}
				}


				//事業所（H30_43）テーブル
				rs1 = base.s.executeQuery(getQueryString("事業所H30_43テーブル年月", year, month, byMin));
				// None of the H30 employment tables below has an undated fallback; fields keep
				// prior values when no row matches.
				if (rs1.next()) {
					office.teichakuH30 = rs1.getInt("就労定着実績");
					rs1.close();
				}

				rs1 = base.s.executeQuery(getQueryString("事業所H30_22テーブル年月", year, month, byMin));
				if (rs1.next()) {
					int syuurouTeiin = rs1.getInt("就労定員");
					int syuurouNinzuu = rs1.getInt("就労人数");
					office.syuurou22Teiin = syuurouTeiin;
					office.syuurou22Ninzuu = syuurouNinzuu;
					rs1.close();
				}

				rs1 = base.s.executeQuery(getQueryString("事業所H30_41テーブル年月", year, month, byMin));
				if (rs1.next()) {
					int syuurouTeiin = rs1.getInt("就労定員");
					int syuurouNinzuu = rs1.getInt("就労人数");
					office.syuurou41Teiin = syuurouTeiin;
					office.syuurou41Ninzuu = syuurouNinzuu;
					rs1.close();
				}

				rs1 = base.s.executeQuery(getQueryString("事業所H30_42テーブル年月", year, month, byMin));
				if (rs1.next()) {
					int syuurouTeiin = rs1.getInt("就労定員");
					int syuurouNinzuu = rs1.getInt("就労人数");
					office.syuurou42Teiin = syuurouTeiin;
					office.syuurou42Ninzuu = syuurouNinzuu;
					rs1.close();
				}


				rs1 = base.s.executeQuery(getQueryString("事業所H30_45テーブル年月", year, month, byMin));
				if (rs1.next()) {
					int heikinRoudou = rs1.getInt("平均労働時間");
					int syuurouTeiin = rs1.getInt("就労定員");
					int syuurouNinzuu = rs1.getInt("就労人数");
					office.roudouJikan = heikinRoudou;
					office.syuurouATeiin = syuurouTeiin;
					office.syuurouANinzuu = syuurouNinzuu;
					rs1.close();
				}

				rs1 = base.s.executeQuery(getQueryString("事業所H30_46テーブル年月", year, month, byMin));
				if (rs1.next()) {
					int heikinKoutin = rs1.getInt("平均工賃月額");
					int syuurouTeiin = rs1.getInt("就労定員");
					int syuurouNinzuu = rs1.getInt("就労人数");
					office.koutin = heikinKoutin;
					office.syuurouBTeiin = syuurouTeiin;
					office.syuurouBNinzuu = syuurouNinzuu;
					rs1.close();
				}


				rs1 = base.s.executeQuery(getQueryString("事業所H30_47テーブル年月", year, month, byMin));
				if (rs1.next()) {
					office.teichaku47 = rs1.getInt("就労定着率");
					rs1.close();
				}
				rs1 = base.s.executeQuery(getQueryString("事業所H30_47テーブル2年月", year, month, byMin));
				if (rs1.next()) {
					office.riyousya47 = rs1.getInt("利用者数");
					rs1.close();
				}


				// For months before 2021 only. The same 指導員加配加算 value goes into both the 61 and 63
				// first-level fields.
				if (office.before(2021)) {
					//児童事業所テーブルを読み込む。
					rs1 = base.s.executeQuery(getQueryString("児童事業所テーブル年月", year, month, byMin));
					if (rs1.next()) {
						int yuusikakusha = rs1.getInt("有資格者");
						int kanriSennin = rs1.getInt("管理責任者専任加算");
						int sidouinKahai = rs1.getInt("指導員加配加算");

						if (office.before(2021)) {
							if (yuusikakusha > 0) {
								office.yuusikaku = true;
							} else {
								office.yuusikaku = false;
							}
						}
						if (kanriSennin > 0) {
							office.kanrisennin = true;
						} else {
							office.kanrisennin = false;
						}
						office.sidouinkahai61_1 = sidouinKahai;
						office.sidouinkahai63_1 = sidouinKahai;
						rs1.close();
					} else {
						rs1.close();
						//メモリーテーブルを読み込む。
						rs1 = base.s.executeQuery("SELECT * FROM 児童事業所テーブル");
						// Undated fallback with the same field mapping as the dated branch.
						if (rs1.next()) {
							int yuusikakusha = rs1.getInt("有資格者");
							int kanriSennin = rs1.getInt("管理責任者専任加算");
							int sidouinKahai = rs1.getInt("指導員加配加算");
							if (yuusikakusha > 0) {
								office.yuusikaku = true;
							} else {
								office.yuusikaku = false;
							}
							if (kanriSennin > 0) {
								office.kanrisennin = true;
							} else {
								office.kanrisennin = false;
							}
							office.sidouinkahai61_1 = sidouinKahai;
							office.sidouinkahai63_1 = sidouinKahai;
						}
						rs1.close();
					}
				}


				//事業所H30テーブル
				rs1 = base.s.executeQuery(getQueryString("児童事業所H30テーブル年月", year, month, byMin));
				// For months after 2021, kubun63 is forced to 1 whatever the stored 区分 is.
				if (rs1.next()) {
					office.misyuugaku = rs1.getInt("未就学");
					office.kubun63 = rs1.getInt("区分");
					if (office.after(2021)) {
						office.kubun63 = 1;
					}
					office.jikan63 = rs1.getInt("平日時間");
					rs1.close();
				}

				// For months before 2024 only. The reconciliation below runs only when a table-2
				// row was found.
				if (office.before(2024)) {

					//事業所H30(その2)
					rs1 = base.s.executeQuery(getQueryString("児童事業所H30テーブル2年月", year, month, byMin));
					if (rs1.next()) {
						office.sidouinkahai61_2 = rs1.getInt("指導員加配加算2");
						office.sidouinkahai63_2 = rs1.getInt("指導員加配加算2");
						rs1.close();

						//2の入れ忘れ対策
						//1に2桁で20以上の値が入っているときは1の1桁目を2に入れます。
						if (office.sidouinkahai61_2 == 0 && office.sidouinkahai61_1 > 20) {
							int seiretu1 = office.sidouinkahai61_1 / 10;
							switch (seiretu1) {
							case 2://yasumi
								office.sidouinkahai61_2 = office.sidouinkahai61_1 % 10;
								office.sidouinkahai63_2 = office.sidouinkahai61_1 % 10;
								break;
							case 3://hirunaka
								office.sidouinkahai61_2 = office.sidouinkahai61_1 % 10;
								office.sidouinkahai63_2 = office.sidouinkahai61_1 % 10;
								break;
							default:

								break;
							}
						}

						//後は1と2のつじつま合わせです。
						//1に休日と平日昼間の値が入っているときは取り消します

						if (office.sidouinkahai61_1 > 20) {
							int seiretu1 = office.sidouinkahai61_1 / 10;
							switch (seiretu1) {
							case 2:
								office.sidouinkahai61_1 = 0;
								office.sidouinkahai63_1 = 0;
								break;
							case 3:
								office.sidouinkahai61_1 %= 10;
								office.sidouinkahai63_1 = office.sidouinkahai61_1 % 10;
								break;
							default:

								break;
							}
						}
					}
				}

				if (office.before(2024)) {
					//事業所H30(その3)
					rs1 = base.s.executeQuery(getQueryString("児童事業所H30テーブル3年月", year, month, byMin));
					// -1 is the column default and means no value, so only values 0 or above
					// override the 63 fields.
					int kahai1 = -1;
					int kahai2 = -1;
					if (rs1.next()) {
						kahai1 = rs1.getInt("指導員加配加算1");
						kahai2 = rs1.getInt("指導員加配加算2");
						rs1.close();
					}
					if (kahai1 >= 0) {
						office.sidouinkahai63_1 = kahai1;
					}
					if (kahai2 >= 0) {
						office.sidouinkahai63_2 = kahai2;
					}

					//単独の場合の値の訂正用--------
					if (office.isMultiUnit() == false) {
						if (office.sidouinkahai63_1 == 4) {
							office.sidouinkahai63_1 = 1;
						}
						if (office.sidouinkahai63_1 == 8) {
							office.sidouinkahai63_1 = 2;
						}
						if (office.sidouinkahai63_1 == 16) {
							office.sidouinkahai63_1 = 3;
						}
					}
				}

				//事業所H30（その4）
				rs1 = base.s.executeQuery(getQueryString("児童事業所H30テーブル4年月", year, month, byMin));
				// For months after 2021, a stored 3 in either nurse field is read as 2.
				if (rs1.next()) {
					office.kangosyokuin61 = rs1.getInt("看護職員加配加算61");
					office.kangosyokuin63 = rs1.getInt("看護職員加配加算63");
					if (office.after(2021)) {
						if (office.kangosyokuin61 == 3) {
							office.kangosyokuin61 = 2;
						}
						if (office.kangosyokuin63 == 3) {
							office.kangosyokuin63 = 2;
						}
					}
					rs1.close();
				}


				// 特別支援 values are read only for months before 2024.
				if (office.before(2024)) {
					//事業所H30（その5）
					rs1 = base.s.executeQuery(getQueryString("児童事業所H30テーブル5年月", year, month, byMin));
					if (rs1.next()) {
						office.tokubetusien61 = rs1.getInt("特別支援加算61");
						office.tokubetusien63 = rs1.getInt("特別支援加算63");
						rs1.close();
					}

				}

				// For months from 2024 on, the six R06 values replace the earlier 指導員加配 and 特別支援
				// settings.
				if (office.after(2024)) {
					//令和６以降ーーーー
					rs1 = base.s.executeQuery(getQueryString("児童事業所R06テーブル年月", year, month, byMin));
					if (rs1.next()) {
						office.tyuukaku61 = rs1.getInt("中核機能強化61");
						office.tyuukaku63 = rs1.getInt("中核機能強化63");
						office.sidouin61 = rs1.getInt("児童指導員等61");
						office.sidouin63 = rs1.getInt("児童指導員等63");
						office.senmon61 = rs1.getInt("専門的支援61");
						office.senmon63 = rs1.getInt("専門的支援63");
						rs1.close();
					}
				}

				//事業所H30（その6）保訪専門
				if (office.before(2024)) {

					// Read only before 2024, and it needs the 保訪専門65 column added by the ALTER
					// constant.
					rs1 = base.s.executeQuery(getQueryString("保訪専門テーブル年月", year, month, byMin));
					if (rs1.next()) {
						office.hohousenmon = rs1.getInt("保訪専門");
						office.hohousenmon65 = rs1.getInt("保訪専門65");
						rs1.close();
					}
				}

				//共生型事業所加算
				rs1 = base.s.executeQuery(getQueryString("共生型事業所テーブル年月", year, month, byMin));
				if (rs1.next()) {
					office.kyouseikasan = rs1.getInt("共生型加算");
					rs1.close();
				}


				//おやつ読み込みます
				rs1 = base.s.executeQuery(getQueryString("おやつテーブル年月", year, month, byMin));
				// The flag is true only when the stored int is above 0.
				if (rs1.next()) {
					int oyatuYuu = rs1.getInt("おやつ有");
					int oyatuTanka = rs1.getInt("おやつ単価");
					if (oyatuYuu > 0) {
						office.oyatu = true;
					} else {
						office.oyatu = false;
					}
					office.oyatuTanka = oyatuTanka;
					rs1.close();
				} else {
					rs1.close();
					//メモリー
					rs1 = base.s.executeQuery("SELECT * FROM おやつテーブル");
					if (rs1.next()) {
						int oyatuYuu = rs1.getInt("おやつ有");
						int oyatuTanka = rs1.getInt("おやつ単価");
						if (oyatuYuu > 0) {
							office.oyatu = true;
						} else {
							office.oyatu = false;
						}
						office.oyatuTanka = oyatuTanka;

					}
					rs1.close();
				}

				//食費
				rs1 = base.s.executeQuery(getQueryString("食費テーブル", year, month, byMin));
				// No undated fallback for meals; each flag is true when its stored int is above 0.
				if (rs1.next()) {
					int asaYuu = rs1.getInt("朝食有");
					int asaTanka = rs1.getInt("朝食単価");
					int hiruYuu = rs1.getInt("昼食有");
					int hiruTanka = rs1.getInt("昼食単価");
					int yoruYuu = rs1.getInt("夕食有");
					int yoruTanka = rs1.getInt("夕食単価");
					if (asaYuu > 0) {
						office.tyousyoku = true;
					} else {
						office.tyousyoku = false;
					}
					office.tyousyokuTanka = asaTanka;

					if (hiruYuu > 0) {
						office.tyuusyoku = true;
					} else {
						office.tyuusyoku = false;
					}
					office.tyuusyokuTanka = hiruTanka;

					if (yoruYuu > 0) {
						office.yuusyoku = true;
					} else {
						office.yuusyoku = false;
					}
					office.yuusyokuTanka = yoruTanka;

					rs1.close();
				}


				//重症と心身を読み込む。
				rs1 = base.s.executeQuery(getQueryString("重症心身テーブル年月", year, month, byMin));
				// Falls back to the undated 重症心身テーブル when no dated row qualifies.
				if (rs1.next()) {
					office.juusyouSinsin = rs1.getInt("主たる障害種別");
					rs1.close();
				} else {
					rs1.close();
					//メモリーテーブルを読み込む。
					rs1 = base.s.executeQuery("SELECT * FROM 重症心身テーブル");
					if (rs1.next()) {
						office.juusyouSinsin = rs1.getInt("主たる障害種別");
					}
					rs1.close();
				}
				// Same fallback rule for the 定員 value.
				rs1 = base.s.executeQuery(getQueryString("重症心身定員テーブル年月", year, month, byMin));
				if (rs1.next()) {
					office.juusyouSinsinTeiin = rs1.getInt("定員");
					rs1.close();
				} else {
					rs1.close();
					//メモリー
					rs1 = base.s.executeQuery("SELECT * FROM 重症心身定員テーブル");
					if (rs1.next()) {
						office.juusyouSinsinTeiin = rs1.getInt("定員");
					}
					rs1.close();
				}

				// Only offices offering service 22 read these two tables; for other offices the
				// fields keep prior values.
				if (office.syuruis.contains(22)) {
					rs1 = base.s.executeQuery(getQueryString("医師未配置テーブル年月", year, month, byMin));

					if (rs1.next()) {
						office.isiMihaiti = rs1.getInt("医師未配置");
					} else {
						office.isiMihaiti = 0;
					}
					rs1.close();

					rs1 = base.s.executeQuery(getQueryString("事業所R06_22テーブル年月", year, month, byMin));
					if (rs1.next()) {
						office.teiin22 = rs1.getInt("定員");
						office.daikibo = rs1.getInt("大規模");
						office.tanjikan22 = rs1.getInt("短時間");
						office.kango22Teiin = rs1.getInt("看護定員");
						office.kango22Ninzuu = rs1.getInt("看護人数");
					} else {
						office.teiin22 = 0;
						office.daikibo = 0;
						office.tanjikan22 = 0;
						office.kango22Teiin = 0;
						office.kango22Ninzuu = 0;
					}

					// For months from 2024 on, when no 定員 is stored, it is derived from the code
					// in office.teiin: 5 gives 3, 1 gives 4, 2 gives 6, 3 gives 8 and 4 gives 10.
					// A negative code is copied, and any other code leaves 0.
					if (office.after(2024)) {
						if (office.teiin22 == 0) {
							if (office.teiin < 0) {
								office.teiin22 = office.teiin;
							} else if (office.teiin == 5) {
								office.teiin22 = 3;
							} else if (office.teiin == 1) {
								office.teiin22 = 4;
							} else if (office.teiin == 2) {
								office.teiin22 = 6;
							} else if (office.teiin == 3) {
								office.teiin22 = 8;
							} else if (office.teiin == 4) {
								office.teiin22 = 10;
							}

							// syuurou22Teiin is remapped with the same table in the same step, and
							// only when teiin22 was 0.
							if (office.syuurou22Teiin == 0) {
								office.syuurou22Teiin = 0;
							} else if (office.syuurou22Teiin == 5) {
								office.syuurou22Teiin = 3;
							} else if (office.syuurou22Teiin == 1) {
								office.syuurou22Teiin = 4;
							} else if (office.syuurou22Teiin == 2) {
								office.syuurou22Teiin = 6;
							} else if (office.syuurou22Teiin == 3) {
								office.syuurou22Teiin = 8;
							} else if (office.syuurou22Teiin == 4) {
								office.syuurou22Teiin = 10;
							}
						}
					}
					rs1.close();

				}


				//拘束減
				rs1 = base.s.executeQuery(getQueryString("拘束減テーブル年月", year, month, byMin));
				// A missing row gives 0, so an older month's deduction is never carried over
				// unless a nearest-month row exists.
				if (rs1.next()) {
					office.kousokugen = rs1.getInt("減算");
				} else {
					office.kousokugen = 0;
				}
				rs1.close();

				//居宅11同一建物減収
				rs1 = base.s.executeQuery(getQueryString("居宅11事業所テーブル年月", year, month, byMin));
				if (rs1.next()) {
					office.douituTatemonoGen = rs1.getInt("同一建物減算");
					office.syoninsyaKeikaku = rs1.getInt("初任者計画");
				} else {
					office.douituTatemonoGen = 0;
					office.syoninsyaKeikaku = 0;
				}
				rs1.close();


				//未公表
				rs1 = base.s.executeQuery(getQueryString("未公表テーブル年月", year, month, byMin));
				if (rs1.next()) {
					office.mikouhyou = rs1.getInt("減算");
				} else {
					office.mikouhyou = 0;
				}
				rs1.close();

				// The 支援減 deduction is read only for months where office.after(2025) holds.
				if (office.after(2025)) {
					//支援減
					rs1 = base.s.executeQuery(getQueryString("支援減テーブル年月", year, month, byMin));
					if (rs1.next()) {
						office.siengen = rs1.getInt("減算");
					} else {
						office.siengen = 0;
					}
					rs1.close();
				}

				
				
				// Four deductions read together from months where office.after(2024) holds; all
				// become 0 without a row.
				if (office.after(2024)) {
					//虐待防止など
					rs1 = base.s.executeQuery(getQueryString("減算R06テーブル年月", year, month, byMin));
					if (rs1.next()) {
						office.gyakutaiGen = rs1.getInt("虐待防止");
						office.gyoumuKeizokuGen = rs1.getInt("業務継続");
						office.jouhouKouhyouGen = rs1.getInt("情報公表");
						office.sienTaiseiGen = rs1.getInt("支援体制");
					} else {
						office.gyakutaiGen = 0;
						office.gyoumuKeizokuGen = 0;
						office.jouhouKouhyouGen = 0;
						office.sienTaiseiGen = 0;
					}
					rs1.close();
				}

				//非延長支援加算全
				rs1 = base.s.executeQuery(getQueryString("非延長支援加算全テーブル年月", year, month, byMin));
				// Only a stored 1 counts as true.
				if (rs1.next()) {
					office.noEnchoAll = rs1.getInt("加算なし") == 1 ? true : false;
				} else {
					office.noEnchoAll = false;
				}
				rs1.close();


				//延長支援 手動か自動か
				rs1 = base.s.executeQuery(getQueryString("延長時間手動テーブル年月", year, month, byMin));
				if (rs1.next()) {
					office.enchoManual = rs1.getInt("手動") == 1 ? true : false;
				} else {
					office.enchoManual = false;
				}
				rs1.close();

				// Read only after 2021 and only when 包括型 is not 2. With 包括型 2, yakanR03s keeps
				// whatever it held.
				if (office.after(2021)) {

					if (office.houkatu != 2) {
						//包括型が2以外のときだけ読みます
						rs1 = base.s.executeQuery(getQueryString("夜間R30テーブル年月", year, month, byMin));
						while (rs1.next()) {
							Integer integers[] = new Integer[2];
							integers[0] = rs1.getInt("加算");
							integers[1] = rs1.getInt("人数");

							// Rows with 加算 0 are the placeholder that setOffice writes for an
							// empty list, so they never reach the list.
							if (integers[0] == 0) {
								continue;
							}

							office.yakanR03s.add(integers);
						}

						rs1.close();
					}
				}

				// Unlike the R30 table, this one is read for every month with no year condition.
				rs1 = base.s.executeQuery(getQueryString("夜間34テーブル年月", year, month, byMin));
				while (rs1.next()) {
					Integer integers[] = new Integer[2];
					integers[0] = rs1.getInt("加算");
					integers[1] = rs1.getInt("人数");

					if (integers[0] == 0) {
						continue;
					}

					office.yakan34s.add(integers);
				}

				rs1.close();


				// Undated table read for services 24, 61 or 63; without a row the value is 0.
				if (office.syuruis.contains(24) || office.syuruis.contains(61) || office.syuruis.contains(63)) {
					//基準該当テーブルを読み込む。
					rs1 = base.s.executeQuery("SELECT * FROM 基準該当テーブル");
					if (rs1.next()) {
						office.kijungaitou = rs1.getInt("基準該当");
					} else {
						office.kijungaitou = 0;
					}
					rs1.close();

				}


				// Undated table read for services 22, 24, 41, 42, 61 or 63; without a row the
				// value is 0.
				if (office.syuruis.contains(22) || office.syuruis.contains(24) || office.syuruis.contains(41) || office.syuruis.contains(42) || office.syuruis.contains(61)
						|| office.syuruis.contains(63)) {
					//共生型のとき
					//共生型テーブルを読み込む。
					rs1 = base.s.executeQuery("SELECT * FROM 共生型テーブル");
					if (rs1.next()) {
						office.kyouseigata = rs1.getInt("共生型");
					} else {
						office.kyouseigata = 0;
					}
					rs1.close();

				}


				// Both calls run only after every field is set, using the requested year and month
				// rather than loadYear and loadMonth.
				office.calcTanjikanH27(year, month);
				office.loadDays();
				return office;
			}
			// Reached only when the base table had no qualifying row.
			rs.close();


		} catch (Exception e) {

			e.printStackTrace();

			// Any failure anywhere in the load ends the process, so the final return null is
			// reached only on the no-row path.
			System.exit(1);
		}
		return null;
	}

	/**
	 * Builds a SELECT that returns all rows of the table carrying a single chosen date. When no
	 * stored date qualifies, MIN or MAX yields NULL and the inner join returns no rows. The date
	 * literal is written without zero padding, for example '2024-6-1'.
	 */
	static String getQueryString(String name, int year, int month, boolean byMin) {
		String ss = "SELECT * FROM " + name + " AS T1";
		if (byMin) {
			// Example: with dates 2024-04-01 and 2024-10-01 stored, year 2024 and month 7 select
			// the October rows here.
			ss += " INNER JOIN (   SELECT MIN(年月) AS MIN年月   FROM " + name + "   WHERE 年月 >= '" + year + "-" + month + "-1') AS T2 ON T2.MIN年月=T1.年月";
		} else {
			// With the same dates, year 2024 and month 7 select the April rows here; a request
			// before April 2024 selects nothing.
			ss += " INNER JOIN (   SELECT MAX(年月) AS MAX年月   FROM " + name + "   WHERE 年月 <= '" + year + "-" + month + "-1') AS T2 ON T2.MAX年月=T1.年月";
		}
		return ss;
	}
	/**
	 * Writes every setting of office to the rows for office.year and office.month, replacing them
	 * table by table. Any failure prints the last SQL and the trace, shows an error dialog, and
	 * rolls back the work done since the last commit.
	 */
	static void setOffice(DataBase dataBase, Office office) {
		// Marked as changed before any write, so the flag is set even when the save fails.
		MetaMain.changed = true;
		String nengetu = office.year + "-" + office.month + "-1";
		String where = " WHERE 年月='" + nengetu + "'";
		String sql = "";
		try {
			// Auto-commit is off for the whole save, but commit is called after most table groups,
			// so a failure part way leaves the earlier tables already saved.
			dataBase.con.setAutoCommit(false);
			sql = "DELETE FROM 事業所テーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			// Positional insert matching the base table's column order. office.chiikiKubun23 goes
			// into 地域区分, and office.ketuin, which getOffice sets to 0, goes into 生活指導員等欠員. The
			// times are written through java.sql.Time.toString as hh:mm:ss.
			sql = "INSERT INTO 事業所テーブル年月 VALUES ('" + nengetu + "', " + office.no + " , ?,?,?, " + office.chiikiKubun23 + " , " + office.teiin + " , " + office.shokuinhaiti + " , " + office.fukusisenmon + " , "+ office.chikoutai + " , "+ office.ketuin + " ,'" + new java.sql.Time(office.startTime.getTimeInMillis()).toString() + "','" + new java.sql.Time(office.endTime.getTimeInMillis()).toString() + "','" + new java.sql.Time(office.startTime2.getTimeInMillis()).toString() + "','" + new java.sql.Time(office.endTime2.getTimeInMillis()).toString() + "')";
			PreparedStatement preparedStatement = dataBase.con.prepareStatement(sql);
			// Only the three text names are bound as parameters; the numbers and times are
			// concatenated into the statement.
			preparedStatement.setString(1, office.name);
			preparedStatement.setString(2, office.ken);
			preparedStatement.setString(3, office.city);
			preparedStatement.execute();
			preparedStatement.close();
			dataBase.con.commit();
			sql = "DELETE FROM 事業所住所テーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			// All four values, the date string included, are bound as parameters.
			sql = "INSERT INTO 事業所住所テーブル年月 VALUES (?,?,?,?)";
			PreparedStatement preparedStatement2 = dataBase.con.prepareStatement(sql);
			preparedStatement2.setString(1, nengetu);
			preparedStatement2.setString(2, office.juusyo);
			preparedStatement2.setString(3, office.tel);
			preparedStatement2.setString(4, office.simei);
			preparedStatement2.execute();
			preparedStatement2.close();
			dataBase.con.commit();
			sql = "DELETE FROM サービス種類テーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			for (Iterator i = office.syuruis.iterator(); i.hasNext();) {
				int syurui = (Integer)i.next();
				sql = "INSERT INTO サービス種類テーブル年月 VALUES ('" + nengetu + "', " + syurui + ")";
				dataBase.s.executeUpdate(sql);
			}
			dataBase.con.commit();
			sql = "DELETE FROM 事業所加算テーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			for (Iterator i = office.kasans.iterator(); i.hasNext();) {
				int kasan = (Integer)i.next();
				sql = "INSERT INTO 事業所加算テーブル年月 VALUES ('" + nengetu + "', " + kasan + ")";
				dataBase.s.executeUpdate(sql);
			}
			// Placeholder row so the month exists in this table even with no additions; getOffice
			// skips code 0 on load.
			sql = "INSERT INTO 事業所加算テーブル年月 VALUES ('" + nengetu + "', 0)";
			dataBase.s.executeUpdate(sql);
			dataBase.con.commit();
			sql = "DELETE FROM 職員配置テーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			for (Iterator i = office.shokuinhaitis.iterator(); i.hasNext();) {
				int haitiCode = (Integer)i.next();
				sql = "INSERT INTO 職員配置テーブル年月 VALUES ('" + nengetu + "', " + haitiCode + ")";
				dataBase.s.executeUpdate(sql);
			}
			dataBase.con.commit();
			sql = "DELETE FROM 職員配置Bテーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			// The old row is deleted for every month, but a new one is written only after 2021.
			if(office.after(2021)){
				sql = "INSERT INTO 職員配置Bテーブル年月 VALUES ('" + nengetu + "', " + office.shokuinhaitiB + ")";
				dataBase.s.executeUpdate(sql);
			}
			dataBase.con.commit();
			sql = "DELETE FROM 職員配置BR06テーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			if(office.after(2024)){
				sql = "INSERT INTO 職員配置BR06テーブル年月 VALUES ('" + nengetu + "', " + office.shokuinhaitiBR06 + ")";
				dataBase.s.executeUpdate(sql);
			}
			dataBase.con.commit();
			sql = "DELETE FROM 期間超過テーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			// Nothing is written in automatic mode. Manual mode stores 1 when kikantyouka43 is
			// true and otherwise 0; the other three period flags are not stored.
			if (!office.kikantyoukaAuto) {
				int kikantyouka = 0;
				if (office.kikantyouka43) {
					kikantyouka = 1;
				}
				sql = "INSERT INTO 期間超過テーブル年月 VALUES ('" + nengetu + "', " + kikantyouka + ")";
				dataBase.s.executeUpdate(sql);
			}
			dataBase.con.commit();
			sql = "DELETE FROM 地域区分テーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			for (Iterator i = office.chiikiKubuns.iterator(); i.hasNext();) {
				int chiikikubun = (Integer)i.next();
				sql = "INSERT INTO 地域区分テーブル年月 VALUES ('" + nengetu + "', " + chiikikubun + ")";
				dataBase.s.executeUpdate(sql);
			}
			dataBase.con.commit();
			sql = "DELETE FROM 家賃sテーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			// Each list entry becomes one row. An amount repeated in the list hits the (年月, 家賃)
			// key and fails the save here.
			for (Iterator i = office.yachins.iterator(); i.hasNext();) {
				int yachin = (Integer)i.next();
				sql = "INSERT INTO 家賃sテーブル年月 VALUES ('" + nengetu + "', " + yachin + ")";
				dataBase.s.executeUpdate(sql);
			}
			dataBase.con.commit();
			sql = "DELETE FROM 家賃テーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			sql = "INSERT INTO 家賃テーブル年月 VALUES ('" + nengetu + "', " + office.yachin + ")";
			dataBase.s.executeUpdate(sql);
			dataBase.con.commit();
			sql = "DELETE FROM 包括テーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			sql = "INSERT INTO 包括テーブル年月 VALUES ('" + nengetu + "', " + office.houkatu + ")";
			dataBase.s.executeUpdate(sql);
			dataBase.con.commit();
			sql = "DELETE FROM 地域移行テーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			sql = "INSERT INTO 地域移行テーブル年月 VALUES ('" + nengetu + "', " + office.chiiki53 + ")";
			dataBase.s.executeUpdate(sql);
			dataBase.con.commit();
			sql = "DELETE FROM 地域R03テーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			sql = "INSERT INTO 地域R03テーブル年月 VALUES ('" + nengetu + "', " + office.chiikiSeikatu + "," + office.peerSupport + "," + office.kyojuuSien + ")";
			dataBase.s.executeUpdate(sql);
			dataBase.con.commit();
			// The R06 table is touched only for months where office.after(2024) holds; in other
			// months its rows are neither deleted nor written.
			if (office.after(2024)) {
				sql = "DELETE FROM 地域R06テーブル年月" + where;
				dataBase.s.executeUpdate(sql);
				sql = "INSERT INTO 地域R06テーブル年月 VALUES ('" + nengetu + "', " + office.chiikiSeikatuKyouka + ")";
				dataBase.s.executeUpdate(sql);
				dataBase.con.commit();
			}
			sql = "DELETE FROM 処遇改善テーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			sql = "INSERT INTO 処遇改善テーブル年月 VALUES ('" + nengetu + "', " + office.syoguuKaizen + ")";
			dataBase.s.executeUpdate(sql);
			dataBase.con.commit();
			sql = "DELETE FROM キャリアパス要件テーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			sql = "INSERT INTO キャリアパス要件テーブル年月 VALUES ('" + nengetu + "', " + office.syoguuYouken + ")";
			dataBase.s.executeUpdate(sql);
			dataBase.con.commit();
			sql = "DELETE FROM 処遇改善サービス種類テーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			for (Iterator i = office.syoguuSyuruis.iterator(); i.hasNext();) {
				int syurui = (Integer)i.next();
				sql = "INSERT INTO 処遇改善サービス種類テーブル年月 VALUES ('" + nengetu + "', " + syurui + ")";
				dataBase.s.executeUpdate(sql);
			}
			dataBase.con.commit();
			// Both legacy 特定処遇改善 tables are only cleared for this month, so the next load finds
			// the values in the s table.
			sql = "DELETE FROM 特定処遇改善テーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			sql = "DELETE FROM 特定処遇改善サービス種類テーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			sql = "DELETE FROM 特定処遇改善sテーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			for (Map.Entry<Integer, Integer> entry : office.syoguuR01s.entrySet()) {
				sql = "INSERT INTO 特定処遇改善sテーブル年月 VALUES ('" + nengetu + "', " + entry.getKey() + ", " + entry.getValue() + ")";
				dataBase.s.executeUpdate(sql);
			}
			sql = "DELETE FROM ベースアップ等支援sテーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			for (Map.Entry<Integer, Integer> entry : office.syoguuR04s.entrySet()) {
				sql = "INSERT INTO ベースアップ等支援sテーブル年月 VALUES ('" + nengetu + "', " + entry.getKey() + ", " + entry.getValue() + ")";
				dataBase.s.executeUpdate(sql);
			}
			sql = "DELETE FROM 欠員sテーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			for (Map.Entry<Integer, Integer> entry : office.ketuins.entrySet()) {
				sql = "INSERT INTO 欠員sテーブル年月 VALUES ('" + nengetu + "', " + entry.getKey() + ", " + entry.getValue() + ")";
				dataBase.s.executeUpdate(sql);
			}
			dataBase.con.commit();
			// Undated tables hold one value for all months: every save replaces their contents
			// entirely, and a 0 leaves them empty.
			sql = "DELETE FROM 事業運営安定化テーブル";
			dataBase.s.executeUpdate(sql);
			if (office.jigyouAntei > 0) {
				sql = "INSERT INTO 事業運営安定化テーブル VALUES (" + office.jigyouAnteiHosyouTani + ")";
				dataBase.s.executeUpdate(sql);
			}
			dataBase.con.commit();
			sql = "DELETE FROM 移行時運営安定化テーブル";
			dataBase.s.executeUpdate(sql);
			if (office.ikoujiAntei > 0) {
				sql = "INSERT INTO 移行時運営安定化テーブル VALUES (" + office.ikoujiAnteiHosyouTani + ")";
				dataBase.s.executeUpdate(sql);
			}
			dataBase.con.commit();
			sql = "DELETE FROM 送迎加算２テーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			sql = "INSERT INTO 送迎加算２テーブル年月 VALUES ('" + nengetu + "', " + office.sougei2 + ")";
			dataBase.s.executeUpdate(sql);
			dataBase.con.commit();
			sql = "DELETE FROM 送迎加算Dテーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			sql = "INSERT INTO 送迎加算Dテーブル年月 VALUES ('" + nengetu + "', " + office.sougeiD + ")";
			dataBase.s.executeUpdate(sql);
			dataBase.con.commit();
			sql = "DELETE FROM 短時間定着テーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			sql = "INSERT INTO 短時間定着テーブル年月 VALUES ('" + nengetu + "', " + office.tanjikan + "," + office.teichaku + ")";
			dataBase.s.executeUpdate(sql);
			dataBase.con.commit();
			sql = "DELETE FROM 事業所H27テーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			// Writing the H27 row on every save means the next load of this month takes the branch
			// that reads the 福祉専門 change, 613 and per-service tables.
			sql = "INSERT INTO 事業所H27テーブル年月 VALUES ('" + nengetu + "', " + office.fukusisenmonH27 + "," + office.sougeiH27 + "," + office.tanjikanH27 + "," + office.teichakuH27 + ",0)";
			dataBase.s.executeUpdate(sql);
			dataBase.con.commit();
			sql = "DELETE FROM 特定sテーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			// Builds one multi-row INSERT from the tokuteis entries that belong to current
			// services. When no entry qualifies, nothing is inserted and the DELETE is committed
			// by the next commit instead.
			String values = "";
			for (Map.Entry<Integer, Integer> entry : office.tokuteis.entrySet()) {
				int key = entry.getKey();
				int value = entry.getValue();
				if (!office.syuruis.contains(key)) {
					continue;
				}
				if (values.length() > 0) {
					values += ", ";
				}
				values += "('" + nengetu + "', " + key + ", " + value + ")";
			}
			if (values.length() > 0) {
				sql = "INSERT INTO 特定sテーブル年月 VALUES " + values;
				dataBase.s.executeUpdate(sql);
				dataBase.con.commit();
			}
			sql = "DELETE FROM 事業所H30_43テーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			sql = "INSERT INTO 事業所H30_43テーブル年月 VALUES ('" + nengetu + "', " + office.teichakuH30 + ")";
			dataBase.s.executeUpdate(sql);
			dataBase.con.commit();
			sql = "DELETE FROM 事業所H30_47テーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			sql = "INSERT INTO 事業所H30_47テーブル年月 VALUES ('" + nengetu + "', " + office.teichaku47 + ")";
			dataBase.s.executeUpdate(sql);
			dataBase.con.commit();
			sql = "DELETE FROM 事業所H30_47テーブル2年月" + where;
			dataBase.s.executeUpdate(sql);
			sql = "INSERT INTO 事業所H30_47テーブル2年月 VALUES ('" + nengetu + "', " + office.riyousya47 + ")";
			dataBase.s.executeUpdate(sql);
			dataBase.con.commit();
			// A count is meaningless without a capacity, so each 人数 is zeroed on the office itself
			// when its 定員 is 0, before the rows are written.
			if (office.syuurou22Teiin == 0) {
				office.syuurou22Ninzuu = 0;
			}
			if (office.syuurou41Teiin == 0) {
				office.syuurou41Ninzuu = 0;
			}
			if (office.syuurou42Teiin == 0) {
				office.syuurou42Ninzuu = 0;
			}
			sql = "DELETE FROM 事業所H30_22テーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			sql = "INSERT INTO 事業所H30_22テーブル年月 VALUES ('" + nengetu + "', " + office.syuurou22Teiin + "," + office.syuurou22Ninzuu + ")";
			dataBase.s.executeUpdate(sql);
			dataBase.con.commit();
			sql = "DELETE FROM 事業所H30_41テーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			sql = "INSERT INTO 事業所H30_41テーブル年月 VALUES ('" + nengetu + "', " + office.syuurou41Teiin + "," + office.syuurou41Ninzuu + ")";
			dataBase.s.executeUpdate(sql);
			dataBase.con.commit();
			sql = "DELETE FROM 事業所H30_42テーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			sql = "INSERT INTO 事業所H30_42テーブル年月 VALUES ('" + nengetu + "', " + office.syuurou42Teiin + "," + office.syuurou42Ninzuu + ")";
			dataBase.s.executeUpdate(sql);
			dataBase.con.commit();
			if (office.syuurouATeiin == 0) {
				office.syuurouANinzuu = 0;
			}
			if (office.syuurouBTeiin == 0) {
				office.syuurouBNinzuu = 0;
			}
			sql = "DELETE FROM 事業所H30_45テーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			sql = "INSERT INTO 事業所H30_45テーブル年月 VALUES ('" + nengetu + "', " + office.roudouJikan + "," + office.syuurouATeiin + "," + office.syuurouANinzuu + ")";
			dataBase.s.executeUpdate(sql);
			dataBase.con.commit();
			sql = "DELETE FROM 事業所H30_46テーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			sql = "INSERT INTO 事業所H30_46テーブル年月 VALUES ('" + nengetu + "', " + office.koutin + "," + office.syuurouBTeiin + "," + office.syuurouBNinzuu + ")";
			dataBase.s.executeUpdate(sql);
			dataBase.con.commit();
			sql = "DELETE FROM 事業所R06_22テーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			// The R06_22 row is removed for every month but rewritten only for offices with
			// service 22 from 2024 on.
			if (office.syuruis.contains(22) && office.after(2024)) {
				sql = "INSERT INTO 事業所R06_22テーブル年月 VALUES ('" + nengetu + "', " + office.teiin22 + "," + office.daikibo + "," + office.tanjikan22 + "," + office.kango22Teiin + "," + office.kango22Ninzuu + ")";
				dataBase.s.executeUpdate(sql);
			}
			dataBase.con.commit();
			sql = "DELETE FROM 福祉専門変更テーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			// Only the day of month is stored; the month comes from nengetu.
			if (office.fukusisenmonHenkouAri) {
				sql = "INSERT INTO 福祉専門変更テーブル年月 VALUES ('" + nengetu + "', " + office.fukusisenmonHenkouDate.get(Calendar.DATE) + "," + office.fukusisenmonHenkouGo + ")";
				dataBase.s.executeUpdate(sql);
			}
			dataBase.con.commit();
			sql = "DELETE FROM 福祉専門613テーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			// Without the 613 option, the month's row is removed and none is written.
			if (Main.fukusisenmon613Option) {
				sql = "INSERT INTO 福祉専門613テーブル年月 VALUES ('" + nengetu + "', " + office.fukusisenmon61 + "," + office.fukusisenmon63 + ")";
				dataBase.s.executeUpdate(sql);
			}
			dataBase.con.commit();
			sql = "DELETE FROM 福祉専門sテーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			for (Map.Entry<Integer, Integer> entry : office.fukusisenmons.entrySet()) {
				sql = "INSERT INTO 福祉専門sテーブル年月 VALUES ('" + nengetu + "', " + entry.getKey() + ", " + entry.getValue() + ")";
				dataBase.s.executeUpdate(sql);
			}
			dataBase.con.commit();
			sql = "DELETE FROM 福祉専門変更sテーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			// Column order is date, day, service code and then value, matching the table's
			// declared columns.
			for (Map.Entry<Integer, Integer[]> entry : office.fukusisenmonHenkous.entrySet()) {
				int key = entry.getKey();
				Integer[] value = entry.getValue();
				sql = "INSERT INTO 福祉専門変更sテーブル年月 VALUES ('" + nengetu + "', " + value[0] + ", " + key + ", " + value[1] + ")";
				dataBase.s.executeUpdate(sql);
			}
			dataBase.con.commit();
			sql = "DELETE FROM 職員配置変更テーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			if (office.shokuinhaitiHenkouAri) {
				sql = "INSERT INTO 職員配置変更テーブル年月 VALUES ('" + nengetu + "', " + office.shokuinhaitiHenkouDate.get(Calendar.DATE) + "," + office.shokuinhaitiHenkouGo + ")";
				dataBase.s.executeUpdate(sql);
			}
			// This change table and the next three share the single commit after the 看護22_1 table.
			sql = "DELETE FROM 定員変更テーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			if (office.teiinHenkouAri) {
				sql = "INSERT INTO 定員変更テーブル年月 VALUES ('" + nengetu + "', " + office.teiinHenkouDate.get(Calendar.DATE) + "," + office.teiinHenkouGo + ")";
				dataBase.s.executeUpdate(sql);
			}
			sql = "DELETE FROM 賃金A変更テーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			if (office.chinginAHenkouAri) {
				sql = "INSERT INTO 賃金A変更テーブル年月 VALUES ('" + nengetu + "', " + office.chinginAHenkouDate.get(Calendar.DATE) + "," + office.chinginAHenkouGo + ")";
				dataBase.s.executeUpdate(sql);
			}
			sql = "DELETE FROM 目標B変更テーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			if (office.mokuhyouBHenkouAri) {
				sql = "INSERT INTO 目標B変更テーブル年月 VALUES ('" + nengetu + "', " + office.mokuhyouBHenkouDate.get(Calendar.DATE) + "," + office.mokuhyouBHenkouGo + ")";
				dataBase.s.executeUpdate(sql);
			}
			sql = "DELETE FROM 看護22_1変更テーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			if (office.kango22_1HenkouAri) {
				sql = "INSERT INTO 看護22_1変更テーブル年月 VALUES ('" + nengetu + "', " + office.kango22_1HenkouDate.get(Calendar.DATE) + "," + office.kango22_1HenkouGo + ")";
				dataBase.s.executeUpdate(sql);
			}
			dataBase.con.commit();
			// Before 2021, the first-level value written is sidouinkahai61_1; the 63 counterpart
			// is not stored in this table.
			if (office.before(2021)) {
				int yuusikaku = 0;
				int kanrisennin = 0;
				if (office.yuusikaku) {
					yuusikaku = 1;
				}
				if (office.kanrisennin) {
					kanrisennin = 1;
				}
				sql = "DELETE FROM 児童事業所テーブル年月" + where;
				dataBase.s.executeUpdate(sql);
				sql = "INSERT INTO 児童事業所テーブル年月 VALUES ('" + nengetu + "', " + yuusikaku + "," + kanrisennin + "," + office.sidouinkahai61_1 + ")";
				dataBase.s.executeUpdate(sql);
				dataBase.con.commit();
			}
			sql = "DELETE FROM 児童事業所H30テーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			// The 看護職員加配加算 column is always written as 0; nurse values live in the H30 table 4.
			sql = "INSERT INTO 児童事業所H30テーブル年月 VALUES ('" + nengetu + "', " + office.misyuugaku + "," + office.kubun63 + "," + office.jikan63 + ", 0)";
			dataBase.s.executeUpdate(sql);
			dataBase.con.commit();
			if(office.before(2024)){
				sql = "DELETE FROM 児童事業所H30テーブル2年月" + where;
				dataBase.s.executeUpdate(sql);
				sql = "INSERT INTO 児童事業所H30テーブル2年月 VALUES ('" + nengetu + "', " + office.sidouinkahai61_2 + ")";
				dataBase.s.executeUpdate(sql);
				dataBase.con.commit();
			}
			if(office.before(2024)){
				sql = "DELETE FROM 児童事業所H30テーブル3年月" + where;
				dataBase.s.executeUpdate(sql);
				// The single-unit mapping changes the office's own fields before they are written,
				// as it does on load.
				if(office.isMultiUnit() == false){
					if(office.sidouinkahai63_1 == 4) office.sidouinkahai63_1 = 1;
					if(office.sidouinkahai63_1 == 8) office.sidouinkahai63_1 = 2;
					if(office.sidouinkahai63_1 == 16) office.sidouinkahai63_1 = 3;
				}
				sql = "INSERT INTO 児童事業所H30テーブル3年月 VALUES ('" + nengetu + "', " + office.sidouinkahai63_1 + "," + office.sidouinkahai63_2 + ")";
				dataBase.s.executeUpdate(sql);
				dataBase.con.commit();
			}
			sql = "DELETE FROM 児童事業所H30テーブル4年月" + where;
			dataBase.s.executeUpdate(sql);
			sql = "INSERT INTO 児童事業所H30テーブル4年月 VALUES ('" + nengetu + "', " + office.kangosyokuin61 + "," + office.kangosyokuin63 +")";
			dataBase.s.executeUpdate(sql);
			dataBase.con.commit();
			if(office.before(2024)){
				sql = "DELETE FROM 児童事業所H30テーブル5年月" + where;
				dataBase.s.executeUpdate(sql);
				sql = "INSERT INTO 児童事業所H30テーブル5年月 VALUES ('" + nengetu + "', " + office.tokubetusien61 + "," + office.tokubetusien63 +")";
				dataBase.s.executeUpdate(sql);
				dataBase.con.commit();
			}
			if(office.after(2024)){
				sql = "DELETE FROM 児童事業所R06テーブル年月" + where;
				dataBase.s.executeUpdate(sql);
				sql = "INSERT INTO 児童事業所R06テーブル年月 VALUES ('" + nengetu + "', " + office.tyuukaku61 + "," + office.tyuukaku63 + "," + office.sidouin61 + "," + office.sidouin63 + "," + office.senmon61 + "," + office.senmon63 +")";
				dataBase.s.executeUpdate(sql);
				dataBase.con.commit();
			}
			if(office.before(2024)){
				sql = "DELETE FROM 保訪専門テーブル年月" + where;
				dataBase.s.executeUpdate(sql);
				// 保訪専門65 is the last value, matching the column that the ALTER constant appends.
				sql = "INSERT INTO 保訪専門テーブル年月 VALUES ('" + nengetu + "', " + office.hohousenmon + "," + office.hohousenmon65 +")";
				dataBase.s.executeUpdate(sql);
				dataBase.con.commit();
			}
			sql = "DELETE FROM 共生型事業所テーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			sql = "INSERT INTO 共生型事業所テーブル年月 VALUES ('" + nengetu + "', " + office.kyouseikasan + ")";
			dataBase.s.executeUpdate(sql);
			dataBase.con.commit();
			// Booleans are stored as 1 or 0, the form that getOffice reads back with a
			// greater-than-0 test.
			int oyatu = 0;
			if (office.oyatu) {
				oyatu = 1;
			}
			sql = "DELETE FROM おやつテーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			sql = "INSERT INTO おやつテーブル年月 VALUES ('" + nengetu + "', " + oyatu + "," + office.oyatuTanka + ")";
			dataBase.s.executeUpdate(sql);
			dataBase.con.commit();
			int tyousyoku = 0;
			if (office.tyousyoku) {
				tyousyoku = 1;
			}
			int tyuusyoku = 0;
			if (office.tyuusyoku) {
				tyuusyoku = 1;
			}
			int yushoku = 0;
			if (office.yuusyoku) {
				yushoku = 1;
			}
			sql = "DELETE FROM 食費テーブル" + where;
			dataBase.s.executeUpdate(sql);
			sql = "INSERT INTO 食費テーブル VALUES ('" + nengetu + "', " + tyousyoku + "," + office.tyousyokuTanka + "," + tyuusyoku + "," + office.tyuusyokuTanka + "," + yushoku + "," + office.yuusyokuTanka + ")";
			dataBase.s.executeUpdate(sql);
			dataBase.con.commit();
			// Undated table replaced on every save; a 0 leaves it empty, and the next load then
			// reads 0.
			sql = "DELETE FROM 基準該当テーブル";
			dataBase.s.executeUpdate(sql);
			if (office.kijungaitou > 0) {
				sql = "INSERT INTO 基準該当テーブル VALUES (" + office.kijungaitou + ")";
				dataBase.s.executeUpdate(sql);
			}
			dataBase.con.commit();
			sql = "DELETE FROM 共生型テーブル";
			dataBase.s.executeUpdate(sql);
			if (office.kyouseigata > 0) {
				sql = "INSERT INTO 共生型テーブル VALUES (" + office.kyouseigata + ")";
				dataBase.s.executeUpdate(sql);
			}
			dataBase.con.commit();
			sql = "DELETE FROM 重症心身定員テーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			sql = "INSERT INTO 重症心身定員テーブル年月 VALUES ('" + nengetu + "', " + office.juusyouSinsinTeiin + ")";
			dataBase.s.executeUpdate(sql);
			dataBase.con.commit();
			sql = "DELETE FROM 重症心身テーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			sql = "INSERT INTO 重症心身テーブル年月 VALUES ('" + nengetu + "', " + office.juusyouSinsin + ")";
			dataBase.s.executeUpdate(sql);
			dataBase.con.commit();
			sql = "DELETE FROM 医師未配置テーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			sql = "INSERT INTO 医師未配置テーブル年月 VALUES ('" + nengetu + "', " + office.isiMihaiti + ")";
			dataBase.s.executeUpdate(sql);
			dataBase.con.commit();
			sql = "DELETE FROM 拘束減テーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			sql = "INSERT INTO 拘束減テーブル年月 VALUES ('" + nengetu + "', " + office.kousokugen + ")";
			dataBase.s.executeUpdate(sql);
			dataBase.con.commit();
			sql = "DELETE FROM 居宅11事業所テーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			sql = "INSERT INTO 居宅11事業所テーブル年月 VALUES ('" + nengetu + "', " + office.douituTatemonoGen + "," + office.syoninsyaKeikaku + ")";
			dataBase.s.executeUpdate(sql);
			dataBase.con.commit();
			sql = "DELETE FROM 未公表テーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			sql = "INSERT INTO 未公表テーブル年月 VALUES ('" + nengetu + "', " + office.mikouhyou + ")";
			dataBase.s.executeUpdate(sql);
			dataBase.con.commit();
			if(office.after(2025)){
				sql = "DELETE FROM 支援減テーブル年月" + where;
				dataBase.s.executeUpdate(sql);
				sql = "INSERT INTO 支援減テーブル年月 VALUES ('" + nengetu + "', " + office.siengen + ")";
				dataBase.s.executeUpdate(sql);
				dataBase.con.commit();
			}
			if(office.after(2024)){
				sql = "DELETE FROM 減算R06テーブル年月" + where;
				dataBase.s.executeUpdate(sql);
				sql = "INSERT INTO 減算R06テーブル年月 VALUES ('" + nengetu + "', " + office.gyakutaiGen + ", " + office.gyoumuKeizokuGen + ", " + office.jouhouKouhyouGen + ", " + office.sienTaiseiGen + ")";
				dataBase.s.executeUpdate(sql);
				dataBase.con.commit();
			}
			sql = "DELETE FROM 非延長支援加算全テーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			sql = "INSERT INTO 非延長支援加算全テーブル年月 VALUES ('" + nengetu + "', " + Integer.toString(office.noEnchoAll ? 1 : 0) + ")";
			dataBase.s.executeUpdate(sql);
			dataBase.con.commit();
			
			sql = "DELETE FROM 延長時間手動テーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			sql = "INSERT INTO 延長時間手動テーブル年月 VALUES ('" + nengetu + "', " + Integer.toString(office.enchoManual ? 1 : 0) + ")";
			dataBase.s.executeUpdate(sql);
			dataBase.con.commit();
			
			// Rows are written only for months after 2021. An empty list writes the (0, 0)
			// placeholder instead, which getOffice skips.
			sql = "DELETE FROM 夜間R30テーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			if (office.after(2021)) {
				for (Integer[] yakan: office.yakanR03s) {
					sql = "INSERT INTO 夜間R30テーブル年月 VALUES ('" + nengetu + "', " + yakan[0] + "," + yakan[1] + ")";
					dataBase.s.executeUpdate(sql);
				}
			}
			if (office.yakanR03s.size() == 0) {
				sql = "INSERT INTO 夜間R30テーブル年月 VALUES ('" + nengetu + "', 0, 0)";
				dataBase.s.executeUpdate(sql);
			}
			dataBase.con.commit();
			
			// Written for every month, with the same (0, 0) placeholder for an empty list.
			sql = "DELETE FROM 夜間34テーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			for (Integer[] yakan: office.yakan34s) {
				sql = "INSERT INTO 夜間34テーブル年月 VALUES ('" + nengetu + "', " + yakan[0] + "," + yakan[1] + ")";
				dataBase.s.executeUpdate(sql);
			}
			if (office.yakan34s.size() == 0) {
				sql = "INSERT INTO 夜間34テーブル年月 VALUES ('" + nengetu + "', 0, 0)";
				dataBase.s.executeUpdate(sql);
			}
			dataBase.con.commit();
			// Auto-commit is restored only after the last commit; the catch restores it on the
			// failure path.
			dataBase.con.setAutoCommit(true);
		} catch (Exception e) {
			// Prints the statement that was being run when the failure occurred, which is the last
			// value assigned to sql.
			System.err.println(sql);
			e.printStackTrace();
			JOptionPane.showMessageDialog(new JFrame(), "データベースでエラーが発生しました。");
			try {
				dataBase.con.rollback();
				dataBase.con.setAutoCommit(true);
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		}
	}
	// 年月リセット

	static void reset(DataBase dataBase, Office office) {
		// Deletes this month's rows from every dated table in one transaction. A later load of the
		// month then inherits the nearest other month's rows. Undated tables such as 事業運営安定化テーブル,
		// 基準該当テーブル and 共生型テーブル are left untouched.
		MetaMain.changed = true;
		String dateStr = office.year + "-" + office.month +
				"-" + "1";
		String where = " WHERE " + "年月"+ "='" + dateStr + "'";
		try {
			// Unlike setOffice, nothing is committed until every delete has run, so a failure
			// rolls back all of them.
			dataBase.con.setAutoCommit(false);

			dataBase.s.executeUpdate("DELETE FROM " + "事業所テーブル年月" + where);

			dataBase.s.executeUpdate("DELETE FROM " + "事業所住所テーブル年月" + where);

			dataBase.s.executeUpdate("DELETE FROM " + "サービス種類テーブル年月" + where);

			dataBase.s.executeUpdate("DELETE FROM " + "事業所加算テーブル年月" + where);

			dataBase.s.executeUpdate("DELETE FROM " + "職員配置テーブル年月" + where);

			dataBase.s.executeUpdate("DELETE FROM " + "職員配置Bテーブル年月" + where);

			dataBase.s.executeUpdate("DELETE FROM " + "職員配置BR06テーブル年月" + where);

			dataBase.s.executeUpdate("DELETE FROM " + "期間超過テーブル年月" + where);

			dataBase.s.executeUpdate("DELETE FROM " + "地域区分テーブル年月" + where);

			dataBase.s.executeUpdate("DELETE FROM " + "家賃sテーブル年月" + where);

			dataBase.s.executeUpdate("DELETE FROM " + "家賃テーブル年月" + where);

			dataBase.s.executeUpdate("DELETE FROM " + "包括テーブル年月" + where);

			dataBase.s.executeUpdate("DELETE FROM " + "地域移行テーブル年月" + where);

			dataBase.s.executeUpdate("DELETE FROM " + "地域R03テーブル年月" + where);

			dataBase.s.executeUpdate("DELETE FROM " + "地域R06テーブル年月" + where);

			dataBase.s.executeUpdate("DELETE FROM " + "処遇改善テーブル年月" + where);

			dataBase.s.executeUpdate("DELETE FROM " + "キャリアパス要件テーブル年月" + where);

			dataBase.s.executeUpdate("DELETE FROM " + "処遇改善サービス種類テーブル年月" + where);

			dataBase.s.executeUpdate("DELETE FROM " + "特定処遇改善テーブル年月" + where);

			dataBase.s.executeUpdate("DELETE FROM " + "特定処遇改善サービス種類テーブル年月" + where);

			dataBase.s.executeUpdate("DELETE FROM " + "特定処遇改善sテーブル年月" + where);

			dataBase.s.executeUpdate("DELETE FROM " + "ベースアップ等支援sテーブル年月" + where);

			dataBase.s.executeUpdate("DELETE FROM " + "欠員sテーブル年月" + where);

			dataBase.s.executeUpdate("DELETE FROM " + "特定sテーブル年月" + where);

			dataBase.s.executeUpdate("DELETE FROM " + "送迎加算２テーブル年月" + where);

			dataBase.s.executeUpdate("DELETE FROM " + "送迎加算Dテーブル年月" + where);

			dataBase.s.executeUpdate("DELETE FROM " + "短時間定着テーブル年月" + where);

			dataBase.s.executeUpdate("DELETE FROM " + "事業所H27テーブル年月" + where);

			dataBase.s.executeUpdate("DELETE FROM " + "事業所H30_43テーブル年月" + where);

			dataBase.s.executeUpdate("DELETE FROM " + "事業所H30_47テーブル年月" + where);

			dataBase.s.executeUpdate("DELETE FROM " + "事業所H30_47テーブル2年月" + where);

			dataBase.s.executeUpdate("DELETE FROM " + "事業所H30_22テーブル年月" + where);

			dataBase.s.executeUpdate("DELETE FROM " + "事業所H30_41テーブル年月" + where);

			dataBase.s.executeUpdate("DELETE FROM " + "事業所H30_42テーブル年月" + where);

			dataBase.s.executeUpdate("DELETE FROM " + "事業所H30_45テーブル年月" + where);

			dataBase.s.executeUpdate("DELETE FROM " + "事業所H30_46テーブル年月" + where);

			dataBase.s.executeUpdate("DELETE FROM " + "事業所R06_22テーブル年月" + where);

			dataBase.s.executeUpdate("DELETE FROM " + "福祉専門変更テーブル年月" + where);

			dataBase.s.executeUpdate("DELETE FROM " + "福祉専門613テーブル年月" + where);

			dataBase.s.executeUpdate("DELETE FROM " + "福祉専門sテーブル年月" + where);

			dataBase.s.executeUpdate("DELETE FROM " + "職員配置変更テーブル年月" + where);

			dataBase.s.executeUpdate("DELETE FROM " + "定員変更テーブル年月" + where);

			dataBase.s.executeUpdate("DELETE FROM " + "賃金A変更テーブル年月" + where);

			dataBase.s.executeUpdate("DELETE FROM " + "目標B変更テーブル年月" + where);

			dataBase.s.executeUpdate("DELETE FROM " + "看護22_1変更テーブル年月" + where);

			dataBase.s.executeUpdate("DELETE FROM " + "児童事業所テーブル年月" + where);

			dataBase.s.executeUpdate("DELETE FROM " + "児童事業所H30テーブル年月" + where);

			dataBase.s.executeUpdate("DELETE FROM " + "児童事業所H30テーブル2年月" + where);

			dataBase.s.executeUpdate("DELETE FROM " + "児童事業所H30テーブル3年月" + where);

			dataBase.s.executeUpdate("DELETE FROM " + "児童事業所H30テーブル4年月" + where);

			dataBase.s.executeUpdate("DELETE FROM " + "児童事業所H30テーブル5年月" + where);

			dataBase.s.executeUpdate("DELETE FROM " + "児童事業所R06テーブル年月" + where);

			dataBase.s.executeUpdate("DELETE FROM " + "保訪専門テーブル年月" + where);

			dataBase.s.executeUpdate("DELETE FROM " + "共生型事業所テーブル年月" + where);

			dataBase.s.executeUpdate("DELETE FROM " + "おやつテーブル年月" + where);

			// The meal table is cleared by the same 年月 condition despite its name lacking the 年月
			// suffix.
			dataBase.s.executeUpdate("DELETE FROM " + "食費テーブル" + where);

			dataBase.s.executeUpdate("DELETE FROM " + "重症心身定員テーブル年月" + where);

			dataBase.s.executeUpdate("DELETE FROM " + "重症心身テーブル年月" + where);

			dataBase.s.executeUpdate("DELETE FROM " + "医師未配置テーブル年月" + where);

			dataBase.s.executeUpdate("DELETE FROM " + "拘束減テーブル年月" + where);

			dataBase.s.executeUpdate("DELETE FROM " + "居宅11事業所テーブル年月" + where);

			dataBase.s.executeUpdate("DELETE FROM " + "未公表テーブル年月" + where);

			dataBase.s.executeUpdate("DELETE FROM " + "支援減テーブル年月" + where);

			dataBase.s.executeUpdate("DELETE FROM " + "減算R06テーブル年月" + where);

			dataBase.s.executeUpdate("DELETE FROM " + "非延長支援加算全テーブル年月" + where);

			dataBase.s.executeUpdate("DELETE FROM " + "延長時間手動テーブル年月" + where);

			dataBase.s.executeUpdate("DELETE FROM " + "夜間R30テーブル年月" + where);

			dataBase.s.executeUpdate("DELETE FROM " + "夜間34テーブル年月" + where);

			// Per-service change rows are deleted last; order does not matter here because all
			// deletes share one commit.
			dataBase.s.executeUpdate("DELETE FROM " + "福祉専門変更sテーブル年月" + where);

			// The single commit makes the reset all-or-nothing.
			dataBase.con.commit();
			dataBase.con.setAutoCommit(true);
		} catch(Exception e) {
			// On failure, the trace is printed, an error dialog is shown, and the rollback undoes
			// every delete of this reset.
			e.printStackTrace();
			JOptionPane.showMessageDialog(new JFrame(),
					"データベースでエラーが発生しました。");
			try {
			dataBase.con.rollback();
			dataBase.con.setAutoCommit(true);
			} catch(Exception e2) {
				e2.printStackTrace();
			}
		}
	}
}
