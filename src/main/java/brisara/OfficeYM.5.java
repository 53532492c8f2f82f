package brisara;
import java.sql.PreparedStatement;
import java.sql.Time;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class OfficeYM extends Office{
	static void setOffice(DataBase dataBase, Office office) {
		MetaMain.changed = true;
		String nengetu = office.year + "-" + office.month + "-1";
		String where = " WHERE 年月='" + nengetu + "'";
		String sql = "";
		try {
			dataBase.con.setAutoCommit(false);
			sql = "DELETE FROM 事業所テーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			sql = "INSERT INTO 事業所テーブル年月 VALUES ('" + nengetu + "', " + office.no + " , ?,?,?, " + office.chiikiKubun23 + " , " + office.teiin + " , " + office.shokuinhaiti + " , " + office.fukusisenmon + " , "+ office.chikoutai + " , "+ office.ketuin + " ,'" + new java.sql.Time(office.startTime.getTimeInMillis()).toString() + "','" + new java.sql.Time(office.endTime.getTimeInMillis()).toString() + "','" + new java.sql.Time(office.startTime2.getTimeInMillis()).toString() + "','" + new java.sql.Time(office.endTime2.getTimeInMillis()).toString() + "')";
			PreparedStatement preparedStatement = dataBase.con.prepareStatement(sql);
			preparedStatement.setString(1, office.name);
			preparedStatement.setString(2, office.ken);
			preparedStatement.setString(3, office.city);
			preparedStatement.execute();
			preparedStatement.close();
			dataBase.con.commit();
			sql = "DELETE FROM 事業所住所テーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			sql = "INSERT INTO 事業所住所テーブル年月 VALUES (?,?,?,?)";
			PreparedStatement preparedStatement2 = dataBase.con.prepareStatement(sql);
			preparedStatement2.setString(1, nengetu);
			preparedStatement2.setString(2, office.juusyo);
			preparedStatement2.setString(3, office.tel);
			preparedStatement2.setString(4, office.simei);
			preparedStatement2.execute();
			preparedStatement2.close();
			dataBase.con.commit();
			sql = "DELETE FROM サービス種類テーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			for (Iterator i = office.syuruis.iterator(); i.hasNext();) {
				int syurui = (Integer)i.next();
				sql = "INSERT INTO サービス種類テーブル年月 VALUES ('" + nengetu + "', " + syurui + ")";
				dataBase.s.executeUpdate(sql);
			}
			dataBase.con.commit();
			sql = "DELETE FROM 事業所加算テーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			for (Iterator i = office.kasans.iterator(); i.hasNext();) {
				int kasan = (Integer)i.next();
				sql = "INSERT INTO 事業所加算テーブル年月 VALUES ('" + nengetu + "', " + kasan + ")";
				dataBase.s.executeUpdate(sql);
			}
			sql = "INSERT INTO 事業所加算テーブル年月 VALUES ('" + nengetu + "', 0)";
			dataBase.s.executeUpdate(sql);
			dataBase.con.commit();
			sql = "DELETE FROM 職員配置テーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			for (Iterator i = office.shokuinhaitis.iterator(); i.hasNext();) {
				int syurui = (Integer)i.next();
				sql = "INSERT INTO 職員配置テーブル年月 VALUES ('" + nengetu + "', " + syurui + ")";
				dataBase.s.executeUpdate(sql);
			}
			dataBase.con.commit();
			sql = "DELETE FROM 職員配置Bテーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			if(office.after(2021)){
				sql = "INSERT INTO 職員配置Bテーブル年月 VALUES ('" + nengetu + "', " + office.shokuinhaitiB + ")";
				dataBase.s.executeUpdate(sql);
			}
			dataBase.con.commit();
			sql = "DELETE FROM 職員配置BR06テーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			if(office.after(2024)){
				sql = "INSERT INTO 職員配置BR06テーブル年月 VALUES ('" + nengetu + "', " + office.shokuinhaitiBR06 + ")";
				dataBase.s.executeUpdate(sql);
			}
			dataBase.con.commit();
			sql = "DELETE FROM 期間超過テーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			if (!office.kikantyoukaAuto) {
				int kikantyouka = 0;
				if (office.kikantyouka43) {
					kikantyouka = 1;
				}
				sql = "INSERT INTO 期間超過テーブル年月 VALUES ('" + nengetu + "', " + kikantyouka + ")";
				dataBase.s.executeUpdate(sql);
			}
			dataBase.con.commit();
			sql = "DELETE FROM 地域区分テーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			for (Iterator i = office.chiikiKubuns.iterator(); i.hasNext();) {
				int chiikikubun = (Integer)i.next();
				sql = "INSERT INTO 地域区分テーブル年月 VALUES ('" + nengetu + "', " + chiikikubun + ")";
				dataBase.s.executeUpdate(sql);
			}
			dataBase.con.commit();
			sql = "DELETE FROM 家賃sテーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			for (Iterator i = office.yachins.iterator(); i.hasNext();) {
				int yachin = (Integer)i.next();
				sql = "INSERT INTO 家賃sテーブル年月 VALUES ('" + nengetu + "', " + yachin + ")";
				dataBase.s.executeUpdate(sql);
			}
			dataBase.con.commit();
			sql = "DELETE FROM 家賃テーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			sql = "INSERT INTO 家賃テーブル年月 VALUES ('" + nengetu + "', " + office.yachin + ")";
			dataBase.s.executeUpdate(sql);
			dataBase.con.commit();
			sql = "DELETE FROM 包括テーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			sql = "INSERT INTO 包括テーブル年月 VALUES ('" + nengetu + "', " + office.houkatu + ")";
			dataBase.s.executeUpdate(sql);
			dataBase.con.commit();
			sql = "DELETE FROM 地域移行テーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			sql = "INSERT INTO 地域移行テーブル年月 VALUES ('" + nengetu + "', " + office.chiiki53 + ")";
			dataBase.s.executeUpdate(sql);
			dataBase.con.commit();
			sql = "DELETE FROM 地域R03テーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			sql = "INSERT INTO 地域R03テーブル年月 VALUES ('" + nengetu + "', " + office.chiikiSeikatu + "," + office.peerSupport + "," + office.kyojuuSien + ")";
			dataBase.s.executeUpdate(sql);
			dataBase.con.commit();
			if (office.after(2024)) {
				sql = "DELETE FROM 地域R06テーブル年月" + where;
				dataBase.s.executeUpdate(sql);
				sql = "INSERT INTO 地域R06テーブル年月 VALUES ('" + nengetu + "', " + office.chiikiSeikatuKyouka + ")";
				dataBase.s.executeUpdate(sql);
				dataBase.con.commit();
			}
			sql = "DELETE FROM 処遇改善テーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			sql = "INSERT INTO 処遇改善テーブル年月 VALUES ('" + nengetu + "', " + office.syoguuKaizen + ")";
			dataBase.s.executeUpdate(sql);
			dataBase.con.commit();
			sql = "DELETE FROM キャリアパス要件テーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			sql = "INSERT INTO キャリアパス要件テーブル年月 VALUES ('" + nengetu + "', " + office.syoguuYouken + ")";
			dataBase.s.executeUpdate(sql);
			dataBase.con.commit();
			sql = "DELETE FROM 処遇改善サービス種類テーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			for (Iterator i = office.syoguuSyuruis.iterator(); i.hasNext();) {
				int syurui = (Integer)i.next();
				sql = "INSERT INTO 処遇改善サービス種類テーブル年月 VALUES ('" + nengetu + "', " + syurui + ")";
				dataBase.s.executeUpdate(sql);
			}
			dataBase.con.commit();
			sql = "DELETE FROM 特定処遇改善テーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			sql = "DELETE FROM 特定処遇改善サービス種類テーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			sql = "DELETE FROM 特定処遇改善sテーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			for (Map.Entry<Integer, Integer> entry : office.syoguuR01s.entrySet()) {
				sql = "INSERT INTO 特定処遇改善sテーブル年月 VALUES ('" + nengetu + "', " + entry.getKey() + ", " + entry.getValue() + ")";
				dataBase.s.executeUpdate(sql);
			}
			sql = "DELETE FROM ベースアップ等支援sテーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			for (Map.Entry<Integer, Integer> entry : office.syoguuR04s.entrySet()) {
				sql = "INSERT INTO ベースアップ等支援sテーブル年月 VALUES ('" + nengetu + "', " + entry.getKey() + ", " + entry.getValue() + ")";
				dataBase.s.executeUpdate(sql);
			}
			sql = "DELETE FROM 欠員sテーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			for (Map.Entry<Integer, Integer> entry : office.ketuins.entrySet()) {
				sql = "INSERT INTO 欠員sテーブル年月 VALUES ('" + nengetu + "', " + entry.getKey() + ", " + entry.getValue() + ")";
				dataBase.s.executeUpdate(sql);
			}
			dataBase.con.commit();
			sql = "DELETE FROM 事業運営安定化テーブル";
			dataBase.s.executeUpdate(sql);
			if (office.jigyouAntei > 0) {
				sql = "INSERT INTO 事業運営安定化テーブル VALUES (" + office.jigyouAnteiHosyouTani + ")";
				dataBase.s.executeUpdate(sql);
			}
			dataBase.con.commit();
			sql = "DELETE FROM 移行時運営安定化テーブル";
			dataBase.s.executeUpdate(sql);
			if (office.ikoujiAntei > 0) {
				sql = "INSERT INTO 移行時運営安定化テーブル VALUES (" + office.ikoujiAnteiHosyouTani + ")";
				dataBase.s.executeUpdate(sql);
			}
			dataBase.con.commit();
			sql = "DELETE FROM 送迎加算２テーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			sql = "INSERT INTO 送迎加算２テーブル年月 VALUES ('" + nengetu + "', " + office.sougei2 + ")";
			dataBase.s.executeUpdate(sql);
			dataBase.con.commit();
			sql = "DELETE FROM 送迎加算Dテーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			sql = "INSERT INTO 送迎加算Dテーブル年月 VALUES ('" + nengetu + "', " + office.sougeiD + ")";
			dataBase.s.executeUpdate(sql);
			dataBase.con.commit();
			sql = "DELETE FROM 短時間定着テーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			sql = "INSERT INTO 短時間定着テーブル年月 VALUES ('" + nengetu + "', " + office.tanjikan + "," + office.teichaku + ")";
			dataBase.s.executeUpdate(sql);
			dataBase.con.commit();
			sql = "DELETE FROM 事業所H27テーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			sql = "INSERT INTO 事業所H27テーブル年月 VALUES ('" + nengetu + "', " + office.fukusisenmonH27 + "," + office.sougeiH27 + "," + office.tanjikanH27 + "," + office.teichakuH27 + ",0)";
			dataBase.s.executeUpdate(sql);
			dataBase.con.commit();
			sql = "DELETE FROM 特定sテーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			String values = "";
			for (Map.Entry<Integer, Integer> entry : office.tokuteis.entrySet()) {
				int key = entry.getKey();
				int value = entry.getValue();
				if (!office.syuruis.contains(key)) {
					continue;
				}
				if (values.length() > 0) {
					values += ", ";
				}
				values += "('" + nengetu + "', " + key + ", " + value + ")";
			}
			if (values.length() > 0) {
				sql = "INSERT INTO 特定sテーブル年月 VALUES " + values;
				dataBase.s.executeUpdate(sql);
				dataBase.con.commit();
			}
			sql = "DELETE FROM 事業所H30_43テーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			sql = "INSERT INTO 事業所H30_43テーブル年月 VALUES ('" + nengetu + "', " + office.teichakuH30 + ")";
			dataBase.s.executeUpdate(sql);
			dataBase.con.commit();
			sql = "DELETE FROM 事業所H30_47テーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			sql = "INSERT INTO 事業所H30_47テーブル年月 VALUES ('" + nengetu + "', " + office.teichaku47 + ")";
			dataBase.s.executeUpdate(sql);
			dataBase.con.commit();
			sql = "DELETE FROM 事業所H30_47テーブル2年月" + where;
			dataBase.s.executeUpdate(sql);
			sql = "INSERT INTO 事業所H30_47テーブル2年月 VALUES ('" + nengetu + "', " + office.riyousya47 + ")";
			dataBase.s.executeUpdate(sql);
			dataBase.con.commit();
			if (office.syuurou22Teiin == 0) {
				office.syuurou22Ninzuu = 0;
			}
			if (office.syuurou41Teiin == 0) {
				office.syuurou41Ninzuu = 0;
			}
			if (office.syuurou42Teiin == 0) {
				office.syuurou42Ninzuu = 0;
			}
			sql = "DELETE FROM 事業所H30_22テーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			sql = "INSERT INTO 事業所H30_22テーブル年月 VALUES ('" + nengetu + "', " + office.syuurou22Teiin + "," + office.syuurou22Ninzuu + ")";
			dataBase.s.executeUpdate(sql);
			dataBase.con.commit();
			sql = "DELETE FROM 事業所H30_41テーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			sql = "INSERT INTO 事業所H30_41テーブル年月 VALUES ('" + nengetu + "', " + office.syuurou41Teiin + "," + office.syuurou41Ninzuu + ")";
			dataBase.s.executeUpdate(sql);
			dataBase.con.commit();
			sql = "DELETE FROM 事業所H30_42テーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			sql = "INSERT INTO 事業所H30_42テーブル年月 VALUES ('" + nengetu + "', " + office.syuurou42Teiin + "," + office.syuurou42Ninzuu + ")";
			dataBase.s.executeUpdate(sql);
			dataBase.con.commit();
			if (office.syuurouATeiin == 0) {
				office.syuurouANinzuu = 0;
			}
			if (office.syuurouBTeiin == 0) {
				office.syuurouBNinzuu = 0;
			}
			sql = "DELETE FROM 事業所H30_45テーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			sql = "INSERT INTO 事業所H30_45テーブル年月 VALUES ('" + nengetu + "', " + office.roudouJikan + "," + office.syuurouATeiin + "," + office.syuurouANinzuu + ")";
			dataBase.s.executeUpdate(sql);
			dataBase.con.commit();
			sql = "DELETE FROM 事業所H30_46テーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			sql = "INSERT INTO 事業所H30_46テーブル年月 VALUES ('" + nengetu + "', " + office.koutin + "," + office.syuurouBTeiin + "," + office.syuurouBNinzuu + ")";
			dataBase.s.executeUpdate(sql);
			dataBase.con.commit();
			sql = "DELETE FROM 事業所R06_22テーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			if (office.syuruis.contains(22) && office.after(2024)) {
				sql = "INSERT INTO 事業所R06_22テーブル年月 VALUES ('" + nengetu + "', " + office.teiin22 + "," + office.daikibo + "," + office.tanjikan22 + "," + office.kango22Teiin + "," + office.kango22Ninzuu + ")";
				dataBase.s.executeUpdate(sql);
			}
			dataBase.con.commit();
			sql = "DELETE FROM 福祉専門変更テーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			if (office.fukusisenmonHenkouAri) {
				sql = "INSERT INTO 福祉専門変更テーブル年月 VALUES ('" + nengetu + "', " + office.fukusisenmonHenkouDate.get(Calendar.DATE) + "," + office.fukusisenmonHenkouGo + ")";
				dataBase.s.executeUpdate(sql);
			}
			dataBase.con.commit();
			sql = "DELETE FROM 福祉専門613テーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			if (Main.fukusisenmon613Option) {
				sql = "INSERT INTO 福祉専門613テーブル年月 VALUES ('" + nengetu + "', " + office.fukusisenmon61 + "," + office.fukusisenmon63 + ")";
				dataBase.s.executeUpdate(sql);
			}
			dataBase.con.commit();
			sql = "DELETE FROM 福祉専門sテーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			for (Map.Entry<Integer, Integer> entry : office.fukusisenmons.entrySet()) {
				sql = "INSERT INTO 福祉専門sテーブル年月 VALUES ('" + nengetu + "', " + entry.getKey() + ", " + entry.getValue() + ")";
				dataBase.s.executeUpdate(sql);
			}
			dataBase.con.commit();
			sql = "DELETE FROM 福祉専門変更sテーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			for (Map.Entry<Integer, Integer[]> entry : office.fukusisenmonHenkous.entrySet()) {
				int key = entry.getKey();
				Integer[] value = entry.getValue();
				sql = "INSERT INTO 福祉専門変更sテーブル年月 VALUES ('" + nengetu + "', " + value[0] + ", " + key + ", " + value[1] + ")";
				dataBase.s.executeUpdate(sql);
			}
			dataBase.con.commit();
			sql = "DELETE FROM 職員配置変更テーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			if (office.shokuinhaitiHenkouAri) {
				sql = "INSERT INTO 職員配置変更テーブル年月 VALUES ('" + nengetu + "', " + office.shokuinhaitiHenkouDate.get(Calendar.DATE) + "," + office.shokuinhaitiHenkouGo + ")";
				dataBase.s.executeUpdate(sql);
			}
			sql = "DELETE FROM 定員変更テーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			if (office.teiinHenkouAri) {
				sql = "INSERT INTO 定員変更テーブル年月 VALUES ('" + nengetu + "', " + office.teiinHenkouDate.get(Calendar.DATE) + "," + office.teiinHenkouGo + ")";
				dataBase.s.executeUpdate(sql);
			}
			sql = "DELETE FROM 賃金A変更テーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			if (office.chinginAHenkouAri) {
				sql = "INSERT INTO 賃金A変更テーブル年月 VALUES ('" + nengetu + "', " + office.chinginAHenkouDate.get(Calendar.DATE) + "," + office.chinginAHenkouGo + ")";
				dataBase.s.executeUpdate(sql);
			}
			sql = "DELETE FROM 目標B変更テーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			if (office.mokuhyouBHenkouAri) {
				sql = "INSERT INTO 目標B変更テーブル年月 VALUES ('" + nengetu + "', " + office.mokuhyouBHenkouDate.get(Calendar.DATE) + "," + office.mokuhyouBHenkouGo + ")";
				dataBase.s.executeUpdate(sql);
			}
			sql = "DELETE FROM 看護22_1変更テーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			if (office.kango22_1HenkouAri) {
				sql = "INSERT INTO 看護22_1変更テーブル年月 VALUES ('" + nengetu + "', " + office.kango22_1HenkouDate.get(Calendar.DATE) + "," + office.kango22_1HenkouGo + ")";
				dataBase.s.executeUpdate(sql);
			}
			dataBase.con.commit();
			if (office.before(2021)) {
				int yuusikaku = 0;
				int kanrisennin = 0;
				if (office.yuusikaku) {
					yuusikaku = 1;
				}
				if (office.kanrisennin) {
					kanrisennin = 1;
				}
				sql = "DELETE FROM 児童事業所テーブル年月" + where;
				dataBase.s.executeUpdate(sql);
				sql = "INSERT INTO 児童事業所テーブル年月 VALUES ('" + nengetu + "', " + yuusikaku + "," + kanrisennin + "," + office.sidouinkahai61_1 + ")";
				dataBase.s.executeUpdate(sql);
				dataBase.con.commit();
			}
			sql = "DELETE FROM 児童事業所H30テーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			sql = "INSERT INTO 児童事業所H30テーブル年月 VALUES ('" + nengetu + "', " + office.misyuugaku + "," + office.kubun63 + "," + office.jikan63 + ", 0)";
			dataBase.s.executeUpdate(sql);
			dataBase.con.commit();
			if(office.before(2024)){
				sql = "DELETE FROM 児童事業所H30テーブル2年月" + where;
				dataBase.s.executeUpdate(sql);
				sql = "INSERT INTO 児童事業所H30テーブル2年月 VALUES ('" + nengetu + "', " + office.sidouinkahai61_2 + ")";
				dataBase.s.executeUpdate(sql);
				dataBase.con.commit();
			}
			if(office.before(2024)){
				sql = "DELETE FROM 児童事業所H30テーブル3年月" + where;
				dataBase.s.executeUpdate(sql);
				if(office.sidouinkahai63_1 == 4) office.sidouinkahai63_1 = 1;
				if(office.sidouinkahai63_1 == 8) office.sidouinkahai63_1 = 2;
				if(office.sidouinkahai63_1 == 16) office.sidouinkahai63_1 = 3;
				sql = "INSERT INTO 児童事業所H30テーブル3年月 VALUES ('" + nengetu + "', " + office.sidouinkahai63_1 + "," + office.sidouinkahai63_2 + ")";
				dataBase.s.executeUpdate(sql);
				dataBase.con.commit();
			}
			sql = "DELETE FROM 児童事業所H30テーブル4年月" + where;
			dataBase.s.executeUpdate(sql);
			sql = "INSERT INTO 児童事業所H30テーブル4年月 VALUES ('" + nengetu + "', " + office.kangosyokuin61 + "," + office.kangosyokuin63 +")";
			dataBase.s.executeUpdate(sql);
			dataBase.con.commit();
			if(office.before(2024)){
				sql = "DELETE FROM 児童事業所H30テーブル5年月" + where;
				dataBase.s.executeUpdate(sql);
				sql = "INSERT INTO 児童事業所H30テーブル5年月 VALUES ('" + nengetu + "', " + office.tokubetusien61 + "," + office.tokubetusien63 +")";
				dataBase.s.executeUpdate(sql);
				dataBase.con.commit();
			}
			if(office.after(2024)){
				sql = "DELETE FROM 児童事業所R06テーブル年月" + where;
				dataBase.s.executeUpdate(sql);
				sql = "INSERT INTO 児童事業所R06テーブル年月 VALUES ('" + nengetu + "', " + office.tyuukaku61 + "," + office.tyuukaku63 + "," + office.sidouin61 + "," + office.sidouin63 + "," + office.senmon61 + "," + office.senmon63 +")";
				dataBase.s.executeUpdate(sql);
				dataBase.con.commit();
			}
			if(office.before(2024)){
				sql = "DELETE FROM 保訪専門テーブル年月" + where;
				dataBase.s.executeUpdate(sql);
				sql = "INSERT INTO 保訪専門テーブル年月 VALUES ('" + nengetu + "', " + office.hohousenmon + "," + office.hohousenmon65 +")";
				dataBase.s.executeUpdate(sql);
				dataBase.con.commit();
			}
			sql = "DELETE FROM 共生型事業所テーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			sql = "INSERT INTO 共生型事業所テーブル年月 VALUES ('" + nengetu + "', " + office.kyouseikasan + ")";
			dataBase.s.executeUpdate(sql);
			dataBase.con.commit();
			int oyatu = 0;
			if (office.oyatu) {
				oyatu = 1;
			}
			sql = "DELETE FROM おやつテーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			sql = "INSERT INTO おやつテーブル年月 VALUES ('" + nengetu + "', " + oyatu + "," + office.oyatuTanka + ")";
			dataBase.s.executeUpdate(sql);
			dataBase.con.commit();
			int tyousyoku = 0;
			if (office.tyousyoku) {
				tyousyoku = 1;
			}
			int tyuusyoku = 0;
			if (office.tyuusyoku) {
				tyuusyoku = 1;
			}
			int yushoku = 0;
			if (office.yuusyoku) {
				yushoku = 1;
			}
			sql = "DELETE FROM 食費テーブル" + where;
			dataBase.s.executeUpdate(sql);
			sql = "INSERT INTO 食費テーブル VALUES ('" + nengetu + "', " + tyousyoku + "," + office.tyousyokuTanka + "," + tyuusyoku + "," + office.tyuusyokuTanka + "," + yushoku + "," + office.yuusyokuTanka + ")";
			dataBase.s.executeUpdate(sql);
			dataBase.con.commit();
			sql = "DELETE FROM 基準該当テーブル";
			dataBase.s.executeUpdate(sql);
			if (office.kijungaitou > 0) {
				sql = "INSERT INTO 基準該当テーブル VALUES (" + office.kijungaitou + ")";
				dataBase.s.executeUpdate(sql);
			}
			dataBase.con.commit();
			sql = "DELETE FROM 共生型テーブル";
			dataBase.s.executeUpdate(sql);
			if (office.kyouseigata > 0) {
				sql = "INSERT INTO 共生型テーブル VALUES (" + office.kyouseigata + ")";
				dataBase.s.executeUpdate(sql);
			}
			dataBase.con.commit();
			sql = "DELETE FROM 重症心身定員テーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			sql = "INSERT INTO 重症心身定員テーブル年月 VALUES ('" + nengetu + "', " + office.juusyouSinsinTeiin + ")";
			dataBase.s.executeUpdate(sql);
			dataBase.con.commit();
			sql = "DELETE FROM 重症心身テーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			sql = "INSERT INTO 重症心身テーブル年月 VALUES ('" + nengetu + "', " + office.juusyouSinsin + ")";
			dataBase.s.executeUpdate(sql);
			dataBase.con.commit();
			sql = "DELETE FROM 医師未配置テーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			sql = "INSERT INTO 医師未配置テーブル年月 VALUES ('" + nengetu + "', " + office.isiMihaiti + ")";
			dataBase.s.executeUpdate(sql);
			dataBase.con.commit();
			sql = "DELETE FROM 拘束減テーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			sql = "INSERT INTO 拘束減テーブル年月 VALUES ('" + nengetu + "', " + office.kousokugen + ")";
			dataBase.s.executeUpdate(sql);
			dataBase.con.commit();
			sql = "DELETE FROM 居宅11事業所テーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			sql = "INSERT INTO 居宅11事業所テーブル年月 VALUES ('" + nengetu + "', " + office.douituTatemonoGen + "," + office.syoninsyaKeikaku + ")";
			dataBase.s.executeUpdate(sql);
			dataBase.con.commit();
			sql = "DELETE FROM 未公表テーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			sql = "INSERT INTO 未公表テーブル年月 VALUES ('" + nengetu + "', " + office.mikouhyou + ")";
			dataBase.s.executeUpdate(sql);
			dataBase.con.commit();
			if(office.after(2025)){
				sql = "DELETE FROM 支援減テーブル年月" + where;
				dataBase.s.executeUpdate(sql);
				sql = "INSERT INTO 支援減テーブル年月 VALUES ('" + nengetu + "', " + office.siengen + ")";
				dataBase.s.executeUpdate(sql);
				dataBase.con.commit();
			}
			if(office.after(2024)){
				sql = "DELETE FROM 減算R06テーブル年月" + where;
				dataBase.s.executeUpdate(sql);
				sql = "INSERT INTO 減算R06テーブル年月 VALUES ('" + nengetu + "', " + office.gyakutaiGen + ", " + office.gyoumuKeizokuGen + ", " + office.jouhouKouhyouGen + ", " + office.sienTaiseiGen + ")";
				dataBase.s.executeUpdate(sql);
				dataBase.con.commit();
			}
			sql = "DELETE FROM 非延長支援加算全テーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			sql = "INSERT INTO 非延長支援加算全テーブル年月 VALUES ('" + nengetu + "', " + Integer.toString(office.noEnchoAll ? 1 : 0) + ")";
			dataBase.s.executeUpdate(sql);
			dataBase.con.commit();
			
			sql = "DELETE FROM 延長時間手動テーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			sql = "INSERT INTO 延長時間手動テーブル年月 VALUES ('" + nengetu + "', " + Integer.toString(office.enchoManual ? 1 : 0) + ")";
			dataBase.s.executeUpdate(sql);
			dataBase.con.commit();
			
			sql = "DELETE FROM 夜間R30テーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			if (office.after(2021)) {
				for (Integer[] yakan: office.yakanR03s) {
					sql = "INSERT INTO 夜間R30テーブル年月 VALUES ('" + nengetu + "', " + yakan[0] + "," + yakan[1] + ")";
					dataBase.s.executeUpdate(sql);
				}
			}
			if (office.yakanR03s.size() == 0) {
				sql = "INSERT INTO 夜間R30テーブル年月 VALUES ('" + nengetu + "', 0, 0)";
				dataBase.s.executeUpdate(sql);
			}
			dataBase.con.commit();
			
			sql = "DELETE FROM 夜間34テーブル年月" + where;
			dataBase.s.executeUpdate(sql);
			for (Integer[] yakan: office.yakan34s) {
				sql = "INSERT INTO 夜間34テーブル年月 VALUES ('" + nengetu + "', " + yakan[0] + "," + yakan[1] + ")";
				dataBase.s.executeUpdate(sql);
			}
			if (office.yakan34s.size() == 0) {
				sql = "INSERT INTO 夜間34テーブル年月 VALUES ('" + nengetu + "', 0, 0)";
				dataBase.s.executeUpdate(sql);
			}
			dataBase.con.commit();
			dataBase.con.setAutoCommit(true);
		} catch (Exception e) {
			System.err.println(sql);
			e.printStackTrace();
			JOptionPane.showMessageDialog(new JFrame(), "データベースでエラーが発生しました。");
			try {
				dataBase.con.rollback();
				dataBase.con.setAutoCommit(true);
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		}
	}
}
