/*
 * Static facade that the benefit engine calls for service codes, names, units, unit prices and
 * treatment-improvement rates. Most lookups pass straight to ServiceCodeR06. The bulk builders
 * turn each time bracket's code into a CodeTaniCount, and henkouGo rebuilds a row after briefly
 * switching the user's state and then restores it. Unit prices come from the office's regional
 * class, chosen by the detail's fiscal year. Rates come from a CSV read once when the class
 * initialises.
 */
package brisara;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;
import java.util.function.Supplier;

/**
 * エンジンが呼ぶサービスコードの窓口。引くのは持っている唯一の改定 ServiceCodeR06 の表。
 * ServiceCodeR06.isMitaiou の種類 (居宅介護等・共同生活援助・計画相談・児童など) は表がないので、
 * そのコードは作らない ("" / 0 / 空)。
 */
class ServiceCode {
	// 処遇改善加算等の率 (‰) の見本: "加算,サービス種類,区分" → 率
	private static final HashMap<String, Integer> syoguuRitus = loadSyoguuRitus();

	// 地域区分 1級地〜7級地 の上乗せ割合 (%)、それ以外はその他で 0
	private static final int[] UWANOSE = {0, 20, 16, 15, 12, 10, 6, 3};

	static String getName(String code, KyuhuMeisai kyuhuMeisai) {
		return ServiceCodeR06.getName(code);
	}

	static int getTanisuu(String code, KyuhuMeisai kyuhuMeisai) {
		return ServiceCodeR06.getTanisuu(code);
	}

	/**
	 * The int code becomes its decimal string, so 221324 looks up "221324".
	 */
	static int getTanisuu(int code, KyuhuMeisai kyuhuMeisai) {
		return ServiceCodeR06.getTanisuu(Integer.toString(code));
	}

	static String getCodeStr(KyuhuMeisai kyuhuMeisai, boolean syogaiKubun1, boolean syogaiKubun1Care, boolean teichou) {
		return ServiceCodeR06.getCodeStr(kyuhuMeisai, syogaiKubun1, syogaiKubun1Care, teichou);
	}

	// 生活介護: 時間区分 (3時間未満 … 8時間以上9時間未満) ごとのコードと単位数
	static CodeTaniCount[] getCodeStrs22(KyuhuMeisai kyuhuMeisai, boolean syogaiKubun1, boolean syogaiKubun1Care, boolean teichou) {
		// Seven brackets, indexes 0 to 6, each passed to ServiceCodeR06 as iTanisuu.
		CodeTaniCount[] codes = new CodeTaniCount[7];
		for (int iTanisuu = 0; iTanisuu < codes.length; iTanisuu++) {
			codes[iTanisuu] = getCodeTani(ServiceCodeR06.getCodeStr22(kyuhuMeisai, syogaiKubun1, syogaiKubun1Care, teichou, iTanisuu));
		}
		return codes;
	}

	// 放課後等デイ: [0]通常 [1]定員超過 [2]除外日・重度更新後 [3]その定員超過 × 時間区分3つ
	static CodeTaniCount[][] getCodeStrs63(KyuhuMeisai kyuhuMeisai, boolean syogaiKubun1) {
		CodeTaniCount[][] codes = new CodeTaniCount[4][];
		codes[0] = getCodes63(kyuhuMeisai, syogaiKubun1, false);
		codes[1] = getCodes63(kyuhuMeisai, syogaiKubun1, true);
		// The lambdas defer construction so that henkouGo can run it while the user's state is
		// switched.
		codes[2] = henkouGo(kyuhuMeisai, () -> getCodes63(kyuhuMeisai, syogaiKubun1, false));
		codes[3] = henkouGo(kyuhuMeisai, () -> getCodes63(kyuhuMeisai, syogaiKubun1, true));
		return codes;
	}

	// 放課後等デイの延長: [0]通常 [1]除外日・重度更新後 × 延長の区分3つ
	static CodeTaniCount[][] getEnchoCodes63(KyuhuMeisai kyuhuMeisai) {
		CodeTaniCount[][] codes = new CodeTaniCount[2][];
		codes[0] = getEnchoCodes(kyuhuMeisai);
		codes[1] = henkouGo(kyuhuMeisai, () -> getEnchoCodes(kyuhuMeisai));
		return codes;
	}

