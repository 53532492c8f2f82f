package brisara;

/**
 * 複数のサービス種類を使う利用者の明細をまとめたもの
 */
class KyuhuMeisaiMulti {
	/**
	 * The rows of one user share one instance, as the test checks with assertSame.
	 */
	boolean jissekiMapAri; // 日ごとの種類別実績を使った
	int jougengoHutan; // 上限額管理後の利用者負担額
	int kanriKekka; // 上限額管理の結果
}
