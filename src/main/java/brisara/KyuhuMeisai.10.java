package brisara;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TreeMap;

class KyuhuMeisai {

	/** サービス種類コード **/
	int				serviceSyuruiCode;
	/** 同行の計画の合計 **/
	int doukouKeikakuSum = 0;
	/** 同行の算定の合計 **/
	int doukouSanteiSum = 0;
	/** 同行加算１００％の算定 **/
	int doukouSantei100Sum = 0;
	/** 同行加算９０％の算定 **/
	int doukouSantei90Sum = 0;

	/** 決定コード別の計画・算定の合計 **/
	int[][] kyotaku11Sums = new int[6][6];

	/** 時間帯を組に分け、同じ内容で間隔が2時間未満なら合算する */
	private void setTimePairs(ArrayList<Kyotaku11Time[]> kyotaku11TimePairs, ArrayList<Kyotaku11Time> kyotaku11Times) {
		commonSetTimePairs(kyotaku11TimePairs, kyotaku11Times);

		// 同じ決定コードで間隔が2時間未満なら次の時間帯に合算
		for (int j = 0; j < kyotaku11TimePairs.size(); j++) {
			Kyotaku11Time[]	t2p = kyotaku11TimePairs.get(j);
			if (t2p[0].kinkyuu > 0 || t2p[0].ketteiCode.equals("115000"))	continue;
			if (j >= kyotaku11TimePairs.size() - 1)	break;
			Kyotaku11Time[]	t2p2 = kyotaku11TimePairs.get(j + 1);
			if (t2p2[0].kinkyuu > 0 || !t2p[0].ketteiCode.equals(t2p2[0].ketteiCode))	continue;
			t2p[0].jsCal.getTimeInMillis();
			long	end1 = t2p[0].jeCal.getTimeInMillis();
			long	start2 = t2p2[0].jsCal.getTimeInMillis();
			t2p2[0].jeCal.getTimeInMillis();
			if (t2p[0].isOnlyKeikaku()) {
				t2p[0].ksCal.getTimeInMillis();
				end1 = t2p[0].keCal.getTimeInMillis();
				start2 = t2p2[0].ksCal.getTimeInMillis();
				t2p2[0].keCal.getTimeInMillis();
			}
			int	interval = (int) (start2 - end1) / (60 * 1000);
			if (interval >= 120)	continue;
			t2p2[0].keikaku			+= t2p[0].keikaku;
			t2p2[0].santei			+= t2p[0].santei;
			t2p2[0].kJoukou			+= t2p[0].kJoukou;
			t2p2[0].jJoukou			+= t2p[0].jJoukou;
			t2p[0].keikaku = t2p[0].santei = 0;
			t2p[0].kJoukou = t2p[0].jJoukou = 0;
			Kyotaku11Time	t = t2p[1];
			Kyotaku11Time	t2 = t2p2[1];
			if (t == null)	{ t = new Kyotaku11Time(); t2p[1] = t; }
			if (t2 == null)	{ t2 = new Kyotaku11Time(); t2p2[1] = t2; t2.ketteiCode = t.ketteiCode; }
			t2.keikaku	+= t.keikaku;
			t2.santei	+= t.santei;
			t2.kJoukou	+= t.kJoukou;
			t2.jJoukou	+= t.jJoukou;
			t.keikaku = t.santei = 0;
			t.kJoukou = t.jJoukou = 0;
		}

		// 実績の無い範囲で、組の相手にも実績が無ければ相手を削除
		for (int n = 0; n < kyotaku11TimePairs.size(); n++) {
			int	santei = kyotaku11TimePairs.get(n)[0].santei;
			if (kyotaku11TimePairs.get(n)[0].isOnlyKeikaku())	santei = kyotaku11TimePairs.get(n)[0].keikaku;
			if (santei > 0)	continue;
			int	m = n;
			n = Kyotaku11Time.getEndJ(kyotaku11TimePairs, n);
			int	santei2 = kyotaku11TimePairs.get(n)[1].santei;
			if (kyotaku11TimePairs.get(n)[1].isOnlyKeikaku())	santei2 = kyotaku11TimePairs.get(n)[1].keikaku;
			if (santei2 > 0)	 continue;
			for (int i = m; i <= n; i++) { kyotaku11TimePairs.get(i)[1] = null; }
		}

		// 組の2つが等しい時は2人として1つにまとめる
		for (int n = 0; n < kyotaku11TimePairs.size(); n++) {
			Kyotaku11Time[]	kk = kyotaku11TimePairs.get(n) ;
			Kyotaku11Time kk0 = kk[0], kk1 = kk[1];
			int	santei = kk0.santei;
			if (kk0.isOnlyKeikaku())	santei = kk0.keikaku;
			if (santei > 0) {
				if (kk1 != null && kk0.equals(kk1)) {
					kk0.ninzuu = 2;
					kk[1] = null;
				}
			} else {
				int	m = n;
				n = Kyotaku11Time.getEndJ(kyotaku11TimePairs, n);
				boolean ichiti = true;
				for (int i = m; i <= n; i++) {
					Kyotaku11Time[] jj = kyotaku11TimePairs.get(i);
					Kyotaku11Time j0 = jj[0], j1 = jj[1];
					if (j1 == null) { ichiti = false;	break;}
					if (!j0.equals(j1))	{ ichiti = false;	break;}
				}
				if (ichiti) {
					for (int i = m; i <= n; i++) {
						Kyotaku11Time[] jj = kyotaku11TimePairs.get(i);
						jj[0].ninzuu = 2;
						jj[1] = null;
					}
				}
			}
		}
	}