	private static CodeTaniCount[] getCodes63(KyuhuMeisai kyuhuMeisai, boolean syogaiKubun1, boolean teichou) {
		CodeTaniCount[] codes = new CodeTaniCount[3];
		for (int iTanisuu = 0; iTanisuu < codes.length; iTanisuu++) {
			codes[iTanisuu] = getCodeTani(ServiceCodeR06.getCodeStr63(kyuhuMeisai, syogaiKubun1, teichou, iTanisuu));
		}
		return codes;
	}

	private static CodeTaniCount[] getEnchoCodes(KyuhuMeisai kyuhuMeisai) {
		CodeTaniCount[] codes = new CodeTaniCount[3];
		for (int iTanisuu = 0; iTanisuu < codes.length; iTanisuu++) {
			codes[iTanisuu] = getCodeTani(ServiceCodeR06.getEnchoCode63(kyuhuMeisai, iTanisuu));
		}
		return codes;
	}

	// 除外日 (医療的ケアなし) または重度更新後の利用者の設定で作る (setCodesAndTanis の serviceCode11 と同じ切り替え)
	private static <T> T henkouGo(KyuhuMeisai kyuhuMeisai, Supplier<T> codes) {
		// When the medical-care condition holds, only iryouCare is cleared and the severe-update
		// branch is not reached, so the two switches never combine.
		if (kyuhuMeisai.isIryouCareJiKango()) {
			int iryouCare = kyuhuMeisai.user.iryouCare;
			// The value is saved and restored around the call so that the user object keeps its
			// value for later rows.
			kyuhuMeisai.user.iryouCare = 0;
			T t = codes.get();
			kyuhuMeisai.user.iryouCare = iryouCare;
			return t;
		}
		if (kyuhuMeisai.isJuusyouUpdate()) {
			// The backup must come before juusyouUpdateGo, and restoreJuusyou undoes the switch
			// after the supplier runs.
			kyuhuMeisai.backupJuusyou();
			kyuhuMeisai.juusyouUpdateGo();
			T t = codes.get();
			kyuhuMeisai.restoreJuusyou();
			return t;
		}
		// When neither condition holds, rows 2 and 3 of getCodeStrs63 equal rows 0 and 1.
		return codes.get();
	}

	private static CodeTaniCount getCodeTani(String code) {
		CodeTaniCount codeTani = new CodeTaniCount();
		codeTani.code = code;
		// A code absent from the R06 table gets 0 units.
		codeTani.tani = ServiceCodeR06.getTanisuu(code);
		return codeTani;
	}

	static int getKangosyokuinCode(KyuhuMeisai kyuhuMeisai, boolean isSecondMonth) {
		return ServiceCodeR06.getKangosyokuinCode(kyuhuMeisai, isSecondMonth);
	}

	static CodeTaniCount getTyuukakuCode(KyuhuMeisai kyuhuMeisai, boolean isSecondMonth) {
		return ServiceCodeR06.getTyuukakuCode(kyuhuMeisai, isSecondMonth);
	}

	static int[] getSidouinkahaiCodes(KyuhuMeisai kyuhuMeisai, boolean second) {
		return ServiceCodeR06.getSidouinCodes(kyuhuMeisai, second);
	}

	static int getSyuurouCode(KyuhuMeisai kyuhuMeisai) {
		return ServiceCodeR06.getSyuurouCode(kyuhuMeisai);
	}

	// 居宅介護等 (11〜15) は未対応
	static String getCodeStr(KyuhuMeisai kyuhuMeisai, int santei, int j) {
		return "";
	}

	static String[] getCodeStrs(KyuhuMeisai kyuhuMeisai, ArrayList<Kyotaku11Time[]> timePairs, int j, boolean flag) {
		return new String[0];
	}

	static String[] getCodeStrs(KyuhuMeisai kyuhuMeisai, ArrayList<Kyotaku11Time[]> timePairs, int start, int next, int j, int lastDate) {
		return new String[0];
	}

