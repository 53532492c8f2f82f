package brisara;

public class OfficeYM extends Office{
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
    static final String CREATE_SHOKUINHAITIB_TABLE_YM = 
    		"CREATE TABLE " +
    		"職員配置Bテーブル年月(" +
    		"年月 DATE NOT NULL, " +
    		"職員配置B INT DEFAULT 0, " +
	    	"PRIMARY KEY (年月)" +
    		")";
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
    static final String CREATE_SOUGEID_TABLE_YM = 
    		"CREATE TABLE " +
    		"送迎加算Dテーブル年月(" +
    		"年月 DATE NOT NULL PRIMARY KEY, " +
    		"同一敷地内送迎あり INT DEFAULT 0" + //初期値0
    		")";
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
   
   static final String CREATE_OFFICEH30_41_TABLE_YM = 
    		"CREATE TABLE " +
    		"事業所H30_41テーブル年月(" +
    		"年月 DATE NOT NULL PRIMARY KEY, " +
     	"就労定員      INT DEFAULT 0, " +
    		"就労人数      INT DEFAULT 0" +
    		")";
   
    static final String CREATE_OFFICEH30_42_TABLE_YM = 
     		"CREATE TABLE " +
     		"事業所H30_42テーブル年月(" +
     		"年月 DATE NOT NULL PRIMARY KEY, " +
      	"就労定員      INT DEFAULT 0, " +
     		"就労人数      INT DEFAULT 0" +
     		")";

    static final String CREATE_OFFICEH30_43_TABLE_YM = 
    		"CREATE TABLE " +
    		"事業所H30_43テーブル年月(" +
    		"年月 DATE NOT NULL PRIMARY KEY, " +
     	"就労定着実績  INT DEFAULT 1" + //初期値1
    		")";
    
    static final String CREATE_OFFICEH30_45_TABLE_YM = 
    		"CREATE TABLE " +
    		"事業所H30_45テーブル年月(" +
    		"年月 DATE NOT NULL PRIMARY KEY, " +
    	"平均労働時間  INT DEFAULT 1, " +//初期値1
     	"就労定員      INT DEFAULT 0, " +
    		"就労人数      INT DEFAULT 0" +
    		")";
    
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
}
