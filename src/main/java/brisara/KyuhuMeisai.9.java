package brisara;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TreeMap;

class KyuhuMeisai {

	Office office;
	User user;
	TreeMap<String, Integer> kyotaku11CodeCounts = new TreeMap<>();
	int syokai11Count = 0;
	int kinkyuu11Count = 0;
	int renkei11Count = 0;
	int kakutan11Count = 0;
	
	int syokai11Code = 116020;
	int kinkyuu11Code = 116025;
	int kinkyuu11CodeC = 116026;
	int renkei11Code = 116105;
	int kakutan11Code = 116100;
	int tokutei11Code = 0;
	int tokutei11Tani = 0;
	int tokuchi11Code = 0;
	int tokuchi11Tani = 0;
	String douitu11Code = "";
	int douitu11Tani = 0;

	TreeMap<String, Integer> juudoCodeCounts = new TreeMap<>();
	int syokai12Count = 0;
	int kinkyuu12Count = 0;
	int renkei12Count = 0;
	int kakutan12Count = 0;
	int idokyuu12Count = 0;
	int syokai12Code = 126020;
	int kinkyuu12Code = 126025;
	int kinkyuu12CodeC = 126026;
	int renkei12Code = 126720;
	int kakutan12Code = 126100;
	int idokyuu12Code = 126725;
	int tokutei12Code = 0;
	int tokutei12Tani = 0;
	int tokuchi12Code = 0;
	int tokuchi12Tani = 0;

	TreeMap<String, Integer> koudouCodeCounts = new TreeMap<>();
	int syokai13Count = 0;
	int kinkyuu13Count = 0;
	int renkei13Count = 0;
	int kakutan13Count = 0;
	int syokai13Code = 136020;
	int kinkyuu13Code = 136025;
	int kinkyuu13CodeC = 136026;
	int renkei13Code = 136720;
	int kakutan13Code = 136100;
	int tokutei13Code = 0;
	int tokutei13Tani = 0;
	int tokuchi13Code = 0;
	int tokuchi13Tani = 0;

	TreeMap<String, Integer> doukouCodeCounts = new TreeMap<>();
	int syokai15Count = 0;
	int kinkyuu15Count = 0;
	int kakutan15Count = 0;
	int syokai15Code = 156020;
	int kinkyuu15Code = 156025;
	int kinkyuu15CodeC = 156026;
	int kakutan15Code = 156100;
	int tokutei15Code = 0;
	int tokutei15Tani = 0;
	int tokuchi15Code = 0;
	int tokuchi15Tani = 0;

	int riyouCount = 0;
	int jougenCount = 0;
	
	int jougenTani;

	int kyuhuTanisuu; //給付単位数
	int syoguuMaeTanisuu; //処遇改善加算等を適用する前の給付単位数
	int zanteiR03MaeTanisuu = 0; //R03暫定措置を適用する前の給付単位数
	int kousokugenTani = 0; //office.kousokugen の時に利用回数ごとに加える単位数
	
