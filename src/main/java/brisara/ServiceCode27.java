/*
 * Every method ignores its arguments and returns 0, so callers get the same code for any office,
 * user or statement.
 */
package brisara;

/** 平成27年度 (2015) の表のコード。その表は持っておらず、使う種類 (61・63・52・55) は R06 でも未対応なのでコードなし (0)。 */
class ServiceCode27 {
	static int getKanrisenninCode(Office office, User user, boolean second) {
		return 0;
	}

	static int getKeikakuCode(KyuhuMeisai kyuhuMeisai) {
		return 0;
	}

	static int getKeikakuCodeJ(KyuhuMeisai kyuhuMeisai) {
		return 0;
	}

	static int getSidouinkahaiCode(Office office, User user, boolean second) {
		return 0;
	}
}
