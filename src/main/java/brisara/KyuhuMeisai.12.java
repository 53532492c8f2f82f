package brisara;

import java.util.Calendar;
import java.util.HashMap;

class KyuhuMeisai {
	static DataBase db;
	
	int year;
	int month;

	Office office;	// 事業所情報
	User user;		// 利用者情報

	KyuhuMeisaiMulti multi;	// 複数事業者

	// 共通
	int serviceSyuruiCode;

	CalendarRowItem calRowItem;
	int jisseki[];			// 利用者実績
	boolean jissekiMapAri = false;
	int riyouCount = 0;

	int kateiRenkei1Count = 0;
	int kateiRenkei2Count = 0;
	int kateiRenkei1val0Count = 0;
	int kateiRenkei2val0Count = 0;
	int jougenCount = 0;			// 上限

	int nissuuRiyouNissuu = 0;
	int syuukeiRiyouNissuu = 0;
	int hontaiRiyouNissuu = 0;

	String serviceCode;
	int serviceTani;		// 基本単位数
	int kateiRenkei1Tani = 0;
	int kateiRenkei2Tani = 0;
	int jougenTani;
	int tanisuuTanka1000;	// 単位数単価
	float tanisuuTanka;
	int kyuhuTanisuu;		// 給付単位数
	int syoguuMaeTanisuu;	// 処遇改善加算前単位数
	int souHiyou;			// 総費用額
	int kyuhuhi;			// 給付費
	int zanteiR03MaeTanisuu = 0;	// 令和3年度改正前単位数（暫定算定用）
	int kousokugenTani = 0;

	int tokuti53Tani = 0;	// 特別地域加算（種類53）
	int tokuti54Tani = 0;	// 特別地域加算（種類54）
	int tokuti64Tani = 0;	// 特別地域加算（種類64）
	int tokuti65Tani = 0;	// 特別地域加算（種類65）

	// 種類53
	boolean syutyu53 = false;		// 集中加算
	boolean taiin53 = false;		// 退院退所加算
	boolean nyuin53 = false;		// 入院期間が3月以上1年未満の場合の加算
	
	Calendar taiin53Cal = Calendar.getInstance();
	Calendar nyuin53Cal = Calendar.getInstance();

	int chiiki53Tanka = 0;
	int service53Code = 0;
	int syokai53Code = 536020;
	int syutyu53Code = 537580;
	int taiin53Code = 537585;
	int taiin53CodeR03 = 537586;
	int taiken53_1Code = 537590;
	int taiken53_4Code = 537591;
	int taiken53_RCodeC = 537592;
	int taiken53_2Code = 537595;
	int taiken53_3Code = 537600;
	int taiken53_SCodeC = 537601;
	int santei53Count = 0;
	int syokai53Count = 0;
	int taiken53_1Count = 0;
	int taiken53_4Count = 0;
	int taiken53_RCountC = 0;
	int taiken53_2Count = 0;
	int taiken53_3Count = 0;
	int taiken53_SCountC = 0;
	int service53Tani = 0;
	int syokai53Tani = 0;
	int syutyu53Tani = 0;
	int taiin53Tani = 0;
	int taiin53TaniR03 = 0;
	int taiken53_1Tani = 0;
	int taiken53_4Tani = 0;
	int taiken53_RTaniC = 0;
	int taiken53_2Tani = 0;
	int taiken53_3Tani = 0;
	int taiken53_STaniC = 0;

	// 種類54
	int chiiki54Tanka = 0;
	int taisei54Code = 541111;
	int kinkyu54Code = 541211;
	int kinkyu54CodeC = 541213;		// 地域生活支援拠点等
	int kinkyu54Code2 = 541212;
	int kinkyu54Count = 0;
	int kinkyu54Count2 = 0;
	int taisei54Tani = 0;
	int kinkyu54Tani = 0;
	int kinkyu54TaniC = 0;
	int kinkyu54Tani2 = 0;

	int chiikiKyojuuCode = 0;
	int chiikiKyojuuCount = 0;
	int chiikiKyojuuTani = 0;
	int nichijouSeikatuCode = 0;
	int nichijouSeikatuCount = 0;
	int nichijouSeikatuTani = 0;
	int peerSupportCode = 0;
	int peerSupportTani = 0;
	int kyojuuSienCode = 0;
	int kyojuuSienTani = 0;