	private void setTimePairs12(ArrayList<Kyotaku11Time[]> kyotaku11TimePairs, ArrayList<Kyotaku11Time> kyotaku11Rests) {
		if (kyotaku11Rests != null && !kyotaku11Rests.isEmpty()) {
			commonSetTimePairs(kyotaku11TimePairs, kyotaku11Rests);
		}

		// 各時間帯を次の時間帯に合算
		for (int n = 0; n < kyotaku11TimePairs.size(); n++) {
			Kyotaku11Time[]	t2pn = kyotaku11TimePairs.get(n);
			Kyotaku11Time	t2p = t2pn[0];
			if (n >= kyotaku11TimePairs.size() - 1)	break;
			Kyotaku11Time[]	t2p2 = kyotaku11TimePairs.get(n + 1);
			Kyotaku11Time t2pN = t2p2[0]; // 次の時間帯
			t2pN.keikaku += t2p.keikaku;
			t2pN.santei += t2p.santei;
			t2pN.idou += t2p.idou;
			t2p.keikaku = t2p.santei = 0;
			t2p.idou = 0;

			Kyotaku11Time	t = t2pn[1];
			Kyotaku11Time	t2 = t2p2[1];
			if (t == null) {
				t = new Kyotaku11Time();
				t2pn[1] = t;
			}
			if (t2 == null) {
				t2 = new Kyotaku11Time();
				t2p2[1] = t2;
				t2.kSikaku = t.kSikaku;
				t2.jSikaku = t.jSikaku;
			}
			t2.keikaku	+= t.keikaku;
			t2.santei	+= t.santei;
			t2.idou		+= t.idou;
			t.keikaku = t.santei = t.idou = 0;
		}

		// 実績の無い範囲で、組の相手にも実績が無ければ相手を削除
		for (int n = 0; n < kyotaku11TimePairs.size(); n++) {
			int	santei = kyotaku11TimePairs.get(n)[0].santei;
			if (kyotaku11TimePairs.get(n)[0].isOnlyKeikaku())	santei = kyotaku11TimePairs.get(n)[0].keikaku;
			if (santei > 0)	continue;
			int	m = n;
			n = Kyotaku11Time.getEndJ(kyotaku11TimePairs, m);
			int	santei2 = kyotaku11TimePairs.get(n)[1].santei;
			if (kyotaku11TimePairs.get(n)[1].isOnlyKeikaku())	santei2 = kyotaku11TimePairs.get(n)[1].keikaku;
			if (santei2 > 0)	 continue;

			for (int i = m; i <= n; i++) { kyotaku11TimePairs.get(i)[1] = null;
			}
		}

		// 組の2つが等しい時は2人として1つにまとめる
		for (int n = 0; n < kyotaku11TimePairs.size(); n++) {
			Kyotaku11Time[]	kk = kyotaku11TimePairs.get(n);
			Kyotaku11Time kk0 = kk[0], kk1 = kk[1];
			int	santei = kk0.santei;
			if (kk0.isOnlyKeikaku())	santei = kk0.keikaku;
			if (santei > 0) {
				if (kk1 != null && kk0.equals12(kk1)) {
					kk0.ninzuu = 2;
					if (kk0.kSikaku == 1 || kk0.jSikaku == 1 || kk1.kSikaku == 1 || kk1.jSikaku == 1) {
						kk0.jSikaku = 1;
						kk0.doukou = 1;
					}
					kk[1] = null;
				}
			} else {
				int	m = n;
				n = Kyotaku11Time.getEndJ(kyotaku11TimePairs, n);
				boolean ichiti = true;
				for (int i = m; i <= n; i++) {
					Kyotaku11Time[] jj = kyotaku11TimePairs.get(i);
					Kyotaku11Time j0 = jj[0], j1 = jj[1];
					if (j1 == null) { ichiti = false;	break;}
					if (!j0.equals12(j1))	{ ichiti = false;	break;}
				}
				if (ichiti) {
					for (int i = m; i <= n; i++) {
						Kyotaku11Time[] jj = kyotaku11TimePairs.get(i);
						Kyotaku11Time j0 = jj[0], j1 = jj[1];
						j0.ninzuu = 2;
						if (j0.kSikaku == 1 || j0.jSikaku == 1 || j1.kSikaku == 1 || j1.jSikaku == 1) {
							j0.jSikaku = 1;
							j0.doukou = 1;
						}
						jj[1] = null;
					}
				}
			}
		}
	} //  setTimePairs12

