package brisara;

import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Formatter;
import java.util.Iterator;
import java.util.TreeMap;
import java.util.Vector;

class KyuhuMeisai{
	static DataBase db;

	/*********** 引数で与えられるもの ************/
	CalendarBox calBox = null;
	//対象年月
	int year, month;
	//事業所
	Office office;
	//受給者
	User user;
	//日ごとの人数区分
	int[] nittyuuNinzuu;
	boolean nittyuuOld = false;  //旧算定要件で算定する時 true

	/*********** CalRowItemから取得 同じ年月で一貫した値 ************/
	int serviceSyuruiCode;	
	Calendar serviceStartCal;
	//加算算定期間の開始日
	Calendar kasanStartCal;
	Calendar kasanGendCal;		// 加算算定期間の終了日
	Calendar kasanGendCal3y;	// 加算算定期間の終了日（地域生活）

	/*********** CalRowItemから取得　日ごとに変わるもの ********/
	CalendarRowItem calRowItem;
	Calendar sCal;		// 当日の実績開始日時
	Calendar eCal;		// 当日の実績終了日時

	/*********** ここで作るもの **********************/
	int jisseki[];
	
	TreeMap<Integer,Integer> kyotakuCodeCounts = new TreeMap<>();
	float kyotakuSanteiSum   = 0f;
	int kyotaku33Count		= 0;
	int kyotaku33_juudo33_1Count	= 0;

	int serviceStartDate = 0;
	//0:なし 1:serviceStartDateより前 2:serviceStartDate以降
	int exceeded = 0;
	int syogaiKubun1Day = -1;
	int daikibo1Day = -1;
	int juudo33_1Day = -1;
	int yakan11Day = -1;
	
	//訪問：最終算定日
	int houmonKisanbi = 0;
	//訪問：算定した日
	Vector<Integer> houmonSanteis = new Vector<Integer>();
	
	int riyouCount = 0, riyou8Count = 0, syokujiCount = 0,
			tyousyokuCount = 0,tyuusyokuCount = 0,yuusyokuCount = 0, 
			houmonJissekiCount = 0, houmonSanteiCount = 0, houmon1Count = 0, houmon2Count = 0,
			syukuhakuRiyouCount = 0;
	int iryou1Count = 0,			// 医療機関数=1
		iryou2Count = 0,			// 医療機関数>1
		iryou4Count = 0;
	int[] iryouCounts = new int[14];
	
	int riyouCount2 = 0,riyou8Count2 = 0, juudo33_1Count = 0;
	int yakanCount1 = 0,yakanCount2 = 0,yakanCount3 = 0, yakanCount11=0, yakinCount=0, kango33Count=0;
	int [][] yakanR03Counts = new int[7][31];
	int yakanR03kubun1Count = 0;
	int [][] yakan34Counts = new int[3][10];
	
	boolean yakan1=false, yakan2=false, yakan3=false,
		yakin = false, kango33 = false;

	int nittyuuJissekiCount = 0, nyuuinJissekiCount = 0, kitakuJissekiCount = 0,
			tyoukiNyuuinCount = 0, tyoukiKitakuCount = 0;
	int nittyuu1Count = 0, nittyuu2JissekiCount = 0, nittyuu1ninzuu1Count = 0, nittyuu1ninzuu2Count = 0;
	int ninzuu1Count = 0, ninzuu2Count = 0, ninzuu1Count2 = 0, ninzuu2Count2 = 0;
	int h2s2Count = 0, h2s2Count2 = 0;
	int tiikiseikatuCount = 0, seisinsyougaiCount = 0, kyoudokoudouCount = 0;
	boolean jkg = false;
	int jkgCount, jkgCount2;
	int tokurei33Count = 0, tokurei33_juudo33_1Count = 0;
	
	private boolean isNoYuusikaku(int day){
		if (after(2021)) return false;
		else {
			if(office.yuusikaku && office.noYuusikakuDays.size()>0 && (office.juusyouSinsin == 1 || user.juusyouSinsin)){
				if(office.noYuusikakuDays.contains(day)) return true;
			}
		}
		return false;
	}


