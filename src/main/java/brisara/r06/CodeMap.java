/*
 * Loads the rows of one table from the shared R06 code CSV into three maps: name to code, code to
 * name, and code to units. Each subclass names its own table. A lookup on a missing key returns an
 * empty string or 0, never null.
 */
package brisara.r06;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import brisara.ServiceCodeIF;

/** R06 のサービスコード表の一つ。servicecode.csv (見本) の「表」列が hyou の行を持つ。 */
abstract class CodeMap implements ServiceCodeIF {
	private final HashMap<String, String> codes = new HashMap<>(); // 名称 → コード
	private final HashMap<String, String> names = new HashMap<>(); // コード → 名称
	private final HashMap<String, Integer> tanisuus = new HashMap<>(); // コード → 単位数

	CodeMap(String hyou) {
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(CodeMap.class.getResourceAsStream("servicecode.csv"), StandardCharsets.UTF_8))) {
			reader.readLine(); // 見本である旨の行
			String line;
			while ((line = reader.readLine()) != null) {
				// Columns are 0 table, 1 code, 2 name and 3 units. When a code or name repeats,
				// the last row read wins.
				String[] cols = line.split(",");
				if (!cols[0].equals(hyou)) {
					continue;
				}
				codes.put(cols[2], cols[1]);
				names.put(cols[1], cols[2]);
				tanisuus.put(cols[1], Integer.valueOf(cols[3]));
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public String getCode(String name) {
		return codes.getOrDefault(name, "");
	}

	public String getName(String code) {
		return names.getOrDefault(code, "");
	}

	public int getTanisuu(String code) {
		return tanisuus.getOrDefault(code, 0);
	}
}
