/*
 * Builds one CodeMap for code "47" at class load and shares it through getInstance.
 */
package brisara.r06;

public class Map47 extends CodeMap {
	private static final Map47 instance = new Map47();

	private Map47() {
		super("47");
	}

	public static Map47 getInstance() {
		return instance;
	}
}