	private void setTimePairs13(ArrayList<Kyotaku11Time[]> kyotaku11TimePairs, ArrayList<Kyotaku11Time> kyotaku11Rests) {
		if (kyotaku11Rests != null && !kyotaku11Rests.isEmpty()) {
			commonSetTimePairs(kyotaku11TimePairs, kyotaku11Rests);
		}

		// 各時間帯を次の時間帯に合算
		for (int n = 0; n < kyotaku11TimePairs.size(); n++) {
			Kyotaku11Time[]	t2pn = kyotaku11TimePairs.get(n);
			Kyotaku11Time	t2p = t2pn[0];
			if (n >= kyotaku11TimePairs.size() - 1)	break;
			Kyotaku11Time[]	t2p2 = kyotaku11TimePairs.get(n + 1);
			Kyotaku11Time t2pN = t2p2[0]; // 次の時間帯
			t2pN.keikaku += t2p.keikaku;
			t2pN.santei += t2p.santei;
			t2p.keikaku = t2p.santei = 0;

			Kyotaku11Time	t = t2pn[1];
			Kyotaku11Time	t2 = t2p2[1];
			if (t == null) {
				t = new Kyotaku11Time();
				t2pn[1] = t;
			}
			if (t2 == null) {
				t2 = new Kyotaku11Time();
				t2p2[1] = t2;
				t2.kSikaku = t.kSikaku;
				t2.jSikaku = t.jSikaku;
			}
			t2.keikaku	+= t.keikaku;
			t2.santei	+= t.santei;
			t.keikaku = t.santei = 0;
		}

		// 実績の無い範囲で、組の相手にも実績が無ければ相手を削除
		for (int n = 0; n < kyotaku11TimePairs.size(); n++) {
			int	santei = kyotaku11TimePairs.get(n)[0].santei;
			if (kyotaku11TimePairs.get(n)[0].isOnlyKeikaku())	santei = kyotaku11TimePairs.get(n)[0].keikaku;
			if (santei > 0)	continue;
			int	m = n;
			n = Kyotaku11Time.getEndJ(kyotaku11TimePairs, m);
			int	santei2 = kyotaku11TimePairs.get(n)[1].santei;
			if (kyotaku11TimePairs.get(n)[1].isOnlyKeikaku())	santei2 = kyotaku11TimePairs.get(n)[1].keikaku;
			if (santei2 > 0)	 continue;

			for (int i = m; i <= n; i++) { kyotaku11TimePairs.get(i)[1] = null;
			}
		}

		// 組の2つが等しい時は2人として1つにまとめる
		for (int n = 0; n < kyotaku11TimePairs.size(); n++) {
			Kyotaku11Time[]	kk = kyotaku11TimePairs.get(n);
			Kyotaku11Time	kk0 = kk[0];
			Kyotaku11Time kk1 = kk[1];
			int	santei = kk0.santei;
			if (kk0.isOnlyKeikaku())	santei = kk0.keikaku;
			if (santei > 0) {
				if (kk1 != null && kk0.equals12(kk1)) {
					kk0.ninzuu = 2;
					kk[1] = null;
				}
			} else {
				int	m = n;
				n = Kyotaku11Time.getEndJ(kyotaku11TimePairs, n);
				boolean ichiti = true;
				for (int i = m; i <= n; i++) {
					Kyotaku11Time[] jj = kyotaku11TimePairs.get(i);
					Kyotaku11Time j0 = jj[0], j1 = jj[1];
					if (j1 == null) { ichiti = false;	break;}
					if (!j0.equals12(j1))	{ ichiti = false;	break;}
				}
				if (ichiti) {
					for (int i = m; i <= n; i++) {
						Kyotaku11Time[] jj = kyotaku11TimePairs.get(i);
						Kyotaku11Time j0 = jj[0];
						j0.ninzuu = 2;
						jj[1] = null;
					}
				}
			}
		}
	} // setTimePairs13

