/*
 * Checks that DataBase stores and returns its data. Rows are written straight into its tables with
 * SQL through the statement field s. getUsers must return only the users in service in a month,
 * with their support class split around a change date. getCalRowItem must return one user's
 * per-day values, times, items and visit times. setJisseki must overwrite a day's value, or remove
 * the row when the value is 0.
 */
package brisara;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Calendar;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DataBaseTest {

	// SQL で入れた利用者と日の記録が、その月の利用者と行の日に戻り、setJisseki が日の値を書き換える
	@Test
	void usersAndRows(@TempDir Path dir) throws Exception {
		// A fresh database under the JUnit temp directory, so rows inserted here cannot reach
		// other tests.
		DataBase db = new DataBase(dir.toString() + "/db");
		db.s.executeUpdate("INSERT INTO 利用者テーブル (受給者証番号, 市町村番号, 氏名, サービス種類コード, サービス開始日, "
				+ "障害支援区分, 障害支援区分変更後, 障害支援区分変更日) VALUES (1000000001, 131016, '山田', 22, '2024-4-1', 3, 4, '2024-6-15')");
		// Service ended 2024-5-31, so this user must not appear for June, which leaves exactly one
		// user.
		db.s.executeUpdate("INSERT INTO 利用者テーブル (受給者証番号, 市町村番号, 氏名, サービス種類コード, サービス開始日, サービス終了日) "
				+ "VALUES (1000000002, 131016, '終了', 22, '2023-4-1', '2024-5-31')");
		db.s.executeUpdate("INSERT INTO 実績テーブルV41 VALUES (1000000001, 131016, '2024-6-3', 1), (1000000001, 131016, '2024-6-30', 257)");
		db.s.executeUpdate("INSERT INTO 実績時間テーブル (受給者証番号, 市町村番号, 日付, 開始時間, 終了時間) VALUES (1000000001, 131016, '2024-6-3', '9:30', '15:00')");
		db.s.executeUpdate("INSERT INTO 実績項目テーブル VALUES (1000000001, 131016, '2024-6-30', 'sougei[1]', 1)");
		// The 5-31 row crosses midnight: planned 22:00 to 1:00 is 180 minutes and actual 22:00 to
		// 0:30 is 150. The 6-2 row has NULL actual times, so only the planned 9:00 to 10:30 (90
		// minutes) exists.
		db.s.executeUpdate("INSERT INTO 訪問時間テーブル (受給者証番号, 市町村番号, 日付, 項番, 決定サービスコード, 計画開始, 計画終了, 実績開始, 実績終了) "
				+ "VALUES (1000000001, 131016, '2024-5-31', 1, '111000', '22:00', '1:00', '22:00', '0:30'), "
				+ "(1000000001, 131016, '2024-6-2', 1, '112000', '9:00', '10:30', NULL, NULL)");

		ArrayList<User> users = db.getUsers(2024, 6);
		assertEquals(1, users.size());
		User user = users.get(0);
		// In June, the month of the 2024-6-15 change date, the old class, the new class and the
		// change day are all kept.
		assertEquals(3, user.syogaiKubun);
		assertEquals(4, user.syogaiKubun1);
		assertEquals(15, user.syogaiKubun1Date.get(Calendar.DATE));

		CalendarRowItem row = db.getCalRowItem(user, 2024, 6);
		// One slot per day of June, indexed by day minus 1: day 3 is [2] and day 30 is [29].
		assertEquals(30, row.jisseki.length);
		assertEquals(1, row.jisseki[2]);
		assertEquals(257, row.jisseki[29]);
		// 15:00 minus 9:30 is 330 minutes; the millisecond difference is divided by 60000.
		assertEquals(330, (row.eTime.get(3).getTimeInMillis() - row.sTime.get(3).getTimeInMillis()) / 60000);
		assertEquals(1, row.getSougeiCount());
		assertEquals(-1, row.hutanMaru2);
		Kyotaku11Time zen = row.zengetumatuKyotaku11Times.get(0);
		assertEquals(2, zen.keCal.get(Calendar.DATE));
		assertEquals(180, zen.keikaku);
		assertEquals(150, zen.santei);
		Kyotaku11Time time = row.kyotaku11Times[1].get(0);
		assertTrue(time.isOnlyKeikaku());
		assertEquals(90, time.keikaku);

		// Value 2 replaces day 3's stored 1, and value 0 deletes day 30. The count of 1 shows the
		// row is removed, not kept with 0.
		db.setJisseki(1000000001L, 131016, 2024, 6, 3, 2);
		db.setJisseki(1000000001L, 131016, 2024, 6, 30, 0);
		row = db.getCalRowItem(user, 2024, 6);
		assertEquals(2, row.jisseki[2]);
		assertEquals(0, row.jisseki[29]);
		assertEquals(1, db.getInt("SELECT COUNT(*) FROM 実績テーブルV41", 0));

		// 変更日の後の月は変更後の値だけ
		user = db.getUsers(2024, 7).get(0);
		assertEquals(4, user.syogaiKubun);
		assertEquals(-1, user.syogaiKubun1);
	}
}