	// 宿泊型自立訓練 (34)・共同生活援助 (33) の夜間支援は未対応
	static int getYakan34Code(int kubun, int day, KyuhuMeisai kyuhuMeisai) {
		return 0;
	}

	static int getYakanR03Code(int kubun, int ninzuu, KyuhuMeisai kyuhuMeisai, boolean syogaiKubun1) {
		return 0;
	}

	// 計画相談 (52・55) は未対応
	static Vector<Integer> getKeikakuCodes(KyuhuMeisai kyuhuMeisai) {
		return new Vector<>();
	}

	/** 1単位の単価 (円) の1000倍。10円 × (1 + 地域区分の上乗せ × 人件費割合) を0.01円未満切り捨て。 */
	static int getTanka(int serviceSyuruiCode, KyuhuMeisai kyuhuMeisai) {
		Office office = kyuhuMeisai.office;
		int kubun = office.chiikiKubunR06;
		if (kyuhuMeisai.before(2024)) {
			kubun = office.chiikiKubunR03;
		}
		if (kyuhuMeisai.before(2021)) {
			kubun = office.chiikiKubun30;
		}
		if (kyuhuMeisai.before(2018)) {
			kubun = office.chiikiKubun27;
		}
		int uwanose = 0;
		// A class outside 1 to 7, such as 0 or 8, gets no uplift and a result of 10000.
		if (1 <= kubun && kubun <= 7) {
			uwanose = UWANOSE[kubun];
		}
		int wariai; // 人件費割合 (%)
		// Example: class 1 and type 22 give wariai 55. Then 20 × 55 / 10 = 110, tanka100 is 1110
		// and the result is 11100, meaning 11.10 yen per unit.
		switch (serviceSyuruiCode) {
		case 11:
		case 12:
		case 13:
		case 15:
			wariai = 70;
			break;
		case 24:
		case 32:
		case 33:
		case 34:
			wariai = 45;
			break;
		default:
			wariai = 55;
		}
		// Integer division truncates: class 7 and type 11 give 3 × 70 = 210, then 21, so tanka100
		// is 1021.
		int tanka100 = 1000 + uwanose * wariai / 10; // 0.01円単位: 1000 × (1 + 上乗せ% × 割合% / 10000)
		return tanka100 * 10;
	}

	static int getTankaJ(int serviceSyuruiCode, KyuhuMeisai kyuhuMeisai) {
		return getTanka(serviceSyuruiCode, kyuhuMeisai);
	}

	static int getSyoguuRitu(int serviceSyuruiCode, Office office) {
		return getSyoguuRitu("処遇改善", serviceSyuruiCode, office.syoguuKaizen);
	}

	static int getSyoguuR01Ritu(int serviceSyuruiCode, Office office) {
		return getSyoguuRitu("特定処遇改善", serviceSyuruiCode, office.syoguuR01);
	}

	static int getSyoguuR04Ritu(int serviceSyuruiCode, Office office) {
		return getSyoguuRitu("ベースアップ等支援", serviceSyuruiCode, office.syoguuR04);
	}

	private static int getSyoguuRitu(String kasan, int serviceSyuruiCode, int kubun) {
		// Keys have the form kasan,type,class, for example 処遇改善,22,1; a missing combination gives
		// 0.
		return syoguuRitus.getOrDefault(kasan + "," + serviceSyuruiCode + "," + kubun, 0);
	}

	private static HashMap<String, Integer> loadSyoguuRitus() {
		HashMap<String, Integer> ritus = new HashMap<>();
		// The resource path is relative to the brisara package, so the file sits under
		// brisara/r06.
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(ServiceCode.class.getResourceAsStream("r06/syoguuritu.csv"), StandardCharsets.UTF_8))) {
			reader.readLine(); // 見本である旨の行
			String line;
			while ((line = reader.readLine()) != null) {
				// Splitting at the last comma keeps the three key parts together, matching the key
				// that getSyoguuRitu builds.
				int i = line.lastIndexOf(',');
				ritus.put(line.substring(0, i), Integer.valueOf(line.substring(i + 1)));
			}
		} catch (IOException e) {
			// This is thrown during static initialisation, so the class fails to load with
			// ExceptionInInitializerError.
			throw new UncheckedIOException(e);
		}
		return ritus;
	}
}