	// 種類64
	int syokai64Code = 646020;
	int syokai64Count = 0;
	int syokai64Tani = 0;
	int hukusuu64Code = 0;
	int hukusuu64Count = 0;
	int hukusuu64Tani = 0;

	// 種類65
	int ikou65Code = 656470;
	int ikou65Tani = 0;
	int ikou65Count =0;

	
	////////////////////////////////////////////////////////////////
	// 給付費試算【種類53】
	////////////////////////////////////////////////////////////////

	void calcChiiki53hi() {
		peerSupportCode = 536890;
		kyojuuSienCode  = 536910;
		chiikiKyojuuCode  = 536920;

		taiin53Cal.clear();
		taiin53Cal.set(year, month-1, CalendarBox.getGetumatu(year, month));
		nyuin53Cal.clear();
		nyuin53Cal.set(year, month-1, 1);

		db.getChiiki53(this);

		service53Code	  = 531110 + office.chiiki53;
		service53Tani	  = ServiceCode.getTanisuu(service53Code, this);
		syokai53Tani	  = ServiceCode.getTanisuu(syokai53Code, this);
		syutyu53Tani	  = ServiceCode.getTanisuu(syutyu53Code, this);
		taiin53Tani	  = ServiceCode.getTanisuu(taiin53Code, this);
		taiin53TaniR03	  = ServiceCode.getTanisuu(taiin53CodeR03, this);
		taiken53_1Tani	  = ServiceCode.getTanisuu(taiken53_1Code, this);
		taiken53_2Tani	  = ServiceCode.getTanisuu(taiken53_2Code, this);
		taiken53_3Tani	  = ServiceCode.getTanisuu(taiken53_3Code, this);
		taiken53_4Tani	  = ServiceCode.getTanisuu(taiken53_4Code, this);
		taiken53_RTaniC  =
			ServiceCode.getTanisuu(taiken53_RCodeC, this);
		taiken53_STaniC  =
			ServiceCode.getTanisuu(taiken53_SCodeC, this);
		peerSupportTani   = ServiceCode.getTanisuu(peerSupportCode, this);

		kyojuuSienTani	  = ServiceCode.getTanisuu(kyojuuSienCode, this);
		chiikiKyojuuTani  = ServiceCode.getTanisuu(chiikiKyojuuCode ,this);

		chiiki53Tanka	  = ServiceCode.getTanka(53, this);
		tanisuuTanka	  = chiiki53Tanka / 1000f;

		for (int index = 0; index < jisseki.length; ++index) {
			int day = index + 1;
			int calVal = jisseki[index];		// カレンダーの実績コード

			if (calVal == 0) {
				continue;
			}

			if ((calVal & 1) == 1) {	// 算定日
				++santei53Count;
			}
			if ((calVal &  0b00000000_00000100_00000000_00000000) == 0b00000000_00000100_00000000_00000000) {
				syokai53Count = 1;
			}
			if (after(2021) && (calVal & 0x100000) == 0x100000) {
				++chiikiKyojuuCount;
			}

			switch ((calVal & 0b00000000_00000011_00000000_00000000) >> 16) {	// 体験利用
			case 1:
				++taiken53_1Count;
				break;
			case 2:
				++ taiken53_2Count;
				break;
			case 3:
				++ taiken53_3Count;
				break;
			}
			if (((calVal & 0b00000000_00001000_00000000_00000000) >> 19) == 1) {
				++ taiken53_4Count;
			}

			// -------------------------------------------------------------
			// 集計
			++ syuukeiRiyouNissuu;
		}
		nissuuRiyouNissuu = syuukeiRiyouNissuu;
		updateChiiki53hi();
	}

