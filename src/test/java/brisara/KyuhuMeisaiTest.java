/*
 * Computes monthly statements end to end, as the program does. Each test first calls office(),
 * which creates the database in the temp directory and assigns db. The user, day and days helpers
 * use db, so they only work after office(). Users and day values are inserted with raw SQL.
 * meisai() then opens a June 2024 Main and takes one user's statement from its sum model. Expected
 * figures are worked out in each test's comment. assertYen compares units, total cost, user charge
 * and benefit as one array, so a failure shows all four.
 */
package brisara;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Consumer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// 利用者の月の明細を、プログラムと同じく (事業所・利用者・実績をデータベースから読み、月の画面が) 9引数のコンストラクタで計算する
class KyuhuMeisaiTest {

	/**
	 * JUnit injects a new directory for each test, so every test starts with an empty database.
	 */
	@TempDir
	Path dir;
	/**
	 * Assigned by office(); null until then.
	 */
	DataBase db;

	// 2024年6月の事業所 (定員区分 5、9:30〜16:00) を保存する
	void office(String city, int syurui, Consumer<Office> settings) throws Exception {
		// Replaces any earlier db, so office() must come before any row is inserted.
		db = new DataBase(dir + "/db");
		Office office = new Office(1310000001L, "ひまわり", "東京都", city, 3, 21, 20, 5, 1, 0, 0, 0, OfficeYMTest.time(9, 30), OfficeYMTest.time(16, 0), db);
		office.year = 2024;
		office.month = 6;
		office.startTime2 = OfficeYMTest.time(9, 30);
		office.endTime2 = OfficeYMTest.time(16, 0);
		// The kind is added before settings runs, so a settings lambda can add more kinds, such as
		// 47 or 43.
		office.syuruis.add(syurui);
		settings.accept(office);
		// Saved after settings, so the lambda's changes are stored with the office.
		OfficeYM.setOffice(db, office);
	}

	// 就労継続支援B (46)、地域区分その他 (10.00円): 就継ＢⅠ１３ 461113 600 単位、就労移行支援体制加算 465244 40 × 1人
	void office46() throws Exception {
		office("西東京市", 46, o -> {
			o.shokuinhaitiBR06 = 1;
			o.koutin = 3;
			o.syuurouBTeiin = 5;
			o.syuurouBNinzuu = 1;
		});
	}

	// 利用者 no (市町村 131016、2023-4-1 から、一般1、区分4) に列を足して入れる
	void user(long no, int syurui, String cols, String vals) throws Exception {
		// cols and vals are appended after the fixed lists, so each must start with a comma (",
		// 上限額管理" with ", 1"). Empty strings add no columns.
		db.s.executeUpdate("INSERT INTO 利用者テーブル (受給者証番号, 市町村番号, 氏名, サービス種類コード, サービス開始日, 所得区分, 障害支援区分"
				+ cols + ") VALUES (" + no + ", 131016, '利用者" + no + "', " + syurui + ", '2023-4-1', 4, 4" + vals + ")");
	}

	// 日の実績と、あれば開始・終了時刻
	void day(long no, String date, int value, String start, String end) throws Exception {
		db.s.executeUpdate("INSERT INTO 実績テーブルV41 VALUES (" + no + ", 131016, '" + date + "', " + value + ")");
		// A null start writes no time row, for kinds that do not use start and end times.
		if (start != null) {
			db.s.executeUpdate("INSERT INTO 実績時間テーブル (受給者証番号, 市町村番号, 日付, 開始時間, 終了時間) VALUES (" + no
					+ ", 131016, '" + date + "', '" + start + "', '" + end + "')");
		}
	}

	// 2024年6月の d1 日から d2 日に値 value
	void days(long no, int d1, int d2, int value) throws Exception {
		// Both ends are inclusive: days(1, 3, 7, 1) writes five days.
		for (int d = d1; d <= d2; d++) {
			day(no, "2024-6-" + d, value, null, null);
		}
	}

	// 利用者 no の2024年6月の明細: プログラムと同じく月の画面を開き (事業所・利用者・行を読み、行ごとに明細を計算する)、その利用者の明細
	KyuhuMeisai meisai(long no) throws Exception {
		// A new Main rereads the office, users and rows each time, so a later call sees saved
		// changes. If no statement matches the number, null is returned.
		for (KyuhuMeisai m : new Main(db, 2024, 6).calBox.sumModel.kyuhuMeisais) {
			if (m.user.no == no) {
				return m;
			}
		}
		return null;
	}

	// 回数のあるコード
	static String counts(CodeTaniCount... codes) {
		String s = "";
		for (CodeTaniCount code : codes) {
			// Zero counts are left out, so only the codes used that month appear, joined as
			// "code×count" separated by spaces.
			if (code.count > 0) {
				s += code.code + "×" + code.count + " ";
			}
		}
		// trim drops the last space; with no counted code the result is "".
		return s.trim();
	}