	Kyotaku11Time[] getHiMatagiJuudoTimePair(ArrayList<Kyotaku11Time[]> arrTime) {
		Calendar calSame = Calendar.getInstance(); //24時00分
		calSame.clear();
		calSame.set(Calendar.HOUR_OF_DAY, 24);
		int timeSize = arrTime.size();
		Kyotaku11Time[] retTimes = null;
		int startIdx = 0;
		int endIdx = timeSize - 1;
		for (int i = 0; i < 2; i++) {
			if (arrTime.get(0)[i] != null) {
				for (int j = startIdx; j <= endIdx; j++) { //開始になる行を求める
					Calendar jscal = arrTime.get(j)[i].jsCal;
					Calendar jecal = arrTime.get(j)[i].jeCal;
					if (arrTime.get(j)[i].isOnlyKeikaku()) {
						jscal = arrTime.get(j)[i].ksCal;
						jecal = arrTime.get(j)[i].keCal;
					}
					if (jscal.compareTo(jecal) < 0) { // 開始時刻が終了時刻より前の行
						startIdx = j;
						break; // 開始になる行が見つかったので、終了
					}
				}
				for (int j = endIdx; j >= startIdx; j--) { //終了になる行を求める
					Calendar jscal = arrTime.get(j)[i].jsCal;
					Calendar jecal = arrTime.get(j)[i].jeCal;
					if (arrTime.get(j)[i].isOnlyKeikaku()) {
						jscal = arrTime.get(j)[i].ksCal;
						jecal = arrTime.get(j)[i].keCal;
					}
					if (jscal.compareTo(jecal) < 0) { // 開始時刻が終了時刻より前の行
						endIdx = j;
						break; // 終了になる行が見つかったので、終了
					}
				}
				boolean replaceFlag = false; //true:次の行の開始時刻を置き換える
				Calendar calReplaceStart = Calendar.getInstance(); //置き換える開始時刻
				int stepCount = 0; //区切りの数 (最初の区切りは 60分、以降は 30分)
				rowLoop:
				for (int j = startIdx; j <= endIdx; j++) {
					Kyotaku11Time time = arrTime.get(j)[i];
					Calendar jscal = time.jsCal;
					Calendar jecal = time.jeCal;
					if (time.isOnlyKeikaku()) {
						jscal = time.ksCal;
						jecal = time.keCal;
					}
					if (jscal.compareTo(jecal) != 0) { // 時間のある行
						if (replaceFlag) {
							jscal = calReplaceStart; //前の行から繰り越した開始時刻から数える
							replaceFlag = false;
						}
						while (jscal.compareTo(jecal) < 0) { // 終了時刻を過ぎるまでの間
							if (jscal.compareTo(calSame) >= 0) { //24:00 以上の時刻
								if (retTimes == null) {
									retTimes = new Kyotaku11Time[2];
								}
								Kyotaku11Time time1 = new Kyotaku11Time(); //新に一行分取得
								time.copyTo(time1);
								time1.syokai = 0; //新に取得した行は、初回加算を付けない
								if ((time.kinkyuu & 1) != 1) {
									time.keCal = jscal; //元の行は、24:00まで
									time1.ksCal = (Calendar) jscal.clone();
									time1.ksCal.add(Calendar.DATE, -1);
									time1.keCal.add(Calendar.DATE, -1);
								}
								if (!time.isOnlyKeikaku()) {
									time.jeCal = jscal; //元の行は、24:00まで
									time1.jsCal = (Calendar) jscal.clone();
									time1.jsCal.add(Calendar.DATE, -1);
									time1.jeCal.add(Calendar.DATE, -1);
								}
								if (time.idou > 0 && time.ueCal.compareTo(jscal) > 0) {
									if (time.usCal.compareTo(jscal) > 0) {
										time.usCal.clear(); //全て 24:00 以降なら、元の行からは除く
										time.ueCal.clear();
									}
									else { //24:00 をまたぐ場合
										time.ueCal = jscal; //元の行は、24:00まで
										time1.usCal = (Calendar) jscal.clone();
									}
									time1.usCal.add(Calendar.DATE, -1);
									time1.ueCal.add(Calendar.DATE, -1);
								}
								else {
									time1.usCal.clear();
									time1.ueCal.clear();
								}
								time1.calcJikansuu();
								// 終了日時を更新したので、分の合計も更新
								time.keikaku -= time1.keikaku;
								time.santei -= time1.santei;
								time.idou -= time1.idou;
								retTimes[i] = time1; //24:00 以降の分の行
								break rowLoop;
							}
							Calendar jscal2 = (Calendar) jscal.clone();
							if (stepCount == 0) {
								jscal2.add(Calendar.MINUTE, 60);
							}
							else {
								jscal2.add(Calendar.MINUTE, 30);
							}
							if (jscal2.compareTo(jecal) > 0 && j < endIdx) { // 区切りが終了時刻を越え、次の行がある時
								replaceFlag = true;
								int restMinute = (int) (jecal.getTimeInMillis() - jscal.getTimeInMillis()) / 60000; // 区切りの開始から終了時刻までの分
								int overMinute = (int) (jscal2.getTimeInMillis() - jecal.getTimeInMillis()) / 60000; // 終了時刻から区切りの終わりまでの分
								int minuteMax = 15;
								if (stepCount == 0) {
									minuteMax = 30;
								}
								for (int k = 1; k <= endIdx - j; k++) { //次に時間のある行を求める
									Kyotaku11Time nextTime = arrTime.get(j + k)[i];
									jscal2 = nextTime.jsCal;
									Calendar jecal2 = nextTime.jeCal;
									if (nextTime.isOnlyKeikaku()) {
										jscal2 = nextTime.ksCal;
										jecal2 = nextTime.keCal;
									}
									if (jscal2.compareTo(jecal2) < 0) {
										break;
									}
								}
								if (restMinute < minuteMax) { //端数が短い時は、次の行の開始を端数分早める
									calReplaceStart = (Calendar) jscal2.clone();
									calReplaceStart.add(Calendar.MINUTE, -1 * restMinute);
									break;
								}
								calReplaceStart = (Calendar) jscal2.clone(); //次の行の開始を区切りの残り分遅らせる
								calReplaceStart.add(Calendar.MINUTE, overMinute);
								jscal2 = calReplaceStart;
							}
							jscal = jscal2;
							stepCount++;
						}
					}
				}
			}
		}
		if (retTimes != null && retTimes[0].ninzuu == 2) { // 2人で行った時は、
			retTimes[0].ninzuu = 1; // 1人ずつの 2行に分ける
			Kyotaku11Time time1 = new Kyotaku11Time();
			retTimes[0].copyTo(time1);
			retTimes[1] = time1;
		}
		return retTimes;
	}
	