	/** 同じサービス種類の時間帯を組にし、重なる時間帯を分ける */
	private void commonSetTimePairs(ArrayList<Kyotaku11Time[]> kyotaku11TimePairs, ArrayList<Kyotaku11Time> kyotaku11Times) {
		for (int n = 0; n < kyotaku11Times.size(); n++) {
			Kyotaku11Time	t2p = kyotaku11Times.get(n);
			if (t2p.getServiceSyuruiCode() == serviceSyuruiCode) {
				Kyotaku11Time[]	pair = new Kyotaku11Time[2];
				Kyotaku11Time		time0 = new Kyotaku11Time();
				t2p.copyTo(time0);
				Kyotaku11Time		t2npair = null;
				Calendar js0 = time0.jsCal;
				if (time0.isOnlyKeikaku())	js0 = time0.ksCal;
				int n2 = kyotaku11TimePairs.size() - 1;
				if (n2 >= 0) {
					Kyotaku11Time	time2 = kyotaku11TimePairs.get(n2)[0];
					Calendar je = time2.jeCal;
					if (time2.isOnlyKeikaku())	je = time2.keCal;
					if (js0.compareTo(je) < 0) { // 前の時間帯と重なる時は、前の時間帯を開始時刻で分ける
						Kyotaku11Time	time2New = new Kyotaku11Time();
						time2.copyTo(time2New);
						time2.keCal = time0.ksCal;
						time2New.ksCal = time0.ksCal;
						if (!time2.isOnlyKeikaku()) {
							time2.jeCal = time0.jsCal;
							time2New.jsCal = time0.jsCal;
						}
						time2.calcJikansuu();
						t2npair = time0;
						time0 = time2New;
						n--;
					}
				}
				time0.calcJikansuu();
				pair[0] = time0;
				kyotaku11TimePairs.add(pair);

				if (t2npair == null) {
					Kyotaku11Time	t2n = new Kyotaku11Time();
					for (; n < kyotaku11Times.size(); n++) { // 次の同じサービス種類を探す
						if (n >= kyotaku11Times.size() - 1)	return;
						t2n = kyotaku11Times.get(n + 1);
						if (t2n.getServiceSyuruiCode() == serviceSyuruiCode)	break;
					}
					t2npair = new Kyotaku11Time();
					t2n.copyTo(t2npair);
				}
				t2npair.calcJikansuu();
				int	sikaku = time0.jSikaku;
				int	sikaku2 = t2npair.jSikaku;
				Calendar je = time0.jeCal;
				Calendar js = t2npair.jsCal;
				Calendar je2 = t2npair.jeCal;
				if (time0.isOnlyKeikaku()) {
					sikaku = time0.kSikaku;
					je = time0.keCal;
					if ((t2npair.kinkyuu & 1) == 1)	{ continue;}
					sikaku2 = t2npair.kSikaku;
					js = t2npair.ksCal;
					je2 = t2npair.keCal;
				} else {
					if ((t2npair.kinkyuu & 1) != 1) {
						sikaku = Math.max(time0.kSikaku, time0.jSikaku);
						sikaku2 = Math.max(t2npair.kSikaku, t2npair.jSikaku);
					}
				}

				if (je.compareTo(js) > 0) { // 重なる時は組にする
					pair[1] = t2npair;
					if (sikaku == sikaku2) { // 資格が同じ時は終了時刻の遅い方を先の時間帯にする
						Calendar ks = time0.ksCal;
						Calendar ke;
						Calendar js1 = time0.jsCal;
						Calendar je1;
						Calendar ks2 = t2npair.ksCal;
						Calendar ke2;
						Calendar js2 = t2npair.jsCal;
						Calendar je2b;
						if (je.compareTo(je2) >= 0) {
							ke = time0.keCal;
							je1 = time0.jeCal;
							ke2 = t2npair.keCal;
							je2b = t2npair.jeCal;
						} else {
							ke = t2npair.keCal;
							je1 = t2npair.jeCal;
							ke2 = time0.keCal;
							je2b = time0.jeCal;
						}

						time0.ksCal = ks;
						time0.keCal = ke;
						time0.jsCal = js1;
						time0.jeCal = je1;
						t2npair.ksCal = ks2;
						t2npair.keCal = ke2;
						t2npair.jsCal = js2;
						t2npair.jeCal = je2b;
						if (serviceSyuruiCode == 12) { // 利用時間も早い開始と遅い終了を先の時間帯にする
							Calendar us;
							Calendar ue;
							Calendar us2;
							Calendar ue2;
							if (time0.usCal.compareTo(t2npair.usCal) <= 0) {
								us = time0.usCal;
								ue = t2npair.usCal;
							} else {
								us = t2npair.usCal;
								ue = time0.usCal;
							}
							if (time0.ueCal.compareTo(t2npair.ueCal) >= 0) {
								us2 = time0.ueCal;
								ue2 = t2npair.ueCal;
							} else {
								us2 = t2npair.ueCal;
								ue2 = time0.ueCal;
							}
							time0.usCal = us;
							time0.ueCal = us2;
							t2npair.usCal = ue;
							t2npair.ueCal = ue2;
						}
						time0.calcJikansuu();
						t2npair.calcJikansuu();
					}
					n++;
				}
			}
		}
	}

