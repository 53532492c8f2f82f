/*
 * Holds one row of 上限額管理事業所テーブル for a user's year and month, and moves such rows between the
 * database and memory through the shared statement of KyuhuMeisai.db. Loading reads every row of
 * the user's month in 項番 order. Saving writes each item back by deleting the row with the same
 * keys and then inserting a fresh one.
 */
package brisara;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

/**
 * 上限額管理結果票の一行 (他の事業所の額)。上限額管理事業所テーブルの行
 */
class JougenKanriItem {
	User user; // 利用者 (その月)
	int kouban; // 項番
	int souhiyou; // 総費用額
	int riyousya; // 利用者負担額
	int kanrigo; // 管理後利用者負担額
	int kanrigoSi; // 管理後利用者負担額 (市の上限)

	// 利用者のその月の行
	static ArrayList<JougenKanriItem> loadJougenKanriItems(User user) throws SQLException {
		ArrayList<JougenKanriItem> items = new ArrayList<JougenKanriItem>();
		// The result set belongs to the shared statement, so it is fully read and closed before
		// that statement runs anything else.
		ResultSet rs = KyuhuMeisai.db.s.executeQuery("SELECT * FROM 上限額管理事業所テーブル WHERE 受給者証番号=" + user.no
				+ " AND 市町村番号=" + user.cityNo + " AND 年=" + user.year + " AND 月=" + user.month + " ORDER BY 項番");
		while (rs.next()) {
			JougenKanriItem item = new JougenKanriItem();
			item.user = user;
			item.kouban = rs.getInt("項番");
			item.souhiyou = rs.getInt("総費用額");
			item.riyousya = rs.getInt("利用者負担額");
			item.kanrigo = rs.getInt("管理後利用者負担額");
			item.kanrigoSi = rs.getInt("管理後利用者負担額市");
			items.add(item);
		}
		rs.close();
		return items;
	}

	// 行を書き直す
	static void saveJougenKanriItems(ArrayList<JougenKanriItem> items) throws SQLException {
		for (JougenKanriItem item : items) {
			User user = item.user;
			String where = " WHERE 受給者証番号=" + user.no + " AND 市町村番号=" + user.cityNo
					+ " AND 年=" + user.year + " AND 月=" + user.month + " AND 項番=" + item.kouban;
			// Deleting first makes the insert replace an existing 項番 row or add a new one. The
			// INSERT gives no column list, so its nine values must match the table's columns in
			// order.
			KyuhuMeisai.db.s.executeUpdate("DELETE FROM 上限額管理事業所テーブル" + where);
			KyuhuMeisai.db.s.executeUpdate("INSERT INTO 上限額管理事業所テーブル VALUES (" + user.no + "," + user.cityNo + "," + user.year
					+ "," + user.month + "," + item.kouban + "," + item.souhiyou + "," + item.riyousya + "," + item.kanrigo + "," + item.kanrigoSi + ")");
		}
	}
}
