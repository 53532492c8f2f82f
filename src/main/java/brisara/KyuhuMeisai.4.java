package brisara;

import java.sql.Date;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Hashtable;

class KyuhuMeisai {
	static DataBase db;
	CalendarBox calBox = null;
	int year;
	int month;

	Office office;
	// 対象の利用者
	User user;

	KyuhuMeisaiMulti multi;

	// 日中活動人数算定用
	int[] nittyuuNinzuu;

	// 算定対象サービス種類コード
	int serviceSyuruiCode;
	// 利用開始日
	Calendar serviceStartCal;
	// 利用開始日から３０日間の初期加算を算定しない
	boolean noSyoki = false;

	CalendarRowItem calRowItem;

	Hashtable<Integer, Calendar> sTime;
	Hashtable<Integer, Calendar> eTime;
	Calendar sCal, eCal;

	// 実績(1日ごと)
	int[] jisseki;
	boolean jissekiMapAri = false;

	boolean juusyouSinsin;
	int syogaiKubun1Day = -1, daikibo1Day = -1;
	// 個別サポート（Ⅰ）用
	int kobetuSupportDay1 = -1;

	int houmonKisanbi = 0;
	Calendar syokiGendo30 = Calendar.getInstance();

	int houmon1Count, houmon2Count, houmon3Count;
	int riyouCount = 0;
	int riyou8Count = 0;
	int syokujiCount = 0, oyatuCount = 0;
	int tyousyokuCount = 0, tyuusyokuCount = 0, yuusyokuCount = 0;
	int syukuhakuRiyouCount = 0;
	boolean fukusisenmonHenkouAri = false;
	int fukusisenmonHenkouDate = 0;
	int fukusisenmonHenkouCount = 0;
	int shokuinhaitiHenkouCount = 0;
	int shokuinhaitiHenkou8Count = 0;
	int teiinHenkouCount = 0;
	int teiinHenkou8Count = 0;
	int chinginAHenkouCount = 0;
	int mokuhyouBHenkouCount = 0;
	int kango22_1HenkouCount = 0;
	int gaiSienCount = 0;		// 施設外支援
	int gaiSyuurouCount = 0;	// 施設外就労
	int ikoujunbi1Count = 0;	// 移行準備支援体制加算(Ⅰ)
	int ikoujunbi2Count = 0;	// 移行準備支援体制加算(Ⅱ)
	int iryou1Count=0,iryou2Count=0,iryou4Count=0,iryouCount=0;
	int[] iryouCounts = new int[14];
	int kinkyuu24Count = 0, tandoku24Count = 0, chiikiSeikatu24Count = 0;
	int zaitakuCount = 0;
	// 欠席時対応加算
	int kessekiCount = 0;
	int kesseki2Count = 0;
	int kessekiJCount = 0;

	// 初期加算
	int syokiCount = 0;
	// 送迎用
	int sougeiCount = 0;
	int sougeiJCount = 0;
	int sougeiDJCount = 0;
	// 体験利用支援用
	int taikenCount = 0;
	int taiken2Count = 0;
	int oldTaikenCount = 0;
	int riyouCount2 = 0;
	int riyou8Count2 = 0;
	int kobetuSupportCount1 = 0;
	int juudo33_1Count = 0;

	int yakanCount1 = 0, yakanCount2 = 0, yakanCount3 = 0, yakinCount = 0
		, yakanCount11=0;

	int kango33Count = 0;

	int[][] yakanR03Counts = new int[7][31];
	int yakanR03Count = 0;
	int yakanR03kubun1Count = 0;

	int[][] yakan34Counts = new int[3][10];
	int yakan34Count = 0;

	int nittyuuJissekiCount = 0;
	int nyuuinJissekiCount = 0, nyuuinSanteiCount = 0, nyuuinKikan = 0;
	int kitakuJissekiCount = 0, kitakuSanteiCount = 0, kitakuKikan = 0;

	int tyoukiNyuuinCount=0,tyoukiKitakuCount=0;

	int nittyuu1Count=0,nittyuu2JissekiCount=0;
	int nittyuu1ninzuu1Count=0,nittyuu1ninzuu2Count=0;
	int ninzuu1Count=0,ninzuu2Count=0;
	int ninzuu1Count2=0,ninzuu2Count2=0;
	int h2s2Count=0,h2s2Count2=0,h2s2TaikenCount = 0,h2s2Taiken2Count = 0;

	int tiikiseikatuCount=0;
	int seisinsyougaiCount=0;

	int kyoudokoudouCount = 0;
	int riyouCount11=0,riyouCount21=0,riyou8Count11=0,riyou8Count21=0;
	int riyouCount4=0,riyou8Count4=0;
	int riyouCount41=0,riyou8Count41=0;
	int riyouCount6=0,riyou8Count6=0;
	int riyouCount61=0,riyou8Count61=0;
	int riyouCount42=0,riyou8Count42=0;
	int riyouCount62=0,riyou8Count62=0;
	int riyouCount22=0,riyouCount12=0;

	int riyouCount222=0,riyouCount122=0;
	int riyouCount223=0,riyouCount123=0;

	int tokubetusienCount=0;

	int noMokuhyouSidouinCount=0;

