package brisara;

import java.sql.Date;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Hashtable;

/**
 * 給付費明細情報
 */
class KyuhuMeisai {
	static DataBase db;

	// 年、月、事業所、利用者、サービス種類、サービス開始年月日
	int		year;
	int		month;
	Office	office;
	User	user;
	int		serviceSyuruiCode;
	Calendar serviceStartCal;
	
	boolean	noSyoki = false;						//	初回加算を算出しない

	CalendarRowItem calRowItem;
	int[]			jisseki;						// 実績
	Hashtable<Integer, Calendar> sTimeJ = null;		// 日ごとの開始時間
	Hashtable<Integer, Calendar> eTimeJ = null;		// 日ごとの終了時間
	int[]			jissekiJ = null;				// 実績J

	Calendar syokiGendo30 = Calendar.getInstance();	// サービス開始から30日目
	int		riyouCount				= 0;
	int		houmonSanteiCount		= 0;
	int		kateiRenkeiJissekiCount	= 0;			//	家庭連携の実績数
	int		kateiRenkeiSanteiCount	= 0;			//	家庭連携の算定数
	int		kateiRenkei1Count		= 0;			//	家庭連携（1時間未満）
	int		kateiRenkei2Count		= 0;			//	家庭連携（1時間以上）
	int		kateiRenkei1val0Count	= 0;			//	家庭連携（1時間未満）のうち実績値＝0
	int		kateiRenkei2val0Count	= 0;			//	家庭連携（1時間以上）のうち実績値＝0
	ArrayList<Integer> kateiRenkeiSanteis	 = new ArrayList<Integer>();	// 算定対象の日
	ArrayList<Integer> kateiRenkei1val0s	 = new ArrayList<Integer>();	// 1時間未満・実績値＝0の日
	ArrayList<Integer> kateiRenkei1val1s	 = new ArrayList<Integer>();	// 1時間未満・実績値≠0の日
	ArrayList<Integer> kateiRenkei2val0s	 = new ArrayList<Integer>();	// 1時間以上・実績値＝0の日
	ArrayList<Integer> kateiRenkei2val1s	 = new ArrayList<Integer>();	// 1時間以上・実績値≠0の日
	int		jigyousyonaiCount		= 0;
	int		jigyousyonai2Count		= 0;
	int		kessekiCount			= 0;
	int		kesseki2Count			= 0;
	int		syokiCount				= 0;			//	初回加算の判定用実績数
	int		jougenCount				= 0;
	int		sougeiCount				= 0;			//	送迎
	int		sougeiDCount			= 0;
	int		sougeiICount			= 0;
	int		taikenCount				= 0;
	int		taiken2Count			= 0;
	int		riyouCount2				= 0;
	int		nissuuRiyouNissuu		= 0;			//　（実利用日数）
	int		syuukeiRiyouNissuu		= 0;			//　（集計用利用日数）
	int		hontaiRiyouNissuu		= 0;
	
	void serviceCodes63CountPlus(CodeTaniCount[][] counts, int i, int slot) {
		// 除外日または重度更新後で[0]と[2]のコードが異なるときは[2]/[3]、それ以外は[0]/[1]にカウントする
		if ((counts[0][slot].code != counts[2][slot].code) && (isJogaibi(i) || isAfterJuusyouUpdate(i))) {
			if (isTeityou(i) && (counts[2][slot].code != counts[3][slot].code) ) {
				counts[3][slot].count++;
				
			} else {
				counts[2][slot].count++;
				
			}
			
		} else {
			if (isTeityou(i) && (counts[0][slot].code != counts[1][slot].code)) {
				counts[1][slot].count++;
				
			} else {
				counts[0][slot].count++;
				
			}
		}
	}

