package brisara;

import java.util.ArrayList;

/**
 * 月の合計の表
 */
class SumModel {
	ArrayList<Integer> jogaibis = new ArrayList<Integer>(); // 医療的ケアの除外日 (日)

	// 特別対策費 (2013年3月まで) の合計を計算し直す。合計の欄をまだ持たないので変わるものはない
	void calcTokubetuhi() {
	}
}
