/*
 * Keeps one KyuhuMeisai per row of the calendar model and shows them as a table. calcAll appends a
 * computed entry for each calendar row, and calcUser recomputes one user's rows in place and fires
 * row updates. calc builds each entry from its calendar row, and a multi-service user's two rows
 * share one KyuhuMeisaiMulti. getCodes turns the counted codes into text. Cell edits go through
 * setValueAt, which saves them and then recomputes that user.
 */
package brisara;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

/**
 * 明細の表: 月の表の行ごとに給付費明細 (KyuhuMeisai) を計算して示す。
 * 上限額管理の結果と日中事業所は書き換えられ、書き換えるとその利用者の行を計算し直す
 */
class SumModel extends AbstractTableModel {
	/**
	 * calc reaches the Main, the users and the row items through this.
	 */
	CalendarBox calBox;
	/**
	 * Index-aligned with calBox.calModel rows. A second-service row reads the entry at row - 1.
	 */
	ArrayList<KyuhuMeisai> kyuhuMeisais = new ArrayList<KyuhuMeisai>(); // 月の表の行ごと
	ArrayList<Integer> jogaibis = new ArrayList<Integer>(); // 医療的ケアの除外日 (日)

	static final String[] columnNames = { "氏名", "種類", "単位数", "総費用額", "利用者負担額", "給付費", "上限額管理", "管理結果",
			"管理結果額", "総費用額計", "管理後負担額計", "管理後負担額計(市)", "実費", "実費件数", "消費税", "日中事業所名", "日中事業所番号",
			"日中日数", "サービスコード 単位数×回数 (基本と、回数を数えた加算)", "メッセージ" };

	// 特別対策費 (2013年3月まで) の合計を計算し直す。合計の欄をまだ持たないので変わるものはない
	void calcTokubetuhi() {
	}

	// すべての行を計算する (月の表の行はすべて読んである)
	void calcAll() {
		// Entries are appended, so the list must start empty for indexes to line up with calendar
		// rows.
		for (int row = 0; row < calBox.calModel.getRowCount(); row++) {
			kyuhuMeisais.add(calc(row));
		}
	}

	// 利用者の行を計算し直す
	void calcUser(User user) {
		for (int row = 0; row < kyuhuMeisais.size(); row++) {
			// Users are compared by identity, so every row backed by this User object is
			// recomputed in ascending order. A first row is therefore replaced before the second
			// row reads its multi.
			if (calBox.calModel.users.get(row) == user) {
				kyuhuMeisais.set(row, calc(row));
				fireTableRowsUpdated(row, row);
			}
		}
	}

	// 行の明細。主のサービス種類は 9 引数のコンストラクタ (計算まで)、二つ目の種類は 15 引数のコンストラクタ (初期化だけ) と
	// 9 引数のコンストラクタが初期化の後にする計算。二つの種類の明細は一つの KyuhuMeisaiMulti を共にする
	KyuhuMeisai calc(int row) {
		Main main = calBox.main;
		User user = calBox.calModel.users.get(row);
		CalendarRowItem calRowItem = calBox.calModel.calRowItems.get(row);
		KyuhuMeisai kyuhuMeisai;
		if (!calBox.calModel.isSecond(row)) {
			kyuhuMeisai = new KyuhuMeisai(main.db, main.year, main.month, main.office, user, calRowItem,
					calRowItem.nittyuuNinzuu, false, calBox);
			// The multi object carries the first row's management result and post-limit burden to
			// the second row.
			if (user.isMultiServiceUser()) {
				// 二つ目の種類の明細が読む上限額管理の結果 (calcJougenChousei)
				kyuhuMeisai.multi = new KyuhuMeisaiMulti();
				kyuhuMeisai.multi.kanriKekka = kyuhuMeisai.kanriKekka;
				kyuhuMeisai.multi.jougengoHutan = kyuhuMeisai.jougengoHutan;
			}
		} else {
			kyuhuMeisai = new KyuhuMeisai(main.db, main.year, main.month, main.office, user, calRowItem,
					calRowItem.nittyuuNinzuu, false, calBox, user.serviceSyuruiCode1, user.service1StartDate,
					user.service1EndDate, user.keiyakuStartDate, user.keiyakuEndDate, user.ketteiCode);
			// The second service shares the object of the row directly above, which has to be the
			// same user's first row.
			kyuhuMeisai.multi = kyuhuMeisais.get(row - 1).multi;
			kyuhuMeisai.noSyoki = user.noSyoki;
			// The 15-argument constructor only initializes, so the calculation is run here.
			calcAfterInit(kyuhuMeisai);
		}
		kyuhuMeisai.loadNittyuuOffice();
		return kyuhuMeisai;
	}