	static void assertYen(int tanisuu, int souHiyou, int hutan, int kyuhuhi, KyuhuMeisai m) {
		assertArrayEquals(new int[] { tanisuu, souHiyou, hutan, kyuhuhi },
				new int[] { m.kyuhuTanisuu, m.souHiyou, m.ketteiRiyousyaHutan, m.kyuhuhi });
	}

	// 生活介護 (22)、八王子市 3級地: 10円 × (1 + 15% × 55%) = 10.825 → 10.82円。定員区分 3、区分4 の時間区分:
	// 3.5h 221324 400、4.5h 221334 480、5.5h 221344 560、6.5h 221354 600、9.5h 221374 700 と延長 (9時間以上) 226021 100
	// 送迎 256 往・512 復: 2 + 1 + 2 = 5回 × 226590 21 = 105。2740 + 100 + 105 = 2945
	// 処遇改善 (区分1 要件2、81‰): round(238.5) = 239 → 3184 単位 × 10.82 = 34450円、1割 3445 (上限 9300 未満)、給付費 31005
	@Test
	void seikatuKaigo() throws Exception {
		office("八王子市", 22, o -> {
			o.teiin22 = 3;
			o.sougeiH27 = 1;
			o.syoguuKaizen = 1;
			o.syoguuYouken = 2;
		});
		user(1, 22, "", "");
		// Spans of 3.5, 4.5, 5.5, 6.5 and 9.5 hours give one day in each time band. Only the 8:30
		// to 18:00 day reaches the extension code.
		day(1, "2024-6-3", 1 + 256 + 512, "10:00", "13:30");
		day(1, "2024-6-4", 1, "10:00", "14:30");
		day(1, "2024-6-5", 1 + 256, "9:30", "15:00");
		day(1, "2024-6-6", 1, "9:00", "15:30");
		day(1, "2024-6-7", 1 + 256 + 512, "8:30", "18:00");
		KyuhuMeisai m = meisai(1);
		assertEquals("221324×1 221334×1 221344×1 221354×1 221374×1", counts(m.serviceCodes22));
		assertEquals("226021×1", counts(m.enchoCodes22));
		assertArrayEquals(new int[] { 226590, 21, 5 }, new int[] { m.sougeiCode, m.sougeiTani, m.sougeiCount });
		assertEquals(239, m.syoguuTani);
		// 3184 × 10.82 = 34450.88, expected as 34450 yen, then 34450 minus the 3445 charge is the
		// 31005 benefit.
		assertYen(3184, 34450, 3445, 31005, m);
	}

	// 5日 × (600 + 40) = 3200 単位 × 10.00円 = 32000円、1割 3200
	@Test
	void syuurouB() throws Exception {
		office46();
		user(1, 46, "", "");
		days(1, 3, 7, 1);
		KyuhuMeisai m = meisai(1);
		assertEquals("461113", m.serviceCode);
		assertEquals(5, m.riyouCount);
		assertArrayEquals(new int[] { 465244, 40 }, new int[] { m.syuurouCode, m.syuurouTani });
		// The benefit of 28800 is 32000 minus the 3200 charge.
		assertYen(3200, 32000, 3200, 28800, m);
	}

	// 八王子市 (10.82円)。自立生活援助 (35): 訪問6日 351111 1500、テレビ電話 351311 700、訪問6日以上の集中支援加算 500
	// = 2700 単位 → 29214円。就労定着支援 (47): 定着率区分1・利用者数区分1 471111 3000 単位 → 32460円
	@Test
	void jirituSeikatuAndTeityaku() throws Exception {
		office("八王子市", 35, o -> {
			o.syuruis.add(47);
			o.teichaku47 = 1;
		});
		user(1, 35, "", "");
		// Six days with value 1 are expected to give houmon35Count 6. The single day stored with
		// 16 is expected to give televi35Count 1.
		for (int d : new int[] { 3, 5, 10, 12, 17, 19 }) {
			day(1, "2024-6-" + d, 1, null, null);
		}
		day(1, "2024-6-24", 16, null, null);
		user(2, 47, "", "");
		day(2, "2024-6-14", 1, null, null);

		KyuhuMeisai m = meisai(1);
		assertArrayEquals(new String[] { "351111", "351311" }, new String[] { m.serviceCode, m.serviceCode2 });
		assertArrayEquals(new int[] { 6, 1 }, new int[] { m.houmon35Count, m.televi35Count });
		// 2700 × 10.82 = 29214; a 10% charge of 2921.4 is expected as 2921, leaving 26293.
		assertYen(2700, 29214, 2921, 26293, m);
		m = meisai(2);
		assertEquals("471111", m.serviceCode);
		// 3000 × 10.82 = 32460; charge 3246; benefit 32460 − 3246 = 29214.
		assertYen(3000, 32460, 3246, 29214, m);
	}

