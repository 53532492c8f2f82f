/*
 * Builds one CodeMap for code "35" at class load and shares it through getInstance.
 */
package brisara.r06;

public class Map35 extends CodeMap {
	private static final Map35 instance = new Map35();

	private Map35() {
		super("35");
	}

	public static Map35 getInstance() {
		return instance;
	}
}