	// 9 引数のコンストラクタが init の後にする計算
	static void calcAfterInit(KyuhuMeisai km) {
		// These users stop here, before the management result is even loaded.
		if (km.user.noJiJigyousyo) {
			return;
		}
		km.loadJougenKanriKekka();
		// For keikaku users, kinds other than 53 and 54 end after the consultation and
		// calcJougenKanrigo, without calcKingaku. Kinds 53 and 54 go on to their own routines.
		if (km.user.keikaku) {
			km.keikakuSoudan();
			if (km.serviceSyuruiCode != 53 && km.serviceSyuruiCode != 54) {
				km.calcJougenKanrigo();
				return;
			}
		}
		int end = km.jisseki.length;
		// Kinds 53 and 54 return without calcKingaku. The listed kinds use their own routines, and
		// every other kind runs the day loop and counts. Everything except 53 and 54 then reaches
		// calcKingaku.
		switch (km.serviceSyuruiCode) {
		case 53:
			km.calcChiiki53hi();
			return;
		case 54:
			km.calcChiiki54hi();
			return;
		case 11:
			km.calc11hi();
			break;
		case 12:
			km.calc12hi();
			break;
		case 13:
			km.calc13hi();
			break;
		case 15:
			km.calc15hi();
			break;
		case 35:
			km.calc35hi(0, end);
			break;
		case 47:
			km.calc47hi(0, end);
			break;
		case 64:
			km.calc64hi(0, end);
			break;
		case 65:
			km.calc65hi(0, end);
			break;
		default:
			km.doLoop(0, end);
			km.countSougei();
			km.countSyoki(0, end);
			km.calcRiyouNissuu();
		}
		km.calcKingaku();
	}

