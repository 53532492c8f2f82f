/*
 * Builds one CodeMap for code "46" at class load and shares it through getInstance.
 */
package brisara.r06;

public class Map46 extends CodeMap {
	private static final Map46 instance = new Map46();

	private Map46() {
		super("46");
	}

	public static Map46 getInstance() {
		return instance;
	}
}
