/*
 * Drives a whole month through Main against a temporary database seeded from the example SQL plus
 * one user with two service types. It checks the calendar rows and the computed details, that an
 * edited cap-management result survives reopening, and that a failed load leaves the detail table
 * empty.
 */
package brisara;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CalendarBoxTest {

	// README の例 (example.sql) に二つのサービス種類を使う利用者を足した月を開くと、利用者とサービス種類ごとの行ができ、
	// 行ごとに明細が計算される。上限額管理の結果を書き換えると保存され、開き直した明細に効く
	@Test
	void monthOfExample(@TempDir Path dir) throws Exception {
		DataBase db = new DataBase(dir.toString() + "/db");
		String sql = "";
		for (String line : Files.readAllLines(Path.of("example.sql"))) {
			if (!line.startsWith("--")) {
				sql += line + "\n";
			}
		}
		// Comment lines were dropped before the split on semicolons, and only INSERT statements
		// are run.
		for (String statement : sql.split(";")) {
			statement = statement.trim();
			if (statement.startsWith("INSERT")) {
				db.s.executeUpdate(statement);
			}
		}
		// 22 の日 (6/3) と 46 の日 (6/4、syuruiJisseki 1)
		db.s.executeUpdate("INSERT INTO 利用者テーブル (受給者証番号, 市町村番号, 氏名, サービス種類コード, サービス開始日, 所得区分, 障害支援区分, "
				+ "サービス種類コード1, サービス1開始日) VALUES (1000000004, 132012, '高橋 次郎', 22, '2023-4-1', 4, 4, 46, '2023-4-1')");
		db.s.executeUpdate("INSERT INTO 実績テーブルV41 VALUES (1000000004, 132012, '2024-6-3', 1), (1000000004, 132012, '2024-6-4', 1)");
		db.s.executeUpdate("INSERT INTO 実績時間テーブル (受給者証番号, 市町村番号, 日付, 開始時間, 終了時間) "
				+ "VALUES (1000000004, 132012, '2024-6-3', '10:00', '14:30')");
		db.s.executeUpdate("INSERT INTO 実績項目テーブル VALUES (1000000004, 132012, '2024-6-4', 'syuruiJisseki', 1)");

		Main main = new Main(db, 2024, 6);
		CalendarModel calModel = main.calBox.calModel;
		SumModel sumModel = main.calBox.sumModel;
		// Rows follow users and their service types; the last two rows are the added user's 22 and
		// 46.
		assertEquals(List.of(22, 46, 35, 22, 46), calModel.syuruis);
		assertEquals("高橋 次郎", calModel.getValueAt(4, 0));
		assertEquals("", calModel.getValueAt(4, 4));
		// Column 2 holds day 1, so columns 4 and 5 are 3 and 4 June: the 46 row is blank on the 22
		// day and marked on its own day.
		assertEquals("1", calModel.getValueAt(4, 5));

		KyuhuMeisai yamada = sumModel.kyuhuMeisais.get(0);
		assertEquals("221324 生活介護３２４ 400×1, 221334 生活介護３３４ 480×1, 221344 生活介護３４４ 560×1, 221354 生活介護３５４ 600×1, "
				+ "221374 生活介護３７４ 700×1, 226021 生活介護延長支援加算１ 100×1, 226590 生活介護送迎加算Ⅰ 21×5", sumModel.getValueAt(0, 18));
		// 2945 = 400 + 480 + 560 + 600 + 700 + 100 + 21 × 5. The burden of 3186 is 10% of 31864
		// truncated, and 28678 is the remainder.
		assertEquals(2945, yamada.kyuhuTanisuu);
		assertEquals(31864, yamada.souHiyou);
		assertEquals(3186, yamada.ketteiRiyousyaHutan);
		assertEquals(28678, yamada.kyuhuhi);
		// 二つの種類の明細は一つの KyuhuMeisaiMulti を共にし、それぞれの種類の日だけを数える
		assertSame(sumModel.kyuhuMeisais.get(3).multi, sumModel.kyuhuMeisais.get(4).multi);
		assertEquals(480, sumModel.kyuhuMeisais.get(3).kyuhuTanisuu);
		assertEquals(640, sumModel.kyuhuMeisais.get(4).kyuhuTanisuu);

		// 他事業所が管理する佐藤さん (46): 管理結果 3、管理結果額 3000
		sumModel.setValueAt(3, 1, 7);
		sumModel.setValueAt(3000, 1, 8);
		assertEquals(3000, sumModel.getValueAt(1, 4));
		main = new Main(db, 2024, 6);
		assertEquals(69248 - 3000, main.calBox.sumModel.getValueAt(1, 5));

		// 日の記録が読めない月は、表と明細を作らずにエラーを知らせる
		db.s.executeUpdate("DROP TABLE 実績時間テーブル");
		main = new Main(db, 2024, 6);
		assertTrue(main.officeText.getText().endsWith("データベースでエラーが発生しました。"));
		assertEquals(0, main.calBox.sumModel.getRowCount());
	}
}
