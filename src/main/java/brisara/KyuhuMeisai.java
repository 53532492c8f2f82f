package brisara;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.TreeMap;
import java.util.Vector;

/**
 * 給付費明細。明細に限ったデータ
 *
 */
class KyuhuMeisai {

	static DataBase db;

	//カレンダーボックス参照
	CalendarBox calBox = null;
	String errMessage = "";

	//年月
	int year;
	int month;

	//事業所・利用者情報
	Office office;
	User user;
	KyuhuMeisaiMulti multi;

	boolean is4546 = false;
	int[] nittyuuNinzuu;
	boolean nittyuuOld = false;
	int serviceSyuruiCode;

	Calendar serviceStartCal;
	Calendar serviceEndCal;
	String ketteiCode;

	//契約期間
	Calendar keiyakuStartCal;
	Calendar keiyakuEndCal;

	boolean noSyoki = false;
	Calendar kasanStartCal;
	Calendar kasanGendCal;
	Calendar kasanGendCal3y;
	CalendarRowItem calRowItem;

	//日にち別の開始・終了時刻
	Hashtable<Integer, Calendar> sTime;
	Hashtable<Integer, Calendar> eTime;

	Calendar sCal;
	Calendar eCal;

	int[] jisseki;
	Hashtable<Integer, Calendar> sTimeJ;
	Hashtable<Integer, Calendar> eTimeJ;
	int[] jissekiJ;
	boolean jissekiMapAri = false;

	int iryouCare;

	boolean juusyouSinsin;

	boolean nantyou;

	TreeMap<Integer, Integer> kyotakuCodeCounts = new TreeMap<Integer, Integer>();

	float kyotakuSanteiSum = 0;
	int kyotaku33Count = 0;
	int kyotaku33_juudo33_1Count = 0;

	ArrayList<Kyotaku11Time[]>[] kyotaku11TimePairsDays;
	//月またぎ
	ArrayList<Kyotaku11Time[]> tukiMatagiKyotaku11TimePairs = new ArrayList<Kyotaku11Time[]>();
	TreeMap<String, Integer> kyotaku11CodeCounts = new TreeMap<String, Integer>();
	int[][] kyotaku11Sums = new int[6][6];

	int syokai11Count = 0;
	int kinkyuu11Count = 0;
	int renkei11Count = 0;
	int kakutan11Count = 0;

	int syokai11Code = 116020;
	int kinkyuu11Code = 116025;
	int kinkyuu11CodeC = 116026;
	int renkei11Code = 116105;
	int kakutan11Code = 116100;

	int tokutei11Code = 0;
	int tokutei11Tani = 0;

	int tokuchi11Code = 0;
	int tokuchi11Tani = 0;

	String douitu11Code = "";
	int douitu11Tani = 0;

	ArrayList<Kyotaku11Time[]>[] juudoTimePairsDays;

	TreeMap<String, Integer> juudoCodeCounts = new TreeMap<String, Integer>();

	int juudoKeikakuSum = 0;
	int juudoSanteiSum = 0;

	int idouKeikakuSum = 0;
	int idouSanteiSum = 0;

	int syokai12Count = 0;
	int kinkyuu12Count = 0;
	int renkei12Count = 0;
	int kakutan12Count = 0;
	int idokyuu12Count = 0;

	int syokai12Code = 126020;
	int kinkyuu12Code = 126025;
	int kinkyuu12CodeC = 126026;
	int renkei12Code = 126720;
	int kakutan12Code = 126100;
	int idokyuu12Code = 126725;

	int tokutei12Code = 0;
	int tokutei12Tani = 0;

	int tokuchi12Code = 0;
	int tokuchi12Tani = 0;

	ArrayList<Kyotaku11Time[]>[] koudouTimePairsDays;

	TreeMap<String, Integer> koudouCodeCounts = new TreeMap<String, Integer>();

	int koudouKeikakuSum = 0;
	int koudouSanteiSum = 0;

	int syokai13Count = 0;
	int kinkyuu13Count = 0;
	int renkei13Count = 0;
	int kakutan13Count = 0;

	int syokai13Code = 136020;
	int kinkyuu13Code = 136025;
	int kinkyuu13CodeC = 136026;
	int renkei13Code = 136720;
	int kakutan13Code = 136100;

	int tokutei13Code = 0;
	int tokutei13Tani = 0;

	int tokuchi13Code = 0;
	int tokuchi13Tani = 0;

	ArrayList<Kyotaku11Time[]>[] doukouTimePairsDays;