	void updateChiiki53hi() {
		kyuhuTanisuu = 0;

		// ---------------------------------------------------------------------
		// 基本単位数
		if (santei53Count > 0) {	// 算定日がある場合
			kyuhuTanisuu += service53Tani;
		}
		// 令和３年度改正前単位数（暫定算定用）
		zanteiR03MaeTanisuu = kyuhuTanisuu;
		calcZanteiR03();

		// 特別地域加算額
		if (user.tokubetutiiki) {
			tokuti53Tani = Math.round((float)kyuhuTanisuu * 15 / 100);
			kyuhuTanisuu = kyuhuTanisuu + tokuti53Tani;
		}

		// ---------------------------------------------------------------------
		if (syokai53Count > 0) {
			kyuhuTanisuu += syokai53Tani;
		}

		// ---------------------------------------------------------------------
		// 集中加算
		if (syutyu53) {
			kyuhuTanisuu += syutyu53Tani;
		}
		// 暫定算定用は集中加算なし

		// ---------------------------------------------------------------------
		// 退院退所加算
		if (taiin53) {
			nyuin53 = false;
			if (after(2021)) {
				Calendar biCal = (Calendar)nyuin53Cal.clone();
				biCal.add(Calendar.MONTH, 3);	// 3ヶ月加算した日を算出
				Calendar nensai = (Calendar)nyuin53Cal.clone();
				nensai.add(Calendar.YEAR, 1);	// 1年加算した日を算出

				if (taiin53Cal.compareTo(biCal) >= 0 &&
					taiin53Cal.compareTo(nensai) < 0) {	// 3ヶ月〜1年
					nyuin53 = true;
					kyuhuTanisuu += taiin53TaniR03;
				} else {
					kyuhuTanisuu += taiin53Tani;
				}
			} else {
				kyuhuTanisuu += taiin53Tani;
			}
		}

		// ---------------------------------------------------------------------
		// 体験利用加算
		kyuhuTanisuu += taiken53_1Tani * taiken53_1Count;
		kyuhuTanisuu += taiken53_2Tani * taiken53_2Count;
		kyuhuTanisuu += taiken53_3Tani * taiken53_3Count;
		kyuhuTanisuu += taiken53_4Tani * taiken53_4Count;

		if (office.chiikiSeikatu == 1) {
			taiken53_RCountC = taiken53_1Count + taiken53_4Count;
			kyuhuTanisuu += taiken53_RTaniC * taiken53_RCountC;
			taiken53_SCountC = taiken53_2Count + taiken53_3Count;
			kyuhuTanisuu += taiken53_STaniC * taiken53_SCountC;
		}

		// ---------------------------------------------------------------------
		// ピアサポート体制加算
		if (santei53Count > 0) {
			if (office.peerSupport == 1) {
				kyuhuTanisuu += peerSupportTani;
			}
			if (office.kyojuuSien == 1) {
				kyuhuTanisuu += kyojuuSienTani;
			}
		}
		if (chiikiKyojuuCount > 0) {
			kyuhuTanisuu += chiikiKyojuuTani;
		}

		souHiyou = kyuhuTanisuu * chiiki53Tanka / 1000;
		kyuhuhi = souHiyou;
	}

	////////////////////////////////////////////////////////////////
	// 給付費試算【種類54】
	////////////////////////////////////////////////////////////////
	void calcChiiki54hi() {
		peerSupportCode = 546890;
		kyojuuSienCode  = 546910;
		nichijouSeikatuCode = 546900;
		chiikiKyojuuCode  = 546920;
		
		taisei54Tani	  = ServiceCode.getTanisuu(taisei54Code, this);
		kinkyu54Tani	  = ServiceCode.getTanisuu(kinkyu54Code, this);
		kinkyu54TaniC	  = ServiceCode.getTanisuu(kinkyu54CodeC, this);
		kinkyu54Tani2	  = ServiceCode.getTanisuu(kinkyu54Code2, this);
		peerSupportTani   = ServiceCode.getTanisuu(peerSupportCode, this);
		kyojuuSienTani	  = ServiceCode.getTanisuu(kyojuuSienCode, this);
		nichijouSeikatuTani =
							ServiceCode.getTanisuu(nichijouSeikatuCode, this);
		chiikiKyojuuTani  = ServiceCode.getTanisuu(chiikiKyojuuCode ,this);

		chiiki54Tanka	  = ServiceCode.getTanka(54, this);
		tanisuuTanka	  = chiiki54Tanka / 1000f;

		syuukeiRiyouNissuu = 0;

		for (int index = 0; index < jisseki.length; ++index) {
			int calVal = jisseki[index];		// カレンダーの実績コード

			if (calVal == 0) {
				continue;
			}
			if ((calVal & 1) == 1) {
				++ kinkyu54Count;
			}
			if (after(2018) && (calVal & 2) == 2) {
				++kinkyu54Count2;
			}
			if (after(2021)) {
				if ((calVal & 0b00000000_00010000_00000000_00000000) == 0b00000000_00010000_00000000_00000000) {
					++chiikiKyojuuCount;
				}
				if ((calVal & 0b00000000_00100000_00000000_00000000) == 0b00000000_00100000_00000000_00000000) {
					++nichijouSeikatuCount;
				}
			}
			// -------------------------------------------------------------
			// 集計
			++ syuukeiRiyouNissuu;
		}

		nissuuRiyouNissuu = syuukeiRiyouNissuu;
		updateChiiki54hi();
	}

