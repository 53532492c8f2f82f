/*
 * Builds one CodeMap for code "22K" at class load and shares it through getInstance.
 */
package brisara.r06;

public class Map22K extends CodeMap {
	private static final Map22K instance = new Map22K();

	private Map22K() {
		super("22K");
	}

	public static Map22K getInstance() {
		return instance;
	}
}