	void update11hi() {

		kyuhuTanisuu = 0;
		for (String code : kyotaku11CodeCounts.keySet()) {
			int tanisuu = ServiceCode.getTanisuu(code, this); // 単位数
			int count = kyotaku11CodeCounts.get(code); // 摘要数・時間数
			kyuhuTanisuu += (tanisuu * count);
		}
		zanteiR03MaeTanisuu = kyuhuTanisuu; //更新された単位数を保存
		calcZanteiR03();
		
		int tani = 0;
		if (office.douituTatemonoGen > 0) {
			switch (office.douituTatemonoGen) {
				case 1: tani = -10; douitu11Code = "11Z011"; break;
				case 2: tani = -15; douitu11Code = "11Z012"; break;
			}
			douitu11Tani = Math.round((float) kyuhuTanisuu * tani / 100f);
			kyuhuTanisuu += douitu11Tani;
		}

		if (after(2023) && office.kousokugen == 1) {
			//kousokugenTani : ここにまでくる前に対象単位数が設定されていなければならない。
			kyuhuTanisuu += kousokugenTani * riyouCount;
		}

		int kyuhuTanisuuK = kyuhuTanisuu; //特定事業所加算等を加える前の単位数
		if (kyuhuTanisuuK > 0) { //特定事業所加算、特別地域加算 ここから
			int tk = office.getTokutei(11); // 特定事業所加算の区分 0~4
			if (tk > 0) {
				tokutei11Code = 116010 + (tk - 1);
				tani = 0;
				switch (tk) {
					case 1: tani = 20; break; // 20%
					case 2: tani = 10; break; // 10%
					case 3: tani = 10; break; // 10%
					case 4: tani = 5; break; // 5%
				}
				tokutei11Tani = Math.round((float) kyuhuTanisuuK * tani / 100f);
				kyuhuTanisuu += tokutei11Tani;
			}
			if (user.tokubetutiiki) { // 特別地域 15%
				tokuchi11Code = 116015;
				tokuchi11Tani = Math.round((float) kyuhuTanisuuK * 15 / 100f);
				kyuhuTanisuu += tokuchi11Tani;
			}
		} //特定事業所加算、特別地域加算 ここまで
		
		int count = syokai11Count; //初回加算		
		int tanisuu = ServiceCode.getTanisuu(syokai11Code, this);
		kyuhuTanisuu += (tanisuu * count);

		count = kinkyuu11Count; //緊急時訪問介護加算		
		int kinkyuu11CodeT = kinkyuu11Code;
		if (after(2021) && office.chiikiSeikatu == 1) {
			kinkyuu11CodeT = kinkyuu11CodeC;
		}
		tanisuu = ServiceCode.getTanisuu(kinkyuu11CodeT, this);
		kyuhuTanisuu += (tanisuu * count);

		count = renkei11Count; //生活機能向上連携加算		
		tanisuu = ServiceCode.getTanisuu(renkei11Code, this);
		kyuhuTanisuu += (tanisuu * count);

		count = kakutan11Count;
		tanisuu = ServiceCode.getTanisuu(kakutan11Code, this);
		kyuhuTanisuu += (tanisuu * count);

		if (jougenCount > 0) {
			kyuhuTanisuu += jougenTani;
		}
		syoguuMaeTanisuu = kyuhuTanisuu; //更新された単位数を保存
		calcSyoguuKaizen(); //処遇改善加算等を設定
		calcSyoguuR01();
		calcSyoguuR04();

	}
	