	/**
	 * 家庭連携の実績の集計
	 * @param i
	 */
	void countKateiRenkei(int i) {
		int date = i + 1;
		int jisseki = this.jisseki[i];
		
		// サービス種類61/63で種類実績が2のときは0x70000のビットを落とす
		if ((serviceSyuruiCode==61||serviceSyuruiCode==63) && calRowItem.syuruiJisseki[i]==2) {
			jisseki &= ~0x70000;
		}
		
		int subindex = this.jissekiJ[i];	
		Calendar st = this.sTimeJ.get(date);
		Calendar et = this.eTimeJ.get(date);
		switch (subindex) {
		case 1:
			kateiRenkeiJissekiCount++;
			long elapse = (et.getTimeInMillis() - st.getTimeInMillis()) / 1000;
			if (elapse < 3600) {
				kateiRenkei1Count++;
				if ( jisseki == 0 ) {
					kateiRenkei1val0Count++;
					kateiRenkei1val0s.add(date);
				} else {
					kateiRenkei1val1s.add(date);
				}
				
			} else {
				kateiRenkei2Count++;
				if ( jisseki == 0 ) {
					kateiRenkei2val0Count++;
					kateiRenkei2val0s.add(date);
				} else {
					kateiRenkei2val1s.add(date);
				}
				
			}
			
			break;
			
		case 2:
			jigyousyonaiCount=1;
			break;
			
		case 3:
			jigyousyonai2Count=1;
			break;
			
		default:
			break;
		}
	}
	
	/**
	 * 家庭連携の算定数を上限に合わせて決める
	 */
	void countKateiRenkeiSantei() {
		int toukei = 2;
		if (after(2021)) toukei = 4;
		if (kateiRenkeiJissekiCount>0) {
			if (kateiRenkeiJissekiCount > toukei) {
				// 上限超え
				kateiRenkeiSanteiCount = toukei;
				if (kateiRenkei2Count > toukei) {
					kateiRenkei2Count = toukei;
					kateiRenkei1Count = 0;
					if (kateiRenkei2val0Count > toukei) {
						kateiRenkei2val0Count = toukei;
					}
					kateiRenkei1val0Count = 0;
				} else {
					kateiRenkei1Count = (toukei - kateiRenkei2Count);
					if (kateiRenkei1val0Count > kateiRenkei1Count) {
						kateiRenkei1val0Count = kateiRenkei1Count;
					}
				}
			} else {
				// 上限以下
				kateiRenkeiSanteiCount = kateiRenkeiJissekiCount;
			}
		}
		// 算定対象の日を上限まで選ぶ
		int toukeicount=0;
		for (Integer i : kateiRenkei2val0s) {
			if (toukeicount<toukei){
				kateiRenkeiSanteis.add(i);
				toukeicount++;
			}
		}
		for (Integer i : kateiRenkei2val1s) {
			if (toukeicount<toukei){
				kateiRenkeiSanteis.add(i);
				toukeicount++;
			}
		}
		for (Integer i : kateiRenkei1val0s) {
			if (toukeicount<toukei){
				kateiRenkeiSanteis.add(i);
				toukeicount++;
			}
		}
		for (Integer i : kateiRenkei1val1s) {
			if (toukeicount<toukei){
				kateiRenkeiSanteis.add(i);
				toukeicount++;
			}
		}
	}

	/**
	 * 送迎回数の集計
	 */
	void countSougei() {
		// 送迎の集計
		if (office.is22424User(user)
				&& serviceSyuruiCode==user.serviceSyuruiCode1) {
			sougeiCount += calRowItem.getSougeiCount1();
			sougeiDCount = calRowItem.getSougeiDCount1();
		} else {
			sougeiCount += calRowItem.getSougeiCount();
			sougeiDCount = calRowItem.getSougeiDCount();
		}
		if (user.sougeiI>0) {
			sougeiICount = calRowItem.getSougeiICount();
		}
	}

	void countSougei(int frdate, int todate) {
		// 送迎の集計
		if (office.is22424User(user)
				&& serviceSyuruiCode==user.serviceSyuruiCode1) {
			sougeiCount += calRowItem.getSougeiCount1(frdate,todate);
			sougeiDCount = calRowItem.getSougeiDCount1(frdate,todate);
		} else {
			sougeiCount += calRowItem.getSougeiCount(frdate,todate);
			sougeiDCount = calRowItem.getSougeiDCount(frdate,todate);
		}
		if (user.sougeiI>0) {
			sougeiICount = calRowItem.getSougeiICount(frdate,todate);
		}
	}