	//月またぎ
	ArrayList<Kyotaku11Time[]> tukiMatagiDoukouTimePairs = new ArrayList<Kyotaku11Time[]>();

	TreeMap<String, Integer> doukouCodeCounts = new TreeMap<String, Integer>();

	int doukouKeikakuSum = 0;
	int doukouSanteiSum = 0;
	int doukouSantei100Sum = 0;
	int doukouSantei90Sum = 0;

	int syokai15Count = 0;
	int kinkyuu15Count = 0;
	int kakutan15Count = 0;

	int syokai15Code = 156020;
	int kinkyuu15Code = 156025;
	int kinkyuu15CodeC = 156026;
	int kakutan15Code = 156100;

	int tokutei15Code = 0;
	int tokutei15Tani = 0;

	int tokuchi15Code = 0;
	int tokuchi15Tani = 0;

	int serviceStartYear = 0;
	int serviceStartMonth = 0;
	int serviceStartDate = 0;

	int period = 2;

	int exceeded = 0;

	int syogaiKubun1Day = -1;

	int daikibo1Day = -1;
	int juudo33_1Day = -1;
	int yakan11Day = -1;

	int kobetuSupportDay1 = -1;

	int juusyouSinsin1Day = -1;

	int houmonKisanbi = 0;

	Calendar syokiGendo30 = Calendar.getInstance();

	Vector<Integer> houmonSanteis = new Vector<Integer>();

	int kihonCount = 0;
	int kihonTaikenCount = 0;
	int riyouCount = 0;
	int riyou8Count = 0;
	int syokujiCount = 0;
	int oyatuCount = 0;
	int tyousyokuCount = 0;
	int tyuusyokuCount = 0;
	int yuusyokuCount = 0;
	int houmonJissekiCount = 0;
	int houmonSanteiCount = 0;

	int houmon1Count = 0;
	int houmon2Count = 0;
	int houmon3Count = 0;

	int syukuhakuRiyouCount = 0;

	int fukusisenmon = 0;

	boolean fukusisenmonHenkouAri = false;

	int fukusisenmonHenkouDate = 0;
	int fukusisenmonHenkouGo = 0;
	int fukusisenmonHenkouCount = 0;
	int shokuinhaitiHenkouCount = 0;
	int shokuinhaitiHenkou8Count = 0;
	int teiinHenkouCount = 0;
	int teiinHenkou8Count = 0;
	int chinginAHenkouCount = 0;
	int mokuhyouBHenkouCount = 0;
	int kango22_1HenkouCount = 0;

	int kateiRenkeiJissekiCount = 0;
	int kateiRenkeiSanteiCount = 0;
	int kateiRenkei1Count = 0;
	int kateiRenkei2Count = 0;
	int kateiRenkei1val0Count = 0;
	int kateiRenkei2val0Count = 0;
	int kankeiKikanRenkei1Count = 0;
	int kankeiKikanRenkei2Count = 0;
	ArrayList<Integer> kateiRenkeiSanteis = new ArrayList<Integer>();
	ArrayList<Integer> kateiRenkei1val0s = new ArrayList<Integer>();
	ArrayList<Integer> kateiRenkei1val1s = new ArrayList<Integer>();
	ArrayList<Integer> kateiRenkei2val0s = new ArrayList<Integer>();
	ArrayList<Integer> kateiRenkei2val1s = new ArrayList<Integer>();

	int jigyousyonaiCount = 0;
	int jigyousyonai2Count = 0;
	int gaiSienCount = 0;
	int gaiSyuurouCount = 0;
	int ikoujunbi1Count = 0;
	int ikoujunbi2Count = 0;

	int iryou1Count = 0;
	int iryou2Count = 0;
	int iryou4Count = 0;
	int iryouCount = 0;
	int[] iryouCounts = new int[14];

	int kinkyuu24Count = 0;
	int tandoku24Count = 0;
	int chiikiSeikatu24Count = 0;

	int zaitakuCount = 0;

	int kessekiCount = 0;
	int kesseki2Count = 0;
	int kessekiJCount = 0;

	int syokiCount = 0;

	int jougenCount = 0;
	int sougeiCount = 0;
	int sougeiDCount = 0;
	int sougeiJCount = 0;
	int sougeiDJCount = 0;
	int sougeiICount = 0;

	int taikenCount = 0;
	int taiken2Count = 0;

	int oldTaikenCount = 0;

	int syuurouIkouRenkeiCode = 455270;
	int syuurouIkouRenkeiTani = 0;
	int syuurouIkouRenkeiCount = 0;

