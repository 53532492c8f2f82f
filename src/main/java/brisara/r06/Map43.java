/*
 * Builds one CodeMap for code "43" at class load and shares it through getInstance.
 */
package brisara.r06;

public class Map43 extends CodeMap {
	private static final Map43 instance = new Map43();

	private Map43() {
		super("43");
	}

	public static Map43 getInstance() {
		return instance;
	}
}
