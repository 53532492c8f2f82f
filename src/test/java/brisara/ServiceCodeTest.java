/*
 * Calls ServiceCode and ServiceCodeR06 directly on a KyuhuMeisai built by hand, with no database.
 * It checks codes, units, names and unit prices for June 2024 life care (22), with teiin22 set to
 * 3 and support class 4.
 */
package brisara;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ServiceCodeTest {

	// 生活介護 (定員11〜20人) の 2024年6月、障害支援区分4の利用者
	private static KyuhuMeisai seikatuKaigo() {
		KyuhuMeisai kyuhuMeisai = new KyuhuMeisai();
		kyuhuMeisai.year = 2024;
		kyuhuMeisai.month = 6;
		kyuhuMeisai.serviceSyuruiCode = 22;
		kyuhuMeisai.office = new Office();
		kyuhuMeisai.office.teiin22 = 3;
		kyuhuMeisai.user = new User();
		kyuhuMeisai.user.syogaiKubun = 4;
		return kyuhuMeisai;
	}

	@Test
	void codesOfTimeBands() {
		KyuhuMeisai kyuhuMeisai = seikatuKaigo();
		CodeTaniCount[] codes = ServiceCode.getCodeStrs22(kyuhuMeisai, false, false, false);
		// Seven entries: index 1 is the 3.5-hour band (400 units) and index 6 the 9.5-hour band
		// (700).
		assertEquals(7, codes.length);
		assertEquals("221324", codes[1].code);
		assertEquals(400, codes[1].tani);
		assertEquals("221374", codes[6].code);
		assertEquals(700, codes[6].tani);
		assertEquals("生活介護３２４", ServiceCode.getName("221324", kyuhuMeisai));
	}

	@Test
	void staffShortageInMap22K() {
		KyuhuMeisai kyuhuMeisai = seikatuKaigo();
		kyuhuMeisai.office.ketuin = 1;
		String code = ServiceCodeR06.getCodeStr22(kyuhuMeisai, false, false, false, 2);
		// With ketuin set to 1, the code comes from the staff-shortage table, with 336 units.
		assertEquals("22KZ12", code);
		assertEquals(336, ServiceCode.getTanisuu(code, kyuhuMeisai));
		assertEquals("生活介護３３４・欠１", ServiceCode.getName(code, kyuhuMeisai));
		assertEquals("生活介護虐待防止措置未実施減算", ServiceCode.getName("22Z051", kyuhuMeisai));
	}

	// 就労移行支援体制加算 (22): 就労定員の区分 4, 6, 8 は 225241〜225243
	@Test
	void syuurouCode22() {
		KyuhuMeisai kyuhuMeisai = seikatuKaigo();
		kyuhuMeisai.office.syuurou22Teiin = 6;
		assertEquals(225242, ServiceCode.getSyuurouCode(kyuhuMeisai));
	}

	@Test
	void mitaiouHasNoCodes() {
		KyuhuMeisai kyuhuMeisai = seikatuKaigo();
		kyuhuMeisai.serviceSyuruiCode = 33;
		// For kind 33 every lookup returns empty: no code string, zero units and an empty name.
		assertEquals("", ServiceCode.getCodeStr(kyuhuMeisai, false, false, false));
		assertEquals(0, ServiceCode.getTanisuu(336640, kyuhuMeisai));
		assertEquals("", ServiceCode.getName("336640", kyuhuMeisai));
	}

	@Test
	void tankaByAreaClass() {
		KyuhuMeisai kyuhuMeisai = seikatuKaigo();
		kyuhuMeisai.office.chiikiKubunR06 = 3;
		kyuhuMeisai.office.chiikiKubunR03 = 20;
		// 3級地 15% × 55% → 10.825円 → 10.82円
		assertEquals(10820, ServiceCode.getTanka(22, kyuhuMeisai));
		// 1級地 20% × 70% → 11.40円
		kyuhuMeisai.office.chiikiKubunR06 = 1;
		assertEquals(11400, ServiceCode.getTanka(11, kyuhuMeisai));
		// 2024年3月は R03 の区分 (その他)
		kyuhuMeisai.month = 3;
		// For March the class is read from chiikiKubunR03 (20) instead of chiikiKubunR06.
		assertEquals(10000, ServiceCode.getTanka(22, kyuhuMeisai));
	}
}
