package brisara;

import javax.swing.JPanel;

/**
 * メイン画面の中身。指定の年月を表示する
 * (JFrame は MetaMain が作る。画面のないテストでも作れるよう JPanel にしている)
 */
class Main extends JPanel {

	DataBase db;
	int year;
	int month;

	Main(DataBase db, int year, int month) {
		this.db = db;
		this.year = year;
		this.month = month;
	}
}
