/*
 * Reads the folder, year and month from the command line and builds the database and main panel on
 * the launching thread. It then creates and shows the frame on the Swing event thread.
 */
package brisara;

import java.util.Calendar;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * 起動。データフォルダ・年・月を引数に取り、メイン画面を開く
 * 引数: [データフォルダ (既定 data)] [年] [月] (既定 今月)
 */
public class MetaMain {

	//設定が保存されたかどうか
	static boolean changed = false;

	public static void main(String[] args) throws Exception {
		String folder = args.length > 0 ? args[0] : "data";
		Calendar now = Calendar.getInstance();
		// Year and month are parsed only when all three arguments are present, so a second
		// argument alone is ignored. Calendar.MONTH counts from 0, hence the +1.
		int year = args.length > 2 ? Integer.parseInt(args[1]) : now.get(Calendar.YEAR);
		int month = args.length > 2 ? Integer.parseInt(args[2]) : now.get(Calendar.MONTH) + 1;
		DataBase db = new DataBase(folder);
		Main main = new Main(db, year, month);
		SwingUtilities.invokeLater(() -> {
			JFrame frame = new JFrame("brisara " + year + "年" + month + "月");
			frame.setJMenuBar(main.menuBar);
			frame.setContentPane(main);
			frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			frame.setSize(1000, 700);
			frame.setLocationRelativeTo(null);
			frame.setVisible(true);
		});
	}
}
