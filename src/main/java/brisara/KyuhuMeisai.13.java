package brisara;
import java.sql.ResultSet;
import java.util.ArrayList;

class KyuhuMeisai {
	static DataBase db;

	int year, month;
	Office office;
	User user;
	int serviceSyuruiCode;

	int jougenCount = 0;
	int riyousyaJougen;
	int jougenSi;

	boolean kobeLoaded = false;

	int souHiyou;
	int tyouseigoHutan;
	int jougengoHutan;
	int riyousyaHutan;
	int kanriKekka, kanriKekkaSi;
	int sakuseiKubun = 1;
	ArrayList<JougenKanriItem> jougenKanriItems = new ArrayList<JougenKanriItem>();
	ArrayList<Integer> kyotoBessiSouhiyous = new ArrayList<Integer>();
	ArrayList<Jippi> jippiList = new ArrayList<Jippi>();

	boolean getFullCode(int[] o, int kouhyou) {
		int c = o[0];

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
			if (after(2018) && 41 <= kouhyou && kouhyou <= 46) {
				o[0] = c + 10000 * kouhyou;
				return true;
			} else {
				return false;
			}
		}

		if (c < 10000) {
			c = c + (10000 * kouhyou);
		} else if (c / 10000 != kouhyou) {
			return false;
		}
		o[0] = c;
		return true;
	}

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
				int k;
				if ((user.jougen == 1 && ((k = kanriKekka) == 3 || k == 1 && Main.jougenTaKanri1))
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

	private boolean isKyugyo(int day) {
		final int KYUGYO = 1 << 14;
		if (serviceSyuruiCode == 63 && (day & KYUGYO) == KYUGYO) {
			return true;
		}
		return false;
	}
}