	int riyouCount2 = 0;
	int riyou8Count2 = 0;
	int kobetuSupportCount1 = 0;
	int juudo33_1Count = 0;

	int yakanCount1 = 0;
	int yakanCount2 = 0;
	int yakanCount3 = 0;
	int yakanCount11 = 0;
	int yakinCount = 0;
	int kango33Count = 0;
	int[][] yakanR03Counts = new int[7][31];
	int yakanR03Count = 0;
	int yakanR03kubun1Count = 0;
	int[][] yakan34Counts = new int[3][10];
	int yakan34Count = 0;
	boolean yakan1 = false;
	boolean yakan2 = false;
	boolean yakan3 = false;
	boolean yakin = false;
	boolean kango33 = false;

	int nittyuuJissekiCount = 0;
	int nittyuuSanteiCount = 0;
	int nyuuinJissekiCount = 0;
	int nyuuinSanteiCount = 0;
	int nyuuinKikan = 0;
	int kitakuJissekiCount = 0;
	int kitakuSanteiCount = 0;
	int kitakuKikan = 0;
	int tyoukiNyuuinCount = 0;
	int tyoukiKitakuCount = 0;
	int tiikiikouCount = 0;
	int nittyuu1Count = 0;
	int nittyuu2JissekiCount = 0;
	int nittyuu1ninzuu1Count = 0;
	int nittyuu1ninzuu2Count = 0;
	int ninzuu1Count = 0;
	int ninzuu2Count = 0;
	int ninzuu1Count2 = 0;
	int ninzuu2Count2 = 0;

	int h2s2Count = 0;
	int h2s2Count2 = 0;
	int h2s2TaikenCount = 0;
	int h2s2Taiken2Count = 0;

	int ninzuu1MinusCount = 0;
	int ninzuu2MinusCount = 0;
	int ninzuu1MinusCount2 = 0;
	int ninzuu2MinusCount2 = 0;
	int tiikiseikatuCount = 0;
	int seisinsyougaiCount = 0;
	int kyoudokoudouCount = 0;

	int riyouCount11 = 0;
	int riyouCount21 = 0;
	int riyou8Count11 = 0;
	int riyou8Count21 = 0;

	int riyouCount4 = 0;
	int riyou8Count4 = 0;
	int riyouCount41 = 0;
	int riyou8Count41 = 0;
	int riyouCount6 = 0;
	int riyou8Count6 = 0;
	int riyouCount61 = 0;
	int riyou8Count61 = 0;
	int riyouCount42 = 0;
	int riyou8Count42 = 0;
	int riyouCount62 = 0;
	int riyou8Count62 = 0;
	int riyouCount12 = 0;
	int riyouCount22 = 0;
	int riyouCount122 = 0;
	int riyouCount222 = 0;
	int riyouCount123 = 0;
	int riyouCount223 = 0;
	int tokubetusienCount = 0;
	int noMokuhyouSidouinCount = 0;
	//延長
	int encho1Count = 0;
	int encho2Count = 0;
	int encho3Count = 0;
	int encho1JCount = 0;
	int encho2JCount = 0;
	int encho3JCount = 0;

	int officeStartTime = 0;
	int officeEndTime = 0;
	int officeStartTime2 = 0;
	int officeEndTime2 = 0;

	int nissuuRiyouNissuu = 0;
	int syuukeiRiyouNissuu = 0;
	int hontaiRiyouNissuu = 0;
	int bikouNomiNissuu = 0;

	//サービスコード
	String serviceCode;
	String service8Code;
	String serviceCode2;
	String service8Code2;
	String serviceCode11;
	String serviceCode21;
	String service8Code11;
	String service8Code21;
	String serviceCode4;
	String serviceCode41;
	String service8Code4;
	String service8Code41;
	String serviceCode6;
	String serviceCode61;
	String service8Code6;
	String service8Code61;
	String serviceCode42;
	String service8Code42;
	String serviceCode62;
	String service8Code62;

	int encho1Code;
	int encho2Code;
	int encho3Code;
	int encho1JCode;
	int encho2JCode;
	int encho3JCode;

	CodeTaniCount[] serviceCodes22;
	CodeTaniCount[] service8Codes22;
	CodeTaniCount[] serviceCodes22_2;
	CodeTaniCount[] service8Codes22_2;
	CodeTaniCount[] enchoCodes22;
	CodeTaniCount kango22Code;

