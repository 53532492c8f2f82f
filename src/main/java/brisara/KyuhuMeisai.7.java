package brisara;

import java.util.ArrayList;
import java.util.TreeMap;

class KyuhuMeisai {
	CalendarBox calBox = null;
	int year;
	int month;
	Office office;
	User user;
	KyuhuMeisaiMulti multi;
	
	int serviceSyuruiCode;
	int[] jisseki;
	
	int oyatuCount = 0;

	int[] iryouCounts = new int[14];

	int iryouKakutanCode;
	int iryouKakutanTani;

	int riyousyaJougen;
	int jougenSi;
	boolean kobeLoaded = false;

	int tanisuuTanka1000; 
	int kyuhuTanisuu;
	int syoguuMaeTanisuu;
	int souHiyou;
	int ichiwariSoutou;
	boolean customHutanMaru2 = false;
	int riyousyaHutanMaru2;
	int jougenChousei;
	int genmenritu = 0;
	int genmengaku = 0;
	int genmengoHutan;
	int tyouseigoHutan;
	int jougengoHutan;
	int ketteiRiyousyaHutan;

	int kyuhuhi;

	int joseiritu = 0;
	int joseigaku = 0;
	int joseigakuUrayasu = 0;
	
	int riyousyaHutanUrayasu = 0;
	int riyousyaJougenUrayasu = 0;
	int riyousyaHutan;
	
	int jippiSanteigaku = 0;
	
	int tokuteiKyuhuhi = 0;

	int kanriKekka;
	int kanriKekkaSi;
	
	ArrayList<JougenKanriItem> jougenKanriItems = new ArrayList<JougenKanriItem>();
	
	int oyatuDai = 0;
	
	int syoguuRitu = 0;
	int syoguuKaizen = 0;
	int syoguuTani = 0;

	int syoguuR01Ritu = 0;
	int syoguuR01 = 0;
	int syoguuR01Tani = 0;

	boolean syoguuR01HenkouAri = false;
	int syoguuR01HenkouDate = 0;
	int syoguuR01HenkouRitu = 0;
	int syoguuR01HenkouGo = 0;
	int syoguuR01HenkouTani = 0;

	int syoguuR04Ritu = 0;
	int syoguuR04Tani = 0;

	
	int zanteiR03Tani = 0;
	int zanteiR03MaeTanisuu = 0;
	int zanteiR03KeikakuTani = 0;
	int zanteiR03MaeKeikakuTanisuu = 0;
	
	boolean finished = false;
	
	
	int getFukusisenmon22Tani(int daisyu) {
		int tanisuu = 0;
		int syokuteiKeizoku = ServiceCode.getTanisuu(226037, this); 
		int syokuteiIpponKeizoku = ServiceCode.getTanisuu(226035, this); 
		int syokuteiKasyou = ServiceCode.getTanisuu(226036, this); 
		switch (daisyu) {
		case 0:
			tanisuu = 0; 
			break;
		case 1:
			tanisuu = syokuteiKeizoku; 
			break;
		case 2:
			tanisuu = syokuteiIpponKeizoku; 
			break;
		case 3:
			tanisuu = syokuteiKasyou; 
			break;
		case 4:
			tanisuu = syokuteiKeizoku + syokuteiKasyou; 
			break;
		case 5:
			tanisuu = syokuteiIpponKeizoku + syokuteiKasyou; 
			break;
		}
		return tanisuu;
	}
	
	

	
	void calcIryouTanisuu() {
		for (int i = 0; i < 3; i++) { 
			int kaisuu = 0;
			kaisuu = iryouCounts[i];
			if (kaisuu > 0) {
				int code = serviceSyuruiCode * 10000 + 6065 + i; 
				if (serviceSyuruiCode == 61 || serviceSyuruiCode == 63) {
					code = serviceSyuruiCode * 10000 + 6230 + i; 
				}
				int tanisuu = ServiceCode.getTanisuu(code, this);
				kyuhuTanisuu += tanisuu * kaisuu;
			}
		}
		for (int i = 3; i < 12; i++) { 
			int kaisuu = 0;
			kaisuu = iryouCounts[i];
			if (kaisuu > 0) {
				int code = serviceSyuruiCode * 10000 + 6080 + (i - 3); 
				if (serviceSyuruiCode == 61 || serviceSyuruiCode == 63) {
					code = serviceSyuruiCode * 10000 + 6280 + (i - 3); 
				}
				int tanisuu = ServiceCode.getTanisuu(code, this);
				kyuhuTanisuu += tanisuu * kaisuu;
			}
		}
		int kaisuu = 0;
		kaisuu = iryouCounts[13];
		if (kaisuu > 0) {
			int code = serviceSyuruiCode * 10000 + 6068; 
			if (serviceSyuruiCode == 61 || serviceSyuruiCode == 63) {
				code = serviceSyuruiCode * 10000 + 6233; 
			}
			int tanisuu = ServiceCode.getTanisuu(code, this);
			kyuhuTanisuu += tanisuu * kaisuu;
		}
		
		if (office.isIryouKakutan() && user.iryouKakutan) {
			iryouKakutanCode = serviceSyuruiCode * 10000 + 9992;

			iryouKakutanTani = 0;
			TreeMap<Integer, Integer> iryouKakutanKangosyokuinSuuMap = new TreeMap<Integer, Integer>(office.iryouKakutanKangosyokuinSuuMap);
			for (int customerId : iryouKakutanKangosyokuinSuuMap.keySet()) {
				
				int iryouKakutanKangosyokuinSuu = iryouKakutanKangosyokuinSuuMap.get(customerId);
				iryouKakutanTani += 500 * iryouKakutanKangosyokuinSuu / office.iryouKakutanRiyousyaSuu;
			}
			
			kyuhuTanisuu += iryouKakutanTani;
		}
	}
	