	// サービスコード: 数えた基本のコードと、回数を数えた加算 (令和6年の表で計算する 22, 35, 41〜47)。
	// 事業所の加算の表の加算 (office.kasans) と減算・処遇改善は載せない (単位数の欄には入っている)
	static String getCodes(KyuhuMeisai km) {
		StringBuilder sb = new StringBuilder();
		Office office = km.office;
		switch (km.serviceSyuruiCode) {
		case 35:
			if (km.houmon35Count > 0) {
				add(sb, km, km.serviceCode, km.serviceTani, 1);
				if (km.after(2024)) {
					add(sb, km, km.serviceCode2, km.serviceTani2, km.televi35Count > 0 ? 1 : 0);
					// The 集中 code counts once, and only when the base code's fourth character is
					// '1' and there were at least 6 visits.
					add(sb, km, km.syutyu35Code, km.syutyu35Tani, km.serviceCode.charAt(3) == '1' && km.houmon35Count >= 6 ? 1 : 0);
				}
				add(sb, km, km.syokai35Code, km.syokai35Tani, km.syokai35Count > 0 ? 1 : 0);
				add(sb, km, km.doukou35Code, km.doukou35Tani, km.doukou35Count > 0 ? 1 : 0);
			}
			// When after(2021) holds and chiikiSeikatu is 1, the C code is used instead of code 1.
			// Both use kinkyu35Count1.
			if (km.after(2021) && office.chiikiSeikatu == 1) {
				add(sb, km, km.kinkyu35CodeC, km.kinkyu35TaniC, km.kinkyu35Count1);
			} else {
				add(sb, km, km.kinkyu35Code1, km.kinkyu35Tani1, km.kinkyu35Count1);
			}
			add(sb, km, km.kinkyu35Code2, km.kinkyu35Tani2, km.kinkyu35Count2);
			break;
		case 47:
			add(sb, km, km.serviceCode, km.serviceTani, km.santei47Count > 0 ? 1 : 0);
			add(sb, km, km.tokuti47Code, km.tokuti47Tani, km.tokuti47Count > 0 ? 1 : 0);
			if (km.chiikiRenkei47_1Count > 0) {
				add(sb, km, km.chiikiRenkei47_1Code, km.chiikiRenkei47_1Tani, 1);
			} else {
				add(sb, km, km.chiikiRenkei47_2Code, km.chiikiRenkei47_2Tani, km.chiikiRenkei47_2Count > 0 ? 1 : 0);
			}
			break;
		case 22:
			// This listing needs teiin ≥ 0, kyouseigata ≤ 0 and after(2024). Otherwise kind 22
			// falls into default. The break skips default but not the counted additions below.
			if (office.teiin >= 0 && office.kyouseigata <= 0 && km.after(2024)) {
				// 時間区分ごとのコード
				for (int i = 0; i < 7; i++) {
					add(sb, km, km.serviceCodes22[i]);
					add(sb, km, km.serviceCodes22_2[i]);
					add(sb, km, km.service8Codes22[i]);
					add(sb, km, km.service8Codes22_2[i]);
				}
				for (CodeTaniCount code : km.enchoCodes22) {
					add(sb, km, code);
				}
				if (km.kango22Code.tani != 0) {
					add(sb, km, km.kango22Code);
				}
				for (CodeTaniCount[] codes : km.juudo22CodesArray) {
					for (CodeTaniCount code : codes) {
						add(sb, km, code);
					}
				}
				break;
			}
			// 共生型・基準該当の生活介護は日ごとのコード
		default:
			// 定員・職員配置の月の途中の変更の後の日と、自立訓練の訪問の日は、それぞれのコード
			int henkou = km.teiinHenkouCount - km.teiinHenkou8Count + km.shokuinhaitiHenkouCount - km.shokuinhaitiHenkou8Count;
			if (km.serviceSyuruiCode == 41 || km.serviceSyuruiCode == 42) {
				// For 41 and 42, visit days also leave the base count. houmon1 and houmon2 are
				// listed with the counted additions below.
				henkou += km.houmon1Count + km.houmon2Count + km.houmon3Count;
				add(sb, km, km.houmon3Code, km.houmon3Tani, km.houmon3Count);
			}
			add(sb, km, km.serviceCode, km.serviceTani, km.riyouCount - km.riyou8Count - henkou);
			add(sb, km, km.service8Code, km.service8Tani, km.riyou8Count - km.teiinHenkou8Count - km.shokuinhaitiHenkou8Count);
			add(sb, km, km.teiinHenkouCode, km.teiinHenkouTani, km.teiinHenkouCount - km.teiinHenkou8Count);
			add(sb, km, km.teiinHenkou8Code, km.teiinHenkou8Tani, km.teiinHenkou8Count);
			add(sb, km, km.shokuinhaitiHenkouCode, km.shokuinhaitiHenkouTani, km.shokuinhaitiHenkouCount - km.shokuinhaitiHenkou8Count);
			add(sb, km, km.shokuinhaitiHenkou8Code, km.shokuinhaitiHenkou8Tani, km.shokuinhaitiHenkou8Count);
		}
		// 回数を数えた加算
		add(sb, km, km.houmon1Code, km.houmon1Tani, km.houmon1Count);
		add(sb, km, km.houmon2Code, km.houmon2Tani, km.houmon2Count);
		add(sb, km, km.sougeiCode, km.sougeiTani, km.sougeiCount);
		add(sb, km, km.sougeiDCode, km.sougeiDTani, km.sougeiDCount);
		// For kind 22 only, this count is the sum of both transport counts.
		if (office.sougei2 > 0 && km.serviceSyuruiCode == 22) {
			add(sb, km, km.sougei2Code, km.sougei2Tani, km.sougeiCount + km.sougeiDCount);
		}
		add(sb, km, km.syokiCode, km.syokiTani, km.syokiCount);
		add(sb, km, km.kessekiCode, km.kessekiTani, km.kessekiCount);
		// The meal code is shown unless syotokuKubun is 5 and ippan2Syokuji is false.
		if (km.user.syotokuKubun != 5 || km.user.ippan2Syokuji) {
			add(sb, km, km.syokujiCode, km.syokujiTani, km.syokujiCount);
		}
		add(sb, km, km.taikenCode, km.taikenTani, km.taikenCount);
		add(sb, km, km.taiken2Code, km.taiken2Tani, km.taiken2Count);
		if (!km.user.keikaku) {
			add(sb, km, km.jougenCode, km.jougenTani, km.jougenCount);
		}
		// 基本の回数で数える利用者・事業所の加算のうち、コードを持つもの
		add(sb, km, km.rehabiliCode, km.rehabiliTani, km.kihonCount);
		add(sb, km, km.syuurouCode, km.syuurouTani, km.kihonCount);
		add(sb, km, km.nyuyokuCode);
		add(sb, km, km.kakutanCode);
		add(sb, km, km.kinkyuCode);
		add(sb, km, km.syutyuCode);
		add(sb, km, km.eiyouScreenCode);
		add(sb, km, km.eiyouKaizenCode);
		return sb.toString();
	}

	private static void add(StringBuilder sb, KyuhuMeisai km, CodeTaniCount code) {
		add(sb, km, code.code, code.tani, code.count);
	}