	void updateChiiki54hi() {
		// 体制加算
		kyuhuTanisuu = taisei54Tani;
		
		// 緊急時の加算
		kyuhuTanisuu += kinkyu54Tani * kinkyu54Count
						+ kinkyu54Tani2 * kinkyu54Count2;
		
		if (after(2021) && office.chiikiSeikatu == 1) {
			kyuhuTanisuu += kinkyu54TaniC * kinkyu54Count;
		}

		// 令和３年度改正前単位数（暫定算定用）
		zanteiR03MaeTanisuu = kyuhuTanisuu;
		calcZanteiR03();

		// 特別地域加算額
		if (user.tokubetutiiki) {
			tokuti54Tani = Math.round((float)kyuhuTanisuu * 15 / 100);
			kyuhuTanisuu += tokuti54Tani;
		}
		
		if (office.peerSupport == 1) {
			kyuhuTanisuu += peerSupportTani;
		}
		if (office.kyojuuSien == 1) {
			kyuhuTanisuu += kyojuuSienTani;
		}
		if (chiikiKyojuuCount > 0) {
			kyuhuTanisuu += chiikiKyojuuTani;
		}
		if (nichijouSeikatuCount > 0) {
			kyuhuTanisuu += nichijouSeikatuTani;
		}

		souHiyou = kyuhuTanisuu * chiiki54Tanka / 1000;
		kyuhuhi = souHiyou;
	}


	////////////////////////////////////////////////////////////////
	// 種類64
	////////////////////////////////////////////////////////////////
	
	void calc64hi(int start, int end) {
		syokai64Tani = ServiceCode.getTanisuu(syokai64Code, this);
		tanisuuTanka1000 = ServiceCode.getTanka(64, this);
		tanisuuTanka = tanisuuTanka1000 / 1000f;

		riyouCount = 0;
		for (int i=start; i<end; ++i) {
			int day = i+1;
			int calVal = jisseki[i];

			if (user.chkEndedBefore(year, month, day, serviceSyuruiCode)) continue;
			HashMap map = calRowItem.jissekiMaps[i];

			if (office.is61345() && map != null) {
				jissekiMapAri = true;
				if (multi != null) multi.jissekiMapAri = true;
				if (!map.containsKey(serviceSyuruiCode)) continue;
				calVal = (Integer) map.get(serviceSyuruiCode);
			} else if (user.isMultiServiceUser()) {
				if (calRowItem.syuruiJisseki[i] == 0) continue;
			}

			// 実績コードを確認
			if (calRowItem.syuruiJisseki[i] == 2) {
				calVal = calVal & 0b00000000_00000111_00000000_00000000;
				if ((calVal & 0b00000000_00000001_00000000_00000000) == 0b00000000_00000001_00000000_00000000) {
					++ riyouCount;
				}
				if ((calVal & 0b00000000_00000010_00000000_00000000) == 0b00000000_00000010_00000000_00000000) {
					// 複数
					++ hukusuu64Count;
				}
				if ((calVal & 0b00000000_00000100_00000000_00000000) == 0b00000000_00000100_00000000_00000000) {
					syokai64Count = 1;
				}
			} else {
				if ((calVal & 1) == 1) {
					++ riyouCount;
				}
				if ((calVal & 2) == 2) {
					++ hukusuu64Count;
				}
				if ((calVal & 0b00000000_00000100_00000000_00000000) == 0b00000000_00000100_00000000_00000000) {
					syokai64Count = 1;
				}

				if (before(2024)) {
					if (office.is61345() && map != null) {
						// 種類61、63の実績がある日は数えない
						if (!map.containsKey(61) && !map.containsKey(63)) {
							countKateiRenkei(i);
						}
					} else {
						countKateiRenkei(i);
					}
				}
			}
		}

		// 集計
		countKateiRenkeiSantei();
		hontaiRiyouNissuu = riyouCount;		// 本体のみ
		syuukeiRiyouNissuu = hontaiRiyouNissuu + kateiRenkei1val0Count + kateiRenkei2val0Count;
		if (syuukeiRiyouNissuu == 0) {
			syuukeiRiyouNissuu += jougenCount;	// 利用日がない場合は上限の日数
		}
		nissuuRiyouNissuu = syuukeiRiyouNissuu;
	}

