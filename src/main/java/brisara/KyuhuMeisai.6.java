package brisara;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.TreeMap;

/**
 * 給付明細
 */
class KyuhuMeisai {
	CalendarBox calBox = null;
	int year;
	int month;
	Office office;
	User user;
	int serviceSyuruiCode;
	CalendarRowItem calRowItem;
	boolean jissekiMapAri = false;
	//serviceSyuruiCode=33時 kyotakuCodeCounts[key コード,Value 回数]
	TreeMap<Integer, Integer> kyotakuCodeCounts = new TreeMap<Integer, Integer>();
	int kyotaku33Count = 0;
	int kyotaku33_juudo33_1Count = 0;
	int serviceStartYear = 0;
	int serviceStartMonth = 0;
	int kihonCount = 0;
	int kihonTaikenCount = 0;
	int riyouCount = 0;
	int riyou8Count = 0;
	int syokujiCount = 0;
	int houmon1Count = 0;
	int houmon2Count = 0;
	int houmon3Count = 0;
	int fukusisenmon = 0;
	int fukusisenmonHenkouGo = 0;
	int fukusisenmonHenkouCount = 0;
	int shokuinhaitiHenkouCount = 0;
	int shokuinhaitiHenkou8Count = 0;
	//訓練等給付費定員超過
	int teiinHenkouCount = 0;
	int teiinHenkou8Count = 0;
	int chinginAHenkouCount = 0;
	int mokuhyouBHenkouCount = 0;
	int kango22_1HenkouCount = 0;
	int kateiRenkei1Count = 0;
	int kateiRenkei2Count = 0;
	int kankeiKikanRenkei1Count = 0;
	int kankeiKikanRenkei2Count = 0;
	// 事業所内相談支援加算
	int jigyousyonaiCount = 0;
	int jigyousyonai2Count = 0;
	int gaiSyuurouCount = 0;
	int ikoujunbi1Count = 0;
	int ikoujunbi2Count = 0;
	// 医療連携体制加算
	int iryou1Count = 0;
	int iryou2Count = 0;
	int iryou4Count = 0;
	int kinkyuu24Count = 0;
	int tandoku24Count = 0;
	/** 地域生活支援加算(24) */
	int chiikiSeikatu24Count = 0;
	int zaitakuCount = 0;
	/** 欠席加算 */
	int kessekiCount = 0;
	int kesseki2Count = 0;
	int kessekiJCount = 0;
	/** 初回加算*/
	int syokiCount = 0;
	int jougenCount = 0;
	/** 送迎加算*/
	int sougeiCount = 0;
	int sougeiDCount = 0;
	int sougeiJCount = 0;
	int sougeiDJCount = 0;
	int sougeiICount = 0;
	/** 体験利用加算 */
	int taikenCount = 0;
	int taiken2Count = 0;
	/**就労移行サービス連携加算*/
	int syuurouIkouRenkeiCode = 455270;
	int syuurouIkouRenkeiTani = 0;
	int syuurouIkouRenkeiCount = 0;
	int riyouCount2 = 0;
	int riyou8Count2 = 0;
	int kobetuSupportCount1 = 0;
	/** 重度障害者支援加算（33）*/
	int juudo33_1Count = 0;
	int yakanCount1 = 0;
	int yakanCount2 = 0;
	int yakanCount3 = 0;
	int yakanCount11 = 0;
	int yakinCount = 0;
	int kango33Count = 0;
	int[][] yakanR03Counts = new int[7][31];
	int yakanR03Count = 0;
	int yakanR03kubun1Count = 0;
	int[][] yakan34Counts = new int[3][10];
	int yakan34Count = 0;
	int nittyuuJissekiCount = 0;
	int nittyuuSanteiCount = 0;
	int nyuuinJissekiCount = 0;
	int nyuuinSanteiCount = 0;
	int nyuuinKikan = 0;
	int kitakuSanteiCount = 0;
	int kitakuKikan = 0;
	int tyoukiNyuuinCount = 0;
	int tyoukiKitakuCount = 0;
	int tiikiikouCount = 0;
	int nittyuu1Count = 0;
	int nittyuu2JissekiCount = 0;
	int nittyuu1ninzuu1Count = 0;
	int nittyuu1ninzuu2Count = 0;
	int ninzuu1Count = 0;
	int ninzuu2Count = 0;
	int ninzuu1Count2 = 0;
	int ninzuu2Count2 = 0;
	int h2s2Count = 0;
	int h2s2Count2 = 0;
	int h2s2TaikenCount = 0;
	int h2s2Taiken2Count = 0;
	int tiikiseikatuCount = 0;
	int seisinsyougaiCount = 0;
	int kyoudokoudouCount = 0;
	int riyouCount11 = 0;
	int riyouCount21 = 0;
	int riyou8Count11 = 0;
	int riyou8Count21 = 0;
	int riyouCount4 = 0;
	int riyou8Count4 = 0;
	int riyouCount41 = 0;
	int riyou8Count41 = 0;
	int riyouCount6 = 0;
	int riyou8Count6 = 0;
	int riyouCount61 = 0;
	int riyou8Count61 = 0;
	int riyouCount42 = 0;
	int riyou8Count42 = 0;
	int riyouCount62 = 0;
	int riyou8Count62 = 0;
	int riyouCount12 = 0;
	int riyouCount22 = 0;
	int riyouCount122 = 0;
	int riyouCount222 = 0;
	int riyouCount123 = 0;
	int riyouCount223 = 0;
	int tokubetusienCount = 0;
	/** 延長加算 */
	int encho1Count = 0;
	int encho2Count = 0;
	int encho3Count = 0;
	int jkgCount;

/** コードと単位数を計算してセットします。*/
	void calcKyuhuTanisuu(){
		switch(serviceSyuruiCode){
		case 22:
			kihonCount = riyouCount + riyouCount2;
			kihonTaikenCount = taikenCount + taiken2Count;
			if(office.teiin >= 0 && office.kyouseigata <= 0 && !before(2024)){
				kyuhuTanisuu = 0;
				for(int row=0;row<7;row++){
					kyuhuTanisuu += serviceCodes22[row].tani * serviceCodes22[row].count;
					kyuhuTanisuu += serviceCodes22_2[row].tani * serviceCodes22_2[row].count;
					kyuhuTanisuu += service8Codes22[row].tani * service8Codes22[row].count;
					kyuhuTanisuu += service8Codes22_2[row].tani * service8Codes22_2[row].count;
				}
			}
			else{
				kyuhuTanisuu = serviceTani * (riyouCount - riyouCount4 - riyouCount6 - riyou8Count)
				+ serviceTani2 * (riyouCount2 - riyouCount42 - riyouCount62 - riyou8Count2)
				+ serviceTani4 * (riyouCount4 - riyou8Count4) + service8Tani4 * riyou8Count4
				+ serviceTani6 * (riyouCount6 - riyou8Count6) + service8Tani6 * riyou8Count6
				+ serviceTani42 * (riyouCount42 - riyou8Count42) + service8Tani42 * riyou8Count42
				+ serviceTani62 * (riyouCount62 - riyou8Count62) + service8Tani62 * riyou8Count62
				+ service8Tani * riyou8Count + service8Tani2 * riyou8Count2;
			}
			if(before(2024)){
				zanteiR03MaeTanisuu = kyuhuTanisuu;
				calcZanteiR03();
				if(after(2021) && office.kousokugen == 1 && (office.kyouseigata > 0 || office.teiin > 0)){
					kyuhuTanisuu += kousokugenTani * kihonCount;
				}
			}
			if(after(2024) && (office.kyouseigata > 0 || office.teiin22 > 0)){
				if(office.kousokugen > 0){
					kousokugenTani = Math.round((float)kyuhuTanisuu * -1 /100f);
					kyuhuTanisuu += kousokugenTani;
				}
				if(office.gyakutaiGen > 0){
					gyakutaiGenTani = Math.round((float)kyuhuTanisuu * -1 /100f);
					kyuhuTanisuu += gyakutaiGenTani;
				}
				if(office.gyoumuKeizokuGen > 0){
					gyoumuKeizokuGenTani = Math.round((float)kyuhuTanisuu * -1 /100f);
					kyuhuTanisuu += gyoumuKeizokuGenTani;
				}
				if(office.jouhouKouhyouGen > 0){
					jouhouKouhyouGenTani = Math.round((float)kyuhuTanisuu * -5 /100f);
					kyuhuTanisuu += jouhouKouhyouGenTani;
				}
			}
			if(before(2024)){
				kyuhuTanisuu += encho1Tani * encho1Count + encho2Tani * encho2Count;
			}
			if(after(2024)){
				for(int row=0;row<4;row++){
					kyuhuTanisuu += enchoCodes22[row].tani * enchoCodes22[row].count;
				}
			}
			kyuhuTanisuu += rehabiliTani * kihonCount + kyouseikasanTani * kihonCount + kessekiTani * kessekiCount
			+ houmon1Tani * houmon1Count + houmon2Tani * houmon2Count + syokiTani * syokiCount
			+ sougeiTani * sougeiCount + sougeiDTani * sougeiDCount + taikenTani * taikenCount
			+ taiken2Tani * taiken2Count;
			if(office.sougei2 > 0){
				kyuhuTanisuu += sougei2Tani * (sougeiCount + sougeiDCount);
			}
			if(after(2018) && office.chiikiSeikatu==1){
				kyuhuTanisuu += taikenTaniC * kihonTaikenCount;
			}
			if(user.syotokuKubun != 5 || user.ippan2Syokuji) kyuhuTanisuu += syokujiTani * syokujiCount;
			if(before(2024)){
				kyuhuTanisuu += fukusisenmonTani*(kihonCount-fukusisenmonHenkouCount);
				kyuhuTanisuu += fukusisenmonHenkouTani*fukusisenmonHenkouCount;
			}
			if(after(2024)){
				// 変更前後が同じ区分なら変更なしとして扱う
				if(fukusisenmon == fukusisenmonHenkouGo){
					fukusisenmonHenkouCount = 0;
				}
				int henkouMaeCount = kihonCount - fukusisenmonHenkouCount;
				int henkouMaeTani = getFukusisenmon22Tani(fukusisenmon);
				kyuhuTanisuu += henkouMaeTani * henkouMaeCount;
				int henkouCount = fukusisenmonHenkouCount;
				int henkouGoTani = getFukusisenmon22Tani(fukusisenmonHenkouGo);
				kyuhuTanisuu += henkouGoTani * henkouCount;
			}
			if(after(2018)){
				kyuhuTanisuu += syuurouTani * kihonCount;
				if(before(2024)){
					kyuhuTanisuu += userKasanH30Tani * juudo22_2Count;
					if(juudo22_3Count > 0){
						kyuhuTanisuu += ServiceCode.getTanisuu(225786, this) * juudo22_3Count;
					}
				}
			}
			if(after(2024)){
				kango22Code = new CodeTaniCount();
				kango22Code.code = Integer.toString(ServiceCode.getKangosyokuinCode(this, false));
				kango22Code.tani = ServiceCode.getTanisuu(kango22Code.code, this) * office.kango22Ninzuu;
				kango22Code.count = kihonCount;
				kyuhuTanisuu += kango22Code.tani * kango22Code.count;
				if(user.juudo22 > 0){
					// 前半と後半の区分が同じなら後半の回数を前半にまとめる
					if(juudo22Kubuns[0] == juudo22Kubuns[1]){
						juudo22_2Count += juudo22_2_2Count;
						juudo22_2_2Count = 0;
						juudo22_3Count += juudo22_3_2Count;
						juudo22_3_2Count = 0;
					}
					for(int half=0;half<2;half++){
						CodeTaniCount[] juudoCodes = juudo22CodesArray[half];
						int count2 = juudo22_2Count;
						int count3 = juudo22_3Count;
						if(half == 1){
							count2 = juudo22_2_2Count;
							count3 = juudo22_3_2Count;
						}
						juudoCodes[0].count = count2;
						juudoCodes[1].count = count3;
						if(user.juudo22 > 1){
							juudoCodes[2].count = count2;
							juudoCodes[3].count = count3;
						}
						for(int j=0;j<4;j++){
							kyuhuTanisuu += juudoCodes[j].tani * juudoCodes[j].count;
						}
					}
				}
				kyuhuTanisuu += nyuyokuCode.tani * nyuyokuCode.count;
				kyuhuTanisuu += kakutanCode.tani * kakutanCode.count;
				if(office.chiikiSeikatu == 1){
					kyuhuTanisuu +=  kinkyuCode.tani * kinkyuCode.count;
				}
				eiyouScreenCode.count = calRowItem.eiyouScreenCount;
				kyuhuTanisuu += eiyouScreenCode.tani * eiyouScreenCode.count;
				eiyouKaizenCode.count = calRowItem.eiyouKaizenCount;
				kyuhuTanisuu += eiyouKaizenCode.tani * eiyouKaizenCode.count;
				kyuhuTanisuu += syutyuCode.tani * syutyuCode.count;
				loadSyutyuKaisiCal();
			}
			break;
		case 24:
			kihonCount = riyouCount + riyouCount2;
			kyuhuTanisuu = serviceTani * (riyouCount - riyou8Count)+ serviceTani2 * (riyouCount2 - riyou8Count2)
			+ service8Tani * riyou8Count + service8Tani2 * riyou8Count2;
			zanteiR03MaeTanisuu = kyuhuTanisuu;
			calcZanteiR03();
			if(after(2021)){
				if(office.kousokugen == 1 && office.kijungaitou == 0){
					kyuhuTanisuu += kousokugenTani * kihonCount;
				}
			}
			
			kyuhuTanisuu += kinkyuu24Tani*kinkyuu24Count + tandoku24Tani*tandoku24Count + syokiTani*syokiCount + sougeiTani * sougeiCount + sougeiDTani * sougeiDCount;
			if(user.syotokuKubun != 5 || user.ippan2Syokuji) kyuhuTanisuu += syokujiTani * syokujiCount;
			
			if(before(2021)){
				kyuhuTanisuu += iryou1Tani * iryou1Count + iryou2Tani * iryou2Count + iryou4Tani * iryou4Count;
			}
			else{
				calcIryouTanisuu();
			}
			if(after(2021)){
				if(office.chiikiSeikatu == 1){
					// 回数がなければ利用開始月に限り1回分を算定
					if(chiikiSeikatu24Count == 0){
						if(serviceStartYear == year && serviceStartMonth == month && kihonCount > 0){
							kyuhuTanisuu += chiikiSeikatu24Tani;
						}
					} else{
						kyuhuTanisuu += chiikiSeikatu24Tani*chiikiSeikatu24Count;
					}
				}
			}
			kyuhuTanisuu += fukusisenmonTani*(kihonCount-fukusisenmonHenkouCount);
			kyuhuTanisuu += fukusisenmonHenkouTani*fukusisenmonHenkouCount;
			if(user.juudo24 > 0){
				kyuhuTanisuu += ServiceCode.getTanisuu(juudo24Code1, this) * kihonCount;
				if(user.juudo24 == 2){
					kyuhuTanisuu += ServiceCode.getTanisuu(juudo24Code2, this) * juudo24_2Count;
				}
			}
			if(after(2024)){
				kyuhuTanisuu += syutyuCode.tani * syutyuCode.count;
				loadSyutyuKaisiCal();
			}
			break;
		case 33:
			kihonTaikenCount = taikenCount + taiken2Count;
			kihonCount = kihonTaikenCount + riyouCount + riyouCount2;
			if(office.houkatu == 2){
				kyuhuTanisuu =
						serviceTani * (riyouCount - h2s2Count - jkgCount - tokurei33Count)
						+ serviceTani2 * (riyouCount2 - h2s2Count2 - jkgCount2)
						+ taikenTani * (taikenCount - h2s2TaikenCount - jkgTaikenCount)
						+ taiken2Tani * (taiken2Count - h2s2Taiken2Count - jkgTaiken2Count)
						+ serviceTaniJKG * (jkgCount + h2s2Count) + serviceTani2JKG * (jkgCount2 + h2s2Count2)
						+ taikenTaniJKG * (jkgTaikenCount + h2s2TaikenCount) + taiken2TaniJKG * (jkgTaiken2Count + h2s2Taiken2Count);
			} else{
				kyuhuTanisuu = serviceTani * (riyouCount - tokurei33Count) + serviceTani2 * riyouCount2 + taikenTani * taikenCount + taiken2Tani * taiken2Count;
			}
			kyuhuTanisuu += tokurei33Tani * tokurei33Count;
			if(office.houkatu==0 && user.kyotaku){
				for(Integer integer : kyotakuCodeCounts.keySet()){
					kyuhuTanisuu += ServiceCode.getTanisuu(integer.intValue(), this)*kyotakuCodeCounts.get(integer);
				}
			}
			zanteiR03MaeTanisuu = kyuhuTanisuu;
			calcZanteiR03();
			if(after(2021)){
				if(office.kousokugen == 1){
					kyuhuTanisuu += kousokugenTani * kihonCount;
				}
			}
			kyuhuTanisuu +=  tiikiikouTani * tiikiikouCount + tyoukiNyuuinTani * tyoukiNyuuinCount + tyoukiKitakuTani * tyoukiKitakuCount
					+ tiikiseikatuTani * tiikiseikatuCount + seisinsyougaiTani*seisinsyougaiCount + kyoudokoudouTani*kyoudokoudouCount;
			if(after(2021)){
				// 重度障害者支援加算
				int juudo33Count = kihonCount - juudo33_1Count - (tokurei33Count - tokurei33_juudo33_1Count)
						- (kyotaku33Count - kyotaku33_juudo33_1Count);
				if(user.juudo33 == 1){
					kyuhuTanisuu += ServiceCode.getTanisuu(juudo33Code1, this)*juudo33Count;
				}
				if(user.juudo33 == 2){
					kyuhuTanisuu += ServiceCode.getTanisuu(juudo33Code2, this)*juudo33Count;
				}
				int juudo33_1Only = juudo33_1Count - tokurei33_juudo33_1Count-kyotaku33_juudo33_1Count;
				if(user.juudo33_1 == 1){
					kyuhuTanisuu += ServiceCode.getTanisuu(juudo33Code1, this)*juudo33_1Only;
				}
				if(user.juudo33_1 == 2){
					kyuhuTanisuu += ServiceCode.getTanisuu(juudo33Code2, this)*juudo33_1Only;
				}
				if(user.iryouCare33 == 1){
					kyuhuTanisuu += ServiceCode.getTanisuu(iryouCare33Code, this)*kihonCount;
				}
				if(user.kyoukouTaiken == 1){
					kyuhuTanisuu += ServiceCode.getTanisuu(kyoukouTaikenCode, this)*kihonTaikenCount;
				}
				//夜間支援体制加算
				for(int kubun=1;kubun<=6;kubun++){
					for(int day=1;day<=30;day++){
						int yakanCount = yakanR03Counts[kubun][day];
						if(yakanCount>0){
							int code = ServiceCode.getYakanR03Code(kubun, day, this, false);
							int tanisuu = ServiceCode.getTanisuu(code, this);
							if(kubun == 1){
								kyuhuTanisuu +=  tanisuu*(yakanCount-yakanR03kubun1Count);
								int code2 = ServiceCode.getYakanR03Code(kubun, day, this, true);
								tanisuu = ServiceCode.getTanisuu(code2, this);
								kyuhuTanisuu +=  tanisuu*yakanR03kubun1Count;
							}
							else{
								kyuhuTanisuu +=  tanisuu*yakanCount;
							}
							//夜間支援対象者数(区分1-3の場合）
							if(kubun<=3){
								yakanR03Count += yakanCount;
							}
						}
					}
				}
			} 
			if(before(2021)){
				kyuhuTanisuu += iryou1Tani * iryou1Count + iryou2Tani * iryou2Count + iryou4Tani * iryou4Count;
			}
			else{
				if(user.iryouCare33 == 0){
					calcIryouTanisuu();
				}
			}
			kyuhuTanisuu += fukusisenmonTani*(kihonCount-fukusisenmonHenkouCount);
			kyuhuTanisuu += fukusisenmonHenkouTani*fukusisenmonHenkouCount;
			if(nittyuu1Count > 0){
				kyuhuTanisuu += ServiceCode.getTanisuu(335110, this)*nittyuu1ninzuu1Count + ServiceCode.getTanisuu(335111, this)*nittyuu1ninzuu2Count;
			}
			int nittyuuThreshold = 2;
			if(after(2024)) {
				nittyuuThreshold = 0;
			}
			if(nittyuu2JissekiCount > nittyuuThreshold){
				loadNittyuuOffice();
				if(user.syogaiKubun1 >= 0){
					if((user.syogaiKubun <= 3 && user.syogaiKubun1 <= 3) || (user.syogaiKubun > 3 && user.syogaiKubun1 > 3)){
						ninzuu1Count += ninzuu1Count2;
						ninzuu2Count += ninzuu2Count2;	    
						ninzuu1Count2 = 0;
						ninzuu2Count2 = 0;
					}
				}
				int codeBase1 = 335112;
				if(user.syogaiKubun <= 3) codeBase1++;
				int codeBase2 = 335112;
				if(user.syogaiKubun1 <= 3) codeBase2++;
				kyuhuTanisuu += ServiceCode.getTanisuu(codeBase1, this)*ninzuu1Count + ServiceCode.getTanisuu(codeBase1+2, this)*ninzuu2Count
						+ ServiceCode.getTanisuu(codeBase2, this)*ninzuu1Count2 + ServiceCode.getTanisuu(codeBase2+2, this)*ninzuu2Count2;
			}
			if(nyuuinSanteiCount>0){
				if(nyuuinKikan >= 7 && nyuuinJissekiCount>1){
					kyuhuTanisuu +=  nyuuin2Tani * nyuuinSanteiCount;
				}
				else if(nyuuinKikan >= 3){
					kyuhuTanisuu +=  nyuuin1Tani * nyuuinSanteiCount;
				}
			}
			if(calBox.main.kitakuOption){
				if(user.kitakujisien == 1) kyuhuTanisuu +=  kitaku1Tani;
				else if(user.kitakujisien == 2) kyuhuTanisuu +=  kitaku2Tani;
			}
			else{
				if(kitakuSanteiCount>0){
					if(kitakuKikan >= 7) kyuhuTanisuu +=  kitaku2Tani * kitakuSanteiCount;
					else if(kitakuKikan >= 3) kyuhuTanisuu +=  kitaku1Tani * kitakuSanteiCount;
				}
			}
			if(after(2024)){
				kyuhuTanisuu += syutyuCode.tani * syutyuCode.count;
				loadSyutyuKaisiCal();
			}
			break;
			// 宿泊型自立訓練
		case 34:{
			kihonCount = riyouCount + riyouCount2;
			kyuhuTanisuu = serviceTani * (riyouCount - riyou8Count)+ serviceTani2 * (riyouCount2 - riyou8Count2)
			+ service8Tani * riyou8Count + service8Tani2 * riyou8Count2;
			zanteiR03MaeTanisuu = kyuhuTanisuu;
			calcZanteiR03();
			if(after(2021)){
				if(office.kousokugen == 1){
					kyuhuTanisuu += kousokugenTani * (riyouCount + riyouCount2);
				}
			}
			kyuhuTanisuu +=  tiikiseikatuTani * tiikiseikatuCount + seisinsyougaiTani*seisinsyougaiCount + kyoudokoudouTani*kyoudokoudouCount
					+ tyoukiNyuuinTani * tyoukiNyuuinCount + tyoukiKitakuTani * tyoukiKitakuCount + tiikiikouTani * tiikiikouCount + syokiTani*syokiCount;
			if(user.syotokuKubun != 5 || user.ippan2Syokuji) kyuhuTanisuu += syokujiTani * syokujiCount;
			if(before(2021)){
				kyuhuTanisuu += iryou1Tani * iryou1Count + iryou2Tani * iryou2Count + iryou4Tani * iryou4Count;
			}
			else{
				calcIryouTanisuu();
			}
			int kubun;
			int day;
			for(kubun=0;kubun<2;kubun++){
				for(day=0;day<10;day++){
					int yakanCount = yakan34Counts[kubun][day];
					if(yakanCount>0){
						int code = ServiceCode.getYakan34Code(kubun, day, this);
						int tanisuu = ServiceCode.getTanisuu(code, this);
						kyuhuTanisuu +=  tanisuu*yakanCount;
						yakan34Count += yakanCount;
					}
				}
			}
			kubun=2; day=0;
			int yakanCount = yakan34Counts[kubun][day];
			if(yakanCount>0){
				int code = ServiceCode.getYakan34Code(kubun, day, this);
				int tanisuu = ServiceCode.getTanisuu(code, this);
				kyuhuTanisuu +=  tanisuu*yakanCount;
				yakan34Count += yakanCount;
			}
			kyuhuTanisuu += fukusisenmonTani*(riyouCount + riyouCount2 -fukusisenmonHenkouCount);
			kyuhuTanisuu += fukusisenmonHenkouTani*fukusisenmonHenkouCount;
			if(nittyuuJissekiCount > 2){
				nittyuuSanteiCount = nittyuuJissekiCount-2;
				kyuhuTanisuu += nittyuuTani*nittyuuSanteiCount;
			}
			if(nyuuinSanteiCount>0){
				if(nyuuinKikan >= 7){
					kyuhuTanisuu += nyuuin2Tani * nyuuinSanteiCount;
				}
				else if(nyuuinKikan >= 3){
					kyuhuTanisuu += nyuuin1Tani * nyuuinSanteiCount;
				}
			}
			if(calBox.main.kitakuOption){
				if(user.kitakujisien == 1) kyuhuTanisuu +=  kitaku1Tani;
				else if(user.kitakujisien == 2) kyuhuTanisuu +=  kitaku2Tani;
			}
			else{
				if(kitakuSanteiCount>0){
					if(kitakuKikan >= 7) kyuhuTanisuu += kitaku2Tani * kitakuSanteiCount;
					else if(kitakuKikan >= 3) kyuhuTanisuu += kitaku1Tani * kitakuSanteiCount;
				}
			}
			if(after(2024)){
				kyuhuTanisuu += syutyuCode.tani * syutyuCode.count;
				loadSyutyuKaisiCal();
			}
			break;
		}
		case 41:
		case 42:
			kihonCount = riyouCount;
			kihonTaikenCount = taikenCount + taiken2Count;
			int kihonTani = (serviceTani * (riyouCount - riyou8Count-(teiinHenkouCount-teiinHenkou8Count)
					-houmon1Count-houmon2Count-houmon3Count)

					+ service8Tani * (riyou8Count-teiinHenkou8Count)
					+ teiinHenkouTani * (teiinHenkouCount-teiinHenkou8Count)
					+ teiinHenkou8Tani * teiinHenkou8Count);
			int houmonTotalTani = houmon1Tani * houmon1Count
					+ houmon2Tani * houmon2Count
					+ houmon3Tani * houmon3Count;

			if(before(2024)){
				kyuhuTanisuu = kihonTani + houmonTotalTani;
				zanteiR03MaeTanisuu = kyuhuTanisuu;
				calcZanteiR03();
				if(after(2021)){
					if(office.kousokugen == 1 && (office.kyouseigata > 0 || office.teiin > 0)){
						kyuhuTanisuu += kousokugenTani * riyouCount;
					}
				}
			}
			if(after(2024)){
				if((office.kyouseigata > 0 || office.teiin > 0)){
					if(office.kousokugen > 0){
						kousokugenTani = Math.round((float)kihonTani * -1 /100f);
						kihonTani += kousokugenTani;
					}
					if(office.gyakutaiGen > 0){
						gyakutaiGenTani = Math.round((float)kihonTani * -1 /100f);
						kihonTani += gyakutaiGenTani;
					}
					if(office.gyoumuKeizokuGen > 0){
						gyoumuKeizokuGenTani = Math.round((float)kihonTani * -1 /100f);
						kihonTani += gyoumuKeizokuGenTani;
					}
					if(office.jouhouKouhyouGen > 0){
						jouhouKouhyouGenTani = Math.round((float)kihonTani * -5 /100f);
						kihonTani += jouhouKouhyouGenTani;
					}
				}
				if(office.kousokugen > 0){
					kousokugenTani2 = Math.round((float)houmonTotalTani * -1 /100f);
					houmonTotalTani += kousokugenTani2;
				}
				if(office.gyakutaiGen > 0){
					gyakutaiGenTani2 = Math.round((float)houmonTotalTani * -1 /100f);
					houmonTotalTani += gyakutaiGenTani2;
				}
				if(office.gyoumuKeizokuGen > 0){
					gyoumuKeizokuGenTani2 = Math.round((float)houmonTotalTani * -1 /100f);
					houmonTotalTani += gyoumuKeizokuGenTani2;
				}
				if(office.jouhouKouhyouGen > 0){
					jouhouKouhyouGenTani2 = Math.round((float)houmonTotalTani * -5 /100f);
					houmonTotalTani += jouhouKouhyouGenTani2;
				}
				kyuhuTanisuu = kihonTani + houmonTotalTani;
				if(peerSupportCount>0){
					kyuhuTanisuu +=  peerSupportTani;
				}
				if(office.chiikiSeikatu == 1){
					kyuhuTanisuu +=  kinkyuCode.tani * kinkyuCode.count;
				}
				kyuhuTanisuu += syutyuCode.tani * syutyuCode.count;
				loadSyutyuKaisiCal();
			}
			kyuhuTanisuu +=  kyouseikasanTani * riyouCount;
			// 特別地域訪問加算
			if(user.tokubetutiiki){
				tokutiCode = serviceSyuruiCode * 10000 + 6015;
				tokutiTani = Math.round((float)houmonTotalTani * 15 /100f);
				kyuhuTanisuu += tokutiTani;
			}
			kyuhuTanisuu += rehabiliTani * riyouCount + kessekiTani * kessekiCount + syokiTani*syokiCount + sougeiTani * sougeiCount + sougeiDTani * sougeiDCount + taikenTani * taikenCount + taiken2Tani * taiken2Count;
			if(after(2018) &&  office.chiikiSeikatu==1){
				kyuhuTanisuu += taikenTaniC * kihonTaikenCount;
			}
			if(user.syotokuKubun != 5 || user.ippan2Syokuji) kyuhuTanisuu += syokujiTani * syokujiCount;
			kyuhuTanisuu += fukusisenmonTani*(riyouCount-fukusisenmonHenkouCount);
			kyuhuTanisuu += fukusisenmonHenkouTani*fukusisenmonHenkouCount;
			if(before(2021)) kyuhuTanisuu +=  iryou1Tani*iryou1Count + iryou2Tani*iryou2Count + iryou4Tani*iryou4Count;
			else calcIryouTanisuu();
			if(after(2018)){
				kyuhuTanisuu += syuurouTani * kihonCount;
				kyuhuTanisuu += userKasanH30Tani * syakaiSeikatuKasanCount;
			}
			break;
		case 61:
		case 63:
			kihonCount = riyouCount + riyouCount2;
			if(before(2024)){
				int sub61=0;
				int sub63=0;
				if(serviceSyuruiCode == 61){
					sub61 = (riyouCount4 + riyouCount6);
				} else if(serviceSyuruiCode == 63){
					sub63 = (riyouCount4 + riyouCount6);
				}
				kyuhuTanisuu =
						serviceTani * (riyouCount - sub61 - riyouCount11 - riyou8Count)
						+ service8Tani * riyou8Count
						+ serviceTani11 * (riyouCount11 - riyou8Count11)
						+ service8Tani11 * riyou8Count11
						+ serviceTani2 * (riyouCount2 - sub63 - riyouCount21 - riyou8Count2)
						+ service8Tani2 * riyou8Count2
						+ serviceTani21 * (riyouCount21 - riyou8Count21)
						+ service8Tani21 * riyou8Count21
						+ serviceTani4 * (riyouCount4 - riyouCount41 - riyou8Count4)
						+ service8Tani4 * riyou8Count4
						+ serviceTani41 * (riyouCount41 - riyou8Count41)
						+ service8Tani41 * riyou8Count41
						+ serviceTani6 * (riyouCount6 - riyouCount61 - riyou8Count6)
						+ service8Tani6 * riyou8Count6
						+ serviceTani61 * (riyouCount61 - riyou8Count61)
						+ service8Tani61 * riyou8Count61;
			}
			if(after(2024) && serviceSyuruiCode == 63){
				kyuhuTanisuu = 0;
				for(int row=0;row<4;row++){
					for(int col=0;col<3;col++){
						kyuhuTanisuu += serviceCodes63[row][col].tani * serviceCodes63[row][col].count ;
						kyuhuTanisuu += serviceCodes63_2[row][col].tani * serviceCodes63_2[row][col].count ;
						kyuhuTanisuu += serviceCodes63_4[row][col].tani * serviceCodes63_4[row][col].count ;
						kyuhuTanisuu += serviceCodes63_6[row][col].tani * serviceCodes63_6[row][col].count ;
					}
				}
			}
			if(before(2024)){
				zanteiR03MaeTanisuu = kyuhuTanisuu;
				calcZanteiR03();
				if(after(2021)){
					if(office.kousokugen == 1 && office.kijungaitou == 0){
						kyuhuTanisuu += kousokugenTani * kihonCount;
					}
				}
			}
			if(after(2024)){
				if(office.kousokugen > 0){
					kousokugenTani = Math.round((float)kyuhuTanisuu * -1 /100f);
					kyuhuTanisuu += kousokugenTani;
				}
				if(office.gyakutaiGen > 0){
					gyakutaiGenTani = Math.round((float)kyuhuTanisuu * -1 /100f);
					kyuhuTanisuu += gyakutaiGenTani;
				}
				if(office.gyoumuKeizokuGen > 0){
					gyoumuKeizokuGenTani = Math.round((float)kyuhuTanisuu * -1 /100f);
					kyuhuTanisuu += gyoumuKeizokuGenTani;
				}
				if(office.kijungaitou == 0 && office.jouhouKouhyouGen > 0){
					jouhouKouhyouGenTani = Math.round((float)kyuhuTanisuu * -5 /100f);
					kyuhuTanisuu += jouhouKouhyouGenTani;
				}
			}
			// 中核機能強化加算
			if(after(2024) && office.tyuukaku63==1){
				kyuhuTanisuu += tyuukakuCode.tani * tyuukakuCode.count;
				kyuhuTanisuu += tyuukakuCode2.tani * tyuukakuCode2.count;
				kyuhuTanisuu += tyuukakuCode3.tani * tyuukakuCode2.count;
			}
			if(before(2018)){
				kyuhuTanisuu += kanrisenninTani*riyouCount + kanrisenninTani2*riyouCount2 + sidouinkahaiTani * (riyouCount - riyouCount12) + sidouinkahaiTani2 * (riyouCount2 - riyouCount22);
			}
			else{
				if(before(2024)){
					if(user.isMultiUnitHigotoSyurui()){
						for(int kubun=2;kubun<5;kubun++){
							kyuhuTanisuu += (sidouinkahaiTanis[kubun])*sidouinkahaiCounts[kubun]
									+ sidouinkahaiTanis2[kubun]*(sidouinkahaiCounts2[kubun]);
						}
					}
					else{
						kyuhuTanisuu += sidouinkahaiTanis[0]*(riyouCount - riyouCount12) + sidouinkahaiTanis2[0]*(riyouCount2 - riyouCount22);
					}
					kyuhuTanisuu += sidouinkahaiTanis[1]*(riyouCount - riyouCount122) + sidouinkahaiTanis2[1]*(riyouCount2 - riyouCount222);
				}
			}
			if(after(2018)){
				kyuhuTanisuu += kangosyokuinTani*(riyouCount - riyouCount123) + kangosyokuinTani2*(riyouCount2 - riyouCount223);
			}
			if(before(2024)){
				kyuhuTanisuu += tokubetusienTani * tokubetusienCount;
			}
			kyuhuTanisuu += encho1Tani *(encho1Count -encho1JCount) + encho2Tani *(encho2Count -encho2JCount)+ encho3Tani *(encho3Count -encho3JCount)
			+ encho1JTani *encho1JCount + encho2JTani *encho2JCount + encho3JTani *encho3JCount
			+ kateiRenkei1Tani * kateiRenkei1Count + kateiRenkei2Tani * kateiRenkei2Count
			+ kessekiTani * (kessekiCount -kessekiJCount) + kessekiJTani * kessekiJCount
			+ houmon1Tani * houmon1Count + houmon2Tani * houmon2Count
			+ tiikiikouTani * tiikiikouCount + sougeiTani * (sougeiCount-sougeiJCount) + sougeiDTani * (sougeiDCount-sougeiDJCount) + sougeiJTani * sougeiJCount + sougeiDJTani * sougeiDJCount + sougeiITani * sougeiICount;
			if(after(2021)){
				if(before(2024)){
					kyuhuTanisuu += kesseki2Tani * kesseki2Count;				
				}
			}
			if(before(2021)){
				kyuhuTanisuu += iryou1Tani*iryou1Count + iryou2Tani*iryou2Count + iryou4Tani*iryou4Count;
			}
			else{
				calcIryouTanisuu();
			}
			if(jigyousyonaiCount>0){
				kyuhuTanisuu +=  jigyousyonaiTani;
			}
			if(jigyousyonai2Count>0){
				kyuhuTanisuu +=  jigyousyonai2Tani;
			}
			kyuhuTanisuu += kyouseikasanTani*(riyouCount + riyouCount2);
			kyuhuTanisuu += (kobetuSupport1Tani * (riyouCount + riyouCount2 - kobetuSupportCount1));
			kyuhuTanisuu += (kobetuSupport2Tani * (riyouCount + riyouCount2 - kobetuSupportCount1));
			kyuhuTanisuu += (kobetuSupport1Tani1 * (kobetuSupportCount1));
			kyuhuTanisuu += (kobetuSupport2Tani1 * (kobetuSupportCount1));
			kyuhuTanisuu += fukusisenmonTani*(riyouCount + riyouCount2 -fukusisenmonHenkouCount);
			kyuhuTanisuu += fukusisenmonHenkouTani*fukusisenmonHenkouCount;
			if(after(2018)){
				kyuhuTanisuu += userKasanH30Tani * kyoudokoudouCount;
			}
			if(after(2024)){
				kyuhuTanisuu += nyuyokuCode.tani * nyuyokuCode.count;
				kyuhuTanisuu += syutyuCode.tani * syutyuCode.count;
				loadSyutyuKaisiCal();
			}
			break;
			
		default:
			kihonCount = riyouCount;
			kihonTaikenCount = taikenCount + taiken2Count;
			kyuhuTanisuu = serviceTani * (riyouCount - riyou8Count-(shokuinhaitiHenkouCount-shokuinhaitiHenkou8Count)-(teiinHenkouCount-teiinHenkou8Count)) + service8Tani * (riyou8Count-shokuinhaitiHenkou8Count-teiinHenkou8Count)
					+ shokuinhaitiHenkouTani * (shokuinhaitiHenkouCount-shokuinhaitiHenkou8Count)
					+ shokuinhaitiHenkou8Tani * shokuinhaitiHenkou8Count;
			kyuhuTanisuu += teiinHenkouTani * (teiinHenkouCount-teiinHenkou8Count);
			kyuhuTanisuu += teiinHenkou8Tani * teiinHenkou8Count;
			zanteiR03MaeTanisuu = kyuhuTanisuu;
			calcZanteiR03();
			if(after(2021))	{
				if(before(2024) && office.kousokugen == 1){
					kyuhuTanisuu += kousokugenTani * riyouCount;
				}
			}
			if(after(2024)){
				if(office.kousokugen > 0){
					kousokugenTani = Math.round((float)kyuhuTanisuu * -1 /100f);
					kyuhuTanisuu += kousokugenTani;
				}
				if(office.gyakutaiGen > 0){
					gyakutaiGenTani = Math.round((float)kyuhuTanisuu * -1 /100f);
					kyuhuTanisuu += gyakutaiGenTani;
				}
				if(office.gyoumuKeizokuGen > 0){
					gyoumuKeizokuGenTani = Math.round((float)kyuhuTanisuu * -1 /100f);
					kyuhuTanisuu += gyoumuKeizokuGenTani;
				}
				if(office.jouhouKouhyouGen > 0){
					jouhouKouhyouGenTani = Math.round((float)kyuhuTanisuu * -5 /100f);
					kyuhuTanisuu += jouhouKouhyouGenTani;
				}
				if(office.chiikiSeikatu == 1){
					kyuhuTanisuu +=  kinkyuCode.tani * kinkyuCode.count;
				}
				kyuhuTanisuu += syutyuCode.tani * syutyuCode.count;
				loadSyutyuKaisiCal();
			}
			kyuhuTanisuu += kessekiTani * kessekiCount + houmon1Tani * houmon1Count + houmon2Tani * houmon2Count + zaitakuTani * zaitakuCount + ikoujunbi1Tani * ikoujunbi1Count;
			 kyuhuTanisuu += sougeiTani * sougeiCount + sougeiDTani * sougeiDCount + taikenTani * taikenCount + taiken2Tani * taiken2Count
					 + syokiTani*syokiCount;
			if(after(2018)	&& office.chiikiSeikatu==1){
				kyuhuTanisuu += taikenTaniC * kihonTaikenCount;
			}
			if(user.syotokuKubun != 5 || user.ippan2Syokuji) kyuhuTanisuu += syokujiTani * syokujiCount;
			if(before(2021)){
				kyuhuTanisuu +=gaiSyuurouTani * gaiSyuurouCount + ikoujunbi2Tani * ikoujunbi2Count + iryou1Tani*iryou1Count + iryou2Tani*iryou2Count + iryou4Tani*iryou4Count;
			}
			else{
				calcIryouTanisuu();
			}

			// 計画策定会議加算
			if(before(2024) && keikakuKaigiCount > 0){
				kyuhuTanisuu +=  keikakuKaigiTani;
			}
			if(after(2024)){
				if(chiikiRenkei1Count>0){
					kyuhuTanisuu +=  chiikiRenkei1Tani;
				} else if(chiikiRenkei2Count>0){
					kyuhuTanisuu +=  chiikiRenkei2Tani;
				}
			}
			// 地域協働加算
			if(chiikiKyoudouCount>0){
				kyuhuTanisuu +=  chiikiKyoudouTani * chiikiKyoudouCount;
			}
			// ピアサポート体制加算
			if(peerSupportCount>0){
				kyuhuTanisuu +=  peerSupportTani;
			}
			kyuhuTanisuu += fukusisenmonTani*(riyouCount-fukusisenmonHenkouCount);
			kyuhuTanisuu += fukusisenmonHenkouTani*fukusisenmonHenkouCount;
			if(after(2018)){
				kyuhuTanisuu += syuurouTani * kihonCount;
				kyuhuTanisuu += userKasanH30Tani * syakaiSeikatuKasanCount;
			}
			break;
		}
		//提供加算をセット
		Enumeration enumeration = office.kasans.elements();
		while(enumeration.hasMoreElements()){
			int jigyousyoCode = (Integer)enumeration.nextElement();
			int codeHolder[] = new int[1];
			codeHolder[0] = jigyousyoCode;
			if(getFullCode(codeHolder,serviceSyuruiCode)){
				int code = codeHolder[0];
				int tanisuu = ServiceCode.getTanisuu(code, this);
				if(code == 225787){
					kyuhuTanisuu += tanisuu*(kihonCount-noJuudo22_1Count);
				}
				else if(code == 226725|| code == 226726 || code == 226727|| code == 226728|| code == 226729){
					kyuhuTanisuu += tanisuu*(kihonCount-kango22_1HenkouCount);
				}
				else if(code/10== 33562 || code/10== 33563 || code/10== 33564){
					if(code/10== 33562 || code==335641 || code==335642 ){
						if(user.yakanCode1 == code){
							kyuhuTanisuu += tanisuu*yakanCount1;
						}
						if(user.yakanCode11 == code){
							kyuhuTanisuu += tanisuu*yakanCount11;
						}
					} else if(code/10== 33563){
						if(user.yakanCode2 == code){
							kyuhuTanisuu += tanisuu*yakanCount2;
						}
					} else if(code==335640){
						if(user.yakanCode3 == code){
							kyuhuTanisuu += tanisuu*yakanCount3;
						}
					}
				} else if(code==337070){
					kyuhuTanisuu += tanisuu*yakinCount;
				} else if(code==336640){
					kyuhuTanisuu += tanisuu*kango33Count;
				} else if(code==336069){
					//医療連携体制加算
					if(user.iryouCare33 == 0 && user.iryouv){
						kyuhuTanisuu += tanisuu*kihonCount;
					}
				}
				else if(code==425450){
					if(user.kobetukeikaku) kyuhuTanisuu += tanisuu*kihonCount;
				} else if(code==425451 && after(2024)){
					if(user.kobetukeikaku) kyuhuTanisuu += tanisuu*kihonCount;
				} else if(code>=455290 && code<=455294){
					kyuhuTanisuu += tanisuu*(kihonCount-chinginAHenkouCount);
				} else if(code>=465255 && code<=465259){
					if(before(2024) && office.shokuinhaitiB == 1 ||
							after(2024) && office.shokuinhaitiBR06 == 1){
						kyuhuTanisuu += tanisuu*(kihonCount-mokuhyouBHenkouCount);
					}
				} 
				else if(code==465087){
					if(after(2024) && office.shokuinhaitiBR06 == 1){
						kyuhuTanisuu += tanisuu*kihonCount;
					}
				} else{
					kyuhuTanisuu += tanisuu*kihonCount;
				}
			}
		}
		kyuhuTanisuu += kango22_1HenkouTani * kango22_1HenkouCount;
		kyuhuTanisuu += chinginAHenkouTani * chinginAHenkouCount;
		kyuhuTanisuu += mokuhyouBHenkouTani * mokuhyouBHenkouCount;
		if(serviceSyuruiCode == 61 || serviceSyuruiCode == 63){
			int include = 1;
			int getumatu = CalendarBox.getGetumatu(year,month);
			Calendar monthFirst = Calendar.getInstance();
			monthFirst.clear();
			monthFirst.set(year,month-1,1);
			// 月末日
			Calendar	monthLast = Calendar.getInstance();
			monthLast.clear();
			monthLast.set(year,month-1,getumatu);
			if(office.is61345() && jissekiMapAri){
				if(serviceSyuruiCode == 61 && user.serviceSyuruiDataMap.keySet().contains(63)){
					Calendar startDate = user.serviceSyuruiDataMap.get(63).startDate;
					if(startDate.get(Calendar.YEAR) == year && startDate.get(Calendar.MONTH)+1 == month){
						include = 0;
					}
					ServiceSyuruiData sData = user.serviceSyuruiDataMap.get(61);
					if(sData.end == 1 && monthFirst.compareTo(sData.endDate)>0){
						include = 0;
					}
				} else if(serviceSyuruiCode == 63 && user.serviceSyuruiDataMap.keySet().contains(61)){
					if(monthLast.compareTo(user.serviceSyuruiDataMap.get(63).startDate) < 0) {
						include = 0;
					}
				}
			}
			else{
				if(serviceSyuruiCode == 61 && user.serviceSyuruiCode1==63){
					if(user.service1StartDate!=null&&user.service1StartDate.get(Calendar.YEAR) == year &&
							user.service1StartDate.get(Calendar.MONTH)+1 == month){
						include = 0;
					}
					if(user.serviceEnd == 1 && monthFirst.compareTo(user.serviceEndDate)>0){
						include = 0;
					}
				} else if(serviceSyuruiCode == 63 && user.serviceSyuruiCode==61){
					if(monthLast.compareTo(user.service1StartDate) < 0) {
						include = 0;
					}
				}
			}
			if(include == 1){
				if(user.kankeiKikanRenkei1Date != null){
					int dateYear = user.kankeiKikanRenkei1Date.get(Calendar.YEAR);
					int dateMonth = user.kankeiKikanRenkei1Date.get(Calendar.MONTH)+1;
					if(year == dateYear && month == dateMonth){
						kankeiKikanRenkei1Count = 1;
						kankeiKikanRenkei1Code = serviceSyuruiCode*10000 + 6760;
						kankeiKikanRenkei1Tani = ServiceCode.getTanisuu(kankeiKikanRenkei1Code, this);
						kyuhuTanisuu +=  kankeiKikanRenkei1Tani;
					}
				}
				if(user.kankeiKikanRenkei2Date != null){
					int dateYear = user.kankeiKikanRenkei2Date.get(Calendar.YEAR);
					int dateMonth = user.kankeiKikanRenkei2Date.get(Calendar.MONTH)+1;
					if(year == dateYear && month == dateMonth){
						kankeiKikanRenkei2Count = 1;
						kankeiKikanRenkei2Code = serviceSyuruiCode*10000 + 6761;
						kankeiKikanRenkei2Tani = ServiceCode.getTanisuu(kankeiKikanRenkei2Code, this);
						kyuhuTanisuu +=  kankeiKikanRenkei2Tani;
					}
				}
			}
		}
		if(serviceSyuruiCode == 45 || serviceSyuruiCode == 46){
			if(after(2021)){
				syuurouIkouRenkeiCode = serviceSyuruiCode*10000 + 5270;
				if(user.syuurouIkouRenkeiDate != null){
					int dateYear = user.syuurouIkouRenkeiDate.get(Calendar.YEAR);
					int dateMonth = user.syuurouIkouRenkeiDate.get(Calendar.MONTH)+1;
					if(year == dateYear && month == dateMonth){
						syuurouIkouRenkeiCount = 1;
						syuurouIkouRenkeiTani = ServiceCode.getTanisuu(syuurouIkouRenkeiCode, this);
						kyuhuTanisuu +=  syuurouIkouRenkeiTani;
					}
				}
			}				
		}
		if(jougenCount > 0){
			if(!user.keikaku && serviceSyuruiCode != 34 && serviceSyuruiCode != 33){
				kyuhuTanisuu +=  jougenTani;
			}
		}
		syoguuMaeTanisuu = kyuhuTanisuu;
	}
}
