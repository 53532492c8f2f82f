/*
 * Builds one CodeMap for code "42" at class load and shares it through getInstance.
 */
package brisara.r06;

public class Map42 extends CodeMap {
	private static final Map42 instance = new Map42();

	private Map42() {
		super("42");
	}

	public static Map42 getInstance() {
		return instance;
	}
}
