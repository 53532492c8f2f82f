/*
 * Same tables as City, built from the CSV rows whose first column is 児童.
 */
package brisara;

import java.io.IOException;

/**
 * 児童のサービスの地域区分の表
 */
class CityJ extends City {

	CityJ() throws IOException {
		super("児童");
	}
}