	void calcKingaku() {
		if (serviceSyuruiCode == 11) { 
			update11hi();
		} else if (serviceSyuruiCode == 12) { 
			update12hi();
		} else if (serviceSyuruiCode == 13) { 
			update13hi();
		} else if (serviceSyuruiCode == 15) { 
			update15hi();
		} else if (serviceSyuruiCode == 35) { 
			update35hi();
		} else if (serviceSyuruiCode == 47 
				) {
			commonUpdate47hi();
		} else if (serviceSyuruiCode == 64 
				) {
			commonUpdate64hi();
		} else if (serviceSyuruiCode == 65 
				) {
			commonUpdate65hi();
		} else {
			calcKyuhuTanisuu();
			calcSyoguuKaizen();
			calcSyoguuR01(); 
			calcSyoguuR04(); 
			calcOyatuDai();
			calcSyokuhi();
		}

		calcSouHiyou();
		calcJougenChousei();
		calcGenmengo();
		calcTyouseigo();
		calcJougenKanrigo();
		calcKyuhuhi();
		
		
		if (before(2013)) {
			calcTokubetuhi();

			finished = true;
		}
		
		calcJosei();
		
		calcTokuteiKyuhuhi();
		
	}

	
	void calcZanteiR03() {
		zanteiR03Tani = 0;
		if (year == 2021 && (month >= 4 && month <= 9)) {
			int tanisuu = zanteiR03MaeTanisuu;
			if (tanisuu > 0) {
				int r = Math.round(tanisuu / 1000f);
				if (r == 0) {
					r = 1;
				}
				zanteiR03Tani = r;
				kyuhuTanisuu += zanteiR03Tani;
			}
		}
	}

	void calcZanteiR03Keikaku() {
		zanteiR03KeikakuTani = 0;
		if (year == 2021 && (month >= 4 && month <= 9)) {
			int tanisuu = zanteiR03MaeKeikakuTanisuu;
			if (tanisuu > 0) {
				int r = Math.round(tanisuu / 1000f);
				if (r == 0) {
					r = 1;
				}
				zanteiR03KeikakuTani = r;
			}
		}
	}

	void calcSyoguuKaizen() {
		if (office.syoguuKaizen == 0) { 

			return;
		}
		if (before(2012)) {
			return;
		}
		if (after(2022) && office.syoguuYouken < 2) {
			return;
		}
		if (office.syoguuSyuruis.size() > 0) {
			if (!office.syoguuSyuruis.contains(serviceSyuruiCode)) {
				return;
			}
		}
		
		if (this.syoguuMaeTanisuu == 0) { 
			return;
		}
		int r = Math.round((float) syoguuMaeTanisuu * syoguuRitu / 1000f);
		
		switch (office.syoguuYouken) {
		case 0: 
			r = Math.round(r * 80f / 100f);
			break;
		case 1: 
			r = Math.round(r * 90f / 100f);
			break;
		}
		syoguuTani = r;
		kyuhuTanisuu += syoguuTani;
	}

