/*
 * Builds the panel for one year and month. It reads static and per-panel flags from
 * options.properties and loads fee items when jippiAri is set. It then shows the month's office
 * settings with a CalendarBox beneath them. The static flags are shared process-wide, so each new
 * Main overwrites them. The 事業所 menu saves or resets the month's office settings and then reloads,
 * which rebuilds the calendar view.
 */
package brisara;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Properties;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 * メイン画面の中身。指定の年月を表示する
 * (JFrame は MetaMain が作る。画面のないテストでも作れるよう JPanel にしている)
 */
class Main extends JPanel {

	static boolean chk30MinOption;
	static boolean chkKeiyakuRyouOption;
	static boolean enchoManual;
	static boolean fukusisenmon613Option;
	static boolean iryouCareJiKangoOption;
	static boolean iryouCareJiOption;
	static boolean jougenTaKanri1;
	static boolean nittyuuOption;
	static int taxAri;
	static boolean zeroenPdf;

	/**
	 * Per-panel flags, read by loadOptions together with the static ones.
	 */
	boolean gaiSyuurouCheck;
	boolean jippiAri;
	ArrayList<Jippi> jippiList = new ArrayList<Jippi>();
	boolean kitakuOption;

	DataBase db;
	int year;
	int month;

	// この月の事業所の設定 (ないときは null)
	Office office;
	JTextArea officeText = new JTextArea();
	// 月の利用者の記録と明細 (事業所の設定がないときは null)
	CalendarBox calBox;
	JMenuBar menuBar = new JMenuBar();
	JMenuItem saveItem = new JMenuItem("この月の設定を保存");
	JMenuItem resetItem = new JMenuItem("この月の設定をリセット");

	Main(DataBase db, int year, int month) throws IOException {
		this.db = db;
		this.year = year;
		this.month = month;
		// Options must load first, because jippiAri decides whether the fee list is filled.
		loadOptions();
		if (jippiAri) {
			db.getJippiOffice(jippiList);
		}

		setLayout(new BorderLayout());
		officeText.setEditable(false);
		officeText.setMargin(new Insets(8, 8, 8, 8));
		add(officeText, BorderLayout.NORTH);

		JMenu menu = new JMenu("事業所");
		// Both menu items are enabled only while office is non-null. After changing the stored
		// settings, loadOffice re-reads them so the text and calendar match.
		saveItem.addActionListener(e -> {
			OfficeYM.setOffice(db, office);
			loadOffice();
		});
		resetItem.addActionListener(e -> {
			OfficeYM.reset(db, office);
			loadOffice();
		});
		menu.add(saveItem);
		menu.add(resetItem);
		menuBar.add(menu);

		loadOffice();
	}

	// データフォルダの options.properties から設定を読む (キー = フィールド名、ないときは false / 0)
	void loadOptions() throws IOException {
		Properties p = new Properties();
		File file = new File(db.folder, "options.properties");
		if (file.exists()) {
			// The file is read as UTF-8 on purpose, since Properties.load with a raw stream would
			// decode it as ISO-8859-1.
			Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8);
			p.load(reader);
			reader.close();
		}
		// A missing key gives null, which parseBoolean turns into false.
		chk30MinOption = Boolean.parseBoolean(p.getProperty("chk30MinOption"));
		chkKeiyakuRyouOption = Boolean.parseBoolean(p.getProperty("chkKeiyakuRyouOption"));
		enchoManual = Boolean.parseBoolean(p.getProperty("enchoManual"));
		fukusisenmon613Option = Boolean.parseBoolean(p.getProperty("fukusisenmon613Option"));
		iryouCareJiKangoOption = Boolean.parseBoolean(p.getProperty("iryouCareJiKangoOption"));
		iryouCareJiOption = Boolean.parseBoolean(p.getProperty("iryouCareJiOption"));
		jougenTaKanri1 = Boolean.parseBoolean(p.getProperty("jougenTaKanri1"));
		nittyuuOption = Boolean.parseBoolean(p.getProperty("nittyuuOption"));
		// A non-numeric taxAri value throws NumberFormatException out of the constructor.
		taxAri = Integer.parseInt(p.getProperty("taxAri", "0"));
		zeroenPdf = Boolean.parseBoolean(p.getProperty("zeroenPdf"));
		gaiSyuurouCheck = Boolean.parseBoolean(p.getProperty("gaiSyuurouCheck"));
		jippiAri = Boolean.parseBoolean(p.getProperty("jippiAri"));
		kitakuOption = Boolean.parseBoolean(p.getProperty("kitakuOption"));
	}

	// この月の事業所の設定を読み、表示する。その下に月の画面を作り直す
	void loadOffice() {
		office = OfficeYM.getOffice(db, year, month, false);
		// Save and reset have nothing to act on without settings, so they are greyed out.
		saveItem.setEnabled(office != null);
		resetItem.setEnabled(office != null);
		// The old CalendarBox is removed first, so it does not stay a child of the panel when the
		// new one is added.
		if (calBox != null) {
			remove(calBox);
			calBox = null;
		}
		if (office == null) {
			officeText.setText(year + "年" + month + "月の事業所の設定がありません。");
			// Components changed after the panel may already be shown, so layout and painting are
			// requested again.
			revalidate();
			repaint();
			return;
		}
		String kubun = "その他";
		// Only values 1–7 print as 級地. Any other value, 0 included, prints その他.
		if (office.chiikiKubunR06 >= 1 && office.chiikiKubunR06 <= 7) {
			kubun = office.chiikiKubunR06 + "級地";
		}
		officeText.setText("事業所番号　" + office.no + "\n"
				+ "名称　" + office.name + "\n"
				+ "所在地　" + office.ken + "　" + office.city + "\n"
				+ "地域区分　" + kubun + "\n"
				+ "サービス種類　" + office.syuruis + "\n"
				+ "加算　" + office.kasans + "\n"
				+ "(" + office.loadYear + "年" + office.loadMonth + "月からの設定)");
		calBox = new CalendarBox(this);
		add(calBox, BorderLayout.CENTER);
		revalidate();
		repaint();
	}
}
