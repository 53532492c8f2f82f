package brisara;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.Vector;

class KyuhuMeisai {
	static DataBase db;

	CalendarBox calBox = null;

	int year, month;
	Office office;
	User user;
	int[] nittyuuNinzuu;
	boolean nittyuuOld = false; //給付管理用：日中人数に係るオプション設定前

	int serviceSyuruiCode;
	Calendar serviceStartCal, serviceEndCal;
	String ketteiCode;
	Calendar keiyakuStartCal, keiyakuEndCal;
	boolean noSyoki = false;
	Calendar kasanStartCal;
	Calendar kasanGendCal;
	Calendar kasanGendCal3y;
	CalendarRowItem calRowItem;
	Hashtable<Integer, Calendar> sTime, eTime;
	int[] jisseki;
	Hashtable<Integer, Calendar> sTimeJ, eTimeJ;
	int[] jissekiJ;

	int serviceStartDate = 0;

	int officeStartTime = 0;
	int officeEndTime = 0;
	int officeStartTime2 = 0;
	int officeEndTime2 = 0;
	boolean oldCustomHutanMaru2 = false;
	boolean customHutanMaru2 = false;
	int oldRiyousyaHutanMaru2, riyousyaHutanMaru2;

	int oldGenmenritu = 0;
	int genmenritu = 0;
	int oldJoseiritu = 0;
	int joseiritu = 0;
	int oldJoseigaku = 0;
	int joseigaku = 0;
	int oldJippiSanteigaku = 0;
	int jippiSanteigaku = 0; //実費負担限度額
	int oldTokuteiKyuhuhi = 0;
	int tokuteiKyuhuhi = 0; //10000円を超える場合、10000

	ArrayList<Jippi> jippiList = new ArrayList<>();
	boolean jippiNasi = false;

	int mikeikaku = 0;

	int kousokugenTani2 = 0; //給付管理の項目長調整用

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

	int keikakuSienhiNo = 1;
	boolean keikakuKeikateki = false;
	int keikakuService = 0;
	Calendar keikakuCal = Calendar.getInstance();
	int keikakuSyokai = 0;
	int keikakuCode;
	int keikakuTani, keikakuTanka;
	int keikakuhi;
	Vector<Integer> keikakuCodes = new Vector<>();
	Vector<Integer> keikakuKasans = new Vector<>();

	int tokutiCode = 0;
	int tokutiTani = 0;
	int tokuti53Code = 536015;
	int tokuti53Tani = 0;
	int tokuti54Code = 546015;
	int tokuti54Tani = 0;
	int tokuti64Code = 646770;
	int tokuti64Tani = 0;
	int tokuti65Code = 656770;
	int tokuti65Tani = 0;

	boolean syutyu53 = false, taiin53 = false, nyuin53 = false;
	Calendar taiin53Cal = Calendar.getInstance();
	Calendar nyuin53Cal = Calendar.getInstance();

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
	int houmon35Count = 0;
	int televi35Count = 0;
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
	int chiikiRenkei47_1Code = 475400;
	int chiikiRenkei47_2Code = 475401;
	int chiikiRenkei47_1Tani = 0;
	int chiikiRenkei47_2Tani = 0;
	int chiikiRenkei47_1Count = 0;
	int chiikiRenkei47_2Count = 0;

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
	int kanrisenninCode = 0;
	int kanrisenninCode2 = 0;
	int sidouinkahaiCode = 0;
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

	CodeTaniCount tyuukakuCode = new CodeTaniCount();
	CodeTaniCount tyuukakuCode2 = new CodeTaniCount();
	CodeTaniCount tyuukakuCode3 = new CodeTaniCount();

	int kankeiKikanRenkei1Code = 0;
	int kankeiKikanRenkei1Tani = 0;
	int kankeiKikanRenkei2Code = 0;
	int kankeiKikanRenkei2Tani = 0;

	int userKasanH30Code = 0;
	int userKasanH30Tani = 0;

	int kobetuSupport1Code = 0;
	int kobetuSupport2Code = 0;
	int kobetuSupport1Tani = 0;
	int kobetuSupport2Tani = 0;
	int kobetuSupport1Code1 = 0;
	int kobetuSupport2Code1 = 0;
	int kobetuSupport1Tani1 = 0;
	int kobetuSupport2Tani1 = 0;
	int noJuudo22_1Count = 0;
	int juudo22_2Count = 0;
	int juudo22_3Count = 0;
	int juudo22_2_2Count = 0;
	int juudo22_3_2Count = 0;
	CodeTaniCount[][] juudo22CodesArray;
	int[] juudo22Kubuns = new int[2]; //重度の区分
	int juudo24_2Count = 0;

	int syakaiSeikatuKasanCount = 0;

	Calendar syutyuKaisiCal;
	CodeTaniCount nyuyokuCode= new CodeTaniCount();
	CodeTaniCount kakutanCode= new CodeTaniCount();
	CodeTaniCount kinkyuCode= new CodeTaniCount();
	CodeTaniCount syutyuCode= new CodeTaniCount();
	CodeTaniCount eiyouScreenCode= new CodeTaniCount();
	CodeTaniCount eiyouKaizenCode= new CodeTaniCount();