	void update12hi() {

		kyuhuTanisuu = 0;
		zanteiR03MaeTanisuu = 0;
		int idouTani = 0; //重訪移動介護加算の単位数
		for (String code : juudoCodeCounts.keySet()) {
			int tanisuu = ServiceCode.getTanisuu(code, this); // 単位数
			int count = juudoCodeCounts.get(code); // 摘要数・時間数
			kyuhuTanisuu += (tanisuu * count);
			String name = ServiceCode.getName(code, this);
			if (name.startsWith("重訪移動介護加算")) {
				idouTani += (tanisuu * count);
			}
			else {
				zanteiR03MaeTanisuu += (tanisuu * count);
			}
		}
		calcZanteiR03();
		
		int tani = 0;
		
		if (after(2023) && office.kousokugen == 1) {
			//kousokugenTani : ここにまでくる前に対象単位数が設定されていなければならない。
			kyuhuTanisuu += kousokugenTani * riyouCount;
		}

		int kyuhuTanisuuK = kyuhuTanisuu - idouTani; //重訪移動介護加算以外の単位数
		if (kyuhuTanisuuK > 0) {
			int tk = office.getTokutei(12); // 特定事業所加算の区分
			if (tk > 0) {
				tokutei12Code = 126010 + (tk - 1);
				tani = 0;
				switch (tk) {
					case 1: tani = 20; break; // 20%
					case 2: tani = 10; break; // 10%
					case 3: tani = 10; break; // 10%
				}
				tokutei12Tani = Math.round((float) kyuhuTanisuuK * tani / 100f);
				kyuhuTanisuu += tokutei12Tani;
			}
			if (user.tokubetutiiki) {
				// 特別地域 15%
				tokuchi12Code = 126015;
				tokuchi12Tani = Math.round((float) kyuhuTanisuuK * 15 / 100f);
				kyuhuTanisuu += tokuchi12Tani;
			}
		}
		
		int count = syokai12Count; //初回加算		
		int tanisuu = ServiceCode.getTanisuu(syokai12Code, this);
		kyuhuTanisuu += (tanisuu * count);

		count = kinkyuu12Count; //緊急時訪問介護加算		
		int kinkyuu12CodeT = kinkyuu12Code;
		if (after(2021) && office.chiikiSeikatu == 1) {
			kinkyuu12CodeT = kinkyuu12CodeC;
		}
		tanisuu = ServiceCode.getTanisuu(kinkyuu12CodeT, this);
		kyuhuTanisuu += (tanisuu * count);
		
		count = renkei12Count; //生活機能向上連携加算		
		tanisuu = ServiceCode.getTanisuu(renkei12Code, this);
		kyuhuTanisuu += (tanisuu * count);
		
		count = kakutan12Count;
		tanisuu = ServiceCode.getTanisuu(kakutan12Code, this);
		kyuhuTanisuu += (tanisuu * count);

		count = idokyuu12Count;
		tanisuu = ServiceCode.getTanisuu(idokyuu12Code, this);
		kyuhuTanisuu += (tanisuu * count);

		if (jougenCount > 0) {
			kyuhuTanisuu += jougenTani;
		}
		
		syoguuMaeTanisuu = kyuhuTanisuu; //更新された単位数を保存
		calcSyoguuKaizen();
		calcSyoguuR01();
		calcSyoguuR04();
	}
	
