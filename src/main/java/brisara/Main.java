package brisara;

import javax.swing.JFrame;

/**
 * メイン画面。指定の年月を表示する
 */
class Main extends JFrame {

	DataBase db;
	int year;
	int month;

	Main(DataBase db, int year, int month) {
		super("brisara " + year + "年" + month + "月");
		this.db = db;
		this.year = year;
		this.month = month;
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setSize(1000, 700);
		setLocationRelativeTo(null);
	}
}