	// 地域区分その他 (10.00円)、定員区分 5、職員配置Ⅰ。就労継続支援A (45) 平均労働時間 2: 就継ＡⅠ１２ 451112 750 × 5日
	// + 送迎 456590 21 + 食事提供 455070 30 = 3801 単位 → 38010円。就労移行支援 (43) 就労定着実績 3: 就労移行１３ 431113 800 × 3日
	// + 体験利用Ⅰ 437590 500 + 欠席時対応 436040 94 = 2994 単位 → 29940円
	@Test
	void syuurouAAndIkou() throws Exception {
		office("西東京市", 45, o -> {
			o.syuruis.add(43);
			o.roudouJikan = 2;
			o.teichakuH30 = 3;
			o.sougeiH27 = 1;
		});
		user(1, 45, "", "");
		days(1, 3, 6, 1);
		day(1, "2024-6-7", 1 + 2 + 256, null, null);
		user(2, 43, "", "");
		days(2, 3, 5, 1);
		// June 6 is the one 1024 day (taikenCount 1) and June 7 the one -1 day (kessekiCount 1).
		// Only days 3 to 5 count as use, so riyouCount is 3.
		day(2, "2024-6-6", 1024, null, null);
		day(2, "2024-6-7", -1, null, null);
		KyuhuMeisai m = meisai(1);
		assertEquals("451112", m.serviceCode);
		assertArrayEquals(new int[] { 5, 456590, 1, 455070, 1 }, new int[] { m.riyouCount, m.sougeiCode, m.sougeiCount, m.syokujiCode, m.syokujiCount });
		// 3801 units × 10.00 = 38010 yen; charge 3801; benefit 34209.
		assertYen(3801, 38010, 3801, 34209, m);
		m = meisai(2);
		assertEquals("431113", m.serviceCode);
		assertArrayEquals(new int[] { 3, 1, 1 }, new int[] { m.riyouCount, m.taikenCount, m.kessekiCount });
		// 2994 units × 10.00 = 29940 yen; charge 2994; benefit 26946.
		assertYen(2994, 29940, 2994, 26946, m);
	}

	// 15日 × 640 = 9600 単位 → 96000円。1割 9600 は一般1の上限月額 9300 まで
	@Test
	void hutanJougen() throws Exception {
		office46();
		user(1, 46, "", "");
		days(1, 1, 15, 1);
		// 15 days × 640 = 9600 units; the charge is held to the 9300 cap, so the benefit is 96000
		// − 9300 = 86700.
		assertYen(9600, 96000, 9300, 86700, meisai(1));
	}

	// 浦安市 (122271) の利用者は助成率を読まず、児童のサービスのある事業所では負担額 3200 の半分が浦安市の助成
	@Test
	void urayasu() throws Exception {
		office46();
		// A kind 63 entry for 2024-6 gives the office a children's service in that month.
		db.s.executeUpdate("INSERT INTO サービス種類テーブル年月 VALUES ('2024-6-1', 63)");
		db.s.executeUpdate("INSERT INTO 助成率テーブル VALUES (122271, 46, 50)");
		user(1, 46, "", "");
		days(1, 3, 7, 1);
		// user() always writes 131016, so the city is changed afterwards. The day rows are changed
		// too, so they still belong to the same user.
		db.s.executeUpdate("UPDATE 利用者テーブル SET 市町村番号=122271");
		db.s.executeUpdate("UPDATE 実績テーブルV41 SET 市町村番号=122271");
		KyuhuMeisai m = meisai(1);
		// The 50 stored for 122271 in 助成率テーブル is expected to give no joseigaku; half of the 3200
		// charge is joseigakuUrayasu.
		assertArrayEquals(new int[] { 0, 3200, 1600 }, new int[] { m.joseigaku, m.riyousyaHutan, m.joseigakuUrayasu });
	}

	// 上限額管理 1 (他の事業所が管理): 結果がなければ管理結果 2 で1割。管理結果 1 (上限額管理事業所が全額を負担) を保存すると0円
	@Test
	void jougenKanriTaJigyousyo() throws Exception {
		office46();
		user(1, 46, ", 上限額管理", ", 1");
		days(1, 3, 7, 1);
		KyuhuMeisai m = meisai(1);
		assertEquals(2, m.kanriKekka);
		assertYen(3200, 32000, 3200, 28800, m);
		m.kanriKekka = 1;
		// The result is saved to the database, and the next meisai() call builds a new Main that
		// reads it.
		m.saveJougenKanriKekka();

		m = meisai(1);
		assertEquals(1, m.kanriKekka);
		// With no user charge, the benefit equals the whole 32000 total.
		assertYen(3200, 32000, 0, 32000, m);
	}