	CodeTaniCount[][] serviceCodes63;
	CodeTaniCount[][] serviceCodes63_2;
	CodeTaniCount[][] serviceCodes63_4;
	CodeTaniCount[][] serviceCodes63_6;
	//延長
	CodeTaniCount[][] enchoCodes63;

	int syokujiCode;
	int houmon1Code;
	int houmon2Code;
	int houmon3Code;
	int kateiRenkei1Code;
	int kateiRenkei2Code;
	int jigyousyonaiCode;
	int jigyousyonai2Code;
	int gaiSyuurouCode;
	int ikoujunbi1Code;
	int ikoujunbi2Code;
	int iryou1Code;
	int iryou2Code;
	int iryou4Code;
	int iryouKakutanCode;

	int kinkyuu24Code;
	int tandoku24Code;

	int chiikiSeikatu24Code = 246932;

	int zaitakuCode;

	int kessekiCode;
	int kesseki2Code;
	int kessekiJCode;

	int syokiCode;

	int fukusisenmonCode;

	int fukusisenmonHenkouCode = 0;
	int fukusisenmon61Code = 0;
	int fukusisenmon63Code = 0;
	String shokuinhaitiHenkouCode;
	String shokuinhaitiHenkou8Code;
	String teiinHenkouCode;
	String teiinHenkou8Code;
	int chinginAHenkouCode = 0;
	int mokuhyouBHenkouCode = 0;
	int kango22_1HenkouCode = 0;

	int jougenCode;
	int rehabiliCode;
	int sougeiCode;
	int sougeiDCode;
	int sougei2Code;
	int sougeiJCode;
	int sougeiDJCode;
	int sougeiICode;

	String taikenCode;
	String taiken2Code;

	String taikenCodeC;

	//jkg
	boolean jkg = false;
	String serviceCodeJKG;
	String serviceCode2JKG;
	String taikenCodeJKG;
	String taiken2CodeJKG;

	int jkgCount;
	int jkgCount2;
	int jkgTaikenCount;
	int jkgTaiken2Count;

	int serviceTaniJKG;
	int serviceTani2JKG;
	int taikenTaniJKG;
	int taiken2TaniJKG;

	String tokurei33Code;

	//特例33
	int tokurei33Count = 0;
	int tokurei33_juudo33_1Count = 0;
	int tokurei33Tani;

	int kyouseikasanCode;

	int tiikiseikatuCode;
	int seisinsyougaiCode;
	int kyoudokoudouCode;

	int nittyuuCode;
	int nittyuu1Code;
	int nittyuu2Code;

	int nyuuin1Code;
	int nyuuin2Code;

	int kitaku1Code;
	int kitaku2Code;
	int tyoukiNyuuinCode;
	int tyoukiKitakuCode;

	int tiikiikouCode;

	//固定値
	int juudo33Code1 = 335690;
	int juudo33Code2 = 335786;
	int iryouCare33Code = 335901;
	int kyoukouTaikenCode = 336900;

	//固定値
	int juudo24Code1 = 245690;
	int juudo24Code2 = 245691;

	//単位数
	int serviceTani;
	int service8Tani;

	int syokujiTani;
	int houmon1Tani;
	int houmon2Tani;
	int houmon3Tani;
	int kateiRenkei1Tani = 0;
	int kateiRenkei2Tani = 0;

	int jigyousyonaiTani = 0;
	int jigyousyonai2Tani = 0;
	int gaiSyuurouTani;
	int ikoujunbi1Tani;
	int ikoujunbi2Tani;
	int iryou1Tani;
	int iryou2Tani;
	int iryou4Tani;
	int iryouKakutanTani;
	int kinkyuu24Tani;
	int tandoku24Tani;
	int chiikiSeikatu24Tani;
	int zaitakuTani;
	int kessekiTani;
	int kesseki2Tani;
	int kessekiJTani;
	int syokiTani;

	int fukusisenmonTani;
	int fukusisenmonHenkouTani = 0;
	int fukusisenmon61Tani = 0;
	int fukusisenmon63Tani = 0;
	int shokuinhaitiHenkouTani = 0;
	int shokuinhaitiHenkou8Tani = 0;
	int teiinHenkouTani = 0;
	int teiinHenkou8Tani = 0;
	int chinginAHenkouTani = 0;
	int mokuhyouBHenkouTani = 0;
	int kango22_1HenkouTani = 0;

