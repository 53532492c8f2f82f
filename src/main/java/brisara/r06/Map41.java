/*
 * Builds one CodeMap for code "41" at class load and shares it through getInstance.
 */
package brisara.r06;

public class Map41 extends CodeMap {
	private static final Map41 instance = new Map41();

	private Map41() {
		super("41");
	}

	public static Map41 getInstance() {
		return instance;
	}
}