	// 自事業所が管理する利用者 (上限額管理 2) と他の事業所の行 (80000円、負担 8000)。画面で管理結果を 1 と書き換えると手入力にならず、
	// 計算が結果 3 (管理後負担額計は上限月額 9300) を出す。他の事業所の行は表にあるまま
	@Test
	void jougenKanriJiJigyousyo() throws Exception {
		office46();
		user(1, 46, ", 上限額管理", ", 2");
		days(1, 3, 7, 1);
		// The other office's row holds 80000 total and an 8000 charge. Together with this office's
		// 3200 that makes 11200, over the 9300 cap.
		db.s.executeUpdate("INSERT INTO 上限額管理事業所テーブル VALUES (1, 131016, 2024, 6, 1, 80000, 8000, 0, 0)");
		SumModel sumModel = new Main(db, 2024, 6).calBox.sumModel;
		// Writes 1 into row 0, column 7 of the sum table, the column that then reads back the
		// computed result.
		sumModel.setValueAt(1, 0, 7);
		assertEquals(3, sumModel.getValueAt(0, 7));
		assertEquals(9300, sumModel.getValueAt(0, 10));
		// Recomputing leaves the other office's stored total unchanged.
		assertEquals(80000, db.getInt("SELECT 総費用額 FROM 上限額管理事業所テーブル", 0));
	}

	// 体験利用は前の月までの値 1024 の日と合わせて15回まで: 5月に14回、6/3 が15回目 (Ⅱ)、6/4 は消される
	@Test
	void taikenRiyouGendo() throws Exception {
		office46();
		user(1, 46, "", "");
		// Fourteen May days with 1024 count toward the same limit, so June 3 is the 15th and June
		// 4 the 16th.
		for (int d = 1; d <= 14; d++) {
			day(1, "2024-5-" + d, 1024, null, null);
		}
		days(1, 3, 4, 1024);
		KyuhuMeisai m = meisai(1);
		assertArrayEquals(new int[] { 0, 1 }, new int[] { m.taikenCount, m.taiken2Count });
		assertEquals("2024/6/4 利用者1 様: 体験利用支援加算は15回が限度です。\n", m.errMessage);
		// June 4's value is cleared in the statement's array and its row is deleted from the
		// table.
		assertArrayEquals(new int[] { 1024, 0 }, new int[] { m.jisseki[2], m.jisseki[3] });
		assertEquals(0, db.getInt("SELECT COUNT(*) FROM 実績テーブルV41 WHERE 日付='2024-6-4'", -1));
	}

	// options.properties で契約支給量と30分未満の確認をオンにすると、契約支給量 3日を超える5日の利用を知らせる
	@Test
	void keiyakuRyouOver() throws Exception {
		office46();
		// Written into the db directory that office() created, so it must follow office().
		Files.writeString(dir.resolve("db/options.properties"), "chkKeiyakuRyouOption=true\nchk30MinOption=true\n");
		user(1, 46, ", 契約支給量", ", 3");
		days(1, 3, 7, 1);
		// Five used days against a contract amount of 3 produce the message.
		assertEquals("2024年6月 利用者1 様：利用日数(5日)が、契約支給量(3日)を超えています。", meisai(1).chkKeiyakuRyou30Min());
	}

	// options.properties の jippiAri で実費: 利用者実費テーブルに行のある利用者はその行、ない利用者は事業所実費テーブルの行を項番の順に。
	// taxAri 1 で課税の分の1割 (切り捨て)
	@Test
	void jippi() throws Exception {
		office46();
		Files.writeString(dir.resolve("db/options.properties"), "jippiAri=true\ntaxAri=1\n");
		// Item 2 is inserted before item 1. jippiList.get(0) must still be item 1 (500), which
		// shows the rows are read in item order.
		db.s.executeUpdate("INSERT INTO 事業所実費テーブル VALUES (2, 300, 1), (1, 500, 0)");
		user(1, 46, "", "");
		day(1, "2024-6-3", 1, null, null);
		db.s.executeUpdate("INSERT INTO 利用者実費テーブル VALUES (1, 131016, 2024, 6, 1, 800, 1)");
		user(2, 46, "", "");
		day(2, "2024-6-3", 1, null, null);
		KyuhuMeisai m = meisai(1);
		// User 1 has only their own 800 taxable row: 10% of 800 is 80.
		assertArrayEquals(new int[] { 800, 1, 80 }, new int[] { m.getJippiSum(), m.getJippiNum(), m.getTax() });
		m = meisai(2);
		// User 2 falls back to the office rows: 500 + 300 = 800 from two items, with tax only on
		// the taxable 300, giving 30.
		assertArrayEquals(new int[] { 800, 2, 30, 500 }, new int[] { m.getJippiSum(), m.getJippiNum(), m.getTax(), m.jippiList.get(0).hutangaku });
	}
}