	void doLoop(int startIdx, int endIdx) {

		// サービス提供開始30日用
		Calendar cal30 = (Calendar)serviceStartCal.clone();
		cal30.add(Calendar.DATE, 30);
		syokiGendo30 = (Calendar)cal30.clone();
		syokiGendo30.add(Calendar.DATE, -1);

		Calendar cal1 = Calendar.getInstance();
		cal1.set(Calendar.YEAR, year);
		cal1.set(Calendar.MONTH, month - 1);
		cal1.set(Calendar.DATE, 1);
		boolean isCal30 = cal1.compareTo(cal30) < 0;

		Calendar juudo22yousyuuHenkouLimitH30Date = null;

		if(before(2024)&&(user.kasanH30&&serviceSyuruiCode==22)) {
			juudo22yousyuuHenkouLimitH30Date=(Calendar)user.kasanH30Date.clone();
			// 2021年度より前は90日
			int month=180;
			if(before(2021)) {
				month=90;
			}
			juudo22yousyuuHenkouLimitH30Date.add(Calendar.DATE,month);
		}
		if(after(2024)&&(user.juudo22>0&&serviceSyuruiCode==22)) {
			juudo22yousyuuHenkouLimitH30Date=(Calendar)user.juudo22Date.clone();
			juudo22yousyuuHenkouLimitH30Date.add(Calendar.DATE,180);
		}

		int zaitakuFlag = 0;
		if((serviceSyuruiCode == 43 || serviceSyuruiCode == 44 || serviceSyuruiCode == 45 || serviceSyuruiCode == 46) && user.zaitaku) {
			zaitakuFlag = 1;
		}

		bikouNomiNissuu = 0;
		kessekiCount = 0;
		kesseki2Count = 0;
		kessekiJCount = 0;
		keikakuKaigiCount = 0;
		chiikiKyoudouCount = 0;
		peerSupportCount = 0;
		taikenCount = 0;
		taiken2Count = 0;
		jkgTaikenCount = 0;
		jkgTaiken2Count = 0;
		h2s2TaikenCount = 0;
		h2s2Taiken2Count = 0;
		ninzuu1Count = 0;
		ninzuu2Count = 0;
		ninzuu1Count2 = 0;
		ninzuu2Count2 = 0;
		fukusisenmonHenkouCount = 0;
		shokuinhaitiHenkouCount = 0;
		shokuinhaitiHenkou8Count = 0;
		chinginAHenkouCount = 0;
		mokuhyouBHenkouCount = 0;
		kango22_1HenkouCount = 0;
		riyouCount = 0;
		riyouCount2 = 0;
		riyou8Count = 0;
		riyou8Count2 = 0;
		tandoku24Count = 0;
		kinkyuu24Count = 0;
		chiikiSeikatu24Count = 0;
		kobetuSupportCount1 = 0;
		syokiCount = 0;
		encho1Count = 0;
		encho2Count = 0;
		encho3Count = 0;
		encho1JCount = 0;
		encho2JCount = 0;
		encho3JCount = 0;
		riyouCount11 = 0;
		riyouCount21 = 0;
		riyou8Count11 = 0;
		riyou8Count21 = 0;
		riyouCount4 = 0;
		riyouCount41 = 0;
		riyouCount42 = 0;
		riyou8Count4 = 0;
		riyou8Count41 = 0;
		riyou8Count42 = 0;
		riyouCount6 = 0;
		riyouCount61 = 0;
		riyouCount62 = 0;
		riyou8Count6 = 0;
		riyou8Count61 = 0;
		riyou8Count62 = 0;
		riyouCount12 = 0;
		riyouCount22 = 0;
		riyouCount122 = 0;
		riyouCount222 = 0;
		riyouCount123 = 0;
		riyouCount223 = 0;
		tokubetusienCount = 0;
		kyoudokoudouCount = 0;
		noMokuhyouSidouinCount = 0;
		noJuudo22_1Count = 0;
		juudo22_2Count = 0;
		juudo22_3Count = 0;
		juudo24_2Count = 0;
		houmon1Count = 0;
		houmon2Count = 0;
		houmon3Count = 0;
		teiinHenkouCount = 0;
		teiinHenkou8Count = 0;
		sougeiCount = 0;
		syokujiCount = 0;
		oyatuCount = 0;
		gaiSienCount = 0;
		ikoujunbi1Count = 0;
		gaiSyuurouCount = 0;
		ikoujunbi2Count = 0;
		iryou1Count = 0;
		iryou2Count = 0;
		iryou4Count = 0;
		iryouCount = 0;
		iryouCounts = new int[14];
		zaitakuCount = 0;
		syukuhakuRiyouCount = 0;
		nittyuuJissekiCount = 0;
		nyuuinJissekiCount = 0;
		kitakuJissekiCount = 0;
		tyoukiNyuuinCount = 0;
		tyoukiKitakuCount = 0;
		nittyuu1Count = 0;
		nittyuu1ninzuu1Count = 0;
		nittyuu1ninzuu2Count = 0;
		nittyuu2JissekiCount = 0;
		ninzuu1Count = 0;
		ninzuu1Count2 = 0;
		ninzuu2Count = 0;
		ninzuu2Count2 = 0;
		yakanCount1 = 0;
		yakanCount11 = 0;
		yakanCount2 = 0;
		yakanCount3 = 0;
		yakanR03Counts = new int[7][31];
		yakanR03Count = 0;
		yakanR03kubun1Count = 0;
		yakan34Counts = new int[3][10];
		yakan34Count = 0;
		yakinCount = 0;
		kango33Count = 0;
		tyousyokuCount = 0;
		tyuusyokuCount = 0;
		yuusyokuCount = 0;
		jkgCount = 0;
		jkgCount2 = 0;
		h2s2Count = 0;
		h2s2Count2 = 0;
		juudo33_1Count = 0;
		tokurei33Count = 0;
		tiikiseikatuCount = 0;
		seisinsyougaiCount = 0;

		JissekiUtil jissekiUtil = new JissekiUtil(this);
		Calendar dayCal = (Calendar) cal1.clone();

		for (int i = startIdx; i < endIdx; i++) {
			int day = i + 1;
			int pros = jisseki[i];
			int jpros = calRowItem.syuruiJisseki[i];
			int iryo = calRowItem.iryou[i];
			int iryo1=0;

			dayCal.set(Calendar.DATE, day);
			if(jpros == 2 && office.is61364User(user) && serviceSyuruiCode != 64) {
				pros &= ~0x70000;
				if (pros < 0) pros |= 0x70000;
			}

			if (user.chkEndedBefore(year, month, day, serviceSyuruiCode)) continue;

			HashMap jpHashMap = calRowItem.jissekiMaps[i];
			if(office.is61345() && jpHashMap != null) {
				jissekiMapAri = true;
				if(multi != null) multi.jissekiMapAri = true;
				int jp = 0;
				if(!jpHashMap.containsKey(serviceSyuruiCode)) {
					continue;
				}
				pros = (Integer)jpHashMap.get(serviceSyuruiCode);
			}else
			if(user.isMultiServiceUser() && user.getServiceSyuruiCodes(year,month,day).size()>1) {
				int sc = user.serviceSyuruiCode, sc1 = user.serviceSyuruiCode1;
				if (user.is613User() && user.serviceSyuruiCode2 == 64) {
					sc1 = user.serviceSyuruiCode2;
					if(serviceSyuruiCode == 63)sc = 63;
				}
				// 表示中のサービス種類でない日は対象外
				if ((((jpros == 0 && serviceSyuruiCode != sc) || (jpros == 1 && serviceSyuruiCode != sc1)))) continue;
			}

			if(after(2024) && office.chiikiSeikatu==1) {
				if((serviceSyuruiCode==22||41<=serviceSyuruiCode&&serviceSyuruiCode<=46) && calRowItem.kinkyuJisseki[i]>0) {
					kinkyuCode.count ++;
				}
			}

			if (serviceSyuruiCode == 33 && office.houkatu == 2) {
				if((pros & 8388608) == 8388608) {
					jkg = true;
				}else {
					jkg = false;
				}
			}
			if (serviceSyuruiCode == 61||serviceSyuruiCode == 63) {
				if(before(2024))countKateiRenkei(i);
				if( pros > 0 && (pros & 268435456) == 268435456) continue;
			}

			if (serviceSyuruiCode == 43 || serviceSyuruiCode == 44) {
				if(after(2021)&&before(2024) && pros >= 0) {
					if((pros & 524288) == 524288) {
						keikakuKaigiCount++;
					}
					if(pros == 524288) continue;
				}
				if(after(2024) && calRowItem.chiikiRenkeiJisseki[i] > 0) {
					switch(calRowItem.chiikiRenkeiJisseki[i]) {
					case 1:
						chiikiRenkei1Count++;
						break;
					case 2:
						chiikiRenkei2Count++;
						break;
					}
					if(chiikiRenkei1Count + chiikiRenkei2Count > 1) {
						addErrMessage(day,"地域連携会議実施加算は(Ⅰ)(Ⅱ)合わせて１月に１回かつ１年につき４回が限度です。");
					}

					if(pros == 0) continue;
				}
			}

			if (pros == 0) {
				// 備考だけ入っている日
				if(calRowItem.bikous[i] != null && calRowItem.bikous[i].length() > 0) bikouNomiNissuu++;
			}else if( !(serviceSyuruiCode == 33 || serviceSyuruiCode == 34) &&  pros < 0) {
				if(after(2021) && (serviceSyuruiCode == 63&&pros == -2)) {
					kesseki2Count++;
				}else {

				if(kessekiCount >= 4 && ( !(( serviceSyuruiCode == 61||serviceSyuruiCode == 63)) || (office.juusyouSinsin != 2 || (!user.juusyouSinsin && user.juusyouSinsin1 != 1)) || kessekiCount >= 8)) {
					int maxRisu = 4;
					if((serviceSyuruiCode == 61||serviceSyuruiCode == 63) && (office.juusyouSinsin == 2 && (user.juusyouSinsin || user.juusyouSinsin1 == 1))) {
						maxRisu = 8;
					}
					addErrMessage(day,"欠席時対応加算は月"+maxRisu+"回が限度です。");
					pros = 0;
					db.setJisseki(user.no,user.cityNo,year,month,day,pros);
					jisseki[i] = pros;
				}else {
					kessekiCount++;
					if(isAfterJuusyouOnlyUpdate(day)) {
						kessekiJCount++;
					}
				}
				}
			}else {
				if(serviceSyuruiCode == 46 && office.shokuinhaitiB > 2) {
					if(after(2021)) {
						if((pros & 1048576) == 1048576) chiikiKyoudouCount++;
						if((pros & 2097152) == 2097152) peerSupportCount++;
					}
				}else {
					if(after(2024) && (serviceSyuruiCode == 41||serviceSyuruiCode == 42) && (pros & 2097152) == 2097152) peerSupportCount++;
				}
				sCal = sTime.get(day);
				eCal = eTime.get(day);

				if ( !(serviceSyuruiCode == 41||serviceSyuruiCode == 42)) {
					if ((pros & 8) == 8) {
						houmon(i);
						continue;
					}
					houmonKisanbi = day;
				}

				if ((pros & 1024) == 1024 && serviceSyuruiCode != 24) {
					if(serviceSyuruiCode != 34 && serviceSyuruiCode != 33) {
						// 前月までの体験利用回数は月の最初の体験利用時に取得
						if(taikenCount == 0 && taiken2Count == 0) {
							try {
								String date = new Date(cal1.getTimeInMillis()).toString();
								String where = " WHERE 受給者証番号=" + user.no + " AND 市町村番号=" + user.cityNo + " AND 値=1024  AND 日付<DATE('" + date + "')";
								String sql = "SELECT COUNT(値) FROM 実績テーブルV41" + where;
								ResultSet rs = db.s.executeQuery(sql);
								if (rs.next()) {
									oldTaikenCount = rs.getInt(1);
								}
								rs.close();
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
						if(oldTaikenCount + taikenCount < 5) {
							taikenCount++;
							continue;
						}
						if(oldTaikenCount + taikenCount + taiken2Count < 15) {
							taiken2Count++;
							continue;
						}
						addErrMessage(day,"体験利用支援加算は15回が限度です。");
						int cleared = 0;
						db.setJisseki(user.no,user.cityNo,year,month,day,cleared);
						jisseki[i] = cleared;
						continue;
					}
					if ((pros >> 16 & 7) < 2 || (pros >> 19 & 3) != 0) {
						if((user.syogaiKubun1 >= 0 && syogaiKubun1Day <= day) || (user.daikibo1 >= 0 && daikibo1Day <= day)) {
							taiken2Count ++;
							if(office.houkatu == 2) {
								if(jkg) {
									jkgTaiken2Count ++;
								}else if(user.syogaiKubun1 <= 2) {
									h2s2Taiken2Count ++;
									if(before(2024)) {
										nittyuu2JissekiCount++;
										if(nittyuu2JissekiCount > 2) {
											if(nittyuuNinzuu[i] == 1) {
												ninzuu1Count2++;
											}else {
												ninzuu2Count2++;
											}
										}
									}
								}
							}
						}else {
							taikenCount ++;
							if(office.houkatu == 2) {
								if(jkg) {
									jkgTaikenCount ++;
								}else if(user.syogaiKubun <= 2) {
									h2s2TaikenCount ++;
									if(before(2024)) {
										nittyuu2JissekiCount++;
										if(nittyuu2JissekiCount > 2) {
											if(nittyuuNinzuu[i] == 1) {
												ninzuu1Count++;
											}else {
												ninzuu2Count++;
											}
										}
									}
								}
							}
						}
					}
				}

				if(fukusisenmonHenkouAri && day >= fukusisenmonHenkouDate) {
					fukusisenmonHenkouCount++;
				}

				if(office.shokuinhaitiHenkouAri && day >= office.shokuinhaitiHenkouDate.get(Calendar.DATE)) {
					shokuinhaitiHenkouCount++;
					if(isTeityou(day)) shokuinhaitiHenkou8Count++;
				}

				if(office.chinginAHenkouAri && day >= office.chinginAHenkouDate.get(Calendar.DATE)) {
					chinginAHenkouCount++;
				}
				if(office.mokuhyouBHenkouAri && day >= office.mokuhyouBHenkouDate.get(Calendar.DATE)) {
					mokuhyouBHenkouCount++;
				}
				if(office.kango22_1HenkouAri && day >= office.kango22_1HenkouDate.get(Calendar.DATE)) {
					kango22_1HenkouCount++;
				}

				if(after(2024)) {
					if((serviceSyuruiCode == 22||serviceSyuruiCode == 61||serviceSyuruiCode == 63)&&calRowItem.nyuyokuJisseki[i]>0) {
						nyuyokuCode.count ++;
					}
					if(serviceSyuruiCode == 22&&calRowItem.nyuyokuJisseki[i]>0) {
						kakutanCode.count ++;
					}

					if((serviceSyuruiCode == 22||serviceSyuruiCode == 24||serviceSyuruiCode == 33||serviceSyuruiCode == 34||41<=serviceSyuruiCode&&serviceSyuruiCode<=46||serviceSyuruiCode == 61||serviceSyuruiCode == 63)&&calRowItem.syutyuJisseki[i]%2==1) {
						syutyuCode.count ++;
						String name = "集中的支援加算";
						if(serviceSyuruiCode == 24) {
							name = "集中的支援加算(Ⅰ)";
						}
						if(syutyuCode.count>4) {
							addErrMessage(day,name+"は月に４回が限度です。");
						}
					}
				}

				if(!(serviceSyuruiCode == 33 || serviceSyuruiCode == 34)) {
					boolean jussii = false;
					if(serviceSyuruiCode == 22) {
						if(after(2024)) {
							int sec = jissekiUtil.getSanteiJikanInt100(day);
							int max = 6;
							int no = 6;
							if(sec < 300) {
								no = 0;
							}else if(sec < 400) {
								no = 1;
							}else if(sec < 500) {
								no = 2;
							}else if(sec < 600) {
								no = 3;
							}else if(sec < 700) {
								no = 4;
							}else if(sec < 800) {
								no = 5;
							}else {
								no = 6;
								int no2 = -1;
								if(sec < 900) {
									no2 = -1;
								}else if(sec < 1000) {
									no2 = 0;
								}else if(sec < 1100) {
									no2 = 1;
								}else if(sec < 1200) {
									no2 = 2;
								}else {
									no2 = 3;
								}
								if(no2 >= 0) {
									enchoCodes22[no2].count++;
								}
							}

							if(user.syogaiKubun1 >= 0 && syogaiKubun1Day <= day) {
								if(isTeityou(day))  {
									service8Codes22_2[no].count ++;
								}else {
									serviceCodes22_2[no].count ++;
								}
							}else {
								if(isTeityou(day))  {
									service8Codes22[no].count ++;
								}else {
									serviceCodes22[no].count ++;
								}
							}
						}

						if(user.syogaiKubun1 >= 0 && syogaiKubun1Day <= day){
							jussii = true;
							riyouCount2 ++;
							if(isTeityou(day)) riyou8Count2 ++;
						}else{
							riyouCount++;
							if(isTeityou(day)) riyou8Count++;
						}
					}else if(serviceSyuruiCode == 24){
						if((pros & 16384) == 16384){
							riyouCount2 ++;
							if(isTeityou(day)) riyou8Count2 ++;
							if(office.kasans.contains(246060)) {
								if((pros & 2048) == 2048) {
									tandoku24Count++;
								}
							}
						}else{
							riyouCount++;
							if(isTeityou(day)) riyou8Count++;
						}
						if((pros & 1024) == 1024) kinkyuu24Count++;
						if(after(2021) && office.chiikiSeikatu == 1) {
							if((pros & 4096) == 4096) chiikiSeikatu24Count++;
						}
					}else if(serviceSyuruiCode == 63){
						if(after(2024)) {
							jussii = isJuusyouSinsin(day);
							int sec = jissekiUtil.getSanteiJikanInt100(day);
							int no = 2;
							if(sec <= 150) {
								no = 0;
							}else if(sec <= 300) {
								no = 1;
							}
							if(jussii||office.kyouseigata == 1||office.kijungaitou>0) {
								no = 0;
							}

							if(isKaisyo4(day) && isKyugyo(pros)) {
								serviceCodes63CountPlus(serviceCodes63_4,day,no);
							}else if(isKaisyo6(day) && isKyugyo(pros)) {
								serviceCodes63CountPlus(serviceCodes63_6,day,no);
							}else if(isKyugyo(pros) && (jussii||office.kyouseigata == 1||office.kijungaitou > 0)) {
								serviceCodes63CountPlus(serviceCodes63_2,day,no);
							}else {
								serviceCodes63CountPlus(serviceCodes63,day,no);
							}

							if(office.juusyouSinsin==2&&(user.juusyouSinsin||user.juusyouSinsin1==1)) {
								if(isJuusyouSinsin(day)) {
									if(isKyugyo(pros)) {
										tyuukakuCode3.count++;
									}else {
										tyuukakuCode2.count++;
									}
								}else {
									tyuukakuCode.count++;
								}
							}else {
								tyuukakuCode.count++;
							}
						}

						if((pros & 16384) == 16384){
							riyouCount2 ++;
							if(isTeityou(day)) riyou8Count2 ++;
						}else{
							riyouCount++;
							if(isTeityou(day)) riyou8Count++;
						}
					}else {
						riyouCount++;
						if(isTeityou(day)) riyou8Count++;
					}

					if(after(2021) && (serviceSyuruiCode == 61||serviceSyuruiCode == 63) && user.kobetuSupport1 >= 0 && kobetuSupportDay1 <= day) {
						kobetuSupportCount1++;
					}

					// 初期加算は利用開始から30日以内の日
					if(serviceSyuruiCode == 24) {
						if(!noSyoki && isCal30 && dayCal.compareTo(cal30)<0 && calRowItem.syoki[i] >= 0) {
							syokiCount ++;
						}
					}else {
						if(user.isMultiServiceUser() && !noSyoki && office.teiin>0 && isCal30 && dayCal.compareTo(cal30)<0) {
							syokiCount ++;
						}
					}
					if(before(2024)&&!office.noEnchoAll && (serviceSyuruiCode == 22||serviceSyuruiCode == 61||serviceSyuruiCode == 63)) {
						int start = officeStartTime;
						int end = officeEndTime;
						if((pros & 16384) == 16384) {
							start = officeStartTime2;
							end = officeEndTime2;
						}
						int s = sCal.get(Calendar.HOUR_OF_DAY) * 60 + sCal.get(Calendar.MINUTE);
						int e = eCal.get(Calendar.HOUR_OF_DAY) * 60 + eCal.get(Calendar.MINUTE);
						int en = 0;
						if (s < start) {
							en += (start - s);
						}
						if (end < e) {
							en += (e - end);
						}
						// 営業時間が8時間未満なら
						if (end - start < 24 * 20) {
							if ((end - start) + en > 24 * 20) {
								en = ((end - start) + en) - 24 * 20;
							} else {
								en = 0;
							}
						}
						boolean kandoku = false;
						int InDay = calRowItem.enchoJisseki[day-1];

						if(InDay == 0) {
							if(office.noEnchoDays.size() > 0 && office.noEnchoDays.contains(day)) {
							}else {
								kandoku = true;
							}
						}else if(InDay > 0) {
							kandoku = true;
						}

						boolean jyuukoubu = true;

						if(serviceSyuruiCode == 22) {
							jyuukoubu = false;
						}

						if(kandoku) {
							if (isEnchoManual() && InDay > 0) {
								if(jyuukoubu && InDay >= 3) {
									encho3Count++;
									if(isAfterJuusyouOnlyUpdate(day)) {
										encho3JCount++;
									}
								} else if (InDay >= 2) {
									encho2Count++;
									if(isAfterJuusyouOnlyUpdate(day)) {
										encho2JCount++;
									}
								} else if (InDay >= 1) {
									encho1Count++;
									if(isAfterJuusyouOnlyUpdate(day)) {
										encho1JCount++;
									}
								}
							} else {
								if (jyuukoubu && en >= 120) {
									encho3Count++;
									if(isAfterJuusyouOnlyUpdate(day)) {
										encho3JCount++;
									}
								} else if (en >= 60) {
									encho2Count++;
									if(isAfterJuusyouOnlyUpdate(day)) {
										encho2JCount++;
									}
								} else if (en > 0) {
									encho1Count++;
									if(isAfterJuusyouOnlyUpdate(day)) {
										encho1JCount++;
									}
								}
							}
						}
					}

					if (isNoYuusikaku(day) || isJogaibi(day) ||isAfterJuusyouUpdate(day)) {
						if(isKyugyo(pros)) {
							riyouCount21++;
							if(isTeityou(day)) {
								riyou8Count2--;
								riyou8Count21++;
							}
						}else {
							riyouCount11++;
							if(isTeityou(day)) {
								riyou8Count--;
								riyou8Count11++;
							}
						}
					}

					if(isKaisyo4(day)) {
						if(isKyugyo(pros)) {
							riyouCount4++;
							if (isNoYuusikaku(day) || isJogaibi(day) ||isAfterJuusyouUpdate(day)) {
								riyouCount21--;
								riyouCount41++;
								if(isTeityou(day)) {

									riyou8Count21--;
									riyou8Count41++;
								}
							}else if(isTeityou(day)) {
								riyou8Count2--;
								riyou8Count4++;
							}
						}else {
							if(serviceSyuruiCode == 61) {
								riyouCount4++;
								if (isNoYuusikaku(day) || isJogaibi(day) ||isAfterJuusyouUpdate(day)) {
									riyouCount11--;
									riyouCount41++;
									if(isTeityou(day)) {
										riyou8Count11--;
										riyou8Count41++;
									}
								}else if(isTeityou(day)) {
									riyou8Count--;
									riyou8Count4++;
								}
							}else if(serviceSyuruiCode == 22) {
								if(user.syogaiKubun1 >= 0 && syogaiKubun1Day <= day){
									riyouCount42++;
									if(isTeityou(day)) {
										riyou8Count2--;
										riyou8Count42++;
									}
								}else {
									riyouCount4++;
									if(isTeityou(day)) {
										riyou8Count--;
										riyou8Count4++;
									}
								}
							}
						}
					}else if(isKaisyo6(day)) {
						if(isKyugyo(pros)) {
							riyouCount6++;
							if (isNoYuusikaku(day) || isJogaibi(day) ||isAfterJuusyouUpdate(day)) {
								riyouCount21--;
								riyouCount61++;
								if(isTeityou(day)) {

									riyou8Count21--;
									riyou8Count61++;
								}
							}else if(isTeityou(day)) {
								riyou8Count2--;
								riyou8Count6++;
							}
						}else {
							if(serviceSyuruiCode == 61) {
								riyouCount6++;
								if (isNoYuusikaku(day) || isJogaibi(day) ||isAfterJuusyouUpdate(day)) {
									riyouCount11--;
									riyouCount61++;
									if(isTeityou(day)) {
										riyou8Count11--;
										riyou8Count61++;
									}
								}else if(isTeityou(day)) {
									riyou8Count--;
									riyou8Count6++;
								}
							}else if(serviceSyuruiCode == 22) {
								if(user.syogaiKubun1 >= 0 && syogaiKubun1Day <= day){
									riyouCount62++;
									if(isTeityou(day)) {
										riyou8Count2--;
										riyou8Count62++;
									}
								}else {
									riyouCount6++;
									if(isTeityou(day)) {
										riyou8Count--;
										riyou8Count6++;
									}
								}
							}
						}
					}

					int kasanrisu1 = office.sidouinkahai61_1;
					ArrayList noJudgeDays1 = office.noSidouinKahai61Days1;
					if(serviceSyuruiCode == 63) {
						kasanrisu1 = office.sidouinkahai63_1;
						noJudgeDays1 = office.noSidouinKahai63Days1;
					}
					int pros2=0;
					if(office.isMultiUnitHigoto()) {
						pros2 = calRowItem.sidouinkahai1Jisseki[day-1];
					}
					if(user.isMultiUnitHigotoSyurui()) {
							if(!noJudgeDays1.contains(day)) {
								// 4未満の設定値はビットに変換して判定する
								int kasanrisu63 = office.sidouinkahai63_1;
								if(kasanrisu63 < 4) {
									kasanrisu63 = 2 << kasanrisu63;
								}
								for(int k=2;k<5;k++){
									int sansyuku = 1 << k;
									// 事業所・利用者・当日の実績がいずれも該当するレベル
									if((kasanrisu63 & sansyuku) == sansyuku && (user.sidouinkahai63_1 & sansyuku) == sansyuku && (pros2 & sansyuku) == sansyuku) {
										if(isKyugyo(pros)) {
											sidouinkahaiCounts2[k] ++;
										}else {
											sidouinkahaiCounts[k] ++;
										}
									}
								}
							}
					}else if(pros2 < 0) {
						if(isKyugyo(pros)) {
							riyouCount22++;
						}else {
							riyouCount12++;
						}
					}else if(kasanrisu1 > 0 && noJudgeDays1.size() > 0 && noJudgeDays1.contains(day)) {
						if(isKyugyo(pros)) {
							riyouCount22++;
						}else {
							riyouCount12++;
						}
					}

					int kasanrisu2 = office.sidouinkahai61_2;
					ArrayList noJudgeDays2 = office.noSidouinKahai61Days2;
					if(serviceSyuruiCode == 63) {
						kasanrisu2 = office.sidouinkahai63_2;
						noJudgeDays2 = office.noSidouinKahai63Days2;
					}

					int pros3=0;
					if(office.isMultiUnitHigoto()) {
						pros3 = calRowItem.sidouinkahai2Jisseki[day-1];
					}

					if(pros3 < 0) {
						if(isKyugyo(pros)) {
							riyouCount222++;
						}else {
							riyouCount122++;
						}
					}else if(kasanrisu2 > 0 && noJudgeDays2.size() > 0 && noJudgeDays2.contains(day) && pros3 <= 0) {
						if(isKyugyo(pros)) {
							riyouCount222++;
						}else {
							riyouCount122++;
						}
					}

					int kasanrisu3 = office.kangosyokuin61;
					ArrayList noJudgeDays3 = office.noKangosyokuin61Days;
					if(serviceSyuruiCode == 63) {
						kasanrisu3 = office.kangosyokuin63;
						noJudgeDays3 = office.noKangosyokuin63Days;
					}

					if( kasanrisu3 > 0 && noJudgeDays3.size() > 0 && noJudgeDays3.contains(day)) {
						if(isKyugyo(pros)) {
							riyouCount223++;
						}else {
							riyouCount123++;
						}
					}

					if(before(2024)) {
						kasanrisu3 = office.tokubetusien61;
						noJudgeDays3 = office.noTokubetusien61Days;
						if(serviceSyuruiCode == 63) {
							kasanrisu3 = office.tokubetusien63;
							noJudgeDays3 = office.noTokubetusien63Days;
						}
						if(kasanrisu3 > 0 && user.tokubetusien) {
							int tokubetusien = calRowItem.tokubetusienJisseki[day-1];
							if(tokubetusien == 0) {
								if(noJudgeDays3.size() > 0 && noJudgeDays3.contains(day)) {
								}else {
									tokubetusienCount++;
								}
							}else if(tokubetusien == 1) {
								tokubetusienCount++;
							}
						}
					}
					if((serviceSyuruiCode == 61||serviceSyuruiCode == 63) && after(2018) && user.kasanH30 && calRowItem.kyoudokoudouJisseki[day-1] >= 0) {
						kyoudokoudouCount++;
					}

					if(serviceSyuruiCode == 46 && office.noMokuhyouSidouinDays.size() > 0 && office.noMokuhyouSidouinDays.contains(day)) {
						noMokuhyouSidouinCount++;
					}

					if(serviceSyuruiCode == 22) {
						if(before(2024)&&office.kasans.contains(225787)) {
							boolean noJudge1 = false;
							if(office.noJuudo22Days.size() > 0 && office.noJuudo22Days.contains(day)){
								noJudge1 = true;
								noJuudo22_1Count++;
							}
							if(user.kasanH30 && !noJudge1 && calRowItem.juudo22Jisseki[day-1] >= 0&&user.kasanH30Date.compareTo(dayCal)<=0){
								juudo22_2Count++;
								// 加算開始から所定日数内の日
								if(dayCal.compareTo(juudo22yousyuuHenkouLimitH30Date)<0) {
									juudo22_3Count++;
								}
							}
						}
						if(after(2024)) {
							if(user.juudo22>0&&user.juudo22Date.compareTo(dayCal)<=0) {
								if(jussii) {
									juudo22_2_2Count++;
								}else {
									juudo22_2Count++;
								}
								// 加算開始から180日内の日
								if(dayCal.compareTo(juudo22yousyuuHenkouLimitH30Date)<0) {
									if(jussii) {
										juudo22_3_2Count++;
									}else {
										juudo22_3Count++;
									}
								}
							}
						}
					}

					if(user.kasanH30&&user.serviceSyuruiCode >= 41 && user.serviceSyuruiCode <= 46) {
						if(calRowItem.syakaiSeikatuKasanJisseki[day-1] >= 0) {
							if((user.syakaiSeikatuKasanStartDate == null || user.syakaiSeikatuKasanStartDate.compareTo(dayCal) <= 0) && (user.syakaiSeikatuKasanEndDate == null || user.syakaiSeikatuKasanEndDate.compareTo(dayCal) >= 0)) {
								syakaiSeikatuKasanCount++;
							}
						}
					}

					if(serviceSyuruiCode == 24 && (user.juudo24==2 && calRowItem.juudo24Jisseki[i] >= 0)) {
						juudo24_2Count++;
					}

					if(serviceSyuruiCode == 41||serviceSyuruiCode == 42) {
						if((pros & 8) == 8){
							if(isTeityou(day)) riyou8Count--;
							long nagasa = (eCal.getTimeInMillis() - sCal.getTimeInMillis()) / 1000;
							// 1時間未満かどうか
							if(nagasa < 60 * 60 ){
								houmon1Count++;
								continue;
							}
							houmon2Count++;
							continue;
						}else if((pros & 32) == 32){

							if(isTeityou(day)) riyou8Count--;
							houmon3Count++;
							continue;
						}
					}

					if (office.teiinHenkouAri && day >= office.teiinHenkouDate.get(Calendar.DATE)) {
						teiinHenkouCount++;
						if(isTeityou(day)) teiinHenkou8Count++;
					}

					if (before(2015)) {
						if((pros & 256) == 256) sougeiCount++;
						if((pros & 512) == 512) sougeiCount++;
					}else if(office.sougeiH27 > 0 || serviceSyuruiCode == 24 || (serviceSyuruiCode == 63 ||serviceSyuruiCode ==61)) {
						if((pros & 256) == 256) sougeiCount++;
						if((pros & 512) == 512) sougeiCount++;
					}

					if(isAfterJuusyouOnlyUpdate(day)) {
						sougeiJCount += calRowItem.sougei[0][i];
						sougeiJCount += calRowItem.sougei[1][i];
						sougeiDJCount += calRowItem.sougeiD[0][i];
						sougeiDJCount += calRowItem.sougeiD[1][i];
					}

					// サービス種類によって食事のビットが違う
					if(serviceSyuruiCode == 61) {
						if ((pros & 8192) == 8192) syokujiCount++;
					}else {
						if((pros & 2) == 2) syokujiCount++;
					}

					if(office.oyatu && (pros & 4096) == 4096) oyatuCount++;
					if ((pros & 16) == 16) {
						if(before(2012)) {
							gaiSienCount++;
						} else if (serviceSyuruiCode == 43 || serviceSyuruiCode == 44) {
							ikoujunbi1Count++;
						} else {
							gaiSienCount++;
						}
					} else if ((pros & 64) == 64) {
						if(before(2012)){
							gaiSyuurouCount++;
						} else if (serviceSyuruiCode == 43) {
							if(before(2021)) ikoujunbi2Count++;
						} else {
							gaiSyuurouCount++;
						}
					}
					if ((pros & 4) == 4) {
						if(before(2021)) {
							int cnt = 0;
							for (CalendarRowItem row : calBox.calModel.calRowItems) {
								if(office.is22424()) {
									if((row.jisseki[i] & 4) == 4 || ((row.jisseki[i] & 4194304) == 4194304)) {
										cnt++;
									}
								}else {
									if (row.jisseki[i] / 4 % 2 == 1) {
										cnt++;
									}
								}
							}
							if (cnt == 1) {
								iryou1Count++;
							} else if (cnt > 1) {
								iryou2Count++;
							}
						}else {
							if(iryo == 0) {
								iryo = 1;
								if(iryo1 != 0) {
									calRowItem.iryou1[i] = iryo;
								}else {
									calRowItem.iryou[i] = iryo;
								}
							}
							iryouCounts[iryo - 1]++;
						}
					}
					if ((pros & 32768) == 32768) {
						if(before(2021)) {
							iryou4Count++;
						}else {
							pros = pros & ~32768;
							pros = pros | 4;
							iryo = 14;
							if(iryo1 != 0) {
								calRowItem.jisseki[i] &= ~8388608;
								calRowItem.jisseki[i] |= ~4194304;
								calRowItem.iryou1[i] = iryo;
							}else {
								calRowItem.jisseki[i] = pros;
								calRowItem.iryou[i] = iryo;
							}
							iryouCounts[iryo - 1]++;
						}
					}

					if((pros & 1073741824) == 1073741824) {
						if(zaitakuFlag == 1) zaitakuCount++;
					}
				}else {
					syukuhaku(i,pros);
				}
			}
		}
		if(before(2021)) {
			iryouCount = iryou1Count + iryou2Count + iryou4Count;
		}else{
			iryouCount = 0;
			for(int i = 0;i < iryouCounts.length;i++) {
				iryouCount += iryouCounts[i];
			}
		}

		if (serviceSyuruiCode == 34 || serviceSyuruiCode == 33) {
			nyuuinSanteiCount = 0;
			if (nyuuinJissekiCount > 0)
				nyuuinSanteiCount = 1;
			nyuuinKikan = 0;
			try {
				String sql = "SELECT COUNT(値) FROM 実績テーブルV41 WHERE 受給者証番号=" + user.no + " AND 市町村番号=" + user.cityNo + " AND     YEAR(日付)=" + year + " AND    MONTH(日付)=" + month
						+ " AND (((mod(値/65536,2)=0 AND         mod(値/131072,2)=1 AND         mod(値/262144,2)=0) OR        (mod(値/65536,2)=1 AND         mod(値/131072,2)=0 AND         mod(値/262144,2)=1)) AND       mod(値/524288,2)=0 AND       mod(値/1048576,2)=0)";
				ResultSet rs = db.s.executeQuery(sql);
				if (rs.next()) {
					nyuuinKikan = rs.getInt(1);
					rs.close();
				}else {
					nyuuinKikan = 0;
					rs.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
				System.exit(1);
			}

			kitakuKikan = 0;
			try {
				String sql = "SELECT COUNT(値) FROM 実績テーブルV41 WHERE 受給者証番号=" + user.no + " AND 市町村番号=" + user.cityNo + " AND     YEAR(日付)=" + year + " AND    MONTH(日付)=" + month
						+ " AND (((mod(値/65536,2)=1 AND         mod(値/131072,2)=1 AND         mod(値/262144,2)=0) OR        (mod(値/65536,2)=0 AND         mod(値/131072,2)=0 AND         mod(値/262144,2)=1)) AND       mod(値/524288,2)=0 AND       mod(値/1048576,2)=0)";
				ResultSet rs = db.s.executeQuery(sql);
				if (rs.next()) {
					kitakuKikan = rs.getInt(1);
					rs.close();
				}else {
					kitakuKikan = 0;
					rs.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
				System.exit(1);
			}

			if(kitakuJissekiCount > 0) {
				if(calBox.main.kitakuOption == true) {
					if(user.kitakujisien > 0) {
						kitakuSanteiCount = 1;
					}else {
						kitakuJissekiCount = 0;
						kitakuSanteiCount = 0;
					}
				}else if(kitakuKikan >= 3) {
					kitakuSanteiCount = 1;
				}else {
					kitakuJissekiCount = 0;
					kitakuSanteiCount = 0;
				}
			}else kitakuSanteiCount = 0;
		}

		if(serviceSyuruiCode == 61||serviceSyuruiCode == 63) {
			countKateiRenkeiSantei();
		}

		if(calBox.main.gaiSyuurouCheck && before(2018)) {
			int syuurouCount = gaiSyuurouCount;
			if(serviceSyuruiCode == 43) {
				syuurouCount = ikoujunbi2Count;
			}
			int getumatu = user.keiyakuRyou;
			int getsumatu = CalendarBox.getGetumatu(year,month);
			if(user.keiyakuGensoku == 1) {
				getumatu = getsumatu - 8;
			}else if(getumatu < 0){
				getumatu = getumatu + getsumatu;
			}
			if(syuurouCount > (getumatu - 2)) {
				String name = "施設外就労加算";
				if(serviceSyuruiCode == 43) {
					name = "移行準備支援体制加算(Ⅱ)";
				}
				addErrMessage(name+"は月の利用日数から2日を除く日数が限度です。");
			}
		}
	}

}
