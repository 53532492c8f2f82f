/*
 * Loads an area-grade table from the chiikiKubun.csv resource, keeping only the rows whose first
 * column matches the target, and builds four lookups from it, one for each table name (24, 30,
 * R03, R06). Each lookup is indexed by a prefecture's position in kens and holds {city, grade}
 * pairs in file order.
 */
package brisara;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * 市町村の地域区分の表 (見本: chiikiKubun.csv、公式の表ではない)
 */
class City {

	// 都道府県 (この順の番号で表を引く)
	static String[] kens = { "北海道", "青森県", "岩手県", "宮城県", "秋田県", "山形県", "福島県", "茨城県", "栃木県", "群馬県",
			"埼玉県", "千葉県", "東京都", "神奈川県", "新潟県", "富山県", "石川県", "福井県", "山梨県", "長野県", "岐阜県", "静岡県",
			"愛知県", "三重県", "滋賀県", "京都府", "大阪府", "兵庫県", "奈良県", "和歌山県", "鳥取県", "島根県", "岡山県", "広島県",
			"山口県", "徳島県", "香川県", "愛媛県", "高知県", "福岡県", "佐賀県", "長崎県", "熊本県", "大分県", "宮崎県", "鹿児島県",
			"沖縄県" };

	// [都道府県][i] = {市町村, 級地}
	String[][][] chiikiKubun24;
	String[][][] chiikiKubun30;
	String[][][] chiikiKubunR03;
	String[][][] chiikiKubunR06;

	City() throws IOException {
		this("障害");
	}

	// 表のうち対象 (障害/児童) の行を読む
	City(String taisyou) throws IOException {
		ArrayList<String[]> rows = new ArrayList<String[]>();
		// The resource is found next to the City class in the brisara package and is read as
		// UTF-8.
		BufferedReader reader = new BufferedReader(new InputStreamReader(City.class.getResourceAsStream("chiikiKubun.csv"), StandardCharsets.UTF_8));
		String line;
		while ((line = reader.readLine()) != null) {
			// Columns: 0 target, 1 table name, 2 prefecture, 3 city, 4 grade.
			String[] cols = line.split(",");
			if (cols[0].equals(taisyou)) {
				rows.add(cols);
			}
		}
		reader.close();
		chiikiKubun24 = getTable(rows, "24");
		chiikiKubun30 = getTable(rows, "30");
		chiikiKubunR03 = getTable(rows, "R03");
		chiikiKubunR06 = getTable(rows, "R06");
	}

	static String[][][] getTable(ArrayList<String[]> rows, String hyou) {
		String[][][] table = new String[kens.length][][];
		for (int i = 0; i < kens.length; i++) {
			ArrayList<String[]> cities = new ArrayList<String[]>();
			for (String[] cols : rows) {
				if (cols[1].equals(hyou) && cols[2].equals(kens[i])) {
					cities.add(new String[] { cols[3], cols[4] });
				}
			}
			// A prefecture with no rows gets an empty array, not null.
			table[i] = cities.toArray(new String[0][]);
		}
		return table;
	}

	// 平成27年の級地: 1〜7級地はそのまま、他はその他のまま
	int getChiikiKubun27(int chiikiKubun24) {
		return chiikiKubun24;
	}
}
