package brisara;

import java.sql.Date;
import java.sql.ResultSet;
import java.sql.Time;
import java.util.Calendar;
import java.util.Collections;

public class OfficeYM extends Office {


	static Office getOffice(DataBase base, int year, int month, boolean byMin) {
		try {
			ResultSet rs;

			rs = base.s.executeQuery(getQueryString("事業所テーブル年月", year, month, byMin));
			if (rs.next()) {
				long officeNumber = rs.getLong("事業所番号");
				String name = rs.getString("名称");
				String prefecture = rs.getString("都道府県");
				String city = rs.getString("市町村");
				if (city.equals("四条畷市")) {
					city = "四條畷市";
				}
				if ((year > 2021 || (year == 2021 && month >= 4)) && city.equals("那珂川町")) {
					city = "那珂川市";
				}
				int areaKubun = rs.getInt("地域区分");
				int with20to29 = rs.getInt("定員");
				int shokuinBaseline = rs.getInt("職員配置基準");
				int fukusiSenmon = rs.getInt("福祉専門職員");
				int chihouKoukyou = rs.getInt("地方公共団体");
				int lifeGuidanceShortage = rs.getInt("生活指導員等欠員");
				Time startTime = rs.getTime("開始時間");
				Time endTime = rs.getTime("終了時間");
				Time holidayStart = rs.getTime("休日開始時間");
				Time holidayEnd = rs.getTime("休日終了時間");

				//年月も読み込みます。
				Date yearMonth = rs.getDate("年月");
				Calendar loadCal = Calendar.getInstance();
				loadCal.setTime(yearMonth);


				Calendar startCal = Calendar.getInstance();
				Calendar endCal = Calendar.getInstance();
				startCal.setTime(startTime);
				endCal.setTime(endTime);
				Calendar holidayStartCal = Calendar.getInstance();
				Calendar holidayEndCal = Calendar.getInstance();
				holidayStartCal.setTime(holidayStart);
				holidayEndCal.setTime(holidayEnd);


				rs.close();
				String kubun21 = "21";
				String kubun20 = "20";
				String kubun20b = "20";
				String kubun20c = "20";
				Office office = new Office(officeNumber, name, prefecture, city, areaKubun, 21, 20, with20to29,
						shokuinBaseline, fukusiSenmon, chihouKoukyou, lifeGuidanceShortage, startCal, endCal, base);
				office.startTime2 = holidayStartCal;
				office.endTime2 = holidayEndCal;
				office.year = year;
				office.month = month;
				office.chiikiKubun30 = 20;
				office.chiikiKubunR03 = 20;
				office.chiikiKubunR06 = 20;
				office.loadYear = loadCal.get(Calendar.YEAR);
				office.loadMonth = loadCal.get(Calendar.MONTH) + 1;


				//事業所住所テーブルを読み込む。
				ResultSet rs1 = base.s.executeQuery(getQueryString("事業所住所テーブル年月", year, month, byMin));
				if (rs1.next()) {
					String juusyo = rs1.getString("住所");
					String telNo = rs1.getString("電話番号");
					String simei = rs1.getString("氏名");
					office.juusyo = juusyo;
					office.tel = telNo;
					office.simei = simei;
					rs1.close();
				} else {
					rs1.close();
					//メモリーテーブルを読み込む。
					rs1 = base.s.executeQuery("SELECT * FROM 事業所住所テーブル");
					if (rs1.next()) {
						String juusyo = rs1.getString("住所");
						String telNo = rs1.getString("電話番号");
						String simei = rs1.getString("氏名");
						office.juusyo = juusyo;
						office.tel = telNo;
						office.simei = simei;
					}
					rs1.close();
				}


				rs1 = base.s.executeQuery(getQueryString("サービス種類テーブル年月", year, month, byMin));
				while (rs1.next()) {
					int serviceCode = rs1.getInt("サービス種類コード");
					office.syuruis.add(serviceCode);
				}
				Collections.sort(office.syuruis);
				rs1.close();


				//地域区分を取得します。
				City city1 = new City();
				if (office.syuruis.contains(61) || office.syuruis.contains(63) || office.syuruis.contains(64) || office.syuruis.contains(55)) {  //児童系の事業所の場合は同じ区分で計算します。
					city1 = new CityJ();
					office.chiikiKubun24 = 88;
					office.chiikiKubun30 = 8;
					office.chiikiKubunR03 = 8;
					office.chiikiKubunR06 = 8;
				}
				int kenIndex = 0;
				for (int i = 0; i < City.kens.length; i++) {
					if (City.kens[i].equals(office.ken)) {
						kenIndex = i;
						break;
					}
				}

				for (int i = 0; i < city1.chiikiKubun24[kenIndex].length; i++) {
					if (city1.chiikiKubun24[kenIndex][i][0].equals(office.city)) {
						office.chiikiKubun24 = Integer.parseInt(city1.chiikiKubun24[kenIndex][i][1]);
						break;
					}
				}
				office.chiikiKubun27 = city1.getChiikiKubun27(office.chiikiKubun24);

				for (int i = 0; i < city1.chiikiKubun30[kenIndex].length; i++) {
					if (city1.chiikiKubun30[kenIndex][i][0].equals(office.city)) {
						office.chiikiKubun30 = Integer.parseInt(city1.chiikiKubun30[kenIndex][i][1]);
						break;
					}
				}

				for (int i = 0; i < city1.chiikiKubunR03[kenIndex].length; i++) {
					if (city1.chiikiKubunR03[kenIndex][i][0].equals(office.city)) {
						office.chiikiKubunR03 = Integer.parseInt(city1.chiikiKubunR03[kenIndex][i][1]);
						break;
					}
				}

				for (int i = 0; i < city1.chiikiKubunR06[kenIndex].length; i++) {
					if (city1.chiikiKubunR06[kenIndex][i][0].equals(office.city)) {
						office.chiikiKubunR06 = Integer.parseInt(city1.chiikiKubunR06[kenIndex][i][1]);
						break;
					}
				}

				rs1 = base.s.executeQuery(getQueryString("事業所加算テーブル年月", year, month, byMin));
				while (rs1.next()) {
					int kasanCode = rs1.getInt("コード");
					if (kasanCode == 0 || kasanCode == 6880) {
						continue;
					}
					office.kasans.add(kasanCode);
				}
				rs1.close();

				rs1 = base.s.executeQuery(getQueryString("職員配置テーブル年月", year, month, byMin));
				while (rs1.next()) {
					int haitiCode = rs1.getInt("職員配置");
					office.shokuinhaitis.add(haitiCode);
				}
				rs1.close();

				if (office.after(2021)) {
					rs1 = base.s.executeQuery(getQueryString("職員配置Bテーブル年月", year, month, byMin));
					while (rs1.next()) {
						office.shokuinhaitiB = rs1.getInt("職員配置B");
					}
					if (office.shokuinhaitiB == 0) {
						office.shokuinhaitiB = office.shokuinhaiti;
					}
					rs1.close();
				}

				if (office.after(2024)) {
					rs1 = base.s.executeQuery(getQueryString("職員配置BR06テーブル年月", year, month, byMin));
					while (rs1.next()) {
						office.shokuinhaitiBR06 = rs1.getInt("職員配置B");
					}
					if (office.shokuinhaitiBR06 == 0) {
						if(office.shokuinhaitiB<3) {
							office.shokuinhaitiBR06 = office.shokuinhaitiB +1;
						}else {
							office.shokuinhaitiBR06 = office.shokuinhaitiB +2;
						}
					}
					rs1.close();
				}


				office.kikantyoukaAuto = true;
				rs1 = base.s.executeQuery(getQueryString("期間超過テーブル年月", year, month, byMin));
				while (rs1.next()) {
					switch (rs1.getInt("期間超過")) {
					case 0:
						office.kikantyouka35 = false;
						office.kikantyouka41 = false;
						office.kikantyouka42 = false;
						office.kikantyouka43 = false;
						office.kikantyoukaAuto = false;
						break;
					case 1:
						//手動------
						office.kikantyouka35 = true;
						office.kikantyouka41 = true;
						office.kikantyouka42 = true;
						office.kikantyouka43 = true;
						office.kikantyoukaAuto = false;
						break;
					case 2:
						//自動判定-----
						office.kikantyoukaAuto = true;
						break;
					default:
						//自動判定-----
						office.kikantyoukaAuto = true;
						break;
					}
				}
				rs1.close();

				rs1 = base.s.executeQuery(getQueryString("地域区分テーブル年月", year, month, byMin));
				while (rs1.next()) {
					int areaCode = rs1.getInt("地域区分");
					office.chiikiKubuns.add(areaCode);
				}
				rs1.close();


				//家賃テーブルを読み込む。
				rs1 = base.s.executeQuery(getQueryString("家賃テーブル年月", year, month, byMin));
				if (rs1.next()) {
					office.yachin = rs1.getInt("家賃");
					rs1.close();
				} else {
					rs1.close();
					//メモリーテーブルを読み込む。
					rs1 = base.s.executeQuery("SELECT * FROM 家賃テーブル");
					while (rs1.next()) {
						office.yachin = rs1.getInt("家賃");
					}
					rs1.close();
				}

				rs1 = base.s.executeQuery(getQueryString("家賃sテーブル年月", year, month, byMin));
				while (rs1.next()) {
					int rent = rs1.getInt("家賃");
					office.yachins.add(rent);
				}
				rs1.close();
				if (!office.yachins.contains(office.yachin)) {
					office.yachins.add(0, office.yachin);
				}

				//包括テーブルを読み込む。
				rs1 = base.s.executeQuery(getQueryString("包括テーブル年月", year, month, byMin));
				if (rs1.next()) {
					office.houkatu = rs1.getInt("包括型");
					rs1.close();
				} else {
					rs1.close();
					//メモリーテーブルを読み込む。
					rs1 = base.s.executeQuery("SELECT * FROM 包括テーブル");
					if (rs1.next()) {
						office.houkatu = rs1.getInt("包括型");
					}
					rs1.close();
				}

				//地域移行テーブルを読み込む。
				rs1 = base.s.executeQuery(getQueryString("地域移行テーブル年月", year, month, byMin));
				if (rs1.next()) {
					office.chiiki53 = rs1.getInt("サービス費");
					rs1.close();
				}

				//地域R03テーブルを読み込む。
				rs1 = base.s.executeQuery(getQueryString("地域R03テーブル年月", year, month, byMin));
				if (rs1.next()) {
					office.chiikiSeikatu = rs1.getInt("地域生活");
					office.peerSupport = rs1.getInt("ピアサポート");
					office.kyojuuSien = rs1.getInt("居住支援");
					rs1.close();
				}
				
				if(office.after(2024)) {
					//令和6の地域生活支援機能強化を読み込む。
					rs1 = base.s.executeQuery(getQueryString("地域R06テーブル年月", year, month, byMin));
					if(rs1.next()) {
						office.chiikiSeikatuKyouka = rs1.getInt("機能強化");
						rs1.close();
					}
				}

				//処遇改善テーブルを読み込む。
				rs1 = base.s.executeQuery(getQueryString("処遇改善テーブル年月", year, month, byMin));
				if (rs1.next()) {
					office.syoguuKaizen = rs1.getInt("処遇改善");
					rs1.close();
				} else {
					rs1.close();
					//メモリーテーブルを読み込む。
					rs1 = base.s.executeQuery("SELECT * FROM 処遇改善テーブル");
					if (rs1.next()) {
						office.syoguuKaizen = rs1.getInt("処遇改善");
					}
					rs1.close();
				}

				//キャリアパス要件テーブルを読み込む。
				rs1 = base.s.executeQuery(getQueryString("キャリアパス要件テーブル年月", year, month, byMin));
				if (rs1.next()) {
					office.syoguuYouken = rs1.getInt("要件");
					rs1.close();
				} else {
					rs1.close();
					//メモリーテーブルを読み込む。
					rs1 = base.s.executeQuery("SELECT * FROM キャリアパス要件テーブル");
					if (rs1.next()) {
						office.syoguuYouken = rs1.getInt("要件");
					}
					rs1.close();
				}


				if (office.syoguuKaizen > 0) {
					//処遇改善サービス種類テーブルを読み込む。
					rs1 = base.s.executeQuery(getQueryString("処遇改善サービス種類テーブル年月", year, month, byMin));
					while (rs1.next()) {
						int serviceCode = rs1.getInt("サービス種類コード");
						office.syoguuSyuruis.add(serviceCode);
					}
					rs1.close();
				}


				//特定処遇改善s（サービス種類）テーブル
				rs1 = base.s.executeQuery(getQueryString("特定処遇改善sテーブル年月", year, month, byMin));
				while (rs1.next()) {
					int serviceCode = rs1.getInt("サービス種類コード");
					int tokuteiKaizen = rs1.getInt("特定処遇改善");
					office.syoguuR01s.put(serviceCode, tokuteiKaizen);
				}
				rs1.close();


				if (office.syoguuR01s.size() == 0) {
					rs1 = base.s.executeQuery(getQueryString("特定処遇改善テーブル年月", year, month, byMin));
					int tokuteiKaizen = 0;
					if (rs1.next()) {
						tokuteiKaizen = rs1.getInt("特定処遇改善");
						rs1.close();
					}
					if (tokuteiKaizen > 0) {
						//特定処遇改善サービス種類テーブルを読み込む。
						rs1 = base.s.executeQuery(getQueryString("特定処遇改善サービス種類テーブル年月", year, month, byMin));
						while (rs1.next()) {
							int serviceCode = rs1.getInt("サービス種類コード");
							office.syoguuR01s.put(serviceCode, tokuteiKaizen);
						}
						rs1.close();

						if (office.syoguuR01s.size() == 0) {
							//対象サービスコードがないときは全サービス種類を対象とする。
							for (int serviceCode : office.syuruis) {
								office.syoguuR01s.put(serviceCode, tokuteiKaizen);
							}
						}
					}
				}

				//ベースアップ等支援s
				rs1 = base.s.executeQuery(getQueryString("ベースアップ等支援sテーブル年月", year, month, byMin));
				while (rs1.next()) {
					int serviceCode = rs1.getInt("サービス種類コード");
					int value = rs1.getInt("値");
					office.syoguuR04s.put(serviceCode, value);
				}
				rs1.close();


				rs1 = base.s.executeQuery(getQueryString("欠員sテーブル年月", year, month, byMin));
				while (rs1.next()) {
					int serviceCode = rs1.getInt("サービス種類コード");
					int ketuin = rs1.getInt("欠員");
					office.ketuins.put(serviceCode, ketuin);
				}
				rs1.close();

				if (office.ketuins.size() == 0) {
					//対象サービスコードがないときは全サービス種類を対象とする。
					for (int serviceCode : office.syuruis) {
						office.ketuins.put(serviceCode, lifeGuidanceShortage);
					}
				}
				//計算に使用しないようにします。
				office.ketuin = 0;


				//事業運営安定化テーブルを読み込む。
				rs1 = base.s.executeQuery("SELECT * FROM 事業運営安定化テーブル");
				if (rs1.next()) {
					office.jigyouAntei = 1;
					office.jigyouAnteiHosyouTani = rs1.getInt("保障単位数");
				}
				rs1.close();
				//移行時運営安定化テーブルを読み込む。
				rs1 = base.s.executeQuery("SELECT * FROM 移行時運営安定化テーブル");
				if (rs1.next()) {
					office.ikoujiAntei = 1;
					office.ikoujiAnteiHosyouTani = rs1.getInt("保障単位数");
				}
				rs1.close();


				//送迎加算２テーブルを読み込む。
				rs1 = base.s.executeQuery(getQueryString("送迎加算２テーブル年月", year, month, byMin));
				if (rs1.next()) {
					office.sougei2 = rs1.getInt("送迎加算２あり");
					rs1.close();
				} else {
					rs1.close();
					//メモリーテーブルを読み込む。
					rs1 = base.s.executeQuery("SELECT * FROM 送迎加算２テーブル");
					if (rs1.next()) {
						office.sougei2 = rs1.getInt("送迎加算２あり");
					}
					rs1.close();
				}

				//同一の敷地内の送迎加算を読み込みます。
				rs1 = base.s.executeQuery(getQueryString("送迎加算Dテーブル年月", year, month, byMin));
				if (rs1.next()) {
					office.sougeiD = rs1.getInt("同一敷地内送迎あり");
					rs1.close();
				}


				//短時間定着テーブルを読み込む。
				rs1 = base.s.executeQuery(getQueryString("短時間定着テーブル年月", year, month, byMin));
				if (rs1.next()) {
					int tanjikan = rs1.getInt("短時間");
					int teichaku = rs1.getInt("定着");
					office.tanjikan = tanjikan;
					office.teichaku = teichaku;
					rs1.close();
				} else {
					rs1.close();
					//メモリーテーブルを読み込む。
					rs1 = base.s.executeQuery("SELECT * FROM 短時間定着テーブル");
					if (rs1.next()) {
						int tanjikan = rs1.getInt("短時間");
						int teichaku = rs1.getInt("定着");
						office.tanjikan = tanjikan;
						office.teichaku = teichaku;
					} else {
						office.tanjikan = 0;
						office.teichaku = 0;
					}
					rs1.close();
				}

				//変更テーブル読み込みます。
				rs1 = base.s.executeQuery("SELECT * FROM 職員配置変更テーブル年月 WHERE 年月='" + office.loadYear + "-" + office.loadMonth + "-1'");
				if (rs1.next()) {
					int shokuin = rs1.getInt("職員配置");
					if (year == office.loadYear && month == office.loadMonth) {
						office.shokuinhaitiHenkouAri = true;
						office.shokuinhaitiHenkouGo = shokuin;
						int day = rs1.getInt("日");
						office.shokuinhaitiHenkouDate = Calendar.getInstance();
						office.shokuinhaitiHenkouDate.set(Calendar.YEAR, year);
						office.shokuinhaitiHenkouDate.set(Calendar.MONTH, month - 1);
						office.shokuinhaitiHenkouDate.set(Calendar.DAY_OF_MONTH, day);
					} else if ((year == office.loadYear && month > office.loadMonth) || year > office.loadYear) {
						office.shokuinhaiti = shokuin;
					}
				}
				rs1.close();

				rs1 = base.s.executeQuery("SELECT * FROM 定員変更テーブル年月 WHERE 年月='" + office.loadYear + "-" + office.loadMonth + "-1'");
				if (rs1.next()) {
					int teiinValue = rs1.getInt("定員");
					if (year == office.loadYear && month == office.loadMonth) {
						office.teiinHenkouAri = true;
						office.teiinHenkouGo = teiinValue;
						int day = rs1.getInt("日");
						office.teiinHenkouDate = Calendar.getInstance();
						office.teiinHenkouDate.set(Calendar.YEAR, year);
						office.teiinHenkouDate.set(Calendar.MONTH, month - 1);
						office.teiinHenkouDate.set(Calendar.DAY_OF_MONTH, day);
					} else if ((year == office.loadYear && month > office.loadMonth) || year > office.loadYear) {
						office.teiin = teiinValue;
					}
				}
				rs1.close();


				rs1 = base.s.executeQuery("SELECT * FROM 賃金A変更テーブル年月 WHERE 年月='" + office.loadYear + "-" + office.loadMonth + "-1'");
				if (rs1.next()) {
					int code = rs1.getInt("コード");
					if (year == office.loadYear && month == office.loadMonth) {
						office.chinginAHenkouAri = true;
						office.chinginAHenkouGo = code;
						int day = rs1.getInt("日");
						office.chinginAHenkouDate = Calendar.getInstance();
						office.chinginAHenkouDate.set(Calendar.YEAR, year);
						office.chinginAHenkouDate.set(Calendar.MONTH, month - 1);
						office.chinginAHenkouDate.set(Calendar.DAY_OF_MONTH, day);
					} else if ((year == office.loadYear && month > office.loadMonth) || year > office.loadYear) {
						for (int i = 455290; i <= 455294; i++) {
							office.kasans.removeElement(i);
						}
						if (code > 0) {
							office.kasans.add(code);
						}
					}
				}
				rs1.close();

				rs1 = base.s.executeQuery("SELECT * FROM 目標B変更テーブル年月 WHERE 年月='" + office.loadYear + "-" + office.loadMonth + "-1'");
				if (rs1.next()) {
					int code = rs1.getInt("コード");
					if (year == office.loadYear && month == office.loadMonth) {
						office.mokuhyouBHenkouAri = true;
						office.mokuhyouBHenkouGo = code;
						int day = rs1.getInt("日");
						office.mokuhyouBHenkouDate = Calendar.getInstance();
						office.mokuhyouBHenkouDate.set(Calendar.YEAR, year);
						office.mokuhyouBHenkouDate.set(Calendar.MONTH, month - 1);
						office.mokuhyouBHenkouDate.set(Calendar.DAY_OF_MONTH, day);
					} else if ((year == office.loadYear && month > office.loadMonth) || year > office.loadYear) {
						for (int i = 465255; i <= 465259; i++) {
							office.kasans.removeElement(i);
						}
						if (code > 0) {
							office.kasans.add(code);
						}
					}
				}
				rs1.close();

				rs1 = base.s.executeQuery("SELECT * FROM 看護22_1変更テーブル年月 WHERE 年月='" + office.loadYear + "-" + office.loadMonth + "-1'");
				if (rs1.next()) {
					int code = rs1.getInt("コード");
					if (year == office.loadYear && month == office.loadMonth) {
						office.kango22_1HenkouAri = true;
						office.kango22_1HenkouGo = code;
						int day = rs1.getInt("日");
						office.kango22_1HenkouDate = Calendar.getInstance();
						office.kango22_1HenkouDate.set(Calendar.YEAR, year);
						office.kango22_1HenkouDate.set(Calendar.MONTH, month - 1);
						office.kango22_1HenkouDate.set(Calendar.DAY_OF_MONTH, day);
					} else if ((year == office.loadYear && month > office.loadMonth) || year > office.loadYear) {
						for (int i = 226725; i <= 226729; i++) {
							office.kasans.removeElement(i);
						}
						if (code > 0) {
							office.kasans.add(code);
						}
					}
				}
				rs1.close();


				//平成27年の事業所テーブルを読み込む。
				rs1 = base.s.executeQuery(getQueryString("事業所H27テーブル年月", year, month, byMin));
				int tokuteiJigyousho = 0;
				if (rs1.next()) {
					int fukusiSenmonH27 = rs1.getInt("福祉専門職員H27");
					int sougeiH27 = rs1.getInt("送迎加算H27");
					int tanjikanH27 = rs1.getInt("平均利用時間H27");
					int teichakuH27 = rs1.getInt("就労定着実績H27");
					tokuteiJigyousho = rs1.getInt("特定事業所");
					office.fukusisenmonH27 = fukusiSenmonH27;
					office.sougeiH27 = sougeiH27;
					office.tanjikanH27 = tanjikanH27;
					office.teichakuH27 = teichakuH27;
					rs1.close();


					//福祉専門（月別）
					rs1 = base.s.executeQuery("SELECT * FROM 福祉専門変更テーブル年月 WHERE 年月='" + office.loadYear + "-" + office.loadMonth + "-1'");
					if (rs1.next()) {
						int fukusiSenmonValue = rs1.getInt("福祉専門職員");
						if (year == office.loadYear && month == office.loadMonth) {
							office.fukusisenmonHenkouAri = true;
							office.fukusisenmonHenkouGo = fukusiSenmonValue;
							int day = rs1.getInt("日");
							office.fukusisenmonHenkouDate = Calendar.getInstance();
							office.fukusisenmonHenkouDate.set(Calendar.YEAR, year);
							office.fukusisenmonHenkouDate.set(Calendar.MONTH, month - 1);
							office.fukusisenmonHenkouDate.set(Calendar.DAY_OF_MONTH, day);
						} else if ((year == office.loadYear && month > office.loadMonth) || year > office.loadYear) {
							office.fukusisenmonH27 = fukusiSenmonValue;
						}
					}
					rs1.close();

					//福祉専門613
					rs1 = base.s.executeQuery(getQueryString("福祉専門613テーブル年月", year, month, byMin));
					if (rs1.next()) {
						office.fukusisenmon61 = rs1.getInt("福祉専門職員61");
						office.fukusisenmon63 = rs1.getInt("福祉専門職員63");

					}
					rs1.close();

					//福祉専門s
					rs1 = base.s.executeQuery(getQueryString("福祉専門sテーブル年月", year, month, byMin));
					while (rs1.next()) {
						int serviceCode = rs1.getInt("サービス種類コード");
						int fukusiSenmonShokuin = rs1.getInt("福祉専門職員");
						office.fukusisenmons.put(serviceCode, fukusiSenmonShokuin);
					}
					rs1.close();

					if (office.fukusisenmons.size() == 0) {
						//対象サービスコードがないときは全サービス種類を対象とする。
						for (int serviceCode : office.syuruis) {
							office.fukusisenmons.put(serviceCode, office.fukusisenmonH27);
						}
						//福祉専門613の対応
						if (Main.fukusisenmon613Option) {
							if (office.syuruis.contains(61)) {
								office.fukusisenmons.put(61, office.fukusisenmon61);
							}
							if (office.syuruis.contains(63)) {
								office.fukusisenmons.put(63, office.fukusisenmon63);
							}
						}
					}


					//福祉専門変更s
					rs1 = base.s.executeQuery("SELECT * FROM 福祉専門変更sテーブル年月 WHERE 年月='" + office.loadYear + "-" + office.loadMonth + "-1'");
					while (rs1.next()) {
						int serviceCode = rs1.getInt("サービス種類コード");
						int day = rs1.getInt("日");
						int fukusiSenmonShokuin = rs1.getInt("福祉専門職員");
						Integer[] integers = new Integer[2];
						integers[0] = day;
						integers[1] = fukusiSenmonShokuin;
						if (year == office.loadYear && month == office.loadMonth) {
							office.fukusisenmonHenkous.put(serviceCode, integers);
						} else if ((year == office.loadYear && month > office.loadMonth) || year > office.loadYear) {
							office.fukusisenmons.put(serviceCode, fukusiSenmonShokuin);
						}
					}
					rs1.close();

					if (office.fukusisenmonHenkous.size() == 0 && office.fukusisenmonHenkouAri) {
						int day = office.fukusisenmonHenkouDate.get(Calendar.DAY_OF_MONTH);
						int fukusisenmonHenkouGo = office.fukusisenmonHenkouGo;
						Integer[] integers = new Integer[2];
						integers[0] = day;
						integers[1] = fukusisenmonHenkouGo;
						for (int serviceCode : office.syuruis) {
							office.fukusisenmonHenkous.put(serviceCode, integers);
						}
					}


				} else {
					rs1.close();
					//メモリーテーブルを読み込む。
					rs1 = base.s.executeQuery("SELECT * FROM 事業所H27テーブル");
					if (rs1.next()) {
						int fukusiSenmonH27 = rs1.getInt("福祉専門職員H27");
						int sougeiH27 = rs1.getInt("送迎加算H27");
						int tanjikanH27 = rs1.getInt("平均利用時間H27");
						int teichakuH27 = rs1.getInt("就労定着実績H27");
						tokuteiJigyousho = rs1.getInt("特定事業所");
						office.fukusisenmonH27 = fukusiSenmonH27;
						office.sougeiH27 = sougeiH27;
						office.tanjikanH27 = tanjikanH27;
						office.teichakuH27 = teichakuH27;
					}
					rs1.close();

				}

				//特定s
				rs1 = base.s.executeQuery(getQueryString("特定sテーブル年月", year, month, byMin));
				while (rs1.next()) {
					int serviceCode = rs1.getInt("サービス種類コード");
					int tokutei = rs1.getInt("特定");
					office.tokuteis.put(serviceCode, tokutei);
				}
				rs1.close();
				for (int serviceCode : office.syuruis) {
					if (office.tokuteis.get(serviceCode) == null) {
						office.tokuteis.put(serviceCode, tokuteiJigyousho);
					}
				}


				//事業所（H30_43）テーブル
				rs1 = base.s.executeQuery(getQueryString("事業所H30_43テーブル年月", year, month, byMin));
				if (rs1.next()) {
					office.teichakuH30 = rs1.getInt("就労定着実績");
					rs1.close();
				}

				rs1 = base.s.executeQuery(getQueryString("事業所H30_22テーブル年月", year, month, byMin));
				if (rs1.next()) {
					int syuurouTeiin = rs1.getInt("就労定員");
					int syuurouNinzuu = rs1.getInt("就労人数");
					office.syuurou22Teiin = syuurouTeiin;
					office.syuurou22Ninzuu = syuurouNinzuu;
					rs1.close();
				}

				rs1 = base.s.executeQuery(getQueryString("事業所H30_41テーブル年月", year, month, byMin));
				if (rs1.next()) {
					int syuurouTeiin = rs1.getInt("就労定員");
					int syuurouNinzuu = rs1.getInt("就労人数");
					office.syuurou41Teiin = syuurouTeiin;
					office.syuurou41Ninzuu = syuurouNinzuu;
					rs1.close();
				}

				rs1 = base.s.executeQuery(getQueryString("事業所H30_42テーブル年月", year, month, byMin));
				if (rs1.next()) {
					int syuurouTeiin = rs1.getInt("就労定員");
					int syuurouNinzuu = rs1.getInt("就労人数");
					office.syuurou42Teiin = syuurouTeiin;
					office.syuurou42Ninzuu = syuurouNinzuu;
					rs1.close();
				}


				rs1 = base.s.executeQuery(getQueryString("事業所H30_45テーブル年月", year, month, byMin));
				if (rs1.next()) {
					int heikinRoudou = rs1.getInt("平均労働時間");
					int syuurouTeiin = rs1.getInt("就労定員");
					int syuurouNinzuu = rs1.getInt("就労人数");
					office.roudouJikan = heikinRoudou;
					office.syuurouATeiin = syuurouTeiin;
					office.syuurouANinzuu = syuurouNinzuu;
					rs1.close();
				}

				rs1 = base.s.executeQuery(getQueryString("事業所H30_46テーブル年月", year, month, byMin));
				if (rs1.next()) {
					int heikinKoutin = rs1.getInt("平均工賃月額");
					int syuurouTeiin = rs1.getInt("就労定員");
					int syuurouNinzuu = rs1.getInt("就労人数");
					office.koutin = heikinKoutin;
					office.syuurouBTeiin = syuurouTeiin;
					office.syuurouBNinzuu = syuurouNinzuu;
					rs1.close();
				}


				rs1 = base.s.executeQuery(getQueryString("事業所H30_47テーブル年月", year, month, byMin));
				if (rs1.next()) {
					office.teichaku47 = rs1.getInt("就労定着率");
					rs1.close();
				}
				rs1 = base.s.executeQuery(getQueryString("事業所H30_47テーブル2年月", year, month, byMin));
				if (rs1.next()) {
					office.riyousya47 = rs1.getInt("利用者数");
					rs1.close();
				}


				if (office.before(2021)) {
					//児童事業所テーブルを読み込む。
					rs1 = base.s.executeQuery(getQueryString("児童事業所テーブル年月", year, month, byMin));
					if (rs1.next()) {
						int yuusikakusha = rs1.getInt("有資格者");
						int kanriSennin = rs1.getInt("管理責任者専任加算");
						int sidouinKahai = rs1.getInt("指導員加配加算");

						if (office.before(2021)) {
							if (yuusikakusha > 0) {
								office.yuusikaku = true;
							} else {
								office.yuusikaku = false;
							}
						}
						if (kanriSennin > 0) {
							office.kanrisennin = true;
						} else {
							office.kanrisennin = false;
						}
						office.sidouinkahai61_1 = sidouinKahai;
						office.sidouinkahai63_1 = sidouinKahai;
						rs1.close();
					} else {
						rs1.close();
						//メモリーテーブルを読み込む。
						rs1 = base.s.executeQuery("SELECT * FROM 児童事業所テーブル");
						if (rs1.next()) {
							int yuusikakusha = rs1.getInt("有資格者");
							int kanriSennin = rs1.getInt("管理責任者専任加算");
							int sidouinKahai = rs1.getInt("指導員加配加算");
							if (yuusikakusha > 0) {
								office.yuusikaku = true;
							} else {
								office.yuusikaku = false;
							}
							if (kanriSennin > 0) {
								office.kanrisennin = true;
							} else {
								office.kanrisennin = false;
							}
							office.sidouinkahai61_1 = sidouinKahai;
							office.sidouinkahai63_1 = sidouinKahai;
						}
						rs1.close();
					}
				}


				//事業所H30テーブル
				rs1 = base.s.executeQuery(getQueryString("児童事業所H30テーブル年月", year, month, byMin));
				if (rs1.next()) {
					office.misyuugaku = rs1.getInt("未就学");
					office.kubun63 = rs1.getInt("区分");
					if (office.after(2021)) {
						office.kubun63 = 1;
					}
					office.jikan63 = rs1.getInt("平日時間");
					rs1.close();
				}

				if (office.before(2024)) {

					//事業所H30(その2)
					rs1 = base.s.executeQuery(getQueryString("児童事業所H30テーブル2年月", year, month, byMin));
					if (rs1.next()) {
						office.sidouinkahai61_2 = rs1.getInt("指導員加配加算2");
						office.sidouinkahai63_2 = rs1.getInt("指導員加配加算2");
						rs1.close();

						//2の入れ忘れ対策
						//1に2桁で20以上の値が入っているときは1の1桁目を2に入れます。
						if (office.sidouinkahai61_2 == 0 && office.sidouinkahai61_1 > 20) {
							int seiretu1 = office.sidouinkahai61_1 / 10;
							switch (seiretu1) {
							case 2://yasumi
								office.sidouinkahai61_2 = office.sidouinkahai61_1 % 10;
								office.sidouinkahai63_2 = office.sidouinkahai61_1 % 10;
								break;
							case 3://hirunaka
								office.sidouinkahai61_2 = office.sidouinkahai61_1 % 10;
								office.sidouinkahai63_2 = office.sidouinkahai61_1 % 10;
								break;
							default:

								break;
							}
						}

						//後は1と2のつじつま合わせです。
						//1に休日と平日昼間の値が入っているときは取り消します

						if (office.sidouinkahai61_1 > 20) {
							int seiretu1 = office.sidouinkahai61_1 / 10;
							switch (seiretu1) {
							case 2:
								office.sidouinkahai61_1 = 0;
								office.sidouinkahai63_1 = 0;
								break;
							case 3:
								office.sidouinkahai61_1 %= 10;
								office.sidouinkahai63_1 = office.sidouinkahai61_1 % 10;
								break;
							default:

								break;
							}
						}
					}
				}

				if (office.before(2024)) {
					//事業所H30(その3)
					rs1 = base.s.executeQuery(getQueryString("児童事業所H30テーブル3年月", year, month, byMin));
					int kahai1 = -1;
					int kahai2 = -1;
					if (rs1.next()) {
						kahai1 = rs1.getInt("指導員加配加算1");
						kahai2 = rs1.getInt("指導員加配加算2");
						rs1.close();
					}
					if (kahai1 >= 0) {
						office.sidouinkahai63_1 = kahai1;
					}
					if (kahai2 >= 0) {
						office.sidouinkahai63_2 = kahai2;
					}

					//単独の場合の値の訂正用--------
					if (office.isMultiUnit() == false) {
						if (office.sidouinkahai63_1 == 4) {
							office.sidouinkahai63_1 = 1;
						}
						if (office.sidouinkahai63_1 == 8) {
							office.sidouinkahai63_1 = 2;
						}
						if (office.sidouinkahai63_1 == 16) {
							office.sidouinkahai63_1 = 3;
						}
					}
				}

				//事業所H30（その4）
				rs1 = base.s.executeQuery(getQueryString("児童事業所H30テーブル4年月", year, month, byMin));
				if (rs1.next()) {
					office.kangosyokuin61 = rs1.getInt("看護職員加配加算61");
					office.kangosyokuin63 = rs1.getInt("看護職員加配加算63");
					if (office.after(2021)) {
						if (office.kangosyokuin61 == 3) {
							office.kangosyokuin61 = 2;
						}
						if (office.kangosyokuin63 == 3) {
							office.kangosyokuin63 = 2;
						}
					}
					rs1.close();
				}


				if (office.before(2024)) {
					//事業所H30（その5）
					rs1 = base.s.executeQuery(getQueryString("児童事業所H30テーブル5年月", year, month, byMin));
					if (rs1.next()) {
						office.tokubetusien61 = rs1.getInt("特別支援加算61");
						office.tokubetusien63 = rs1.getInt("特別支援加算63");
						rs1.close();
					}

				}

				if (office.after(2024)) {
					//令和６以降ーーーー
					rs1 = base.s.executeQuery(getQueryString("児童事業所R06テーブル年月", year, month, byMin));
					if (rs1.next()) {
						office.tyuukaku61 = rs1.getInt("中核機能強化61");
						office.tyuukaku63 = rs1.getInt("中核機能強化63");
						office.sidouin61 = rs1.getInt("児童指導員等61");
						office.sidouin63 = rs1.getInt("児童指導員等63");
						office.senmon61 = rs1.getInt("専門的支援61");
						office.senmon63 = rs1.getInt("専門的支援63");
						rs1.close();
					}
				}

				//事業所H30（その6）保訪専門
				if (office.before(2024)) {

					rs1 = base.s.executeQuery(getQueryString("保訪専門テーブル年月", year, month, byMin));
					if (rs1.next()) {
						office.hohousenmon = rs1.getInt("保訪専門");
						office.hohousenmon65 = rs1.getInt("保訪専門65");
						rs1.close();
					}
				}

				//共生型事業所加算
				rs1 = base.s.executeQuery(getQueryString("共生型事業所テーブル年月", year, month, byMin));
				if (rs1.next()) {
					office.kyouseikasan = rs1.getInt("共生型加算");
					rs1.close();
				}


				//おやつ読み込みます
				rs1 = base.s.executeQuery(getQueryString("おやつテーブル年月", year, month, byMin));
				if (rs1.next()) {
					int oyatuYuu = rs1.getInt("おやつ有");
					int oyatuTanka = rs1.getInt("おやつ単価");
					if (oyatuYuu > 0) {
						office.oyatu = true;
					} else {
						office.oyatu = false;
					}
					office.oyatuTanka = oyatuTanka;
					rs1.close();
				} else {
					rs1.close();
					//メモリー
					rs1 = base.s.executeQuery("SELECT * FROM おやつテーブル");
					if (rs1.next()) {
						int oyatuYuu = rs1.getInt("おやつ有");
						int oyatuTanka = rs1.getInt("おやつ単価");
						if (oyatuYuu > 0) {
							office.oyatu = true;
						} else {
							office.oyatu = false;
						}
						office.oyatuTanka = oyatuTanka;

					}
					rs1.close();
				}

				//食費
				rs1 = base.s.executeQuery(getQueryString("食費テーブル", year, month, byMin));
				if (rs1.next()) {
					int asaYuu = rs1.getInt("朝食有");
					int asaTanka = rs1.getInt("朝食単価");
					int hiruYuu = rs1.getInt("昼食有");
					int hiruTanka = rs1.getInt("昼食単価");
					int yoruYuu = rs1.getInt("夕食有");
					int yoruTanka = rs1.getInt("夕食単価");
					if (asaYuu > 0) {
						office.tyousyoku = true;
					} else {
						office.tyousyoku = false;
					}
					office.tyousyokuTanka = asaTanka;

					if (hiruYuu > 0) {
						office.tyuusyoku = true;
					} else {
						office.tyuusyoku = false;
					}
					office.tyuusyokuTanka = hiruTanka;

					if (yoruYuu > 0) {
						office.yuusyoku = true;
					} else {
						office.yuusyoku = false;
					}
					office.yuusyokuTanka = yoruTanka;

					rs1.close();
				}


				//重症と心身を読み込む。
				rs1 = base.s.executeQuery(getQueryString("重症心身テーブル年月", year, month, byMin));
				if (rs1.next()) {
					office.juusyouSinsin = rs1.getInt("主たる障害種別");
					rs1.close();
				} else {
					rs1.close();
					//メモリーテーブルを読み込む。
					rs1 = base.s.executeQuery("SELECT * FROM 重症心身テーブル");
					if (rs1.next()) {
						office.juusyouSinsin = rs1.getInt("主たる障害種別");
					}
					rs1.close();
				}
				rs1 = base.s.executeQuery(getQueryString("重症心身定員テーブル年月", year, month, byMin));
				if (rs1.next()) {
					office.juusyouSinsinTeiin = rs1.getInt("定員");
					rs1.close();
				} else {
					rs1.close();
					//メモリー
					rs1 = base.s.executeQuery("SELECT * FROM 重症心身定員テーブル");
					if (rs1.next()) {
						office.juusyouSinsinTeiin = rs1.getInt("定員");
					}
					rs1.close();
				}

				if (office.syuruis.contains(22)) {
					rs1 = base.s.executeQuery(getQueryString("医師未配置テーブル年月", year, month, byMin));

					if (rs1.next()) {
						office.isiMihaiti = rs1.getInt("医師未配置");
					} else {
						office.isiMihaiti = 0;
					}
					rs1.close();

					rs1 = base.s.executeQuery(getQueryString("事業所R06_22テーブル年月", year, month, byMin));
					if (rs1.next()) {
						office.teiin22 = rs1.getInt("定員");
						office.daikibo = rs1.getInt("大規模");
						office.tanjikan22 = rs1.getInt("短時間");
						office.kango22Teiin = rs1.getInt("看護定員");
						office.kango22Ninzuu = rs1.getInt("看護人数");
					} else {
						office.teiin22 = 0;
						office.daikibo = 0;
						office.tanjikan22 = 0;
						office.kango22Teiin = 0;
						office.kango22Ninzuu = 0;
					}

					if (office.after(2024)) {
						if (office.teiin22 == 0) {
							if (office.teiin < 0) {
								office.teiin22 = office.teiin;
							} else if (office.teiin == 5) {
								office.teiin22 = 3;
							} else if (office.teiin == 1) {
								office.teiin22 = 4;
							} else if (office.teiin == 2) {
								office.teiin22 = 6;
							} else if (office.teiin == 3) {
								office.teiin22 = 8;
							} else if (office.teiin == 4) {
								office.teiin22 = 10;
							}

							if (office.syuurou22Teiin == 0) {
								office.syuurou22Teiin = 0;
							} else if (office.syuurou22Teiin == 5) {
								office.syuurou22Teiin = 3;
							} else if (office.syuurou22Teiin == 1) {
								office.syuurou22Teiin = 4;
							} else if (office.syuurou22Teiin == 2) {
								office.syuurou22Teiin = 6;
							} else if (office.syuurou22Teiin == 3) {
								office.syuurou22Teiin = 8;
							} else if (office.syuurou22Teiin == 4) {
								office.syuurou22Teiin = 10;
							}
						}
					}
					rs1.close();

				}


				//拘束減
				rs1 = base.s.executeQuery(getQueryString("拘束減テーブル年月", year, month, byMin));
				if (rs1.next()) {
					office.kousokugen = rs1.getInt("減算");
				} else {
					office.kousokugen = 0;
				}
				rs1.close();

				//居宅11同一建物減収
				rs1 = base.s.executeQuery(getQueryString("居宅11事業所テーブル年月", year, month, byMin));
				if (rs1.next()) {
					office.douituTatemonoGen = rs1.getInt("同一建物減算");
					office.syoninsyaKeikaku = rs1.getInt("初任者計画");
				} else {
					office.douituTatemonoGen = 0;
					office.syoninsyaKeikaku = 0;
				}
				rs1.close();


				//未公表
				rs1 = base.s.executeQuery(getQueryString("未公表テーブル年月", year, month, byMin));
				if (rs1.next()) {
					office.mikouhyou = rs1.getInt("減算");
				} else {
					office.mikouhyou = 0;
				}
				rs1.close();

				if (office.after(2025)) {
					//支援減
					rs1 = base.s.executeQuery(getQueryString("支援減テーブル年月", year, month, byMin));
					if (rs1.next()) {
						office.siengen = rs1.getInt("減算");
					} else {
						office.siengen = 0;
					}
					rs1.close();
				}

				
				
				if (office.after(2024)) {
					//虐待防止など
					rs1 = base.s.executeQuery(getQueryString("減算R06テーブル年月", year, month, byMin));
					if (rs1.next()) {
						office.gyakutaiGen = rs1.getInt("虐待防止");
						office.gyoumuKeizokuGen = rs1.getInt("業務継続");
						office.jouhouKouhyouGen = rs1.getInt("情報公表");
						office.sienTaiseiGen = rs1.getInt("支援体制");
					} else {
						office.gyakutaiGen = 0;
						office.gyoumuKeizokuGen = 0;
						office.jouhouKouhyouGen = 0;
						office.sienTaiseiGen = 0;
					}
					rs1.close();
				}

				//非延長支援加算全
				rs1 = base.s.executeQuery(getQueryString("非延長支援加算全テーブル年月", year, month, byMin));
				if (rs1.next()) {
					office.noEnchoAll = rs1.getInt("加算なし") == 1 ? true : false;
				} else {
					office.noEnchoAll = false;
				}
				rs1.close();


				//延長支援 手動か自動か
				rs1 = base.s.executeQuery(getQueryString("延長時間手動テーブル年月", year, month, byMin));
				if (rs1.next()) {
					office.enchoManual = rs1.getInt("手動") == 1 ? true : false;
				} else {
					office.enchoManual = false;
				}
				rs1.close();

				if (office.after(2021)) {

					if (office.houkatu != 2) {
						//包括型が2以外のときだけ読みます
						rs1 = base.s.executeQuery(getQueryString("夜間R30テーブル年月", year, month, byMin));
						while (rs1.next()) {
							Integer kasan1a = rs1.getInt("加算");
							Integer ninzuu1a = rs1.getInt("人数");
							Integer integers[] = new Integer[2];
							integers[0] = kasan1a;
							integers[1] = ninzuu1a;

							if (integers[0] == 0) {
								continue;
							}

							office.yakanR03s.add(integers);
						}

						rs1.close();
					}
				}

				rs1 = base.s.executeQuery(getQueryString("夜間34テーブル年月", year, month, byMin));
				while (rs1.next()) {
					Integer kasan1a = rs1.getInt("加算");
					Integer ninzuu1a = rs1.getInt("人数");
					Integer integers[] = new Integer[2];
					integers[0] = kasan1a;
					integers[1] = ninzuu1a;

					if (integers[0] == 0) {
						continue;
					}

					office.yakan34s.add(integers);
				}

				rs1.close();


				if (office.syuruis.contains(24) || office.syuruis.contains(61) || office.syuruis.contains(63)) {
					//基準該当テーブルを読み込む。
					rs1 = base.s.executeQuery("SELECT * FROM 基準該当テーブル");
					if (rs1.next()) {
						office.kijungaitou = rs1.getInt("基準該当");
					} else {
						office.kijungaitou = 0;
					}
					rs1.close();

				}


				if (office.syuruis.contains(22) || office.syuruis.contains(24) || office.syuruis.contains(41) || office.syuruis.contains(42) || office.syuruis.contains(61)
						|| office.syuruis.contains(63)) {
					//共生型のとき
					//共生型テーブルを読み込む。
					rs1 = base.s.executeQuery("SELECT * FROM 共生型テーブル");
					if (rs1.next()) {
						office.kyouseigata = rs1.getInt("共生型");
					} else {
						office.kyouseigata = 0;
					}
					rs1.close();

				}


				office.calcTanjikanH27(year, month);
				office.loadDays();
				return office;
			}
			rs.close();


		} catch (Exception e) {

			e.printStackTrace();

			System.exit(1);
		}
		return null;
	}

	static String getQueryString(String name, int year, int month, boolean byMin) {
		String ss = "SELECT * FROM " + name + " AS T1";
		if (byMin) {
			ss += " INNER JOIN (   SELECT MIN(年月) AS MIN年月   FROM " + name + "   WHERE 年月 >= '" + year + "-" + month + "-1') AS T2 ON T2.MIN年月=T1.年月";
		} else {
			ss += " INNER JOIN (   SELECT MAX(年月) AS MAX年月   FROM " + name + "   WHERE 年月 <= '" + year + "-" + month + "-1') AS T2 ON T2.MAX年月=T1.年月";
		}
		return ss;
	}

}