	private void syukuhaku(int i, int code){
		int day = i + 1;
		syukuhakuRiyouCount++;

		if (serviceSyuruiCode == 33 && office.houkatu == 0 && user.kyotaku) {
			ArrayList<KyotakuTime> kyotakuTimes = calRowItem.kyotakuTimes[day - 1];
			if (kyotakuTimes != null && !kyotakuTimes.isEmpty()) {
				kyotaku33Count++;
				if(user.juudo33_1 >= 0 && juudo33_1Day <= day) kyotaku33_juudo33_1Count++;
				for(int iii=0; iii < kyotakuTimes.size(); iii++) {
					KyotakuTime kyotakuTime = kyotakuTimes.get(iii);
					kyotakuTime.santei = (kyotakuTime.eCal.getTimeInMillis() - kyotakuTime.sCal.getTimeInMillis())/
									60000L/kyotakuTime.ninzuu/60f;
					// 0.25時間単位に切り上げ
					int minutes = (int)(kyotakuTime.santei * 100);
					int minutes_ku = minutes / 25;
					if(minutes > minutes_ku * 25)
						 kyotakuTime.santei  = (float)(minutes_ku*25+25)/100;

					if(iii > 0) {
						// 前の時間帯との間隔が120分未満なら合算する
						KyotakuTime kyotakuTime2 = kyotakuTimes.get(iii-1);
						int min = (int)(kyotakuTime.sCal.getTimeInMillis() - kyotakuTime2.eCal.getTimeInMillis())/1000/60;
						if(min < 120) {
							kyotakuTime.santei += kyotakuTime2.santei;
							kyotakuTime2.santei = 0;
						}
					}
				}
				for(int iii=0; iii < kyotakuTimes.size(); iii++) {
					KyotakuTime kyotakuTime = kyotakuTimes.get(iii);
					if (kyotakuTime.santei > 0) {
						kyotakuSanteiSum += kyotakuTime.santei;
						int kyotakuCode = 332110 + (int)(kyotakuTime.santei / 0.25f);
						Integer kyotakuNinzuu = kyotakuCodeCounts.get(kyotakuCode);
						if(kyotakuNinzuu == null) kyotakuNinzuu = 0;
						kyotakuCodeCounts.put(kyotakuCode, ++kyotakuNinzuu);
					}
				}
			}
		}

		if (serviceSyuruiCode == 34 && (code & 0x00800000) == 0x00800000) {
			nittyuuJissekiCount++;
		}

		if ((code & 0x01000000) == 0x01000000) {
			nyuuinJissekiCount++;
		}

		if ((code & 0x02000000) == 0x02000000) {
			kitakuJissekiCount++;
		}

		if ((code & 0x04000000) == 0x04000000) {
			tyoukiNyuuinCount++;
		}

		if ((code & 0x08000000) == 0x08000000) {
			tyoukiKitakuCount++;
		}

		if(Main.nittyuuOption && ((code & 0x20000000) == 0x20000000 || (code & 0x40000000) == 0x40000000) && nittyuuNinzuu[i] == 0) nittyuuNinzuu[i] = 1;

		if(serviceSyuruiCode == 33 && office.houkatu != 2) {
			if((code & 0x20000000) == 0x20000000) {
				nittyuu1Count++;
				if (nittyuuNinzuu[i] == 1) nittyuu1ninzuu1Count++;
				else nittyuu1ninzuu2Count++;
			} else if((code & 0x40000000) == 0x40000000) {
				nittyuu2JissekiCount++;
				int syougaiKubun1Kaisu = 2;
				if (after(2024)) syougaiKubun1Kaisu = 0;
				if (nittyuuOld || nittyuu2JissekiCount > syougaiKubun1Kaisu) {
					if (nittyuuNinzuu[i] == 1) {
						if(user.syogaiKubun1 >= 0 && syogaiKubun1Day <= day) ninzuu1Count2++;
						else ninzuu1Count++;
					} else {
						if(user.syogaiKubun1 >= 0 && syogaiKubun1Day <= day) ninzuu2Count2++;
						else ninzuu2Count++;
					}
				}
			}
		}

		
		// 利用種類
		int type = (code>>16)&0x7;
		if(type==1 || ((code >> 19) & 3)==2 || (code&0x400)==0x400 && type<2) {
			if(serviceSyuruiCode==33){
				if (before(2021)) {
					int[] yakan = new int[3];
					for ( int j = 0; j < 3; j++) {
						boolean isStandby = yakan1;
						ArrayList<Integer> noYakan = office.noYakanDays1;
						switch (j) {
							case 0: isStandby = yakan1; noYakan = office.noYakanDays1; break;
							case 1: isStandby = yakan2; noYakan = office.noYakanDays2; break;
							case 2: isStandby = yakan3; noYakan = office.noYakanDays3; break;
						}
						if(isStandby) {
							int jisseki = calRowItem.yakanJisseki123[j][day - 1];
							if (jisseki == 0) {
								if (!(noYakan.size() > 0 && noYakan.contains(day))) {
									yakan[j] = 1;
								}
							} else if (jisseki == 1){
								// 実績入力で「あり」にしている
								yakan[j] = 1;
							}
						}
					}
					if (yakan[0] == 1) {
						if(user.yakanCode11 >= 0 && yakan11Day <= day)	yakanCount11++;
						else yakanCount1++;
					} else if (yakan[1] == 1) yakanCount2++;
					else if (yakan[2] == 1) yakanCount3++;
				} else {
					if(!office.isYakanOnlyOne()) for(int j=1; j <= 6; j++) {
						int fukuyakuKan = calRowItem.yakanR03[j][day - 1];
						if(fukuyakuKan > 0){
							yakanR03Counts[j][fukuyakuKan]++;
							if(j == 1) if(user.syogaiKubun1 >= 0 && syogaiKubun1Day <= day) yakanR03kubun1Count++;
						}
					}
				}
			}
			if(serviceSyuruiCode==34 && !office.isYakanOnlyOne()) for(int kn = 0; kn < 3; kn++) {
				int nSettei = calRowItem.yakan34[kn][day-1];
				if(nSettei > 0) yakan34Counts[kn][nSettei-1]++;
			}
			if(((serviceSyuruiCode==33 && office.after(2021)) || serviceSyuruiCode == 34)
					&& office.isYakanOnlyOne()) {
				ArrayList<Integer> noYakan = office.noYakanDays;
				int jisseki = calRowItem.yakanJisseki[day-1];
				boolean countFlag = false;
				if (jisseki == 0) {
					if (!(noYakan.size() > 0 && noYakan.contains(day))) {
						countFlag = true;
					}
				} else if (jisseki == 1) {		// 実績入力で「あり」にしている
					countFlag = true;
				}
				if(countFlag) {
					if(serviceSyuruiCode==33 && office.after(2021)) {
						Iterator<Integer[]> iter;
						for(iter = office.yakanR03s.iterator(); iter.hasNext();) {
							Integer[] ii = iter.next();
							int p = ii[0];
							int f = ii[1];
							yakanR03Counts[p][f]++;
							if(p==1) if(user.syogaiKubun1 >= 0 && syogaiKubun1Day <= day) yakanR03kubun1Count++;
						}
					}
					if(serviceSyuruiCode==34) {
						Integer[] ii = office.yakan34s.get(0);
						int p = ii[0];
						int f = ii[1];
						yakan34Counts[p][f]++;
					}
				}
				if(jisseki == -2 && serviceSyuruiCode==33 && office.after(2021)) {
					Iterator<Integer[]> iter;
					for(iter = office.yakanR03s.iterator(); iter.hasNext();) {
						Integer[] ii = iter.next();
						int p = ii[0];
						if(p<4) yakanR03Counts[p][ii[1]]++;
					}
				}
			}
		}
		if(yakin && (type==1 || ((code >> 19) & 3)==2 || (code&0x400)==0x400 && type<2) 
				&& !(office.noYakinDays.size()>0 && office.noYakinDays.contains(day))) 		yakinCount++;
		if(kango33 && (type==1 || ((code >> 19) & 3)!=0 || (code&0x400)==0x400 && type < 2)
				&& !(office.noKango33Days.size()>0 && office.noKango33Days.contains(day))) 	kango33Count++;

		// 食事（朝・昼・夕）
		if(type==1 || ((code >> 19) & 3)!=0 || (code&0x400)==0x400 && type < 2){
				if((code&0x800) == 0x800) {
					tyousyokuCount++;
				}
				if((code&0x1000) == 0x1000) {
					tyuusyokuCount++;
				}
				if((code&0x2000) == 0x2000) {
					yuusyokuCount++;
				}
		}

		if(type==1 || ((code >> 19) & 3)!=0 && (code&0x400)!=0x400){
			if(serviceSyuruiCode == 34){
				switch (exceeded) {
					case 0:
						riyouCount++;
						if(isTeityou(day)) riyou8Count++;
						break;
					case 1:
						if(serviceStartDate > day) {
							riyouCount++;
							if(isTeityou(day)) riyou8Count++;
						} else {
							exceeded = 2;
							riyouCount2++;
							if(isTeityou(day)) riyou8Count2++;
						}
						break;
					case 2:
						riyouCount2++;
						if(isTeityou(day)) riyou8Count2++;
						break;
				}
			} else if(serviceSyuruiCode == 33){ 
				if((user.syogaiKubun1>=0 && syogaiKubun1Day <= day) || (user.daikibo1 >= 0 && daikibo1Day <= day)){
					riyouCount2++;
					if(office.houkatu == 2) {
						if(jkg) jkgCount2++;
						else if(user.syogaiKubun1 <= 2){
							h2s2Count2++;
							if(before(2024)) {
								nittyuu2JissekiCount++;
								if (nittyuu2JissekiCount > 2) {
									if (nittyuuNinzuu[i] == 1) ninzuu1Count2++;
									else ninzuu2Count2++;
								}
							}
						}
					}
				} else {
					riyouCount++;
					if(office.houkatu == 2) {
						if(jkg) jkgCount++;
						else if(user.syogaiKubun <= 2) {
							h2s2Count++;
							if(before(2024)) {
								nittyuu2JissekiCount++;
								if (nittyuu2JissekiCount > 2) {
									if (nittyuuNinzuu[i] == 1) ninzuu1Count++;
									else ninzuu2Count++;
								}
							}
						}
					}
				}
				if(user.juudo33_1 >= 0 && juudo33_1Day <= day) juudo33_1Count++;
				if(user.tokurei && (code & 0x00004000) == 0x00004000) {
					tokurei33Count++;
					if(user.juudo33_1 >= 0 && juudo33_1Day <= day) tokurei33_juudo33_1Count++;
				}
			}
		}

		if(type==1 || ((code >> 19) & 3)!=0 || code==0x400) {
			if(user.tiikiseikatu) {
				Calendar keisanCal = Calendar.getInstance();
				keisanCal.clear();
				keisanCal.set(Calendar.YEAR, year);
				keisanCal.set(Calendar.MONTH, month - 1);
				keisanCal.set(Calendar.DATE, day);

				if(kasanStartCal.compareTo(keisanCal) <= 0	// kasanStartCal <= keisanCal &&
				&& keisanCal.compareTo(kasanGendCal3y) < 0){	// keisanCal < kasanGendCal3y
					tiikiseikatuCount++;
				}
			}
			if(user.seisinsyougai){
				boolean shimekiri = false;
				if (office.noSeisinsyougaiDays.size() > 0 && office.noSeisinsyougaiDays.contains(day)) shimekiri = true;
				if(!shimekiri){
					Calendar keisanCal = Calendar.getInstance();
					keisanCal.clear();
					keisanCal.set(Calendar.YEAR, year);
					keisanCal.set(Calendar.MONTH, month - 1);
					keisanCal.set(Calendar.DATE, day);
					if(kasanStartCal.compareTo(keisanCal) <= 0	// kasanStartCal <= keisanCal &&
					&& keisanCal.compareTo(kasanGendCal) < 0){
							seisinsyougaiCount++;
					}
				}
			}
			if(user.kyoudokoudou){
				Calendar keisanCal = Calendar.getInstance();
				keisanCal.clear();
				keisanCal.set(Calendar.YEAR, year);
				keisanCal.set(Calendar.MONTH, month - 1);
				keisanCal.set(Calendar.DATE, day);
				if(kasanStartCal.compareTo(keisanCal) <= 0	// kasanStartCal <= keisanCal &&
				&& keisanCal.compareTo(kasanGendCal) < 0){
					kyoudokoudouCount++;
				}
			}
			if((code & 0x200000) == 0x200000) {
				syokujiCount++;
				
			}
			if(before(2021)){
				if((code & 0x00400000) == 0x00400000) {
					// 同じ日に該当する行の数を数える
					int kikansu = 0;
					for(Iterator<CalendarRowItem> iterCalRow = calBox.calModel.calRowItems.iterator(); iterCalRow.hasNext(); ){
						CalendarRowItem calRow = iterCalRow.next();
						if((calRow.jisseki[i] & 0x00400000) == 0x00400000) kikansu++;
					}
					if(kikansu == 1) {
						iryou1Count++;
					} else if(kikansu > 1) {
						iryou2Count++;
					}
				}
				if((code & 0x8000) == 0x8000) {
					iryou4Count++;
				}
			} else {
					int iryou = 0;
					if((code & 0x00000004) == 0x00000004) {
						iryou = calRowItem.iryou[i];
						if(iryou == 0){
							iryou = 1;
								calRowItem.iryou[i] = iryou;
						}
						iryouCounts[iryou-1]++;
					}
			}
		}
	}

