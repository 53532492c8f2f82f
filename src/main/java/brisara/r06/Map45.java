/*
 * Builds one CodeMap for code "45" at class load and shares it through getInstance.
 */
package brisara.r06;

public class Map45 extends CodeMap {
	private static final Map45 instance = new Map45();

	private Map45() {
		super("45");
	}

	public static Map45 getInstance() {
		return instance;
	}
}
