/*
 * Builds one CodeMap for code "44" at class load and shares it through getInstance.
 */
package brisara.r06;

public class Map44 extends CodeMap {
	private static final Map44 instance = new Map44();

	private Map44() {
		super("44");
	}

	public static Map44 getInstance() {
		return instance;
	}
}