	void calcSyoguuR01() {
		
		if (year < 2019 || (year == 2019 && month < 10)) {
			return;
		}
		if (office.syoguuR01s.containsKey(serviceSyuruiCode) == false) { 

			return;
		}
		
		// This office changes its rate mid-month: days before the change date use the old rate, the rest the new one
		if (office.no == 1116504190 && year == 2023 && month == 2) {
			syoguuR01 = 1;
			office.syoguuR01 = syoguuR01;
			
			syoguuR01Ritu = ServiceCode.getSyoguuR01Ritu(this.serviceSyuruiCode, office);
			syoguuR01HenkouAri = true;
			syoguuR01HenkouDate = 24;
			syoguuR01HenkouGo = 2;
			
			office.syoguuR01 = syoguuR01HenkouGo;
			
			syoguuR01HenkouRitu = ServiceCode.getSyoguuR01Ritu(this.serviceSyuruiCode, office);
			
			int maeUse = this.syoguuMaeTanisuu;
			
			doLoop(0, syoguuR01HenkouDate - 1);
			countSougei(0, syoguuR01HenkouDate - 1);
			countSyoki(0, syoguuR01HenkouDate - 1);
			calcKyuhuTanisuu();
			
			syoguuR01Tani = Math.round((float) this.syoguuMaeTanisuu * syoguuR01Ritu / 1000f);
			syoguuR01HenkouTani = Math.round((float) (maeUse - this.syoguuMaeTanisuu) * syoguuR01HenkouRitu / 1000f);
			
			int dateOwari2 = this.jisseki.length;
			doLoop(0, dateOwari2);
			countSougei(0, dateOwari2);
			countSyoki(0, dateOwari2);
			calcKyuhuTanisuu();
			
			calcSyoguuKaizen();
			
			kyuhuTanisuu += syoguuR01Tani;
			kyuhuTanisuu += syoguuR01HenkouTani;
			return;
		}
		
		if (this.syoguuMaeTanisuu == 0) { 
			return;
		}
		syoguuR01Tani = Math.round((float) this.syoguuMaeTanisuu * syoguuR01Ritu / 1000f);
		kyuhuTanisuu += syoguuR01Tani;
	}

	void calcSyoguuR04() {
		if (office.syoguuR04s.containsKey(serviceSyuruiCode) == false) { 

			return;
		}
		if (year > 2022 || (year == 2022 && month >= 10)) {
		} else {
			return;
		}
		
		if (this.syoguuMaeTanisuu <= 0) { 
			return;
		}
		
		syoguuR04Tani = Math.round((float) this.syoguuMaeTanisuu * syoguuR04Ritu / 1000f);
		kyuhuTanisuu += syoguuR04Tani;
	}

	
	int calcSouHiyou() { 
		souHiyou = kyuhuTanisuu * tanisuuTanka1000 / 1000;
		return souHiyou;
	}
	
	int calcRiyousyaHutanMaru2(int souHiyou2) {
		int riyousyaHutanMaru2Calc = souHiyou2 / 10;
		
		if (
				serviceSyuruiCode == 61 
				|| ((serviceSyuruiCode == 64 || serviceSyuruiCode == 65) && user.isTasiKeigenKikan())
				) {
			switch(user.tasiKeigen) {
			case 1: 
				riyousyaHutanMaru2Calc = souHiyou2 * 5 / 100;
				break;
			case 2:
				riyousyaHutanMaru2Calc = 0;
				break;
			}
		}
		
		if (
			serviceSyuruiCode == 61 
			|| serviceSyuruiCode == 64 
			|| serviceSyuruiCode == 65 
		) {
			if (user.isMusyoukaKikan()) {
				riyousyaHutanMaru2Calc = 0;
			}
		}
		
		return riyousyaHutanMaru2Calc;
	}
	
	int calcJougenChousei() { 
		ichiwariSoutou = souHiyou / 10; 

					
		if (!customHutanMaru2) {
			riyousyaHutanMaru2 = calcRiyousyaHutanMaru2(souHiyou);
		}
		
		if (before(2012)) {
			jougenChousei = Math.min(souHiyou - (int)(souHiyou * 0.9),
					riyousyaJougen);
					
		} else {
			jougenChousei = Math.min(riyousyaHutanMaru2, riyousyaJougen);
		}
		
		if (user.isYokohamaHukuJidouTa()) {
			
			int riyousyaJougengo = jougengoHutan;
			int kirikey = kanriKekka;
			if (isMulti()) {
				riyousyaJougengo = multi.jougengoHutan;
				kirikey = multi.kanriKekka;
			}
			switch (kirikey) {
			case 1: 
				jougenChousei = 0;
				break;
			case 3: 
				jougenChousei = Math.min(riyousyaHutanMaru2, riyousyaJougengo);
				break;
			}
		}
		
		return jougenChousei;
	}
	
