/*
 * Computes one user's monthly benefit statement for one service type by reading per-day result
 * codes from a calendar row, turning them into service codes and unit counts, pricing them, and
 * deriving the burden, cap management and subsidy. The main constructor picks a path by
 * serviceSyuruiCode: most types run doLoop, countSougei, countSyoki and calcRiyouNissuu, then
 * calcKingaku, while types 11, 12, 13, 15, 35, 47, 64 and 65 have their own counting and update
 * methods and 53 and 54 finish on their own. setCodesAndTanis must run before any counting,
 * because the counters are later multiplied by the unit values it stores. Many steps read or write
 * database tables and briefly change shared office and user fields, restoring them afterwards.
 */
package brisara;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Formatter;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.TreeMap;
import java.util.Vector;

/**
 * 給付費明細情報
 */
/**
 * 給付明細
 */
/**
 * ある月の支給限度にかかる給付明細のクラス
 * ・table のカレンダー１行分のデータを表すクラスと密接なかかわりがある
 */
/**
 * 給付費明細。明細に限ったデータ
 *
 */
class KyuhuMeisai {

	/**
	 * Static, so every instance shares one connection holder; init overwrites it on each
	 * construction, and the static saveJougenKanriKekka relies on it having been set by some
	 * earlier instance.
	 */
	static DataBase db;

	//カレンダーボックス参照
	CalendarBox calBox = null;
	/**
	 * Collects warning lines built by the two addErrMessage overloads, each ending in a newline;
	 * the counting methods append to it while they run, and callers read it after construction.
	 */
	String errMessage = "";

	//年月
	int year;
	int month;

	//事業所・利用者情報
	Office office;
	User user;
	/**
	 * Filled in from outside when several service types are combined for one user. When it is set,
	 * the day loops also flag its jissekiMapAri, and calcJougenChousei reads its jougengoHutan and
	 * kanriKekka instead of this object's own values.
	 */
	KyuhuMeisaiMulti multi;

	boolean is4546 = false;
	/**
	 * Per-day staff count, indexed by day minus one. init may replace it with the calendar row's
	 * own array when Main.nittyuuOption is on, and syukuhaku may write 1 into a zero entry, so the
	 * caller's array can change.
	 */
	int[] nittyuuNinzuu;
	/**
	 * When true, syukuhaku counts every second-kind nittyuu day toward the ninzuu counters instead
	 * of only the days past the monthly threshold.
	 */
	boolean nittyuuOld = false;
	int serviceSyuruiCode;

	/**
	 * Both constructors copy these from the user or from their arguments. serviceStartCal drives
	 * the 30-day initial-addition window in doLoop and countSyoki and the period check for type 34
	 * in setCodesAndTanis.
	 */
	Calendar serviceStartCal;
	Calendar serviceEndCal;
	String ketteiCode;

	//契約期間
	Calendar keiyakuStartCal;
	Calendar keiyakuEndCal;

	boolean noSyoki = false;
	/**
	 * Set only for types 33 and 34 by the main constructor: the addition start date, falling back
	 * to the service start, plus the dates one and three years later. syukuhaku counts
	 * tiikiseikatu days inside the three-year range and seisinsyougai and kyoudokoudou days inside
	 * the one-year range.
	 */
	Calendar kasanStartCal;
	Calendar kasanGendCal;
	Calendar kasanGendCal3y;
	/**
	 * The calendar row this statement is built from. Its arrays are assigned by reference in init,
	 * so writes to jisseki, iryou or nittyuuNinzuu here also change the row.
	 */
	CalendarRowItem calRowItem;

	//日にち別の開始・終了時刻
	Hashtable<Integer, Calendar> sTime;
	Hashtable<Integer, Calendar> eTime;

	/**
	 * Times of the day doLoop is processing; houmon, the visit-length split for types 41 and 42
	 * and the extension calculation read them, so they only mean something inside that loop.
	 */
	Calendar sCal;
	Calendar eCal;

	/**
	 * One result code per day, index 0 for the 1st, where individual bits flag what the day
	 * included and negative values mean absence. doLoop and houmon may set an entry to 0 both here
	 * and in the database through db.setJisseki when a monthly limit is exceeded.
	 */
	int[] jisseki;
	Hashtable<Integer, Calendar> sTimeJ = null;		// 日ごとの開始時間
	Hashtable<Integer, Calendar> eTimeJ = null;		// 日ごとの終了時間
	/**
	 * Values 1, 2 and 3 select the branches in countKateiRenkei: a home-link day, and the two
	 * in-office flags.
	 */
	int[]			jissekiJ = null;				// 実績J
	/**
	 * Set to true the first time a day's per-type result map is used; later it decides which rule
	 * calcKyuhuTanisuu uses for the kankei renkei inclusion and whether chk30Min reads map values.
	 */
	boolean jissekiMapAri = false;

	/**
	 * Backup slots written by backupJuusyou and copied back by restoreJuusyou around the temporary
	 * changes to the user's flags made while building post-change service codes.
	 */
	int iryouCare;

	boolean juusyouSinsin;

	boolean nantyou;

	/**
	 * Service code to number of time blocks for the in-home time of type 33 users. syukuhaku fills
	 * it, and calcKyuhuTanisuu prices it only when office.houkatu is 0 and the user has kyotaku
	 * set.
	 */
	TreeMap<Integer, Integer> kyotakuCodeCounts = new TreeMap<Integer, Integer>();

	/**
	 * kyotaku33Count counts days with in-home blocks; the juudo33_1 variant counts those on or
	 * after the juudo33_1 change day, and calcKyuhuTanisuu subtracts both from the juudo33 day
	 * counts.
	 */
	float kyotakuSanteiSum = 0;
	int kyotaku33Count = 0;
	int kyotaku33_juudo33_1Count = 0;

	/**
	 * Per-day lists of time-block pairs built by calc11hi, where index 0 of a pair is the first
	 * worker and index 1 the second; days without blocks keep null.
	 */
	ArrayList<Kyotaku11Time[]>[] kyotaku11TimePairsDays;
	//月またぎ
	ArrayList<Kyotaku11Time[]> tukiMatagiKyotaku11TimePairs = new ArrayList<Kyotaku11Time[]>();
	/**
	 * Service code string to count for type 11, filled by calc11hi and priced by update11hi; the
	 * TreeMap keeps codes in sorted order, so pricing visits them in a stable order.
	 */
	TreeMap<String, Integer> kyotaku11CodeCounts = new TreeMap<String, Integer>();
	/**
	 * Indexed [kind][column]. addKeikakuSanteiSums maps decision codes 111000 to 115000 to kinds 1
	 * to 5 and anything else to 0; column 0 holds planned time, column 5 all computed time, and
	 * columns 1 to 4 split computed time by qualification. chkKeiyakuRyou compares columns 0 and 5
	 * with the contract amount.
	 */
	int[][] kyotaku11Sums = new int[6][6];

	/**
	 * Each count is the number of days on which at least one block carried the flag; calc11hi caps
	 * syokai at 1 and kinkyuu at 2 per month.
	 */
	int syokai11Count = 0;
	int kinkyuu11Count = 0;
	int renkei11Count = 0;
	int kakutan11Count = 0;

	/**
	 * Fixed codes priced by update11hi; kinkyuu11CodeC replaces kinkyuu11Code when after(2021)
	 * holds and the office has chiikiSeikatu 1.
	 */
	int syokai11Code = 116020;
	int kinkyuu11Code = 116025;
	int kinkyuu11CodeC = 116026;
	int renkei11Code = 116105;
	int kakutan11Code = 116100;

	/**
	 * Set by update11hi only when a specific-office class or the special area applies; the 0
	 * defaults mean no line for that addition.
	 */
	int tokutei11Code = 0;
	int tokutei11Tani = 0;

	int tokuchi11Code = 0;
	int tokuchi11Tani = 0;

	/**
	 * Code and units of the same-building reduction, set by update11hi from
	 * office.douituTatemonoGen 1 or 2; the units come out negative.
	 */
	String douitu11Code = "";
	int douitu11Tani = 0;

	/**
	 * Per-day pair lists for type 12, built by calc12hi, where each day's last pair carries the
	 * day's totals.
	 */
	ArrayList<Kyotaku11Time[]>[] juudoTimePairsDays;

	TreeMap<String, Integer> juudoCodeCounts = new TreeMap<String, Integer>();

	/**
	 * Planned and computed time for type 12, with travel time summed separately in the idou pair;
	 * chkKeiyakuRyou compares them with the contract amount.
	 */
	int juudoKeikakuSum = 0;
	int juudoSanteiSum = 0;

	int idouKeikakuSum = 0;
	int idouSanteiSum = 0;

	/**
	 * Monthly day counts for the type 12 additions; calc12hi caps syokai at 1 and kinkyuu at 2,
	 * and idokyuu counts days with kinkyuu bit 2.
	 */
	int syokai12Count = 0;
	int kinkyuu12Count = 0;
	int renkei12Count = 0;
	int kakutan12Count = 0;
	int idokyuu12Count = 0;

	/**
	 * Fixed type 12 codes priced in update12hi, with the same kinkyuu swap rule as type 11.
	 */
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

	/**
	 * Per-day pair lists, code counts and time totals for type 13, filled by calc13hi and priced
	 * by update13hi.
	 */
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

	/**
	 * Per-day pair lists for type 15; calc11hi fills these instead of the type 11 fields when
	 * serviceSyuruiCode is 15.
	 */
	ArrayList<Kyotaku11Time[]>[] doukouTimePairsDays;

	//月またぎ
	ArrayList<Kyotaku11Time[]> tukiMatagiDoukouTimePairs = new ArrayList<Kyotaku11Time[]>();

	TreeMap<String, Integer> doukouCodeCounts = new TreeMap<String, Integer>();

	/**
	 * Time totals for type 15; addKeikakuSanteiSums splits computed time into the 100 sum for
	 * qualification 11 or 15 and the 90 sum for every other qualification.
	 */
	int doukouKeikakuSum = 0;
	int doukouSanteiSum = 0;
	int doukouSantei100Sum = 0;
	int doukouSantei90Sum = 0;

	/**
	 * Type 15 has no renkei addition; calc11hi caps syokai at 1 and kinkyuu at 2 here too.
	 */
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

	/**
	 * Year, month and day of serviceStartCal, cached by setCodesAndTanis for the type 34 period
	 * check, the type 24 regional addition and syukuhaku.
	 */
	int serviceStartYear = 0;
	int serviceStartMonth = 0;
	int serviceStartDate = 0;

	/**
	 * Years type 34 may run at the first rate; setCodesAndTanis raises it to 3 when the user has
	 * tyoukikan.
	 */
	int period = 2;

	/**
	 * 0, 1 or 2 as set by setCodesAndTanis for type 34; during syukuhaku the value 1 turns into 2
	 * on the first counted day on or after the start day, so later days use the second rate.
	 */
	int exceeded = 0;

	/**
	 * Each of these holds -1 when the user has no mid-month change, otherwise the day of the month
	 * from which the changed setting applies; the day loops compare the current day with them.
	 */
	int syogaiKubun1Day = -1;

	int daikibo1Day = -1;
	int juudo33_1Day = -1;
	int yakan11Day = -1;

	int kobetuSupportDay1 = -1;

	int juusyouSinsin1Day = -1;

	/**
	 * Day of the most recent normal attendance or counted visit, 0 before any; houmon measures the
	 * required gap from it.
	 */
	int houmonKisanbi = 0;

	/**
	 * Last day of the 30-day initial window, recomputed by doLoop and countSyoki as service start
	 * plus 29 days.
	 */
	Calendar syokiGendo30 = Calendar.getInstance();

	/**
	 * Days on which a visit addition was priced, at most two per month.
	 */
	Vector<Integer> houmonSanteis = new Vector<Integer>();

	int kihonCount = 0;
	int kihonTaikenCount = 0;
	/**
	 * Base days at the first rate and, with suffix 2, at the second rate; riyou8Count and
	 * riyou8Count2 are the subsets on teityou days. Most formulas price the count minus the 8
	 * count at the normal code and the 8 count at the reduced code.
	 */
	int riyouCount = 0;
	int riyou8Count = 0;
	int syokujiCount = 0;
	int oyatuCount = 0;
	int tyousyokuCount = 0;
	int tyuusyokuCount = 0;
	int yuusyokuCount = 0;
	/**
	 * houmonJissekiCount counts every accepted visit day, while houmonSanteiCount stops at 2
	 * because only two are priced each month.
	 */
	int houmonJissekiCount = 0;
	int houmonSanteiCount = 0;

	int houmon1Count = 0;
	int houmon2Count = 0;
	int houmon3Count = 0;

	/**
	 * Lodging-type days, one per call of syukuhaku.
	 */
	int syukuhakuRiyouCount = 0;

	/**
	 * Setting chosen by setCodesAndTanis from office data, where 0 means no addition; values 1 to
	 * 3, and up to 5 through getFukusisenmon22Tani, select different codes.
	 */
	int fukusisenmon = 0;

	/**
	 * When a mid-month change applies, the change day and the new setting are stored, and doLoop
	 * counts attendance days on or after that day.
	 */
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

	/**
	 * Home-link counters: Jisseki counts link days, 1 and 2 split them at one hour, val0 marks
	 * days without a normal result, and countKateiRenkeiSantei trims them to the monthly limit.
	 */
	int kateiRenkeiJissekiCount = 0;
	int kateiRenkeiSanteiCount = 0;
	int kateiRenkei1Count = 0;
	int kateiRenkei2Count = 0;
	int kateiRenkei1val0Count = 0;
	int kateiRenkei2val0Count = 0;
	int kankeiKikanRenkei1Count = 0;
	int kankeiKikanRenkei2Count = 0;
	/**
	 * Days chosen for billing and the candidate days by kind and by whether a normal result
	 * existed; countKateiRenkeiSantei picks from the candidate lists in a fixed priority.
	 */
	ArrayList<Integer> kateiRenkeiSanteis = new ArrayList<Integer>();
	ArrayList<Integer> kateiRenkei1val0s = new ArrayList<Integer>();
	ArrayList<Integer> kateiRenkei1val1s = new ArrayList<Integer>();
	ArrayList<Integer> kateiRenkei2val0s = new ArrayList<Integer>();
	ArrayList<Integer> kateiRenkei2val1s = new ArrayList<Integer>();

	/**
	 * The two in-office flags are set to 1 rather than incremented, so each addition is billed at
	 * most once a month.
	 */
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
	/**
	 * Counts per medical level 1 to 14 stored at index level minus one; doLoop and syukuhaku fill
	 * it and calcIryouTanisuu prices indices 0 to 2, 3 to 11 and 13.
	 */
	int[] iryouCounts = new int[14];

	/**
	 * Type 24 counters: kinkyuu from bit 1024, tandoku from bit 2048 on second-rate days when the
	 * office offers 246060, and chiikiSeikatu from bit 4096.
	 */
	int kinkyuu24Count = 0;
	int tandoku24Count = 0;
	int chiikiSeikatu24Count = 0;

	int zaitakuCount = 0;

	/**
	 * Absence days within the monthly limit, the type 63 code -2 days counted apart, and the
	 * absences on or after a juusyou change, which use the J code.
	 */
	int kessekiCount = 0;
	int kesseki2Count = 0;
	int kessekiJCount = 0;

	/**
	 * Initial-addition days, counted in doLoop for type 24 and multi-service users and queried
	 * from the database by countSyoki for the rest.
	 */
	int syokiCount = 0;

	/**
	 * 1 when cap management applies this month, set by loadJougenKanriKekka; the flat jougen
	 * addition is billed once when it is positive.
	 */
	int jougenCount = 0;
	int sougeiCount = 0;
	int sougeiDCount = 0;
	int sougeiJCount = 0;
	int sougeiDJCount = 0;
	int sougeiICount = 0;

	/**
	 * Trial days at the first and second trial rates; types other than 33 and 34 move from the
	 * first to the second after five trial days in total, counting earlier months.
	 */
	int taikenCount = 0;
	int taiken2Count = 0;

	/**
	 * Trial days before this month, read from the database on the first trial day of a call.
	 */
	int oldTaikenCount = 0;

	/**
	 * Fixed code for 45 and 46, overwritten as type times 10000 plus 5270 in calcKyuhuTanisuu;
	 * billed once in the month of the user's syuurouIkouRenkeiDate.
	 */
	int syuurouIkouRenkeiCode = 455270;
	int syuurouIkouRenkeiTani = 0;
	int syuurouIkouRenkeiCount = 0;

	/**
	 * The 2 variants hold the second-rate days for types with two rates; kobetuSupportCount1
	 * counts days on or after the user's kobetuSupport change.
	 */
	int riyouCount2 = 0;
	int riyou8Count2 = 0;
	int kobetuSupportCount1 = 0;
	int juudo33_1Count = 0;

	/**
	 * Night counters for type 33: yakanCount1 to 3 before after(2021), yakanCount11 for days after
	 * the yakanCode11 change, plus yakin and kango33 days.
	 */
	int yakanCount1 = 0;
	int yakanCount2 = 0;
	int yakanCount3 = 0;
	int yakanCount11 = 0;
	int yakinCount = 0;
	int kango33Count = 0;
	/**
	 * Indexed [kubun 1 to 6][staff number 1 to 30] in the newer night scheme; index 0 of either
	 * dimension is not read by the pricing loop in calcKyuhuTanisuu.
	 */
	int[][] yakanR03Counts = new int[7][31];
	int yakanR03Count = 0;
	int yakanR03kubun1Count = 0;
	/**
	 * Indexed [kubun 0 to 2][setting index]; syukuhaku stores setting minus one, and pricing reads
	 * rows 0 and 1 fully and row 2 only at index 0.
	 */
	int[][] yakan34Counts = new int[3][10];
	int yakan34Count = 0;
	boolean yakan1 = false;
	boolean yakan2 = false;
	boolean yakan3 = false;
	boolean yakin = false;
	boolean kango33 = false;

	/**
	 * Lodging counters fed by syukuhaku and doLoop; the Kikan values are day counts read from the
	 * database and decide which admission or return-home code applies.
	 */
	int nittyuuJissekiCount = 0;
	int nittyuuSanteiCount = 0;
	int nyuuinJissekiCount = 0;
	int nyuuinSanteiCount = 0;
	int nyuuinKikan = 0;
	int kitakuJissekiCount = 0;
	int kitakuSanteiCount = 0;
	/**
	 * The Santei counters are capped at 1 per month in doLoop, so these additions are billed once.
	 */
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

	/**
	 * Days moved to the JKG codes for low-kubun users in houkatu 2 offices, by rate and by trial.
	 */
	int h2s2Count = 0;
	int h2s2Count2 = 0;
	int h2s2TaikenCount = 0;
	int h2s2Taiken2Count = 0;

	/**
	 * Day-count fields for which no assignment appears in this class; they keep 0.
	 */
	int ninzuu1MinusCount = 0;
	int ninzuu2MinusCount = 0;
	int ninzuu1MinusCount2 = 0;
	int ninzuu2MinusCount2 = 0;
	int tiikiseikatuCount = 0;
	int seisinsyougaiCount = 0;
	int kyoudokoudouCount = 0;

	/**
	 * Bucket counters for exception and special days. Suffix 11 and 21 are exception or
	 * post-change days at the first and second rate, 4 and 6 kaisyo days, 42 and 62 kaisyo days
	 * after a type 22 kubun change, and 12, 22, 122, 222, 123 and 223 the days excluded from
	 * staffing additions.
	 */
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
	/**
	 * tokubetusienCount counts days eligible for the special-support addition before(2024);
	 * noMokuhyouSidouinCount counts type 46 days listed in noMokuhyouSidouinDays.
	 */
	int tokubetusienCount = 0;
	int noMokuhyouSidouinCount = 0;
	//延長
	int encho1Count = 0;
	/**
	 * Extension days by level 1 to 3; the J variants are the subset on or after a juusyou change,
	 * priced with the J codes.
	 */
	int encho2Count = 0;
	int encho3Count = 0;
	int encho1JCount = 0;
	int encho2JCount = 0;
	int encho3JCount = 0;

	/**
	 * Office opening and closing times as minutes since midnight; the 2 pair is used on days with
	 * bit 16384.
	 */
	int officeStartTime = 0;
	int officeEndTime = 0;
	int officeStartTime2 = 0;
	int officeEndTime2 = 0;

	/**
	 * Day totals produced by calcRiyouNissuu or the type-specific counters: hontai for base and
	 * trial days, syuukei adding visits, home links and absences, and nissuu the value shown as
	 * the actual day count.
	 */
	int nissuuRiyouNissuu = 0;
	int syuukeiRiyouNissuu = 0;
	int hontaiRiyouNissuu = 0;
	int bikouNomiNissuu = 0;

	//サービスコード
	String serviceCode;
	/**
	 * Alternate service codes: suffix 2 is the second rate, 8 the teityou variant, 11 and 21 the
	 * exception-day codes, 4 and 6 the kaisyo 4 and 6 day codes, and 42 and 62 the type 22 kaisyo
	 * codes after a kubun change.
	 */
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

	/**
	 * Extension codes for types 22, 61 and 63; the J codes are the same suffixes chosen with the
	 * post-change juusyou state.
	 */
	int encho1Code;
	int encho2Code;
	int encho3Code;
	int encho1JCode;
	int encho2JCode;
	int encho3JCode;

	/**
	 * Type 22 code arrays from after(2024), indexed by time band 0 to 6; _2 is for days after the
	 * user's kubun change, the 8 arrays for teityou days, and enchoCodes22 holds four extension
	 * bands.
	 */
	CodeTaniCount[] serviceCodes22;
	CodeTaniCount[] service8Codes22;
	CodeTaniCount[] serviceCodes22_2;
	CodeTaniCount[] service8Codes22_2;
	CodeTaniCount[] enchoCodes22;
	/**
	 * Built inside calcKyuhuTanisuu for type 22 from after(2024); its unit value is already
	 * multiplied by office.kango22Ninzuu.
	 */
	CodeTaniCount kango22Code;

	/**
	 * Type 63 grids from after(2024) indexed [row][slot]: rows 0 and 1 hold the normal and teityou
	 * codes, rows 2 and 3 their alternates, and slots 0 to 2 are time bands. The _2, _4 and _6
	 * grids are for kyugyo days and kaisyo 4 and 6 days.
	 */
	CodeTaniCount[][] serviceCodes63;
	CodeTaniCount[][] serviceCodes63_2;
	CodeTaniCount[][] serviceCodes63_4;
	CodeTaniCount[][] serviceCodes63_6;
	//延長
	CodeTaniCount[][] enchoCodes63;

	/**
	 * Integer codes formed as service type times 10000 plus a four-digit suffix, for example type
	 * 22 with suffix 5070 gives 225070; setCodesAndTanis overrides several per type.
	 */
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

	/**
	 * Type 24 only; chiikiSeikatu24Code is a fixed code, the other two are set in
	 * setCodesAndTanis.
	 */
	int kinkyuu24Code;
	int tandoku24Code;

	int chiikiSeikatu24Code = 246932;

	int zaitakuCode;

	int kessekiCode;
	int kesseki2Code;
	int kessekiJCode;

	int syokiCode;

	/**
	 * Code for fukusisenmon, with fukusisenmonHenkouCode for the setting after a mid-month change
	 * and codes for other ways of reading the setting.
	 */
	int fukusisenmonCode;

	int fukusisenmonHenkouCode = 0;
	int fukusisenmon61Code = 0;
	int fukusisenmon63Code = 0;
	/**
	 * Codes rebuilt with the changed staffing or capacity value, kept as strings because they come
	 * from ServiceCode.getCodeStr.
	 */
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

	/**
	 * Trial codes; types 33 and 34 replace them with codes from getCodeStr, and type 22 uses fixed
	 * second and C codes.
	 */
	String taikenCode;
	String taiken2Code;

	String taikenCodeC;

	//jkg
	boolean jkg = false;
	/**
	 * JKG codes for type 33 houkatu 2 offices, built in setCodesAndTanis while jkg is temporarily
	 * true.
	 */
	String serviceCodeJKG;
	String serviceCode2JKG;
	String taikenCodeJKG;
	String taiken2CodeJKG;

	/**
	 * Days and trial days moved to the JKG codes; doLoop counts trial days and syukuhaku counts
	 * base days.
	 */
	int jkgCount;
	int jkgCount2;
	int jkgTaikenCount;
	int jkgTaiken2Count;

	/**
	 * Unit values of the JKG codes, looked up only when office.houkatu is 2.
	 */
	int serviceTaniJKG;
	int serviceTani2JKG;
	int taikenTaniJKG;
	int taiken2TaniJKG;

	/**
	 * Code used on tokurei days when the user has tokurei; calcKyuhuTanisuu moves those days from
	 * serviceTani to tokurei33Tani.
	 */
	String tokurei33Code;

	//特例33
	int tokurei33Count = 0;
	/**
	 * Tokurei days on or after the juudo33_1 change day, kept apart so juudo33 pricing does not
	 * count them twice.
	 */
	int tokurei33_juudo33_1Count = 0;
	int tokurei33Tani;

	/**
	 * Set only for kyouseigata offices with a kyouseikasan setting, with codes that depend on type
	 * and setting.
	 */
	int kyouseikasanCode;

	int tiikiseikatuCode;
	int seisinsyougaiCode;
	int kyoudokoudouCode;

	/**
	 * Lodging-type codes for 33 and 34 set in setCodesAndTanis; the two long-stay codes depend on
	 * office.houkatu.
	 */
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
	/**
	 * Fixed type 33 codes priced per day in calcKyuhuTanisuu from after(2021).
	 */
	int juudo33Code2 = 335786;
	int iryouCare33Code = 335901;
	int kyoukouTaikenCode = 336900;

	//固定値
	int juudo24Code1 = 245690;
	/**
	 * Fixed type 24 codes: the first priced for every base day when the user has juudo24, the
	 * second for juudo24_2Count days when juudo24 is 2.
	 */
	int juudo24Code2 = 245691;

	//単位数
	int serviceTani;
	/**
	 * Unit values matching the codes above, all looked up in setCodesAndTanis unless noted.
	 */
	int service8Tani;

	/**
	 * Unit values for visits, meals, links and the other additions; the ones initialised to 0 stay
	 * 0 when their code does not apply.
	 */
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

	/**
	 * Unit values for fukusisenmon and the mid-month change codes; they stay 0 when no change
	 * exists.
	 */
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
	/**
	 * Second-rate units, set only for the types whose formulas use them.
	 */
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

	/**
	 * Units for the exception-day codes, which stay 0 when the alternate code was not built.
	 */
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

	/**
	 * Extension units; type 22 uses encho1 and encho2 only, and the J units apply on days after a
	 * juusyou change.
	 */
	int encho1Tani = 0;
	int encho2Tani = 0;
	int encho3Tani = 0;
	int encho1JTani = 0;
	int encho2JTani = 0;
	int encho3JTani = 0;
	/**
	 * Employment-related code from ServiceCode.getSyuurouCode; the unit value is already
	 * multiplied by the staff number for the type.
	 */
	int syuurouCode = 0;
	int syuurouTani = 0;

	/**
	 * User cap for the month from user.getJougen, and the municipal cap set during calcJosei for
	 * some municipalities.
	 */
	int riyousyaJougen;
	int jougenSi;

	/**
	 * True once loadJougenKanriKekka has read a stored municipal burden for isKobeJidou users;
	 * calcJosei then keeps that burden instead of resetting it.
	 */
	boolean kobeLoaded = false;

	/**
	 * Unit price times 1000 as an int, used by calcSouHiyou for exact integer arithmetic, and the
	 * same divided by 1000 as a float for display.
	 */
	int tanisuuTanka1000;
	float tanisuuTanka;

	/**
	 * kyuhuTanisuu is the running unit total, syoguuMaeTanisuu the total before treatment
	 * additions, souHiyou the total cost in yen, and ichiwariSoutou one tenth of it.
	 */
	int kyuhuTanisuu;
	int syoguuMaeTanisuu;
	int souHiyou;
	int ichiwariSoutou;

	/**
	 * riyousyaHutanMaru2 is the burden before caps. When the calendar row supplies 0 or more,
	 * customHutanMaru2 keeps that value fixed and calcJougenChousei does not recompute it; the old
	 * fields keep the state init started with.
	 */
	boolean oldCustomHutanMaru2 = false;
	boolean customHutanMaru2 = false;
	int oldRiyousyaHutanMaru2;
	int riyousyaHutanMaru2;
	//上限調整額
	int jougenChousei;
	/**
	 * jougenChousei is the burden after the user cap; the Si field is kept for municipal use.
	 */
	int jougenChouseiSi;

	/**
	 * Type 45 reduction rate in percent, loaded in init, and the amount it removes in
	 * calcGenmengo.
	 */
	int oldGenmenritu = 0;
	int genmenritu = 0;
	int genmengaku = 0;
	int genmengoHutan;
	/**
	 * Burden after adjustment, then after cap management; calcJougenKanrigo copies jougengoHutan
	 * into ketteiRiyousyaHutan.
	 */
	int tyouseigoHutan;
	int tyouseigoHutanSi;
	int jougengoHutan;

	int ketteiRiyousyaHutan;

	/**
	 * Benefit amount: total cost minus reduction minus decided burden, except types 53 and 54
	 * where it equals the total cost.
	 */
	int kyuhuhi;

	/**
	 * Municipal subsidy rate in percent, where -1 means a fixed amount from getJoseigaku applies;
	 * the Urayasu fields hold a second split computed only for isUrayasu users.
	 */
	int oldJoseiritu = 0;
	int joseiritu = 0;
	int oldJoseigaku = 0;
	int joseigaku = 0;
	int joseigakuUrayasu = 0;
	int riyousyaHutanUrayasu = 0;
	int riyousyaJougenUrayasu = 0;

	/**
	 * Burden the user finally pays after subsidy; some municipal paths read a stored value into it
	 * first.
	 */
	int riyousyaHutan;

	/**
	 * Type 33 rent-related amount and the benefit derived from it, which calcTokuteiKyuhuhi caps
	 * at 10000.
	 */
	int oldJippiSanteigaku = 0;
	int jippiSanteigaku = 0;
	int oldTokuteiKyuhuhi = 0;
	int tokuteiKyuhuhi = 0;

	/**
	 * Cap-management result loaded by loadJougenKanriKekka and possibly recomputed by
	 * decideKanriKekka; the Si pair is the municipal counterpart used for isKyotoJidou and
	 * isKobeJidou users.
	 */
	int kanriKekka;
	int kanriKekkaSi;

	//作成区分
	int sakuseiKubun = 1;

	//上限額管理
	ArrayList<JougenKanriItem> jougenKanriItems = new ArrayList<JougenKanriItem>();

	/**
	 * Total costs from a second municipal table, loaded only for isKyotoJidou users with jougen 1
	 * and saved back in the same order.
	 */
	ArrayList<Integer> kyotoBessiSouhiyous = new ArrayList<Integer>();

	int oyatuDai = 0;
	int tyousyokuDai = 0;
	int tyuusyokuDai = 0;
	int yuusyokuDai = 0;

	//実費項目
	ArrayList<Jippi> jippiList = new ArrayList<Jippi>();
	/**
	 * True when the user has a stored but empty extra-cost list for the month, which keeps the
	 * main window's defaults out.
	 */
	boolean jippiNasi = false;

	/**
	 * Fees handled by calcTokubetuhi before(2013).
	 */
	int jigyouAnteiHi = 0;
	int ikoujiAnteiHi = 0;
	int tokubetuHi = 0;

	/**
	 * Treatment-improvement rate per mille, the amount kept for the early scheme, and the units
	 * added by calcSyoguuKaizen.
	 */
	int syoguuRitu = 0;
	int syoguuKaizen = 0;
	int syoguuTani = 0;

	//R01
	int syoguuR01Ritu = 0;
	/**
	 * R01 treatment setting, rate per mille and added units; the Henkou fields hold a mid-month
	 * change of rate.
	 */
	int syoguuR01 = 0;
	int syoguuR01Tani = 0;

	boolean syoguuR01HenkouAri = false;
	int syoguuR01HenkouDate = 0;
	int syoguuR01HenkouRitu = 0;
	int syoguuR01HenkouGo = 0;
	int syoguuR01HenkouTani = 0;

	//R04
	int syoguuR04Ritu = 0;
	/**
	 * R04 treatment units added by calcSyoguuR04.
	 */
	int syoguuR04Tani = 0;

	/**
	 * Non-zero when the row marks the month as without a plan; for types 41 and 42 it selects the
	 * visit codes in setCodesAndTanis.
	 */
	int mikeikaku = 0;

	//R03
	String zanteiR03Code = "";
	/**
	 * Units of the R03 bump and the base it is computed from; the Keikaku pair does the same for
	 * the plan fee.
	 */
	int zanteiR03Tani = 0;
	int zanteiR03MaeTanisuu = 0;
	String zanteiR03KeikakuCode = "";
	int zanteiR03KeikakuTani = 0;
	int zanteiR03MaeKeikakuTanisuu = 0;

	/**
	 * Code and units of the kousokugen reduction; the 2 code is for types 41 and 42.
	 */
	String kousokugenCode = "";
	String kousokugenCode2 = "";
	int kousokugenTani = 0;


	/**
	 * Reduction units computed on the visit part for types 41 and 42 from after(2024).
	 */
	int kousokugenTani2 = 0; //給付管理の項目長調整用

	/**
	 * Codes and units of the reductions applied from after(2024); the 2 variants are computed on
	 * the visit part of types 41 and 42.
	 */
	String gyakutaiGenCode = "";
	String gyoumuKeizokuGenCode = "";
	String jouhouKouhyouGenCode = "";
	String sienTaiseiGenCode = "";
	int gyakutaiGenTani = 0;
	int gyoumuKeizokuGenTani = 0;
	int jouhouKouhyouGenTani = 0;
	int sienTaiseiGenTani = 0;
	String gyakutaiGenCode2 = "";
	String gyoumuKeizokuGenCode2 = "";
	String jouhouKouhyouGenCode2 = "";
	int gyakutaiGenTani2 = 0;
	int gyoumuKeizokuGenTani2 = 0;
	int jouhouKouhyouGenTani2 = 0;

	/**
	 * Plan-support settings copied from the calendar row by keikakuSoudan and written back by
	 * updateKeikakuhi.
	 */
	int keikakuSienhiNo = 1;
	boolean keikakuKeikateki = false;
	int keikakuService = 0;
	Calendar keikakuCal = Calendar.getInstance();
	int keikakuSyokai = 0;
	int keikakuCode;
	/**
	 * Total plan units, price times 1000, and the plan fee in yen computed by updateKeikakuhi.
	 */
	int keikakuTani, keikakuTanka;
	int keikakuhi;
	/**
	 * Plan codes from ServiceCode.getKeikakuCodes and extra codes from the row, summed in
	 * updateKeikakuhi.
	 */
	Vector<Integer> keikakuCodes = new Vector<>();
	Vector<Integer> keikakuKasans = new Vector<>();

	/**
	 * Special-area codes and units; each service type fills its own pair.
	 */
	int tokutiCode = 0;
	int tokutiTani = 0;
	/**
	 * Fixed special-area codes for types 53, 54, 64 and 65.
	 */
	int tokuti53Code = 536015;
	int tokuti53Tani = 0;
	int tokuti54Code = 546015;
	int tokuti54Tani = 0;
	int tokuti64Code = 646770;
	int tokuti64Tani = 0;
	int tokuti65Code = 656770;
	int tokuti65Tani = 0;

	/**
	 * Type 53 flags and dates filled by db.getChiiki53; nyuin53 records whether the
	 * three-month-to-one-year rule applied.
	 */
	boolean syutyu53 = false, taiin53 = false, nyuin53 = false;
	Calendar taiin53Cal = Calendar.getInstance();
	Calendar nyuin53Cal = Calendar.getInstance();

	/**
	 * Type 53 codes, counts and units; the C codes are the extra trial codes used when
	 * office.chiikiSeikatu is 1.
	 */
	int chiiki53Tanka = 0;
	int service53Code = 0;
	int syokai53Code = 536020;
	int syutyu53Code = 537580;
	int taiin53Code = 537585;
	int taiin53CodeR03 = 537586;
	int taiken53_1Code = 537590;
	int taiken53_4Code = 537591;
	int taiken53_RCodeC = 537592;
	int taiken53_2Code = 537595;
	int taiken53_3Code = 537600;
	int taiken53_SCodeC = 537601;
	int santei53Count = 0;
	int syokai53Count = 0;
	int taiken53_1Count = 0;
	int taiken53_4Count = 0;
	int taiken53_RCountC = 0; //1日自体に係る回数
	int taiken53_2Count = 0;
	int taiken53_3Count = 0;
	int taiken53_SCountC = 0; //1日自体に係る回数
	int service53Tani = 0;
	int syokai53Tani = 0;
	int syutyu53Tani = 0;
	int taiin53Tani = 0;
	int taiin53TaniR03 = 0;
	int taiken53_1Tani = 0;
	int taiken53_4Tani = 0;
	int taiken53_RTaniC = 0;
	int taiken53_2Tani = 0;
	int taiken53_3Tani = 0;
	int taiken53_STaniC = 0;

	/**
	 * Type 54 codes, counts and units; kinkyu54CodeC adds an extra line when chiikiSeikatu is 1.
	 */
	boolean taisei54 = false;
	int chiiki54Tanka = 0;
	int taisei54Code = 541111;
	int kinkyu54Code = 541211;
	int kinkyu54CodeC = 541213;
	int kinkyu54Code2 = 541212;
	int kinkyu54Count = 0;
	int kinkyu54Count2 = 0;
	int taisei54Tani = 0;
	int kinkyu54Tani = 0;
	int kinkyu54TaniC = 0;
	int kinkyu54Tani2 = 0;

	/**
	 * Type 35 codes, counts and units set and counted in calc35hi; doukou35Code is switched to a
	 * higher code after two or three accompanying days.
	 */
	int tokuti35Code = 356015;
	int tokuti35Count = 0;
	int tokuti35Tani = 0;
	int syokai35Code = 356020;
	int syokai35Count = 0;
	int syokai35Tani = 0;
	int doukou35Code = 355400;
	int doukou35Count = 0;
	int doukou35Tani = 0;
	int kinkyu35Code1 = 355500;
	int kinkyu35Count1 = 0;
	int kinkyu35Tani1 = 0;
	int kinkyu35CodeC = 355501;
	int kinkyu35CountC = 0;
	int kinkyu35TaniC = 0;
	int kinkyu35Code2 = 355505;
	int kinkyu35Count2 = 0;
	int kinkyu35Tani2 = 0;
	int syutyu35Code = 357580;
	int syutyu35Tani = 0;
	/**
	 * Counts read from bits in calc35hi.
	 */
	int houmon35Count = 0;
	int televi35Count = 0;
	/**
	 * Regional codes for several service types, assigned in the type-specific calc methods.
	 */
	int chiikiKyojuuCode = 0;
	int chiikiKyojuuCount = 0;
	int chiikiKyojuuTani = 0;
	int nichijouSeikatuCode = 0;
	int nichijouSeikatuCount = 0;
	int nichijouSeikatuTani = 0;
	int peerSupportCode = 0;
	int peerSupportTani = 0;
	int kyojuuSienCode = 0;
	int kyojuuSienTani = 0;
	int chiikiSeikatuKyoukaCode = 0;
	int chiikiSeikatuKyoukaTani = 0;

	/**
	 * Type 47 fields; report47Cal is the last day of the month passed to db.getReport47.
	 */
	Calendar report47Cal = Calendar.getInstance();
	int santei47Count = 0;
	int tokuti47Code = 476015;
	int tokuti47Tani = 0;
	int tokuti47Count = 0;
	boolean renkei47 = false;
	int renkei47Code = 475300;
	int renkei47Tani = 0;
	int sokusin47Code = 475400;
	int sokusin47Tani = 0;
	int sokusin47Count = 0;
	/**
	 * The first regional code equals sokusin47Code; which one is billed depends on before(2024)
	 * and after(2024).
	 */
	int chiikiRenkei47_1Code = 475400;
	int chiikiRenkei47_2Code = 475401;
	int chiikiRenkei47_1Tani = 0;
	int chiikiRenkei47_2Tani = 0;
	int chiikiRenkei47_1Count = 0;
	int chiikiRenkei47_2Count = 0;

	/**
	 * Meeting and regional-link additions for types 43, 44 and 46, billed once per month when
	 * their counts are positive.
	 */
	int keikakuKaigiCount = 0;
	int keikakuKaigiCode = 0;
	int keikakuKaigiTani = 0;
	int chiikiRenkei1Code = 0;
	int chiikiRenkei2Code = 0;
	int chiikiRenkei1Tani = 0;
	int chiikiRenkei2Tani = 0;
	int chiikiRenkei1Count = 0;
	int chiikiRenkei2Count = 0;
	int chiikiKyoudouCount = 0;
	int chiikiKyoudouCode = 0;
	int chiikiKyoudouTani = 0;

	/**
	 * Types 64 and 65 codes and counts, plus the staffing codes for 61 and 63.
	 */
	int peerSupportCount = 0;
	int syokai64Code = 646020;
	int syokai64Count = 0;
	int syokai64Tani = 0;
	int hukusuu64Code = 0;
	int hukusuu64Count = 0;
	int hukusuu64Tani = 0;
	int ikou65Code = 656470;
	int ikou65Tani = 0;
	int ikou65Count = 0;
	/**
	 * Staffing codes for 61 and 63; the array forms hold five entries where indices 2 to 4 are
	 * used for multi-unit users.
	 */
	int kanrisenninCode = 0;
	int kanrisenninCode2 = 0;
	int sidouinkahaiCode = 0;
	/**
	 * Indexed by level 0 to 4, where doLoop counts levels 2 to 4 for multi-unit users and
	 * calcKyuhuTanisuu prices them.
	 */
	int[] sidouinkahaiCodes = new int[5];
	int sidouinkahaiCode2 = 0;
	int[] sidouinkahaiCodes2 = new int[5];
	int kanrisenninTani = 0;
	int kanrisenninTani2 = 0;
	int sidouinkahaiTani = 0;
	int[] sidouinkahaiTanis = new int[5];
	int sidouinkahaiTani2 = 0;
	int[] sidouinkahaiTanis2 = new int[5];
	int[] sidouinkahaiCounts = new int[5];
	int[] sidouinkahaiCounts2 = new int[5];
	int kangosyokuinCode = 0;
	int kangosyokuinCode2 = 0;
	int kangosyokuinTani = 0;
	int kangosyokuinTani2 = 0;
	int tokubetusienCode = 0;
	int tokubetusienTani = 0;

	/**
	 * Three tyuukaku code variants from after(2024): without juusyouSinsin, with it, and the type
	 * 63 kyugyo variant.
	 */
	CodeTaniCount tyuukakuCode = new CodeTaniCount();
	CodeTaniCount tyuukakuCode2 = new CodeTaniCount();
	CodeTaniCount tyuukakuCode3 = new CodeTaniCount();

	/**
	 * Type 61 and 63 additions billed once in the month of the user's relation-agency dates.
	 */
	int kankeiKikanRenkei1Code = 0;
	int kankeiKikanRenkei1Tani = 0;
	int kankeiKikanRenkei2Code = 0;
	int kankeiKikanRenkei2Tani = 0;

	/**
	 * User addition code chosen by type when the user has kasanH30, priced per matching day count.
	 */
	int userKasanH30Code = 0;
	int userKasanH30Tani = 0;

	/**
	 * Codes for the kobetuSupport bits before and after the user's change day; the Code1 pair
	 * applies from kobetuSupportDay1 on.
	 */
	int kobetuSupport1Code = 0;
	int kobetuSupport2Code = 0;
	int kobetuSupport1Tani = 0;
	int kobetuSupport2Tani = 0;
	int kobetuSupport1Code1 = 0;
	int kobetuSupport2Code1 = 0;
	int kobetuSupport1Tani1 = 0;
	int kobetuSupport2Tani1 = 0;
	/**
	 * Type 22 juudo counters; the _2 counters count days after the kubun change when the two kubun
	 * differ.
	 */
	int noJuudo22_1Count = 0;
	int juudo22_2Count = 0;
	int juudo22_3Count = 0;
	int juudo22_2_2Count = 0;
	int juudo22_3_2Count = 0;
	/**
	 * Two four-code sets for type 22 from after(2024), index 0 for the first kubun and 1 for the
	 * later kubun.
	 */
	CodeTaniCount[][] juudo22CodesArray;
	int[] juudo22Kubuns = new int[2]; //重度の区分
	int juudo24_2Count = 0;

	/**
	 * Days in the user's social-life addition range for types 41 to 46.
	 */
	int syakaiSeikatuKasanCount = 0;

	/**
	 * Earliest intensive-support day, loaded by loadSyutyuKaisiCal.
	 */
	Calendar syutyuKaisiCal;
	/**
	 * Codes from after(2024) whose counts are filled per day by doLoop; eiyou counts are copied
	 * from the row in calcKyuhuTanisuu.
	 */
	CodeTaniCount nyuyokuCode= new CodeTaniCount();
	CodeTaniCount kakutanCode= new CodeTaniCount();
	CodeTaniCount kinkyuCode= new CodeTaniCount();
	CodeTaniCount syutyuCode= new CodeTaniCount();
	CodeTaniCount eiyouScreenCode= new CodeTaniCount();
	CodeTaniCount eiyouKaizenCode= new CodeTaniCount();

	/**
	 * Set by calcKingaku before(2013) once the main chain has finished; calcTokubetuhi waits for
	 * it before calling the summary model.
	 */
	boolean finished = false;

	/**
	 * Leaves every field at its default; a caller using it must set the inputs and call each step
	 * itself.
	 */
	public KyuhuMeisai() {
	}

	/**
	 * Runs the whole monthly calculation at construction. init loads inputs and codes; a user with
	 * noJiJigyousyo then stops. Plan users get their fee and, unless the type is 53 or 54, finish
	 * after calcJougenKanrigo. Types 53 and 54 compute their totals in their own methods and
	 * return, and every other type is counted by its own method or by the generic sequence before
	 * calcKingaku prices it.
	 */
	public KyuhuMeisai(DataBase db, int year, int month, Office office, User user, CalendarRowItem calRowItem, int[] nittyuuNinzuu, boolean nittyuuOld, CalendarBox calBox) {
		this.serviceSyuruiCode = user.serviceSyuruiCode;
		this.serviceStartCal = user.serviceStartDate;
		this.serviceEndCal = user.serviceEndDate;
		this.ketteiCode = user.ketteiCode;
		this.keiyakuStartCal = user.keiyakuStartDate;
		this.keiyakuEndCal = user.keiyakuEndDate;
		this.noSyoki = user.noSyoki;
		// Only types 33 and 34 need the addition windows; for example a start on the 10th of month
		// 5 gives limits on the 10th of month 5 one and three years later, and syukuhaku tests
		// each day against these half-open ranges.
		if (serviceSyuruiCode == 33 || serviceSyuruiCode == 34) {
			kasanStartCal = user.kikanKasanStartDate;
			if (kasanStartCal == null)
				kasanStartCal = serviceStartCal;
			kasanGendCal = (Calendar) kasanStartCal.clone();
			kasanGendCal.add(Calendar.YEAR, 1); //最初の1年目以降の意
			kasanGendCal3y = (Calendar) kasanStartCal.clone();
			kasanGendCal3y.add(Calendar.YEAR, 3); //最初の3年目以降の意
		}
		// Stored before init because the counting methods read it later.
		this.nittyuuOld = nittyuuOld;

		// init must come first: it sets db, the calendar arrays and all codes and unit values that
		// the counting and pricing steps below use.
		this.init(db, year, month, office, user, calRowItem, nittyuuNinzuu, calBox);

		// Such a user keeps the codes set by init but gets no counts or money amounts.
		if (this.user.noJiJigyousyo)
			return;

		// Cap data must be loaded before counting because it sets jougenCount, which the day
		// totals and unit sums read.
		loadJougenKanriKekka();

		if (this.user.keikaku) {
			keikakuSoudan();
			// The empty branch lets types 53 and 54 continue to their own calculation after the
			// plan fee.
			if (this.serviceSyuruiCode == 53 || this.serviceSyuruiCode == 54)
				;
			else { //53・54以外は計画相談の計算のみで終了
				calcJougenKanrigo();
				return;
			}
		}

		// These types set souHiyou and kyuhuhi themselves and skip the burden chain in
		// calcKingaku.
		if (serviceSyuruiCode == 53) {
			calcChiiki53hi();
			return;
		} else if (serviceSyuruiCode == 54) {
			calcChiiki54hi();
			return;
		}

		// The range 0 to jisseki.length covers every day of the month; calcSyoguuR01 may later
		// rerun the counting with a shorter range.
		if (serviceSyuruiCode == 11)
			calc11hi();
		else if (serviceSyuruiCode == 12)
			calc12hi();
		else if (serviceSyuruiCode == 13)
			calc13hi();
		else if (serviceSyuruiCode == 15)
			calc15hi();
		else if (serviceSyuruiCode == 35)
			calc35hi(0, jisseki.length);
		else if (serviceSyuruiCode == 47)
			calc47hi(0, jisseki.length);
		else if (serviceSyuruiCode == 64)
			calc64hi(0, jisseki.length);
		else if (serviceSyuruiCode == 65)
			calc65hi(0, jisseki.length);
		else {
			// The order matters: doLoop resets and fills the day counters, countSougei adds the
			// row's pick-up counts, countSyoki may replace syokiCount from the database, and
			// calcRiyouNissuu reads all of them.
			doLoop(0, jisseki.length);
			countSougei();
			countSyoki(0, jisseki.length);
			calcRiyouNissuu();
		}
		// Prices the counts and runs the burden and subsidy chain.
		calcKingaku();
	}

	/**
	 * Builds codes and unit values for an explicitly given service type and date set without
	 * counting or pricing, so the caller drives the later steps. Unlike the main constructor it
	 * does not set the addition window dates or noSyoki, which keep their defaults.
	 */
	public KyuhuMeisai(DataBase db, int year, int month, Office office, User user, CalendarRowItem calRowItem, int[] nittyuuNinzuu, boolean nittyuuOld, CalendarBox calBox, int serviceSyuruiCode, Calendar serviceStartCal, Calendar serviceEndCal, Calendar keiyakuStartCal, Calendar keiyakuEndCal, String ketteiCode) {
		this.serviceSyuruiCode = serviceSyuruiCode;
		this.serviceStartCal = serviceStartCal;
		this.serviceEndCal = serviceEndCal;
		this.ketteiCode = ketteiCode;
		this.keiyakuStartCal = keiyakuStartCal;
		this.keiyakuEndCal = keiyakuEndCal;
		this.nittyuuOld = nittyuuOld;

		this.init(db, year, month, office, user, calRowItem, nittyuuNinzuu, calBox);
	}

	/**
	 * Copies the inputs, loads extra-cost items, converts office hours to minutes, binds the
	 * calendar arrays, loads reduction, subsidy and rent amounts, and finally calls
	 * setCodesAndTanis. The arrays are assigned by reference, so later writes to jisseki or iryou
	 * also change the calendar row. setCodesAndTanis must stay last because it reads mikeikaku and
	 * other values set here.
	 */
	void init(DataBase db, int year, int month, Office office, User user, CalendarRowItem calRowItem, int[] nittyuuNinzuu, CalendarBox calBox) {
		this.db = db;
		this.year = year;
		this.month = month;
		this.office = office;
		this.user = user;
		this.calRowItem = calRowItem;
		this.nittyuuNinzuu = nittyuuNinzuu;
		// With the option on, the row's own staff counts replace the argument.
		if (Main.nittyuuOption)
			this.nittyuuNinzuu = this.calRowItem.nittyuuNinzuu;
		this.calBox = calBox;

		// getJippiUser returns true when the user has a stored list for the month and fills
		// jippiList; an empty stored list sets jippiNasi. Otherwise the main window's items are
		// copied one by one into this list, so adding or removing entries here leaves the main
		// list unchanged.
		if (this.calBox.main.jippiAri) {
			if (this.db.getJippiUser(this.user, this.year, this.month, jippiList)) {
				if (jippiList.size() == 0) {
					jippiNasi = true;
				}
			} else {
				for (int i = 0; i < this.calBox.main.jippiList.size(); i++) {
					jippiList.add(this.calBox.main.jippiList.get(i));
				}
			}
		}

		// Hours become minutes since midnight, for example 9:30 gives 570 and 17:00 gives 1020;
		// doLoop measures extension time in the same unit.
		Calendar cal2 = this.office.startTime;
		officeStartTime = cal2.get(Calendar.HOUR_OF_DAY) * 60 + cal2.get(Calendar.MINUTE);
		cal2 = this.office.endTime;
		officeEndTime = cal2.get(Calendar.HOUR_OF_DAY) * 60 + cal2.get(Calendar.MINUTE);
		cal2 = this.office.startTime2;
		officeStartTime2 = cal2.get(Calendar.HOUR_OF_DAY) * 60 + cal2.get(Calendar.MINUTE);
		cal2 = this.office.endTime2;
		officeEndTime2 = cal2.get(Calendar.HOUR_OF_DAY) * 60 + cal2.get(Calendar.MINUTE);

		sTime = this.calRowItem.sTime;
		eTime = this.calRowItem.eTime;
		mikeikaku = this.calRowItem.mikeikaku;
		jisseki = this.calRowItem.jisseki;
		sTimeJ = this.calRowItem.sTimeJ;
		eTimeJ = this.calRowItem.eTimeJ;
		jissekiJ = this.calRowItem.jissekiJ;

		// A row value below 0 means no manual burden; 0 or more fixes riyousyaHutanMaru2 for
		// calcJougenChousei.
		int hutanMaru2 = this.calRowItem.hutanMaru2;
		if (hutanMaru2 >= 0) {
			this.customHutanMaru2 = true;
			this.riyousyaHutanMaru2 = hutanMaru2;
		}

		// Only type 45 has a reduction rate; the old copy keeps the loaded value.
		if (serviceSyuruiCode == 45) {
			genmenritu = this.db.getGenmenritu();
			oldGenmenritu = genmenritu;
		}
		if (!this.user.isUrayasu()) { //この市町村番号では助成率・助成額を取得しない
			joseiritu = this.db.getJoseiritu(this.user.cityNo, serviceSyuruiCode);
			oldJoseiritu = joseiritu;
			// A rate of -1 means a fixed amount, which getJoseigaku reads using this object.
			if (joseiritu == -1) {
				joseigaku = this.db.getJoseigaku(this);
				oldJoseigaku = joseigaku;
			}
		}
		// Type 33 users with syotokuKubun under 4 and without noYachin get the rent amount capped
		// at 10000, so 12000 gives 10000 and 8000 stays 8000.
		if (serviceSyuruiCode == 33 && this.user.syotokuKubun < 4 && !this.user.noYachin) {
			jippiSanteigaku = this.db.getJippiSanteigaku(this.office, this.user);
			oldJippiSanteigaku = jippiSanteigaku;
			tokuteiKyuhuhi = jippiSanteigaku < 10000 ? jippiSanteigaku : 10000;
			oldTokuteiKyuhuhi = tokuteiKyuhuhi;
		}

		// Keeps the state after init so callers can tell whether the burden was later changed.
		this.oldCustomHutanMaru2 = this.customHutanMaru2;
		this.oldRiyousyaHutanMaru2 = this.riyousyaHutanMaru2;

		setCodesAndTanis();
	}

    /**
     * Chooses every service code this month may bill and looks up each unit value, based on
     * service type, before and after checks, office settings and user flags. Several blocks change
     * an office or user field, build a code, then restore the field, so ServiceCode sees each
     * variant; every change must stay paired with its restore or later codes would be built from
     * the wrong state. It also sets the unit price, treatment rates, user cap, start-date parts,
     * period state and change days used by the counters.
     */
    void setCodesAndTanis() {
        boolean tokurei;
        // The office object is shared between service types, so its ketuin value is reset and then
        // filled from this type's map entry.
        office.ketuin = 0;
        if (office.ketuins.containsKey(serviceSyuruiCode)) {
            office.ketuin = office.ketuins.get(serviceSyuruiCode).intValue();
        }

        // String codes join the type number and a four-character suffix, for example 22 and ZZ01
        // give 22ZZ01.
        zanteiR03Code = Integer.toString(serviceSyuruiCode) + "ZZ01";
        // Types 41 and 42 get a second code and switch the main suffix when kyouseigata is set;
        // the type prefix is added after all choices.
        if (before(2024)) {
            kousokugenCode = "Z001";
            if (serviceSyuruiCode == 41 || serviceSyuruiCode == 42) {
                kousokugenCode2 = "Z002";
                kousokugenCode2 = Integer.toString(serviceSyuruiCode) + kousokugenCode2;
                if (office.kyouseigata > 0) kousokugenCode = "Z003";
            }
            kousokugenCode = Integer.toString(serviceSyuruiCode) + kousokugenCode;
            kousokugenTani = ServiceCode.getTanisuu(kousokugenCode, this);
        }
        // From after(2024) the reduction codes are chosen the same way, then types 61 to 65
        // override the suffixes before the prefix is added.
        if (after(2024)) {
            kousokugenCode = "Z037";
            gyakutaiGenCode = "Z051";
            gyoumuKeizokuGenCode = "Z067";
            jouhouKouhyouGenCode = "Z087";
            if (serviceSyuruiCode == 41 || serviceSyuruiCode == 42) {
                kousokugenCode2 = "Z038";
                gyakutaiGenCode2 = "Z052";
                gyoumuKeizokuGenCode2 = "Z068";
                jouhouKouhyouGenCode2 = "Z088";
                kousokugenCode2 = Integer.toString(serviceSyuruiCode) + kousokugenCode2;
                gyakutaiGenCode2 = Integer.toString(serviceSyuruiCode) + gyakutaiGenCode2;
                gyoumuKeizokuGenCode2 = Integer.toString(serviceSyuruiCode) + gyoumuKeizokuGenCode2;
                jouhouKouhyouGenCode2 = Integer.toString(serviceSyuruiCode) + jouhouKouhyouGenCode2;
                if (office.kyouseigata > 0) {
                    kousokugenCode = "Z039";
                    gyakutaiGenCode = "Z053";
                    gyoumuKeizokuGenCode = "Z069";
                    jouhouKouhyouGenCode = "Z089";
                }
            }
            if (61 <= serviceSyuruiCode && serviceSyuruiCode <= 65) {
                kousokugenCode = "Z031";
                gyakutaiGenCode = "Z051";
                gyoumuKeizokuGenCode = "Z061";
                jouhouKouhyouGenCode = "Z081";
            }
            kousokugenCode = Integer.toString(serviceSyuruiCode) + kousokugenCode;
            gyakutaiGenCode = Integer.toString(serviceSyuruiCode) + gyakutaiGenCode;
            gyoumuKeizokuGenCode = Integer.toString(serviceSyuruiCode) + gyoumuKeizokuGenCode;
            jouhouKouhyouGenCode = Integer.toString(serviceSyuruiCode) + jouhouKouhyouGenCode;
            // Numeric codes for the after(2024) additions, built as type times 10000 plus a suffix
            // and stored as strings; doLoop fills their counts.
            nyuyokuCode.code = Integer.toString(serviceSyuruiCode * 10000 + 5088);
            kakutanCode.code = Integer.toString(serviceSyuruiCode * 10000 + 5089);
            nyuyokuCode.tani = ServiceCode.getTanisuu(nyuyokuCode.code, this);
            kakutanCode.tani = ServiceCode.getTanisuu(kakutanCode.code, this);
            kinkyuCode.code = Integer.toString(serviceSyuruiCode * 10000 + 5086);
            syutyuCode.code = Integer.toString(serviceSyuruiCode * 10000 + 5041);
            kinkyuCode.tani = ServiceCode.getTanisuu(kinkyuCode.code, this);
            syutyuCode.tani = ServiceCode.getTanisuu(syutyuCode.code, this);
            eiyouScreenCode.code = Integer.toString(serviceSyuruiCode * 10000 + 5090);
            eiyouKaizenCode.code = Integer.toString(serviceSyuruiCode * 10000 + 5091);
            eiyouScreenCode.tani = ServiceCode.getTanisuu(eiyouScreenCode.code, this);
            eiyouKaizenCode.tani = ServiceCode.getTanisuu(eiyouKaizenCode.code, this);
        }
        {
            // the base code is always computed without the special-case flag; the flagged code is kept separately
            tokurei = user.tokurei;
            user.tokurei = false;
            serviceCode = ServiceCode.getCodeStr(this, false, false, false);
            // Restoring the flag right away keeps later code choices and the day loop working with
            // the user's real setting.
            user.tokurei = tokurei;
            if (tokurei) {
                // With the real flag true, the same call returns the special-case code used for
                // tokurei days.
                tokurei33Code = ServiceCode.getCodeStr(this, false, false, false);
            }
        }
        // The last argument true asks for the teityou variant, used on teityou days.
        service8Code = ServiceCode.getCodeStr(this, false, false, true);
        // From after(2024) type 22 takes code arrays by time band: serviceCodes22 for the first
        // kubun, _2 for the later kubun, each with its teityou variant; the four extension codes
        // are consecutive from 226021.
        if (after(2024) && serviceSyuruiCode == 22) {
            serviceCodes22 = ServiceCode.getCodeStrs22(this, false, false, false);
            service8Codes22 = ServiceCode.getCodeStrs22(this, false, false, true);
            serviceCodes22_2 = ServiceCode.getCodeStrs22(this, true, false, false);
            service8Codes22_2 = ServiceCode.getCodeStrs22(this, true, false, true);
            enchoCodes22 = new CodeTaniCount[4];
            for (int i = 0; i < 4; i++) {
                enchoCodes22[i] = new CodeTaniCount();
                enchoCodes22[i].code = Integer.toString(226021 + i);
                enchoCodes22[i].tani = ServiceCode.getTanisuu(enchoCodes22[i].code, this);
            }
        }
        // getCodeStrs63 reads office.kaisyo, so it is set to 4 and then 6 to build the special-day
        // grids and reset to 0 afterwards; leaving it set would change every later code.
        if (after(2024) && serviceSyuruiCode == 63) {
            serviceCodes63 = ServiceCode.getCodeStrs63(this, false);
            serviceCodes63_2 = ServiceCode.getCodeStrs63(this, true);
            office.kaisyo = 4;
            serviceCodes63_4 = ServiceCode.getCodeStrs63(this, true);
            office.kaisyo = 6;
            serviceCodes63_6 = ServiceCode.getCodeStrs63(this, true);
            office.kaisyo = 0;
            enchoCodes63 = ServiceCode.getEnchoCodes63(this);
        }
        // A mid-month staffing change gets codes built with the new value, then the original is
        // restored, so both rates exist and doLoop counts days from the change day.
        if (office.shokuinhaitiHenkouAri) {
            int shokuinhaiti = office.shokuinhaiti;
            office.shokuinhaiti = office.shokuinhaitiHenkouGo;
            shokuinhaitiHenkouCode = ServiceCode.getCodeStr(this, false, false, false);
            shokuinhaitiHenkou8Code = ServiceCode.getCodeStr(this, false, false, true);
            office.shokuinhaiti = shokuinhaiti;
        }
        // The capacity change works the same way, for the teiinHenkou codes.
        if (office.teiinHenkouAri) {
            int teiin = office.teiin;
            office.teiin = office.teiinHenkouGo;
            teiinHenkouCode = ServiceCode.getCodeStr(this, false, false, false);
            teiinHenkou8Code = ServiceCode.getCodeStr(this, false, false, true);
            office.teiin = teiin;
        }
        // Default suffixes; later blocks for types 22, 24, 61, 63 and others overwrite some of
        // them, so these must come first.
        syokiCode = serviceSyuruiCode * 10000 + 5050;
        houmon1Code = serviceSyuruiCode * 10000 + 5600;
        houmon2Code = serviceSyuruiCode * 10000 + 5601;
        kessekiCode = serviceSyuruiCode * 10000 + 6040;
        gaiSyuurouCode = serviceSyuruiCode * 10000 + 7045;
        iryou1Code = serviceSyuruiCode * 10000 + 6065;
        iryou2Code = serviceSyuruiCode * 10000 + 6066;
        iryou4Code = serviceSyuruiCode * 10000 + 6068;
        zaitakuCode = serviceSyuruiCode * 10000 + 6875;
        jougenCode = serviceSyuruiCode * 10000 + 5010;
        syokujiCode = serviceSyuruiCode * 10000 + 5070;
        ikoujunbi1Code = serviceSyuruiCode * 10000 + 6655;
        ikoujunbi2Code = serviceSyuruiCode * 10000 + 6656;
        sougeiCode = serviceSyuruiCode * 10000 + 6590;
        sougeiDCode = serviceSyuruiCode * 10000 + 6592;
        sougei2Code = 226591;
        if (serviceSyuruiCode == 22) sougeiDCode = 226593;
        if (serviceSyuruiCode == 24) sougeiDCode = 246591;
        // With sougeiH27 equal to 2, most types step to the next codes, for example type 41 gives
        // 416591 and 416593; type 22 moves sougeiCode up by 2 instead of 1.
        if (after(2015) && office.sougeiH27 == 2 && serviceSyuruiCode != 24 && serviceSyuruiCode != 61 && serviceSyuruiCode != 63) {
            if (serviceSyuruiCode == 22) {
                sougeiCode += 2;
                sougeiDCode += 1;
            } else {
                sougeiCode += 1;
                sougeiDCode += 1;
            }
        }
        // Trial codes as strings; types 22, 33 and 34 replace some of them below.
        taikenCode = Integer.toString(serviceSyuruiCode * 10000 + 7590);
        taiken2Code = Integer.toString(serviceSyuruiCode * 10000 + 7591);
        taikenCodeC = Integer.toString(serviceSyuruiCode * 10000 + 7592);
        if (serviceSyuruiCode == 22) {
            encho1Code = 226585;
            encho2Code = 226586;
            taiken2Code = "227599";
            taikenCodeC = "227600";
            if (office.kyouseigata > 0 && office.kyouseikasan > 0) {
                kyouseikasanCode = 227589;
            }
        }
        if (serviceSyuruiCode == 24) {
            syokiCode = serviceSyuruiCode * 10000 + 6045;
            kinkyuu24Code = 246605;
            tandoku24Code = 246061;
        }
        // Types 41 and 42 get the kyouseikasan code only when both office settings are positive.
        if ((serviceSyuruiCode == 41 || serviceSyuruiCode == 42) && office.kyouseigata > 0 && office.kyouseikasan > 0) {
            kyouseikasanCode = serviceSyuruiCode * 10000 + 6801;
        }
        // Types 43 and 44 use suffix 6890 for the meeting addition before(2024) and for the first
        // regional addition from after(2024).
        if (serviceSyuruiCode == 43 || serviceSyuruiCode == 44) {
            if (before(2024)) {
                keikakuKaigiCode = serviceSyuruiCode * 10000 + 6890;
                keikakuKaigiTani = ServiceCode.getTanisuu(keikakuKaigiCode, this);
            }
            if (after(2024)) {
                chiikiRenkei1Code = serviceSyuruiCode * 10000 + 6890;
                chiikiRenkei1Tani = ServiceCode.getTanisuu(chiikiRenkei1Code, this);
                chiikiRenkei2Code = serviceSyuruiCode * 10000 + 6891;
                chiikiRenkei2Tani = ServiceCode.getTanisuu(chiikiRenkei2Code, this);
            }
        }
        // Type 46 offices with shokuinhaitiB over 2 get the regional collaboration and peer
        // support codes from after(2021).
        if (serviceSyuruiCode == 46 && office.shokuinhaitiB > 2 && after(2021)) {
            chiikiKyoudouCode = 466885;
            chiikiKyoudouTani = ServiceCode.getTanisuu(chiikiKyoudouCode, this);
            peerSupportCode = 466890;
            peerSupportTani = ServiceCode.getTanisuu(peerSupportCode, this);
        }
        if (after(2024) && (serviceSyuruiCode == 41 || serviceSyuruiCode == 42)) {
            peerSupportCode = serviceSyuruiCode * 10000 + 6890;
            peerSupportTani = ServiceCode.getTanisuu(peerSupportCode, this);
        }
        if (serviceSyuruiCode == 61 && office.kyouseigata > 0) {
            switch (office.kyouseikasan) {
            case 1 : kyouseikasanCode = 614180; break;
            case 2 : kyouseikasanCode = 614181; break;
            case 3 : kyouseikasanCode = 614182; break;
            default : break;
            }
        }
        if (serviceSyuruiCode == 63 && office.kyouseigata > 0) {
            switch (office.kyouseikasan) {
            case 1 : kyouseikasanCode = 634300; break;
            case 2 : kyouseikasanCode = 634301; break;
            case 3 : kyouseikasanCode = 634302; break;
            default : break;
            }
        }
        // Types 61, 63 and 64 share the home-link and cap-management suffixes.
        if (   serviceSyuruiCode == 61
            || serviceSyuruiCode == 63
            || serviceSyuruiCode == 64) {
            kateiRenkei1Code = serviceSyuruiCode * 10000 + 5350;
            kateiRenkei2Code = serviceSyuruiCode * 10000 + 5351;
            jougenCode = serviceSyuruiCode * 10000 + 5370;
        }
        // Types 61 and 63 replace most default suffixes; where the office has juusyouSinsin 2 and
        // the user has it, adding 1 or 3 selects the variant, for example encho1Code 616250
        // becomes 616253.
        if (serviceSyuruiCode == 61 || serviceSyuruiCode == 63) {
            tiikiikouCode = serviceSyuruiCode * 10000 + 6765;
            houmon1Code = serviceSyuruiCode * 10000 + 5360;
            houmon2Code = serviceSyuruiCode * 10000 + 5361;
            jigyousyonaiCode = serviceSyuruiCode * 10000 + 6805;
            if (after(2021)) {
                jigyousyonaiCode = serviceSyuruiCode * 10000 + 5493;
                jigyousyonai2Code = serviceSyuruiCode * 10000 + 5494;
            }
            // syotokuKubun above 3 selects 5310, otherwise 5311.
            if (user.syotokuKubun > 3) {
                 syokujiCode = serviceSyuruiCode * 10000 + 5310;
            } else {
                 syokujiCode = serviceSyuruiCode * 10000 + 5311;
            }
            kessekiCode = serviceSyuruiCode * 10000 + 5495;
            if (office.juusyouSinsin == 2 && user.juusyouSinsin) {
                kessekiCode = serviceSyuruiCode * 10000 + 5496;
            }
            // A positive juusyouOnlyUpdate means a mid-month juusyouSinsin change; kessekiJCode
            // prices absences on or after the change day with the new state.
            if (juusyouOnlyUpdate() > 0) {
                if (user.juusyouSinsin1 == 1) {
                    kessekiJCode = serviceSyuruiCode * 10000 + 5496;
                } else {
                    kessekiJCode = serviceSyuruiCode * 10000 + 5495;
                }
            }
            iryou1Code = serviceSyuruiCode * 10000 + 6230;
            iryou2Code = serviceSyuruiCode * 10000 + 6231;
            iryou4Code = serviceSyuruiCode * 10000 + 6233;
            sougeiCode = serviceSyuruiCode * 10000 + 6240;
            if (serviceSyuruiCode == 61) sougeiDCode = 616423;
            if (serviceSyuruiCode == 63) sougeiDCode = 636243;
            if (serviceSyuruiCode == 61) sougeiICode = 616422;
            if (serviceSyuruiCode == 63) sougeiICode = 636242;
            if (office.juusyouSinsin == 2 && user.juusyouSinsin) {
                sougeiCode += 1;
                sougeiDCode += 1;
            }
            if (juusyouOnlyUpdate() > 0) {
                sougeiJCode = serviceSyuruiCode * 10000 + 6240;
                if (serviceSyuruiCode == 61) sougeiDJCode = 616423;
                if (serviceSyuruiCode == 63) sougeiDJCode = 636243;
                if (user.juusyouSinsin1 == 1) {
                    sougeiJCode += 1;
                    sougeiDJCode += 1;
                }
            }
            // Before(2018) ServiceCode27 returns single codes; until before(2024) ServiceCode
            // returns an array of five codes.
            if (before(2018)) {
                kanrisenninCode = ServiceCode27.getKanrisenninCode(office, user, false);
                sidouinkahaiCode = ServiceCode27.getSidouinkahaiCode(office, user, false);
            } else if (before(2024)) {
                sidouinkahaiCodes = ServiceCode.getSidouinkahaiCodes(this, false);
            }
            // The user's flag is set to false and then true to get both tyuukaku codes, type 63
            // also gets the kyugyo variant, and the original flag is put back.
            if (after(2024)) {
                if (office.juusyouSinsin == 2 && (user.juusyouSinsin || user.juusyouSinsin1 == 1)) {
                    boolean juusyouSinsin = user.juusyouSinsin;
                    user.juusyouSinsin = false;
                    tyuukakuCode = ServiceCode.getTyuukakuCode(this, false);
                    user.juusyouSinsin = true;
                    tyuukakuCode2 = ServiceCode.getTyuukakuCode(this, false);
                    if (serviceSyuruiCode == 63) {
                        tyuukakuCode3 = ServiceCode.getTyuukakuCode(this, true);
                    }
                    user.juusyouSinsin = juusyouSinsin;
                } else {
                    tyuukakuCode = ServiceCode.getTyuukakuCode(this, false);
                }
            }
            if (after(2018)) {
                kangosyokuinCode = ServiceCode.getKangosyokuinCode(this, false);
                if (serviceSyuruiCode == 63) kangosyokuinCode2 = ServiceCode.getKangosyokuinCode(this, true);
            }
            if (before(2024) && (serviceSyuruiCode == 61 && office.tokubetusien61 > 0 || serviceSyuruiCode == 63 && office.tokubetusien63 > 0)) {
                tokubetusienCode = serviceSyuruiCode * 10000 + 6220;
            }
            if (after(2021) && (serviceSyuruiCode == 61 || serviceSyuruiCode == 63)) {
                // kobetuSupport is a bit set where bit 1 selects 6762 and bit 2 selects 6763, so 3
                // sets both; kobetuSupport1, when 0 or more, is the value from the change day on.
                if ((user.kobetuSupport & 1) == 1) kobetuSupport1Code = serviceSyuruiCode * 10000 + 6762;
                if ((user.kobetuSupport & 2) == 2) kobetuSupport2Code = serviceSyuruiCode * 10000 + 6763;
                if (user.kobetuSupport1 >= 0) {
                    if ((user.kobetuSupport1 & 1) == 1) kobetuSupport1Code1 = serviceSyuruiCode * 10000 + 6762;
                    if ((user.kobetuSupport1 & 2) == 2) kobetuSupport2Code1 = serviceSyuruiCode * 10000 + 6763;
                }
            }
            encho1Code = serviceSyuruiCode * 10000 + 6250;
            encho2Code = serviceSyuruiCode * 10000 + 6251;
            encho3Code = serviceSyuruiCode * 10000 + 6252;
            if (office.juusyouSinsin == 2 && user.juusyouSinsin) {
                encho1Code += 3;
                encho2Code += 3;
                encho3Code += 3;
            }
            if (juusyouOnlyUpdate() > 0) {
                encho1JCode = serviceSyuruiCode * 10000 + 6250;
                encho2JCode = serviceSyuruiCode * 10000 + 6251;
                encho3JCode = serviceSyuruiCode * 10000 + 6252;
                if (user.juusyouSinsin1 == 1) {
                    encho1JCode += 3;
                    encho2JCode += 3;
                    encho3JCode += 3;
                }
            }
        }
        // Type 63 also needs staffing codes for the second-kind days.
        if (serviceSyuruiCode == 63) {
            if (before(2018)) {
                kanrisenninCode2 = ServiceCode27.getKanrisenninCode(office, user, true);
                sidouinkahaiCode2 = ServiceCode27.getSidouinkahaiCode(office, user, true);
            } else {
                sidouinkahaiCodes2 = ServiceCode.getSidouinkahaiCodes(this, true);
            }
        }
        // The true first argument of getCodeStr asks for the second-rate variant.
        switch (serviceSyuruiCode) {
        case 22 :
        case 24 :
        case 63 :
            serviceCode2 = ServiceCode.getCodeStr(this, true, false, false);
            service8Code2 = ServiceCode.getCodeStr(this, true, false, true);
            break;
        case 33 :
            // jkg is raised only while the JKG codes are built and lowered again, because doLoop
            // later sets it per day.
            if (office.houkatu == 2) {
                jkg = true;
                serviceCodeJKG = ServiceCode.getCodeStr(this, false, false, false);
                serviceCode2JKG = ServiceCode.getCodeStr(this, true, false, false);
                taikenCodeJKG = ServiceCode.getCodeStr(this, false, true, false);
                taiken2CodeJKG = ServiceCode.getCodeStr(this, true, true, false);
                jkg = false;
            }
            // falls through to the shared 33/34 codes
        case 34 :
            serviceCode2 = ServiceCode.getCodeStr(this, true, false, false);
            service8Code2 = ServiceCode.getCodeStr(this, true, false, true);
            taikenCode = ServiceCode.getCodeStr(this, false, true, false);
            taiken2Code = ServiceCode.getCodeStr(this, true, true, false);
            nittyuuCode = serviceSyuruiCode * 10000 + 5110;
            nittyuu2Code = serviceSyuruiCode * 10000 + 5111;
            nyuuin1Code = serviceSyuruiCode * 10000 + 5660;
            nyuuin2Code = serviceSyuruiCode * 10000 + 5661;
            kitaku1Code = serviceSyuruiCode * 10000 + 5670;
            kitaku2Code = serviceSyuruiCode * 10000 + 5671;
            // The long-stay codes depend on office.houkatu for type 33; type 34 uses the last
            // pair.
            if (serviceSyuruiCode == 33 && office.houkatu == 1) {
                tyoukiNyuuinCode = serviceSyuruiCode * 10000 + 5663;
                tyoukiKitakuCode = serviceSyuruiCode * 10000 + 5673;
            } else if (serviceSyuruiCode == 33 && office.houkatu == 2) {
                tyoukiNyuuinCode = serviceSyuruiCode * 10000 + 5664;
                tyoukiKitakuCode = serviceSyuruiCode * 10000 + 5674;
            } else {
                tyoukiNyuuinCode = serviceSyuruiCode * 10000 + 5662;
                tyoukiKitakuCode = serviceSyuruiCode * 10000 + 5672;
            }
            if (serviceSyuruiCode == 34) {
                tiikiikouCode = serviceSyuruiCode * 10000 + 5530;
            } else if (serviceSyuruiCode == 33) {
                tiikiikouCode = 335090;
            }
            tiikiseikatuCode = serviceSyuruiCode * 10000 + 6070;
            seisinsyougaiCode = serviceSyuruiCode * 10000 + 6890;
            kyoudokoudouCode = serviceSyuruiCode * 10000 + 6895;
            break;
        // Types 41 and 42 choose visit codes by plan state and tyouka.
        case 41 :
        case 42 :
            {
                if (serviceSyuruiCode == 42) syokujiCode = serviceSyuruiCode * 10000 + 5071;
              {
                boolean tyouka = false;
                switch (serviceSyuruiCode) {
                case 41 :
                    tyouka = office.kikantyouka41;
                    break;
                case 42 :
                    tyouka = office.kikantyouka42;
                    break;
                }
                // mikeikaku 1 or 2 selects the 1613 family, with 2 adding 4, and tyouka adds 2
                // here but 1 in the planned branch; for example type 41 with mikeikaku 2 and
                // tyouka gives 411619.
                if (mikeikaku > 0) {
                    houmon1Code = serviceSyuruiCode * 10000 + 1613;
                    houmon2Code = serviceSyuruiCode * 10000 + 1623;
                    houmon3Code = serviceSyuruiCode * 10000 + 1633;
                    if (mikeikaku == 2) {
                        houmon1Code += 4;
                        houmon2Code += 4;
                        houmon3Code += 4;
                    }
                    if (tyouka) {
                        houmon1Code += 2;
                        houmon2Code += 2;
                        houmon3Code += 2;
                    }
                } else {
                    houmon1Code = serviceSyuruiCode * 10000 + 1211;
                    houmon2Code = serviceSyuruiCode * 10000 + 1221;
                    houmon3Code = serviceSyuruiCode * 10000 + 1231;
                    if (tyouka) {
                        houmon1Code += 1;
                        houmon2Code += 1;
                        houmon3Code += 1;
                    }
                }
              }
            }
            break;
        }
        // Before(2021), exception codes are built with yuusikaku false for offices that list days
        // without qualified staff; afterwards they are built with iryouCare 0 on exception days,
        // or with the post-change juusyou state.
        if (before(2021)) {
            if (office.yuusikaku && office.noYuusikakuDays.size() > 0 && (office.juusyouSinsin == 1 || ! user.juusyouSinsin)) {
                office.yuusikaku = false;
                serviceCode11 = ServiceCode.getCodeStr(this, false, false, false);
                serviceTani11 = ServiceCode.getTanisuu(serviceCode11, this);
                service8Code11 = ServiceCode.getCodeStr(this, false, false, true);
                service8Tani11 = ServiceCode.getTanisuu(service8Code11, this);
                if (serviceSyuruiCode == 63) {
                    serviceCode21 = ServiceCode.getCodeStr(this, true, false, false);
                    serviceTani21 = ServiceCode.getTanisuu(serviceCode21, this);
                    service8Code21 = ServiceCode.getCodeStr(this, true, false, true);
                    service8Tani21 = ServiceCode.getTanisuu(service8Code21, this);
                }
                office.yuusikaku = true;
            }
        } else {
            // iryouCare is set to 0 only while these codes are built, then restored.
            if (isIryouCareJiKango()) {
                int iryouCare = user.iryouCare;
                user.iryouCare = 0;
                serviceCode11 = ServiceCode.getCodeStr(this, false, false, false);
                serviceTani11 = ServiceCode.getTanisuu(serviceCode11, this);
                service8Code11 = ServiceCode.getCodeStr(this, false, false, true);
                service8Tani11 = ServiceCode.getTanisuu(service8Code11, this);
                if (serviceSyuruiCode == 63) {
                    serviceCode21 = ServiceCode.getCodeStr(this, true, false, false);
                    serviceTani21 = ServiceCode.getTanisuu(serviceCode21, this);
                    service8Code21 = ServiceCode.getCodeStr(this, true, false, true);
                    service8Tani21 = ServiceCode.getTanisuu(service8Code21, this);
                }
                user.iryouCare = iryouCare;
            } else if (isJuusyouUpdate()) {
                // backupJuusyou, juusyouUpdateGo and restoreJuusyou must stay in this order so the
                // user's flags return to their original values after the post-change codes are
                // built.
                backupJuusyou();
                juusyouUpdateGo();
                serviceCode11 = ServiceCode.getCodeStr(this, false, false, false);
                serviceTani11 = ServiceCode.getTanisuu(serviceCode11, this);
                service8Code11 = ServiceCode.getCodeStr(this, false, false, true);
                service8Tani11 = ServiceCode.getTanisuu(service8Code11, this);
                if (serviceSyuruiCode == 63) {
                    serviceCode21 = ServiceCode.getCodeStr(this, true, false, false);
                    serviceTani21 = ServiceCode.getTanisuu(serviceCode21, this);
                    service8Code21 = ServiceCode.getCodeStr(this, true, false, true);
                    service8Tani21 = ServiceCode.getTanisuu(service8Code21, this);
                }
                restoreJuusyou();
            }
        }
        // Kaisyo 4 days get codes built while office.kaisyo is 4; type 63 uses the second-kind
        // variant through kangoMulti, and type 22 also builds the 42 codes.
        if (serviceSyuruiCode == 22 && office.kaisyo4Days.size() > 0 || serviceSyuruiCode == 61 && office.kaisyo4Days61.size() > 0 || serviceSyuruiCode == 63 && office.kaisyo4Days63.size() > 0) {
            office.kaisyo = 4;
            boolean kangoMulti = false;
            if (serviceSyuruiCode == 63) kangoMulti = true;
            serviceCode4 = ServiceCode.getCodeStr(this, kangoMulti, false, false);
            serviceTani4 = ServiceCode.getTanisuu(serviceCode4, this);
            service8Code4 = ServiceCode.getCodeStr(this, kangoMulti, false, true);
            service8Tani4 = ServiceCode.getTanisuu(service8Code4, this);
            if (before(2021)) {
                if (office.yuusikaku && office.noYuusikakuDays.size() > 0 && (office.juusyouSinsin == 1 || ! user.juusyouSinsin)) {
                    office.yuusikaku = false;
                    serviceCode41 = ServiceCode.getCodeStr(this, kangoMulti, false, false);
                    serviceTani41 = ServiceCode.getTanisuu(serviceCode41, this);
                    service8Code41 = ServiceCode.getCodeStr(this, kangoMulti, false, true);
                    service8Tani41 = ServiceCode.getTanisuu(service8Code41, this);
                    office.yuusikaku = true;
                }
            } else {
                if (isIryouCareJiKango()) {
                    int iryouCare = user.iryouCare;
                    user.iryouCare = 0;
                    serviceCode41 = ServiceCode.getCodeStr(this, kangoMulti, false, false);
                    serviceTani41 = ServiceCode.getTanisuu(serviceCode41, this);
                    service8Code41 = ServiceCode.getCodeStr(this, kangoMulti, false, true);
                    service8Tani41 = ServiceCode.getTanisuu(service8Code41, this);
                    user.iryouCare = iryouCare;
                } else if (isJuusyouUpdate()) {
                    backupJuusyou();
                    juusyouUpdateGo();
                    serviceCode41 = ServiceCode.getCodeStr(this, kangoMulti, false, false);
                    serviceTani41 = ServiceCode.getTanisuu(serviceCode41, this);
                    service8Code41 = ServiceCode.getCodeStr(this, kangoMulti, false, true);
                    service8Tani41 = ServiceCode.getTanisuu(service8Code41, this);
                    restoreJuusyou();
                }
            }
            if (serviceSyuruiCode == 22) {
                kangoMulti = true;
                serviceCode42 = ServiceCode.getCodeStr(this, kangoMulti, false, false);
                serviceTani42 = ServiceCode.getTanisuu(serviceCode42, this);
                service8Code42 = ServiceCode.getCodeStr(this, kangoMulti, false, true);
                service8Tani42 = ServiceCode.getTanisuu(service8Code42, this);
            }
            office.kaisyo = 0;
        }
        // The kaisyo 6 block mirrors the kaisyo 4 block with kaisyo 6.
        if (serviceSyuruiCode == 22 && office.kaisyo6Days.size() > 0 || serviceSyuruiCode == 61 && office.kaisyo6Days61.size() > 0 || serviceSyuruiCode == 63 && office.kaisyo6Days63.size() > 0) {
            office.kaisyo = 6;
            boolean kangoMulti = false;
            if (serviceSyuruiCode == 63) kangoMulti = true;
            serviceCode6 = ServiceCode.getCodeStr(this, kangoMulti, false, false);
            serviceTani6 = ServiceCode.getTanisuu(serviceCode6, this);
            service8Code6 = ServiceCode.getCodeStr(this, kangoMulti, false, true);
            service8Tani6 = ServiceCode.getTanisuu(service8Code6, this);
            if (before(2021)) {
                if (office.yuusikaku && office.noYuusikakuDays.size() > 0 && (office.juusyouSinsin == 1 || ! user.juusyouSinsin)) {
                    office.yuusikaku = false;
                    serviceCode61 = ServiceCode.getCodeStr(this, kangoMulti, false, false);
                    serviceTani61 = ServiceCode.getTanisuu(serviceCode61, this);
                    service8Code61 = ServiceCode.getCodeStr(this, kangoMulti, false, true);
                    service8Tani61 = ServiceCode.getTanisuu(service8Code61, this);
                    office.yuusikaku = true;
                }
            } else {
                if (isIryouCareJiKango()) {
                    int iryouCare = user.iryouCare;
                    user.iryouCare = 0;
                    serviceCode61 = ServiceCode.getCodeStr(this, kangoMulti, false, false);
                    serviceTani61 = ServiceCode.getTanisuu(serviceCode61, this);
                    service8Code61 = ServiceCode.getCodeStr(this, kangoMulti, false, true);
                    service8Tani61 = ServiceCode.getTanisuu(service8Code61, this);
                    user.iryouCare = iryouCare;
                } else if (isJuusyouUpdate()) {
                    backupJuusyou();
                    juusyouUpdateGo();
                    serviceCode61 = ServiceCode.getCodeStr(this, kangoMulti, false, false);
                    serviceTani61 = ServiceCode.getTanisuu(serviceCode61, this);
                    service8Code61 = ServiceCode.getCodeStr(this, kangoMulti, false, true);
                    service8Tani61 = ServiceCode.getTanisuu(service8Code61, this);
                    restoreJuusyou();
                }
            }
            if (serviceSyuruiCode == 22) {
                kangoMulti = true;
                serviceCode62 = ServiceCode.getCodeStr(this, kangoMulti, false, false);
                serviceTani62 = ServiceCode.getTanisuu(serviceCode62, this);
                service8Code62 = ServiceCode.getCodeStr(this, kangoMulti, false, true);
                service8Tani62 = ServiceCode.getTanisuu(service8Code62, this);
            }
            office.kaisyo = 0;
        }
        // Unit values are looked up only after every code choice above, so each override takes
        // effect.
        serviceTani = ServiceCode.getTanisuu(serviceCode, this);
        syokujiTani = ServiceCode.getTanisuu(syokujiCode, this);
        kessekiTani = ServiceCode.getTanisuu(kessekiCode, this);
        kessekiJTani = ServiceCode.getTanisuu(kessekiJCode, this);
        syokiTani = ServiceCode.getTanisuu(syokiCode, this);
        houmon1Tani = ServiceCode.getTanisuu(houmon1Code, this);
        houmon2Tani = ServiceCode.getTanisuu(houmon2Code, this);
        houmon3Tani = ServiceCode.getTanisuu(houmon3Code, this);
        iryou1Tani = ServiceCode.getTanisuu(iryou1Code, this);
        iryou2Tani = ServiceCode.getTanisuu(iryou2Code, this);
        iryou4Tani = ServiceCode.getTanisuu(iryou4Code, this);
        zaitakuTani = ServiceCode.getTanisuu(zaitakuCode, this);
        jougenTani = ServiceCode.getTanisuu(jougenCode, this);
        if (before(2021)) gaiSyuurouTani = ServiceCode.getTanisuu(gaiSyuurouCode, this);
        service8Tani = ServiceCode.getTanisuu(service8Code, this);
        shokuinhaitiHenkouTani = ServiceCode.getTanisuu(shokuinhaitiHenkouCode, this);
        shokuinhaitiHenkou8Tani = ServiceCode.getTanisuu(shokuinhaitiHenkou8Code, this);
        teiinHenkouTani = ServiceCode.getTanisuu(teiinHenkouCode, this);
        teiinHenkou8Tani = ServiceCode.getTanisuu(teiinHenkou8Code, this);

        if (serviceSyuruiCode == 22) {
            serviceTani2 = ServiceCode.getTanisuu(serviceCode2, this);
            service8Tani2 = ServiceCode.getTanisuu(service8Code2, this);
            encho1Tani = ServiceCode.getTanisuu(encho1Code, this);
            encho2Tani = ServiceCode.getTanisuu(encho2Code, this);
        } else if (serviceSyuruiCode == 24) {
            serviceTani2 = ServiceCode.getTanisuu(serviceCode2, this);
            service8Tani2 = ServiceCode.getTanisuu(service8Code2, this);
            kinkyuu24Tani = ServiceCode.getTanisuu(kinkyuu24Code, this);
            tandoku24Tani = ServiceCode.getTanisuu(tandoku24Code, this);
            chiikiSeikatu24Tani = ServiceCode.getTanisuu(chiikiSeikatu24Code, this);
        }
        // tiikiikouCount is 1 in the month of tiikiikouTaisyo; for 613 users it counts only when
        // the relevant service ended before that date and, for 61, the other started after it.
        if (serviceSyuruiCode == 33 || serviceSyuruiCode == 34 || serviceSyuruiCode == 61 || serviceSyuruiCode == 63) {
            tiikiikouTani = ServiceCode.getTanisuu(tiikiikouCode, this);
            if (user.tiikiikouTaisyo != null && user.tiikiikouTaisyo.get(Calendar.YEAR) == year && user.tiikiikouTaisyo.get(Calendar.MONTH)+1 == month) {
                if (user.is613User()) {
                    if (user.serviceEnd == 1 && user.serviceEndDate.compareTo(user.tiikiikouTaisyo) < 0 && user.service1StartDate.compareTo(user.tiikiikouTaisyo) > 0 && serviceSyuruiCode == 61) {
                        tiikiikouCount++;
                    } else if (user.service1End == 1 && user.service1EndDate.compareTo(user.tiikiikouTaisyo) < 0 && serviceSyuruiCode == 63 ) {
                        tiikiikouCount++;
                    }
                } else {
                    tiikiikouCount++;
                }
            }
        }
        // Types 33 and 34 look up their second-rate, JKG, tokurei and lodging unit values here.
        if (serviceSyuruiCode == 33 || serviceSyuruiCode == 34) {
            serviceTani2 = ServiceCode.getTanisuu(serviceCode2, this);
            if (office.houkatu == 2 ) {
                serviceTaniJKG = ServiceCode.getTanisuu(serviceCodeJKG, this);
                serviceTani2JKG = ServiceCode.getTanisuu(serviceCode2JKG, this);
                taikenTaniJKG = ServiceCode.getTanisuu(taikenCodeJKG, this);
                taiken2TaniJKG = ServiceCode.getTanisuu(taiken2CodeJKG, this);
            }
            if (user.tokurei) tokurei33Tani = ServiceCode.getTanisuu(tokurei33Code, this);
            nittyuuTani = ServiceCode.getTanisuu(nittyuuCode, this);
            nyuuin1Tani = ServiceCode.getTanisuu(nyuuin1Code, this);
            nyuuin2Tani = ServiceCode.getTanisuu(nyuuin2Code, this);
            kitaku1Tani = ServiceCode.getTanisuu(kitaku1Code, this);
            kitaku2Tani = ServiceCode.getTanisuu(kitaku2Code, this);
            tyoukiNyuuinTani = ServiceCode.getTanisuu(tyoukiNyuuinCode, this);
            tyoukiKitakuTani = ServiceCode.getTanisuu(tyoukiKitakuCode, this);
            tiikiseikatuTani = ServiceCode.getTanisuu(tiikiseikatuCode, this);
            seisinsyougaiTani = ServiceCode.getTanisuu(seisinsyougaiCode, this);
            kyoudokoudouTani = ServiceCode.getTanisuu(kyoudokoudouCode, this);
            service8Tani2 = ServiceCode.getTanisuu(service8Code2, this);
            // Each admission month of the user adds one to tiikiikouCount.
            if (user.tiikiikouNyuusyo1 != null && user.tiikiikouNyuusyo1.get(Calendar.YEAR) == year && user.tiikiikouNyuusyo1.get(Calendar.MONTH)+1 == month) tiikiikouCount++;
            if (user.tiikiikouNyuusyo2 != null && user.tiikiikouNyuusyo2.get(Calendar.YEAR) == year && user.tiikiikouNyuusyo2.get(Calendar.MONTH)+1 == month) tiikiikouCount++;
        }

        if (serviceSyuruiCode == 43 || serviceSyuruiCode == 44) {
            ikoujunbi1Tani = ServiceCode.getTanisuu(ikoujunbi1Code, this);
        }
        if (serviceSyuruiCode == 43) {
            ikoujunbi2Tani = ServiceCode.getTanisuu(ikoujunbi2Code, this);
        }
        if (serviceSyuruiCode == 61 || serviceSyuruiCode == 63 || serviceSyuruiCode == 64) {
            kateiRenkei1Tani = ServiceCode.getTanisuu(kateiRenkei1Code, this);
            kateiRenkei2Tani = ServiceCode.getTanisuu(kateiRenkei2Code, this);
        }
        // Staffing units for 61 and 63; the per-level array entries 2 to 4 are looked up only for
        // multi-unit users.
        if (serviceSyuruiCode == 61 || serviceSyuruiCode == 63 ) {
            int code = kanrisenninCode;
            if (office.kanrisennin && before(2018)) kanrisenninTani = ServiceCode.getTanisuu(code, this);
            if (before(2018)) {
                code = sidouinkahaiCode;
                if (code > 0) sidouinkahaiTani = ServiceCode.getTanisuu(code, this);
            } else {
                int code1 = sidouinkahaiCodes[0];
                if (code1 > 0) sidouinkahaiTanis[0] = ServiceCode.getTanisuu(code1, this);
                int code2 = sidouinkahaiCodes[1];
                if (code2 > 0) sidouinkahaiTanis[1] = ServiceCode.getTanisuu(code2, this);
                if (user.isMultiUnitHigotoSyurui()) {
                    for (int i = 2; i < 5; i++) {
                        sidouinkahaiTanis[i] = ServiceCode.getTanisuu(sidouinkahaiCodes[i], this);
                    }
                }
                code = kangosyokuinCode;
                if (code > 0) kangosyokuinTani = ServiceCode.getTanisuu(code, this);
            }
            code = tokubetusienCode;
            if (code > 0) tokubetusienTani = ServiceCode.getTanisuu(code, this);
            code = kobetuSupport1Code;
            if (code > 0) kobetuSupport1Tani = ServiceCode.getTanisuu(code, this);
            code = kobetuSupport2Code;
            if (code > 0) kobetuSupport2Tani = ServiceCode.getTanisuu(code, this);
            code = kobetuSupport1Code1;
            if (code > 0) kobetuSupport1Tani1 = ServiceCode.getTanisuu(code, this);
            code = kobetuSupport2Code1;
            if (code > 0) kobetuSupport2Tani1 = ServiceCode.getTanisuu(code, this);
            jigyousyonaiTani = ServiceCode.getTanisuu(jigyousyonaiCode, this);
            jigyousyonai2Tani = ServiceCode.getTanisuu(jigyousyonai2Code, this);
            encho1Tani = ServiceCode.getTanisuu(encho1Code, this);
            encho2Tani = ServiceCode.getTanisuu(encho2Code, this);
            encho3Tani = ServiceCode.getTanisuu(encho3Code, this);
            encho1JTani = ServiceCode.getTanisuu(encho1JCode, this);
            encho2JTani = ServiceCode.getTanisuu(encho2JCode, this);
            encho3JTani = ServiceCode.getTanisuu(encho3JCode, this);
        }

        // Type 63 second-kind staffing units; the date check matches after(2018).
        if (serviceSyuruiCode == 63) {
            serviceTani2 = ServiceCode.getTanisuu(serviceCode2, this);
            service8Tani2 = ServiceCode.getTanisuu(service8Code2, this);
            int code = kanrisenninCode2;
            if (office.kanrisennin) kanrisenninTani2 = ServiceCode.getTanisuu(code, this);
            // from April 2018 on
            if (year >= 2018 && (year != 2018 || month >= 4)) {
                int code1 = sidouinkahaiCodes2[0];
                if (code1 > 0) sidouinkahaiTanis2[0] = ServiceCode.getTanisuu(code1, this);
                int code2 = sidouinkahaiCodes2[1];
                if (code2 > 0) sidouinkahaiTanis2[1] = ServiceCode.getTanisuu(code2, this);
                if (user.isMultiUnitHigotoSyurui()) {
                    for (int i = 2; i < 5; i++) {
                        sidouinkahaiTanis2[i] = ServiceCode.getTanisuu(sidouinkahaiCodes2[i], this);
                    }
                }
                code = kangosyokuinCode2;
                if (code > 0) kangosyokuinTani2 = ServiceCode.getTanisuu(code, this);
            } else {
                code = sidouinkahaiCode2;
                if (code > 0) sidouinkahaiTani2 = ServiceCode.getTanisuu(code, this);
            }
            if (after(2021)) {
                kesseki2Code = 635500;
                kesseki2Tani = ServiceCode.getTanisuu(kesseki2Code, this);
            }
        }
        sougeiTani = ServiceCode.getTanisuu(sougeiCode, this);
        sougeiDTani = ServiceCode.getTanisuu(sougeiDCode, this);
        sougei2Tani = ServiceCode.getTanisuu(sougei2Code, this);
        sougeiJTani = ServiceCode.getTanisuu(sougeiJCode, this);
        sougeiDJTani = ServiceCode.getTanisuu(sougeiDJCode, this);
        sougeiITani = ServiceCode.getTanisuu(sougeiICode, this);
        taikenTani = ServiceCode.getTanisuu(taikenCode, this);
        taiken2Tani = ServiceCode.getTanisuu(taiken2Code, this);
        taikenTaniC = ServiceCode.getTanisuu(taikenCodeC, this);
        // kyouseikasanTani is looked up only when the office has a kyouseikasan setting.
        if (office.kyouseikasan > 0) kyouseikasanTani = ServiceCode.getTanisuu(kyouseikasanCode, this);
        // The fukusisenmon setting is read from one of four sources in order: the single office
        // value before(2015), a per-type map, per-type fields under fukusisenmon613Option, or
        // fukusisenmonH27. Settings 1 to 3 map to suffixes that differ by type, for example
        // setting 2 gives 5490 for 61 and 63 but 6035 for most others.
        if (before(2015)) {
            fukusisenmon = office.fukusisenmon;
            switch (fukusisenmon) {
            case 0 : fukusisenmonTani = 0; break;
            case 1 : fukusisenmonCode = serviceSyuruiCode * 10000 + 6035;
                     fukusisenmonTani = ServiceCode.getTanisuu(fukusisenmonCode, this);
                     break;
            case 2 : fukusisenmonCode = serviceSyuruiCode * 10000 + 6036;
                     fukusisenmonTani = ServiceCode.getTanisuu(fukusisenmonCode, this);
                     break;
            }
        } else if (office.fukusisenmons.size() > 0) {
            fukusisenmon = 0;
            if (office.fukusisenmons.containsKey(serviceSyuruiCode)) {
                fukusisenmon = office.fukusisenmons.get(serviceSyuruiCode);
            }
            if (fukusisenmon == 0) {
                fukusisenmonTani = 0;
            } else {
                if (serviceSyuruiCode == 61 || serviceSyuruiCode == 63) {
                    switch (fukusisenmon) {
                    case 1 : fukusisenmonCode = serviceSyuruiCode * 10000 + 5492; break;
                    case 2 : fukusisenmonCode = serviceSyuruiCode * 10000 + 5490; break;
                    case 3 : fukusisenmonCode = serviceSyuruiCode * 10000 + 5491; break;
                    }
                } else if (serviceSyuruiCode == 24) {
                    switch (fukusisenmon) {
                    case 1 : fukusisenmonCode = serviceSyuruiCode * 10000 + 6811; break;
                    case 2 : fukusisenmonCode = serviceSyuruiCode * 10000 + 6812; break;
                    }
                } else {
                    switch (fukusisenmon) {
                    case 1 : fukusisenmonCode = serviceSyuruiCode * 10000 + 6037; break;
                    case 2 : fukusisenmonCode = serviceSyuruiCode * 10000 + 6035; break;
                    case 3 : fukusisenmonCode = serviceSyuruiCode * 10000 + 6036; break;
                    }
                }
                fukusisenmonTani = ServiceCode.getTanisuu(fukusisenmonCode, this);
            }
        } else if (Main.fukusisenmon613Option && (serviceSyuruiCode == 61 || serviceSyuruiCode == 63)) {
            fukusisenmon = 0;
            if (serviceSyuruiCode == 61) {
                fukusisenmon = office.fukusisenmon61;
            } else if (serviceSyuruiCode == 63) {
                fukusisenmon = office.fukusisenmon63;
            }
            switch (fukusisenmon) {
            case 1 : fukusisenmonCode = serviceSyuruiCode * 10000 + 5492; break;
            case 2 : fukusisenmonCode = serviceSyuruiCode * 10000 + 5490; break;
            case 3 : fukusisenmonCode = serviceSyuruiCode * 10000 + 5491; break;
            }
            fukusisenmonTani = ServiceCode.getTanisuu(fukusisenmonCode, this);
        } else {
            fukusisenmon = office.fukusisenmonH27;
            if (office.fukusisenmonH27 == 0) {
                fukusisenmonTani = 0;
            } else {
                if (serviceSyuruiCode == 61 || serviceSyuruiCode == 63) {
                    switch (office.fukusisenmonH27) {
                    case 1 : fukusisenmonCode = serviceSyuruiCode * 10000 + 5492; break;
                    case 2 : fukusisenmonCode = serviceSyuruiCode * 10000 + 5490; break;
                    case 3 : fukusisenmonCode = serviceSyuruiCode * 10000 + 5491; break;
                    }
                } else if (serviceSyuruiCode == 24) {
                    switch (office.fukusisenmonH27) {
                    case 1 : fukusisenmonCode = serviceSyuruiCode * 10000 + 6811; break;
                    case 2 : fukusisenmonCode = serviceSyuruiCode * 10000 + 6812; break;
                    }
                } else {
                    switch (office.fukusisenmonH27) {
                    case 1 : fukusisenmonCode = serviceSyuruiCode * 10000 + 6037; break;
                    case 2 : fukusisenmonCode = serviceSyuruiCode * 10000 + 6035; break;
                    case 3 : fukusisenmonCode = serviceSyuruiCode * 10000 + 6036; break;
                    }
                }
                fukusisenmonTani = ServiceCode.getTanisuu(fukusisenmonCode, this);
            }
            // A mid-month change read from the office: change day and new setting, with the new
            // code chosen by the same suffix table.
            if (office.fukusisenmonHenkouAri) {
                fukusisenmonHenkouAri = true;
                fukusisenmonHenkouDate = office.fukusisenmonHenkouDate.get(Calendar.DATE);
                fukusisenmonHenkouGo = office.fukusisenmonHenkouGo;
                if (serviceSyuruiCode == 61 || serviceSyuruiCode == 63) {
                    switch (fukusisenmonHenkouGo) {
                    case 1 : fukusisenmonHenkouCode = serviceSyuruiCode * 10000 + 5492; break;
                    case 2 : fukusisenmonHenkouCode = serviceSyuruiCode * 10000 + 5490; break;
                    case 3 : fukusisenmonHenkouCode = serviceSyuruiCode * 10000 + 5491; break;
                    }
                } else if (serviceSyuruiCode == 24) {
                    switch (fukusisenmonHenkouGo) {
                    case 1 : fukusisenmonHenkouCode = serviceSyuruiCode * 10000 + 6811; break;
                    case 2 : fukusisenmonHenkouCode = serviceSyuruiCode * 10000 + 6812; break;
                    }
                } else {
                    switch (fukusisenmonHenkouGo) {
                    case 1 : fukusisenmonHenkouCode = serviceSyuruiCode * 10000 + 6037; break;
                    case 2 : fukusisenmonHenkouCode = serviceSyuruiCode * 10000 + 6035; break;
                    case 3 : fukusisenmonHenkouCode = serviceSyuruiCode * 10000 + 6036; break;
                    }
                }
                fukusisenmonHenkouTani = ServiceCode.getTanisuu(fukusisenmonHenkouCode, this);
            }
        }
        // A per-type change map, when present, replaces the change data above for this type; a
        // missing entry leaves fukusisenmonHenkouGo 0 and its unit value 0.
        if (office.fukusisenmonHenkous.size() > 0) {
            Integer[] fukusisenmonHenkousI1;
            fukusisenmonHenkouGo = 0;
            if (office.fukusisenmonHenkous.containsKey(serviceSyuruiCode)) {
                fukusisenmonHenkouAri = true;
                // [0]: day of change, [1]: setting after the change
                fukusisenmonHenkousI1 = office.fukusisenmonHenkous.get(serviceSyuruiCode);
                fukusisenmonHenkouDate = fukusisenmonHenkousI1[0];
                fukusisenmonHenkouGo = fukusisenmonHenkousI1[1];
            }
            if (fukusisenmonHenkouGo == 0) {
                fukusisenmonHenkouTani = 0;
            } else {
                if (serviceSyuruiCode == 61 || serviceSyuruiCode == 63) {
                    switch (fukusisenmonHenkouGo) {
                    case 1 : fukusisenmonHenkouCode = serviceSyuruiCode * 10000 + 5492; break;
                    case 2 : fukusisenmonHenkouCode = serviceSyuruiCode * 10000 + 5490; break;
                    case 3 : fukusisenmonHenkouCode = serviceSyuruiCode * 10000 + 5491; break;
                    }
                } else if (serviceSyuruiCode == 24) {
                    switch (fukusisenmonHenkouGo) {
                    case 1 : fukusisenmonHenkouCode = serviceSyuruiCode * 10000 + 6811; break;
                    case 2 : fukusisenmonHenkouCode = serviceSyuruiCode * 10000 + 6812; break;
                    }
                } else {
                    switch (fukusisenmonHenkouGo) {
                    case 1 : fukusisenmonHenkouCode = serviceSyuruiCode * 10000 + 6037; break;
                    case 2 : fukusisenmonHenkouCode = serviceSyuruiCode * 10000 + 6035; break;
                    case 3 : fukusisenmonHenkouCode = serviceSyuruiCode * 10000 + 6036; break;
                    }
                }
                fukusisenmonHenkouTani = ServiceCode.getTanisuu(fukusisenmonHenkouCode, this);
            }
        }
        // Wage and target changes store the full new code directly in the office fields.
        if (office.chinginAHenkouAri) {
            chinginAHenkouCode = office.chinginAHenkouGo;
            chinginAHenkouTani = ServiceCode.getTanisuu(chinginAHenkouCode, this);
        }
        if (office.mokuhyouBHenkouAri) {
            mokuhyouBHenkouCode = office.mokuhyouBHenkouGo;
            mokuhyouBHenkouTani = ServiceCode.getTanisuu(mokuhyouBHenkouCode, this);
        }
        if (office.kango22_1HenkouAri) {
           kango22_1HenkouCode = office.kango22_1HenkouGo;
           kango22_1HenkouTani = ServiceCode.getTanisuu(kango22_1HenkouCode, this);
        }
        // Types 22 and 41 add a rehabili code when the user has one, suffix 6031 for value 10 and
        // 6030 otherwise.
        if (serviceSyuruiCode == 22 || serviceSyuruiCode == 41) {
            if (user.rehabili > 0) {
                if (user.rehabili == 10) {
                    rehabiliCode = serviceSyuruiCode * 10000 + 6031;
                } else {
                    rehabiliCode = serviceSyuruiCode * 10000 + 6030;
                }
                rehabiliTani = ServiceCode.getTanisuu(rehabiliCode, this);
            } else {
                rehabiliTani = 0;
            }
        } else {
            rehabiliTani = 0;
        }
        // getTanka returns the unit price times 1000, so a value of 10540 means 10.54 per unit.
        tanisuuTanka1000 = ServiceCode.getTanka(serviceSyuruiCode, this);
        tanisuuTanka = tanisuuTanka1000 / 1000f;
        if (office.syoguuKaizen > 0) syoguuRitu = ServiceCode.getSyoguuRitu(serviceSyuruiCode, office);
        // office.syoguuR01 is reset and refilled for this type because the office object is shared
        // and getSyoguuR01Ritu reads it.
        office.syoguuR01 = 0;
        if (office.syoguuR01s.containsKey(serviceSyuruiCode)) {
            syoguuR01 = office.syoguuR01s.get(serviceSyuruiCode);
            office.syoguuR01 = syoguuR01;
        }
        if (office.syoguuR01 > 0) syoguuR01Ritu = ServiceCode.getSyoguuR01Ritu(serviceSyuruiCode, office);
        office.syoguuR04 = 0;
        if (office.syoguuR04s.containsKey(serviceSyuruiCode)) {
            office.syoguuR04 = office.syoguuR04s.get(serviceSyuruiCode);
        }
        if (office.syoguuR04 > 0) syoguuR04Ritu = ServiceCode.getSyoguuR04Ritu(serviceSyuruiCode, office);
        // The user's monthly cap, later compared with the computed burden.
        riyousyaJougen = user.getJougen(year, month);
        serviceStartYear = serviceStartCal.get(Calendar.YEAR);
        serviceStartMonth = serviceStartCal.get(Calendar.MONTH)+1;
        serviceStartDate = serviceStartCal.get(Calendar.DATE);
        if (serviceSyuruiCode == 34) {
            // 0: within the period, 1: period ends this month, 2: period already over
            if (user.tyoukikan) period = 3;
            // With period 2 and a start in month 6 of year Y, billing in year Y+2 gives exceeded 0
            // in month 5, 1 in month 6 and 2 in month 7; any later year gives 2.
            if (serviceStartYear + period > year) {
                exceeded = 0;
            } else if (serviceStartYear + period < year) {
                exceeded = 2;
            } else if (serviceStartMonth > month) {
                exceeded = 0;
            } else if (serviceStartMonth < month) {
                exceeded = 2;
            } else {
                exceeded = 1;
            }
        }
        // Mid-month change days are stored as day of month; each stays -1 when the user has no
        // change.
        if (serviceSyuruiCode == 22 || serviceSyuruiCode == 33) {
            if (user.syogaiKubun1 >= 0) {
                syogaiKubun1Day = user.syogaiKubun1Date.get(Calendar.DATE);
            }
        }
        if (serviceSyuruiCode == 33) {
            if (user.daikibo1 >= 0) {
                daikibo1Day = user.daikibo1Date.get(Calendar.DATE);
            }
        }
        if (serviceSyuruiCode == 33) {
            if (user.yakanCode11 >= 0) {
                yakan11Day = user.yakanCode11Date.get(Calendar.DATE);
            }
        }
        if (after(2021) && (serviceSyuruiCode == 61 || serviceSyuruiCode == 63)) {
            if (user.kobetuSupport1 >= 0) {
                kobetuSupportDay1 = user.kobetuSupport1Date.get(Calendar.DATE);
            }
        }
        if (isJuusyouUpdate()) {
            juusyouSinsin1Day = user.juusyouSinsin1Date.get(Calendar.DATE);
        }
        if (serviceSyuruiCode == 33) {
            if (user.juudo33_1 >= 0) juudo33_1Day = user.juudo33_1Date.get(Calendar.DATE);
        }
        // The night flags turn on when the office offers one of the codes and the user has the
        // matching flag: 335620 to 335628, 335641 and 335642 feed yakan1, 335630 to 335638 feed
        // yakan2, and 335640 feeds yakan3.
        if (serviceSyuruiCode == 33 && office.houkatu != 2) {
            yakan1 = false;
            yakan2 = false;
            yakan3 = false;
            for (int i = 0; i < 9; i++) {
                if (office.kasans.contains(335620 + i) && user.yakan1) yakan1 = true;
                if (office.kasans.contains(335630 + i) && user.yakan2) yakan2 = true;
            }
            if (office.kasans.contains(335640) && user.yakan3) yakan3 = true;
            if (office.kasans.contains(335641) && user.yakan1) yakan1 = true;
            if (office.kasans.contains(335642) && user.yakan1) yakan1 = true;
        } else {
            yakan1 = false;
            yakan2 = false;
            yakan3 = false;
        }
        if (serviceSyuruiCode == 33 && office.houkatu == 2) {
            yakin = office.kasans.contains(337070);
        } else {
            yakin = false;
        }
        // kango33 is true when the office offers 336640; syukuhaku then counts eligible days.
        kango33 = office.kasans.contains(336640);
        // syuurouTani is the unit value multiplied by the staff number for the type, so it is
        // later priced once per base day.
        if (after(2018)) {
            int ninzuu = 0;
            if (serviceSyuruiCode == 22) {
                ninzuu = office.syuurou22Ninzuu;
            } else if (serviceSyuruiCode == 41) {
                ninzuu = office.syuurou41Ninzuu;
            } else if (serviceSyuruiCode == 42) {
                ninzuu = office.syuurou42Ninzuu;
            } else if (serviceSyuruiCode == 45) {
                ninzuu = office.syuurouANinzuu;
            } else if (serviceSyuruiCode == 46) {
                ninzuu = office.syuurouBNinzuu;
            }
            syuurouCode = ServiceCode.getSyuurouCode(this);
            syuurouTani = ServiceCode.getTanisuu(syuurouCode, this);
            syuurouTani *= ninzuu;
        }
        // The user addition code depends on type; types outside the listed ranges keep code 0.
        if (after(2018) && user.kasanH30) {
            if (user.serviceSyuruiCode == 22) {
                userKasanH30Code = 225788;
            } else if (41 <= user.serviceSyuruiCode && user.serviceSyuruiCode <= 46) {
                userKasanH30Code = user.serviceSyuruiCode * 10000 + 6880;
            } else if (user.serviceSyuruiCode == 61 || user.serviceSyuruiCode == 63) {
                userKasanH30Code = user.serviceSyuruiCode * 10000 + 6225;
            }
            userKasanH30Tani = ServiceCode.getTanisuu(userKasanH30Code, this);
        }

        // Two code sets, index 0 for the user's first kubun and 1 for the later kubun; kubun 4 or
        // 5 becomes 4, 6 or more becomes 6, and any other kubun leaves the codes empty.
        if (serviceSyuruiCode == 22 && after(2024)) {
            juudo22CodesArray = new CodeTaniCount[2][];
            for (int i = 0; i < 2; i++) {
                CodeTaniCount[] codes;
                juudo22CodesArray[i] = codes = new CodeTaniCount[4];
                for (int j = 0; j < 4; j++) codes[j] = new CodeTaniCount();
            }
            juudo22Kubuns = new int[2];
            if (4 <= user.syogaiKubun && user.syogaiKubun < 6) juudo22Kubuns[0] = 4;
            if (4 <= user.syogaiKubun1 && user.syogaiKubun1 < 6) juudo22Kubuns[1] = 4;
            if (6 <= user.syogaiKubun) juudo22Kubuns[0] = 6;
            if (6 <= user.syogaiKubun1) juudo22Kubuns[1] = 6;
            for (int i = 0; i < 2; i++) {
                CodeTaniCount[] codes = juudo22CodesArray[i];
                switch (juudo22Kubuns[i]) {
                case 4:
                    codes[0].code =  Integer.toString(225788);
                    codes[1].code =  Integer.toString(225786);
                    codes[2].code =  Integer.toString(225793);
                    codes[3].code =  Integer.toString(225792);
                    break;
                case 6:
                    codes[0].code =  Integer.toString(225790);
                    codes[1].code =  Integer.toString(225791);
                    codes[2].code =  Integer.toString(225789);
                    codes[3].code =  Integer.toString(225794);
                    break;
                default:
                    break;
                }
                for (int j = 0; j < 4; j++) codes[j].tani = ServiceCode.getTanisuu(codes[j].code, this);
            }
        }
    }

	/**
	 * Walks days startIdx to endIdx minus one and rebuilds the day counters that calcKyuhuTanisuu
	 * prices. Each day's code is filtered by the per-type maps, then handled as a blank day, an
	 * absence (negative), or attendance, and attendance is split into teityou, kaisyo, exception
	 * and kyugyo buckets; types 33 and 34 go to syukuhaku. Some limits are enforced by zeroing the
	 * day both in memory and in the database with an error line. After the loop it adds
	 * month-level admission and return-home counts for 33 and 34 and settles home links.
	 */
	void doLoop(int startIdx, int endIdx) {

		// サービス提供開始30日用
		Calendar cal30 = (Calendar)serviceStartCal.clone();
		cal30.add(Calendar.DATE, 30);
		syokiGendo30 = (Calendar)cal30.clone();
		// syokiGendo30 is one day before cal30, the last day of the window; the loop compares days
		// with cal30 directly.
		syokiGendo30.add(Calendar.DATE, -1);

		// cal1 is the first of the billing month; isCal30 is false when the window ended before
		// the month began, which turns off initial counting in the loop.
		Calendar cal1 = Calendar.getInstance();
		cal1.set(Calendar.YEAR, year);
		cal1.set(Calendar.MONTH, month - 1);
		cal1.set(Calendar.DATE, 1);
		boolean isCal30 = cal1.compareTo(cal30) < 0;

		// Only set for type 22; the loop uses it only in the matching juudo branches.
		Calendar juudo22yousyuuHenkouLimitH30Date = null;

		if(before(2024)&&(user.kasanH30&&serviceSyuruiCode==22)) {
			juudo22yousyuuHenkouLimitH30Date=(Calendar)user.kasanH30Date.clone();
			// 2021年度より前は90日
			int days=180;
			if(before(2021)) {
				days=90;
			}
			juudo22yousyuuHenkouLimitH30Date.add(Calendar.DATE,days);
		}
		// From after(2024) the limit is the user's juudo22 date plus 180 days.
		if(after(2024)&&(user.juudo22>0&&serviceSyuruiCode==22)) {
			juudo22yousyuuHenkouLimitH30Date=(Calendar)user.juudo22Date.clone();
			juudo22yousyuuHenkouLimitH30Date.add(Calendar.DATE,180);
		}

		// Flags in-home days for types 43 to 46 when the user has zaitaku, counted by bit
		// 1073741824.
		int zaitakuFlag = 0;
		if((serviceSyuruiCode == 43 || serviceSyuruiCode == 44 || serviceSyuruiCode == 45 || serviceSyuruiCode == 46) && user.zaitaku) {
			zaitakuFlag = 1;
		}

		// These resets let a second call for a shorter range, as calcSyoguuR01 does, start clean.
		// Counters not reset here, such as the home-link totals, houmonSanteiCount, sougeiJCount
		// and the after(2024) CodeTaniCount counts, keep their values across calls.
		bikouNomiNissuu = 0;
		kessekiCount = 0;
		kesseki2Count = 0;
		kessekiJCount = 0;
		keikakuKaigiCount = 0;
		chiikiKyoudouCount = 0;
		peerSupportCount = 0;
		taikenCount = 0;
		taiken2Count = 0;
		jkgTaikenCount = 0;
		jkgTaiken2Count = 0;
		h2s2TaikenCount = 0;
		h2s2Taiken2Count = 0;
		ninzuu1Count = 0;
		ninzuu2Count = 0;
		ninzuu1Count2 = 0;
		ninzuu2Count2 = 0;
		fukusisenmonHenkouCount = 0;
		shokuinhaitiHenkouCount = 0;
		shokuinhaitiHenkou8Count = 0;
		chinginAHenkouCount = 0;
		mokuhyouBHenkouCount = 0;
		kango22_1HenkouCount = 0;
		riyouCount = 0;
		riyouCount2 = 0;
		riyou8Count = 0;
		riyou8Count2 = 0;
		tandoku24Count = 0;
		kinkyuu24Count = 0;
		chiikiSeikatu24Count = 0;
		kobetuSupportCount1 = 0;
		syokiCount = 0;
		encho1Count = 0;
		encho2Count = 0;
		encho3Count = 0;
		encho1JCount = 0;
		encho2JCount = 0;
		encho3JCount = 0;
		riyouCount11 = 0;
		riyouCount21 = 0;
		riyou8Count11 = 0;
		riyou8Count21 = 0;
		riyouCount4 = 0;
		riyouCount41 = 0;
		riyouCount42 = 0;
		riyou8Count4 = 0;
		riyou8Count41 = 0;
		riyou8Count42 = 0;
		riyouCount6 = 0;
		riyouCount61 = 0;
		riyouCount62 = 0;
		riyou8Count6 = 0;
		riyou8Count61 = 0;
		riyou8Count62 = 0;
		riyouCount12 = 0;
		riyouCount22 = 0;
		riyouCount122 = 0;
		riyouCount222 = 0;
		riyouCount123 = 0;
		riyouCount223 = 0;
		tokubetusienCount = 0;
		kyoudokoudouCount = 0;
		noMokuhyouSidouinCount = 0;
		noJuudo22_1Count = 0;
		juudo22_2Count = 0;
		juudo22_3Count = 0;
		juudo24_2Count = 0;
		houmon1Count = 0;
		houmon2Count = 0;
		houmon3Count = 0;
		teiinHenkouCount = 0;
		teiinHenkou8Count = 0;
		sougeiCount = 0;
		syokujiCount = 0;
		oyatuCount = 0;
		gaiSienCount = 0;
		ikoujunbi1Count = 0;
		gaiSyuurouCount = 0;
		ikoujunbi2Count = 0;
		iryou1Count = 0;
		iryou2Count = 0;
		iryou4Count = 0;
		iryouCount = 0;
		iryouCounts = new int[14];
		zaitakuCount = 0;
		syukuhakuRiyouCount = 0;
		nittyuuJissekiCount = 0;
		nyuuinJissekiCount = 0;
		kitakuJissekiCount = 0;
		tyoukiNyuuinCount = 0;
		tyoukiKitakuCount = 0;
		nittyuu1Count = 0;
		nittyuu1ninzuu1Count = 0;
		nittyuu1ninzuu2Count = 0;
		nittyuu2JissekiCount = 0;
		ninzuu1Count = 0;
		ninzuu1Count2 = 0;
		ninzuu2Count = 0;
		ninzuu2Count2 = 0;
		yakanCount1 = 0;
		yakanCount11 = 0;
		yakanCount2 = 0;
		yakanCount3 = 0;
		yakanR03Counts = new int[7][31];
		yakanR03Count = 0;
		yakanR03kubun1Count = 0;
		yakan34Counts = new int[3][10];
		yakan34Count = 0;
		yakinCount = 0;
		kango33Count = 0;
		tyousyokuCount = 0;
		tyuusyokuCount = 0;
		yuusyokuCount = 0;
		jkgCount = 0;
		jkgCount2 = 0;
		h2s2Count = 0;
		h2s2Count2 = 0;
		juudo33_1Count = 0;
		tokurei33Count = 0;
		tiikiseikatuCount = 0;
		seisinsyougaiCount = 0;

		// JissekiUtil provides the day's time value for the band choices below.
		JissekiUtil jissekiUtil = new JissekiUtil(this);
		Calendar dayCal = (Calendar) cal1.clone();

		for (int i = startIdx; i < endIdx; i++) {
			int day = i + 1;
			int pros = jisseki[i];
			// syuruiJisseki tells which of a multi-service user's types the day belongs to.
			int jpros = calRowItem.syuruiJisseki[i];
			int iryo = calRowItem.iryou[i];
			int iryo1=0;

			dayCal.set(Calendar.DATE, day);
			// For a 613 user on a syuruiJisseki 2 day and a type other than 64, bits 16 to 18 are
			// cleared. If the value is negative the bits are set again, so -2 stays -2 instead of
			// becoming -458754 and the absence checks below still match.
			if(jpros == 2 && office.is61364User(user) && serviceSyuruiCode != 64) {
				pros &= ~0x70000;
				if (pros < 0) pros |= 0x70000;
			}

			// Days after the user's service for this type ended are skipped.
			if (user.chkEndedBefore(year, month, day, serviceSyuruiCode)) continue;

			// For 61345 offices a day may carry a map from type to code; without this type the day
			// is skipped, otherwise its entry replaces the combined code.
			HashMap jpHashMap = calRowItem.jissekiMaps[i];
			if(office.is61345() && jpHashMap != null) {
				jissekiMapAri = true;
				if(multi != null) multi.jissekiMapAri = true;
				if(!jpHashMap.containsKey(serviceSyuruiCode)) {
					continue;
				}
				pros = (Integer)jpHashMap.get(serviceSyuruiCode);
			}else
			if(user.isMultiServiceUser() && user.getServiceSyuruiCodes(year,month,day).size()>1) {
				int sc = user.serviceSyuruiCode, sc1 = user.serviceSyuruiCode1;
				if (user.is613User() && user.serviceSyuruiCode2 == 64) {
					sc1 = user.serviceSyuruiCode2;
					if(serviceSyuruiCode == 63)sc = 63;
				}
				// 表示中のサービス種類でない日は対象外
				if ((((jpros == 0 && serviceSyuruiCode != sc) || (jpros == 1 && serviceSyuruiCode != sc1)))) continue;
			}

			// From after(2024), emergency entries for types 22 and 41 to 46 count when the office
			// has chiikiSeikatu 1.
			if(after(2024) && office.chiikiSeikatu==1) {
				if((serviceSyuruiCode==22||41<=serviceSyuruiCode&&serviceSyuruiCode<=46) && calRowItem.kinkyuJisseki[i]>0) {
					kinkyuCode.count ++;
				}
			}

			// Bit 8388608 selects the JKG rate for this day only; the flag is recomputed every day
			// and read later in this iteration and in syukuhaku.
			if (serviceSyuruiCode == 33 && office.houkatu == 2) {
				if((pros & 8388608) == 8388608) {
					jkg = true;
				}else {
					jkg = false;
				}
			}
			// Home links are collected before the skip, so a day with bit 268435456 and a positive
			// code adds its link but nothing else.
			if (serviceSyuruiCode == 61||serviceSyuruiCode == 63) {
				if(before(2024))countKateiRenkei(i);
				if( pros > 0 && (pros & 268435456) == 268435456) continue;
			}

			// For 43 and 44, bit 524288 counts a meeting, and a code equal to it alone is a
			// meeting-only day that stops here.
			if (serviceSyuruiCode == 43 || serviceSyuruiCode == 44) {
				if(after(2021)&&before(2024) && pros >= 0) {
					if((pros & 524288) == 524288) {
						keikakuKaigiCount++;
					}
					if(pros == 524288) continue;
				}
				// From after(2024) the regional-link kind 1 or 2 is counted, more than one per
				// month adds an error each later time, and a day with code 0 stops here.
				if(after(2024) && calRowItem.chiikiRenkeiJisseki[i] > 0) {
					switch(calRowItem.chiikiRenkeiJisseki[i]) {
					case 1:
						chiikiRenkei1Count++;
						break;
					case 2:
						chiikiRenkei2Count++;
						break;
					}
					if(chiikiRenkei1Count + chiikiRenkei2Count > 1) {
						addErrMessage(day,"地域連携会議実施加算は(Ⅰ)(Ⅱ)合わせて１月に１回かつ１年につき４回が限度です。");
					}

					if(pros == 0) continue;
				}
			}

			// The day is one of three cases: 0 is blank and counts only if it has a note, a
			// negative code outside 33 and 34 is an absence, and anything else is attendance.
			if (pros == 0) {
				// 備考だけ入っている日
				if(calRowItem.bikous[i] != null && calRowItem.bikous[i].length() > 0) bikouNomiNissuu++;
			}else if( !(serviceSyuruiCode == 33 || serviceSyuruiCode == 34) &&  pros < 0) {
				// From after(2021), type 63 code -2 counts as kesseki2 outside the monthly absence
				// limit.
				if(after(2021) && (serviceSyuruiCode == 63&&pros == -2)) {
					kesseki2Count++;
				}else {

				// The absence limit is 4 a month, or 8 for 61 and 63 when the office has
				// juusyouSinsin 2 and the user has it now or after the change. With limit 4 the
				// fifth absence is set to 0 in memory and in the database and gets an error line,
				// while earlier ones count.
				if(kessekiCount >= 4 && ( !(( serviceSyuruiCode == 61||serviceSyuruiCode == 63)) || (office.juusyouSinsin != 2 || (!user.juusyouSinsin && user.juusyouSinsin1 != 1)) || kessekiCount >= 8)) {
					int maxKaisu = 4;
					if((serviceSyuruiCode == 61||serviceSyuruiCode == 63) && (office.juusyouSinsin == 2 && (user.juusyouSinsin || user.juusyouSinsin1 == 1))) {
						maxKaisu = 8;
					}
					addErrMessage(day,"欠席時対応加算は月"+maxKaisu+"回が限度です。");
					pros = 0;
					db.setJisseki(user.no,user.cityNo,year,month,day,pros);
					jisseki[i] = pros;
				}else {
					kessekiCount++;
					if(isAfterJuusyouOnlyUpdate(day)) {
						kessekiJCount++;
					}
				}
				}
			}else {
				// For type 46 with shokuinhaitiB over 2, bits 1048576 and 2097152 count regional
				// collaboration and peer support from after(2021); from after(2024) bit 2097152
				// also counts peer support for 41 and 42.
				if(serviceSyuruiCode == 46 && office.shokuinhaitiB > 2) {
					if(after(2021)) {
						if((pros & 1048576) == 1048576) chiikiKyoudouCount++;
						if((pros & 2097152) == 2097152) peerSupportCount++;
					}
				}else {
					if(after(2024) && (serviceSyuruiCode == 41||serviceSyuruiCode == 42) && (pros & 2097152) == 2097152) peerSupportCount++;
				}
				sCal = sTime.get(day);
				eCal = eTime.get(day);

				// For types other than 41 and 42, bit 8 is a visit day handed to houmon, which may
				// zero it; other attendance days become the point the next visit gap is measured
				// from.
				if ( !(serviceSyuruiCode == 41||serviceSyuruiCode == 42)) {
					if ((pros & 8) == 8) {
						houmon(i);
						continue;
					}
					houmonKisanbi = day;
				}

				// Bit 1024 on types other than 24 is a trial day. Outside 33 and 34 the first five
				// trial days across all months use the first rate and the next ten the second; for
				// example three earlier days leave two at the first rate, then taiken2 until the
				// total reaches 15, after which a day is zeroed with an error.
				if ((pros & 1024) == 1024 && serviceSyuruiCode != 24) {
					if(serviceSyuruiCode != 34 && serviceSyuruiCode != 33) {
						// 前月までの体験利用回数は月の最初の体験利用時に取得
						if(taikenCount == 0 && taiken2Count == 0) {
							try {
								// The query counts codes exactly 1024 before the first of the
								// month; it runs once per call, while both trial counters are
								// still 0, and a failure prints the error and keeps the previous
								// value.
								String date = new Date(cal1.getTimeInMillis()).toString();
								String where = " WHERE 受給者証番号=" + user.no + " AND 市町村番号=" + user.cityNo + " AND 値=1024  AND 日付<DATE('" + date + "')";
								String sql = "SELECT COUNT(値) FROM 実績テーブルV41" + where;
								ResultSet rs = db.s.executeQuery(sql);
								if (rs.next()) {
									oldTaikenCount = rs.getInt(1);
								}
								rs.close();
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
						if(oldTaikenCount + taikenCount < 5) {
							taikenCount++;
							continue;
						}
						if(oldTaikenCount + taikenCount + taiken2Count < 15) {
							taiken2Count++;
							continue;
						}
						addErrMessage(day,"体験利用支援加算は15回が限度です。");
						db.setJisseki(user.no,user.cityNo,year,month,day,0);
						jisseki[i] = 0;
						continue;
					}
					// For 33 and 34, a trial day counts when bits 16 to 18 hold less than 2 or
					// bits 19 and 20 are set. Days on or after the kubun or daikibo change go to
					// the second trial counter, and houkatu 2 offices move JKG and low-kubun days
					// to their own counters.
					if ((pros >> 16 & 7) < 2 || (pros >> 19 & 3) != 0) {
						if((user.syogaiKubun1 >= 0 && syogaiKubun1Day <= day) || (user.daikibo1 >= 0 && daikibo1Day <= day)) {
							taiken2Count ++;
							if(office.houkatu == 2) {
								if(jkg) {
									jkgTaiken2Count ++;
								}else if(user.syogaiKubun1 <= 2) {
									h2s2Taiken2Count ++;
									if(before(2024)) {
										nittyuu2JissekiCount++;
										if(nittyuu2JissekiCount > 2) {
											if(nittyuuNinzuu[i] == 1) {
												ninzuu1Count2++;
											}else {
												ninzuu2Count2++;
											}
										}
									}
								}
							}
						}else {
							taikenCount ++;
							if(office.houkatu == 2) {
								if(jkg) {
									jkgTaikenCount ++;
								}else if(user.syogaiKubun <= 2) {
									h2s2TaikenCount ++;
									if(before(2024)) {
										nittyuu2JissekiCount++;
										if(nittyuu2JissekiCount > 2) {
											if(nittyuuNinzuu[i] == 1) {
												ninzuu1Count++;
											}else {
												ninzuu2Count++;
											}
										}
									}
								}
							}
						}
					}
				}

				// Each mid-month change counts attendance days on or after its day; the formulas
				// later split days into before and after by subtracting these counts.
				if(fukusisenmonHenkouAri && day >= fukusisenmonHenkouDate) {
					fukusisenmonHenkouCount++;
				}

				if(office.shokuinhaitiHenkouAri && day >= office.shokuinhaitiHenkouDate.get(Calendar.DATE)) {
					shokuinhaitiHenkouCount++;
					if(isTeityou(day)) shokuinhaitiHenkou8Count++;
				}

				if(office.chinginAHenkouAri && day >= office.chinginAHenkouDate.get(Calendar.DATE)) {
					chinginAHenkouCount++;
				}
				if(office.mokuhyouBHenkouAri && day >= office.mokuhyouBHenkouDate.get(Calendar.DATE)) {
					mokuhyouBHenkouCount++;
				}
				if(office.kango22_1HenkouAri && day >= office.kango22_1HenkouDate.get(Calendar.DATE)) {
					kango22_1HenkouCount++;
				}

				// From after(2024), bath and kakutan days count from the row's bath entries, and
				// intensive-support days from odd syutyuJisseki values.
				if(after(2024)) {
					if((serviceSyuruiCode == 22||serviceSyuruiCode == 61||serviceSyuruiCode == 63)&&calRowItem.nyuyokuJisseki[i]>0) {
						nyuyokuCode.count ++;
					}
					if(serviceSyuruiCode == 22&&calRowItem.nyuyokuJisseki[i]>0) {
						kakutanCode.count ++;
					}

					if((serviceSyuruiCode == 22||serviceSyuruiCode == 24||serviceSyuruiCode == 33||serviceSyuruiCode == 34||41<=serviceSyuruiCode&&serviceSyuruiCode<=46||serviceSyuruiCode == 61||serviceSyuruiCode == 63)&&calRowItem.syutyuJisseki[i]%2==1) {
						syutyuCode.count ++;
						String name = "集中的支援加算";
						if(serviceSyuruiCode == 24) {
							name = "集中的支援加算(Ⅰ)";
						}
						// The fifth intensive-support day in a month still counts but adds an
						// error line.
						if(syutyuCode.count>4) {
							addErrMessage(day,name+"は月に４回が限度です。");
						}
					}
				}

				// Types 33 and 34 go to syukuhaku instead of this block.
				if(!(serviceSyuruiCode == 33 || serviceSyuruiCode == 34)) {
					boolean jussii = false;
					if(serviceSyuruiCode == 22) {
						// From after(2024), type 22 picks a band from getSanteiJikanInt100: under
						// 300 is band 0, each further 100 the next band, and 800 or more band 6.
						// At 900 or more an extension band is also counted, for example 350 gives
						// band 1 and 1050 gives band 6 plus enchoCodes22[1].
						if(after(2024)) {
							int sec = jissekiUtil.getSanteiJikanInt100(day);
							int no = 6;
							if(sec < 300) {
								no = 0;
							}else if(sec < 400) {
								no = 1;
							}else if(sec < 500) {
								no = 2;
							}else if(sec < 600) {
								no = 3;
							}else if(sec < 700) {
								no = 4;
							}else if(sec < 800) {
								no = 5;
							}else {
								no = 6;
								int no2 = -1;
								if(sec < 900) {
									no2 = -1;
								}else if(sec < 1000) {
									no2 = 0;
								}else if(sec < 1100) {
									no2 = 1;
								}else if(sec < 1200) {
									no2 = 2;
								}else {
									no2 = 3;
								}
								if(no2 >= 0) {
									enchoCodes22[no2].count++;
								}
							}

							// Days on or after the kubun change use the _2 arrays, and teityou
							// days the 8 arrays.
							if(user.syogaiKubun1 >= 0 && syogaiKubun1Day <= day) {
								if(isTeityou(day))  {
									service8Codes22_2[no].count ++;
								}else {
									serviceCodes22_2[no].count ++;
								}
							}else {
								if(isTeityou(day))  {
									service8Codes22[no].count ++;
								}else {
									serviceCodes22[no].count ++;
								}
							}
						}

						// jussii marks a day on or after the kubun change and later routes the
						// juudo22 counts.
						if(user.syogaiKubun1 >= 0 && syogaiKubun1Day <= day){
							jussii = true;
							riyouCount2 ++;
							if(isTeityou(day)) riyou8Count2 ++;
						}else{
							riyouCount++;
							if(isTeityou(day)) riyou8Count++;
						}
					}else if(serviceSyuruiCode == 24){
						if((pros & 16384) == 16384){
							riyouCount2 ++;
							if(isTeityou(day)) riyou8Count2 ++;
							if(office.kasans.contains(246060)) {
								if((pros & 2048) == 2048) {
									tandoku24Count++;
								}
							}
						}else{
							riyouCount++;
							if(isTeityou(day)) riyou8Count++;
						}
						if((pros & 1024) == 1024) kinkyuu24Count++;
						if(after(2021) && office.chiikiSeikatu == 1) {
							if((pros & 4096) == 4096) chiikiSeikatu24Count++;
						}
					}else if(serviceSyuruiCode == 63){
						// From after(2024), type 63 uses slot 0 up to 150, 1 up to 300 and 2
						// beyond, while juusyouSinsin days, kyouseigata 1 and kijungaitou offices
						// always use slot 0. The grid depends on kaisyo day and kyugyo, and the
						// tyuukaku codes split by the day's juusyouSinsin state.
						if(after(2024)) {
							jussii = isJuusyouSinsin(day);
							int sec = jissekiUtil.getSanteiJikanInt100(day);
							int no = 2;
							if(sec <= 150) {
								no = 0;
							}else if(sec <= 300) {
								no = 1;
							}
							if(jussii||office.kyouseigata == 1||office.kijungaitou>0) {
								no = 0;
							}

							if(isKaisyo4(day) && isKyugyo(pros)) {
								serviceCodes63CountPlus(serviceCodes63_4,day,no);
							}else if(isKaisyo6(day) && isKyugyo(pros)) {
								serviceCodes63CountPlus(serviceCodes63_6,day,no);
							}else if(isKyugyo(pros) && (jussii||office.kyouseigata == 1||office.kijungaitou > 0)) {
								serviceCodes63CountPlus(serviceCodes63_2,day,no);
							}else {
								serviceCodes63CountPlus(serviceCodes63,day,no);
							}

							if(office.juusyouSinsin==2&&(user.juusyouSinsin||user.juusyouSinsin1==1)) {
								if(isJuusyouSinsin(day)) {
									if(isKyugyo(pros)) {
										tyuukakuCode3.count++;
									}else {
										tyuukakuCode2.count++;
									}
								}else {
									tyuukakuCode.count++;
								}
							}else {
								tyuukakuCode.count++;
							}
						}

						// Type 63 also fills the classic counters, which the before(2024) formula
						// and several additions still use.
						if((pros & 16384) == 16384){
							riyouCount2 ++;
							if(isTeityou(day)) riyou8Count2 ++;
						}else{
							riyouCount++;
							if(isTeityou(day)) riyou8Count++;
						}
					}else {
						riyouCount++;
						if(isTeityou(day)) riyou8Count++;
					}

					// Days on or after the kobetuSupport change are counted so the Code1 units can
					// price them.
					if(after(2021) && (serviceSyuruiCode == 61||serviceSyuruiCode == 63) && user.kobetuSupport1 >= 0 && kobetuSupportDay1 <= day) {
						kobetuSupportCount1++;
					}

					// 初期加算は利用開始から30日以内の日
					if(serviceSyuruiCode == 24) {
						// Type 24 counts days before cal30 unless the row's syoki entry is
						// negative; other types count here only for multi-service users with a
						// positive capacity, because countSyoki queries the database for the rest.
						if(!noSyoki && isCal30 && dayCal.compareTo(cal30)<0 && calRowItem.syoki[i] >= 0) {
							syokiCount ++;
						}
					}else {
						if(user.isMultiServiceUser() && !noSyoki && office.teiin>0 && isCal30 && dayCal.compareTo(cal30)<0) {
							syokiCount ++;
						}
					}
					// Before(2024), extension minutes for 22, 61 and 63 are time before opening
					// plus time after closing, using the second hours on bit 16384 days.
					if(before(2024)&&!office.noEnchoAll && (serviceSyuruiCode == 22||serviceSyuruiCode == 61||serviceSyuruiCode == 63)) {
						int start = officeStartTime;
						int end = officeEndTime;
						if((pros & 16384) == 16384) {
							start = officeStartTime2;
							end = officeEndTime2;
						}
						int s = sCal.get(Calendar.HOUR_OF_DAY) * 60 + sCal.get(Calendar.MINUTE);
						int e = eCal.get(Calendar.HOUR_OF_DAY) * 60 + eCal.get(Calendar.MINUTE);
						int en = 0;
						// When the hours are under 480 minutes only time beyond 480 counts: hours
						// 9:00 to 16:00 (420 minutes) with a stay 8:30 to 17:00 give 90 minutes,
						// reduced to 30.
						if (s < start) {
							en += (start - s);
						}
						if (end < e) {
							en += (e - end);
						}
						// 営業時間が8時間未満なら
						if (end - start < 24 * 20) {
							if ((end - start) + en > 24 * 20) {
								en = ((end - start) + en) - 24 * 20;
							} else {
								en = 0;
							}
						}
						// A day is eligible when enchoJisseki is positive, or is 0 and the day is
						// not in noEnchoDays; a negative entry excludes it.
						boolean enchoAri = false;
						int encho = calRowItem.enchoJisseki[day-1];

						if(encho == 0) {
							if(office.noEnchoDays.size() > 0 && office.noEnchoDays.contains(day)) {
							}else {
								enchoAri = true;
							}
						}else if(encho > 0) {
							enchoAri = true;
						}

						// Type 22 has no level 3, so long extensions there count as level 2.
						boolean encho3Ari = true;

						if(serviceSyuruiCode == 22) {
							encho3Ari = false;
						}

						// Manual mode uses the entered level; otherwise 120 minutes or more is
						// level 3, 60 or more level 2, and any positive time level 1. The J
						// counters also count days after a juusyou change.
						if(enchoAri) {
							if (isEnchoManual() && encho > 0) {
								if(encho3Ari && encho >= 3) {
									encho3Count++;
									if(isAfterJuusyouOnlyUpdate(day)) {
										encho3JCount++;
									}
								} else if (encho >= 2) {
									encho2Count++;
									if(isAfterJuusyouOnlyUpdate(day)) {
										encho2JCount++;
									}
								} else if (encho >= 1) {
									encho1Count++;
									if(isAfterJuusyouOnlyUpdate(day)) {
										encho1JCount++;
									}
								}
							} else {
								if (encho3Ari && en >= 120) {
									encho3Count++;
									if(isAfterJuusyouOnlyUpdate(day)) {
										encho3JCount++;
									}
								} else if (en >= 60) {
									encho2Count++;
									if(isAfterJuusyouOnlyUpdate(day)) {
										encho2JCount++;
									}
								} else if (en > 0) {
									encho1Count++;
									if(isAfterJuusyouOnlyUpdate(day)) {
										encho1JCount++;
									}
								}
							}
						}
					}

					// Exception and post-change days are added to the 11 or 21 buckets while
					// riyouCount keeps them, so the formulas subtract the bucket; the teityou 8
					// count is moved directly instead.
					if (isNoYuusikaku(day) || isJogaibi(day) ||isAfterJuusyouUpdate(day)) {
						if(isKyugyo(pros)) {
							riyouCount21++;
							if(isTeityou(day)) {
								riyou8Count2--;
								riyou8Count21++;
							}
						}else {
							riyouCount11++;
							if(isTeityou(day)) {
								riyou8Count--;
								riyou8Count11++;
							}
						}
					}

					// Kaisyo 4 days shift counts the same way: kyugyo days (type 63) move from the
					// second-rate buckets, and non-kyugyo days move only for 61, and for 22 where
					// days after a kubun change use the 42 buckets.
					if(isKaisyo4(day)) {
						if(isKyugyo(pros)) {
							riyouCount4++;
							if (isNoYuusikaku(day) || isJogaibi(day) ||isAfterJuusyouUpdate(day)) {
								riyouCount21--;
								riyouCount41++;
								if(isTeityou(day)) {

									riyou8Count21--;
									riyou8Count41++;
								}
							}else if(isTeityou(day)) {
								riyou8Count2--;
								riyou8Count4++;
							}
						}else {
							if(serviceSyuruiCode == 61) {
								riyouCount4++;
								if (isNoYuusikaku(day) || isJogaibi(day) ||isAfterJuusyouUpdate(day)) {
									riyouCount11--;
									riyouCount41++;
									if(isTeityou(day)) {
										riyou8Count11--;
										riyou8Count41++;
									}
								}else if(isTeityou(day)) {
									riyou8Count--;
									riyou8Count4++;
								}
							}else if(serviceSyuruiCode == 22) {
								if(user.syogaiKubun1 >= 0 && syogaiKubun1Day <= day){
									riyouCount42++;
									if(isTeityou(day)) {
										riyou8Count2--;
										riyou8Count42++;
									}
								}else {
									riyouCount4++;
									if(isTeityou(day)) {
										riyou8Count--;
										riyou8Count4++;
									}
								}
							}
						}
					}else if(isKaisyo6(day)) {
						if(isKyugyo(pros)) {
							riyouCount6++;
							if (isNoYuusikaku(day) || isJogaibi(day) ||isAfterJuusyouUpdate(day)) {
								riyouCount21--;
								riyouCount61++;
								if(isTeityou(day)) {

									riyou8Count21--;
									riyou8Count61++;
								}
							}else if(isTeityou(day)) {
								riyou8Count2--;
								riyou8Count6++;
							}
						}else {
							if(serviceSyuruiCode == 61) {
								riyouCount6++;
								if (isNoYuusikaku(day) || isJogaibi(day) ||isAfterJuusyouUpdate(day)) {
									riyouCount11--;
									riyouCount61++;
									if(isTeityou(day)) {
										riyou8Count11--;
										riyou8Count61++;
									}
								}else if(isTeityou(day)) {
									riyou8Count--;
									riyou8Count6++;
								}
							}else if(serviceSyuruiCode == 22) {
								if(user.syogaiKubun1 >= 0 && syogaiKubun1Day <= day){
									riyouCount62++;
									if(isTeityou(day)) {
										riyou8Count2--;
										riyou8Count62++;
									}
								}else {
									riyouCount6++;
									if(isTeityou(day)) {
										riyou8Count--;
										riyou8Count6++;
									}
								}
							}
						}
					}

					// For multi-unit users, levels 2 to 4 count where the office setting, the user
					// setting and the day's unit entry all have that bit; a setting below 4
					// becomes 2 shifted by it, so 1 becomes 4, bit 2. Otherwise a negative unit
					// entry or a day in the no-judge list adds to riyouCount12 or 22, which the
					// formulas subtract.
					int kasanrisu1 = office.sidouinkahai61_1;
					ArrayList noJudgeDays1 = office.noSidouinKahai61Days1;
					if(serviceSyuruiCode == 63) {
						kasanrisu1 = office.sidouinkahai63_1;
						noJudgeDays1 = office.noSidouinKahai63Days1;
					}
					int pros2=0;
					if(office.isMultiUnitHigoto()) {
						pros2 = calRowItem.sidouinkahai1Jisseki[day-1];
					}
					if(user.isMultiUnitHigotoSyurui()) {
							if(!noJudgeDays1.contains(day)) {
								// 4未満の設定値はビットに変換して判定する
								int kasanrisu63 = office.sidouinkahai63_1;
								if(kasanrisu63 < 4) {
									kasanrisu63 = 2 << kasanrisu63;
								}
								for(int k=2;k<5;k++){
									int bit = 1 << k;
									// 事業所・利用者・当日の実績がいずれも該当するレベル
									if((kasanrisu63 & bit) == bit && (user.sidouinkahai63_1 & bit) == bit && (pros2 & bit) == bit) {
										if(isKyugyo(pros)) {
											sidouinkahaiCounts2[k] ++;
										}else {
											sidouinkahaiCounts[k] ++;
										}
									}
								}
							}
					}else if(pros2 < 0) {
						if(isKyugyo(pros)) {
							riyouCount22++;
						}else {
							riyouCount12++;
						}
					}else if(kasanrisu1 > 0 && noJudgeDays1.size() > 0 && noJudgeDays1.contains(day)) {
						if(isKyugyo(pros)) {
							riyouCount22++;
						}else {
							riyouCount12++;
						}
					}

					// The second staffing level counts excluded days into the 122 and 222 buckets
					// the same way.
					int kasanrisu2 = office.sidouinkahai61_2;
					ArrayList noJudgeDays2 = office.noSidouinKahai61Days2;
					if(serviceSyuruiCode == 63) {
						kasanrisu2 = office.sidouinkahai63_2;
						noJudgeDays2 = office.noSidouinKahai63Days2;
					}

					int pros3=0;
					if(office.isMultiUnitHigoto()) {
						pros3 = calRowItem.sidouinkahai2Jisseki[day-1];
					}

					if(pros3 < 0) {
						if(isKyugyo(pros)) {
							riyouCount222++;
						}else {
							riyouCount122++;
						}
					}else if(kasanrisu2 > 0 && noJudgeDays2.size() > 0 && noJudgeDays2.contains(day) && pros3 <= 0) {
						if(isKyugyo(pros)) {
							riyouCount222++;
						}else {
							riyouCount122++;
						}
					}

					// Nurse-staff excluded days go to the 123 and 223 buckets.
					int kasanrisu3 = office.kangosyokuin61;
					ArrayList noJudgeDays3 = office.noKangosyokuin61Days;
					if(serviceSyuruiCode == 63) {
						kasanrisu3 = office.kangosyokuin63;
						noJudgeDays3 = office.noKangosyokuin63Days;
					}

					if( kasanrisu3 > 0 && noJudgeDays3.size() > 0 && noJudgeDays3.contains(day)) {
						if(isKyugyo(pros)) {
							riyouCount223++;
						}else {
							riyouCount123++;
						}
					}

					// Before(2024), special support counts a day when the row entry is 1, or 0 and
					// the day is not excluded.
					if(before(2024)) {
						kasanrisu3 = office.tokubetusien61;
						noJudgeDays3 = office.noTokubetusien61Days;
						if(serviceSyuruiCode == 63) {
							kasanrisu3 = office.tokubetusien63;
							noJudgeDays3 = office.noTokubetusien63Days;
						}
						if(kasanrisu3 > 0 && user.tokubetusien) {
							int tokubetusien = calRowItem.tokubetusienJisseki[day-1];
							if(tokubetusien == 0) {
								if(noJudgeDays3.size() > 0 && noJudgeDays3.contains(day)) {
								}else {
									tokubetusienCount++;
								}
							}else if(tokubetusien == 1) {
								tokubetusienCount++;
							}
						}
					}
					// Days whose kyoudokoudou entry is 0 or more count for the user addition of 61
					// and 63.
					if((serviceSyuruiCode == 61||serviceSyuruiCode == 63) && after(2018) && user.kasanH30 && calRowItem.kyoudokoudouJisseki[day-1] >= 0) {
						kyoudokoudouCount++;
					}

					if(serviceSyuruiCode == 46 && office.noMokuhyouSidouinDays.size() > 0 && office.noMokuhyouSidouinDays.contains(day)) {
						noMokuhyouSidouinCount++;
					}

					// Before(2024), type 22 juudo days count when the office offers 225787; days
					// in noJuudo22Days are excluded, and days inside the limit window also count
					// toward juudo22_3.
					if(serviceSyuruiCode == 22) {
						if(before(2024)&&office.kasans.contains(225787)) {
							boolean noJudge1 = false;
							if(office.noJuudo22Days.size() > 0 && office.noJuudo22Days.contains(day)){
								noJudge1 = true;
								noJuudo22_1Count++;
							}
							if(user.kasanH30 && !noJudge1 && calRowItem.juudo22Jisseki[day-1] >= 0&&user.kasanH30Date.compareTo(dayCal)<=0){
								juudo22_2Count++;
								// 加算開始から所定日数内の日
								if(dayCal.compareTo(juudo22yousyuuHenkouLimitH30Date)<0) {
									juudo22_3Count++;
								}
							}
						}
						// From after(2024), days on or after the user's juudo22 date count, split
						// by jussii into the first and later kubun.
						if(after(2024)) {
							if(user.juudo22>0&&user.juudo22Date.compareTo(dayCal)<=0) {
								if(jussii) {
									juudo22_2_2Count++;
								}else {
									juudo22_2Count++;
								}
								// 加算開始から180日内の日
								if(dayCal.compareTo(juudo22yousyuuHenkouLimitH30Date)<0) {
									if(jussii) {
										juudo22_3_2Count++;
									}else {
										juudo22_3Count++;
									}
								}
							}
						}
					}

					// Social-life days count when the row entry is 0 or more and the day lies
					// within the user's start and end dates, where a missing date leaves that side
					// open.
					if(user.kasanH30&&user.serviceSyuruiCode >= 41 && user.serviceSyuruiCode <= 46) {
						if(calRowItem.syakaiSeikatuKasanJisseki[day-1] >= 0) {
							if((user.syakaiSeikatuKasanStartDate == null || user.syakaiSeikatuKasanStartDate.compareTo(dayCal) <= 0) && (user.syakaiSeikatuKasanEndDate == null || user.syakaiSeikatuKasanEndDate.compareTo(dayCal) >= 0)) {
								syakaiSeikatuKasanCount++;
							}
						}
					}

					if(serviceSyuruiCode == 24 && (user.juudo24==2 && calRowItem.juudo24Jisseki[i] >= 0)) {
						juudo24_2Count++;
					}

					// For 41 and 42, bit 8 visits split at one hour, so 45 minutes is houmon1 and
					// 90 minutes houmon2, and bit 32 is houmon3. These days leave riyou8Count when
					// teityou and skip the rest, so no meals or pick-ups count for them.
					if(serviceSyuruiCode == 41||serviceSyuruiCode == 42) {
						if((pros & 8) == 8){
							if(isTeityou(day)) riyou8Count--;
							long nagasa = (eCal.getTimeInMillis() - sCal.getTimeInMillis()) / 1000;
							// 1時間未満かどうか
							if(nagasa < 60 * 60 ){
								houmon1Count++;
								continue;
							}
							houmon2Count++;
							continue;
						}else if((pros & 32) == 32){

							if(isTeityou(day)) riyou8Count--;
							houmon3Count++;
							continue;
						}
					}

					if (office.teiinHenkouAri && day >= office.teiinHenkouDate.get(Calendar.DATE)) {
						teiinHenkouCount++;
						if(isTeityou(day)) teiinHenkou8Count++;
					}

					// Pick-up bits 256 and 512 each add one, so a round trip counts 2.
					if (before(2015)) {
						if((pros & 256) == 256) sougeiCount++;
						if((pros & 512) == 512) sougeiCount++;
					}else if(office.sougeiH27 > 0 || serviceSyuruiCode == 24 || (serviceSyuruiCode == 63 ||serviceSyuruiCode ==61)) {
						if((pros & 256) == 256) sougeiCount++;
						if((pros & 512) == 512) sougeiCount++;
					}

					// Days after a juusyou change add the row's pick-up counts to the J counters,
					// which the formula prices with the J codes.
					if(isAfterJuusyouOnlyUpdate(day)) {
						sougeiJCount += calRowItem.sougei[0][i];
						sougeiJCount += calRowItem.sougei[1][i];
						sougeiDJCount += calRowItem.sougeiD[0][i];
						sougeiDJCount += calRowItem.sougeiD[1][i];
					}

					// サービス種類によって食事のビットが違う
					if(serviceSyuruiCode == 61) {
						if ((pros & 8192) == 8192) syokujiCount++;
					}else {
						if((pros & 2) == 2) syokujiCount++;
					}

					if(office.oyatu && (pros & 4096) == 4096) oyatuCount++;
					// Bit 64 is checked only when bit 16 is absent, and each maps to different
					// counters by type and year.
					if ((pros & 16) == 16) {
						if(before(2012)) {
							gaiSienCount++;
						} else if (serviceSyuruiCode == 43 || serviceSyuruiCode == 44) {
							ikoujunbi1Count++;
						} else {
							gaiSienCount++;
						}
					} else if ((pros & 64) == 64) {
						if(before(2012)){
							gaiSyuurouCount++;
						} else if (serviceSyuruiCode == 43) {
							if(before(2021)) ikoujunbi2Count++;
						} else {
							gaiSyuurouCount++;
						}
					}
					// Before(2021) the medical level comes from how many calendar rows have the
					// bit that day, one row giving iryou1 and more giving iryou2. Later the row's
					// stored level is used, defaulting to 1 and written back to the row.
					if ((pros & 4) == 4) {
						if(before(2021)) {
							int cnt = 0;
							for (CalendarRowItem row : calBox.calModel.calRowItems) {
								if(office.is22424()) {
									if((row.jisseki[i] & 4) == 4 || ((row.jisseki[i] & 4194304) == 4194304)) {
										cnt++;
									}
								}else {
									if (row.jisseki[i] / 4 % 2 == 1) {
										cnt++;
									}
								}
							}
							if (cnt == 1) {
								iryou1Count++;
							} else if (cnt > 1) {
								iryou2Count++;
							}
						}else {
							if(iryo == 0) {
								iryo = 1;
								if(iryo1 != 0) {
									calRowItem.iryou1[i] = iryo;
								}else {
									calRowItem.iryou[i] = iryo;
								}
							}
							iryouCounts[iryo - 1]++;
						}
					}
					// From after(2021), bit 32768 is rewritten as a medical day of level 14 and
					// stored back into the row's code and level arrays.
					if ((pros & 32768) == 32768) {
						if(before(2021)) {
							iryou4Count++;
						}else {
							pros = pros & ~32768;
							pros = pros | 4;
							iryo = 14;
							if(iryo1 != 0) {
								calRowItem.jisseki[i] &= ~8388608;
								calRowItem.jisseki[i] |= ~4194304;
								calRowItem.iryou1[i] = iryo;
							}else {
								calRowItem.jisseki[i] = pros;
								calRowItem.iryou[i] = iryo;
							}
							iryouCounts[iryo - 1]++;
						}
					}

					if((pros & 1073741824) == 1073741824) {
						if(zaitakuFlag == 1) zaitakuCount++;
					}
				}else {
					syukuhaku(i,pros);
				}
			}
		}
		// From after(2021) iryouCount is the sum of all levels.
		if(before(2021)) {
			iryouCount = iryou1Count + iryou2Count + iryou4Count;
		}else{
			iryouCount = 0;
			for(int i = 0;i < iryouCounts.length;i++) {
				iryouCount += iryouCounts[i];
			}
		}

		// For 33 and 34 the month's admission and return-home day counts come from SQL on bits 16
		// to 20 rather than from the loop; a database error ends the program.
		if (serviceSyuruiCode == 34 || serviceSyuruiCode == 33) {
			nyuuinSanteiCount = 0;
			// Admission is billed at most once per month.
			if (nyuuinJissekiCount > 0)
				nyuuinSanteiCount = 1;
			nyuuinKikan = 0;
			try {
				String sql = "SELECT COUNT(値) FROM 実績テーブルV41 WHERE 受給者証番号=" + user.no + " AND 市町村番号=" + user.cityNo + " AND     YEAR(日付)=" + year + " AND    MONTH(日付)=" + month
						+ " AND (((mod(値/65536,2)=0 AND         mod(値/131072,2)=1 AND         mod(値/262144,2)=0) OR        (mod(値/65536,2)=1 AND         mod(値/131072,2)=0 AND         mod(値/262144,2)=1)) AND       mod(値/524288,2)=0 AND       mod(値/1048576,2)=0)";
				ResultSet rs = db.s.executeQuery(sql);
				if (rs.next()) {
					nyuuinKikan = rs.getInt(1);
					rs.close();
				}else {
					nyuuinKikan = 0;
					rs.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
				System.exit(1);
			}

			kitakuKikan = 0;
			try {
				String sql = "SELECT COUNT(値) FROM 実績テーブルV41 WHERE 受給者証番号=" + user.no + " AND 市町村番号=" + user.cityNo + " AND     YEAR(日付)=" + year + " AND    MONTH(日付)=" + month
						+ " AND (((mod(値/65536,2)=1 AND         mod(値/131072,2)=1 AND         mod(値/262144,2)=0) OR        (mod(値/65536,2)=0 AND         mod(値/131072,2)=0 AND         mod(値/262144,2)=1)) AND       mod(値/524288,2)=0 AND       mod(値/1048576,2)=0)";
				ResultSet rs = db.s.executeQuery(sql);
				if (rs.next()) {
					kitakuKikan = rs.getInt(1);
					rs.close();
				}else {
					kitakuKikan = 0;
					rs.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
				System.exit(1);
			}

			// Return-home is billed once when the kitakuOption and the user setting allow it, or
			// when at least three such days appear; otherwise both counts are cleared.
			if(kitakuJissekiCount > 0) {
				if(calBox.main.kitakuOption == true) {
					if(user.kitakujisien > 0) {
						kitakuSanteiCount = 1;
					}else {
						kitakuJissekiCount = 0;
						kitakuSanteiCount = 0;
					}
				}else if(kitakuKikan >= 3) {
					kitakuSanteiCount = 1;
				}else {
					kitakuJissekiCount = 0;
					kitakuSanteiCount = 0;
				}
			}else kitakuSanteiCount = 0;
		}

		if(serviceSyuruiCode == 61||serviceSyuruiCode == 63) {
			countKateiRenkeiSantei();
		}

		// Before(2018), with the check on, external-work days may not exceed the contract amount
		// minus 2; a negative amount counts back from month end and gensoku 1 means month end
		// minus 8, so a 30-day month gives 22 and 21 or more days warns.
		if(calBox.main.gaiSyuurouCheck && before(2018)) {
			int syuurouCount = gaiSyuurouCount;
			if(serviceSyuruiCode == 43) {
				syuurouCount = ikoujunbi2Count;
			}
			int keiyakuRyou = user.keiyakuRyou;
			int getumatu = CalendarBox.getGetumatu(year,month);
			if(user.keiyakuGensoku == 1) {
				keiyakuRyou = getumatu - 8;
			}else if(keiyakuRyou < 0){
				keiyakuRyou = keiyakuRyou + getumatu;
			}
			if(syuurouCount > (keiyakuRyou - 2)) {
				String name = "施設外就労加算";
				if(serviceSyuruiCode == 43) {
					name = "移行準備支援体制加算(Ⅱ)";
				}
				addErrMessage(name+"は月の利用日数から2日を除く日数が限度です。");
			}
		}
	}
	
	/**
	 * Adds one to the grid cell for the time slot. Excluded or post-change days use rows 2 and 3
	 * only when row 2's code differs from row 0's, and within each pair the teityou row is used
	 * only when its code differs, so equal codes collapse into one row.
	 */
	void serviceCodes63CountPlus(CodeTaniCount[][] counts, int i, int slot) {
		// 除外日または重度更新後で[0]と[2]のコードが異なるときは[2]/[3]、それ以外は[0]/[1]にカウントする
		if ((counts[0][slot].code != counts[2][slot].code) && (isJogaibi(i) || isAfterJuusyouUpdate(i))) {
			if (isTeityou(i) && (counts[2][slot].code != counts[3][slot].code) ) {
				counts[3][slot].count++;
				
			} else {
				counts[2][slot].count++;
				
			}
			
		} else {
			if (isTeityou(i) && (counts[0][slot].code != counts[1][slot].code)) {
				counts[1][slot].count++;
				
			} else {
				counts[0][slot].count++;
				
			}
		}
	}

	/**
	 * 家庭連携の実績の集計
	 * @param i
	 */
	void countKateiRenkei(int i) {
		int date = i + 1;
		int jisseki = this.jisseki[i];
		
		// サービス種類61/63で種類実績が2のときは0x70000のビットを落とす
		if ((serviceSyuruiCode==61||serviceSyuruiCode==63) && calRowItem.syuruiJisseki[i]==2) {
			jisseki &= ~0x70000;
		}
		
		int subindex = this.jissekiJ[i];	
		Calendar st = this.sTimeJ.get(date);
		Calendar et = this.eTimeJ.get(date);
		// jissekiJ 1 is a home-link day, split at one hour into kinds 1 and 2 and recorded in the
		// list for days with or without a normal result; 2 and 3 set the in-office flags.
		switch (subindex) {
		case 1:
			kateiRenkeiJissekiCount++;
			long elapse = (et.getTimeInMillis() - st.getTimeInMillis()) / 1000;
			if (elapse < 3600) {
				kateiRenkei1Count++;
				if ( jisseki == 0 ) {
					kateiRenkei1val0Count++;
					kateiRenkei1val0s.add(date);
				} else {
					kateiRenkei1val1s.add(date);
				}
				
			} else {
				kateiRenkei2Count++;
				if ( jisseki == 0 ) {
					kateiRenkei2val0Count++;
					kateiRenkei2val0s.add(date);
				} else {
					kateiRenkei2val1s.add(date);
				}
				
			}
			
			break;
			
		case 2:
			jigyousyonaiCount=1;
			break;
			
		case 3:
			jigyousyonai2Count=1;
			break;
			
		default:
			break;
		}
	}
	
	/**
	 * 家庭連携の算定数を上限に合わせて決める
	 */
	void countKateiRenkeiSantei() {
		// The limit is 2 a month, or 4 from after(2021). Above it, kind 2 days are kept first:
		// with limit 4, three kind 2 days and three kind 1 days leave 3 and 1.
		int jougen = 2;
		if (after(2021)) jougen = 4;
		if (kateiRenkeiJissekiCount>0) {
			if (kateiRenkeiJissekiCount > jougen) {
				// 上限超え
				kateiRenkeiSanteiCount = jougen;
				if (kateiRenkei2Count > jougen) {
					kateiRenkei2Count = jougen;
					kateiRenkei1Count = 0;
					if (kateiRenkei2val0Count > jougen) {
						kateiRenkei2val0Count = jougen;
					}
					kateiRenkei1val0Count = 0;
				} else {
					kateiRenkei1Count = (jougen - kateiRenkei2Count);
					if (kateiRenkei1val0Count > kateiRenkei1Count) {
						kateiRenkei1val0Count = kateiRenkei1Count;
					}
				}
			} else {
				// 上限以下
				kateiRenkeiSanteiCount = kateiRenkeiJissekiCount;
			}
		}
		// 算定対象の日を上限まで選ぶ
		int santeiCount=0;
		// Days are chosen in priority order: kind 2 without a normal result, kind 2 with one, kind
		// 1 without, kind 1 with, until the limit is reached.
		for (Integer i : kateiRenkei2val0s) {
			if (santeiCount<jougen){
				kateiRenkeiSanteis.add(i);
				santeiCount++;
			}
		}
		for (Integer i : kateiRenkei2val1s) {
			if (santeiCount<jougen){
				kateiRenkeiSanteis.add(i);
				santeiCount++;
			}
		}
		for (Integer i : kateiRenkei1val0s) {
			if (santeiCount<jougen){
				kateiRenkeiSanteis.add(i);
				santeiCount++;
			}
		}
		for (Integer i : kateiRenkei1val1s) {
			if (santeiCount<jougen){
				kateiRenkeiSanteis.add(i);
				santeiCount++;
			}
		}
	}

	/**
	 * 送迎回数の集計
	 */
	void countSougei() {
		// 送迎の集計
		if (office.is22424User(user)
				&& serviceSyuruiCode==user.serviceSyuruiCode1) {
			// Combined 22 and 24 users on the second type use the row's second-type counts.
			// sougeiCount is added to because doLoop may already have counted pick-up bits, while
			// sougeiDCount is replaced.
			sougeiCount += calRowItem.getSougeiCount1();
			sougeiDCount = calRowItem.getSougeiDCount1();
		} else {
			sougeiCount += calRowItem.getSougeiCount();
			sougeiDCount = calRowItem.getSougeiDCount();
		}
		if (user.sougeiI>0) {
			sougeiICount = calRowItem.getSougeiICount();
		}
	}

	/**
	 * Same as countSougei but limited to days frdate to todate minus one, for the split
	 * recalculation in calcSyoguuR01.
	 */
	void countSougei(int frdate, int todate) {
		// 送迎の集計
		if (office.is22424User(user)
				&& serviceSyuruiCode==user.serviceSyuruiCode1) {
			sougeiCount += calRowItem.getSougeiCount1(frdate,todate);
			sougeiDCount = calRowItem.getSougeiDCount1(frdate,todate);
		} else {
			sougeiCount += calRowItem.getSougeiCount(frdate,todate);
			sougeiDCount = calRowItem.getSougeiDCount(frdate,todate);
		}
		if (user.sougeiI>0) {
			sougeiICount = calRowItem.getSougeiICount(frdate,todate);
		}
	}

	/**
	 * 初回加算の判定用に、サービス開始から30日より前の実績数を集計する
	 * @param frdate
	 * @param todate
	 */
	void countSyoki(int frdate, int todate) {
		// Type 24 and multi-service users are counted in doLoop instead.
		if (serviceSyuruiCode==24) return;
		if (user.isMultiServiceUser()) return;
		Calendar v = (Calendar) serviceStartCal.clone();
		v.add(Calendar.DATE, 30);
		syokiGendo30 = (Calendar) v.clone();
		syokiGendo30.add(Calendar.DATE, -1);
		// frdate and todate are 0-based indexes, so adding 1 turns them into days; 0 and 23 select
		// days 1 to 23.
		String whereStr = " WHERE 受給者証番号=" + user.no
				+ " AND 市町村番号=" + user.cityNo
				+ " AND YEAR(日付)=" + year
				+ " AND MONTH(日付)=" + month 
				+ " AND DAY(日付)>=" + (frdate+1)
				+ " AND DAY(日付)<" + (todate+1)
				;
		// These types and users with noSyoki never get the initial addition here.
		if (serviceSyuruiCode==33
				||serviceSyuruiCode==53
				||serviceSyuruiCode==54
				||serviceSyuruiCode==61
				||serviceSyuruiCode==63
				||noSyoki) 
			{
				return;
			}
		if (this.office.teiin<=0) {
			return;
		}
		Calendar month1cal = Calendar.getInstance();
		month1cal.set(Calendar.YEAR, year);
		month1cal.set(Calendar.MONTH, month-1);
		month1cal.set(Calendar.DATE, 1);
		// 対象月の1日が開始から30日後より前のときのみ
		if (month1cal.compareTo(v)<0) {
			Date d = new java.sql.Date(v.getTimeInMillis());
			try {
				String sql = "";
				// Type 34 counts days whose bits 16 to 18 equal exactly 1 or whose bit 19 or 20 is
				// set; other types count positive codes other than a bare 1024, before the limit
				// date.
				if (serviceSyuruiCode == 34){
					sql = "SELECT COUNT(値) FROM 実績テーブルV41"
					+ whereStr
					+ " AND 日付 < DATE('" + d.toString() + "')"
					+ " AND ((mod(値/65536,2)=1 "
					+ "    AND mod(値/131072,2)=0 "
					+ "   AND mod(値/262144,2)=0) "
					+ " OR   mod(値/524288,2)=1 OR mod(値/1048576,2)=1)" ;
				} else {
					sql = "SELECT COUNT(値) FROM 実績テーブルV41"
					+ whereStr
					+ " AND 日付 < DATE('" + d.toString() + "')"
					+ " AND 値>0 AND 値<>1024"
					;
				}
				ResultSet rset = db.s.executeQuery(sql);
				if (rset.next()) {
					syokiCount = rset.getInt(1);
					rset.close();
					// For types other than 41 and 42, days whose code is exactly 8 are subtracted;
					// a database error ends the program.
					if (serviceSyuruiCode!=41
							&& serviceSyuruiCode!=42
							){
						// 値＝8の実績を差し引く
						sql = "SELECT COUNT(値) FROM 実績テーブルV41"
								+ whereStr
								+ " AND 日付 < DATE('" + d.toString() + "')"
								+ " AND 値=8"
								;
						rset = db.s.executeQuery(sql);
						if (rset.next()) syokiCount -= rset.getInt(1);
						rset.close();
					}
				} else {
					syokiCount = 0;
					rset.close();
				}
			} catch (Exception sqle) {
				sqle.printStackTrace();
				System.exit(1);
			}
		}
	}

	/**
	 * 利用日数算出
	 */
	void calcRiyouNissuu() {
		// hontai counts base and trial days; syuukei adds visits, home links without a normal
		// result and absences, in-office flags only when there are no base days, and jougenCount
		// only when everything else is 0. From after(2015) nissuu drops absences, so 10 base days
		// and 2 absences give 12 and 10.
		hontaiRiyouNissuu = riyouCount + riyouCount2
							+ taikenCount + taiken2Count;
		syuukeiRiyouNissuu = hontaiRiyouNissuu + houmonSanteiCount + kateiRenkei1val0Count + kateiRenkei2val0Count
				+ kessekiCount + kesseki2Count;
		if (hontaiRiyouNissuu==0) {
			syuukeiRiyouNissuu += (jigyousyonaiCount + jigyousyonai2Count);
		}
		// 他に日数がなければ上限分を数える
		if (syuukeiRiyouNissuu==0) {
			syuukeiRiyouNissuu += jougenCount;
		}
		
		nissuuRiyouNissuu = syuukeiRiyouNissuu;
		// after(2015)のときは欠席分を実利用日数から除く
		if (after(2015)) nissuuRiyouNissuu -= (kessekiCount+kesseki2Count);
	}

/** コードと単位数を計算してセットします。*/
	void calcKyuhuTanisuu(){
		switch(serviceSyuruiCode){
		case 22:
			kihonCount = riyouCount + riyouCount2;
			kihonTaikenCount = taikenCount + taiken2Count;
			// From after(2024), non-kyouseigata offices with a capacity sum the band arrays;
			// otherwise days minus kaisyo and teityou days use the normal code, so 20 days with 2
			// teityou and 3 kaisyo 4 days give serviceTani times 15, service8Tani times 2 and
			// serviceTani4 times 3.
			if(office.teiin >= 0 && office.kyouseigata <= 0 && !before(2024)){
				kyuhuTanisuu = 0;
				for(int row=0;row<7;row++){
					kyuhuTanisuu += serviceCodes22[row].tani * serviceCodes22[row].count;
					kyuhuTanisuu += serviceCodes22_2[row].tani * serviceCodes22_2[row].count;
					kyuhuTanisuu += service8Codes22[row].tani * service8Codes22[row].count;
					kyuhuTanisuu += service8Codes22_2[row].tani * service8Codes22_2[row].count;
				}
			}
			else{
				kyuhuTanisuu = serviceTani * (riyouCount - riyouCount4 - riyouCount6 - riyou8Count)
				+ serviceTani2 * (riyouCount2 - riyouCount42 - riyouCount62 - riyou8Count2)
				+ serviceTani4 * (riyouCount4 - riyou8Count4) + service8Tani4 * riyou8Count4
				+ serviceTani6 * (riyouCount6 - riyou8Count6) + service8Tani6 * riyou8Count6
				+ serviceTani42 * (riyouCount42 - riyou8Count42) + service8Tani42 * riyou8Count42
				+ serviceTani62 * (riyouCount62 - riyou8Count62) + service8Tani62 * riyou8Count62
				+ service8Tani * riyou8Count + service8Tani2 * riyou8Count2;
			}
			// Before(2024) the R03 bump and kousokugen per base day follow the base units.
			if(before(2024)){
				zanteiR03MaeTanisuu = kyuhuTanisuu;
				calcZanteiR03();
				if(after(2021) && office.kousokugen == 1 && (office.kyouseigata > 0 || office.teiin > 0)){
					kyuhuTanisuu += kousokugenTani * kihonCount;
				}
			}
			// Each reduction is a rounded negative percentage of the current total: 1000 units
			// lose 10 to kousokugen, leaving 990, then gyakutai takes 10 more because 9.9 rounds
			// to 10.
			if(after(2024) && (office.kyouseigata > 0 || office.teiin22 > 0)){
				if(office.kousokugen > 0){
					kousokugenTani = Math.round((float)kyuhuTanisuu * -1 /100f);
					kyuhuTanisuu += kousokugenTani;
				}
				if(office.gyakutaiGen > 0){
					gyakutaiGenTani = Math.round((float)kyuhuTanisuu * -1 /100f);
					kyuhuTanisuu += gyakutaiGenTani;
				}
				if(office.gyoumuKeizokuGen > 0){
					gyoumuKeizokuGenTani = Math.round((float)kyuhuTanisuu * -1 /100f);
					kyuhuTanisuu += gyoumuKeizokuGenTani;
				}
				if(office.jouhouKouhyouGen > 0){
					jouhouKouhyouGenTani = Math.round((float)kyuhuTanisuu * -5 /100f);
					kyuhuTanisuu += jouhouKouhyouGenTani;
				}
			}
			if(before(2024)){
				kyuhuTanisuu += encho1Tani * encho1Count + encho2Tani * encho2Count;
			}
			if(after(2024)){
				for(int row=0;row<4;row++){
					kyuhuTanisuu += enchoCodes22[row].tani * enchoCodes22[row].count;
				}
			}
			// Per-day additions multiply their unit value by the matching day count.
			kyuhuTanisuu += rehabiliTani * kihonCount + kyouseikasanTani * kihonCount + kessekiTani * kessekiCount
			+ houmon1Tani * houmon1Count + houmon2Tani * houmon2Count + syokiTani * syokiCount
			+ sougeiTani * sougeiCount + sougeiDTani * sougeiDCount + taikenTani * taikenCount
			+ taiken2Tani * taiken2Count;
			if(office.sougei2 > 0){
				kyuhuTanisuu += sougei2Tani * (sougeiCount + sougeiDCount);
			}
			if(after(2018) && office.chiikiSeikatu==1){
				kyuhuTanisuu += taikenTaniC * kihonTaikenCount;
			}
			// Meals are priced unless syotokuKubun is 5 without ippan2Syokuji.
			if(user.syotokuKubun != 5 || user.ippan2Syokuji) kyuhuTanisuu += syokujiTani * syokujiCount;
			if(before(2024)){
				kyuhuTanisuu += fukusisenmonTani*(kihonCount-fukusisenmonHenkouCount);
				kyuhuTanisuu += fukusisenmonHenkouTani*fukusisenmonHenkouCount;
			}
			if(after(2024)){
				// 変更前後が同じ区分なら変更なしとして扱う
				if(fukusisenmon == fukusisenmonHenkouGo){
					fukusisenmonHenkouCount = 0;
				}
				// With 20 base days and 8 on or after the change, 12 days use the old setting and
				// 8 the new one.
				int henkouMaeCount = kihonCount - fukusisenmonHenkouCount;
				int henkouMaeTani = getFukusisenmon22Tani(fukusisenmon);
				kyuhuTanisuu += henkouMaeTani * henkouMaeCount;
				int henkouGoTani = getFukusisenmon22Tani(fukusisenmonHenkouGo);
				kyuhuTanisuu += henkouGoTani * fukusisenmonHenkouCount;
			}
			if(after(2018)){
				kyuhuTanisuu += syuurouTani * kihonCount;
				if(before(2024)){
					kyuhuTanisuu += userKasanH30Tani * juudo22_2Count;
					if(juudo22_3Count > 0){
						kyuhuTanisuu += ServiceCode.getTanisuu(225786, this) * juudo22_3Count;
					}
				}
			}
			// From after(2024) the nurse code is looked up here and multiplied by the office's
			// staff number.
			if(after(2024)){
				kango22Code = new CodeTaniCount();
				kango22Code.code = Integer.toString(ServiceCode.getKangosyokuinCode(this, false));
				kango22Code.tani = ServiceCode.getTanisuu(kango22Code.code, this) * office.kango22Ninzuu;
				kango22Code.count = kihonCount;
				kyuhuTanisuu += kango22Code.tani * kango22Code.count;
				if(user.juudo22 > 0){
					// 前半と後半の区分が同じなら後半の回数を前半にまとめる
					if(juudo22Kubuns[0] == juudo22Kubuns[1]){
						juudo22_2Count += juudo22_2_2Count;
						juudo22_2_2Count = 0;
						juudo22_3Count += juudo22_3_2Count;
						juudo22_3_2Count = 0;
					}
					// For each half, codes 0 and 1 take the all-days and within-180-days counts,
					// and juudo22 above 1 also prices codes 2 and 3 with the same counts.
					for(int half=0;half<2;half++){
						CodeTaniCount[] juudoCodes = juudo22CodesArray[half];
						int count2 = juudo22_2Count;
						int count3 = juudo22_3Count;
						if(half == 1){
							count2 = juudo22_2_2Count;
							count3 = juudo22_3_2Count;
						}
						juudoCodes[0].count = count2;
						juudoCodes[1].count = count3;
						if(user.juudo22 > 1){
							juudoCodes[2].count = count2;
							juudoCodes[3].count = count3;
						}
						for(int j=0;j<4;j++){
							kyuhuTanisuu += juudoCodes[j].tani * juudoCodes[j].count;
						}
					}
				}
				kyuhuTanisuu += nyuyokuCode.tani * nyuyokuCode.count;
				kyuhuTanisuu += kakutanCode.tani * kakutanCode.count;
				if(office.chiikiSeikatu == 1){
					kyuhuTanisuu +=  kinkyuCode.tani * kinkyuCode.count;
				}
				// Nutrition counts come from the row rather than from doLoop.
				eiyouScreenCode.count = calRowItem.eiyouScreenCount;
				kyuhuTanisuu += eiyouScreenCode.tani * eiyouScreenCode.count;
				eiyouKaizenCode.count = calRowItem.eiyouKaizenCount;
				kyuhuTanisuu += eiyouKaizenCode.tani * eiyouKaizenCode.count;
				kyuhuTanisuu += syutyuCode.tani * syutyuCode.count;
				loadSyutyuKaisiCal();
			}
			break;
		case 24:
			// Type 24 uses only the two rates and their teityou variants.
			kihonCount = riyouCount + riyouCount2;
			kyuhuTanisuu = serviceTani * (riyouCount - riyou8Count)+ serviceTani2 * (riyouCount2 - riyou8Count2)
			+ service8Tani * riyou8Count + service8Tani2 * riyou8Count2;
			zanteiR03MaeTanisuu = kyuhuTanisuu;
			calcZanteiR03();
			if(after(2021)){
				if(office.kousokugen == 1 && office.kijungaitou == 0){
					kyuhuTanisuu += kousokugenTani * kihonCount;
				}
			}
			
			kyuhuTanisuu += kinkyuu24Tani*kinkyuu24Count + tandoku24Tani*tandoku24Count + syokiTani*syokiCount + sougeiTani * sougeiCount + sougeiDTani * sougeiDCount;
			if(user.syotokuKubun != 5 || user.ippan2Syokuji) kyuhuTanisuu += syokujiTani * syokujiCount;
			
			if(before(2021)){
				kyuhuTanisuu += iryou1Tani * iryou1Count + iryou2Tani * iryou2Count + iryou4Tani * iryou4Count;
			}
			else{
				calcIryouTanisuu();
			}
			if(after(2021)){
				if(office.chiikiSeikatu == 1){
					// 回数がなければ利用開始月に限り1回分を算定
					if(chiikiSeikatu24Count == 0){
						// The fallback of one regional unit applies only in the user's first month
						// with base days.
						if(serviceStartYear == year && serviceStartMonth == month && kihonCount > 0){
							kyuhuTanisuu += chiikiSeikatu24Tani;
						}
					} else{
						kyuhuTanisuu += chiikiSeikatu24Tani*chiikiSeikatu24Count;
					}
				}
			}
			kyuhuTanisuu += fukusisenmonTani*(kihonCount-fukusisenmonHenkouCount);
			kyuhuTanisuu += fukusisenmonHenkouTani*fukusisenmonHenkouCount;
			if(user.juudo24 > 0){
				kyuhuTanisuu += ServiceCode.getTanisuu(juudo24Code1, this) * kihonCount;
				if(user.juudo24 == 2){
					kyuhuTanisuu += ServiceCode.getTanisuu(juudo24Code2, this) * juudo24_2Count;
				}
			}
			if(after(2024)){
				kyuhuTanisuu += syutyuCode.tani * syutyuCode.count;
				loadSyutyuKaisiCal();
			}
			break;
		case 33:
			// Trial days count in kihonCount for 33. In houkatu 2 offices JKG and low-kubun days
			// move from the regular codes to the JKG codes.
			kihonTaikenCount = taikenCount + taiken2Count;
			kihonCount = kihonTaikenCount + riyouCount + riyouCount2;
			if(office.houkatu == 2){
				kyuhuTanisuu =
						serviceTani * (riyouCount - h2s2Count - jkgCount - tokurei33Count)
						+ serviceTani2 * (riyouCount2 - h2s2Count2 - jkgCount2)
						+ taikenTani * (taikenCount - h2s2TaikenCount - jkgTaikenCount)
						+ taiken2Tani * (taiken2Count - h2s2Taiken2Count - jkgTaiken2Count)
						+ serviceTaniJKG * (jkgCount + h2s2Count) + serviceTani2JKG * (jkgCount2 + h2s2Count2)
						+ taikenTaniJKG * (jkgTaikenCount + h2s2TaikenCount) + taiken2TaniJKG * (jkgTaiken2Count + h2s2Taiken2Count);
			} else{
				kyuhuTanisuu = serviceTani * (riyouCount - tokurei33Count) + serviceTani2 * riyouCount2 + taikenTani * taikenCount + taiken2Tani * taiken2Count;
			}
			kyuhuTanisuu += tokurei33Tani * tokurei33Count;
			if(office.houkatu==0 && user.kyotaku){
				for(Integer integer : kyotakuCodeCounts.keySet()){
					kyuhuTanisuu += ServiceCode.getTanisuu(integer.intValue(), this)*kyotakuCodeCounts.get(integer);
				}
			}
			zanteiR03MaeTanisuu = kyuhuTanisuu;
			calcZanteiR03();
			if(after(2021)){
				if(office.kousokugen == 1){
					kyuhuTanisuu += kousokugenTani * kihonCount;
				}
			}
			kyuhuTanisuu +=  tiikiikouTani * tiikiikouCount + tyoukiNyuuinTani * tyoukiNyuuinCount + tyoukiKitakuTani * tyoukiKitakuCount
					+ tiikiseikatuTani * tiikiseikatuCount + seisinsyougaiTani*seisinsyougaiCount + kyoudokoudouTani*kyoudokoudouCount;
			if(after(2021)){
				// 重度障害者支援加算
				int juudo33Count = kihonCount - juudo33_1Count - (tokurei33Count - tokurei33_juudo33_1Count)
						- (kyotaku33Count - kyotaku33_juudo33_1Count);
				if(user.juudo33 == 1){
					kyuhuTanisuu += ServiceCode.getTanisuu(juudo33Code1, this)*juudo33Count;
				}
				if(user.juudo33 == 2){
					kyuhuTanisuu += ServiceCode.getTanisuu(juudo33Code2, this)*juudo33Count;
				}
				int juudo33_1Only = juudo33_1Count - tokurei33_juudo33_1Count-kyotaku33_juudo33_1Count;
				if(user.juudo33_1 == 1){
					kyuhuTanisuu += ServiceCode.getTanisuu(juudo33Code1, this)*juudo33_1Only;
				}
				if(user.juudo33_1 == 2){
					kyuhuTanisuu += ServiceCode.getTanisuu(juudo33Code2, this)*juudo33_1Only;
				}
				if(user.iryouCare33 == 1){
					kyuhuTanisuu += ServiceCode.getTanisuu(iryouCare33Code, this)*kihonCount;
				}
				if(user.kyoukouTaiken == 1){
					kyuhuTanisuu += ServiceCode.getTanisuu(kyoukouTaikenCode, this)*kihonTaikenCount;
				}
				//夜間支援体制加算
				for(int kubun=1;kubun<=6;kubun++){
					// Prices each kubun and staff number count; kubun 1 prices days after the
					// kubun change with the alternate code, and kubun 1 to 3 counts also add to
					// yakanR03Count.
					for(int ninzuu=1;ninzuu<=30;ninzuu++){
						int yakanCount = yakanR03Counts[kubun][ninzuu];
						if(yakanCount>0){
							int code = ServiceCode.getYakanR03Code(kubun, ninzuu, this, false);
							int tanisuu = ServiceCode.getTanisuu(code, this);
							if(kubun == 1){
								kyuhuTanisuu +=  tanisuu*(yakanCount-yakanR03kubun1Count);
								int code2 = ServiceCode.getYakanR03Code(kubun, ninzuu, this, true);
								tanisuu = ServiceCode.getTanisuu(code2, this);
								kyuhuTanisuu +=  tanisuu*yakanR03kubun1Count;
							}
							else{
								kyuhuTanisuu +=  tanisuu*yakanCount;
							}
							//夜間支援対象者数(区分1-3の場合）
							if(kubun<=3){
								yakanR03Count += yakanCount;
							}
						}
					}
				}
			} 
			if(before(2021)){
				kyuhuTanisuu += iryou1Tani * iryou1Count + iryou2Tani * iryou2Count + iryou4Tani * iryou4Count;
			}
			else{
				if(user.iryouCare33 == 0){
					calcIryouTanisuu();
				}
			}
			kyuhuTanisuu += fukusisenmonTani*(kihonCount-fukusisenmonHenkouCount);
			kyuhuTanisuu += fukusisenmonHenkouTani*fukusisenmonHenkouCount;
			if(nittyuu1Count > 0){
				kyuhuTanisuu += ServiceCode.getTanisuu(335110, this)*nittyuu1ninzuu1Count + ServiceCode.getTanisuu(335111, this)*nittyuu1ninzuu2Count;
			}
			// Pricing needs more than two second-kind nittyuu days before(2024), or at least one
			// from after(2024).
			int nittyuuThreshold = 2;
			if(after(2024)) {
				nittyuuThreshold = 0;
			}
			if(nittyuu2JissekiCount > nittyuuThreshold){
				loadNittyuuOffice();
				// When both kubun fall on the same side of 3, the later counts merge into the
				// first; codeBase adds 1 for kubun 3 or below and the second staff code is two
				// higher, such as 335113 and 335115.
				if(user.syogaiKubun1 >= 0){
					if((user.syogaiKubun <= 3 && user.syogaiKubun1 <= 3) || (user.syogaiKubun > 3 && user.syogaiKubun1 > 3)){
						ninzuu1Count += ninzuu1Count2;
						ninzuu2Count += ninzuu2Count2;	    
						ninzuu1Count2 = 0;
						ninzuu2Count2 = 0;
					}
				}
				int codeBase1 = 335112;
				if(user.syogaiKubun <= 3) codeBase1++;
				int codeBase2 = 335112;
				if(user.syogaiKubun1 <= 3) codeBase2++;
				kyuhuTanisuu += ServiceCode.getTanisuu(codeBase1, this)*ninzuu1Count + ServiceCode.getTanisuu(codeBase1+2, this)*ninzuu2Count
						+ ServiceCode.getTanisuu(codeBase2, this)*ninzuu1Count2 + ServiceCode.getTanisuu(codeBase2+2, this)*ninzuu2Count2;
			}
			// Admission uses the higher code with 7 or more days in the month and more than one
			// marked day, otherwise the lower code with 3 or more days.
			if(nyuuinSanteiCount>0){
				if(nyuuinKikan >= 7 && nyuuinJissekiCount>1){
					kyuhuTanisuu +=  nyuuin2Tani * nyuuinSanteiCount;
				}
				else if(nyuuinKikan >= 3){
					kyuhuTanisuu +=  nyuuin1Tani * nyuuinSanteiCount;
				}
			}
			if(calBox.main.kitakuOption){
				if(user.kitakujisien == 1) kyuhuTanisuu +=  kitaku1Tani;
				else if(user.kitakujisien == 2) kyuhuTanisuu +=  kitaku2Tani;
			}
			else{
				if(kitakuSanteiCount>0){
					if(kitakuKikan >= 7) kyuhuTanisuu +=  kitaku2Tani * kitakuSanteiCount;
					else if(kitakuKikan >= 3) kyuhuTanisuu +=  kitaku1Tani * kitakuSanteiCount;
				}
			}
			if(after(2024)){
				kyuhuTanisuu += syutyuCode.tani * syutyuCode.count;
				loadSyutyuKaisiCal();
			}
			break;
			// 宿泊型自立訓練
		case 34:{
			kihonCount = riyouCount + riyouCount2;
			kyuhuTanisuu = serviceTani * (riyouCount - riyou8Count)+ serviceTani2 * (riyouCount2 - riyou8Count2)
			+ service8Tani * riyou8Count + service8Tani2 * riyou8Count2;
			zanteiR03MaeTanisuu = kyuhuTanisuu;
			calcZanteiR03();
			if(after(2021)){
				if(office.kousokugen == 1){
					kyuhuTanisuu += kousokugenTani * (riyouCount + riyouCount2);
				}
			}
			kyuhuTanisuu +=  tiikiseikatuTani * tiikiseikatuCount + seisinsyougaiTani*seisinsyougaiCount + kyoudokoudouTani*kyoudokoudouCount
					+ tyoukiNyuuinTani * tyoukiNyuuinCount + tyoukiKitakuTani * tyoukiKitakuCount + tiikiikouTani * tiikiikouCount + syokiTani*syokiCount;
			if(user.syotokuKubun != 5 || user.ippan2Syokuji) kyuhuTanisuu += syokujiTani * syokujiCount;
			if(before(2021)){
				kyuhuTanisuu += iryou1Tani * iryou1Count + iryou2Tani * iryou2Count + iryou4Tani * iryou4Count;
			}
			else{
				calcIryouTanisuu();
			}
			int kubun;
			int day;
			// Rows 0 and 1 of yakan34Counts are priced over ten settings, row 2 only at index 0.
			for(kubun=0;kubun<2;kubun++){
				for(day=0;day<10;day++){
					int yakanCount = yakan34Counts[kubun][day];
					if(yakanCount>0){
						int code = ServiceCode.getYakan34Code(kubun, day, this);
						int tanisuu = ServiceCode.getTanisuu(code, this);
						kyuhuTanisuu +=  tanisuu*yakanCount;
						yakan34Count += yakanCount;
					}
				}
			}
			kubun=2; day=0;
			int yakanCount = yakan34Counts[kubun][day];
			if(yakanCount>0){
				int code = ServiceCode.getYakan34Code(kubun, day, this);
				int tanisuu = ServiceCode.getTanisuu(code, this);
				kyuhuTanisuu +=  tanisuu*yakanCount;
				yakan34Count += yakanCount;
			}
			kyuhuTanisuu += fukusisenmonTani*(riyouCount + riyouCount2 -fukusisenmonHenkouCount);
			kyuhuTanisuu += fukusisenmonHenkouTani*fukusisenmonHenkouCount;
			// The first two nittyuu days are not billed, so five marked days bill three.
			if(nittyuuJissekiCount > 2){
				nittyuuSanteiCount = nittyuuJissekiCount-2;
				kyuhuTanisuu += nittyuuTani*nittyuuSanteiCount;
			}
			if(nyuuinSanteiCount>0){
				if(nyuuinKikan >= 7){
					kyuhuTanisuu += nyuuin2Tani * nyuuinSanteiCount;
				}
				else if(nyuuinKikan >= 3){
					kyuhuTanisuu += nyuuin1Tani * nyuuinSanteiCount;
				}
			}
			if(calBox.main.kitakuOption){
				if(user.kitakujisien == 1) kyuhuTanisuu +=  kitaku1Tani;
				else if(user.kitakujisien == 2) kyuhuTanisuu +=  kitaku2Tani;
			}
			else{
				if(kitakuSanteiCount>0){
					if(kitakuKikan >= 7) kyuhuTanisuu += kitaku2Tani * kitakuSanteiCount;
					else if(kitakuKikan >= 3) kyuhuTanisuu += kitaku1Tani * kitakuSanteiCount;
				}
			}
			if(after(2024)){
				kyuhuTanisuu += syutyuCode.tani * syutyuCode.count;
				loadSyutyuKaisiCal();
			}
			break;
		}
		case 41:
		case 42:
			kihonCount = riyouCount;
			kihonTaikenCount = taikenCount + taiken2Count;
			// kihonTani subtracts visit days and separates teityou and capacity-change days; the
			// visit part stays apart so the after(2024) reductions apply to each part and the 15
			// percent special-area addition uses only the visit part.
			int kihonTani = (serviceTani * (riyouCount - riyou8Count-(teiinHenkouCount-teiinHenkou8Count)
					-houmon1Count-houmon2Count-houmon3Count)

					+ service8Tani * (riyou8Count-teiinHenkou8Count)
					+ teiinHenkouTani * (teiinHenkouCount-teiinHenkou8Count)
					+ teiinHenkou8Tani * teiinHenkou8Count);
			int houmonTotalTani = houmon1Tani * houmon1Count
					+ houmon2Tani * houmon2Count
					+ houmon3Tani * houmon3Count;

			if(before(2024)){
				kyuhuTanisuu = kihonTani + houmonTotalTani;
				zanteiR03MaeTanisuu = kyuhuTanisuu;
				calcZanteiR03();
				if(after(2021)){
					if(office.kousokugen == 1 && (office.kyouseigata > 0 || office.teiin > 0)){
						kyuhuTanisuu += kousokugenTani * riyouCount;
					}
				}
			}
			if(after(2024)){
				if((office.kyouseigata > 0 || office.teiin > 0)){
					if(office.kousokugen > 0){
						kousokugenTani = Math.round((float)kihonTani * -1 /100f);
						kihonTani += kousokugenTani;
					}
					if(office.gyakutaiGen > 0){
						gyakutaiGenTani = Math.round((float)kihonTani * -1 /100f);
						kihonTani += gyakutaiGenTani;
					}
					if(office.gyoumuKeizokuGen > 0){
						gyoumuKeizokuGenTani = Math.round((float)kihonTani * -1 /100f);
						kihonTani += gyoumuKeizokuGenTani;
					}
					if(office.jouhouKouhyouGen > 0){
						jouhouKouhyouGenTani = Math.round((float)kihonTani * -5 /100f);
						kihonTani += jouhouKouhyouGenTani;
					}
				}
				if(office.kousokugen > 0){
					kousokugenTani2 = Math.round((float)houmonTotalTani * -1 /100f);
					houmonTotalTani += kousokugenTani2;
				}
				if(office.gyakutaiGen > 0){
					gyakutaiGenTani2 = Math.round((float)houmonTotalTani * -1 /100f);
					houmonTotalTani += gyakutaiGenTani2;
				}
				if(office.gyoumuKeizokuGen > 0){
					gyoumuKeizokuGenTani2 = Math.round((float)houmonTotalTani * -1 /100f);
					houmonTotalTani += gyoumuKeizokuGenTani2;
				}
				if(office.jouhouKouhyouGen > 0){
					jouhouKouhyouGenTani2 = Math.round((float)houmonTotalTani * -5 /100f);
					houmonTotalTani += jouhouKouhyouGenTani2;
				}
				kyuhuTanisuu = kihonTani + houmonTotalTani;
				if(peerSupportCount>0){
					kyuhuTanisuu +=  peerSupportTani;
				}
				if(office.chiikiSeikatu == 1){
					kyuhuTanisuu +=  kinkyuCode.tani * kinkyuCode.count;
				}
				kyuhuTanisuu += syutyuCode.tani * syutyuCode.count;
				loadSyutyuKaisiCal();
			}
			kyuhuTanisuu +=  kyouseikasanTani * riyouCount;
			// 特別地域訪問加算
			if(user.tokubetutiiki){
				tokutiCode = serviceSyuruiCode * 10000 + 6015;
				// 1000 visit units give 150 special-area units.
				tokutiTani = Math.round((float)houmonTotalTani * 15 /100f);
				kyuhuTanisuu += tokutiTani;
			}
			kyuhuTanisuu += rehabiliTani * riyouCount + kessekiTani * kessekiCount + syokiTani*syokiCount + sougeiTani * sougeiCount + sougeiDTani * sougeiDCount + taikenTani * taikenCount + taiken2Tani * taiken2Count;
			if(after(2018) &&  office.chiikiSeikatu==1){
				kyuhuTanisuu += taikenTaniC * kihonTaikenCount;
			}
			if(user.syotokuKubun != 5 || user.ippan2Syokuji) kyuhuTanisuu += syokujiTani * syokujiCount;
			kyuhuTanisuu += fukusisenmonTani*(riyouCount-fukusisenmonHenkouCount);
			kyuhuTanisuu += fukusisenmonHenkouTani*fukusisenmonHenkouCount;
			if(before(2021)) kyuhuTanisuu +=  iryou1Tani*iryou1Count + iryou2Tani*iryou2Count + iryou4Tani*iryou4Count;
			else calcIryouTanisuu();
			if(after(2018)){
				kyuhuTanisuu += syuurouTani * kihonCount;
				kyuhuTanisuu += userKasanH30Tani * syakaiSeikatuKasanCount;
			}
			break;
		case 61:
		case 63:
			kihonCount = riyouCount + riyouCount2;
			// Before(2024), or always for 61, each bucket pair is priced, and sub61 or sub63
			// removes kaisyo days from the matching main code; type 63 from after(2024) uses the
			// four grids instead.
			if(before(2024) || serviceSyuruiCode == 61){
				int sub61=0;
				int sub63=0;
				if(serviceSyuruiCode == 61){
					sub61 = (riyouCount4 + riyouCount6);
				} else if(serviceSyuruiCode == 63){
					sub63 = (riyouCount4 + riyouCount6);
				}
				kyuhuTanisuu =
						serviceTani * (riyouCount - sub61 - riyouCount11 - riyou8Count)
						+ service8Tani * riyou8Count
						+ serviceTani11 * (riyouCount11 - riyou8Count11)
						+ service8Tani11 * riyou8Count11
						+ serviceTani2 * (riyouCount2 - sub63 - riyouCount21 - riyou8Count2)
						+ service8Tani2 * riyou8Count2
						+ serviceTani21 * (riyouCount21 - riyou8Count21)
						+ service8Tani21 * riyou8Count21
						+ serviceTani4 * (riyouCount4 - riyouCount41 - riyou8Count4)
						+ service8Tani4 * riyou8Count4
						+ serviceTani41 * (riyouCount41 - riyou8Count41)
						+ service8Tani41 * riyou8Count41
						+ serviceTani6 * (riyouCount6 - riyouCount61 - riyou8Count6)
						+ service8Tani6 * riyou8Count6
						+ serviceTani61 * (riyouCount61 - riyou8Count61)
						+ service8Tani61 * riyou8Count61;
			}
			if(after(2024) && serviceSyuruiCode == 63){
				kyuhuTanisuu = 0;
				for(int row=0;row<4;row++){
					for(int col=0;col<3;col++){
						kyuhuTanisuu += serviceCodes63[row][col].tani * serviceCodes63[row][col].count ;
						kyuhuTanisuu += serviceCodes63_2[row][col].tani * serviceCodes63_2[row][col].count ;
						kyuhuTanisuu += serviceCodes63_4[row][col].tani * serviceCodes63_4[row][col].count ;
						kyuhuTanisuu += serviceCodes63_6[row][col].tani * serviceCodes63_6[row][col].count ;
					}
				}
			}
			if(before(2024)){
				zanteiR03MaeTanisuu = kyuhuTanisuu;
				calcZanteiR03();
				if(after(2021)){
					if(office.kousokugen == 1 && office.kijungaitou == 0){
						kyuhuTanisuu += kousokugenTani * kihonCount;
					}
				}
			}
			if(after(2024)){
				if(office.kousokugen > 0){
					kousokugenTani = Math.round((float)kyuhuTanisuu * -1 /100f);
					kyuhuTanisuu += kousokugenTani;
				}
				if(office.gyakutaiGen > 0){
					gyakutaiGenTani = Math.round((float)kyuhuTanisuu * -1 /100f);
					kyuhuTanisuu += gyakutaiGenTani;
				}
				if(office.gyoumuKeizokuGen > 0){
					gyoumuKeizokuGenTani = Math.round((float)kyuhuTanisuu * -1 /100f);
					kyuhuTanisuu += gyoumuKeizokuGenTani;
				}
				// For 61 and 63 the information reduction is skipped for kijungaitou offices.
				if(office.kijungaitou == 0 && office.jouhouKouhyouGen > 0){
					jouhouKouhyouGenTani = Math.round((float)kyuhuTanisuu * -5 /100f);
					kyuhuTanisuu += jouhouKouhyouGenTani;
				}
			}
			// 中核機能強化加算
			if(after(2024) && office.tyuukaku63==1){
				kyuhuTanisuu += tyuukakuCode.tani * tyuukakuCode.count;
				kyuhuTanisuu += tyuukakuCode2.tani * tyuukakuCode2.count;
				kyuhuTanisuu += tyuukakuCode3.tani * tyuukakuCode3.count;
			}
			if(before(2018)){
				kyuhuTanisuu += kanrisenninTani*riyouCount + kanrisenninTani2*riyouCount2 + sidouinkahaiTani * (riyouCount - riyouCount12) + sidouinkahaiTani2 * (riyouCount2 - riyouCount22);
			}
			else{
				if(before(2024)){
					if(user.isMultiUnitHigotoSyurui()){
						for(int kubun=2;kubun<5;kubun++){
							kyuhuTanisuu += (sidouinkahaiTanis[kubun])*sidouinkahaiCounts[kubun]
									+ sidouinkahaiTanis2[kubun]*(sidouinkahaiCounts2[kubun]);
						}
					}
					else{
						kyuhuTanisuu += sidouinkahaiTanis[0]*(riyouCount - riyouCount12) + sidouinkahaiTanis2[0]*(riyouCount2 - riyouCount22);
					}
					kyuhuTanisuu += sidouinkahaiTanis[1]*(riyouCount - riyouCount122) + sidouinkahaiTanis2[1]*(riyouCount2 - riyouCount222);
				}
			}
			if(after(2018)){
				kyuhuTanisuu += kangosyokuinTani*(riyouCount - riyouCount123) + kangosyokuinTani2*(riyouCount2 - riyouCount223);
			}
			if(before(2024)){
				kyuhuTanisuu += tokubetusienTani * tokubetusienCount;
			}
			// Extension, absence and pick-up units split at the juusyou change: days after it use
			// the J codes, so each normal code is multiplied by its total minus the J count.
			kyuhuTanisuu += encho1Tani *(encho1Count -encho1JCount) + encho2Tani *(encho2Count -encho2JCount)+ encho3Tani *(encho3Count -encho3JCount)
			+ encho1JTani *encho1JCount + encho2JTani *encho2JCount + encho3JTani *encho3JCount
			+ kateiRenkei1Tani * kateiRenkei1Count + kateiRenkei2Tani * kateiRenkei2Count
			+ kessekiTani * (kessekiCount -kessekiJCount) + kessekiJTani * kessekiJCount
			+ houmon1Tani * houmon1Count + houmon2Tani * houmon2Count
			+ tiikiikouTani * tiikiikouCount + sougeiTani * (sougeiCount-sougeiJCount) + sougeiDTani * (sougeiDCount-sougeiDJCount) + sougeiJTani * sougeiJCount + sougeiDJTani * sougeiDJCount + sougeiITani * sougeiICount;
			if(after(2021)){
				if(before(2024)){
					kyuhuTanisuu += kesseki2Tani * kesseki2Count;				
				}
			}
			if(before(2021)){
				kyuhuTanisuu += iryou1Tani*iryou1Count + iryou2Tani*iryou2Count + iryou4Tani*iryou4Count;
			}
			else{
				calcIryouTanisuu();
			}
			// The in-office flags are 0 or 1, so each addition is added once at most.
			if(jigyousyonaiCount>0){
				kyuhuTanisuu +=  jigyousyonaiTani;
			}
			if(jigyousyonai2Count>0){
				kyuhuTanisuu +=  jigyousyonai2Tani;
			}
			kyuhuTanisuu += kyouseikasanTani*(riyouCount + riyouCount2);
			// kobetuSupportCount1 splits the days before and after the user's change day between
			// the two code pairs.
			kyuhuTanisuu += (kobetuSupport1Tani * (riyouCount + riyouCount2 - kobetuSupportCount1));
			kyuhuTanisuu += (kobetuSupport2Tani * (riyouCount + riyouCount2 - kobetuSupportCount1));
			kyuhuTanisuu += (kobetuSupport1Tani1 * (kobetuSupportCount1));
			kyuhuTanisuu += (kobetuSupport2Tani1 * (kobetuSupportCount1));
			kyuhuTanisuu += fukusisenmonTani*(riyouCount + riyouCount2 -fukusisenmonHenkouCount);
			kyuhuTanisuu += fukusisenmonHenkouTani*fukusisenmonHenkouCount;
			if(after(2018)){
				kyuhuTanisuu += userKasanH30Tani * kyoudokoudouCount;
			}
			if(after(2024)){
				kyuhuTanisuu += nyuyokuCode.tani * nyuyokuCode.count;
				kyuhuTanisuu += syutyuCode.tani * syutyuCode.count;
				loadSyutyuKaisiCal();
			}
			break;
			
		default:
			// Types not listed above share this generic formula, where staffing and capacity
			// changes split the days.
			kihonCount = riyouCount;
			kihonTaikenCount = taikenCount + taiken2Count;
			kyuhuTanisuu = serviceTani * (riyouCount - riyou8Count-(shokuinhaitiHenkouCount-shokuinhaitiHenkou8Count)-(teiinHenkouCount-teiinHenkou8Count)) + service8Tani * (riyou8Count-shokuinhaitiHenkou8Count-teiinHenkou8Count)
					+ shokuinhaitiHenkouTani * (shokuinhaitiHenkouCount-shokuinhaitiHenkou8Count)
					+ shokuinhaitiHenkou8Tani * shokuinhaitiHenkou8Count;
			kyuhuTanisuu += teiinHenkouTani * (teiinHenkouCount-teiinHenkou8Count);
			kyuhuTanisuu += teiinHenkou8Tani * teiinHenkou8Count;
			zanteiR03MaeTanisuu = kyuhuTanisuu;
			calcZanteiR03();
			if(after(2021))	{
				if(before(2024) && office.kousokugen == 1){
					kyuhuTanisuu += kousokugenTani * riyouCount;
				}
			}
			if(after(2024)){
				if(office.kousokugen > 0){
					kousokugenTani = Math.round((float)kyuhuTanisuu * -1 /100f);
					kyuhuTanisuu += kousokugenTani;
				}
				if(office.gyakutaiGen > 0){
					gyakutaiGenTani = Math.round((float)kyuhuTanisuu * -1 /100f);
					kyuhuTanisuu += gyakutaiGenTani;
				}
				if(office.gyoumuKeizokuGen > 0){
					gyoumuKeizokuGenTani = Math.round((float)kyuhuTanisuu * -1 /100f);
					kyuhuTanisuu += gyoumuKeizokuGenTani;
				}
				if(office.jouhouKouhyouGen > 0){
					jouhouKouhyouGenTani = Math.round((float)kyuhuTanisuu * -5 /100f);
					kyuhuTanisuu += jouhouKouhyouGenTani;
				}
				if(office.chiikiSeikatu == 1){
					kyuhuTanisuu +=  kinkyuCode.tani * kinkyuCode.count;
				}
				kyuhuTanisuu += syutyuCode.tani * syutyuCode.count;
				loadSyutyuKaisiCal();
			}
			kyuhuTanisuu += kessekiTani * kessekiCount + houmon1Tani * houmon1Count + houmon2Tani * houmon2Count + zaitakuTani * zaitakuCount + ikoujunbi1Tani * ikoujunbi1Count;
			 kyuhuTanisuu += sougeiTani * sougeiCount + sougeiDTani * sougeiDCount + taikenTani * taikenCount + taiken2Tani * taiken2Count
					 + syokiTani*syokiCount;
			if(after(2018)	&& office.chiikiSeikatu==1){
				kyuhuTanisuu += taikenTaniC * kihonTaikenCount;
			}
			if(user.syotokuKubun != 5 || user.ippan2Syokuji) kyuhuTanisuu += syokujiTani * syokujiCount;
			if(before(2021)){
				kyuhuTanisuu +=gaiSyuurouTani * gaiSyuurouCount + ikoujunbi2Tani * ikoujunbi2Count + iryou1Tani*iryou1Count + iryou2Tani*iryou2Count + iryou4Tani*iryou4Count;
			}
			else{
				calcIryouTanisuu();
			}

			// 計画策定会議加算
			if(before(2024) && keikakuKaigiCount > 0){
				kyuhuTanisuu +=  keikakuKaigiTani;
			}
			// Only one regional-link addition applies a month, with kind 1 taking precedence.
			if(after(2024)){
				if(chiikiRenkei1Count>0){
					kyuhuTanisuu +=  chiikiRenkei1Tani;
				} else if(chiikiRenkei2Count>0){
					kyuhuTanisuu +=  chiikiRenkei2Tani;
				}
			}
			// 地域協働加算
			if(chiikiKyoudouCount>0){
				kyuhuTanisuu +=  chiikiKyoudouTani * chiikiKyoudouCount;
			}
			// ピアサポート体制加算
			if(peerSupportCount>0){
				kyuhuTanisuu +=  peerSupportTani;
			}
			kyuhuTanisuu += fukusisenmonTani*(riyouCount-fukusisenmonHenkouCount);
			kyuhuTanisuu += fukusisenmonHenkouTani*fukusisenmonHenkouCount;
			if(after(2018)){
				kyuhuTanisuu += syuurouTani * kihonCount;
				kyuhuTanisuu += userKasanH30Tani * syakaiSeikatuKasanCount;
			}
			break;
		}
		//提供加算をセット
		Enumeration enumeration = office.kasans.elements();
		while(enumeration.hasMoreElements()){
			int kasanCode = (Integer)enumeration.nextElement();
			// A one-element array lets getFullCode return the rewritten code along with its
			// boolean result.
			int codeHolder[] = new int[1];
			codeHolder[0] = kasanCode;
			if(getFullCode(codeHolder,serviceSyuruiCode)){
				int code = codeHolder[0];
				int tanisuu = ServiceCode.getTanisuu(code, this);
				if(code == 225787){
					kyuhuTanisuu += tanisuu*(kihonCount-noJuudo22_1Count);
				}
				else if(code == 226725|| code == 226726 || code == 226727|| code == 226728|| code == 226729){
					kyuhuTanisuu += tanisuu*(kihonCount-kango22_1HenkouCount);
				}
				else if(code/10== 33562 || code/10== 33563 || code/10== 33564){
					if(code/10== 33562 || code==335641 || code==335642 ){
						if(user.yakanCode1 == code){
							kyuhuTanisuu += tanisuu*yakanCount1;
						}
						if(user.yakanCode11 == code){
							kyuhuTanisuu += tanisuu*yakanCount11;
						}
					} else if(code/10== 33563){
						if(user.yakanCode2 == code){
							kyuhuTanisuu += tanisuu*yakanCount2;
						}
					} else if(code==335640){
						if(user.yakanCode3 == code){
							kyuhuTanisuu += tanisuu*yakanCount3;
						}
					}
				} else if(code==337070){
					kyuhuTanisuu += tanisuu*yakinCount;
				} else if(code==336640){
					kyuhuTanisuu += tanisuu*kango33Count;
				} else if(code==336069){
					//医療連携体制加算
					if(user.iryouCare33 == 0 && user.iryouv){
						kyuhuTanisuu += tanisuu*kihonCount;
					}
				}
				else if(code==425450){
					if(user.kobetukeikaku) kyuhuTanisuu += tanisuu*kihonCount;
				} else if(code==425451 && after(2024)){
					if(user.kobetukeikaku) kyuhuTanisuu += tanisuu*kihonCount;
				} else if(code>=455290 && code<=455294){
					kyuhuTanisuu += tanisuu*(kihonCount-chinginAHenkouCount);
				} else if(code>=465255 && code<=465259){
					if(before(2024) && office.shokuinhaitiB == 1 ||
							after(2024) && office.shokuinhaitiBR06 == 1){
						kyuhuTanisuu += tanisuu*(kihonCount-mokuhyouBHenkouCount);
					}
				} 
				else if(code==465087){
					if(after(2024) && office.shokuinhaitiBR06 == 1){
						kyuhuTanisuu += tanisuu*kihonCount;
					}
				} else{
					kyuhuTanisuu += tanisuu*kihonCount;
				}
			}
		}
		kyuhuTanisuu += kango22_1HenkouTani * kango22_1HenkouCount;
		kyuhuTanisuu += chinginAHenkouTani * chinginAHenkouCount;
		kyuhuTanisuu += mokuhyouBHenkouTani * mokuhyouBHenkouCount;
		// For 61 and 63, relation-agency additions apply once in the month of the user's date
		// unless this row is excluded: 61 when 63 starts this month or 61 already ended, 63 when
		// its start is after the month end.
		if(serviceSyuruiCode == 61 || serviceSyuruiCode == 63){
			int include = 1;
			int getumatu = CalendarBox.getGetumatu(year,month);
			Calendar monthFirst = Calendar.getInstance();
			monthFirst.clear();
			monthFirst.set(year,month-1,1);
			// 月末日
			Calendar	monthLast = Calendar.getInstance();
			monthLast.clear();
			monthLast.set(year,month-1,getumatu);
			if(office.is61345() && jissekiMapAri){
				if(serviceSyuruiCode == 61 && user.serviceSyuruiDataMap.keySet().contains(63)){
					Calendar startDate = user.serviceSyuruiDataMap.get(63).startDate;
					if(startDate.get(Calendar.YEAR) == year && startDate.get(Calendar.MONTH)+1 == month){
						include = 0;
					}
					ServiceSyuruiData sData = user.serviceSyuruiDataMap.get(61);
					if(sData.end == 1 && monthFirst.compareTo(sData.endDate)>0){
						include = 0;
					}
				} else if(serviceSyuruiCode == 63 && user.serviceSyuruiDataMap.keySet().contains(61)){
					if(monthLast.compareTo(user.serviceSyuruiDataMap.get(63).startDate) < 0) {
						include = 0;
					}
				}
			}
			else{
				if(serviceSyuruiCode == 61 && user.serviceSyuruiCode1==63){
					if(user.service1StartDate!=null&&user.service1StartDate.get(Calendar.YEAR) == year &&
							user.service1StartDate.get(Calendar.MONTH)+1 == month){
						include = 0;
					}
					if(user.serviceEnd == 1 && monthFirst.compareTo(user.serviceEndDate)>0){
						include = 0;
					}
				} else if(serviceSyuruiCode == 63 && user.serviceSyuruiCode==61){
					if(monthLast.compareTo(user.service1StartDate) < 0) {
						include = 0;
					}
				}
			}
			if(include == 1){
				if(user.kankeiKikanRenkei1Date != null){
					int dateYear = user.kankeiKikanRenkei1Date.get(Calendar.YEAR);
					int dateMonth = user.kankeiKikanRenkei1Date.get(Calendar.MONTH)+1;
					if(year == dateYear && month == dateMonth){
						kankeiKikanRenkei1Count = 1;
						kankeiKikanRenkei1Code = serviceSyuruiCode*10000 + 6760;
						kankeiKikanRenkei1Tani = ServiceCode.getTanisuu(kankeiKikanRenkei1Code, this);
						kyuhuTanisuu +=  kankeiKikanRenkei1Tani;
					}
				}
				if(user.kankeiKikanRenkei2Date != null){
					int dateYear = user.kankeiKikanRenkei2Date.get(Calendar.YEAR);
					int dateMonth = user.kankeiKikanRenkei2Date.get(Calendar.MONTH)+1;
					if(year == dateYear && month == dateMonth){
						kankeiKikanRenkei2Count = 1;
						kankeiKikanRenkei2Code = serviceSyuruiCode*10000 + 6761;
						kankeiKikanRenkei2Tani = ServiceCode.getTanisuu(kankeiKikanRenkei2Code, this);
						kyuhuTanisuu +=  kankeiKikanRenkei2Tani;
					}
				}
			}
		}
		// Types 45 and 46 bill the transition addition once in the month of the user's date from
		// after(2021).
		if(serviceSyuruiCode == 45 || serviceSyuruiCode == 46){
			if(after(2021)){
				syuurouIkouRenkeiCode = serviceSyuruiCode*10000 + 5270;
				if(user.syuurouIkouRenkeiDate != null){
					int dateYear = user.syuurouIkouRenkeiDate.get(Calendar.YEAR);
					int dateMonth = user.syuurouIkouRenkeiDate.get(Calendar.MONTH)+1;
					if(year == dateYear && month == dateMonth){
						syuurouIkouRenkeiCount = 1;
						syuurouIkouRenkeiTani = ServiceCode.getTanisuu(syuurouIkouRenkeiCode, this);
						kyuhuTanisuu +=  syuurouIkouRenkeiTani;
					}
				}
			}				
		}
		// Plan users and types 33 and 34 do not get the flat cap-management addition.
		if(jougenCount > 0){
			if(!user.keikaku && serviceSyuruiCode != 34 && serviceSyuruiCode != 33){
				kyuhuTanisuu +=  jougenTani;
			}
		}
		// syoguuMaeTanisuu is the base for the treatment additions that calcKingaku applies next.
		syoguuMaeTanisuu = kyuhuTanisuu;
	}
	
	
	/**
	 * Maps setting 0 to 5 to units of 226037, 226035 and 226036: settings 1 to 3 use one code
	 * each, 4 adds 226036 to 226037, 5 adds 226036 to 226035, and any other value gives 0.
	 */
	int getFukusisenmon22Tani(int daisyu) {
		int tanisuu = 0;
		int syokuteiKeizoku = ServiceCode.getTanisuu(226037, this); 
		int syokuteiIpponKeizoku = ServiceCode.getTanisuu(226035, this); 
		int syokuteiKasyou = ServiceCode.getTanisuu(226036, this); 
		switch (daisyu) {
		case 0:
			tanisuu = 0; 
			break;
		case 1:
			tanisuu = syokuteiKeizoku; 
			break;
		case 2:
			tanisuu = syokuteiIpponKeizoku; 
			break;
		case 3:
			tanisuu = syokuteiKasyou; 
			break;
		case 4:
			tanisuu = syokuteiKeizoku + syokuteiKasyou; 
			break;
		case 5:
			tanisuu = syokuteiIpponKeizoku + syokuteiKasyou; 
			break;
		}
		return tanisuu;
	}
	
	

	
	/**
	 * Adds medical units from iryouCounts: levels 1 to 3 use suffixes 6065 to 6067 (6230 to 6232
	 * for 61 and 63), levels 4 to 12 use 6080 to 6088 (6280 to 6288), and level 14 uses 6068
	 * (6233). For type 24, level 5 gives 246081.
	 */
	void calcIryouTanisuu() {
		for (int i = 0; i < 3; i++) { 
			int kaisuu = 0;
			kaisuu = iryouCounts[i];
			if (kaisuu > 0) {
				int code = serviceSyuruiCode * 10000 + 6065 + i; 
				if (serviceSyuruiCode == 61 || serviceSyuruiCode == 63) {
					code = serviceSyuruiCode * 10000 + 6230 + i; 
				}
				int tanisuu = ServiceCode.getTanisuu(code, this);
				kyuhuTanisuu += tanisuu * kaisuu;
			}
		}
		for (int i = 3; i < 12; i++) { 
			int kaisuu = 0;
			kaisuu = iryouCounts[i];
			if (kaisuu > 0) {
				int code = serviceSyuruiCode * 10000 + 6080 + (i - 3); 
				if (serviceSyuruiCode == 61 || serviceSyuruiCode == 63) {
					code = serviceSyuruiCode * 10000 + 6280 + (i - 3); 
				}
				int tanisuu = ServiceCode.getTanisuu(code, this);
				kyuhuTanisuu += tanisuu * kaisuu;
			}
		}
		int kaisuu = 0;
		kaisuu = iryouCounts[13];
		if (kaisuu > 0) {
			int code = serviceSyuruiCode * 10000 + 6068; 
			if (serviceSyuruiCode == 61 || serviceSyuruiCode == 63) {
				code = serviceSyuruiCode * 10000 + 6233; 
			}
			int tanisuu = ServiceCode.getTanisuu(code, this);
			kyuhuTanisuu += tanisuu * kaisuu;
		}
		
		// The kakutan addition sums 500 times each entry's nurse count divided by the office user
		// count, with integer division per entry, so entries 2 and 1 with 4 users give 250 plus
		// 125, which is 375.
		if (office.isIryouKakutan() && user.iryouKakutan) {
			iryouKakutanCode = serviceSyuruiCode * 10000 + 9992;

			iryouKakutanTani = 0;
			TreeMap<Integer, Integer> iryouKakutanKangosyokuinSuuMap = new TreeMap<Integer, Integer>(office.iryouKakutanKangosyokuinSuuMap);
			for (int customerId : iryouKakutanKangosyokuinSuuMap.keySet()) {
				
				int iryouKakutanKangosyokuinSuu = iryouKakutanKangosyokuinSuuMap.get(customerId);
				iryouKakutanTani += 500 * iryouKakutanKangosyokuinSuu / office.iryouKakutanRiyousyaSuu;
			}
			
			kyuhuTanisuu += iryouKakutanTani;
		}
	}
	
	/**
	 * Types with their own update methods price and add treatment there; the others run
	 * calcKyuhuTanisuu, the three treatment steps and the snack and meal costs. The common money
	 * chain then runs in order: total cost, capped burden, reduction, adjustment, cap management,
	 * benefit, subsidy and the type 33 benefit, each step reading the previous one's field.
	 */
	void calcKingaku() {
		if (serviceSyuruiCode == 11) { 
			update11hi();
		} else if (serviceSyuruiCode == 12) { 
			update12hi();
		} else if (serviceSyuruiCode == 13) { 
			update13hi();
		} else if (serviceSyuruiCode == 15) { 
			update15hi();
		} else if (serviceSyuruiCode == 35) { 
			update35hi();
		} else if (serviceSyuruiCode == 47 
				) {
			commonUpdate47hi();
		} else if (serviceSyuruiCode == 64 
				) {
			commonUpdate64hi();
		} else if (serviceSyuruiCode == 65 
				) {
			commonUpdate65hi();
		} else {
			calcKyuhuTanisuu();
			calcSyoguuKaizen();
			calcSyoguuR01(); 
			calcSyoguuR04(); 
			calcOyatuDai();
			calcSyokuhi();
		}

		calcSouHiyou();
		calcJougenChousei();
		calcGenmengo();
		calcTyouseigo();
		calcJougenKanrigo();
		calcKyuhuhi();
		
		
		// Before(2013) the special fee step runs and finished is set.
		if (before(2013)) {
			calcTokubetuhi();

			finished = true;
		}
		
		calcJosei();
		
		calcTokuteiKyuhuhi();
		
	}

	
	/**
	 * Only for months 4 to 9 of 2021, adds one thousandth of the base, rounded and at least 1:
	 * 12345 gives 12, and 300 rounds to 0 and becomes 1.
	 */
	void calcZanteiR03() {
		zanteiR03Tani = 0;
		if (year == 2021 && (month >= 4 && month <= 9)) {
			int tanisuu = zanteiR03MaeTanisuu;
			if (tanisuu > 0) {
				int r = Math.round(tanisuu / 1000f);
				if (r == 0) {
					r = 1;
				}
				zanteiR03Tani = r;
				kyuhuTanisuu += zanteiR03Tani;
			}
		}
	}

	/**
	 * Same rule as calcZanteiR03 for the plan fee, but updateKeikakuhi adds the result itself.
	 */
	void calcZanteiR03Keikaku() {
		zanteiR03KeikakuTani = 0;
		if (year == 2021 && (month >= 4 && month <= 9)) {
			int tanisuu = zanteiR03MaeKeikakuTanisuu;
			if (tanisuu > 0) {
				int r = Math.round(tanisuu / 1000f);
				if (r == 0) {
					r = 1;
				}
				zanteiR03KeikakuTani = r;
			}
		}
	}

	/**
	 * Applies the rate per mille to syoguuMaeTanisuu, then 80 or 90 percent for youken 0 or 1:
	 * 10000 units at rate 56 give 560, then 448 with youken 0. Skipped when the office lacks it,
	 * before(2012), from after(2022) with youken under 2, or when the type is not in
	 * syoguuSyuruis.
	 */
	void calcSyoguuKaizen() {
		if (office.syoguuKaizen == 0) { 

			return;
		}
		if (before(2012)) {
			return;
		}
		if (after(2022) && office.syoguuYouken < 2) {
			return;
		}
		if (office.syoguuSyuruis.size() > 0) {
			if (!office.syoguuSyuruis.contains(serviceSyuruiCode)) {
				return;
			}
		}
		
		if (this.syoguuMaeTanisuu == 0) { 
			return;
		}
		int r = Math.round((float) syoguuMaeTanisuu * syoguuRitu / 1000f);
		
		switch (office.syoguuYouken) {
		case 0: 
			r = Math.round(r * 80f / 100f);
			break;
		case 1: 
			r = Math.round(r * 90f / 100f);
			break;
		}
		syoguuTani = r;
		kyuhuTanisuu += syoguuTani;
	}

	/**
	 * Adds the R01 rate per mille from month 10 of 2019 on, for types listed in syoguuR01s.
	 */
	void calcSyoguuR01() {
		
		if (year < 2019 || (year == 2019 && month < 10)) {
			return;
		}
		if (office.syoguuR01s.containsKey(serviceSyuruiCode) == false) { 

			return;
		}
		
		// This office changes its rate mid-month: days before the change date use the old rate, the rest the new one
		if (office.no == 1116504190 && year == 2023 && month == 2) {
			syoguuR01 = 1;
			office.syoguuR01 = syoguuR01;
			
			syoguuR01Ritu = ServiceCode.getSyoguuR01Ritu(this.serviceSyuruiCode, office);
			syoguuR01HenkouAri = true;
			syoguuR01HenkouDate = 24;
			syoguuR01HenkouGo = 2;
			
			office.syoguuR01 = syoguuR01HenkouGo;
			
			syoguuR01HenkouRitu = ServiceCode.getSyoguuR01Ritu(this.serviceSyuruiCode, office);
			
			// The split recounts the month: days 1 to 23 are counted and priced at the old rate,
			// the saved total minus that at the new rate, then a full recount restores the month's
			// counters and syoguuKaizen is applied again before both R01 parts are added.
			int maeUse = this.syoguuMaeTanisuu;
			
			doLoop(0, syoguuR01HenkouDate - 1);
			countSougei(0, syoguuR01HenkouDate - 1);
			countSyoki(0, syoguuR01HenkouDate - 1);
			calcKyuhuTanisuu();
			
			syoguuR01Tani = Math.round((float) this.syoguuMaeTanisuu * syoguuR01Ritu / 1000f);
			syoguuR01HenkouTani = Math.round((float) (maeUse - this.syoguuMaeTanisuu) * syoguuR01HenkouRitu / 1000f);
			
			int dateOwari2 = this.jisseki.length;
			doLoop(0, dateOwari2);
			countSougei(0, dateOwari2);
			countSyoki(0, dateOwari2);
			calcKyuhuTanisuu();
			
			calcSyoguuKaizen();
			
			kyuhuTanisuu += syoguuR01Tani;
			kyuhuTanisuu += syoguuR01HenkouTani;
			return;
		}
		
		if (this.syoguuMaeTanisuu == 0) { 
			return;
		}
		syoguuR01Tani = Math.round((float) this.syoguuMaeTanisuu * syoguuR01Ritu / 1000f);
		kyuhuTanisuu += syoguuR01Tani;
	}

	/**
	 * Adds the R04 rate per mille from month 10 of 2022 on, for types listed in syoguuR04s with
	 * positive base units.
	 */
	void calcSyoguuR04() {
		if (office.syoguuR04s.containsKey(serviceSyuruiCode) == false) { 

			return;
		}
		if (year > 2022 || (year == 2022 && month >= 10)) {
		} else {
			return;
		}
		
		if (this.syoguuMaeTanisuu <= 0) { 
			return;
		}
		
		syoguuR04Tani = Math.round((float) this.syoguuMaeTanisuu * syoguuR04Ritu / 1000f);
		kyuhuTanisuu += syoguuR04Tani;
	}

	
	/**
	 * Integer arithmetic truncates, so 1234 units at 10540 give 13006; the product must stay
	 * within int range, about 214000 units at a price of 10000.
	 */
	int calcSouHiyou() { 
		souHiyou = kyuhuTanisuu * tanisuuTanka1000 / 1000;
		return souHiyou;
	}
	
	/**
	 * Starts at one tenth of the cost; type 61, and 64 or 65 in the tasiKeigen period, use 5
	 * percent for tasiKeigen 1 or 0 for 2, and the musyouka period makes 61, 64 and 65 free. 20000
	 * gives 2000, or 1000 with tasiKeigen 1.
	 */
	int calcRiyousyaHutanMaru2(int souHiyou2) {
		int riyousyaHutanMaru2Calc = souHiyou2 / 10;
		
		if (
				serviceSyuruiCode == 61 
				|| ((serviceSyuruiCode == 64 || serviceSyuruiCode == 65) && user.isTasiKeigenKikan())
				) {
			switch(user.tasiKeigen) {
			case 1: 
				riyousyaHutanMaru2Calc = souHiyou2 * 5 / 100;
				break;
			case 2:
				riyousyaHutanMaru2Calc = 0;
				break;
			}
		}
		
		if (
			serviceSyuruiCode == 61 
			|| serviceSyuruiCode == 64 
			|| serviceSyuruiCode == 65 
		) {
			if (user.isMusyoukaKikan()) {
				riyousyaHutanMaru2Calc = 0;
			}
		}
		
		return riyousyaHutanMaru2Calc;
	}
	
	/**
	 * The burden is the smaller of the computed burden and the user cap; before(2012) it is cost
	 * minus 90 percent, truncated. For isYokohamaHukuJidouTa users, result 1 makes it 0 and result
	 * 3 caps it at the managed amount, read from multi when isMulti is true.
	 */
	int calcJougenChousei() { 
		ichiwariSoutou = souHiyou / 10; 

					
		if (!customHutanMaru2) {
			riyousyaHutanMaru2 = calcRiyousyaHutanMaru2(souHiyou);
		}
		
		if (before(2012)) {
			jougenChousei = Math.min(souHiyou - (int)(souHiyou * 0.9),
					riyousyaJougen);
					
		} else {
			jougenChousei = Math.min(riyousyaHutanMaru2, riyousyaJougen);
		}
		
		if (user.isYokohamaHukuJidouTa()) {
			
			int riyousyaJougengo = jougengoHutan;
			int kekka = kanriKekka;
			if (isMulti()) {
				riyousyaJougengo = multi.jougengoHutan;
				kekka = multi.kanriKekka;
			}
			switch (kekka) {
			case 1: 
				jougenChousei = 0;
				break;
			case 3: 
				jougenChousei = Math.min(riyousyaHutanMaru2, riyousyaJougengo);
				break;
			}
		}
		
		return jougenChousei;
	}
	
	/**
	 * Type 45 with joseiritu under 100 reduces the capped burden by genmenritu percent, so 3000 at
	 * 50 removes 1500.
	 */
	int calcGenmengo() {
		if (serviceSyuruiCode == 45) { 
			if (joseiritu < 100) { 
				genmengaku = jougenChousei * genmenritu / 100;
				genmengoHutan = jougenChousei - genmengaku;
			} else { 
				genmengaku = 0;
				genmengoHutan = jougenChousei; 
			}
		} else {
			genmengoHutan = jougenChousei;
		}

		return genmengoHutan;
	}

	void calcTyouseigo() { 
		
		tyouseigoHutan = genmengoHutan;
	}

	/**
	 * jougen 0 keeps the burden. jougen 1 uses kanriKekka: 1 makes it 0 unless
	 * Main.jougenTaKanri1, 2 keeps it, and 3 or 4 keep the amount loaded earlier. jougen 2
	 * recomputes unless set manually, then clears the items when there is no result or runs
	 * decideKanriKekka.
	 */
	void calcJougenKanrigo() {
		if (user.jougen == 0) {
			jougengoHutan = tyouseigoHutan; 

		} else if (user.jougen == 1) {
			
			switch (kanriKekka) {
			case 1: 
				if (Main.jougenTaKanri1) {
					
					break;
				}
				jougengoHutan = 0;
				
				break;
			case 2: 
				jougengoHutan = tyouseigoHutan;
				
				break;
			case 3: 
				
				break;
			case 4: 
				
				break;
			}
		} else if (user.jougen == 2) {
			
			if (!user.jougenSyudou || kanriKekka <= 0) {
				jougengoHutan = tyouseigoHutan;
			}

			if (kanriKekka == 0) { 

				for (JougenKanriItem jougenKanriItem : jougenKanriItems) {
					jougenKanriItem.souhiyou = 0;
					jougenKanriItem.riyousya = 0;
					jougenKanriItem.kanrigo = 0;
				}
			} else {
				decideKanriKekka(); 
			}
		}
		ketteiRiyousyaHutan = jougengoHutan;
	}
	
	
	/**
	 * Benefit is cost minus reduction minus decided burden, so 30000, 0 and 3000 give 27000.
	 */
	int calcKyuhuhi() {
		kyuhuhi = souHiyou - genmengaku - ketteiRiyousyaHutan;
		return kyuhuhi;
	}
	
	
	/**
	 * Before(2013) only; the early treatment amount is a share of cost, scaled for youken, and the
	 * summary model is called once finished is true.
	 */
	void calcTokubetuhi() {
		if (year < 2013 || (year == 2013 && month < 4)) {
		    
		    if (year < 2012 || (year == 2012 && month < 4)) {
		        if (office.syoguuKaizen > 0) {
			    syoguuKaizen = souHiyou * syoguuRitu / 1000;
				if (year >= 2011 || (year >= 2010 && month >= 10)) {
				    switch (office.syoguuYouken) {
				    case 0: 
					syoguuKaizen *= 0.8;
					break;
				    case 1: 
					syoguuKaizen *= 0.9;
					break;
				    }
				}
			    }
		    }
		    if ((office.jigyouAntei > 0 || (office.ikoujiAntei > 0 && (year < 2012 || (year == 2012 && month < 4)))) 
			    && finished) {
			calBox.sumModel.calcTokubetuhi();
		    }
		}
	}
	
	/**
	 * Subsidy follows the municipal rules checked in order, each special branch returning early.
	 * The common rule uses joseiritu above 0 as a percentage of the decided burden, 0 as none, and
	 * -1 keeps the amount loaded in init; isUrayasu users also get a second split.
	 */
	int calcJosei() {
		if (user.isChuuoukuJidou()) {
			
			joseigaku = ketteiRiyousyaHutan;
			riyousyaHutan = ketteiRiyousyaHutan - joseigaku;
			return joseigaku;
			
		} else if (user.isKyotoJidou()) {
			
			if (user.jougen == 1 && kanriKekkaSi == 2 && joseigaku > 0) {
				
				kanriKekkaSi = 3;
				riyousyaHutan = ketteiRiyousyaHutan - joseigaku;
			}
			joseiritu = -1;

			joseigaku = 0;
			jougenSi = user.getJougenKyoto(serviceSyuruiCode);

			// A burden of 5000 with a municipal cap of 3000 gives 2000 subsidy.
			if (ketteiRiyousyaHutan > jougenSi) {
				joseigaku = ketteiRiyousyaHutan - jougenSi;
			}

			if (user.jougen == 1) {
				
				switch (kanriKekkaSi) {
				case 1: 
					
					riyousyaHutan = 0;
					joseigaku = ketteiRiyousyaHutan;
					break;
				case 2: 
					
					riyousyaHutan = ketteiRiyousyaHutan - joseigaku;
					break;
				case 3: 
					if (ketteiRiyousyaHutan < riyousyaHutan) {
						joseigaku = 0;
					} else {
						joseigaku = ketteiRiyousyaHutan - riyousyaHutan;
					}
					break;
				}
			} else if (user.jougen == 2 && user.jougenSyudou == true) {
				
				joseigaku = ketteiRiyousyaHutan - riyousyaHutan;
			} else {
				
				riyousyaHutan = ketteiRiyousyaHutan - joseigaku;
			}
			
			decideKanriKekkaSi();
			return joseigaku;
		}else if (user.isKobeJidou()) {
			
			if (kobeLoaded == false) {
				riyousyaHutan = ketteiRiyousyaHutan;
			}
			
			joseiritu = -1;
			
			jougenSi = user.getJougenKobe();

			if (user.jougen == 1) {
				switch (kanriKekka) {
				case 1: 
					
					riyousyaHutan = 0;
					joseigaku = ketteiRiyousyaHutan;
					break;
				case 2: 
				case 3: 
					if (ketteiRiyousyaHutan < riyousyaHutan) {
						joseigaku = 0;
					} else {
						joseigaku = ketteiRiyousyaHutan - riyousyaHutan;
					}
					break;
				}
			} else if (user.jougen == 2 && user.jougenSyudou == true) {
				
				joseigaku = ketteiRiyousyaHutan - riyousyaHutan;
			} else {
				
				
				joseigaku = 0;
				if (ketteiRiyousyaHutan > jougenSi) {
					joseigaku = ketteiRiyousyaHutan - jougenSi;
				}
			}
			riyousyaHutan = ketteiRiyousyaHutan - joseigaku;

			decideKanriKekkaSi();
			return joseigaku;
		} else if (user.isKumamotoJoseiTaisyouJidou()) {
			
			if (user.isKumamotoTasiNoHukuJougen2() && kanriKekka > 0) {
				
				joseigaku = 0;
				riyousyaHutan = ketteiRiyousyaHutan - joseigaku;
				return joseigaku;
			}
			if (user.tasiKeigen == 1 && user.jougenHukuJidou == false && user.jougen != 1) {
				
				joseigaku = 0;
				// The post-subsidy limit is three quarters of the smaller of one tenth and the
				// cap, so 4600 gives 3450 and burden above that is subsidized.
				int hutanSyu = Math.min(ichiwariSoutou, riyousyaJougen);
				int joseigoJougen = hutanSyu - hutanSyu / 4;
				if (ketteiRiyousyaHutan > joseigoJougen) {
					joseigaku = ketteiRiyousyaHutan - joseigoJougen; 
					
				}
				
				riyousyaHutan = ketteiRiyousyaHutan - joseigaku;
				return joseigaku;
			} else if (user.jougen == 2 && user.jougenHukuJidou == true) {
				
				joseigaku = 0;
				
				riyousyaHutan = ketteiRiyousyaHutan - joseigaku;
				return joseigaku;
			} else if (user.jougen == 1) {
				// continues with the common calculation below
			} else {
				
				// Other users here get a quarter of the burden as subsidy, with integer division.
				joseigaku = ketteiRiyousyaHutan / 4;
				riyousyaHutan = ketteiRiyousyaHutan - joseigaku;
				return joseigaku;
			}
		}
		
		if (joseiritu > 0) {
			joseigaku = ketteiRiyousyaHutan * joseiritu / 100;
			
		} else if (joseiritu >= 0) {
			joseigaku = 0;
		}
		riyousyaHutan = ketteiRiyousyaHutan - joseigaku;
		
		if (user.isUrayasu()) {
			riyousyaHutanUrayasu = riyousyaHutan;
			riyousyaJougenUrayasu = riyousyaJougen;
			// A cap of 37200 becomes 18600 for the second split; 61 and 63 offices halve the
			// burden, while 64 and 65 offices cap it at that limit.
			if (riyousyaJougen == 37200) {
				
				riyousyaJougenUrayasu = 18600;
			}
			if (office.syuruis.contains(61) || office.syuruis.contains(63)) {
				riyousyaHutanUrayasu = riyousyaHutan / 2;
			} else if (office.syuruis.contains(64) 
					|| office.syuruis.contains(65) 
					) {
				if (riyousyaHutanUrayasu > riyousyaJougenUrayasu) {
					riyousyaHutanUrayasu = riyousyaJougenUrayasu;
				}
			}
			joseigakuUrayasu = riyousyaHutan - riyousyaHutanUrayasu;
		}
		
		return joseigaku;
	}
	
	
	void calcKyuhuhiJosei() {
		calcKyuhuhi();
		calcJosei();
	}
	
	
	/**
	 * Type 33 users with syotokuKubun under 4 and positive cost get the rent amount, capped at
	 * 10000.
	 */
	void calcTokuteiKyuhuhi() {
		if (serviceSyuruiCode == 33) { 
			if (user.syotokuKubun < 4) { 

				if (souHiyou > 0) { 
					tokuteiKyuhuhi = jippiSanteigaku < 10000 ? jippiSanteigaku : 10000;
				}
			}

		}
	}
	
	/**
	 * Snack cost is the office unit price times the days counted.
	 */
	void calcOyatuDai() {
		oyatuDai = office.oyatuTanka * oyatuCount;
	}

  void calcSyokuhi() {
    if (office.tyousyoku)
      tyousyokuDai = office.tyousyokuTanka * tyousyokuCount;
    if (office.tyuusyoku)
      tyuusyokuDai = office.tyuusyokuTanka * tyuusyokuCount;
    if (office.yuusyoku)
      yuusyokuDai = office.yuusyokuTanka * yuusyokuCount;
  }

  /**
   * Counts type 13: for each day with blocks, setTimePairs13 adds every block into the next, so
   * the last pair holds the day's totals and supplies planned and computed time and the codes.
   * Flags from any block count once per day, then syokai and renkei are capped at 1 and kinkyuu at
   * 2 per month.
   */
  void calc13hi() {
    koudouKeikakuSum = 0;
    koudouSanteiSum = 0;
    this.koudouTimePairsDays = new ArrayList[this.jisseki.length];
    this.koudouCodeCounts = new TreeMap<String, Integer>();
    ArrayList<Kyotaku11Time[]>[] timePairsDays = this.koudouTimePairsDays;
    TreeMap<String, Integer> codeCounts = this.koudouCodeCounts;
    int keikaku, santei;
    this.riyouCount = 0;
    for (int i = 0; i < jisseki.length; i++) {
      if (jisseki[i] == 0)
        continue;
      ArrayList<Kyotaku11Time> timeList = calRowItem.kyotaku11Times[i];
      if (timeList == null || timeList.isEmpty())
        continue;
      ArrayList<Kyotaku11Time[]> timePairs = new ArrayList<Kyotaku11Time[]>();
      timePairsDays[i] = timePairs;
      setTimePairs13(timePairs, timeList);
      if (timePairs.size() == 0)
        continue;
      //1日1回分のみカウント
      riyouCount++;
      int last = timePairs.size() - 1;
      // j 0 and 1 are the two workers; a two-person block also adds the index 2 code and its time
      // again.
      for (int j = 0; j < 2; j++) {
        Kyotaku11Time time = timePairs.get(last)[j];
        if (time == null)
          continue;
        if ((time.kinkyuu & 1) != 1)
          keikaku = time.getFramedKeikaku() * time.ninzuu;
        else
          keikaku = 0;
        koudouKeikakuSum += keikaku;
        if (time.isOnlyKeikaku())
          continue;
        santei = time.getFramedSantei();
        koudouSanteiSum += santei;
        String code = ServiceCode.getCodeStr(this, santei, j);
        addCodeCounts(codeCounts, code);
        if (time.ninzuu == 2) {
          code = ServiceCode.getCodeStr(this, santei, 2);
          addCodeCounts(codeCounts, code);
          koudouSanteiSum += santei;
        }
      }
      boolean syokai = false, kinkyuu = false, renkei = false, kakutan = false;
      for (int k = 0; k < timePairs.size(); k++) {
        Kyotaku11Time[] pair = timePairs.get(k);
        for (int h = 0; h < 2; h++) {
          Kyotaku11Time time = pair[h];
          if (time == null || time.isOnlyKeikaku())
            continue;
          if (time.syokai > 0)
            syokai = true;
          if ((time.kinkyuu & 1) == 1)
            kinkyuu = true;
          if (time.renkei > 0)
            renkei = true;
          if (time.kakutan > 0)
            kakutan = true;
        }
      }
      if (syokai)
        syokai13Count++;
      if (kinkyuu)
        kinkyuu13Count++;
      if (renkei)
        renkei13Count++;
      if (kakutan)
        kakutan13Count++;
    }
    if (syokai13Count > 1)
      syokai13Count = 1;
    if (kinkyuu13Count > 2)
      kinkyuu13Count = 2;
    if (renkei13Count > 1)
      renkei13Count = 1;
    calcRiyouNissuu();
  }

  /**
   * Type 15 shares calc11hi, which switches to the doukou fields.
   */
  void calc15hi() {
    calc11hi();
  }

  /**
   * Counts types 11 and 15 into separate maps. Times are stored against a base date where day 1 is
   * the service day, so a date of 2 marks time past midnight. Blocks from the previous month's
   * last day that run past midnight count only their part on the first, and on the last day of
   * this month only the part up to midnight counts.
   */
  void calc11hi() {
    kyotaku11Sums = new int[6][6];
    doukouKeikakuSum = 0;
    doukouSanteiSum = 0;
    doukouSantei100Sum = 0;
    doukouSantei90Sum = 0;
    this.kyotaku11TimePairsDays = new ArrayList[this.jisseki.length];
    this.kyotaku11CodeCounts = new TreeMap<String, Integer>();
    this.tukiMatagiKyotaku11TimePairs = new ArrayList<Kyotaku11Time[]>();
    doukouTimePairsDays = new ArrayList[this.jisseki.length];
    doukouCodeCounts = new TreeMap<String, Integer>();
    tukiMatagiDoukouTimePairs = new ArrayList<Kyotaku11Time[]>();
    ArrayList<Kyotaku11Time[]>[] timePairsDays = this.kyotaku11TimePairsDays;
    TreeMap<String, Integer> codeCounts = this.kyotaku11CodeCounts;
    ArrayList<Kyotaku11Time[]> tukiMatagiTimePairs = this.tukiMatagiKyotaku11TimePairs;
    if (this.serviceSyuruiCode == 15) {
      timePairsDays = doukouTimePairsDays;
      codeCounts = doukouCodeCounts;
      tukiMatagiTimePairs = tukiMatagiDoukouTimePairs;
    }
    this.riyouCount = 0;
    //月またぎの処理
    ArrayList<Kyotaku11Time[]> zTimePairs = new ArrayList<Kyotaku11Time[]>();
    // Previous-month blocks ending after midnight set riyouCount to 1 and are listed in the
    // month-crossing list; cutToujitu keeps only their part after midnight.
    ArrayList<Kyotaku11Time> zGetuMatu = calRowItem.zengetumatuKyotaku11Times;
    if (zGetuMatu != null && !zGetuMatu.isEmpty()) {
      setTimePairs(zTimePairs, zGetuMatu);
      for (int i = 0; i < zTimePairs.size(); i++) {
        int start = i;
        int next = Kyotaku11Time.getEndJ(zTimePairs, start);
        i = next;
        Kyotaku11Time time = zTimePairs.get(next)[0];
        boolean keAdd = time.keCal.get(Calendar.DATE) == 2;
        boolean jeAdd = time.jeCal.get(Calendar.DATE) == 2;
        if (!keAdd && !jeAdd)
          continue;
        riyouCount = 1;
        //月またぎ請求明細書
        for (int j = start; j <= next; j++)
          tukiMatagiTimePairs.add(zTimePairs.get(j));
        for (int h = 0; h < 2; h++) {
          Kyotaku11Time lastTime = zTimePairs.get(next)[h];
          //サービスがなければ次の人員へ
          if (lastTime == null)
            continue;
          Kyotaku11Time monthlyTime = new Kyotaku11Time();
          lastTime.copyTo(monthlyTime);
          monthlyTime.keikaku = 0;
          monthlyTime.santei = 0;
          for (int k = start; k <= next; k++) {
            time = new Kyotaku11Time();
            zTimePairs.get(k)[h].copyTo(time);
            keAdd = time.keCal.get(Calendar.DATE) == 2;
            jeAdd = time.jeCal.get(Calendar.DATE) == 2;
            if (!keAdd && !jeAdd)
              continue;
            time.cutToujitu();
            monthlyTime.keikaku += time.keikaku;
            monthlyTime.santei += time.santei;
          }
          addKeikakuSanteiSums(monthlyTime);
          if (monthlyTime.isOnlyKeikaku())
            continue;
          //サービスコードの集計
          for (String code : ServiceCode.getCodeStrs(this, zTimePairs, start, next, h, -1))
            addCodeCounts(codeCounts, code);
          if (monthlyTime.ninzuu == 2)
            for (String code : ServiceCode.getCodeStrs(this, zTimePairs, start, next, 2, -1))
              addCodeCounts(codeCounts, code);
        }
      }
    }
    //当月の処理
    for (int i = 0; i < jisseki.length; i++) {
      if (jisseki[i] == 0)
        continue;
      ArrayList<Kyotaku11Time> timeList = calRowItem.kyotaku11Times[i];
      if (timeList == null || timeList.isEmpty())
        continue;
      // On the last day, a chain crossing midnight is rebuilt by cutting the crossing block at
      // midnight with cutYokujitu; the loop stops at the first crossing block.
      boolean isLastDate = (i == jisseki.length - 1);
      ArrayList<Kyotaku11Time[]> timePairs = new ArrayList<Kyotaku11Time[]>();
      timePairsDays[i] = timePairs;
      setTimePairs(timePairs, timeList);
      if (timePairs.size() == 0)
        continue;
      riyouCount++;
      for (int t = 0; t < timePairs.size(); t++) {
        int start = t;
        int next = Kyotaku11Time.getEndJ(timePairs, start);
        t = next;
        for (int j = 0; j < 2; j++) {
          Kyotaku11Time time = timePairs.get(next)[j];
          if (time == null)
            continue;
          //月末日で翌日にまたがるサービスは当日分までを集計
          if (isLastDate) {
            boolean keAdd = time.keCal.get(Calendar.DATE) == 2;
            boolean jeAdd = time.jeCal.get(Calendar.DATE) == 2;
            if (keAdd || jeAdd) {
              Kyotaku11Time lastTime = time;
              time = new Kyotaku11Time();
              lastTime.copyTo(time);
              time.keikaku = 0;
              time.santei = 0;
              for (int k = start; k <= next; k++) {
                Kyotaku11Time timek = new Kyotaku11Time();
                timePairs.get(k)[j].copyTo(timek);
                keAdd = timek.keCal.get(Calendar.DATE) == 2;
                jeAdd = timek.jeCal.get(Calendar.DATE) == 2;
                if (keAdd || jeAdd) {
                  timek.cutYokujitu();
                  time.keikaku += timek.keikaku;
                  time.santei += timek.santei;
                  break;
                } else {
                  timek.calcJikansuu();
                  time.keikaku += timek.keikaku;
                  time.santei += timek.santei;
                }
              }
            }
          }
          addKeikakuSanteiSums(time);
          if (time.isOnlyKeikaku())
            continue;
          //サービスコードの集計
          for (String code : ServiceCode.getCodeStrs(this, timePairs, start, next, j, isLastDate ? 1 : 0))
            addCodeCounts(codeCounts, code);
          if (time.ninzuu == 2)
            for (String code : ServiceCode.getCodeStrs(this, timePairs, start, next, 2, isLastDate ? 1 : 0))
              addCodeCounts(codeCounts, code);
        }
      }
      // Flags from any block count once per day.
      boolean syokai = false, kinkyuu = false, renkei = false, kakutan = false;
      for (int k = 0; k < timePairs.size(); k++) {
        Kyotaku11Time[] pair = timePairs.get(k);
        for (int h = 0; h < 2; h++) {
          Kyotaku11Time time = pair[h];
          if (time == null || time.isOnlyKeikaku())
            continue;
          if (time.syokai > 0)
            syokai = true;
          if (time.kinkyuu > 0)
            kinkyuu = true;
          if (time.renkei > 0)
            renkei = true;
          if (time.kakutan > 0)
            kakutan = true;
        }
      }
      if (this.serviceSyuruiCode == 11) {
        if (syokai)
          syokai11Count++;
        if (kinkyuu)
          kinkyuu11Count++;
        if (renkei)
          renkei11Count++;
        if (kakutan)
          kakutan11Count++;
      } else if (this.serviceSyuruiCode == 15) {
        if (syokai)
          syokai15Count++;
        if (kinkyuu)
          kinkyuu15Count++;
        if (kakutan)
          kakutan15Count++;
      }
    }

    // syokai is capped at 1 and kinkyuu at 2 per month.
    if (syokai11Count > 1)
      syokai11Count = 1;
    if (kinkyuu11Count > 2)
      kinkyuu11Count = 2;
    if (syokai15Count > 1)
      syokai15Count = 1;
    if (kinkyuu15Count > 2)
      kinkyuu15Count = 2;
    calcRiyouNissuu();
  }

  /**
   * Counts type 12. A block crossing midnight is split by getHiMatagiJuudoTimePair and its later
   * part is placed at the front of the next day's list, including from the previous month. Travel
   * time is summed separately, codes come from two passes with false then true, and kinkyuu bit 2
   * counts idokyuu.
   */
  void calc12hi() {
    //重度，移動
    juudoKeikakuSum = 0;
    juudoSanteiSum = 0;
    idouKeikakuSum = 0;
    idouSanteiSum = 0;
    this.juudoTimePairsDays = new ArrayList[this.jisseki.length];
    this.juudoCodeCounts = new TreeMap<String, Integer>();
    ArrayList<Kyotaku11Time[]>[] timePairsDays = this.juudoTimePairsDays;
    TreeMap<String, Integer> codeCounts = this.juudoCodeCounts;
    int keikaku, ninzuu, idou, santei;
    ArrayList<Kyotaku11Time> tukiTimes;
    Kyotaku11Time[] tukiMatagiPrevTimes = null;

    //前月末から日をまたぐサービス
    ArrayList<Kyotaku11Time[]> zTimePairs = new ArrayList<Kyotaku11Time[]>();
    ArrayList<Kyotaku11Time> zGetuMatu = calRowItem.zengetumatuKyotaku11Times;
    if (zGetuMatu != null && !zGetuMatu.isEmpty()) {
      setTimePairs12(zTimePairs, zGetuMatu);
      if (zTimePairs.size() > 0)
        tukiMatagiPrevTimes = getHiMatagiJuudoTimePair(zTimePairs);
    }

    this.riyouCount = 0;
    for (int i = 0; i < jisseki.length; i++) {
      tukiTimes = calRowItem.kyotaku11Times[i];
      // A day with no result still runs when a carried block exists, so the carried part is
      // counted on that day.
      if (tukiMatagiPrevTimes == null && (jisseki[i] == 0 || tukiTimes == null ||
          tukiTimes.isEmpty()))
        continue;
      ArrayList<Kyotaku11Time[]> timePairs = new ArrayList<Kyotaku11Time[]>();
      //前日からまたがるサービスを先頭に置く
      if (tukiMatagiPrevTimes != null)
        timePairs.add(tukiMatagiPrevTimes);
      setTimePairs12(timePairs, tukiTimes);
      if (timePairs.size() == 0)
        continue;
      riyouCount++;
      tukiMatagiPrevTimes = getHiMatagiJuudoTimePair(timePairs);
      timePairsDays[i] = timePairs;
      int last = timePairs.size() - 1;
      for (int j = 0; j < 2; j++) {
        Kyotaku11Time time = timePairs.get(last)[j];
        if (time == null)
          continue;
        ninzuu = time.ninzuu;
        idou = time.getFramedIdou() * ninzuu;
        if ((time.kinkyuu & 1) != 1) {
          keikaku = time.getFramedKeikaku() * ninzuu;
          juudoKeikakuSum += keikaku;
          idouKeikakuSum += idou;
        }
        if (time.isOnlyKeikaku())
          continue;
        santei = time.getFramedSantei() * ninzuu;
        juudoSanteiSum += santei;
        idouSanteiSum += idou;
        for (String code : ServiceCode.getCodeStrs(this, timePairs, j, false))
          addCodeCounts(codeCounts, code);
        if (time.ninzuu == 2)
          for (String code : ServiceCode.getCodeStrs(this, timePairs, 2, false))
            addCodeCounts(codeCounts, code);
        for (String code : ServiceCode.getCodeStrs(this, timePairs, j, true))
          addCodeCounts(codeCounts, code);
        if (time.ninzuu == 2)
          for (String code : ServiceCode.getCodeStrs(this, timePairs, 2, true))
            addCodeCounts(codeCounts, code);
      }
      boolean syokai = false, kinkyuu = false, idokyuu = false, renkei = false, kakutan = false;
      for (int k = 0; k < timePairs.size(); k++) {
        Kyotaku11Time[] pair = timePairs.get(k);
        for (int h = 0; h < 2; h++) {
          Kyotaku11Time time = pair[h];
          if (time == null || time.isOnlyKeikaku())
            continue;
          if (time.syokai > 0)
            syokai = true;
          if ((time.kinkyuu & 1) == 1)
            kinkyuu = true;
          if ((time.kinkyuu & 2) == 2)
            idokyuu = true;
          if (time.renkei > 0)
            renkei = true;
          if (time.kakutan > 0)
            kakutan = true;
        }
      }
      if (syokai)
        syokai12Count++;
      if (kinkyuu)
        kinkyuu12Count++;
      if (idokyuu)
        idokyuu12Count++;
      if (renkei)
        renkei12Count++;
      if (kakutan)
        kakutan12Count++;
    }
    if (syokai12Count > 1)
      syokai12Count = 1;
    if (kinkyuu12Count > 2)
      kinkyuu12Count = 2;
    calcRiyouNissuu();
  }
	
	/**
	 * Returns the part after midnight of the last chain for each worker, shifted back a day, and
	 * shortens the original; null when nothing crosses. The walk steps 60 minutes, then 30, and
	 * carries leftover time into the next block: a short remainder, under 30 at first and 15
	 * later, pulls the next start earlier, otherwise the next start moves later by the overshoot.
	 * A two-person result becomes two one-person entries.
	 */
	Kyotaku11Time[] getHiMatagiJuudoTimePair(ArrayList<Kyotaku11Time[]> arrTime) {
		Calendar calSame = Calendar.getInstance(); //24時00分
		calSame.clear();
		calSame.set(Calendar.HOUR_OF_DAY, 24);
		int timeSize = arrTime.size();
		Kyotaku11Time[] retTimes = null;
		int startIdx = 0;
		int endIdx = timeSize - 1;
		for (int i = 0; i < 2; i++) {
			if (arrTime.get(0)[i] != null) {
				for (int j = startIdx; j <= endIdx; j++) { //開始になる行を求める
					Calendar jscal = arrTime.get(j)[i].jsCal;
					Calendar jecal = arrTime.get(j)[i].jeCal;
					if (arrTime.get(j)[i].isOnlyKeikaku()) {
						jscal = arrTime.get(j)[i].ksCal;
						jecal = arrTime.get(j)[i].keCal;
					}
					if (jscal.compareTo(jecal) < 0) { // 開始時刻が終了時刻より前の行
						startIdx = j;
						break; // 開始になる行が見つかったので、終了
					}
				}
				for (int j = endIdx; j >= startIdx; j--) { //終了になる行を求める
					Calendar jscal = arrTime.get(j)[i].jsCal;
					Calendar jecal = arrTime.get(j)[i].jeCal;
					if (arrTime.get(j)[i].isOnlyKeikaku()) {
						jscal = arrTime.get(j)[i].ksCal;
						jecal = arrTime.get(j)[i].keCal;
					}
					if (jscal.compareTo(jecal) < 0) { // 開始時刻が終了時刻より前の行
						endIdx = j;
						break; // 終了になる行が見つかったので、終了
					}
				}
				boolean replaceFlag = false; //true:次の行の開始時刻を置き換える
				Calendar calReplaceStart = Calendar.getInstance(); //置き換える開始時刻
				int stepCount = 0; //区切りの数 (最初の区切りは 60分、以降は 30分)
				rowLoop:
				for (int j = startIdx; j <= endIdx; j++) {
					Kyotaku11Time time = arrTime.get(j)[i];
					Calendar jscal = time.jsCal;
					Calendar jecal = time.jeCal;
					if (time.isOnlyKeikaku()) {
						jscal = time.ksCal;
						jecal = time.keCal;
					}
					if (jscal.compareTo(jecal) != 0) { // 時間のある行
						if (replaceFlag) {
							jscal = calReplaceStart; //前の行から繰り越した開始時刻から数える
							replaceFlag = false;
						}
						while (jscal.compareTo(jecal) < 0) { // 終了時刻を過ぎるまでの間
							if (jscal.compareTo(calSame) >= 0) { //24:00 以上の時刻
								if (retTimes == null) {
									retTimes = new Kyotaku11Time[2];
								}
								Kyotaku11Time time1 = new Kyotaku11Time(); //新に一行分取得
								time.copyTo(time1);
								time1.syokai = 0; //新に取得した行は、初回加算を付けない
								if ((time.kinkyuu & 1) != 1) {
									time.keCal = jscal; //元の行は、24:00まで
									time1.ksCal = (Calendar) jscal.clone();
									time1.ksCal.add(Calendar.DATE, -1);
									time1.keCal.add(Calendar.DATE, -1);
								}
								if (!time.isOnlyKeikaku()) {
									time.jeCal = jscal; //元の行は、24:00まで
									time1.jsCal = (Calendar) jscal.clone();
									time1.jsCal.add(Calendar.DATE, -1);
									time1.jeCal.add(Calendar.DATE, -1);
								}
								if (time.idou > 0 && time.ueCal.compareTo(jscal) > 0) {
									if (time.usCal.compareTo(jscal) > 0) {
										time.usCal.clear(); //全て 24:00 以降なら、元の行からは除く
										time.ueCal.clear();
									}
									else { //24:00 をまたぐ場合
										time.ueCal = jscal; //元の行は、24:00まで
										time1.usCal = (Calendar) jscal.clone();
									}
									time1.usCal.add(Calendar.DATE, -1);
									time1.ueCal.add(Calendar.DATE, -1);
								}
								else {
									time1.usCal.clear();
									time1.ueCal.clear();
								}
								time1.calcJikansuu();
								// 終了日時を更新したので、分の合計も更新
								time.keikaku -= time1.keikaku;
								time.santei -= time1.santei;
								time.idou -= time1.idou;
								retTimes[i] = time1; //24:00 以降の分の行
								break rowLoop;
							}
							Calendar jscal2 = (Calendar) jscal.clone();
							if (stepCount == 0) {
								jscal2.add(Calendar.MINUTE, 60);
							}
							else {
								jscal2.add(Calendar.MINUTE, 30);
							}
							if (jscal2.compareTo(jecal) > 0 && j < endIdx) { // 区切りが終了時刻を越え、次の行がある時
								replaceFlag = true;
								int restMinute = (int) (jecal.getTimeInMillis() - jscal.getTimeInMillis()) / 60000; // 区切りの開始から終了時刻までの分
								int overMinute = (int) (jscal2.getTimeInMillis() - jecal.getTimeInMillis()) / 60000; // 終了時刻から区切りの終わりまでの分
								int minuteMax = 15;
								if (stepCount == 0) {
									minuteMax = 30;
								}
								for (int k = 1; k <= endIdx - j; k++) { //次に時間のある行を求める
									Kyotaku11Time nextTime = arrTime.get(j + k)[i];
									jscal2 = nextTime.jsCal;
									Calendar jecal2 = nextTime.jeCal;
									if (nextTime.isOnlyKeikaku()) {
										jscal2 = nextTime.ksCal;
										jecal2 = nextTime.keCal;
									}
									if (jscal2.compareTo(jecal2) < 0) {
										break;
									}
								}
								if (restMinute < minuteMax) { //端数が短い時は、次の行の開始を端数分早める
									calReplaceStart = (Calendar) jscal2.clone();
									calReplaceStart.add(Calendar.MINUTE, -1 * restMinute);
									break;
								}
								calReplaceStart = (Calendar) jscal2.clone(); //次の行の開始を区切りの残り分遅らせる
								calReplaceStart.add(Calendar.MINUTE, overMinute);
								jscal2 = calReplaceStart;
							}
							jscal = jscal2;
							stepCount++;
						}
					}
				}
			}
		}
		if (retTimes != null && retTimes[0].ninzuu == 2) { // 2人で行った時は、
			retTimes[0].ninzuu = 1; // 1人ずつの 2行に分ける
			Kyotaku11Time time1 = new Kyotaku11Time();
			retTimes[0].copyTo(time1);
			retTimes[1] = time1;
		}
		return retTimes;
	}
	
	/**
	 * Prices the code counts, adds the R03 bump, applies the building reduction, then kousokugen
	 * per day from after(2023), then specific-office and special-area percentages on that
	 * subtotal, then flat additions. 10000 units with douitu 1 lose 1000, and tokutei 2 on 9000
	 * adds 900.
	 */
	void update11hi() {

		kyuhuTanisuu = 0;
		for (String code : kyotaku11CodeCounts.keySet()) {
			int tanisuu = ServiceCode.getTanisuu(code, this); // 単位数
			int count = kyotaku11CodeCounts.get(code); // 摘要数・時間数
			kyuhuTanisuu += (tanisuu * count);
		}
		zanteiR03MaeTanisuu = kyuhuTanisuu; //更新された単位数を保存
		calcZanteiR03();
		
		int tani = 0;
		if (office.douituTatemonoGen > 0) {
			switch (office.douituTatemonoGen) {
				case 1: tani = -10; douitu11Code = "11Z011"; break;
				case 2: tani = -15; douitu11Code = "11Z012"; break;
			}
			douitu11Tani = Math.round((float) kyuhuTanisuu * tani / 100f);
			kyuhuTanisuu += douitu11Tani;
		}

		if (after(2023) && office.kousokugen == 1) {
			//kousokugenTani : ここにまでくる前に対象単位数が設定されていなければならない。
			kyuhuTanisuu += kousokugenTani * riyouCount;
		}

		int kyuhuTanisuuK = kyuhuTanisuu; //特定事業所加算等を加える前の単位数
		if (kyuhuTanisuuK > 0) { //特定事業所加算、特別地域加算 ここから
			int tk = office.getTokutei(11); // 特定事業所加算の区分 0~4
			if (tk > 0) {
				tokutei11Code = 116010 + (tk - 1);
				tani = 0;
				switch (tk) {
					case 1: tani = 20; break; // 20%
					case 2: tani = 10; break; // 10%
					case 3: tani = 10; break; // 10%
					case 4: tani = 5; break; // 5%
				}
				tokutei11Tani = Math.round((float) kyuhuTanisuuK * tani / 100f);
				kyuhuTanisuu += tokutei11Tani;
			}
			if (user.tokubetutiiki) { // 特別地域 15%
				tokuchi11Code = 116015;
				tokuchi11Tani = Math.round((float) kyuhuTanisuuK * 15 / 100f);
				kyuhuTanisuu += tokuchi11Tani;
			}
		} //特定事業所加算、特別地域加算 ここまで
		
		int count = syokai11Count; //初回加算		
		int tanisuu = ServiceCode.getTanisuu(syokai11Code, this);
		kyuhuTanisuu += (tanisuu * count);

		count = kinkyuu11Count; //緊急時訪問介護加算		
		int kinkyuu11CodeT = kinkyuu11Code;
		if (after(2021) && office.chiikiSeikatu == 1) {
			kinkyuu11CodeT = kinkyuu11CodeC;
		}
		tanisuu = ServiceCode.getTanisuu(kinkyuu11CodeT, this);
		kyuhuTanisuu += (tanisuu * count);

		count = renkei11Count; //生活機能向上連携加算		
		tanisuu = ServiceCode.getTanisuu(renkei11Code, this);
		kyuhuTanisuu += (tanisuu * count);

		count = kakutan11Count;
		tanisuu = ServiceCode.getTanisuu(kakutan11Code, this);
		kyuhuTanisuu += (tanisuu * count);

		if (jougenCount > 0) {
			kyuhuTanisuu += jougenTani;
		}
		syoguuMaeTanisuu = kyuhuTanisuu; //更新された単位数を保存
		calcSyoguuKaizen(); //処遇改善加算等を設定
		calcSyoguuR01();
		calcSyoguuR04();

	}
	
	/**
	 * Travel-addition units, found by name prefix, are left out of the R03 base and the percentage
	 * additions.
	 */
	void update12hi() {

		kyuhuTanisuu = 0;
		zanteiR03MaeTanisuu = 0;
		int idouTani = 0; //重訪移動介護加算の単位数
		for (String code : juudoCodeCounts.keySet()) {
			int tanisuu = ServiceCode.getTanisuu(code, this); // 単位数
			int count = juudoCodeCounts.get(code); // 摘要数・時間数
			kyuhuTanisuu += (tanisuu * count);
			String name = ServiceCode.getName(code, this);
			if (name.startsWith("重訪移動介護加算")) {
				idouTani += (tanisuu * count);
			}
			else {
				zanteiR03MaeTanisuu += (tanisuu * count);
			}
		}
		calcZanteiR03();
		
		int tani = 0;
		
		if (after(2023) && office.kousokugen == 1) {
			//kousokugenTani : ここにまでくる前に対象単位数が設定されていなければならない。
			kyuhuTanisuu += kousokugenTani * riyouCount;
		}

		int kyuhuTanisuuK = kyuhuTanisuu - idouTani; //重訪移動介護加算以外の単位数
		if (kyuhuTanisuuK > 0) {
			int tk = office.getTokutei(12); // 特定事業所加算の区分
			if (tk > 0) {
				tokutei12Code = 126010 + (tk - 1);
				tani = 0;
				switch (tk) {
					case 1: tani = 20; break; // 20%
					case 2: tani = 10; break; // 10%
					case 3: tani = 10; break; // 10%
				}
				tokutei12Tani = Math.round((float) kyuhuTanisuuK * tani / 100f);
				kyuhuTanisuu += tokutei12Tani;
			}
			if (user.tokubetutiiki) {
				// 特別地域 15%
				tokuchi12Code = 126015;
				tokuchi12Tani = Math.round((float) kyuhuTanisuuK * 15 / 100f);
				kyuhuTanisuu += tokuchi12Tani;
			}
		}
		
		int count = syokai12Count; //初回加算		
		int tanisuu = ServiceCode.getTanisuu(syokai12Code, this);
		kyuhuTanisuu += (tanisuu * count);

		count = kinkyuu12Count; //緊急時訪問介護加算		
		int kinkyuu12CodeT = kinkyuu12Code;
		if (after(2021) && office.chiikiSeikatu == 1) {
			kinkyuu12CodeT = kinkyuu12CodeC;
		}
		tanisuu = ServiceCode.getTanisuu(kinkyuu12CodeT, this);
		kyuhuTanisuu += (tanisuu * count);
		
		count = renkei12Count; //生活機能向上連携加算		
		tanisuu = ServiceCode.getTanisuu(renkei12Code, this);
		kyuhuTanisuu += (tanisuu * count);
		
		count = kakutan12Count;
		tanisuu = ServiceCode.getTanisuu(kakutan12Code, this);
		kyuhuTanisuu += (tanisuu * count);

		count = idokyuu12Count;
		tanisuu = ServiceCode.getTanisuu(idokyuu12Code, this);
		kyuhuTanisuu += (tanisuu * count);

		if (jougenCount > 0) {
			kyuhuTanisuu += jougenTani;
		}
		
		syoguuMaeTanisuu = kyuhuTanisuu; //更新された単位数を保存
		calcSyoguuKaizen();
		calcSyoguuR01();
		calcSyoguuR04();
	}
	
	/**
	 * Same steps as update11hi without the building reduction.
	 */
	void update13hi() {

		kyuhuTanisuu = 0;

		for (String code : koudouCodeCounts.keySet()) {
			int tanisuu = ServiceCode.getTanisuu(code, this); // 単位数
			int count = koudouCodeCounts.get(code); // 摘要数・時間数
			kyuhuTanisuu += (tanisuu * count);
		}
		zanteiR03MaeTanisuu = kyuhuTanisuu; //更新された単位数を保存
		calcZanteiR03();

		int tani = 0;
		
		if (after(2023) && office.kousokugen == 1) {
			//kousokugenTani : ここにまでくる前に対象単位数が設定されていなければならない。
			kyuhuTanisuu += kousokugenTani * riyouCount;
		}

		int kyuhuTanisuuK = kyuhuTanisuu; //特定事業所加算等を加える前の単位数
		if (kyuhuTanisuuK > 0) { //特定事業所加算、特別地域加算 ここから
			int tk = office.getTokutei(13); // 特定事業所加算の区分 0~4
			if (tk > 0) {
				tokutei13Code = 136010 + (tk - 1);
				tani = 0;
				switch (tk) {
					case 1: tani = 20; break; // 20%
					case 2: tani = 10; break; // 10%
					case 3: tani = 10; break; // 10%
					case 4: tani = 5; break; // 5%
				}
				tokutei13Tani = Math.round((float) kyuhuTanisuuK * tani / 100f);
				kyuhuTanisuu += tokutei13Tani;
			}
			if (user.tokubetutiiki) { // 特別地域 15%
				tokuchi13Code = 136015;
				tokuchi13Tani = Math.round((float) kyuhuTanisuuK * 15 / 100f);
				kyuhuTanisuu += tokuchi13Tani;
			}
		} //特定事業所加算、特別地域加算 ここまで
		
		int count = syokai13Count; //初回加算		
		int tanisuu = ServiceCode.getTanisuu(syokai13Code, this);
		kyuhuTanisuu += (tanisuu * count);

		count = kinkyuu13Count; //緊急時訪問介護加算		
		int kinkyuu13CodeT = kinkyuu13Code;
		if (after(2021) && office.chiikiSeikatu == 1) {
			kinkyuu13CodeT = kinkyuu13CodeC;
		}
		tanisuu = ServiceCode.getTanisuu(kinkyuu13CodeT, this);
		kyuhuTanisuu += (tanisuu * count);
		
		count = renkei13Count; //生活機能向上連携加算		
		tanisuu = ServiceCode.getTanisuu(renkei13Code, this);
		kyuhuTanisuu += (tanisuu * count);
		
		count = kakutan13Count;
		tanisuu = ServiceCode.getTanisuu(kakutan13Code, this);
		kyuhuTanisuu += (tanisuu * count);
		
		if (jougenCount > 0) {
			kyuhuTanisuu += jougenTani;
		}

		syoguuMaeTanisuu = kyuhuTanisuu; //更新された単位数を保存
		calcSyoguuKaizen(); //処遇改善加算等を設定
		calcSyoguuR01();
		calcSyoguuR04();
	}
	
	/**
	 * Same steps as update13hi without the renkei addition.
	 */
	void update15hi() {

		kyuhuTanisuu = 0;

		for (String code : doukouCodeCounts.keySet()) {
			int tanisuu = ServiceCode.getTanisuu(code, this); // 単位数
			int count = doukouCodeCounts.get(code); // 摘要数・時間数
			kyuhuTanisuu += (tanisuu * count);
		}
		zanteiR03MaeTanisuu = kyuhuTanisuu; //更新された単位数を保存
		calcZanteiR03();

		int tani = 0;
		
		if (after(2023) && office.kousokugen == 1) {
			//kousokugenTani : ここにまでくる前に対象単位数が設定されていなければならない。
			kyuhuTanisuu += kousokugenTani * riyouCount;
		}

		int kyuhuTanisuuK = kyuhuTanisuu; //特定事業所加算等を加える前の単位数
		if (kyuhuTanisuuK > 0) { //特定事業所加算、特別地域加算 ここから
			int tk = office.getTokutei(15); // 特定事業所加算の区分 0~4
			if (tk > 0) {
				tokutei15Code = 156010 + (tk - 1);
				tani = 0;
				switch (tk) {
					case 1: tani = 20; break; // 20%
					case 2: tani = 10; break; // 10%
					case 3: tani = 10; break; // 10%
					case 4: tani = 5; break; // 5%
				}
				tokutei15Tani = Math.round((float) kyuhuTanisuuK * tani / 100f);
				kyuhuTanisuu += tokutei15Tani;
			}
			if (user.tokubetutiiki) { // 特別地域 15%
				tokuchi15Code = 156015;
				tokuchi15Tani = Math.round((float) kyuhuTanisuuK * 15 / 100f);
				kyuhuTanisuu += tokuchi15Tani;
			}
		} //特定事業所加算、特別地域加算 ここまで

		int count = syokai15Count; //初回加算		
		int tanisuu = ServiceCode.getTanisuu(syokai15Code, this);
		kyuhuTanisuu += (tanisuu * count);

		count = kinkyuu15Count; //緊急時訪問介護加算		
		int kinkyuu15CodeT = kinkyuu15Code;
		if (after(2021) && office.chiikiSeikatu == 1) {
			kinkyuu15CodeT = kinkyuu15CodeC;
		}
		tanisuu = ServiceCode.getTanisuu(kinkyuu15CodeT, this);
		kyuhuTanisuu += (tanisuu * count);
		
		count = kakutan15Count;
		tanisuu = ServiceCode.getTanisuu(kakutan15Code, this);
		kyuhuTanisuu += (tanisuu * count);

		if (jougenCount > 0) {
			kyuhuTanisuu += jougenTani;
		}
		syoguuMaeTanisuu = kyuhuTanisuu; //更新された単位数を保存
		calcSyoguuKaizen(); //処遇改善加算等を設定
		calcSyoguuR01();
		calcSyoguuR04();
	}

	/** 時間帯を組に分け、同じ内容で間隔が2時間未満なら合算する */
	private void setTimePairs(ArrayList<Kyotaku11Time[]> kyotaku11TimePairs, ArrayList<Kyotaku11Time> kyotaku11Times) {
		commonSetTimePairs(kyotaku11TimePairs, kyotaku11Times);

		// 同じ決定コードで間隔が2時間未満なら次の時間帯に合算
		for (int j = 0; j < kyotaku11TimePairs.size(); j++) {
			Kyotaku11Time[]	t2p = kyotaku11TimePairs.get(j);
			// Emergency blocks and decision code 115000 are never merged. Otherwise a block with
			// the same decision code that starts under 120 minutes after this one ends takes over
			// its time, so 60 and 90 minutes with a 30-minute gap leave 0 and 150.
			if (t2p[0].kinkyuu > 0 || t2p[0].ketteiCode.equals("115000"))	continue;
			if (j >= kyotaku11TimePairs.size() - 1)	break;
			Kyotaku11Time[]	t2p2 = kyotaku11TimePairs.get(j + 1);
			if (t2p2[0].kinkyuu > 0 || !t2p[0].ketteiCode.equals(t2p2[0].ketteiCode))	continue;
			long	end1 = t2p[0].jeCal.getTimeInMillis();
			long	start2 = t2p2[0].jsCal.getTimeInMillis();
			if (t2p[0].isOnlyKeikaku()) {
				end1 = t2p[0].keCal.getTimeInMillis();
				start2 = t2p2[0].ksCal.getTimeInMillis();
			}
			int	interval = (int) (start2 - end1) / (60 * 1000);
			if (interval >= 120)	continue;
			t2p2[0].keikaku			+= t2p[0].keikaku;
			t2p2[0].santei			+= t2p[0].santei;
			t2p2[0].kJoukou			+= t2p[0].kJoukou;
			t2p2[0].jJoukou			+= t2p[0].jJoukou;
			t2p[0].keikaku = t2p[0].santei = 0;
			t2p[0].kJoukou = t2p[0].jJoukou = 0;
			Kyotaku11Time	t = t2p[1];
			Kyotaku11Time	t2 = t2p2[1];
			if (t == null)	{ t = new Kyotaku11Time(); t2p[1] = t; }
			if (t2 == null)	{ t2 = new Kyotaku11Time(); t2p2[1] = t2; t2.ketteiCode = t.ketteiCode; }
			t2.keikaku	+= t.keikaku;
			t2.santei	+= t.santei;
			t2.kJoukou	+= t.kJoukou;
			t2.jJoukou	+= t.jJoukou;
			t.keikaku = t.santei = 0;
			t.kJoukou = t.jJoukou = 0;
		}

		// 実績の無い範囲で、組の相手にも実績が無ければ相手を削除
		for (int n = 0; n < kyotaku11TimePairs.size(); n++) {
			int	santei = kyotaku11TimePairs.get(n)[0].santei;
			if (kyotaku11TimePairs.get(n)[0].isOnlyKeikaku())	santei = kyotaku11TimePairs.get(n)[0].keikaku;
			if (santei > 0)	continue;
			int	m = n;
			// getEndJ returns the end of the chain starting at n; the second worker is dropped for
			// the whole chain when it has no time either.
			n = Kyotaku11Time.getEndJ(kyotaku11TimePairs, n);
			int	santei2 = kyotaku11TimePairs.get(n)[1].santei;
			if (kyotaku11TimePairs.get(n)[1].isOnlyKeikaku())	santei2 = kyotaku11TimePairs.get(n)[1].keikaku;
			if (santei2 > 0)	 continue;
			for (int i = m; i <= n; i++) { kyotaku11TimePairs.get(i)[1] = null; }
		}

		// 組の2つが等しい時は2人として1つにまとめる
		for (int n = 0; n < kyotaku11TimePairs.size(); n++) {
			Kyotaku11Time[]	kk = kyotaku11TimePairs.get(n) ;
			Kyotaku11Time kk0 = kk[0], kk1 = kk[1];
			int	santei = kk0.santei;
			if (kk0.isOnlyKeikaku())	santei = kk0.keikaku;
			if (santei > 0) {
				// When both workers had an equal block, it becomes one two-person entry.
				if (kk1 != null && kk0.equals(kk1)) {
					kk0.ninzuu = 2;
					kk[1] = null;
				}
			} else {
				int	m = n;
				n = Kyotaku11Time.getEndJ(kyotaku11TimePairs, n);
				boolean ichiti = true;
				for (int i = m; i <= n; i++) {
					Kyotaku11Time[] jj = kyotaku11TimePairs.get(i);
					Kyotaku11Time j0 = jj[0], j1 = jj[1];
					if (j1 == null) { ichiti = false;	break;}
					if (!j0.equals(j1))	{ ichiti = false;	break;}
				}
				if (ichiti) {
					for (int i = m; i <= n; i++) {
						Kyotaku11Time[] jj = kyotaku11TimePairs.get(i);
						jj[0].ninzuu = 2;
						jj[1] = null;
					}
				}
			}
		}
	}

	/**
	 * Unlike setTimePairs, every block is added into the next regardless of gap, so the last pair
	 * carries the day's totals including travel.
	 */
	private void setTimePairs12(ArrayList<Kyotaku11Time[]> kyotaku11TimePairs, ArrayList<Kyotaku11Time> kyotaku11Times) {
		if (kyotaku11Times != null && !kyotaku11Times.isEmpty()) {
			commonSetTimePairs(kyotaku11TimePairs, kyotaku11Times);
		}

		// 各時間帯を次の時間帯に合算
		for (int n = 0; n < kyotaku11TimePairs.size(); n++) {
			Kyotaku11Time[]	t2pn = kyotaku11TimePairs.get(n);
			Kyotaku11Time	t2p = t2pn[0];
			if (n >= kyotaku11TimePairs.size() - 1)	break;
			Kyotaku11Time[]	t2p2 = kyotaku11TimePairs.get(n + 1);
			Kyotaku11Time t2pN = t2p2[0]; // 次の時間帯
			t2pN.keikaku += t2p.keikaku;
			t2pN.santei += t2p.santei;
			t2pN.idou += t2p.idou;
			t2p.keikaku = t2p.santei = 0;
			t2p.idou = 0;

			Kyotaku11Time	t = t2pn[1];
			Kyotaku11Time	t2 = t2p2[1];
			if (t == null) {
				t = new Kyotaku11Time();
				t2pn[1] = t;
			}
			if (t2 == null) {
				t2 = new Kyotaku11Time();
				t2p2[1] = t2;
				t2.kSikaku = t.kSikaku;
				t2.jSikaku = t.jSikaku;
			}
			t2.keikaku	+= t.keikaku;
			t2.santei	+= t.santei;
			t2.idou		+= t.idou;
			t.keikaku = t.santei = t.idou = 0;
		}

		// 実績の無い範囲で、組の相手にも実績が無ければ相手を削除
		for (int n = 0; n < kyotaku11TimePairs.size(); n++) {
			int	santei = kyotaku11TimePairs.get(n)[0].santei;
			if (kyotaku11TimePairs.get(n)[0].isOnlyKeikaku())	santei = kyotaku11TimePairs.get(n)[0].keikaku;
			if (santei > 0)	continue;
			int	m = n;
			n = Kyotaku11Time.getEndJ(kyotaku11TimePairs, m);
			int	santei2 = kyotaku11TimePairs.get(n)[1].santei;
			if (kyotaku11TimePairs.get(n)[1].isOnlyKeikaku())	santei2 = kyotaku11TimePairs.get(n)[1].keikaku;
			if (santei2 > 0)	 continue;

			for (int i = m; i <= n; i++) { kyotaku11TimePairs.get(i)[1] = null;
			}
		}

		// 組の2つが等しい時は2人として1つにまとめる
		for (int n = 0; n < kyotaku11TimePairs.size(); n++) {
			Kyotaku11Time[]	kk = kyotaku11TimePairs.get(n);
			Kyotaku11Time kk0 = kk[0], kk1 = kk[1];
			int	santei = kk0.santei;
			if (kk0.isOnlyKeikaku())	santei = kk0.keikaku;
			if (santei > 0) {
				if (kk1 != null && kk0.equals12(kk1)) {
					kk0.ninzuu = 2;
					// When either worker had qualification 1, the merged entry gets jSikaku 1 and
					// doukou 1.
					if (kk0.kSikaku == 1 || kk0.jSikaku == 1 || kk1.kSikaku == 1 || kk1.jSikaku == 1) {
						kk0.jSikaku = 1;
						kk0.doukou = 1;
					}
					kk[1] = null;
				}
			} else {
				int	m = n;
				n = Kyotaku11Time.getEndJ(kyotaku11TimePairs, n);
				boolean ichiti = true;
				for (int i = m; i <= n; i++) {
					Kyotaku11Time[] jj = kyotaku11TimePairs.get(i);
					Kyotaku11Time j0 = jj[0], j1 = jj[1];
					if (j1 == null) { ichiti = false;	break;}
					if (!j0.equals12(j1))	{ ichiti = false;	break;}
				}
				if (ichiti) {
					for (int i = m; i <= n; i++) {
						Kyotaku11Time[] jj = kyotaku11TimePairs.get(i);
						Kyotaku11Time j0 = jj[0], j1 = jj[1];
						j0.ninzuu = 2;
						if (j0.kSikaku == 1 || j0.jSikaku == 1 || j1.kSikaku == 1 || j1.jSikaku == 1) {
							j0.jSikaku = 1;
							j0.doukou = 1;
						}
						jj[1] = null;
					}
				}
			}
		}
	} //  setTimePairs12

	/**
	 * Same merging as setTimePairs12 without travel time or the qualification marking.
	 */
	private void setTimePairs13(ArrayList<Kyotaku11Time[]> kyotaku11TimePairs, ArrayList<Kyotaku11Time> kyotaku11Times) {
		if (kyotaku11Times != null && !kyotaku11Times.isEmpty()) {
			commonSetTimePairs(kyotaku11TimePairs, kyotaku11Times);
		}

		// 各時間帯を次の時間帯に合算
		for (int n = 0; n < kyotaku11TimePairs.size(); n++) {
			Kyotaku11Time[]	t2pn = kyotaku11TimePairs.get(n);
			Kyotaku11Time	t2p = t2pn[0];
			if (n >= kyotaku11TimePairs.size() - 1)	break;
			Kyotaku11Time[]	t2p2 = kyotaku11TimePairs.get(n + 1);
			Kyotaku11Time t2pN = t2p2[0]; // 次の時間帯
			t2pN.keikaku += t2p.keikaku;
			t2pN.santei += t2p.santei;
			t2p.keikaku = t2p.santei = 0;

			Kyotaku11Time	t = t2pn[1];
			Kyotaku11Time	t2 = t2p2[1];
			if (t == null) {
				t = new Kyotaku11Time();
				t2pn[1] = t;
			}
			if (t2 == null) {
				t2 = new Kyotaku11Time();
				t2p2[1] = t2;
				t2.kSikaku = t.kSikaku;
				t2.jSikaku = t.jSikaku;
			}
			t2.keikaku	+= t.keikaku;
			t2.santei	+= t.santei;
			t.keikaku = t.santei = 0;
		}

		// 実績の無い範囲で、組の相手にも実績が無ければ相手を削除
		for (int n = 0; n < kyotaku11TimePairs.size(); n++) {
			int	santei = kyotaku11TimePairs.get(n)[0].santei;
			if (kyotaku11TimePairs.get(n)[0].isOnlyKeikaku())	santei = kyotaku11TimePairs.get(n)[0].keikaku;
			if (santei > 0)	continue;
			int	m = n;
			n = Kyotaku11Time.getEndJ(kyotaku11TimePairs, m);
			int	santei2 = kyotaku11TimePairs.get(n)[1].santei;
			if (kyotaku11TimePairs.get(n)[1].isOnlyKeikaku())	santei2 = kyotaku11TimePairs.get(n)[1].keikaku;
			if (santei2 > 0)	 continue;

			for (int i = m; i <= n; i++) { kyotaku11TimePairs.get(i)[1] = null;
			}
		}

		// 組の2つが等しい時は2人として1つにまとめる
		for (int n = 0; n < kyotaku11TimePairs.size(); n++) {
			Kyotaku11Time[]	kk = kyotaku11TimePairs.get(n);
			Kyotaku11Time	kk0 = kk[0];
			Kyotaku11Time kk1 = kk[1];
			int	santei = kk0.santei;
			if (kk0.isOnlyKeikaku())	santei = kk0.keikaku;
			if (santei > 0) {
				if (kk1 != null && kk0.equals12(kk1)) {
					kk0.ninzuu = 2;
					kk[1] = null;
				}
			} else {
				int	m = n;
				n = Kyotaku11Time.getEndJ(kyotaku11TimePairs, n);
				boolean ichiti = true;
				for (int i = m; i <= n; i++) {
					Kyotaku11Time[] jj = kyotaku11TimePairs.get(i);
					Kyotaku11Time j0 = jj[0], j1 = jj[1];
					if (j1 == null) { ichiti = false;	break;}
					if (!j0.equals12(j1))	{ ichiti = false;	break;}
				}
				if (ichiti) {
					for (int i = m; i <= n; i++) {
						Kyotaku11Time[] jj = kyotaku11TimePairs.get(i);
						Kyotaku11Time j0 = jj[0];
						j0.ninzuu = 2;
						jj[1] = null;
					}
				}
			}
		}
	} // setTimePairs13

	/** 同じサービス種類の時間帯を組にし、重なる時間帯を分ける */
	private void commonSetTimePairs(ArrayList<Kyotaku11Time[]> kyotaku11TimePairs, ArrayList<Kyotaku11Time> kyotaku11Times) {
		for (int n = 0; n < kyotaku11Times.size(); n++) {
			Kyotaku11Time	t2p = kyotaku11Times.get(n);
			if (t2p.getServiceSyuruiCode() == serviceSyuruiCode) {
				Kyotaku11Time[]	pair = new Kyotaku11Time[2];
				Kyotaku11Time		time0 = new Kyotaku11Time();
				t2p.copyTo(time0);
				Kyotaku11Time		t2npair = null;
				Calendar js0 = time0.jsCal;
				if (time0.isOnlyKeikaku())	js0 = time0.ksCal;
				int n2 = kyotaku11TimePairs.size() - 1;
				if (n2 >= 0) {
					Kyotaku11Time	time2 = kyotaku11TimePairs.get(n2)[0];
					Calendar je = time2.jeCal;
					if (time2.isOnlyKeikaku())	je = time2.keCal;
					if (js0.compareTo(je) < 0) { // 前の時間帯と重なる時は、前の時間帯を開始時刻で分ける
						Kyotaku11Time	time2New = new Kyotaku11Time();
						time2.copyTo(time2New);
						time2.keCal = time0.ksCal;
						time2New.ksCal = time0.ksCal;
						if (!time2.isOnlyKeikaku()) {
							time2.jeCal = time0.jsCal;
							time2New.jsCal = time0.jsCal;
						}
						time2.calcJikansuu();
						t2npair = time0;
						time0 = time2New;
						n--;
					}
				}
				time0.calcJikansuu();
				pair[0] = time0;
				kyotaku11TimePairs.add(pair);

				if (t2npair == null) {
					Kyotaku11Time	t2n = new Kyotaku11Time();
					// Without a split, the partner is the next block of the same type; when none
					// remains the method returns, so the last pair keeps one worker.
					for (; n < kyotaku11Times.size(); n++) { // 次の同じサービス種類を探す
						if (n >= kyotaku11Times.size() - 1)	return;
						t2n = kyotaku11Times.get(n + 1);
						if (t2n.getServiceSyuruiCode() == serviceSyuruiCode)	break;
					}
					t2npair = new Kyotaku11Time();
					t2n.copyTo(t2npair);
				}
				t2npair.calcJikansuu();
				int	sikaku = time0.jSikaku;
				int	sikaku2 = t2npair.jSikaku;
				Calendar je = time0.jeCal;
				Calendar js = t2npair.jsCal;
				Calendar je2 = t2npair.jeCal;
				if (time0.isOnlyKeikaku()) {
					sikaku = time0.kSikaku;
					je = time0.keCal;
					// For planned-only blocks, an emergency partner is not paired.
					if ((t2npair.kinkyuu & 1) == 1)	{ continue;}
					sikaku2 = t2npair.kSikaku;
					js = t2npair.ksCal;
					je2 = t2npair.keCal;
				} else {
					if ((t2npair.kinkyuu & 1) != 1) {
						sikaku = Math.max(time0.kSikaku, time0.jSikaku);
						sikaku2 = Math.max(t2npair.kSikaku, t2npair.jSikaku);
					}
				}

				if (je.compareTo(js) > 0) { // 重なる時は組にする
					pair[1] = t2npair;
					if (sikaku == sikaku2) { // 資格が同じ時は終了時刻の遅い方を先の時間帯にする
						Calendar ks = time0.ksCal;
						Calendar ke;
						Calendar js1 = time0.jsCal;
						Calendar je1;
						Calendar ks2 = t2npair.ksCal;
						Calendar ke2;
						Calendar js2 = t2npair.jsCal;
						Calendar je2b;
						if (je.compareTo(je2) >= 0) {
							ke = time0.keCal;
							je1 = time0.jeCal;
							ke2 = t2npair.keCal;
							je2b = t2npair.jeCal;
						} else {
							ke = t2npair.keCal;
							je1 = t2npair.jeCal;
							ke2 = time0.keCal;
							je2b = time0.jeCal;
						}

						time0.ksCal = ks;
						time0.keCal = ke;
						time0.jsCal = js1;
						time0.jeCal = je1;
						t2npair.ksCal = ks2;
						t2npair.keCal = ke2;
						t2npair.jsCal = js2;
						t2npair.jeCal = je2b;
						if (serviceSyuruiCode == 12) { // 利用時間も早い開始と遅い終了を先の時間帯にする
							Calendar us;
							Calendar ue;
							Calendar us2;
							Calendar ue2;
							if (time0.usCal.compareTo(t2npair.usCal) <= 0) {
								us = time0.usCal;
								us2 = t2npair.usCal;
							} else {
								us = t2npair.usCal;
								us2 = time0.usCal;
							}
							if (time0.ueCal.compareTo(t2npair.ueCal) >= 0) {
								ue = time0.ueCal;
								ue2 = t2npair.ueCal;
							} else {
								ue = t2npair.ueCal;
								ue2 = time0.ueCal;
							}
							time0.usCal = us;
							time0.ueCal = ue;
							t2npair.usCal = us2;
							t2npair.ueCal = ue2;
						}
						time0.calcJikansuu();
						t2npair.calcJikansuu();
					}
					n++;
				}
			}
		}
	}

	/** 時間帯の計画と算定を合計に加える **/
	private void addKeikakuSanteiSums(Kyotaku11Time time) {

		int	keikaku = (time.kinkyuu == 0) ? time.ninzuu : 0; // 緊急の時は計画に入れない
		int	santei = time.ninzuu;
		// Decision code 115000 uses boarding counts instead of framed minutes.
		if (time.ketteiCode.equals("115000")) {
			if (time.kinkyuu == 0)	keikaku *= (time.kJoukou);
			santei *= (time.jJoukou);
		} else {
			if (time.kinkyuu == 0)	keikaku *= (time.getFramedKeikaku());
			santei *= (time.getFramedSantei());
		}
		int	sikaku = Math.max(time.kSikaku, time.jSikaku);
		// Type 15 splits computed time by qualification 11 or 15 versus any other and returns.
		if (serviceSyuruiCode == 15) {
			doukouKeikakuSum += keikaku;
			if (time.isOnlyKeikaku())	return;

			doukouSanteiSum += santei;
			if (sikaku == 11 || sikaku == 15) {
				doukouSantei100Sum += santei;
			} else {
				doukouSantei90Sum += santei;
			}
			return;
		}

		int	pri = 0;
		switch (time.ketteiCode) {
			case "111000":
				pri = 1;
				break;
			case "112000":
				pri = 2;
				break;
			case "113000":
				pri = 3;
				break;
			case "114000":
				pri = 4;
				break;
			case "115000":
				pri = 5;
				break;
		}

		kyotaku11Sums[pri][0] += keikaku;
		if (time.isOnlyKeikaku())	return;

		kyotaku11Sums[pri][5] += santei;
		// Column 1 takes blocks with jSikaku 11 and kSikaku 11 or an emergency; otherwise 111000
		// and 113000 go to column 3 or 4 for qualification 12 or 13, and the other codes to column
		// 2.
		if (time.jSikaku == 11 && (time.kSikaku == 11 || time.kinkyuu > 0)) {
			kyotaku11Sums[pri][1] += santei;
		} else {
			switch (time.ketteiCode) {
				case "111000":
				case "113000":
					if (sikaku == 12) {
						kyotaku11Sums[pri][3] += santei;
					} else if (sikaku == 13) {
						kyotaku11Sums[pri][4] += santei;
					}
					break;
				case "112000":
				case "114000":
				case "115000":
					kyotaku11Sums[pri][2] += santei;
					break;
			}
		}
	}

	/**
	 * Increments the count for code, starting absent codes at 1.
	 */
	private void addCodeCounts(TreeMap<String, Integer> codeCounts, String code) {
		Integer i = codeCounts.get(code);
		if (i == null) {i = 0;}
		codeCounts.put(code, ++i);
	}

    /**
     * Counts type 35 from bits over days istart to iend minus one: bit 1 visits, bit 2
     * accompanying, 0x40000 first visit, and from after(2021) the emergency, 0x10 and regional
     * bits. A day with a visit, accompanying or first-visit bit is a use day, and more than two
     * accompanying days switch to 355401, more than three to 355402.
     */
    void calc35hi(int istart,int iend) {
        peerSupportCode = 356890;
        nichijouSeikatuCode = 356900;
        kyojuuSienCode = 356910;
        chiikiKyojuuCode = 356920;
        chiikiSeikatuKyoukaCode = 355043;
        tokuti35Tani = ServiceCode.getTanisuu(tokuti35Code,this);
        peerSupportTani = ServiceCode.getTanisuu(peerSupportCode,this);
        syokai35Tani = ServiceCode.getTanisuu(syokai35Code,this);
        doukou35Tani = ServiceCode.getTanisuu(doukou35Code,this);
        kinkyu35Tani1 = ServiceCode.getTanisuu(kinkyu35Code1,this);
        kinkyu35TaniC = ServiceCode.getTanisuu(kinkyu35CodeC,this);
        kinkyu35Tani2 = ServiceCode.getTanisuu(kinkyu35Code2,this);
        nichijouSeikatuTani = ServiceCode.getTanisuu(nichijouSeikatuCode,this);
        kyojuuSienTani = ServiceCode.getTanisuu(kyojuuSienCode,this);
        chiikiKyojuuTani = ServiceCode.getTanisuu(chiikiKyojuuCode,this);
        if(after(2024)){
            serviceCode2 = ServiceCode.getCodeStr(this, true, false, false);
            serviceTani2 = ServiceCode.getTanisuu(serviceCode2,this);
            syutyu35Tani = ServiceCode.getTanisuu(syutyu35Code,this);
            chiikiSeikatuKyoukaTani = ServiceCode.getTanisuu(chiikiSeikatuKyoukaCode,this);
        }
        tanisuuTanka1000 = ServiceCode.getTanka(35,this);
        tanisuuTanka = tanisuuTanka1000 / 1000.0f;

        riyouCount = 0;
        for(int i=istart;i<iend;i++) {

            int b = jisseki[i];

            if ((b & 0x1) == 1) // 訪問
                houmon35Count++;

            if ((b & 0x2) == 2) // 同行
                doukou35Count++;

            if ((b & 0x40000) == 0x40000) // 初回
                syokai35Count = 1;

            if (((b & 0x1) == 0x1)||((b & 0x2) == 0x2)||((b & 0x40000) == 0x40000))
                riyouCount++;

            if(after(2021)) {

                if ((b & 0x4) == 0x4) // 緊急1
                    kinkyu35Count1++;

                if ((b & 0x8) == 0x8) // 緊急2
                    kinkyu35Count2++;

                if ((b & 0x10) == 0x10)
                    televi35Count++;

                if ((b & 0x100000) == 0x100000) // 地域居住
                    chiikiKyojuuCount++;

                if ((b & 0x200000) == 0x200000) // 日常生活
                    nichijouSeikatuCount++;
            }
        }
        if(after(2021)) {
            if (doukou35Count > 2) {
                doukou35Code = 355401;
                if (doukou35Count > 3) {
                    doukou35Code = 355402;
                }
                doukou35Tani = ServiceCode.getTanisuu(doukou35Code, this);
            }
        }

        hontaiRiyouNissuu = houmon35Count + televi35Count;
        syuukeiRiyouNissuu = hontaiRiyouNissuu;
        nissuuRiyouNissuu = syuukeiRiyouNissuu;
    }

    /**
     * Base units once if any visit day; the after(2024) reductions apply to the running total at
     * -1, -1 and -5 percent, then flat additions. Emergency and regional additions apply even
     * without visits, and treatment additions only from after(2024).
     */
    void update35hi() {

        kyuhuTanisuu = 0;
        if(houmon35Count>0) {

            kyuhuTanisuu += serviceTani;
            zanteiR03MaeTanisuu = kyuhuTanisuu;
            calcZanteiR03();
            if(after(2024)) {

                if (televi35Count > 0) {
                    kyuhuTanisuu += serviceTani2;
                }
                
                if(office.gyakutaiGen>0){
                    // 虐待防止措置未実施減算
                    int rate= -1;
                    gyakutaiGenCode = "35Z051";
                    gyakutaiGenTani = Math.round( (kyuhuTanisuu *rate) /100.f);
                    kyuhuTanisuu += gyakutaiGenTani;
                }
                
                // 業務継続計画未策定減算
                if(office.gyoumuKeizokuGen>0&&after(2025)){
                    int rate= -1;
                    gyoumuKeizokuGenCode = "35Z061";
                    gyoumuKeizokuGenTani = Math.round( (kyuhuTanisuu *rate) /100.f);
                    kyuhuTanisuu += gyoumuKeizokuGenTani;
                }
                
                // 情報公表未報告減算
                if(office.jouhouKouhyouGen>0){
                    int rate= -5;
                    jouhouKouhyouGenCode = "35Z081";
                    jouhouKouhyouGenTani = Math.round( (kyuhuTanisuu *rate) /100.f);
                    kyuhuTanisuu += jouhouKouhyouGenTani;
                }
            }

            if(user.tokubetutiiki)
                kyuhuTanisuu += tokuti35Tani;

            kyuhuTanisuu += fukusisenmonTani;

            if(syokai35Count>0) {
                kyuhuTanisuu += syokai35Tani;
            }

            if(doukou35Count>0) {
                kyuhuTanisuu += doukou35Tani;
            }

            if (after(2021)) {
                if (office.peerSupport == 1)
                    kyuhuTanisuu += peerSupportTani;

                if (office.kyojuuSien == 1)
                    kyuhuTanisuu += kyojuuSienTani;
            }

            if (after(2024)) {

                if(office.chiikiSeikatuKyouka==1)
                    kyuhuTanisuu += chiikiSeikatuKyoukaTani;

                // The intensive addition needs the fourth character of serviceCode to be '1' and
                // six or more visit days.
                if(serviceCode.charAt(3)=='1' && houmon35Count >= 6){
                    kyuhuTanisuu += syutyu35Tani;
                }
            }

        }

        if(jougenCount>0)
            kyuhuTanisuu += jougenTani;

        if (after(2021) && office.chiikiSeikatu == 1)
            kyuhuTanisuu += (kinkyu35TaniC * kinkyu35Count1);
        else
        kyuhuTanisuu += (kinkyu35Tani1 * kinkyu35Count1);
        kyuhuTanisuu += (kinkyu35Tani2 * kinkyu35Count2);

        if(chiikiKyojuuCount>0)
            kyuhuTanisuu += chiikiKyojuuTani;
        if (nichijouSeikatuCount > 0)
            kyuhuTanisuu += nichijouSeikatuTani;

        if(after(2024)) {
            syoguuMaeTanisuu = kyuhuTanisuu;
            calcSyoguuKaizen();
            calcSyoguuR01();
            calcSyoguuR04();
        }
    }

    /**
     * Counts type 47 on days with a result or a regional-link entry; the initial addition applies
     * in the service start month unless noSyoki, and before(2021) renkei47 holds within a year of
     * the start month.
     */
    void calc47hi(int istart,int iend) {
        report47Cal.clear();
        report47Cal.set(year,month-1,CalendarBox.getGetumatu(year,month));
        db.getReport47(this);

        tokuti47Tani = ServiceCode.getTanisuu(tokuti47Code,this);

        if(before(2021))
            renkei47Tani = ServiceCode.getTanisuu(renkei47Code,this);

        if(before(2024))
            sokusin47Tani = ServiceCode.getTanisuu(sokusin47Code,this);

        if(after(2024)) {
            chiikiRenkei47_1Tani = ServiceCode.getTanisuu(chiikiRenkei47_1Code,this);
            chiikiRenkei47_2Tani = ServiceCode.getTanisuu(chiikiRenkei47_2Code,this);
        }
        tanisuuTanka1000 = ServiceCode.getTanka(47,this);
        tanisuuTanka = tanisuuTanka1000 / 1000.0f;

        santei47Count = 0;
        tokuti47Count=0;
        sokusin47Count=0;
        chiikiRenkei47_1Count=0;
        chiikiRenkei47_2Count=0;

        for(int i=istart;i<iend;i++) {
            int d = i + 1;

            int b = jisseki[i];

            // 実績のある日、または地域連携会議のある日だけが処理対象
            if(b!=0||calRowItem.chiikiRenkeiJisseki[d-1]!=0) {

                if((b & 0x1) == 1) // 算定
                    santei47Count++;

                if((b & 0x40000) == 0x40000) // 特別地域
                    tokuti47Count++;

                if(after(2021) && before(2024) && (b & 0x80000) == 0x80000)
                    sokusin47Count++;

                if(after(2024) && calRowItem.chiikiRenkeiJisseki[i]>0) { // Ⅰ、Ⅱの日になっている場合

                    switch (calRowItem.chiikiRenkeiJisseki[i]) {
                        case 1:
                            chiikiRenkei47_1Count++;
                            break;
                        case 2:
                            chiikiRenkei47_2Count++;
                            break;
                    }
                    if ((chiikiRenkei47_1Count + chiikiRenkei47_2Count) > 1)
                        addErrMessage(d, "地域連携会議実施加算は(Ⅰ)(Ⅱ)合わせて１月に１回かつ１年につき４回が限度です。");
                }
            }
        }

        syokiCount=0;
        renkei47 = false;
        if(santei47Count>0) {
            int sYear = serviceStartCal.get(Calendar.YEAR);
            int sMonth = serviceStartCal.get(Calendar.MONTH)+1;
            if(sYear==year&&sMonth==month&&noSyoki==false) {
                syokiCount = 1;
            }

            // サービス開始から１年以内
            if(before(2021)) {
                if (year == sYear + 1) {
                    if (month < sMonth)
                        renkei47 = true;
                } else if (year < sYear + 1)
                    renkei47 = true;
            }
        }

        riyouCount = santei47Count;
        hontaiRiyouNissuu = riyouCount;
        syuukeiRiyouNissuu = hontaiRiyouNissuu;
        nissuuRiyouNissuu = syuukeiRiyouNissuu; 
    }

    /**
     * Base units once if any counted day, then the after(2024) reductions at -10, -1, -1 and -5
     * percent, then the flat additions; only one regional-link addition applies, kind 1 first.
     */
    void commonUpdate47hi() {

        kyuhuTanisuu = 0;
        if(santei47Count>0) {
            
            kyuhuTanisuu += serviceTani;
            zanteiR03MaeTanisuu = kyuhuTanisuu;
            calcZanteiR03();
            if(after(2024)) {      
                if(office.sienTaiseiGen>0){
                    int rate= -10;
                    sienTaiseiGenCode = "47Z005";
                    sienTaiseiGenTani = Math.round( (kyuhuTanisuu *rate) /100.f);
                    kyuhuTanisuu += sienTaiseiGenTani;
                }

                // 虐待防止措置未実施減算
                if(office.gyakutaiGen>0){
                    int rate= -1; // = - 1%
                    gyakutaiGenCode = "47Z051";
                    gyakutaiGenTani = Math.round( (kyuhuTanisuu *rate) /100.f);
                    kyuhuTanisuu += gyakutaiGenTani;
                }
                
                // 業務継続計画未策定減算
                if(office.gyoumuKeizokuGen>0&&after(2025)){
                    int rate= -1; // = - 1%
                    gyoumuKeizokuGenCode = "47Z061";
                    gyoumuKeizokuGenTani = Math.round( (kyuhuTanisuu *rate) /100.f);
                    kyuhuTanisuu += gyoumuKeizokuGenTani;
                }

                // 情報公表未報告減算
                if(office.jouhouKouhyouGen>0){
                    int rate= -5;
                    jouhouKouhyouGenCode = "47Z081";
                    jouhouKouhyouGenTani = Math.round( (kyuhuTanisuu *rate) /100.f);
                    kyuhuTanisuu += jouhouKouhyouGenTani;
                }
            }

        }

        if(tokuti47Count>0)
            kyuhuTanisuu += tokuti47Tani;

        if(renkei47)
            kyuhuTanisuu += renkei47Tani;

        if(sokusin47Count>0)
            kyuhuTanisuu += sokusin47Tani;
            
        // 地域連携会議実施加算
        if (chiikiRenkei47_1Count>0)
            kyuhuTanisuu += chiikiRenkei47_1Tani;
        else if (chiikiRenkei47_2Count>0)
            kyuhuTanisuu += chiikiRenkei47_2Tani;
        
        if(syokiCount>0)
            kyuhuTanisuu += syokiTani;

        if(jougenCount>0)
            kyuhuTanisuu += jougenTani;

        if (santei47Count > 0) {
            int kasanCode1 = 476865;
            if(office.kasans.contains(kasanCode1))
                kyuhuTanisuu += ServiceCode.getTanisuu(kasanCode1,this);
            int kasanCode2 = 476870;
            if(office.kasans.contains(kasanCode2))
                kyuhuTanisuu += ServiceCode.getTanisuu(kasanCode2, this);
        }

        if(after(2024)) {
            syoguuMaeTanisuu = kyuhuTanisuu;
            calcSyoguuKaizen();
            calcSyoguuR01();
            calcSyoguuR04();
        }
    }

    /**
     * Copies plan-support settings from the row and computes the fee.
     */
    void keikakuSoudan() {
        if(user.keikaku) {
            keikakuService = calRowItem.keikakuService;
            keikakuCal = calRowItem.keikakuCal;
            keikakuSyokai = calRowItem.keikakuSyokai;
            keikakuSienhiNo = calRowItem.keikakuSienhiNo;
            keikakuKeikateki = calRowItem.keikakuKeikateki;
            keikakuKasans = calRowItem.keikakuKasans;
            updateKeikakuhi();
        }
    }

    /**
     * Writes the settings back to the row, then sums plan codes: 6840, 6845 and 6850 count double
     * when keikakuService is 3, and 6020 is multiplied by keikakuSyokai. Codes with thousands
     * digit 1 form the R03 and special-area base, and the fee is units times price divided by
     * 1000, truncated.
     */
    void updateKeikakuhi() {
        calRowItem.keikakuService = this.keikakuService;
        calRowItem.keikakuCal = this.keikakuCal;
        calRowItem.keikakuSyokai = this.keikakuSyokai;
        calRowItem.keikakuSienhiNo = this.keikakuSienhiNo;
        calRowItem.keikakuKeikateki = this.keikakuKeikateki;
        calRowItem.keikakuKasans = this.keikakuKasans;
        if (office.syuruis.contains(52)) {
        keikakuTanka = ServiceCode.getTanka(52,this);
        } else if (office.syuruis.contains(55)) {
        keikakuTanka = ServiceCode.getTankaJ(55,this);
        }
        
        if(before(2018)){
            if (office.syuruis.contains(52)) {
            keikakuCode = ServiceCode27.getKeikakuCode(this);
            } else if (office.syuruis.contains(55)) {
            keikakuCode = ServiceCode27.getKeikakuCodeJ(this);
            }

            if(keikakuCode > 0) {
                keikakuTani = ServiceCode.getTanisuu(keikakuCode,this);
                keikakuhi =  keikakuTani * keikakuTanka / 1000;
            } else {
                keikakuTani=0;
                keikakuhi=0;
            }
        } else {

            if(office.syuruis.contains(52))
                keikakuCode = 520000;
            else if(office.syuruis.contains(55))
                keikakuCode = 550000;

            keikakuCodes = ServiceCode.getKeikakuCodes(this);
            keikakuTani = 0;
            zanteiR03MaeKeikakuTanisuu = 0;
            int m = 6840;
            int subM = 0;
            int kasanCount = 0;

            for (int keikakuCd : keikakuCodes){
                 int tanisuu = ServiceCode.getTanisuu(keikakuCd,this);
                 m = keikakuCd % 10000;
                 switch(m) {
                 case 6840:
                     case 6845:
                         case 6850:
                             subM= 1;
                             if(keikakuService==3)
                                subM=2;
                             tanisuu *= subM;
                             break;
                         case 6020:
                             tanisuu *= keikakuSyokai; 
              }

              keikakuTani+=tanisuu;

              // 千の位が 1 のコードの単位数を合計する
              if(((keikakuCd%10000)/1000)==1){
                  kasanCount +=tanisuu;
              }
            }

            zanteiR03MaeKeikakuTanisuu = kasanCount;

            zanteiR03KeikakuCode = Integer.toString(office.syuruis.contains(55) ? 55 : 52) + "ZZ01";
            calcZanteiR03Keikaku();
            keikakuTani += zanteiR03KeikakuTani;

            // 特別地域加算
            if(user.tokubetutiiki){
                tokutiCode=(office.syuruis.contains(55) ? 550000 : 520000) + 6015;
                tokutiTani=Math.round( (zanteiR03MaeKeikakuTanisuu+zanteiR03KeikakuTani) * 15 /100.f);
                keikakuTani += tokutiTani;
            }
            
            int syuruiCd = office.syuruis.contains(55) ? 55 : 52;
            for (int keikakuCd : keikakuKasans){
                int kasanSyurui = 0;
                // Seven-digit codes carry a trailing count digit, so 5268201 gives type 52, subM
                // 6820 and count 1; six-digit codes give the type from the first two digits.
                if(keikakuCd>1000000){
                    kasanSyurui = keikakuCd / 100000;
                }else{
                    kasanSyurui = keikakuCd / 10000;
                }
                                 
                int tanisuu = 0;
                if(kasanSyurui==syuruiCd){
                    subM = (keikakuCd%100000) / 10;
                    switch(subM) {
                    case 6820:
                        case 6855:
                            // 末尾の桁は回数
                            subM=keikakuCd/10;
                            int kaisuu=keikakuCd%10;
                            tanisuu = ServiceCode.getTanisuu(subM,this) * kaisuu;
                        break;
                        
                        default:
                            tanisuu = ServiceCode.getTanisuu(keikakuCd,this);
                    }
                    
                    keikakuTani+=tanisuu;
                }
            }
            keikakuhi = keikakuTani * keikakuTanka / 1000;
        }
    }

	
	////////////////////////////////////////////////////////////////
	// 給付費試算【種類53】
	////////////////////////////////////////////////////////////////

	void calcChiiki53hi() {
		peerSupportCode = 536890;
		kyojuuSienCode  = 536910;
		chiikiKyojuuCode  = 536920;

		taiin53Cal.clear();
		taiin53Cal.set(year, month-1, CalendarBox.getGetumatu(year, month));
		nyuin53Cal.clear();
		nyuin53Cal.set(year, month-1, 1);

		db.getChiiki53(this);

		service53Code	  = 531110 + office.chiiki53;
		service53Tani	  = ServiceCode.getTanisuu(service53Code, this);
		syokai53Tani	  = ServiceCode.getTanisuu(syokai53Code, this);
		syutyu53Tani	  = ServiceCode.getTanisuu(syutyu53Code, this);
		taiin53Tani	  = ServiceCode.getTanisuu(taiin53Code, this);
		taiin53TaniR03	  = ServiceCode.getTanisuu(taiin53CodeR03, this);
		taiken53_1Tani	  = ServiceCode.getTanisuu(taiken53_1Code, this);
		taiken53_2Tani	  = ServiceCode.getTanisuu(taiken53_2Code, this);
		taiken53_3Tani	  = ServiceCode.getTanisuu(taiken53_3Code, this);
		taiken53_4Tani	  = ServiceCode.getTanisuu(taiken53_4Code, this);
		taiken53_RTaniC  =
			ServiceCode.getTanisuu(taiken53_RCodeC, this);
		taiken53_STaniC  =
			ServiceCode.getTanisuu(taiken53_SCodeC, this);
		peerSupportTani   = ServiceCode.getTanisuu(peerSupportCode, this);

		kyojuuSienTani	  = ServiceCode.getTanisuu(kyojuuSienCode, this);
		chiikiKyojuuTani  = ServiceCode.getTanisuu(chiikiKyojuuCode ,this);

		chiiki53Tanka	  = ServiceCode.getTanka(53, this);
		tanisuuTanka	  = chiiki53Tanka / 1000f;

		for (int index = 0; index < jisseki.length; ++index) {
			int calVal = jisseki[index];		// カレンダーの実績コード

			if (calVal == 0) {
				continue;
			}

			if ((calVal & 1) == 1) {	// 算定日
				++santei53Count;
			}
			if ((calVal &  0b00000000_00000100_00000000_00000000) == 0b00000000_00000100_00000000_00000000) {
				syokai53Count = 1;
			}
			if (after(2021) && (calVal & 0x100000) == 0x100000) {
				++chiikiKyojuuCount;
			}

			switch ((calVal & 0b00000000_00000011_00000000_00000000) >> 16) {	// 体験利用
			case 1:
				++taiken53_1Count;
				break;
			case 2:
				++ taiken53_2Count;
				break;
			case 3:
				++ taiken53_3Count;
				break;
			}
			if (((calVal & 0b00000000_00001000_00000000_00000000) >> 19) == 1) {
				++ taiken53_4Count;
			}

			// -------------------------------------------------------------
			// 集計
			++ syuukeiRiyouNissuu;
		}
		nissuuRiyouNissuu = syuukeiRiyouNissuu;
		updateChiiki53hi();
	}

	/**
	 * Base units once if any counted day; the special-area 15 percent uses base plus R03 bump, and
	 * from after(2021) taiin uses the R03 code when the discharge date is three months to one year
	 * after the admission date. Cost and benefit are equal here.
	 */
	void updateChiiki53hi() {
		kyuhuTanisuu = 0;

		// ---------------------------------------------------------------------
		// 基本単位数
		if (santei53Count > 0) {	// 算定日がある場合
			kyuhuTanisuu += service53Tani;
		}
		// 令和３年度改正前単位数（暫定算定用）
		zanteiR03MaeTanisuu = kyuhuTanisuu;
		calcZanteiR03();

		// 特別地域加算額
		if (user.tokubetutiiki) {
			// 1000 units give 150 special-area units.
			tokuti53Tani = Math.round((float)kyuhuTanisuu * 15 / 100);
			kyuhuTanisuu = kyuhuTanisuu + tokuti53Tani;
		}

		// ---------------------------------------------------------------------
		if (syokai53Count > 0) {
			kyuhuTanisuu += syokai53Tani;
		}

		// ---------------------------------------------------------------------
		// 集中加算
		if (syutyu53) {
			kyuhuTanisuu += syutyu53Tani;
		}
		// 暫定算定用は集中加算なし

		// ---------------------------------------------------------------------
		// 退院退所加算
		if (taiin53) {
			nyuin53 = false;
			if (after(2021)) {
				Calendar sankagetuCal = (Calendar)nyuin53Cal.clone();
				sankagetuCal.add(Calendar.MONTH, 3);	// 3ヶ月加算した日を算出
				Calendar ichinenCal = (Calendar)nyuin53Cal.clone();
				ichinenCal.add(Calendar.YEAR, 1);	// 1年加算した日を算出

				if (taiin53Cal.compareTo(sankagetuCal) >= 0 &&
					taiin53Cal.compareTo(ichinenCal) < 0) {	// 3ヶ月〜1年
					nyuin53 = true;
					kyuhuTanisuu += taiin53TaniR03;
				} else {
					kyuhuTanisuu += taiin53Tani;
				}
			} else {
				kyuhuTanisuu += taiin53Tani;
			}
		}

		// ---------------------------------------------------------------------
		// 体験利用加算
		kyuhuTanisuu += taiken53_1Tani * taiken53_1Count;
		kyuhuTanisuu += taiken53_2Tani * taiken53_2Count;
		kyuhuTanisuu += taiken53_3Tani * taiken53_3Count;
		kyuhuTanisuu += taiken53_4Tani * taiken53_4Count;

		if (office.chiikiSeikatu == 1) {
			taiken53_RCountC = taiken53_1Count + taiken53_4Count;
			kyuhuTanisuu += taiken53_RTaniC * taiken53_RCountC;
			taiken53_SCountC = taiken53_2Count + taiken53_3Count;
			kyuhuTanisuu += taiken53_STaniC * taiken53_SCountC;
		}

		// ---------------------------------------------------------------------
		// ピアサポート体制加算
		if (santei53Count > 0) {
			if (office.peerSupport == 1) {
				kyuhuTanisuu += peerSupportTani;
			}
			if (office.kyojuuSien == 1) {
				kyuhuTanisuu += kyojuuSienTani;
			}
		}
		if (chiikiKyojuuCount > 0) {
			kyuhuTanisuu += chiikiKyojuuTani;
		}

		souHiyou = kyuhuTanisuu * chiiki53Tanka / 1000;
		kyuhuhi = souHiyou;
	}

	////////////////////////////////////////////////////////////////
	// 給付費試算【種類54】
	////////////////////////////////////////////////////////////////
	void calcChiiki54hi() {
		peerSupportCode = 546890;
		kyojuuSienCode  = 546910;
		nichijouSeikatuCode = 546900;
		chiikiKyojuuCode  = 546920;
		
		taisei54Tani	  = ServiceCode.getTanisuu(taisei54Code, this);
		kinkyu54Tani	  = ServiceCode.getTanisuu(kinkyu54Code, this);
		kinkyu54TaniC	  = ServiceCode.getTanisuu(kinkyu54CodeC, this);
		kinkyu54Tani2	  = ServiceCode.getTanisuu(kinkyu54Code2, this);
		peerSupportTani   = ServiceCode.getTanisuu(peerSupportCode, this);
		kyojuuSienTani	  = ServiceCode.getTanisuu(kyojuuSienCode, this);
		nichijouSeikatuTani =
							ServiceCode.getTanisuu(nichijouSeikatuCode, this);
		chiikiKyojuuTani  = ServiceCode.getTanisuu(chiikiKyojuuCode ,this);

		chiiki54Tanka	  = ServiceCode.getTanka(54, this);
		tanisuuTanka	  = chiiki54Tanka / 1000f;

		syuukeiRiyouNissuu = 0;

		for (int index = 0; index < jisseki.length; ++index) {
			int calVal = jisseki[index];		// カレンダーの実績コード

			if (calVal == 0) {
				continue;
			}
			if ((calVal & 1) == 1) {
				++ kinkyu54Count;
			}
			if (after(2018) && (calVal & 2) == 2) {
				++kinkyu54Count2;
			}
			if (after(2021)) {
				if ((calVal & 0b00000000_00010000_00000000_00000000) == 0b00000000_00010000_00000000_00000000) {
					++chiikiKyojuuCount;
				}
				if ((calVal & 0b00000000_00100000_00000000_00000000) == 0b00000000_00100000_00000000_00000000) {
					++nichijouSeikatuCount;
				}
			}
			// -------------------------------------------------------------
			// 集計
			++ syuukeiRiyouNissuu;
		}

		nissuuRiyouNissuu = syuukeiRiyouNissuu;
		updateChiiki54hi();
	}

	/**
	 * Starts from the fixed system units, adds emergencies, the R03 bump, special area and flat
	 * additions; cost and benefit are equal.
	 */
	void updateChiiki54hi() {
		// 体制加算
		kyuhuTanisuu = taisei54Tani;
		
		// 緊急時の加算
		kyuhuTanisuu += kinkyu54Tani * kinkyu54Count
						+ kinkyu54Tani2 * kinkyu54Count2;
		
		if (after(2021) && office.chiikiSeikatu == 1) {
			kyuhuTanisuu += kinkyu54TaniC * kinkyu54Count;
		}

		// 令和３年度改正前単位数（暫定算定用）
		zanteiR03MaeTanisuu = kyuhuTanisuu;
		calcZanteiR03();

		// 特別地域加算額
		if (user.tokubetutiiki) {
			tokuti54Tani = Math.round((float)kyuhuTanisuu * 15 / 100);
			kyuhuTanisuu += tokuti54Tani;
		}
		
		if (office.peerSupport == 1) {
			kyuhuTanisuu += peerSupportTani;
		}
		if (office.kyojuuSien == 1) {
			kyuhuTanisuu += kyojuuSienTani;
		}
		if (chiikiKyojuuCount > 0) {
			kyuhuTanisuu += chiikiKyojuuTani;
		}
		if (nichijouSeikatuCount > 0) {
			kyuhuTanisuu += nichijouSeikatuTani;
		}

		souHiyou = kyuhuTanisuu * chiiki54Tanka / 1000;
		kyuhuhi = souHiyou;
	}


	////////////////////////////////////////////////////////////////
	// 種類64
	////////////////////////////////////////////////////////////////
	
	void calc64hi(int start, int end) {
		syokai64Tani = ServiceCode.getTanisuu(syokai64Code, this);
		tanisuuTanka1000 = ServiceCode.getTanka(64, this);
		tanisuuTanka = tanisuuTanka1000 / 1000f;

		riyouCount = 0;
		for (int i=start; i<end; ++i) {
			int day = i+1;
			int calVal = jisseki[i];

			if (user.chkEndedBefore(year, month, day, serviceSyuruiCode)) continue;
			HashMap map = calRowItem.jissekiMaps[i];

			if (office.is61345() && map != null) {
				jissekiMapAri = true;
				if (multi != null) multi.jissekiMapAri = true;
				if (!map.containsKey(serviceSyuruiCode)) continue;
				calVal = (Integer) map.get(serviceSyuruiCode);
			} else if (user.isMultiServiceUser()) {
				if (calRowItem.syuruiJisseki[i] == 0) continue;
			}

			// 実績コードを確認
			if (calRowItem.syuruiJisseki[i] == 2) {
				calVal = calVal & 0b00000000_00000111_00000000_00000000;
				if ((calVal & 0b00000000_00000001_00000000_00000000) == 0b00000000_00000001_00000000_00000000) {
					++ riyouCount;
				}
				if ((calVal & 0b00000000_00000010_00000000_00000000) == 0b00000000_00000010_00000000_00000000) {
					// 複数
					++ hukusuu64Count;
				}
				if ((calVal & 0b00000000_00000100_00000000_00000000) == 0b00000000_00000100_00000000_00000000) {
					syokai64Count = 1;
				}
			} else {
				if ((calVal & 1) == 1) {
					++ riyouCount;
				}
				if ((calVal & 2) == 2) {
					++ hukusuu64Count;
				}
				if ((calVal & 0b00000000_00000100_00000000_00000000) == 0b00000000_00000100_00000000_00000000) {
					syokai64Count = 1;
				}

				if (before(2024)) {
					if (office.is61345() && map != null) {
						// 種類61、63の実績がある日は数えない
						if (!map.containsKey(61) && !map.containsKey(63)) {
							countKateiRenkei(i);
						}
					} else {
						countKateiRenkei(i);
					}
				}
			}
		}

		// 集計
		countKateiRenkeiSantei();
		hontaiRiyouNissuu = riyouCount;		// 本体のみ
		syuukeiRiyouNissuu = hontaiRiyouNissuu + kateiRenkei1val0Count + kateiRenkei2val0Count;
		if (syuukeiRiyouNissuu == 0) {
			syuukeiRiyouNissuu += jougenCount;	// 利用日がない場合は上限の日数
		}
		nissuuRiyouNissuu = syuukeiRiyouNissuu;
	}

	/**
	 * The plural code is the base code plus one; a non-numeric base code leaves it 0. Plural days
	 * are priced at that code and the rest at the base code.
	 */
	void commonUpdate64hi() {
		// 複数のサービスコードは本体の次の番号
		try {
			hukusuu64Code = Integer.parseInt(serviceCode) + 1;
		} catch(NumberFormatException e) {}
		hukusuu64Tani = ServiceCode.getTanisuu(hukusuu64Code, this);

		// 計算処理
		kyuhuTanisuu = 0;
		kyuhuTanisuu += serviceTani * (riyouCount - hukusuu64Count);
		kyuhuTanisuu += hukusuu64Tani * hukusuu64Count;
		// 令和３年度改正前単位数（暫定算定用）
		zanteiR03MaeTanisuu = kyuhuTanisuu;
		calcZanteiR03();

		if (after(2021) && office.kousokugen == 1) {
			kyuhuTanisuu += kousokugenTani * riyouCount;
		}
		
		// 特別地域加算額
		if (user.tokubetutiiki) {
			tokuti64Tani = Math.round((float)kyuhuTanisuu * 15 / 100);
			kyuhuTanisuu += tokuti64Tani;
		}

		kyuhuTanisuu += syokai64Tani * syokai64Count;
		kyuhuTanisuu += kateiRenkei1Tani * kateiRenkei1Count;
		kyuhuTanisuu += kateiRenkei2Tani * kateiRenkei2Count;
		if (jougenCount > 0) kyuhuTanisuu += jougenTani;

		// 処遇改善加算前単位数
		syoguuMaeTanisuu = kyuhuTanisuu;
		calcSyoguuKaizen();
		calcSyoguuR01();
		calcSyoguuR04();
	}

	/**
	 * Counts type 65 use days from bit 1; multi-service users without maps count nothing, and the
	 * transition addition applies in the month of tiikiikouTaisyo.
	 */
	void calc65hi(int start, int end) {
		ikou65Tani = ServiceCode.getTanisuu(ikou65Code, this);

		if (user.tiikiikouTaisyo != null &&
			user.tiikiikouTaisyo.get(Calendar.YEAR) == year &&
			user.tiikiikouTaisyo.get(Calendar.MONTH) + 1 == month) {
			++ ikou65Count;
		}

		tanisuuTanka1000 = ServiceCode.getTanka(65, this);
		tanisuuTanka = tanisuuTanka1000 / 1000f;

		riyouCount = 0;
		for (int i=start; i<end; ++i) {
			int calVal = jisseki[i];

			HashMap map = calRowItem.jissekiMaps[i];
			if (office.is61345() && map != null) {
				jissekiMapAri = true;
				if (multi != null) multi.jissekiMapAri = true;
				if (!map.containsKey(serviceSyuruiCode)) continue;
				calVal = (Integer) map.get(serviceSyuruiCode);
			} else if (user.isMultiServiceUser()) {
				continue;
			}

			if ((calVal & 1) == 1) {
				++ riyouCount;
			}
		}

		// 実績設定
		hontaiRiyouNissuu = riyouCount;		// 本体のみ
		syuukeiRiyouNissuu = hontaiRiyouNissuu;
		if (syuukeiRiyouNissuu == 0) {
			syuukeiRiyouNissuu += jougenCount;	// 利用日がない場合は上限の日数
		}
		nissuuRiyouNissuu = syuukeiRiyouNissuu;
	}

	void commonUpdate65hi() {
		// 計算処理
		kyuhuTanisuu = 0;
		kyuhuTanisuu += serviceTani * riyouCount;

		if (after(2021) && office.kousokugen == 1) {
			kyuhuTanisuu += kousokugenTani * riyouCount;
		}
		
		// 特別地域加算額
		if (user.tokubetutiiki) {
			tokuti65Tani = Math.round((float)kyuhuTanisuu * 15 / 100);
			kyuhuTanisuu += tokuti65Tani;
		}

		if (ikou65Count > 0) kyuhuTanisuu += ikou65Tani;
		if (jougenCount > 0) kyuhuTanisuu += jougenTani;

		// 処遇改善加算前単位数
		syoguuMaeTanisuu = kyuhuTanisuu;
		calcSyoguuKaizen();
		calcSyoguuR01();
		calcSyoguuR04();
	}

	/**
	 * Turns an office addition into a full code for type syurui or returns false to skip it.
	 * Entries under 10000 are suffixes and get the type prefix, so 6035 for type 22 gives 226035,
	 * and six-digit codes of another type are skipped. Codes not valid in the month return false,
	 * some are renamed before(2012), and 6880 is accepted only for types 41 to 46 from
	 * after(2018).
	 */
	boolean getFullCode(int[] codeHolder, int syurui) {
		int c = codeHolder[0];

		// before 2024
		if (before(2024) && c % 10000 == 5061) {
			return false;
		}
		if (before(2024) && c % 10000 == 5078) {
			return false;
		}

		// 2021 Reiwa 3
		if (after(2021) && (c / 10 == 33562 || c / 10 == 33563 || c / 10 == 33564)) {
			return false;
		}

		// before 2015 Heisei 27
		if (before(2015)) {
			switch (c) {
			case 465252:
				return false;
			}
			for (int n = 5; n <= 9; ++n) if (c == 226720 + n) return false;
			for (int n = 60; n <= 80; n += 10) {
				for (int m = 0; m <= 4; ++m) {
					if (c == 435200 + n + m) return false;
					if (c == 445200 + n + m) return false;
				}
			}
		} else {
			for (int n = 0; n <= 4; ++n) {
				if (c == 435240 + n) return false;
				if (c == 445240 + n) return false;
				if (c == 455820 + n) return false;
				if (c == 465820 + n) return false;
			}
		}
		// from 2018 Heisei 30
		if (after(2018) && (c == 455240 || c == 465240)) {
			return false;
		}
		// 2018 Heisei 30.10～
		if (year >= 2018 && (year != 2018 || month >= 10)) {
			for (int n = 0; n < 5; ++n) {
				if (c == 435260 + n) return false;
				if (c == 445260 + n) return false;
				if (c == 435270 + n) return false;
				if (c == 445270 + n) return false;
				if (c == 435280 + n) return false;
				if (c == 445280 + n) return false;
			}
		}

		// 2012年より前は旧コードに読み替える
		if (before(2012)) {
			if (c == 227062) {
				c = 227050;
			} else if (c == 227063) {
				c = 227051;
			} else if (c == 227064) {
				c = 227054;
			} else if (c == 227065) {
				c = 227055;
			} else if (c == 227066) {
				c = 227058;
			} else if (c == 227067) {
				c = 227059;
			} else if (c == 426640) {
				return false;
			}
		}

		// 6880 は 2018 以降、種類 41～46 のみ
		if (c == 6880) {
			if (after(2018) && 41 <= syurui && syurui <= 46) {
				codeHolder[0] = c + 10000 * syurui;
				return true;
			} else {
				return false;
			}
		}

		if (c < 10000) {
			c = c + (10000 * syurui);
		} else if (c / 10000 != syurui) {
			return false;
		}
		codeHolder[0] = c;
		return true;
	}

	/**
	 * Sets the cap result for automatic jougen 2 users: 1 when this office's burden already equals
	 * the cap, 2 when all burdens fit, otherwise 3 filling the others in order. With cap 4600,
	 * this office 3000 and others 1000 and 1000, the first gets 1000 and the second 600.
	 */
	void decideKanriKekka() {
		if (user.jougen != 2) return;
		if (user.jougenHukuJidou) return;
		if (user.isKumamotoTasiNoHukuJougen2()) return;
		if (user.jougenSyudou) return;
		if (jougengoHutan == riyousyaJougen) {
			kanriKekka = 1;
			for (JougenKanriItem e : jougenKanriItems) {
				e.kanrigo = 0;
			}
		} else if (getRiyousyaSum() <= riyousyaJougen) {
			kanriKekka = 2;
			for (JougenKanriItem e : jougenKanriItems) {
				e.kanrigo = e.riyousya;
			}
		} else {
			kanriKekka = 3;
			int sum = jougengoHutan;
			for (int i = 0; i < jougenKanriItems.size(); ++i) {
				JougenKanriItem e = jougenKanriItems.get(i);
				if (sum + e.riyousya <= riyousyaJougen) {
					e.kanrigo = e.riyousya;
					sum += e.riyousya;
				} else {
					e.kanrigo = riyousyaJougen - sum;
					for (int j = i + 1; j < jougenKanriItems.size(); ++j) {
						jougenKanriItems.get(j).kanrigo = 0;
					}
					break;
				}
			}
		}
	}

	/**
	 * Applies the municipal cap: each item is first capped at jougenSi, then the same 1, 2 or 3
	 * decision is made with this object's riyousyaHutan.
	 */
	void decideKanriKekkaSi() {
		if (user.jougen != 2) return;
		if (user.jougenHukuJidou) return;
		if (user.jougenSyudou) return;
		int sum = riyousyaHutan;
		for (JougenKanriItem e : jougenKanriItems) {
			if (e.kanrigo > jougenSi) {
				e.kanrigoSi = jougenSi;
			} else {
				e.kanrigoSi = e.kanrigo;
			}
			sum += e.kanrigoSi;
		}
		if (riyousyaHutan == jougenSi) {
			kanriKekkaSi = 1;
			for (JougenKanriItem e : jougenKanriItems) {
				e.kanrigoSi = 0;
			}
		} else if (sum <= jougenSi) {
			kanriKekkaSi = 2;
		} else {
			kanriKekkaSi = 3;
			int sum2 = riyousyaHutan;
			for (int i = 0; i < jougenKanriItems.size(); ++i) {
				JougenKanriItem item = jougenKanriItems.get(i);
				if (sum2 + item.kanrigoSi <= jougenSi) {
					sum2 += item.kanrigoSi;
				} else {
					item.kanrigoSi = jougenSi - sum2;
					for (int j = i + 1; j < jougenKanriItems.size(); ++j) {
						jougenKanriItems.get(j).kanrigoSi = 0;
					}
					break;
				}
			}
		}
	}

	/**
	 * Reads the month's cap data; with no saved result jougen 1 defaults to 2 and jougen 2 to 0. A
	 * saved amount is used only for results that fix it. For jougen 2 it also sets jougenCount,
	 * clears it when flagged, and loads the items; a database error ends the program.
	 */
	void loadJougenKanriKekka() {
		if (user.jougen == 0) return;
		String where = " WHERE 受給者証番号=" + user.no + " AND 市町村番号=" + user.cityNo
				+ " AND 年=" + year + " AND 月=" + month;
		try {
			String sql = "SELECT 手動 FROM 上限額管理手動テーブル" + where;
			ResultSet rs = db.s.executeQuery(sql);
			if (rs.next()) {
				user.jougenSyudou = true;
			}
			rs.close();

			sql = "SELECT 管理結果, 管理結果額 FROM 上限額管理テーブルV41" + where;
			rs = db.s.executeQuery(sql);
			if (rs.next()) {
				kanriKekka = rs.getInt("管理結果");
				if ((user.jougen == 1 && (kanriKekka == 3 || kanriKekka == 1 && Main.jougenTaKanri1))
						|| (user.jougen == 2 && user.jougenSyudou && kanriKekka > 0)) {
					jougengoHutan = rs.getInt("管理結果額");
				}
			} else {
				switch (user.jougen) {
				case 1: kanriKekka = 2; break;
				case 2: kanriKekka = 0; break;
				}
			}
			if (user.jougen == 1 && kanriKekka < 1) {
				kanriKekka = 2;
			}
			rs.close();

			if (user.isKyotoJidou()) {
				sql = "SELECT 管理結果市, 管理結果額市 FROM 上限額管理市テーブル" + where;
				rs = db.s.executeQuery(sql);
				if (rs.next()) {
					kanriKekkaSi = rs.getInt("管理結果市");
					if (user.jougen == 1 && kanriKekkaSi == 3
							|| user.jougen == 2 && user.jougenSyudou && kanriKekka > 0) {
						riyousyaHutan = rs.getInt("管理結果額市");
					}
				} else {
					switch (user.jougen) {
					case 1: kanriKekkaSi = 2; break;
					case 2: kanriKekkaSi = 0; break;
					}
				}
				if (user.jougen == 1 && kanriKekkaSi < 1) {
					kanriKekkaSi = 2;
				}
				rs.close();

				kyotoBessiSouhiyous = new ArrayList<Integer>();
				if (user.jougen == 1) {
					sql = "SELECT * FROM 上限額管理市テーブル2" + where + " ORDER BY 項番";
					rs = db.s.executeQuery(sql);
					while (rs.next()) {
						kyotoBessiSouhiyous.add(rs.getInt("総費用額"));
					}
					rs.close();
				}
			}

			if (user.isKobeJidou()) {
				sql = "SELECT 管理結果市, 管理結果額市 FROM 上限額管理市テーブル" + where;
				rs = db.s.executeQuery(sql);
				if (rs.next()) {
					if ((user.jougen == 1 && kanriKekka != 1)
							|| (user.jougen == 2 && user.jougenSyudou)) {
						kobeLoaded = true;
						riyousyaHutan = rs.getInt("管理結果額市");
					}
				}
				rs.close();
			}

			if (user.jougen == 1) return;

			sql = "SELECT 作成区分 FROM 上限額管理テーブル3" + where;
			rs = db.s.executeQuery(sql);
			if (rs.next()) {
				sakuseiKubun = rs.getInt("作成区分");
			}
			rs.close();

			if (kanriKekka > 0 && serviceSyuruiCode != 34 && serviceSyuruiCode != 33) {
				jougenCount = 1;
			}

			sql = "SELECT 非加算 FROM 非上限額管理加算テーブル" + where;
			rs = db.s.executeQuery(sql);
			if (rs.next()) {
				user.noJougenKasan = true;
				jougenCount = 0;
			}
			rs.close();

			if (user.jougenHukuJidou || user.isKumamotoTasiNoHukuJougen2()) {
				jougenCount = 0;
				sql = "SELECT 加算 FROM 複数児童上限額管理加算テーブル" + where;
				rs = db.s.executeQuery(sql);
				if (rs.next()) {
					user.jougenHukuJidouKasanInt = rs.getInt("加算");
				}
				rs.close();
			}
			if (user.jougenHukuJidou || user.isKumamotoTasiNoHukuJougen2()) return;
			jougenKanriItems = JougenKanriItem.loadJougenKanriItems(user);
		} catch (Exception e) {
			e.printStackTrace();
			System.exit(1);
		}
	}

	void saveJougenKanriKekka() {
		saveJougenKanriKekka(user, year, month, kanriKekka, jougengoHutan,
				kanriKekkaSi, riyousyaHutan, kyotoBessiSouhiyous, sakuseiKubun, jougenKanriItems);
	}

	/**
	 * For each table, the month's rows are deleted and new ones inserted when there is data, so no
	 * rows from an earlier save remain; jougen 1 users stop after the municipal tables.
	 */
	static void saveJougenKanriKekka(
			User user,
			int year, int month,
			int kanriKekka,
			int jougengoHutan,
			int kanriKekkaSi,
			int riyousyaHutan,
			ArrayList<Integer> kyotoBessi,
			int sakuseiKubun,
			ArrayList<JougenKanriItem> items) {
		if (user.jougen == 0) return;

		String where = " WHERE 受給者証番号=" + user.no + " AND 市町村番号=" + user.cityNo
			+ " AND 年=" + year + " AND 月=" + month;

		try {
			String sql = "DELETE FROM 上限額管理手動テーブル" + where;
			db.s.executeUpdate(sql);
			if (user.jougenSyudou) {
				sql = "INSERT INTO 上限額管理手動テーブル VALUES ("
					+ user.no + "," + user.cityNo + "," + year + "," + month + "," + 1 + ")";
				db.s.executeUpdate(sql);
			}

			sql = "DELETE FROM 上限額管理テーブルV41" + where;
			db.s.executeUpdate(sql);

			sql = "INSERT INTO 上限額管理テーブルV41 VALUES ("
				+ user.no + "," + user.cityNo + "," + year + "," + month
				+ "," + kanriKekka + "," + jougengoHutan + ")";
			db.s.executeUpdate(sql);

			sql = "DELETE FROM 上限額管理市テーブル" + where;
			db.s.executeUpdate(sql);
			sql = "DELETE FROM 上限額管理市テーブル2" + where;
			db.s.executeUpdate(sql);

			if (user.isKyotoJidou()) {
				sql = "INSERT INTO 上限額管理市テーブル VALUES ("
					+ user.no + "," + user.cityNo + "," + year + "," + month
					+ "," + kanriKekkaSi + "," + riyousyaHutan + ")";
				db.s.executeUpdate(sql);

				if (user.jougen == 1) {
					for (int i = 0; i < kyotoBessi.size(); ++i) {
						sql = "INSERT INTO 上限額管理市テーブル2 VALUES ("
							+ user.no + "," + user.cityNo + "," + year + "," + month
							+ "," + (i + 1) + "," + kyotoBessi.get(i) + ")";
						db.s.executeUpdate(sql);
					}
				}
			}

			if (user.isKobeJidou()) {
				sql = "INSERT INTO 上限額管理市テーブル VALUES ("
					+ user.no + "," + user.cityNo + "," + year + "," + month
					+ "," + kanriKekka + "," + riyousyaHutan + ")";
				db.s.executeUpdate(sql);
			}

			if (user.jougen == 1) return;

			sql = "DELETE FROM 上限額管理テーブル3" + where;
			db.s.executeUpdate(sql);
			if (sakuseiKubun > 1) {
				sql = "INSERT INTO 上限額管理テーブル3 VALUES ("
					+ user.no + "," + user.cityNo + "," + year + "," + month
					+ "," + sakuseiKubun + ")";
				db.s.executeUpdate(sql);
			}

			sql = "DELETE FROM 非上限額管理加算テーブル" + where;
			db.s.executeUpdate(sql);
			if (user.noJougenKasan) {
				sql = "INSERT INTO 非上限額管理加算テーブル VALUES ("
					+ user.no + "," + user.cityNo + "," + year + "," + month
					+ "," + 1 + ")";
				db.s.executeUpdate(sql);
			}

			sql = "DELETE FROM 複数児童上限額管理加算テーブル" + where;
			db.s.executeUpdate(sql);
			if (user.jougenHukuJidouKasanInt != 0) {
				sql = "INSERT INTO 複数児童上限額管理加算テーブル VALUES ("
					+ user.no + "," + user.cityNo + "," + year + "," + month
					+ "," + Integer.toString(user.jougenHukuJidouKasanInt) + ")";
				db.s.executeUpdate(sql);
			}

			if (user.jougenHukuJidou || user.isKumamotoTasiNoHukuJougen2()) return;
			JougenKanriItem.saveJougenKanriItems(items);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * These sums add this office's amount to every item's amount for display and checks.
	 */
	int getSouhiyouSum() {
		int sum = souHiyou;
		for (JougenKanriItem e : jougenKanriItems) {
			sum += e.souhiyou;
		}
		return sum;
	}

	int getRiyousyaSum() {
		int sum = tyouseigoHutan;
		for (JougenKanriItem e : jougenKanriItems) {
			sum += e.riyousya;
		}
		return sum;
	}

	int getJougengoSum() {
		int sum = jougengoHutan;
		for (JougenKanriItem e : jougenKanriItems) {
			sum += e.kanrigo;
		}
		return sum;
	}

	int getKanrigoSiSum() {
		int sum = riyousyaHutan;
		for (JougenKanriItem e : jougenKanriItems) {
			sum += e.kanrigoSi;
		}
		return sum;
	}

	int getJippiSum() {
		int sum = 0;
		for (Jippi e : jippiList) {
			sum += e.hutangaku;
		}
		return sum;
	}

	/**
	 * Counts items with a nonzero amount, or all items when Main.zeroenPdf is set.
	 */
	int getJippiNum() {
		int num = 0;
		for (Jippi e : jippiList) {
			if (e.hutangaku != 0 || Main.zeroenPdf) {
				++num;
			}
		}
		return num;
	}

	// 定員オーバー
	private boolean isTeityou(int day) {
		// A day is teityou only when the office has a capacity and lists the day; with a staff
		// shortage, days are excluded unless juusyouSinsin, kyouseigata 1 or kijungaitou 2
		// applies.
		if (office.teiin < 0) return false;
		if (office.ketuin > 0) {
			if (!isJuusyouSinsin(day)) {
				if (office.kyouseigata != 1 && office.kijungaitou != 2) {
					return false;
				}
			}
		}
		if (office.teityouDays.size() > 0) {
			return office.teityouDays.contains(day);
		} else {
			return false;
		}
	}

	// サービス種類ごとの kaisyo4Days に含まれる日か
	private boolean isKaisyo4(int day) {
		if (serviceSyuruiCode == 22 && office.kaisyo4Days.size() > 0) {
			return office.kaisyo4Days.contains(day);
		} else if (serviceSyuruiCode == 61 && office.kaisyo4Days61.size() > 0) {
			return office.kaisyo4Days61.contains(day);
		} else if (serviceSyuruiCode == 63 && office.kaisyo4Days63.size() > 0) {
			return office.kaisyo4Days63.contains(day);
		} else {
			return false;
		}
	}

	// サービス種類ごとの kaisyo6Days に含まれる日か
	private boolean isKaisyo6(int day) {
		if (serviceSyuruiCode == 22 && office.kaisyo6Days.size() > 0) {
			return office.kaisyo6Days.contains(day);
		} else if (serviceSyuruiCode == 61 && office.kaisyo6Days61.size() > 0) {
			return office.kaisyo6Days61.contains(day);
		} else if (serviceSyuruiCode == 63 && office.kaisyo6Days63.size() > 0) {
			return office.kaisyo6Days63.contains(day);
		} else {
			return false;
		}
	}

	/**
	 * Only type 63 has kyugyo days, flagged by bit 14 (16384).
	 */
	private boolean isKyugyo(int code) {
		final int KYUGYO = 1 << 14;
		if (serviceSyuruiCode == 63 && (code & KYUGYO) == KYUGYO) {
			return true;
		}
		return false;
	}
	
	/**
	 * Before(2021) only, a listed day counts when the office has yuusikaku and its juusyouSinsin
	 * condition holds.
	 */
	private boolean isNoYuusikaku(int day){
		if (after(2021)) return false;
		else {
			if(office.yuusikaku && office.noYuusikakuDays.size()>0 && (office.juusyouSinsin == 1 || user.juusyouSinsin)){
				if(office.noYuusikakuDays.contains(day)) return true;
			}
		}
		return false;
	}


	/**
	 * Counts one lodging-type day from the code's bits: in-home time, nittyuu, admission,
	 * return-home, night staffing, meals, base days and the timed additions.
	 */
	private void syukuhaku(int i, int code){
		int day = i + 1;
		syukuhakuRiyouCount++;

		if (serviceSyuruiCode == 33 && office.houkatu == 0 && user.kyotaku) {
			ArrayList<KyotakuTime> kyotakuTimes = calRowItem.kyotakuTimes[day - 1];
			if (kyotakuTimes != null && !kyotakuTimes.isEmpty()) {
				kyotaku33Count++;
				if(user.juudo33_1 >= 0 && juudo33_1Day <= day) kyotaku33_juudo33_1Count++;
				for(int iii=0; iii < kyotakuTimes.size(); iii++) {
					KyotakuTime kyotakuTime = kyotakuTimes.get(iii);
					kyotakuTime.santei = (kyotakuTime.eCal.getTimeInMillis() - kyotakuTime.sCal.getTimeInMillis())/
									60000L/kyotakuTime.ninzuu/60f;
					// 0.25時間単位に切り上げ
					int minutes = (int)(kyotakuTime.santei * 100);
					int minutes_ku = minutes / 25;
					if(minutes > minutes_ku * 25)
						 kyotakuTime.santei  = (float)(minutes_ku*25+25)/100;

					if(iii > 0) {
						// 前の時間帯との間隔が120分未満なら合算する
						KyotakuTime kyotakuTime2 = kyotakuTimes.get(iii-1);
						int min = (int)(kyotakuTime.sCal.getTimeInMillis() - kyotakuTime2.eCal.getTimeInMillis())/1000/60;
						if(min < 120) {
							kyotakuTime.santei += kyotakuTime2.santei;
							kyotakuTime2.santei = 0;
						}
					}
				}
				for(int iii=0; iii < kyotakuTimes.size(); iii++) {
					KyotakuTime kyotakuTime = kyotakuTimes.get(iii);
					if (kyotakuTime.santei > 0) {
						kyotakuSanteiSum += kyotakuTime.santei;
						// The code is 332110 plus quarter hours, so 1.25 hours gives 332115.
						int kyotakuCode = 332110 + (int)(kyotakuTime.santei / 0.25f);
						Integer kyotakuNinzuu = kyotakuCodeCounts.get(kyotakuCode);
						if(kyotakuNinzuu == null) kyotakuNinzuu = 0;
						kyotakuCodeCounts.put(kyotakuCode, ++kyotakuNinzuu);
					}
				}
			}
		}

		if (serviceSyuruiCode == 34 && (code & 0x00800000) == 0x00800000) {
			nittyuuJissekiCount++;
		}

		if ((code & 0x01000000) == 0x01000000) {
			nyuuinJissekiCount++;
		}

		if ((code & 0x02000000) == 0x02000000) {
			kitakuJissekiCount++;
		}

		if ((code & 0x04000000) == 0x04000000) {
			tyoukiNyuuinCount++;
		}

		if ((code & 0x08000000) == 0x08000000) {
			tyoukiKitakuCount++;
		}

		if(Main.nittyuuOption && ((code & 0x20000000) == 0x20000000 || (code & 0x40000000) == 0x40000000) && nittyuuNinzuu[i] == 0) nittyuuNinzuu[i] = 1;

		// Bit 0x20000000 counts first-kind nittyuu by staff number; bit 0x40000000 counts the
		// second kind, counted toward ninzuu past the threshold (2, or 0 from after(2024)) unless
		// nittyuuOld.
		if(serviceSyuruiCode == 33 && office.houkatu != 2) {
			if((code & 0x20000000) == 0x20000000) {
				nittyuu1Count++;
				if (nittyuuNinzuu[i] == 1) nittyuu1ninzuu1Count++;
				else nittyuu1ninzuu2Count++;
			} else if((code & 0x40000000) == 0x40000000) {
				nittyuu2JissekiCount++;
				int syougaiKubun1Kaisu = 2;
				if (after(2024)) syougaiKubun1Kaisu = 0;
				if (nittyuuOld || nittyuu2JissekiCount > syougaiKubun1Kaisu) {
					if (nittyuuNinzuu[i] == 1) {
						if(user.syogaiKubun1 >= 0 && syogaiKubun1Day <= day) ninzuu1Count2++;
						else ninzuu1Count++;
					} else {
						if(user.syogaiKubun1 >= 0 && syogaiKubun1Day <= day) ninzuu2Count2++;
						else ninzuu2Count++;
					}
				}
			}
		}

		
		// 利用種類
		int type = (code>>16)&0x7;
		// type holds bits 16 to 18; the night condition holds when type is 1, bits 19 to 20 equal
		// 2, or bit 0x400 is set with type under 2.
		if(type==1 || ((code >> 19) & 3)==2 || (code&0x400)==0x400 && type<2) {
			if(serviceSyuruiCode==33){
				if (before(2021)) {
					int[] yakan = new int[3];
					for ( int j = 0; j < 3; j++) {
						boolean isStandby = yakan1;
						ArrayList<Integer> noYakan = office.noYakanDays1;
						switch (j) {
							case 0: isStandby = yakan1; noYakan = office.noYakanDays1; break;
							case 1: isStandby = yakan2; noYakan = office.noYakanDays2; break;
							case 2: isStandby = yakan3; noYakan = office.noYakanDays3; break;
						}
						if(isStandby) {
							int jisseki = calRowItem.yakanJisseki123[j][day - 1];
							if (jisseki == 0) {
								if (!(noYakan.size() > 0 && noYakan.contains(day))) {
									yakan[j] = 1;
								}
							} else if (jisseki == 1){
								// 実績入力で「あり」にしている
								yakan[j] = 1;
							}
						}
					}
					if (yakan[0] == 1) {
						if(user.yakanCode11 >= 0 && yakan11Day <= day)	yakanCount11++;
						else yakanCount1++;
					} else if (yakan[1] == 1) yakanCount2++;
					else if (yakan[2] == 1) yakanCount3++;
				} else {
					if(!office.isYakanOnlyOne()) for(int j=1; j <= 6; j++) {
						int ninzuu = calRowItem.yakanR03[j][day - 1];
						if(ninzuu > 0){
							yakanR03Counts[j][ninzuu]++;
							if(j == 1) if(user.syogaiKubun1 >= 0 && syogaiKubun1Day <= day) yakanR03kubun1Count++;
						}
					}
				}
			}
			if(serviceSyuruiCode==34 && !office.isYakanOnlyOne()) for(int kn = 0; kn < 3; kn++) {
				int nSettei = calRowItem.yakan34[kn][day-1];
				if(nSettei > 0) yakan34Counts[kn][nSettei-1]++;
			}
			if(((serviceSyuruiCode==33 && office.after(2021)) || serviceSyuruiCode == 34)
					&& office.isYakanOnlyOne()) {
				ArrayList<Integer> noYakan = office.noYakanDays;
				int jisseki = calRowItem.yakanJisseki[day-1];
				boolean countFlag = false;
				if (jisseki == 0) {
					if (!(noYakan.size() > 0 && noYakan.contains(day))) {
						countFlag = true;
					}
				} else if (jisseki == 1) {		// 実績入力で「あり」にしている
					countFlag = true;
				}
				if(countFlag) {
					if(serviceSyuruiCode==33 && office.after(2021)) {
						Iterator<Integer[]> iter;
						for(iter = office.yakanR03s.iterator(); iter.hasNext();) {
							Integer[] ii = iter.next();
							int p = ii[0];
							int f = ii[1];
							yakanR03Counts[p][f]++;
							if(p==1) if(user.syogaiKubun1 >= 0 && syogaiKubun1Day <= day) yakanR03kubun1Count++;
						}
					}
					if(serviceSyuruiCode==34) {
						Integer[] ii = office.yakan34s.get(0);
						int p = ii[0];
						int f = ii[1];
						yakan34Counts[p][f]++;
					}
				}
				if(jisseki == -2 && serviceSyuruiCode==33 && office.after(2021)) {
					Iterator<Integer[]> iter;
					for(iter = office.yakanR03s.iterator(); iter.hasNext();) {
						Integer[] ii = iter.next();
						int p = ii[0];
						if(p<4) yakanR03Counts[p][ii[1]]++;
					}
				}
			}
		}
		if(yakin && (type==1 || ((code >> 19) & 3)==2 || (code&0x400)==0x400 && type<2) 
				&& !(office.noYakinDays.size()>0 && office.noYakinDays.contains(day))) 		yakinCount++;
		if(kango33 && (type==1 || ((code >> 19) & 3)!=0 || (code&0x400)==0x400 && type < 2)
				&& !(office.noKango33Days.size()>0 && office.noKango33Days.contains(day))) 	kango33Count++;

		// 食事（朝・昼・夕）
		if(type==1 || ((code >> 19) & 3)!=0 || (code&0x400)==0x400 && type < 2){
				if((code&0x800) == 0x800) {
					tyousyokuCount++;
				}
				if((code&0x1000) == 0x1000) {
					tyuusyokuCount++;
				}
				if((code&0x2000) == 0x2000) {
					yuusyokuCount++;
				}
		}

		// Base days are type 1, or days with bits 19 to 20 set and without bit 0x400; for type 34
		// the exceeded state decides the rate, turning to 2 on the start day in the boundary
		// month.
		if(type==1 || ((code >> 19) & 3)!=0 && (code&0x400)!=0x400){
			if(serviceSyuruiCode == 34){
				switch (exceeded) {
					case 0:
						riyouCount++;
						if(isTeityou(day)) riyou8Count++;
						break;
					case 1:
						if(serviceStartDate > day) {
							riyouCount++;
							if(isTeityou(day)) riyou8Count++;
						} else {
							exceeded = 2;
							riyouCount2++;
							if(isTeityou(day)) riyou8Count2++;
						}
						break;
					case 2:
						riyouCount2++;
						if(isTeityou(day)) riyou8Count2++;
						break;
				}
			} else if(serviceSyuruiCode == 33){ 
				if((user.syogaiKubun1>=0 && syogaiKubun1Day <= day) || (user.daikibo1 >= 0 && daikibo1Day <= day)){
					riyouCount2++;
					if(office.houkatu == 2) {
						if(jkg) jkgCount2++;
						else if(user.syogaiKubun1 <= 2){
							h2s2Count2++;
							if(before(2024)) {
								nittyuu2JissekiCount++;
								if (nittyuu2JissekiCount > 2) {
									if (nittyuuNinzuu[i] == 1) ninzuu1Count2++;
									else ninzuu2Count2++;
								}
							}
						}
					}
				} else {
					riyouCount++;
					if(office.houkatu == 2) {
						if(jkg) jkgCount++;
						else if(user.syogaiKubun <= 2) {
							h2s2Count++;
							if(before(2024)) {
								nittyuu2JissekiCount++;
								if (nittyuu2JissekiCount > 2) {
									if (nittyuuNinzuu[i] == 1) ninzuu1Count++;
									else ninzuu2Count++;
								}
							}
						}
					}
				}
				if(user.juudo33_1 >= 0 && juudo33_1Day <= day) juudo33_1Count++;
				if(user.tokurei && (code & 0x00004000) == 0x00004000) {
					tokurei33Count++;
					if(user.juudo33_1 >= 0 && juudo33_1Day <= day) tokurei33_juudo33_1Count++;
				}
			}
		}

		// Timed additions count only days inside the user's windows: three years for tiikiseikatu
		// and one year for the other two.
		if(type==1 || ((code >> 19) & 3)!=0 || code==0x400) {
			if(user.tiikiseikatu) {
				Calendar keisanCal = Calendar.getInstance();
				keisanCal.clear();
				keisanCal.set(Calendar.YEAR, year);
				keisanCal.set(Calendar.MONTH, month - 1);
				keisanCal.set(Calendar.DATE, day);

				if(kasanStartCal.compareTo(keisanCal) <= 0	// kasanStartCal <= keisanCal &&
				&& keisanCal.compareTo(kasanGendCal3y) < 0){	// keisanCal < kasanGendCal3y
					tiikiseikatuCount++;
				}
			}
			if(user.seisinsyougai){
				boolean noSeisinsyougai = false;
				if (office.noSeisinsyougaiDays.size() > 0 && office.noSeisinsyougaiDays.contains(day)) noSeisinsyougai = true;
				if(!noSeisinsyougai){
					Calendar keisanCal = Calendar.getInstance();
					keisanCal.clear();
					keisanCal.set(Calendar.YEAR, year);
					keisanCal.set(Calendar.MONTH, month - 1);
					keisanCal.set(Calendar.DATE, day);
					if(kasanStartCal.compareTo(keisanCal) <= 0	// kasanStartCal <= keisanCal &&
					&& keisanCal.compareTo(kasanGendCal) < 0){
							seisinsyougaiCount++;
					}
				}
			}
			if(user.kyoudokoudou){
				Calendar keisanCal = Calendar.getInstance();
				keisanCal.clear();
				keisanCal.set(Calendar.YEAR, year);
				keisanCal.set(Calendar.MONTH, month - 1);
				keisanCal.set(Calendar.DATE, day);
				if(kasanStartCal.compareTo(keisanCal) <= 0	// kasanStartCal <= keisanCal &&
				&& keisanCal.compareTo(kasanGendCal) < 0){
					kyoudokoudouCount++;
				}
			}
			if((code & 0x200000) == 0x200000) {
				syokujiCount++;
				
			}
			if(before(2021)){
				if((code & 0x00400000) == 0x00400000) {
					// 同じ日に該当する行の数を数える
					int kikansu = 0;
					for(Iterator<CalendarRowItem> iterCalRow = calBox.calModel.calRowItems.iterator(); iterCalRow.hasNext(); ){
						CalendarRowItem calRow = iterCalRow.next();
						if((calRow.jisseki[i] & 0x00400000) == 0x00400000) kikansu++;
					}
					if(kikansu == 1) {
						iryou1Count++;
					} else if(kikansu > 1) {
						iryou2Count++;
					}
				}
				if((code & 0x8000) == 0x8000) {
					iryou4Count++;
				}
			} else {
					int iryou = 0;
					if((code & 0x00000004) == 0x00000004) {
						iryou = calRowItem.iryou[i];
						if(iryou == 0){
							iryou = 1;
								calRowItem.iryou[i] = iryou;
						}
						iryouCounts[iryou-1]++;
					}
			}
		}
	}

	/**
	 * Checks a visit-support day: with an earlier attendance day this month the visit must be at
	 * least six days later and the days between must include five with results; otherwise the
	 * database gives the last earlier day. A failing day is zeroed with an error; at most two
	 * visits a month are priced, split at one hour.
	 */
	private void houmon(int i){
		int day = i + 1;
		Formatter formatter = null;
		if(sCal != null && eCal != null){
			String message = "訪問支援特別加算の算定要件を満たしません。";
			if(houmonKisanbi == 0){
				formatter = new Formatter();
				formatter.format("%d-%02d-%02d", year,month,day);
				String date = formatter.toString();
				String str = "SELECT MAX(日付) FROM 実績テーブルV41 WHERE 受給者証番号=?"
					+ " AND 日付<DATE('" + date + "') AND 値>0";
				Calendar lastCal = (Calendar)serviceStartCal.clone();
				lastCal.add(Calendar.DATE, -1);
				try{
					PreparedStatement ps = db.s.getConnection().prepareStatement(str);
					ps.setObject(1, user.no);
					ResultSet rs = ps.executeQuery();
					if(rs.next()) {
						Date date2 = rs.getDate(1);
						if(date2 != null) lastCal.setTime(date2);
					}
					rs.close();
					ps.close();
				}catch(SQLException ex){
					ex.printStackTrace();
					System.exit(1);
				}
				int count = 0;
				int last_year = lastCal.get(Calendar.YEAR);
				int last_month = lastCal.get(Calendar.MONTH) + 1;
				int last_day = lastCal.get(Calendar.DATE);
				formatter = new Formatter();
				formatter.format("%d-%02d-%02d", last_year,last_month,last_day);
				str = "SELECT COUNT(DISTINCT 日付) FROM 実績テーブルV41 WHERE 日付>DATE('" + formatter.toString() + "')"
					+ " AND   日付<DATE('" + date + "')";
				try{
					ResultSet rs = db.s.executeQuery(str);
					if(rs.next()) count = rs.getInt(1);
					rs.close();
				}catch(SQLException ex){
					ex.printStackTrace();
				}

				if(count < 5) {
					this.addErrMessage(day, message);
					db.setJisseki(user.no, user.cityNo, year, month, day, 0);
					jisseki[i] = 0;
					return;
				}
			} else {
				if(day < houmonKisanbi + 6) {
					this.addErrMessage(day, message);
					db.setJisseki(user.no, user.cityNo, year, month, day, 0);
					jisseki[i] = 0;
					return;
				}
				int count = 0;
				for(int j = houmonKisanbi + 1; j < day; j++) {
					if(isKaisyo(year,month,j)){
						count++;
					}
					if(count >= 5) break;
				}
				if(count < 5) {
					addErrMessage(day, message);
					db.setJisseki(user.no, user.cityNo, year, month, day, 0);
					jisseki[i] = 0;
					return;
				}
			}
			houmonJissekiCount++;
			houmonKisanbi = day;
			if(houmonSanteiCount < 2) {
				houmonSanteiCount++;
				houmonSanteis.add(day);
				long houmonJikan = eCal.getTimeInMillis() - sCal.getTimeInMillis();
				// 1時間未満かどうか
				if(houmonJikan / 1000L < 3600L) {
					houmon1Count++;
				}else {
					houmon2Count++;
				}
			}
		}

	}

	/**
	 * True when any stored result has this date; a database error ends the program.
	 */
	private boolean isKaisyo(int y, int m, int d) {
		Formatter formatter = new Formatter();
		formatter.format("%d-%02d-%02d", y, m, d);
		String query = "SELECT COUNT(値) FROM 実績テーブルV41 WHERE 日付='" + formatter.toString() + "'";
		try {
			ResultSet rs = db.s.executeQuery(query);
			if (rs.next()) {
				if (rs.getInt(1) > 0) {
					rs.close();
					return true;
				}
			}
			rs.close();
		} catch (SQLException ex) {
			ex.printStackTrace();
			System.exit(1);
		}

		return false;
	}

    // 医療的ケアの除外日判定が有効か
    boolean isIryouCareJiKango() {
        if (before(2021)) {
            return false;
        }
        if (calBox.sumModel == null) {
            return false;
        }
        return Main.iryouCareJiKangoOption //
                && user.iryouCare > 0 && user.iryouCare < 4 //
                && (office.juusyouSinsin == 1 //
                || !user.juusyouSinsin) //
                && calBox.sumModel.jogaibis.size() > 0;
    }

    boolean isJogaibi(int day) {
        return isIryouCareJiKango() && calBox.sumModel.jogaibis.contains(day);
    }

    // 重度更新だけ。
    int juusyouOnlyUpdate() {
        if (before(2021)) {
            return -1;
        }
        if (serviceSyuruiCode != 61 && serviceSyuruiCode != 63) {
            return -1;
        }
        if (Main.iryouCareJiKangoOption) {
            return -1;
        }
        if (user.juusyouSinsin1 == -1) {
            return -1;
        }
        if (office.juusyouSinsin == 2) {
            int sinsin = 0;
            if (user.juusyouSinsin) {
                sinsin = 1;
            }
            if (user.nantyou) {
                sinsin = 2;
            }
            if (sinsin == 1 || user.juusyouSinsin1 == 1) {
                if (sinsin == user.juusyouSinsin1) {
                    ;
                } else {
                    return 1;
                }
            }
        }
        return 0;
    }

    boolean isAfterJuusyouOnlyUpdate(int day) {
        return juusyouOnlyUpdate() > 0 && juusyouSinsin1Day <= day;
    }

    // 重度更新検出あり。医療ケアの変更も検出する。
    boolean isJuusyouUpdate() {
        switch (juusyouOnlyUpdate()) {
        case -1:
            return false;
        case 1:
            return true;
        }

        if (Main.iryouCareJiOption) {
            return false;
        }
        if ((user.iryouCare == 0 || user.iryouCare == 4)
                && (user.iryouCare1 == 0 || user.iryouCare1 == 4)) {
            return false;
        }
        return user.iryouCare != user.iryouCare1;
    }

    boolean isAfterJuusyouUpdate(int day) {
        return isJuusyouUpdate() && juusyouSinsin1Day <= day;
    }

    /**
     * Uses the change day when one exists: days before it use the user's flag, days on or after it
     * use juusyouSinsin1.
     */
    boolean isJuusyouSinsin(int day) {
        boolean sinsin = false;
        if (office.juusyouSinsin == 2) {
            if (juusyouSinsin1Day < 0) {
                sinsin = user.juusyouSinsin;
            } else {
                if (juusyouSinsin1Day <= day) {
                    sinsin = (user.juusyouSinsin1 == 1);
                } else {
                    sinsin = user.juusyouSinsin;
                }
            }
        }
        return sinsin;
    }

    void backupJuusyou() {
        iryouCare = user.iryouCare;
        juusyouSinsin = user.juusyouSinsin;
        nantyou = user.nantyou;
    }

    void juusyouUpdateGo() {
        user.iryouCare = user.iryouCare1;
        switch (user.juusyouSinsin1) {
        case 0:
            user.juusyouSinsin = false;
            user.nantyou = false;
            break;
        case 1:
            user.juusyouSinsin = true;
            user.nantyou = false;
            break;
        case 2:
            user.juusyouSinsin = false;
            user.nantyou = true;
            break;
        }
    }

    void restoreJuusyou() {
        user.iryouCare = iryouCare;
        user.juusyouSinsin = juusyouSinsin;
        user.nantyou = nantyou;
    }

    // 複数サービス種類か
    boolean isHoumonMulti() {
        return office.isHoumon() && user.serviceSyuruiDataMap.size() > 1;
    }

    boolean is61345Multi() {
        return office.is61345() && user.serviceSyuruiDataMap.size() > 1;
    }

    boolean isMulti() {
        return isHoumonMulti() || is61345Multi() || user.serviceSyuruiCode1 > 0;
    }

    /**
     * Taxes 10 percent of snack, meal and taxable extra costs, rounded by Main.taxAri: 1234 gives
     * 123, 124 and 123 for settings 1, 2 and 3, and any other setting gives 0.
     */
    int getTax() {
        int total = 0;
        total += oyatuDai + tyousyokuDai + tyuusyokuDai + yuusyokuDai;
        for (Jippi jippi : jippiList) {
            if (jippi.tax > 0) {
                total += jippi.hutangaku;
            }
        }

        int tax = 0;
        switch (Main.taxAri) {
        case 1:
            tax = (int) (total * 0.10); // 切り捨て
            break;
        case 2:
            tax = (int) Math.ceil(((float) total) * 0.10); // 切り上げ
            break;
        case 3:
            tax = (int) Math.round(((float) total) * 0.10); // 四捨五入
            break;
        }

        return tax;
    }

    /**
     * Negative amounts count back from month end, and gensoku 1 overrides with month end minus 8.
     */
    int getKeiyakuRyou() {
        int keiyakuGensoku = user.keiyakuGensoku;
        int keiyakuRyou = user.keiyakuRyou;
        if (serviceSyuruiCode == user.serviceSyuruiCode1) {
            keiyakuGensoku = user.keiyaku1Gensoku;
            keiyakuRyou = user.keiyaku1Ryou;
        } else if (serviceSyuruiCode == user.serviceSyuruiCode2) {
            keiyakuGensoku = user.keiyaku2Gensoku;
            keiyakuRyou = user.keiyaku2Ryou;
        }

        if (keiyakuRyou < 0) {
            keiyakuRyou += CalendarBox.getGetumatu(year, month);
        }
        if (keiyakuGensoku == 1) {
            keiyakuRyou = CalendarBox.getGetumatu(year, month) - 8;
        }

        return keiyakuRyou;
    }

    String chkKeiyakuRyou30Min() {
        String msg = chkKeiyakuRyou();
        String msg30 = chk30Min();
        if (msg30.length() > 0) {
            if (msg.length() > 0) {
                msg += "\n";
            }
            msg += msg30;
        }
        return msg;
    }

    // 契約支給量を超えていたら警告文を返す
    String chkKeiyakuRyou() {
        if (!Main.chkKeiyakuRyouOption) {
            return "";
        }

        String head = year + "年" + month + "月 " + user.name + " 様：";
        if (serviceSyuruiCode == 33//
                || serviceSyuruiCode == 35 //
                || serviceSyuruiCode == 47 //
                || serviceSyuruiCode == 53 //
                || serviceSyuruiCode == 54) {
            return "";
        } else if (serviceSyuruiCode == 11) {
            String result = "";
            for (KeiyakuData data : user.keiyakuDataMap.values()) {
                if (data.ketteiCode.startsWith("11")) {
                    String kind = "";
                    int kindIndex = 0;
                    switch (data.ketteiCode) {
                    case "111000":
                        kindIndex = 1;
                        break;
                    case "112000":
                        kindIndex = 2;
                        break;
                    case "113000":
                        kindIndex = 3;
                        break;
                    case "114000":
                        kindIndex = 4;
                        break;
                    case "115000":
                        kindIndex = 5;
                        break;
                    }
                    int keikakuSum = kyotaku11Sums[kindIndex][0];
                    int riyouSum = kyotaku11Sums[kindIndex][5];
                    int ryou = data.ryou;

                    String ketteiName = Kyotaku11Time.getKetteiName(data.ketteiCode);
                    if (riyouSum > ryou) {
                        if (kindIndex == 5) {
                            kind = "利用回数(" + riyouSum + "回)が、";
                        } else {
                            kind = "利用時間(" + Kyotaku11Time.getSanteiStr(riyouSum) + "時間)が、";
                        }
                    } else if (keikakuSum > ryou) {
                        if (kindIndex == 5) {
                            kind = "計画回数(" + keikakuSum + "回)が、";
                        } else {
                            kind = "計画時間数(" + Kyotaku11Time.getSanteiStr(keikakuSum) + "時間)が、";
                        }
                    }
                    if (kind.length() > 0) {
                        kind = head + ketteiName + "の" + kind;
                        kind += "契約支給量(";
                        if (kindIndex == 5) {
                            kind += ryou + "回)を超えています。";
                        } else {
                            kind += Kyotaku11Time.getSanteiStr(ryou) + "時間)を超えています。";
                        }
                        if (result.length() > 0) {
                            result += "\n";
                        }
                        result += kind;
                    }
                }
            }
            return result;
        } else if (serviceSyuruiCode == 12) {
            String result = "";
            for (KeiyakuData data : user.keiyakuDataMap.values()) {
                if (data.ketteiCode.startsWith("12")) {
                    int ryou = data.ryou;

                    int juudoKeikaku = this.juudoKeikakuSum;
                    int juudoSantei = this.juudoSanteiSum;
                    String name = "重度訪問介護";
                    int kindIndex = 0;
                    switch (data.ketteiCode) {
                    case "120901":
                        kindIndex = 1;
                        break;
                    }
                    if (kindIndex == 1) {
                        juudoKeikaku = idouKeikakuSum;
                        juudoSantei = idouSanteiSum;
                        name = "加算移動介護";
                    }

                    String kind = "";
                    if (juudoSantei > ryou) {
                        kind = "利用時間(" + Kyotaku11Time.getSanteiStr(juudoSantei) + "時間)が、";
                    } else if (juudoKeikaku > ryou) {
                        kind = "計画時間数(" + Kyotaku11Time.getSanteiStr(juudoKeikaku) + "時間)が、";
                    }
                    if (kind.length() > 0) {
                        kind = head + name + "の" + kind;
                        kind += "契約支給量(";
                        kind += Kyotaku11Time.getSanteiStr(ryou) + "時間)を超えています。";
                        if (result.length() > 0) {
                            result += "\n";
                        }
                        result += kind;
                    }
                }
            }
            return result;
        } else if (serviceSyuruiCode == 13) {
            String kind = "";
            int ryou = 0;
            for (KeiyakuData data : user.keiyakuDataMap.values()) {
                if (data.ketteiCode.startsWith("13")) {
                    ryou = data.ryou;
                    break;
                }
            }

            int koudouKeikaku = this.koudouKeikakuSum;
            int koudouSantei = this.koudouSanteiSum;
            String name = "行動援護";

            if (koudouSantei > ryou) {
                kind = "利用時間(" + Kyotaku11Time.getSanteiStr(koudouSantei) + "時間)が、";
            } else if (koudouKeikaku > ryou) {
                kind = "計画時間数(" + Kyotaku11Time.getSanteiStr(koudouKeikaku) + "時間)が、";
            }
            if (kind.length() > 0) {
                kind = head + name + "の" + kind;
                kind += "契約支給量(";
                kind += Kyotaku11Time.getSanteiStr(ryou) + "時間)を超えています。";
            }
            return kind;
        } else if (serviceSyuruiCode == 15) {
            String kind = "";
            int ryou = 0;
            for (KeiyakuData data : user.keiyakuDataMap.values()) {
                if (data.ketteiCode.startsWith("15")) {
                    ryou = data.ryou;
                    break;
                }
            }

            int doukouKeikaku = this.doukouKeikakuSum;
            int doukouSantei = this.doukouSanteiSum;
            String name = "同行援護";

            if (doukouSantei > ryou) {
                kind = "利用時間(" + Kyotaku11Time.getSanteiStr(doukouSantei) + "時間)が、";
            } else if (doukouKeikaku > ryou) {
                kind = "計画時間数(" + Kyotaku11Time.getSanteiStr(doukouKeikaku) + "時間)が、";
            }
            if (kind.length() > 0) {
                kind = head + name + "の" + kind;
                kind += "契約支給量(";
                kind += Kyotaku11Time.getSanteiStr(ryou) + "時間)を超えています。";
            }
            return kind;
        } else if (office.isHoumon()) {
            return "";
        } else {
            String result = "";

            int keiyakuRyou = getKeiyakuRyou();
            if (hontaiRiyouNissuu > keiyakuRyou) {
                result = head + "利用日数(" + hontaiRiyouNissuu + "日)が、";
                result += "契約支給量(" + keiyakuRyou + "日)を超えています。";
            }
            return result;
        }
    }

    // 利用時間が30分以下（2024年度以降は30分未満）の日を警告する
    String chk30Min() {
        if (!Main.chk30MinOption) {
            return "";
        }

        if (before(2024)) {
            if (serviceSyuruiCode != 63) {
                return "";
            }
        }

        if (after(2024)) {
            if (serviceSyuruiCode != 61 && //
                    serviceSyuruiCode != 63) {
                return "";
            }
        }

        String head = year + "年" + month + "月 " + user.name + " 様：";
        String result = "";
        for (int i = 0; i < jisseki.length; i++) {
            int day = i + 1;
            int jissekiValue = jisseki[i];

            if (calRowItem.syuruiJisseki[i] == 1) {
                continue;
            }
            if (calRowItem.syuruiJisseki[i] == 2) {
                jissekiValue &= ~0x70000;
                // 負の値になったときはビットを戻す
                if (jissekiValue < 0) {
                    jissekiValue |= 0x70000;
                }
            }

            HashMap<Integer, Integer> map = calRowItem.jissekiMaps[i];
            if (jissekiMapAri && map != null) {
                if (map.containsKey(serviceSyuruiCode)) {
                    jissekiValue = map.get(serviceSyuruiCode);
                } else {
                    continue;
                }
            }

            if (jissekiValue > 0) {
                Calendar startCal = sTime.get(day);
                Calendar endCal = eTime.get(day);
                if (startCal != null && endCal != null) {
                    long msec = endCal.getTimeInMillis() - startCal.getTimeInMillis();
                    long sec = msec / 1000;
                    boolean before24 = false;
                    if (before(2024)) {
                        before24 = sec <= 30 * 60;
                    }
                    boolean after24 = false;
                    if (after(2024)) {
                        after24 = (sec < 30 * 60);
                    }
                    if (before24 || after24) {
                        if (result.length() > 0) {
                            result += "、";
                        }
                        result += day + "日";
                    }
                }
            }
        }

        if (result.length() > 0) {
            if (before(2024)) {
                result = head + result + " の利用時間が30分以下です。";
            }
            if (after(2024)) {
                result = head + result + " の利用時間が30分未満です。";
            }
        }
        return result;
    }

    boolean isEnchoManual() {
        return Main.enchoManual && office.enchoManual;
    }

    /**
     * Takes the latest record not after this month; the day count is set only when the record is
     * for this exact month.
     */
    void loadNittyuuOffice() {
        String where = " WHERE 受給者証番号=" + user.no + " AND 市町村番号=" + user.cityNo + " AND 年<=" + year + " ORDER BY 年 DESC,月 DESC";
        String sql = "SELECT * FROM 日中事業所テーブル";
        sql += where;
        try {
            ResultSet result = db.s.executeQuery(sql);

            while (result.next()) {
                int itemYear = result.getInt("年");
                int itemMonth = result.getInt("月");
                if (itemYear == year && itemMonth > month) {
                    continue;
                }

                user.nittyuuOfficeName = result.getString("事業所名称");
                user.nittyuuOfficeNo = result.getLong("事業所番号");
                if (itemYear == year && itemMonth == this.month) {
                    user.nittyuuOfficeNissuu = result.getInt("日数");
                }
                break; // 最新の１レコードだけ
            }
            result.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void saveNittyuuOffice() {
        String idString = " WHERE 受給者証番号=" + user.no + " AND 市町村番号=" + user.cityNo;
        String where = idString + " AND 年=" + year + " AND 月=" + month;
        String sql = "DELETE FROM 日中事業所テーブル" + where;
        try {
            db.s.executeUpdate(sql);
            sql = "INSERT INTO 日中事業所テーブル VALUES (" + user.no + "," + user.cityNo + "," + user.nittyuuOfficeNo + ",?," + year + "," + month + "," + user.nittyuuOfficeNissuu + ")";
            PreparedStatement pst = db.con.prepareStatement(sql);
            pst.setString(1, user.nittyuuOfficeName);
            pst.execute();
            pst.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    boolean sougeiAri() {
        return before(2015) || //
                office.sougeiH27 > 0 || //
                serviceSyuruiCode == 24 || //
                serviceSyuruiCode == 61 || //
                serviceSyuruiCode == 63;
    }

    /**
     * Finds the user's earliest intensive-support day, queried only when the month counted one.
     */
    void loadSyutyuKaisiCal() {
        if (syutyuCode.count == 0) {
            return;
        }

        String where = " WHERE" + //
                " 受給者証番号=" + user.no + //
                " AND 市町村番号=" + user.cityNo;

        String sql = "SELECT MIN(日付)";
        sql += " FROM 集中的支援加算実績テーブル";
        sql += where;

        try {
            ResultSet result = db.s.executeQuery(sql);
            if (result.next()) {
                syutyuKaisiCal = Calendar.getInstance();
                syutyuKaisiCal.setTime(result.getDate(1));
            }
            result.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void addErrMessage(String errMessage_) {
        errMessage += (year + "/" + month + " " + user.name + " 様: " + errMessage_ + "\n");
    }

    void addErrMessage(int day, String errMessage_) {
        errMessage += (year + "/" + month + "/" + day + " " + user.name + " 様: " + errMessage_ + "\n");
    }

    /**
     * before(y) is true up to month 3 of year y and after(y) from month 4 of y, so for the same y
     * exactly one of them holds.
     */
    boolean before(int year_) {
        return year < year_ || //
                year == year_ && month < 4;
    }

    boolean after(int year_) {
        return year > year_ || //
                year == year_ && month >= 4;
    }
}
