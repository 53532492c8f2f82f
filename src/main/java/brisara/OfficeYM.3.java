package brisara;

public class OfficeYM extends Office {
	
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

}