	boolean finished = false;

	public KyuhuMeisai() {
	}

	public KyuhuMeisai(DataBase db, int year, int month, Office office, User user, CalendarRowItem calRowItem, int[] nittyuuNinzuu, boolean nittyuuOld, CalendarBox calBox) {
		this.serviceSyuruiCode = user.serviceSyuruiCode;
		this.serviceStartCal = user.serviceStartDate;
		this.serviceEndCal = user.serviceEndDate;
		this.ketteiCode = user.ketteiCode;
		this.keiyakuStartCal = user.keiyakuStartDate;
		this.keiyakuEndCal = user.keiyakuEndDate;
		this.noSyoki = user.noSyoki;
		if (serviceSyuruiCode == 33 || serviceSyuruiCode == 34) {
			kasanStartCal = user.kikanKasanStartDate;
			if (kasanStartCal == null)
				kasanStartCal = serviceStartCal;
			kasanGendCal = (Calendar) kasanStartCal.clone();
			kasanGendCal.add(Calendar.YEAR, 1); //最初の1年目以降の意
			kasanGendCal3y = (Calendar) kasanStartCal.clone();
			kasanGendCal3y.add(Calendar.YEAR, 3); //最初の3年目以降の意
		}
		this.nittyuuOld = nittyuuOld;

		this.init(db, year, month, office, user, calRowItem, nittyuuNinzuu, calBox);

		if (this.user.noJiJigyousyo)
			return;

		loadJougenKanriKekka();

		if (this.user.keikaku) {
			keikakuSoudan();
			if (this.serviceSyuruiCode == 53 || this.serviceSyuruiCode == 54)
				;
			else { //53・54以外は計画相談の計算のみで終了
				calcJougenKanrigo();
				return;
			}
		}

		if (serviceSyuruiCode == 53) {
			calcChiiki53hi();
			return;
		} else if (serviceSyuruiCode == 54) {
			calcChiiki54hi();
			return;
		}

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
			doLoop(0, jisseki.length);
			countSougei();
			countSyoki(0, jisseki.length);
			calcRiyouNissuu();
		}
		calcKingaku();
	}

	public KyuhuMeisai(DataBase db, int year, int month, Office office, User user, CalendarRowItem calRowItem, int[] nittyuuNinzuu, boolean nittyuuOld, CalendarBox calBox, int serviceSyuruiCode, Calendar serviceStartCal, Calendar serviceEndCal, Calendar keiyakuStartCal, Calendar keiyakuEndCal, String ketteiCode) {
		this.serviceSyuruiCode = serviceSyuruiCode;
		this.serviceStartCal = serviceStartCal;
		this.serviceEndCal = serviceEndCal;
		this.ketteiCode = ketteiCode;
		this.keiyakuStartCal = keiyakuStartCal;
		this.keiyakuEndCal = keiyakuEndCal;
		this.nittyuuOld = nittyuuOld;

		this.init(db, year, month, office, user, calRowItem, nittyuuNinzuu, calBox);

		if (this.user.noJiJigyousyo)
			return;
	}

	void init(DataBase db, int year, int month, Office office, User user, CalendarRowItem calRowItem, int[] nittyuuNinzuu, CalendarBox calBox) {
		this.db = db;
		this.year = year;
		this.month = month;
		this.office = office;
		this.user = user;
		this.calRowItem = calRowItem;
		this.nittyuuNinzuu = nittyuuNinzuu;
		if (Main.nittyuuOption)
			this.nittyuuNinzuu = this.calRowItem.nittyuuNinzuu;
		this.calBox = calBox;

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

		int hutanMaru2 = this.calRowItem.hutanMaru2;
		if (hutanMaru2 >= 0) {
			this.customHutanMaru2 = true;
			this.riyousyaHutanMaru2 = hutanMaru2;
		}

		if (serviceSyuruiCode == 45) {
			genmenritu = this.db.getGenmenritu();
			oldGenmenritu = genmenritu;
		}
		if (this.user.cityNo != 122275) { //この市町村番号では助成率・助成額を取得しない
			joseiritu = this.db.getJoseiritu(this.user.cityNo, serviceSyuruiCode);
			oldJoseiritu = joseiritu;
			if (joseiritu == -1) {
				joseigaku = this.db.getJoseigaku(this);
				oldJoseigaku = joseigaku;
			}
		}
		if (serviceSyuruiCode == 33 && this.user.syotokuKubun < 4 && !this.user.noYachin) {
			jippiSanteigaku = this.db.getJippiSanteigaku(this.office, this.user);
			oldJippiSanteigaku = jippiSanteigaku;
			tokuteiKyuhuhi = jippiSanteigaku < 10000 ? jippiSanteigaku : 10000;
			oldTokuteiKyuhuhi = tokuteiKyuhuhi;
		}

		this.oldCustomHutanMaru2 = this.customHutanMaru2;
		this.oldRiyousyaHutanMaru2 = this.riyousyaHutanMaru2;

		setCodesAndTanis();
	}

}