	int calcGenmengo() {
		if (serviceSyuruiCode == 45) { 
			if (joseiritu < 100) { 
				genmengaku = jougenChousei * genmenritu / 100;
				genmengoHutan = jougenChousei - genmengaku;
			} else { 
				genmengaku = 0;
				genmengoHutan = jougenChousei; 
			}
		} else {
			genmengoHutan = jougenChousei;
		}

		return genmengoHutan;
	}

	void calcTyouseigo() { 
		
		tyouseigoHutan = genmengoHutan;
	}

	void calcJougenKanrigo() {
		if (user.jougen == 0) {
			jougengoHutan = tyouseigoHutan; 

		} else if (user.jougen == 1) {
			
			switch (kanriKekka) {
			case 1: 
				if (Main.jougenTaKanri1) {
					
					break;
				}
				jougengoHutan = 0;
				
				break;
			case 2: 
				jougengoHutan = tyouseigoHutan;
				
				break;
			case 3: 
				
				break;
			case 4: 
				
				break;
			}
		} else if (user.jougen == 2) {
			
			if (!user.jougenSyudou || kanriKekka <= 0) {
				jougengoHutan = tyouseigoHutan;
			}

			if (kanriKekka == 0) { 

				for (JougenKanriItem jougenKanriItem : jougenKanriItems) {
					jougenKanriItem.souhiyou = 0;
					jougenKanriItem.riyousya = 0;
					jougenKanriItem.kanrigo = 0;
				}
			} else {
				decideKanriKekka(); 
			}
		}
		ketteiRiyousyaHutan = jougengoHutan;
	}
	
	
	int calcKyuhuhi() {
		kyuhuhi = souHiyou - genmengaku - ketteiRiyousyaHutan;
		return kyuhuhi;
	}
	
	
	void calcTokubetuhi() {
		if (year < 2013 || (year == 2013 && month < 4)) {
		    
		    if (year < 2012 || (year == 2012 && month < 4)) {
		        if (office.syoguuKaizen > 0) {
			    syoguuKaizen = souHiyou * syoguuRitu / 1000;
				if (year >= 2011 || (year >= 2010 && month >= 10)) {
				    switch (office.syoguuYouken) {
				    case 0: 
					syoguuKaizen *= 0.8;
					break;
				    case 1: 
					syoguuKaizen *= 0.9;
					break;
				    }
				}
			    }
		    }
		    if ((office.jigyouAntei > 0 || (office.ikoujiAntei > 0 && (year < 2012 || (year == 2012 && month < 4)))) 
			    && finished) {
			calBox.sumModel.calcTokubetuhi();
		    }
		}
	}
	