	private static void add(StringBuilder sb, KyuhuMeisai km, Object code, int tani, int count) {
		String s = code == null ? "" : code.toString();
		// Skips any entry with no positive count, or with a null, empty or "0" code.
		if (count <= 0 || s.isEmpty() || s.equals("0")) {
			return;
		}
		if (sb.length() > 0) {
			sb.append(", ");
		}
		// Entries are joined by ", " as code, name and units×count, so 500 units three times ends
		// in 500×3.
		sb.append(s + " " + ServiceCode.getName(s, km) + " " + tani + "×" + count);
	}

	public int getRowCount() {
		return kyuhuMeisais.size();
	}

	public int getColumnCount() {
		return columnNames.length;
	}

	public String getColumnName(int column) {
		return columnNames[column];
	}

	/**
	 * Edited values arrive as these classes, so setValueAt can cast column 16 to Long and columns
	 * 7, 8 and 17 to Integer.
	 */
	public Class<?> getColumnClass(int column) {
		switch (column) {
		case 0:
		case 6:
		case 15:
		case 18:
		case 19:
			return String.class;
		case 16:
			return Long.class;
		}
		return Integer.class;
	}

	// 上限額管理の利用者の結果と、日中事業所
	public boolean isCellEditable(int row, int column) {
		// && binds tighter than ||. Columns 7 and 8 are editable only when jougen > 0, while 15–17
		// are always editable.
		return (column == 7 || column == 8) && kyuhuMeisais.get(row).user.jougen > 0 || column >= 15 && column <= 17;
	}

	public Object getValueAt(int row, int column) {
		KyuhuMeisai km = kyuhuMeisais.get(row);
		User user = km.user;
		// Columns 7–11 are blank for users with no upper-limit management.
		if (column >= 7 && column <= 11 && user.jougen == 0) {
			return null;
		}
		switch (column) {
		case 0:
			return user.name;
		case 1:
			return km.serviceSyuruiCode;
		case 2:
			return km.kyuhuTanisuu;
		case 3:
			return km.souHiyou;
		case 4:
			return km.ketteiRiyousyaHutan;
		case 5:
			return km.kyuhuhi;
		case 6:
			// jougen indexes the labels directly, so only 0, 1 and 2 are valid values.
			return new String[] { "", "他事業所", "自事業所" }[user.jougen];
		case 7:
			return km.kanriKekka;
		case 8:
			return km.jougengoHutan;
		case 9:
			return km.getSouhiyouSum();
		case 10:
			return km.getJougengoSum();
		case 11:
			return km.getKanrigoSiSum();
		case 12:
			return km.getJippiSum();
		case 13:
			return km.getJippiNum();
		case 14:
			return km.getTax();
		case 15:
			return user.nittyuuOfficeName;
		case 16:
			return user.nittyuuOfficeNo;
		case 17:
			return user.nittyuuOfficeNissuu;
		case 18:
			return getCodes(km);
		}
		// Column 19 joins the error text with the contract-amount check and replaces newlines, so
		// the message fits one cell.
		return (km.errMessage + km.chkKeiyakuRyou30Min()).replace('\n', ' ');
	}

	// 書き換えて保存し、利用者の行を計算し直す。自事業所が管理する利用者の結果額を書き換えると手入力 (上限額管理手動テーブル) になり、
	// 結果だけを書き換えると手入力にならず、計算が結果を決める (decideKanriKekka)
	public void setValueAt(Object value, int row, int column) {
		KyuhuMeisai km = kyuhuMeisais.get(row);
		User user = km.user;
		switch (column) {
		case 7:
			km.kanriKekka = (Integer) value;
			break;
		case 8:
			km.jougengoHutan = (Integer) value;
			break;
		case 15:
			user.nittyuuOfficeName = (String) value;
			break;
		case 16:
			user.nittyuuOfficeNo = (Long) value;
			break;
		case 17:
			user.nittyuuOfficeNissuu = (Integer) value;
			break;
		}
		// Only columns 7 and 8 reach this branch, and 15–17 save the day-service office instead.
		if (column <= 8) {
			if (user.jougen == 2) {
				// For users the office manages itself (jougen 2), editing the amount sets manual
				// entry and editing the result clears it. Other users keep their flag.
				user.jougenSyudou = column == 8;
			}
			// 他の事業所の行は書かず表にあるまま残す (結果のない月の計算が 0 にした額を書かない。km は calcUser で作り直す)
			km.jougenKanriItems = new ArrayList<JougenKanriItem>();
			km.saveJougenKanriKekka();
		} else {
			km.saveNittyuuOffice();
		}
		// calcUser replaces km with a newly built entry, so the row shows what that entry computes
		// and loads, not km's fields.
		calcUser(user);
	}
}