	void update13hi() {

		kyuhuTanisuu = 0;

		for (String code : koudouCodeCounts.keySet()) {
			int tanisuu = ServiceCode.getTanisuu(code, this); // 単位数
			int count = koudouCodeCounts.get(code); // 摘要数・時間数
			kyuhuTanisuu += (tanisuu * count);
		}
		zanteiR03MaeTanisuu = kyuhuTanisuu; //更新された単位数を保存
		calcZanteiR03();

		int tani = 0;
		
		if (after(2023) && office.kousokugen == 1) {
			//kousokugenTani : ここにまでくる前に対象単位数が設定されていなければならない。
			kyuhuTanisuu += kousokugenTani * riyouCount;
		}

		int kyuhuTanisuuK = kyuhuTanisuu; //特定事業所加算等を加える前の単位数
		if (kyuhuTanisuuK > 0) { //特定事業所加算、特別地域加算 ここから
			int tk = office.getTokutei(13); // 特定事業所加算の区分 0~4
			if (tk > 0) {
				tokutei13Code = 136010 + (tk - 1);
				tani = 0;
				switch (tk) {
					case 1: tani = 20; break; // 20%
					case 2: tani = 10; break; // 10%
					case 3: tani = 10; break; // 10%
					case 4: tani = 5; break; // 5%
				}
				tokutei13Tani = Math.round((float) kyuhuTanisuuK * tani / 100f);
				kyuhuTanisuu += tokutei13Tani;
			}
			if (user.tokubetutiiki) { // 特別地域 15%
				tokuchi13Code = 136015;
				tokuchi13Tani = Math.round((float) kyuhuTanisuuK * 15 / 100f);
				kyuhuTanisuu += tokuchi13Tani;
			}
		} //特定事業所加算、特別地域加算 ここまで
		
		int count = syokai13Count; //初回加算		
		int tanisuu = ServiceCode.getTanisuu(syokai13Code, this);
		kyuhuTanisuu += (tanisuu * count);

		count = kinkyuu13Count; //緊急時訪問介護加算		
		int kinkyuu13CodeT = kinkyuu13Code;
		if (after(2021) && office.chiikiSeikatu == 1) {
			kinkyuu13CodeT = kinkyuu13CodeC;
		}
		tanisuu = ServiceCode.getTanisuu(kinkyuu13CodeT, this);
		kyuhuTanisuu += (tanisuu * count);
		
		count = renkei13Count; //生活機能向上連携加算		
		tanisuu = ServiceCode.getTanisuu(renkei13Code, this);
		kyuhuTanisuu += (tanisuu * count);
		
		count = kakutan13Count;
		tanisuu = ServiceCode.getTanisuu(kakutan13Code, this);
		kyuhuTanisuu += (tanisuu * count);
		
		if (jougenCount > 0) {
			kyuhuTanisuu += jougenTani;
		}

		syoguuMaeTanisuu = kyuhuTanisuu; //更新された単位数を保存
		calcSyoguuKaizen(); //処遇改善加算等を設定
		calcSyoguuR01();
		calcSyoguuR04();
	}
	
	void update15hi() {

		kyuhuTanisuu = 0;

		for (String code : doukouCodeCounts.keySet()) {
			int tanisuu = ServiceCode.getTanisuu(code, this); // 単位数
			int count = doukouCodeCounts.get(code); // 摘要数・時間数
			kyuhuTanisuu += (tanisuu * count);
		}
		zanteiR03MaeTanisuu = kyuhuTanisuu; //更新された単位数を保存
		calcZanteiR03();

		int tani = 0;
		
		if (after(2023) && office.kousokugen == 1) {
			//kousokugenTani : ここにまでくる前に対象単位数が設定されていなければならない。
			kyuhuTanisuu += kousokugenTani * riyouCount;
		}

		int kyuhuTanisuuK = kyuhuTanisuu; //特定事業所加算等を加える前の単位数
		if (kyuhuTanisuuK > 0) { //特定事業所加算、特別地域加算 ここから
			int tk = office.getTokutei(15); // 特定事業所加算の区分 0~4
			if (tk > 0) {
				tokutei15Code = 156010 + (tk - 1);
				tani = 0;
				switch (tk) {
					case 1: tani = 20; break; // 20%
					case 2: tani = 10; break; // 10%
					case 3: tani = 10; break; // 10%
					case 4: tani = 5; break; // 5%
				}
				tokutei15Tani = Math.round((float) kyuhuTanisuuK * tani / 100f);
				kyuhuTanisuu += tokutei15Tani;
			}
			if (user.tokubetutiiki) { // 特別地域 15%
				tokuchi15Code = 156015;
				tokuchi15Tani = Math.round((float) kyuhuTanisuuK * 15 / 100f);
				kyuhuTanisuu += tokuchi15Tani;
			}
		} //特定事業所加算、特別地域加算 ここまで

		int count = syokai15Count; //初回加算		
		int tanisuu = ServiceCode.getTanisuu(syokai15Code, this);
		kyuhuTanisuu += (tanisuu * count);

		count = kinkyuu15Count; //緊急時訪問介護加算		
		int kinkyuu15CodeT = kinkyuu15Code;
		if (after(2021) && office.chiikiSeikatu == 1) {
			kinkyuu15CodeT = kinkyuu15CodeC;
		}
		tanisuu = ServiceCode.getTanisuu(kinkyuu15CodeT, this);
		kyuhuTanisuu += (tanisuu * count);
		
		count = kakutan15Count;
		tanisuu = ServiceCode.getTanisuu(kakutan15Code, this);
		kyuhuTanisuu += (tanisuu * count);

		if (jougenCount > 0) {
			kyuhuTanisuu += jougenTani;
		}
		syoguuMaeTanisuu = kyuhuTanisuu; //更新された単位数を保存
		calcSyoguuKaizen(); //処遇改善加算等を設定
		calcSyoguuR01();
		calcSyoguuR04();
	}
	
}