	/**
	 * 初回加算の判定用に、サービス開始から30日より前の実績数を集計する
	 * @param frdate
	 * @param todate
	 */
	void countSyoki(int frdate, int todate) {
		if (serviceSyuruiCode==24) return;
		if (user.isMultiServiceUser()) return;
		Calendar v = (Calendar) serviceStartCal.clone();
		v.add(Calendar.DATE, 30);
		syokiGendo30 = (Calendar) v.clone();
		syokiGendo30.add(Calendar.DATE, -1);
		String whereStr = " WHERE 受給者証番号=" + user.no
				+ " AND 市町村番号=" + user.cityNo
				+ " AND YEAR(日付)=" + year
				+ " AND MONTH(日付)=" + month 
				+ " AND DAY(日付)>=" + (frdate+1)
				+ " AND DAY(日付)<" + (todate+1)
				;
		if (serviceSyuruiCode==33
				||serviceSyuruiCode==53
				||serviceSyuruiCode==54
				||serviceSyuruiCode==61
				||serviceSyuruiCode==63
				||noSyoki) 
			{
				return;
			}
		if (this.office.teiin<=0) {
			return;
		}
		Calendar month1cal = Calendar.getInstance();
		month1cal.set(Calendar.YEAR, year);
		month1cal.set(Calendar.MONTH, month-1);
		month1cal.set(Calendar.DATE, 1);
		// 対象月の1日が開始から30日後より前のときのみ
		if (month1cal.compareTo(v)<0) {
			Date d = new java.sql.Date(v.getTimeInMillis());
			try {
				String sql = "";
				if (serviceSyuruiCode == 34){
					sql = "SELECT COUNT(値) FROM 実績テーブルV41"
					+ whereStr
					+ " AND 日付 < DATE('" + d.toString() + "')"
					+ " AND ((mod(値/65536,2)=1 "
					+ "    AND mod(値/131072,2)=0 "
					+ "   AND mod(値/262144,2)=0) "
					+ " OR   mod(値/524288,2)=1 OR mod(値/1048576,2)=1)" ;
				} else {
					sql = "SELECT COUNT(値) FROM 実績テーブルV41"
					+ whereStr
					+ " AND 日付 < DATE('" + d.toString() + "')"
					+ " AND 値>0 AND 値<>1024"
					;
				}
				ResultSet rset = db.s.executeQuery(sql);
				if (rset.next()) {
					syokiCount = rset.getInt(1);
					rset.close();
					if (serviceSyuruiCode!=41
							&& serviceSyuruiCode!=42
							){
						// 値＝8の実績を差し引く
						sql = "SELECT COUNT(値) FROM 実績テーブルV41"
								+ whereStr
								+ " AND 日付 < DATE('" + d.toString() + "')"
								+ " AND 値=8"
								;
						rset = db.s.executeQuery(sql);
						if (rset.next()) syokiCount -= rset.getInt(1);
						rset.close();
					}
				} else {
					syokiCount = 0;
					rset.close();
				}
			} catch (Exception sqle) {
				sqle.printStackTrace();
				System.exit(1);
			}
		}
	}

	/**
	 * 利用日数算出
	 */
	void calcRiyouNissuu() {
		hontaiRiyouNissuu = riyouCount + riyouCount2
							+ taikenCount + taiken2Count;
		syuukeiRiyouNissuu = hontaiRiyouNissuu + houmonSanteiCount + kateiRenkei1val0Count + kateiRenkei2val0Count
				+ kessekiCount + kesseki2Count;
		if (hontaiRiyouNissuu==0) {
			syuukeiRiyouNissuu += (jigyousyonaiCount + jigyousyonai2Count);
		}
		// 他に日数がなければ上限分を数える
		if (syuukeiRiyouNissuu==0) {
			syuukeiRiyouNissuu += jougenCount;
		}
		
		nissuuRiyouNissuu = syuukeiRiyouNissuu;
		// after(2015)のときは欠席分を実利用日数から除く
		if (after(2015)) nissuuRiyouNissuu -= (kessekiCount+kesseki2Count);
	}
}