	/** 時間帯の計画と算定を合計に加える **/
	private void addKeikakuSanteiSums(Kyotaku11Time time) {

		int	keikaku = (time.kinkyuu == 0) ? time.ninzuu : 0; // 緊急の時は計画に入れない
		int	santei = time.ninzuu;
		if (time.ketteiCode.equals("115000")) {
			if (time.kinkyuu == 0)	keikaku *= (time.kJoukou);
			santei *= (time.jJoukou);
		} else {
			if (time.kinkyuu == 0)	keikaku *= (time.getFramedKeikaku());
			santei *= (time.getFramedSantei());
		}
		int	sikaku = Math.max(time.kSikaku, time.jSikaku);
		if (serviceSyuruiCode == 15) {
			doukouKeikakuSum += keikaku;
			if (time.isOnlyKeikaku())	return;

			doukouSanteiSum += santei;
			if (sikaku == 11 || sikaku == 15) {
				doukouSantei100Sum += santei;
			} else {
				doukouSantei90Sum += santei;
			}
			return;
		}

		int	pri = 0;
		switch (time.ketteiCode) {
			case "111000":
				pri = 1;
				break;
			case "112000":
				pri = 2;
				break;
			case "113000":
				pri = 3;
				break;
			case "114000":
				pri = 4;
				break;
			case "115000":
				pri = 5;
				break;
		}

		kyotaku11Sums[pri][0] += keikaku;
		if (time.isOnlyKeikaku())	return;

		kyotaku11Sums[pri][5] += santei;
		if (time.jSikaku == 11 && (time.kSikaku == 11 || time.kinkyuu > 0)) {
			kyotaku11Sums[pri][1] += santei;
		} else {
			switch (time.ketteiCode) {
				case "111000":
				case "113000":
					if (sikaku == 12) {
						kyotaku11Sums[pri][3] += santei;
					} else if (sikaku == 13) {
						kyotaku11Sums[pri][4] += santei;
					}
					break;
				case "112000":
				case "114000":
				case "115000":
					kyotaku11Sums[pri][2] += santei;
					break;
			}
		}
	}

	private void addCodeCounts(TreeMap<String, Integer> codeCounts, String code) {
		Integer i = codeCounts.get(code);
		if (i == null) {i = 0;}
		codeCounts.put(code, ++i);
	}

} // end of class KyuhuMeisai
