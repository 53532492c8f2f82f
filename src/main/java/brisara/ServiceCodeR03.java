/*
 * Builds the service code string for one KyuhuMeisai. Kind 35 gets a number computed from office
 * staffing, the unplanned level and the extended-period flag. Kinds 41–45 and 47 build a Japanese
 * name from office settings and look it up through ServiceCodeR06.getCode. Any other kind returns
 * an empty string. getSyuurouCode separately derives an addition code from each kind's capacity
 * bracket.
 */
package brisara;

class ServiceCodeR03 {
	static String getCodeStr(KyuhuMeisai kyuhuMeisai, boolean syogaiKubun1, boolean syogaiKubun1Care, boolean teichou) {
		Office office = kyuhuMeisai.office;
		int mikeikaku = kyuhuMeisai.mikeikaku;
		int srvSyurui = kyuhuMeisai.serviceSyuruiCode;
		String name;
		switch (srvSyurui) {
		case 35: {
			// 自立生活援助サービス費(Ⅰ)。(Ⅲ)はServiceCodeR06と同じ並び
			int code35 = 351111;
			// ketuin 3 adds 6 and ketuin 4 adds 8. Below 3, each unplanned level adds 2 instead,
			// and the extended-period flag adds 1 more. For example, ketuin 0, mikeikaku 2 and the
			// flag give 351111 + 4 + 1 = 351116.
			switch (office.ketuin) {
			case 3:
				code35 += 6;
				break;
			case 4:
				code35 += 8;
				break;
			}
			if (office.ketuin < 3) {
				code35 += mikeikaku * 2;
			}
			if (office.kikantyouka35) {
				code35 += 1;
			}
			return Integer.toString(code35);
		}
		case 41:
			name = "機能訓練" + getTeiinStr(office.teiin) + getSuffix(kyuhuMeisai, teichou);
			if (office.kikantyouka41) {
				name += "・超過";
			}
			return ServiceCodeR06.getCode(srvSyurui, name);
		case 42:
			name = "生活訓練" + getTeiinStr(office.teiin) + getSuffix(kyuhuMeisai, teichou);
			if (office.kikantyouka42) {
				name += "・超過";
			}
			return ServiceCodeR06.getCode(srvSyurui, name);
		case 43:
			// 定員と就労定着実績
			name = "就労移行" + getTeiinStr(office.teiin) + Util.hankakuToZenkaku(Integer.toString(office.teichakuH30)) + getSuffix(kyuhuMeisai, teichou);
			if (office.kikantyouka43) {
				name += "・超過";
			}
			return ServiceCodeR06.getCode(srvSyurui, name);
		case 44:
			name = "就労移行養成" + getTeiinStr(office.teiin) + getSuffix(kyuhuMeisai, teichou);
			return ServiceCodeR06.getCode(srvSyurui, name);
		case 45:
			// 職員配置と定員と平均労働時間
			name = "就継Ａ" + getRoman(office.shokuinhaiti) + getTeiinStr(office.teiin) + Util.hankakuToZenkaku(Integer.toString(office.roudouJikan)) + getSuffix(kyuhuMeisai, teichou);
			return ServiceCodeR06.getCode(srvSyurui, name);
		case 47:
			// 就労定着率と利用者数
			name = "就労定着" + Util.hankakuToZenkaku(Integer.toString(office.teichaku47) + office.riyousya47);
			return ServiceCodeR06.getCode(srvSyurui, name);
		default:
			// ServiceCodeR06.isMitaiou の種類: 表がないのでコードなし
			return "";
		}
	}

	// 定員の区分を名称の数字に (ServiceCodeR06 の就継Ｂと同じ対応)
	private static String getTeiinStr(int teiin) {
		// Bracket 5 maps to １ and brackets 1–4 map to ２–５. Anything else adds nothing to the name.
		switch (teiin) {
		case 1:
			return "２";
		case 2:
			return "３";
		case 3:
			return "４";
		case 4:
			return "５";
		case 5:
			return "１";
		default:
			return "";
		}
	}

	private static String getRoman(int n) {
		String[] romans = {"", "Ⅰ", "Ⅱ", "Ⅲ", "Ⅳ", "Ⅴ", "Ⅵ"};
		// Level 0 and any out-of-range level give an empty string.
		if (n < 0 || n >= romans.length) {
			return "";
		}
		return romans[n];
	}

	// 地公体・人員欠如・定員超過・未計画 (ServiceCodeR06 の就継Ｂと同じ書き方)
	private static String getSuffix(KyuhuMeisai kyuhuMeisai, boolean teichou) {
		Office office = kyuhuMeisai.office;
		int mikeikaku = kyuhuMeisai.mikeikaku;
		String name = "";
		if (office.chikoutai == 1) {
			name += "・地公体";
		}
		// The staffing parts take precedence. ・定超 is added only when ketuin is none of 1–4.
		if (office.ketuin == 1) {
			name += "・人欠１";
		} else if (office.ketuin == 2) {
			name += "・人欠２";
		} else if (office.ketuin == 3) {
			name += "・責欠１";
		} else if (office.ketuin == 4) {
			name += "・責欠２";
		} else if (teichou) {
			name += "・定超";
		}
		// Unplanned parts are left off for ketuin 3 or 4. For example, chikoutai 1, ketuin 1 and
		// mikeikaku 2 give ・地公体・人欠１・未計画２.
		if (office.ketuin < 3) {
			if (mikeikaku == 1) {
				name += "・未計画１";
			} else if (mikeikaku == 2) {
				name += "・未計画２";
			}
		}
		return name;
	}

	// 就労移行支援体制加算: 就労定員の区分ごとのコード
	static int getSyuurouCode(KyuhuMeisai kyuhuMeisai) {
		Office office = kyuhuMeisai.office;
		int teiin = 0;
		switch (kyuhuMeisai.serviceSyuruiCode) {
		case 41:
			teiin = office.syuurou41Teiin;
			break;
		case 42:
			teiin = office.syuurou42Teiin;
			break;
		case 45:
			teiin = office.syuurouATeiin;
			break;
		case 46:
			teiin = office.syuurouBTeiin;
			break;
		}
		// A kind without a capacity field, or a capacity of 0, gives 0.
		if (teiin == 0) {
			return 0;
		}
		// Kind 41 with capacity 2 gives 41 × 10000 + 5240 + 1 = 415241.
		return kyuhuMeisai.serviceSyuruiCode * 10000 + 5240 + (teiin - 1);
	}
}