	private void houmon(int i){
		int day = i + 1;
		Formatter constructor = null;
		if(sCal != null && eCal != null){
			String message = "訪問支援特別加算の算定要件を満たしません。";
			if(houmonKisanbi == 0){
				constructor = new Formatter();
				constructor.format("%d-%02d-%02d", year,month,day);
				String date = constructor.toString();
				String str = "SELECT MAX(日付) FROM 実績テーブルV41 WHERE 受給者証番号=?"
					+ " AND 日付<DATE('" + date + "') AND 値>0";
				Calendar lastCal = (Calendar)serviceStartCal.clone();
				lastCal.add(Calendar.DATE, -1);
				try{
					PreparedStatement ps = db.s.getConnection().prepareStatement(str);
					ps.setObject(1, user.no);
					ResultSet rs = ps.executeQuery();
					if(rs.next()) {
						Date date2 = rs.getDate(1);
						if(date2 != null) lastCal.setTime(date2);
					}
					rs.close();
					ps.close();
				}catch(SQLException ex){
					ex.printStackTrace();
					System.exit(1);
				}
				int count = 0;
				int last_year = lastCal.get(Calendar.YEAR);
				int last_month = lastCal.get(Calendar.MONTH) + 1;
				int last_day = lastCal.get(Calendar.DATE);
				constructor = new Formatter();
				constructor.format("%d-%02d-%02d", last_year,last_month,last_day);
				str = "SELECT COUNT(DISTINCT 日付) FROM 実績テーブルV41 WHERE 日付>DATE('" + constructor.toString() + "')"
					+ " AND   日付<DATE('" + date + "')";
				try{
					ResultSet rs = db.s.executeQuery(str);
					if(rs.next()) count = rs.getInt(1);
					rs.close();
				}catch(SQLException ex){
					ex.printStackTrace();
				}

				if(count < 5) {
					this.addErrMessage(day, message);
					db.setJisseki(user.no, user.cityNo, year, month, day, 0);
					jisseki[i] = 0;
					return;
				}
			} else {
				if(day < houmonKisanbi + 6) {
					this.addErrMessage(day, message);
					db.setJisseki(user.no, user.cityNo, year, month, day, 0);
					jisseki[i] = 0;
					return;
				}
				int count = 0;
				for(int j = houmonKisanbi + 1; j < day; j++) {
					if(isKaisyo(year,month,j)){
						count++;
					}
					if(count >= 5) break;
				}
				if(count < 5) {
					addErrMessage(day, message);
					db.setJisseki(user.no, user.cityNo, year, month, day, 0);
					jisseki[i] = 0;
					return;
				}
			}
			houmonJissekiCount++;
			houmonKisanbi = day;
			if(houmonSanteiCount < 2) {
				houmonSanteiCount++;
				houmonSanteis.add(day);
				long sanbiki = eCal.getTimeInMillis() - sCal.getTimeInMillis();
				// 1時間未満かどうか
				if(sanbiki / 1000L < 3600L) {
					houmon1Count++;
				}else {
					houmon2Count++;
				}
			}
		}

	}

	private boolean isKaisyo(int y, int m, int d) {
		Formatter constructor = new Formatter();
		constructor.format("%d-%02d-%02d", y, m, d);
		String query = "SELECT COUNT(値) FROM 実績テーブルV41 WHERE 日付='" + constructor.toString() + "'";
		try {
			ResultSet rs = db.s.executeQuery(query);
			if (rs.next()) {
				if (rs.getInt(1) > 0) {
					rs.close();
					return true;
				}
			}
			rs.close();
		} catch (SQLException ex) {
			ex.printStackTrace();
			System.exit(1);
		}

		return false;
	}

}
