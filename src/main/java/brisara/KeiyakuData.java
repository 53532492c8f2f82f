package brisara;

/**
 * 決定サービスコードごとの契約 (居宅介護などの契約支給量)
 */
class KeiyakuData {
	String ketteiCode; // 決定サービスコード ("111000" …)
	int ryou; // 契約支給量 (分、通院等乗降介助は回)
}
