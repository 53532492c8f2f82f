package brisara;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class OfficeYM extends Office{
	// 年月リセット

	static void reset(DataBase OfficeBase, Office office) {
		MetaMain.changed = true;
		String dateStr = office.year + "-" + office.month +
				"-" + "1";
		String where = " WHERE " + "年月"+ "='" + dateStr + "'";
		try {
			OfficeBase.con.setAutoCommit(false);

			String command1 = "DELETE FROM " + "事業所テーブル年月" + where;
			OfficeBase.s.executeUpdate(command1);

			String command2 = "DELETE FROM " + "事業所住所テーブル年月" + where;
			OfficeBase.s.executeUpdate(command2);

			String command3 = "DELETE FROM " + "サービス種類テーブル年月" + where;
			OfficeBase.s.executeUpdate(command3);

			String command4 = "DELETE FROM " + "事業所加算テーブル年月" + where;
			OfficeBase.s.executeUpdate(command4);

			String command5 = "DELETE FROM " + "職員配置テーブル年月" + where;
			OfficeBase.s.executeUpdate(command5);

			String command6= "DELETE FROM " + "職員配置Bテーブル年月" + where;
			OfficeBase.s.executeUpdate(command6);

			String command7= "DELETE FROM " + "職員配置BR06テーブル年月" + where;
			OfficeBase.s.executeUpdate(command7);

			String command8 = "DELETE FROM " + "期間超過テーブル年月" + where;
			OfficeBase.s.executeUpdate(command8);

			String command9 = "DELETE FROM " + "地域区分テーブル年月" + where;
			OfficeBase.s.executeUpdate(command9);

			String command10 = "DELETE FROM " + "家賃sテーブル年月" + where;
			OfficeBase.s.executeUpdate(command10);

			String command11 = "DELETE FROM " + "家賃テーブル年月" + where;
			OfficeBase.s.executeUpdate(command11);

			String command12 = "DELETE FROM " + "包括テーブル年月" + where;
			OfficeBase.s.executeUpdate(command12);

			String command13 = "DELETE FROM " + "地域移行テーブル年月" + where;
			OfficeBase.s.executeUpdate(command13);

			String command14 = "DELETE FROM " + "地域R03テーブル年月" + where;
			OfficeBase.s.executeUpdate(command14);

			String command15 = "DELETE FROM " + "地域R06テーブル年月" + where;
			OfficeBase.s.executeUpdate(command15);

			String command16 = "DELETE FROM " + "処遇改善テーブル年月" + where;
			OfficeBase.s.executeUpdate(command16);

			String command17 = "DELETE FROM " + "キャリアパス要件テーブル年月" + where;
			OfficeBase.s.executeUpdate(command17);

			String command18 = "DELETE FROM " + "処遇改善サービス種類テーブル年月" + where;
			OfficeBase.s.executeUpdate(command18);

			String command19 = "DELETE FROM " + "特定処遇改善テーブル年月" + where;
			OfficeBase.s.executeUpdate(command19);

			String command20 = "DELETE FROM " + "特定処遇改善サービス種類テーブル年月" + where;
			OfficeBase.s.executeUpdate(command20);

			String command21 = "DELETE FROM " + "特定処遇改善sテーブル年月" + where;
			OfficeBase.s.executeUpdate(command21);

			String command22 = "DELETE FROM " + "ベースアップ等支援sテーブル年月" + where;
			OfficeBase.s.executeUpdate(command22);

			String command23 = "DELETE FROM " + "欠員sテーブル年月" + where;
			OfficeBase.s.executeUpdate(command23);

			String command24 = "DELETE FROM " + "特定sテーブル年月" + where;
			OfficeBase.s.executeUpdate(command24);

			String command25 = "DELETE FROM " + "送迎加算２テーブル年月" + where;
			OfficeBase.s.executeUpdate(command25);

			String command26 = "DELETE FROM " + "送迎加算Dテーブル年月" + where;
			OfficeBase.s.executeUpdate(command26);

			String command27 = "DELETE FROM " + "短時間定着テーブル年月" + where;
			OfficeBase.s.executeUpdate(command27);

			String command28 = "DELETE FROM " + "事業所H27テーブル年月" + where;
			OfficeBase.s.executeUpdate(command28);

			String command29 = "DELETE FROM " + "事業所H30_43テーブル年月" + where;
			OfficeBase.s.executeUpdate(command29);

			String command30 = "DELETE FROM " + "事業所H30_47テーブル年月" + where;
			OfficeBase.s.executeUpdate(command30);

			String command31 = "DELETE FROM " + "事業所H30_47テーブル2年月" + where;
			OfficeBase.s.executeUpdate(command31);

			String command32 = "DELETE FROM " + "事業所H30_22テーブル年月" + where;
			OfficeBase.s.executeUpdate(command32);

			String command33 = "DELETE FROM " + "事業所H30_41テーブル年月" + where;
			OfficeBase.s.executeUpdate(command33);

			String command34 = "DELETE FROM " + "事業所H30_42テーブル年月" + where;
			OfficeBase.s.executeUpdate(command34);

			String command35 = "DELETE FROM " + "事業所H30_45テーブル年月" + where;
			OfficeBase.s.executeUpdate(command35);

			String command36 = "DELETE FROM " + "事業所H30_46テーブル年月" + where;
			OfficeBase.s.executeUpdate(command36);

			String command37 = "DELETE FROM " + "事業所R06_22テーブル年月" + where;
			OfficeBase.s.executeUpdate(command37);

			String command38 = "DELETE FROM " + "福祉専門変更テーブル年月" + where;
			OfficeBase.s.executeUpdate(command38);

			String command39 = "DELETE FROM " + "福祉専門613テーブル年月" + where;
			OfficeBase.s.executeUpdate(command39);

			String command40 = "DELETE FROM " + "福祉専門sテーブル年月" + where;
			OfficeBase.s.executeUpdate(command40);

			String command41 = "DELETE FROM " + "職員配置変更テーブル年月" + where;
			OfficeBase.s.executeUpdate(command41);

			String command42 = "DELETE FROM " + "定員変更テーブル年月" + where;
			OfficeBase.s.executeUpdate(command42);

			String command43 = "DELETE FROM " + "賃金A変更テーブル年月" + where;
			OfficeBase.s.executeUpdate(command43);

			String command44 = "DELETE FROM " + "目標B変更テーブル年月" + where;
			OfficeBase.s.executeUpdate(command44);

			String command45 = "DELETE FROM " + "看護22_1変更テーブル年月" + where;
			OfficeBase.s.executeUpdate(command45);

			String command46 = "DELETE FROM " + "児童事業所テーブル年月" + where;
			OfficeBase.s.executeUpdate(command46);

			String command47 = "DELETE FROM " + "児童事業所H30テーブル年月" + where;
			OfficeBase.s.executeUpdate(command47);

			String command48 = "DELETE FROM " + "児童事業所H30テーブル2年月" + where;
			OfficeBase.s.executeUpdate(command48);

			String command49 = "DELETE FROM " + "児童事業所H30テーブル3年月" + where;
			OfficeBase.s.executeUpdate(command49);

			String command50 = "DELETE FROM " + "児童事業所H30テーブル4年月" + where;
			OfficeBase.s.executeUpdate(command50);

			String command51 = "DELETE FROM " + "児童事業所H30テーブル5年月" + where;
			OfficeBase.s.executeUpdate(command51);

			String command52 = "DELETE FROM " + "児童事業所R06テーブル年月" + where;
			OfficeBase.s.executeUpdate(command52);

			String command53= "DELETE FROM " + "保訪専門テーブル年月" + where;
			OfficeBase.s.executeUpdate(command53);

			String command54= "DELETE FROM " + "共生型事業所テーブル年月" + where;
			OfficeBase.s.executeUpdate(command54);

			String command55= "DELETE FROM " + "おやつテーブル年月" + where;
			OfficeBase.s.executeUpdate(command55);

			String command56= "DELETE FROM " + "食費テーブル" + where;
			OfficeBase.s.executeUpdate(command56);

			String command57= "DELETE FROM " + "重症心身定員テーブル年月" + where;
			OfficeBase.s.executeUpdate(command57);

			String command58= "DELETE FROM " + "重症心身テーブル年月" + where;
			OfficeBase.s.executeUpdate(command58);

			String command59= "DELETE FROM " + "医師未配置テーブル年月" + where;
			OfficeBase.s.executeUpdate(command59);

			String command60= "DELETE FROM " + "拘束減テーブル年月" + where;
			OfficeBase.s.executeUpdate(command60);

			String command61= "DELETE FROM " + "居宅11事業所テーブル年月" + where;
			OfficeBase.s.executeUpdate(command61);

			String command62= "DELETE FROM " + "未公表テーブル年月" + where;
			OfficeBase.s.executeUpdate(command62);

			String command63= "DELETE FROM " + "支援減テーブル年月" + where;
			OfficeBase.s.executeUpdate(command63);

			String command64= "DELETE FROM " + "減算R06テーブル年月" + where;
			OfficeBase.s.executeUpdate(command64);

			String command65= "DELETE FROM " + "非延長支援加算全テーブル年月" + where;
			OfficeBase.s.executeUpdate(command65);

			String command66= "DELETE FROM " + "延長時間手動テーブル年月" + where;
			OfficeBase.s.executeUpdate(command66);

			String command67= "DELETE FROM " + "夜間R30テーブル年月" + where;
			OfficeBase.s.executeUpdate(command67);

			String command68= "DELETE FROM " + "夜間34テーブル年月" + where;
			OfficeBase.s.executeUpdate(command68);

			OfficeBase.con.commit();
			OfficeBase.con.setAutoCommit(true);
		} catch(Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(new JFrame(),
					"データベースでエラーが発生しました。");
			try {
			OfficeBase.con.rollback();
			OfficeBase.con.setAutoCommit(true);
			} catch(Exception e2) {
				e2.printStackTrace();
			}
		}
	}
}
