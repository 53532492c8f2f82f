package brisara;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * データベース (Derby 組み込み)。データフォルダを開き、なければ作る
 */
class DataBase {

	Connection con;
	Statement s;

	String folder;

	DataBase(String folder) throws SQLException {
		this.folder = folder;
		con = DriverManager.getConnection("jdbc:derby:" + folder + ";create=true");
		s = con.createStatement();
	}
}
