/*
 * Checks that OfficeYM saves an Office for a month and reads back the office in force for a later
 * month. reset drops one month's settings so an earlier month applies. Opening Main loads the
 * office's day lists from the table and the flags in options.properties. time() and office() are
 * also used by KyuhuMeisaiTest.
 */
package brisara;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class OfficeYMTest {

	@TempDir
	Path dir;

	/**
	 * Only hour and minute are set; the date and seconds come from the current moment, so tests
	 * compare only those two fields.
	 */
	static Calendar time(int hour, int minute) {
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.HOUR_OF_DAY, hour);
		cal.set(Calendar.MINUTE, minute);
		return cal;
	}

	// 22, 46, 35, 47 の事業所 (定員 21〜40人、9:30〜16:00)
	static Office office(DataBase db, int year, int month, String name) {
		Office office = new Office(1310000001L, name, "東京都", "八王子市", 3, 21, 20, 1, 1, 0, 0, 0, time(9, 30), time(16, 0), db);
		office.year = year;
		office.month = month;
		// Set apart from the constructor's 9:30 to 16:00, so a reread can tell startTime from
		// endTime2.
		office.startTime2 = time(10, 0);
		office.endTime2 = time(15, 0);
		office.syuruis.addAll(Arrays.asList(22, 35, 46, 47));
		office.kasans.addAll(Arrays.asList(226725, 465255));
		office.shokuinhaitiBR06 = 2;
		office.koutin = 3;
		office.teiin22 = 4;
		office.ketuins.put(46, 1);
		office.syoguuR04s.put(22, 1);
		return office;
	}

	@Test
	void setOfficeThenGetOffice() throws Exception {
		DataBase db = new DataBase(dir + "/db");
		OfficeYM.setOffice(db, office(db, 2024, 6, "ひまわり作業所"));

		Office office = OfficeYM.getOffice(db, 2024, 6, false);
		assertEquals(1310000001L, office.no);
		assertEquals("ひまわり作業所", office.name);
		assertEquals("八王子市", office.city);
		assertEquals(3, office.chiikiKubunR06);
		assertEquals(List.of(22, 35, 46, 47), office.syuruis);
		assertEquals(List.of(226725, 465255), office.kasans);
		assertEquals(1, office.teiin);
		assertEquals(2, office.shokuinhaitiBR06);
		assertEquals(3, office.koutin);
		assertEquals(4, office.teiin22);
		assertEquals(1, office.ketuins.get(46));
		assertEquals(1, office.syoguuR04s.get(22));
		assertEquals(9, office.startTime.get(Calendar.HOUR_OF_DAY));
		assertEquals(30, office.startTime.get(Calendar.MINUTE));
		assertEquals(15, office.endTime2.get(Calendar.HOUR_OF_DAY));
	}

	@Test
	void monthInForceAndReset() throws Exception {
		DataBase db = new DataBase(dir + "/db");
		OfficeYM.setOffice(db, office(db, 2024, 6, "六月"));
		OfficeYM.setOffice(db, office(db, 2024, 8, "八月"));
		// 開き直しても表を作れる (保訪専門65 の列はもうある)
		db = new DataBase(dir + "/db");

		// Nothing is saved before June 2024, so May has no office.
		assertNull(OfficeYM.getOffice(db, 2024, 5, false));
		// July has no entry of its own: with the flag false the June office is used, with true the
		// August office.
		assertEquals("六月", OfficeYM.getOffice(db, 2024, 7, false).name);
		assertEquals("八月", OfficeYM.getOffice(db, 2024, 7, true).name);
		// After the last saved month, the August office stays in force.
		assertEquals("八月", OfficeYM.getOffice(db, 2025, 1, false).name);

		// Once August is reset, August falls back to June, and loadMonth 6 records which month was
		// read.
		OfficeYM.reset(db, OfficeYM.getOffice(db, 2024, 8, false));
		Office office = OfficeYM.getOffice(db, 2024, 8, false);
		assertEquals("六月", office.name);
		assertEquals(6, office.loadMonth);
	}

	// 2024年3月の多機能 (61 と 63) の事業所: 単位ごとの指導員加配 (ビット 8) は保存しても 8 のまま
	@Test
	void multiUnitSidouinkahai() throws Exception {
		DataBase db = new DataBase(dir + "/db");
		Office office = office(db, 2024, 3, "多機能");
		office.syuruis.addAll(Arrays.asList(61, 63));
		office.sidouinkahai63_1 = 8;
		OfficeYM.setOffice(db, office);
		// The value must stay 8 both on the saved object and after a reread.
		assertEquals(8, office.sidouinkahai63_1);
		assertEquals(8, OfficeYM.getOffice(db, 2024, 3, false).sidouinkahai63_1);
	}

	@Test
	void daysAndOptionsInTheWindow() throws Exception {
		DataBase db = new DataBase(dir + "/db");
		OfficeYM.setOffice(db, office(db, 2024, 6, "ひまわり作業所"));
		// The July 3 row is outside the June window, so kaisyo4Days holds only 3 and 17.
		db.s.executeUpdate("INSERT INTO 事業所日付テーブル VALUES ('2024-6-3', 'kaisyo4Days'), ('2024-6-17', 'kaisyo4Days'), "
				+ "('2024-6-5', 'noYakanDays1'), ('2024-7-3', 'kaisyo4Days')");
		Files.writeString(dir.resolve("db/options.properties"), "nittyuuOption=true\ntaxAri=2\nkitakuOption=true\n");

		Main main = new Main(db, 2024, 6);
		assertEquals(List.of(3, 17), main.office.kaisyo4Days);
		assertEquals(List.of(5), main.office.noYakanDays1);
		assertTrue(main.officeText.getText().contains("ひまわり作業所"));
		// nittyuuOption and taxAri are read through the class, so their values remain for later
		// tests in the same run. kitakuOption and jippiAri are read per Main; jippiAri is false
		// because the file omits it.
		assertTrue(Main.nittyuuOption);
		assertEquals(2, Main.taxAri);
		assertTrue(main.kitakuOption);
		assertFalse(main.jippiAri);
	}
}