	int jougenTani;
	int rehabiliTani;
	int sougeiTani;
	int sougeiDTani;
	int sougei2Tani;
	int sougeiJTani;
	int sougeiDJTani;
	int sougeiITani;
	int taikenTani;
	int taiken2Tani;
	int taikenTaniC;
	int kyouseikasanTani;
	int serviceTani2 = 0;
	int service8Tani2 = 0;

	int tiikiseikatuTani;
	int seisinsyougaiTani;
	int kyoudokoudouTani;

	int nittyuuTani;
	int nittyuuTani1;
	int nittyuuTani2;

	int nyuuin1Tani;
	int nyuuin2Tani;

	int kitaku1Tani;
	int kitaku2Tani;
	int tyoukiNyuuinTani;
	int tyoukiKitakuTani;

	int tiikiikouTani;

	int serviceTani11 = 0;
	int serviceTani21 = 0;
	int service8Tani11 = 0;
	int service8Tani21 = 0;
	int serviceTani4;
	int serviceTani41;
	int service8Tani4;
	int service8Tani41;
	int serviceTani6;
	int serviceTani61;
	int service8Tani6;
	int service8Tani61;
	int serviceTani42;
	int service8Tani42;
	int serviceTani62;
	int service8Tani62;

	int encho1Tani = 0;
	int encho2Tani = 0;
	int encho3Tani = 0;
	int encho1JTani = 0;
	int encho2JTani = 0;
	int encho3JTani = 0;
	int syuurouCode = 0;
	int syuurouTani = 0;

	int riyousyaJougen;
	int jougenSi;

	boolean kobeLoaded = false;

	int tanisuuTanka1000;
	float tanisuuTanka;

	int kyuhuTanisuu;
	int syoguuMaeTanisuu;
	int souHiyou;
	int ichiwariSoutou;

	boolean oldCustomHutanMaru2 = false;
	boolean customHutanMaru2 = false;
	int oldRiyousyaHutanMaru2;
	int riyousyaHutanMaru2;
	//上限調整額
	int jougenChousei;
	int jougenChouseiSi;

	int oldGenmenritu = 0;
	int genmenritu = 0;
	int genmengaku = 0;
	int genmengoHutan;
	int tyouseigoHutan;
	int tyouseigoHutanSi;
	int jougengoHutan;

	int ketteiRiyousyaHutan;

	int kyuhuhi;

	int oldJoseiritu = 0;
	int joseiritu = 0;
	int oldJoseigaku = 0;
	int joseigaku = 0;
	int joseigakuUrayasu = 0;
	int riyousyaHutanUrayasu = 0;
	int riyousyaJougenUrayasu = 0;

	int riyousyaHutan;

	int oldJippiSanteigaku = 0;
	int jippiSanteigaku = 0;
	int oldTokuteiKyuhuhi = 0;
	int tokuteiKyuhuhi = 0;

	int kanriKekka;
	int kanriKekkaSi;

	//作成区分
	int sakuseiKubun = 1;

	//上限額管理
	ArrayList<JougenKanriItem> jougenKanriItems = new ArrayList<JougenKanriItem>();

	ArrayList<Integer> kyotoBessiSouhiyous = new ArrayList<Integer>();

	int oyatuDai = 0;
	int tyousyokuDai = 0;
	int tyuusyokuDai = 0;
	int yuusyokuDai = 0;

	//実費項目
	ArrayList<Jippi> jippiList = new ArrayList<Jippi>();
	boolean jippiNasi = false;

	int jigyouAnteiHi = 0;
	int ikoujiAnteiHi = 0;
	int tokubetuHi = 0;

	int syoguuRitu = 0;
	int syoguuKaizen = 0;
	int syoguuTani = 0;

	//R01
	int syoguuR01Ritu = 0;
	int syoguuR01 = 0;
	int syoguuR01Tani = 0;

	boolean syoguuR01HenkouAri = false;
	int syoguuR01HenkouDate = 0;
	int syoguuR01HenkouRitu = 0;
	int syoguuR01HenkouGo = 0;
	int syoguuR01HenkouTani = 0;

	//R04
	int syoguuR04Ritu = 0;
	int syoguuR04Tani = 0;

	int mikeikaku = 0;

	//R03
	String zanteiR03Code = "";
	int zanteiR03Tani = 0;
	int zanteiR03MaeTanisuu = 0;
	String zanteiR03KeikakuCode = "";
	int zanteiR03KeikakuTani = 0;
	int zanteiR03MaeKeikakuTanisuu = 0;

	String kousokugenCode = "";
	String kousokugenCode2 = "";
	int kousokugenTani = 0;

}
