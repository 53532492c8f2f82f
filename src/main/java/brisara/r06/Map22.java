/*
 * Builds one CodeMap for code "22" at class load and shares it through getInstance.
 */
package brisara.r06;

public class Map22 extends CodeMap {
	private static final Map22 instance = new Map22();

	private Map22() {
		super("22");
	}

	public static Map22 getInstance() {
		return instance;
	}
}