	int calcJosei() {
		if (user.isChuuoukuJidou()) {
			
			joseigaku = ketteiRiyousyaHutan;
			riyousyaHutan = ketteiRiyousyaHutan - joseigaku;
			return joseigaku;
			
		} else if (user.isKyotoJidou()) {
			
			if (user.jougen == 1 && kanriKekkaSi == 2 && joseigaku > 0) {
				
				kanriKekkaSi = 3;
				riyousyaHutan = ketteiRiyousyaHutan - joseigaku;
			}
			joseiritu = -1;

			joseigaku = 0;
			jougenSi = user.getJougenKyoto(serviceSyuruiCode);

			if (ketteiRiyousyaHutan > jougenSi) {
				joseigaku = ketteiRiyousyaHutan - jougenSi;
			}

			if (user.jougen == 1) {
				
				switch (kanriKekkaSi) {
				case 1: 
					
					riyousyaHutan = 0;
					joseigaku = ketteiRiyousyaHutan;
					break;
				case 2: 
					
					riyousyaHutan = ketteiRiyousyaHutan - joseigaku;
					break;
				case 3: 
					if (ketteiRiyousyaHutan < riyousyaHutan) {
						joseigaku = 0;
					} else {
						joseigaku = ketteiRiyousyaHutan - riyousyaHutan;
					}
					break;
				}
			} else if (user.jougen == 2 && user.jougenSyudou == true) {
				
				joseigaku = ketteiRiyousyaHutan - riyousyaHutan;
			} else {
				
				riyousyaHutan = ketteiRiyousyaHutan - joseigaku;
			}
			
			decideKanriKekkaSi();
			return joseigaku;
		}else if (user.isKobeJidou()) {
			
			if (kobeLoaded == false) {
				riyousyaHutan = ketteiRiyousyaHutan;
			}
			
			joseiritu = -1;
			
			jougenSi = user.getJougenKobe();

			if (user.jougen == 1) {
				switch (kanriKekka) {
				case 1: 
					
					riyousyaHutan = 0;
					joseigaku = ketteiRiyousyaHutan;
					break;
				case 2: 
				case 3: 
					if (ketteiRiyousyaHutan < riyousyaHutan) {
						joseigaku = 0;
					} else {
						joseigaku = ketteiRiyousyaHutan - riyousyaHutan;
					}
					break;
				}
			} else if (user.jougen == 2 && user.jougenSyudou == true) {
				
				joseigaku = ketteiRiyousyaHutan - riyousyaHutan;
			} else {
				
				
				joseigaku = 0;
				if (ketteiRiyousyaHutan > jougenSi) {
					joseigaku = ketteiRiyousyaHutan - jougenSi;
				}
			}
			riyousyaHutan = ketteiRiyousyaHutan - joseigaku;

			decideKanriKekkaSi();
			return joseigaku;
		} else if (user.isKumamotoJoseiTaisyouJidou()) {
			
			if (user.isKumamotoTasiNoHukuJougen2() && kanriKekka > 0) {
				
				joseigaku = 0;
				riyousyaHutan = ketteiRiyousyaHutan - joseigaku;
				return joseigaku;
			}
			if (user.tasiKeigen == 1 && user.jougenHukuJidou == false && user.jougen != 1) {
				
				joseigaku = 0;
				int hutanSyu = Math.min(ichiwariSoutou, riyousyaJougen);
				int hocc = hutanSyu - hutanSyu / 4;
				if (ketteiRiyousyaHutan > hocc) {
					joseigaku = ketteiRiyousyaHutan - hocc; 
					
				}
				
				riyousyaHutan = ketteiRiyousyaHutan - joseigaku;
				return joseigaku;
			} else if (user.jougen == 2 && user.jougenHukuJidou == true) {
				
				joseigaku = 0;
				
				riyousyaHutan = ketteiRiyousyaHutan - joseigaku;
				return joseigaku;
			} else if (user.jougen == 1) {
				// continues with the common calculation below
			} else {
				
				joseigaku = ketteiRiyousyaHutan / 4;
				riyousyaHutan = ketteiRiyousyaHutan - joseigaku;
				return joseigaku;
			}
		}
		
		if (joseiritu > 0) {
			joseigaku = ketteiRiyousyaHutan * joseiritu / 100;
			
		} else if (joseiritu >= 0) {
			joseigaku = 0;
		}
		riyousyaHutan = ketteiRiyousyaHutan - joseigaku;
		
		if (user.isUrayasu()) {
			riyousyaHutanUrayasu = riyousyaHutan;
			riyousyaJougenUrayasu = riyousyaJougen;
			if (riyousyaJougen == 37200) {
				
				riyousyaJougenUrayasu = 18600;
			}
			if (office.syuruis.contains(61) || office.syuruis.contains(63)) {
				riyousyaHutanUrayasu = riyousyaHutan / 2;
			} else if (office.syuruis.contains(64) 
					|| office.syuruis.contains(65) 
					) {
				if (riyousyaHutanUrayasu > riyousyaJougenUrayasu) {
					riyousyaHutanUrayasu = riyousyaJougenUrayasu;
				}
			}
			joseigakuUrayasu = riyousyaHutan - riyousyaHutanUrayasu;
		}
		
		return joseigaku;
	}
	
	
	void calcKyuhuhiJosei() {
		calcKyuhuhi();
		calcJosei();
	}
	
	
	void calcTokuteiKyuhuhi() {
		if (serviceSyuruiCode == 33) { 
			if (user.syotokuKubun < 4) { 

				if (souHiyou > 0) { 
					tokuteiKyuhuhi = jippiSanteigaku < 10000 ? jippiSanteigaku : 10000;
				}
			}

		}
	}
	
	void calcOyatuDai() {
		oyatuDai = office.oyatuTanka * oyatuCount;
	}
}