	void commonUpdate64hi() {
		// 複数のサービスコードは本体の次の番号
		try {
			hukusuu64Code = Integer.parseInt(serviceCode) + 1;
		} catch(NumberFormatException e) {}
		hukusuu64Tani = ServiceCode.getTanisuu(hukusuu64Code, this);

		// 計算処理
		kyuhuTanisuu = 0;
		kyuhuTanisuu += serviceTani * (riyouCount - hukusuu64Count);
		kyuhuTanisuu += hukusuu64Tani * hukusuu64Count;
		// 令和３年度改正前単位数（暫定算定用）
		zanteiR03MaeTanisuu = kyuhuTanisuu;
		calcZanteiR03();

		if (after(2021) && office.kousokugen == 1) {
			kyuhuTanisuu += kousokugenTani * riyouCount;
		}
		
		// 特別地域加算額
		if (user.tokubetutiiki) {
			tokuti64Tani = Math.round((float)kyuhuTanisuu * 15 / 100);
			kyuhuTanisuu += tokuti64Tani;
		}

		kyuhuTanisuu += syokai64Tani * syokai64Count;
		kyuhuTanisuu += kateiRenkei1Tani * kateiRenkei1Count;
		kyuhuTanisuu += kateiRenkei2Tani * kateiRenkei2Count;
		if (jougenCount > 0) kyuhuTanisuu += jougenTani;

		// 処遇改善加算前単位数
		syoguuMaeTanisuu = kyuhuTanisuu;
		calcSyoguuKaizen();
		calcSyoguuR01();
		calcSyoguuR04();
	}

	void calc65hi(int start, int end) {
		ikou65Tani = ServiceCode.getTanisuu(ikou65Code, this);

		if (user.tiikiikouTaisyo != null &&
			user.tiikiikouTaisyo.get(Calendar.YEAR) == year &&
			user.tiikiikouTaisyo.get(Calendar.MONTH) + 1 == month) {
			++ ikou65Count;
		}

		tanisuuTanka1000 = ServiceCode.getTanka(65, this);
		tanisuuTanka = tanisuuTanka1000 / 1000f;

		riyouCount = 0;
		for (int i=start; i<end; ++i) {
			int day = i+1;
			int calVal = jisseki[i];

			HashMap map = calRowItem.jissekiMaps[i];
			if (office.is61345() && map != null) {
				jissekiMapAri = true;
				if (multi != null) multi.jissekiMapAri = true;
				if (!map.containsKey(serviceSyuruiCode)) continue;
				calVal = (Integer) map.get(serviceSyuruiCode);
			} else if (user.isMultiServiceUser()) {
				continue;
			}

			if ((calVal & 1) == 1) {
				++ riyouCount;
			}
		}

		// 実績設定
		hontaiRiyouNissuu = riyouCount;		// 本体のみ
		syuukeiRiyouNissuu = hontaiRiyouNissuu;
		if (syuukeiRiyouNissuu == 0) {
			syuukeiRiyouNissuu += jougenCount;	// 利用日がない場合は上限の日数
		}
		nissuuRiyouNissuu = syuukeiRiyouNissuu;
	}

	void commonUpdate65hi() {
		// 計算処理
		kyuhuTanisuu = 0;
		kyuhuTanisuu += serviceTani * riyouCount;

		if (after(2021) && office.kousokugen == 1) {
			kyuhuTanisuu += kousokugenTani * riyouCount;
		}
		
		// 特別地域加算額
		if (user.tokubetutiiki) {
			tokuti65Tani = Math.round((float)kyuhuTanisuu * 15 / 100);
			kyuhuTanisuu += tokuti65Tani;
		}

		if (ikou65Count > 0) kyuhuTanisuu += ikou65Tani;
		if (jougenCount > 0) kyuhuTanisuu += jougenTani;

		// 処遇改善加算前単位数
		syoguuMaeTanisuu = kyuhuTanisuu;
		calcSyoguuKaizen();
		calcSyoguuR01();
		calcSyoguuR04();
	}
	
}
