package brisara;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TreeMap;

class KyuhuMeisai {
  Office office;
  int serviceSyuruiCode;
  CalendarRowItem calRowItem;
  int[] jisseki;
  ArrayList<Kyotaku11Time[]>[] kyotaku11TimePairsDays;
  ArrayList<Kyotaku11Time[]> tukiMatagiKyotaku11TimePairs = new ArrayList<Kyotaku11Time[]>();
  TreeMap<String, Integer> kyotaku11CodeCounts = new TreeMap<String, Integer>();
  int[][] kyotaku11Sums = new int[6][6];
  int syokai11Count = 0;
  int kinkyuu11Count = 0;
  int renkei11Count = 0;
  int kakutan11Count = 0;
  ArrayList<Kyotaku11Time[]>[] juudoTimePairsDays;
  TreeMap<String, Integer> juudoCodeCounts = new TreeMap<String, Integer>();
  int juudoKeikakuSum = 0;
  int juudoSanteiSum = 0;
  int idouKeikakuSum = 0;
  int idouSanteiSum = 0;
  int syokai12Count = 0;
  int kinkyuu12Count = 0;
  int renkei12Count = 0;
  int kakutan12Count = 0;
  int idokyuu12Count = 0;
  ArrayList<Kyotaku11Time[]>[] koudouTimePairsDays;
  TreeMap<String, Integer> koudouCodeCounts = new TreeMap<String, Integer>();
  int koudouKeikakuSum = 0;
  int koudouSanteiSum = 0;
  int syokai13Count = 0;
  int kinkyuu13Count = 0;
  int renkei13Count = 0;
  int kakutan13Count = 0;
  ArrayList<Kyotaku11Time[]>[] doukouTimePairsDays;
  ArrayList<Kyotaku11Time[]> tukiMatagiDoukouTimePairs = new ArrayList<Kyotaku11Time[]>();
  TreeMap<String, Integer> doukouCodeCounts = new TreeMap<String, Integer>();
  int doukouKeikakuSum = 0;
  int doukouSanteiSum = 0;
  int doukouSantei100Sum = 0;
  int doukouSantei90Sum = 0;
  int syokai15Count = 0;
  int kinkyuu15Count = 0;
  int kakutan15Count = 0;
  int riyouCount = 0;
  int tyousyokuCount = 0;
  int tyuusyokuCount = 0;
  int yuusyokuCount = 0;
  int tyousyokuDai = 0;
  int tyuusyokuDai = 0;
  int yuusyokuDai = 0;

  void calcSyokuhi() {
    if (office.tyousyoku)
      tyousyokuDai = office.tyousyokuTanka * tyousyokuCount;
    if (office.tyuusyoku)
      tyuusyokuDai = office.tyuusyokuTanka * tyuusyokuCount;
    if (office.yuusyoku)
      yuusyokuDai = office.yuusyokuTanka * yuusyokuCount;
  }

  void calc13hi() {
    koudouKeikakuSum = 0;
    koudouSanteiSum = 0;
    this.koudouTimePairsDays = new ArrayList[this.jisseki.length];
    this.koudouCodeCounts = new TreeMap<String, Integer>();
    ArrayList<Kyotaku11Time[]>[] timePairsDays = this.koudouTimePairsDays;
    TreeMap<String, Integer> codeCounts = this.koudouCodeCounts;
    int keikaku, santei;
    this.riyouCount = 0;
    for (int i = 0; i < jisseki.length; i++) {
      if (jisseki[i] == 0)
        continue;
      ArrayList<Kyotaku11Time> timeList = calRowItem.kyotaku11Times[i];
      if (timeList == null || timeList.isEmpty())
        continue;
      ArrayList<Kyotaku11Time[]> timePairs = new ArrayList<Kyotaku11Time[]>();
      timePairsDays[i] = timePairs;
      setTimePairs13(timePairs, timeList);
      if (timePairs.size() == 0)
        continue;
      //1日1回分のみカウント
      riyouCount++;
      int last = timePairs.size() - 1;
      for (int j = 0; j < 2; j++) {
        Kyotaku11Time time = timePairs.get(last)[j];
        if (time == null)
          continue;
        if ((time.kinkyuu & 1) != 1)
          keikaku = time.getFramedKeikaku() * time.ninzuu;
        else
          keikaku = 0;
        koudouKeikakuSum += keikaku;
        if (time.isOnlyKeikaku())
          continue;
        santei = time.getFramedSantei();
        koudouSanteiSum += santei;
        String code = ServiceCode.getCodeStr(this, santei, j);
        addCodeCounts(codeCounts, code);
        if (time.ninzuu == 2) {
          code = ServiceCode.getCodeStr(this, santei, 2);
          addCodeCounts(codeCounts, code);
          koudouSanteiSum += santei;
        }
      }
      boolean syokai = false, kinkyuu = false, renkei = false, kakutan = false;
      for (int k = 0; k < timePairs.size(); k++) {
        Kyotaku11Time[] pair = timePairs.get(k);
        for (int h = 0; h < 2; h++) {
          Kyotaku11Time time = pair[h];
          if (time == null || time.isOnlyKeikaku())
            continue;
          if (time.syokai > 0)
            syokai = true;
          if ((time.kinkyuu & 1) == 1)
            kinkyuu = true;
          if (time.renkei > 0)
            renkei = true;
          if (time.kakutan > 0)
            kakutan = true;
        }
      }
      if (syokai)
        syokai13Count++;
      if (kinkyuu)
        kinkyuu13Count++;
      if (renkei)
        renkei13Count++;
      if (kakutan)
        kakutan13Count++;
    }
    if (syokai13Count > 1)
      syokai13Count = 1;
    if (kinkyuu13Count > 2)
      kinkyuu13Count = 2;
    if (renkei13Count > 1)
      renkei13Count = 1;
    calcRiyouNissuu();
  }

  void calc15hi() {
    calc11hi();
  }

  void calc11hi() {
    kyotaku11Sums = new int[6][6];
    doukouKeikakuSum = 0;
    doukouSanteiSum = 0;
    doukouSantei100Sum = 0;
    doukouSantei90Sum = 0;
    this.kyotaku11TimePairsDays = new ArrayList[this.jisseki.length];
    this.kyotaku11CodeCounts = new TreeMap<String, Integer>();
    this.tukiMatagiKyotaku11TimePairs = new ArrayList<Kyotaku11Time[]>();
    doukouTimePairsDays = new ArrayList[this.jisseki.length];
    doukouCodeCounts = new TreeMap<String, Integer>();
    tukiMatagiDoukouTimePairs = new ArrayList<Kyotaku11Time[]>();
    ArrayList<Kyotaku11Time[]>[] timePairsDays = this.kyotaku11TimePairsDays;
    TreeMap<String, Integer> codeCounts = this.kyotaku11CodeCounts;
    ArrayList<Kyotaku11Time[]> tukiMatagiTimePairs = this.tukiMatagiKyotaku11TimePairs;
    if (this.serviceSyuruiCode == 15) {
      timePairsDays = doukouTimePairsDays;
      codeCounts = doukouCodeCounts;
      tukiMatagiTimePairs = tukiMatagiDoukouTimePairs;
    }
    this.riyouCount = 0;
    //月またぎの処理
    ArrayList<Kyotaku11Time[]> zTimePairs = new ArrayList<Kyotaku11Time[]>();
    ArrayList<Kyotaku11Time> zGetuMatu = calRowItem.zengetumatuKyotaku11Times;
    if (zGetuMatu != null && !zGetuMatu.isEmpty()) {
      setTimePairs(zTimePairs, zGetuMatu);
      for (int i = 0; i < zTimePairs.size(); i++) {
        int start = i;
        int next = Kyotaku11Time.getEndJ(zTimePairs, start);
        i = next;
        Kyotaku11Time time = zTimePairs.get(next)[0];
        boolean keAdd = time.keCal.get(Calendar.DATE) == 2;
        boolean jeAdd = time.jeCal.get(Calendar.DATE) == 2;
        if (!keAdd && !jeAdd)
          continue;
        riyouCount = 1;
        //月またぎ請求明細書
        for (int j = start; j <= next; j++)
          tukiMatagiTimePairs.add(zTimePairs.get(j));
        for (int h = 0; h < 2; h++) {
          Kyotaku11Time lastTime = zTimePairs.get(next)[h];
          //サービスがなければ次の人員へ
          if (lastTime == null)
            continue;
          Kyotaku11Time monthlyTime = new Kyotaku11Time();
          lastTime.copyTo(monthlyTime);
          monthlyTime.keikaku = 0;
          monthlyTime.santei = 0;
          for (int k = start; k <= next; k++) {
            time = new Kyotaku11Time();
            zTimePairs.get(k)[h].copyTo(time);
            keAdd = time.keCal.get(Calendar.DATE) == 2;
            jeAdd = time.jeCal.get(Calendar.DATE) == 2;
            if (!keAdd && !jeAdd)
              continue;
            time.cutToujitu();
            monthlyTime.keikaku += time.keikaku;
            monthlyTime.santei += time.santei;
          }
          addKeikakuSanteiSums(monthlyTime);
          if (monthlyTime.isOnlyKeikaku())
            continue;
          //サービスコードの集計
          for (String code : ServiceCode.getCodeStrs(this, zTimePairs, start, next, h, -1))
            addCodeCounts(codeCounts, code);
          if (monthlyTime.ninzuu == 2)
            for (String code : ServiceCode.getCodeStrs(this, zTimePairs, start, next, 2, -1))
              addCodeCounts(codeCounts, code);
        }
      }
    }
    //当月の処理
    for (int i = 0; i < jisseki.length; i++) {
      if (jisseki[i] == 0)
        continue;
      ArrayList<Kyotaku11Time> timeList = calRowItem.kyotaku11Times[i];
      if (timeList == null || timeList.isEmpty())
        continue;
      boolean isLastDate = (i == jisseki.length - 1);
      ArrayList<Kyotaku11Time[]> timePairs = new ArrayList<Kyotaku11Time[]>();
      timePairsDays[i] = timePairs;
      setTimePairs(timePairs, timeList);
      if (timePairs.size() == 0)
        continue;
      riyouCount++;
      for (int t = 0; t < timePairs.size(); t++) {
        int start = t;
        int next = Kyotaku11Time.getEndJ(timePairs, start);
        t = next;
        for (int j = 0; j < 2; j++) {
          Kyotaku11Time time = timePairs.get(next)[j];
          if (time == null)
            continue;
          //月末日で翌日にまたがるサービスは当日分までを集計
          if (isLastDate) {
            boolean keAdd = time.keCal.get(Calendar.DATE) == 2;
            boolean jeAdd = time.jeCal.get(Calendar.DATE) == 2;
            if (keAdd || jeAdd) {
              Kyotaku11Time lastTime = time;
              time = new Kyotaku11Time();
              lastTime.copyTo(time);
              time.keikaku = 0;
              time.santei = 0;
              for (int k = start; k <= next; k++) {
                Kyotaku11Time timek = new Kyotaku11Time();
                timePairs.get(k)[j].copyTo(timek);
                keAdd = timek.keCal.get(Calendar.DATE) == 2;
                jeAdd = timek.jeCal.get(Calendar.DATE) == 2;
                if (keAdd || jeAdd) {
                  timek.cutYokujitu();
                  time.keikaku += timek.keikaku;
                  time.santei += timek.santei;
                  break;
                } else {
                  timek.calcJikansuu();
                  time.keikaku += timek.keikaku;
                  time.santei += timek.santei;
                }
              }
            }
          }
          addKeikakuSanteiSums(time);
          if (time.isOnlyKeikaku())
            continue;
          //サービスコードの集計
          for (String code : ServiceCode.getCodeStrs(this, timePairs, start, next, j, isLastDate ? 1 : 0))
            addCodeCounts(codeCounts, code);
          if (time.ninzuu == 2)
            for (String code : ServiceCode.getCodeStrs(this, timePairs, start, next, 2, isLastDate ? 1 : 0))
              addCodeCounts(codeCounts, code);
        }
      }
      boolean syokai = false, kinkyuu = false, renkei = false, kakutan = false;
      for (int k = 0; k < timePairs.size(); k++) {
        Kyotaku11Time[] pair = timePairs.get(k);
        for (int h = 0; h < 2; h++) {
          Kyotaku11Time time = pair[h];
          if (time == null || time.isOnlyKeikaku())
            continue;
          if (time.syokai > 0)
            syokai = true;
          if (time.kinkyuu > 0)
            kinkyuu = true;
          if (time.renkei > 0)
            renkei = true;
          if (time.kakutan > 0)
            kakutan = true;
        }
      }
      if (this.serviceSyuruiCode == 11) {
        if (syokai)
          syokai11Count++;
        if (kinkyuu)
          kinkyuu11Count++;
        if (renkei)
          renkei11Count++;
        if (kakutan)
          kakutan11Count++;
      } else if (this.serviceSyuruiCode == 15) {
        if (syokai)
          syokai15Count++;
        if (kinkyuu)
          kinkyuu15Count++;
        if (kakutan)
          kakutan15Count++;
      }
    }

    if (syokai11Count > 1)
      syokai11Count = 1;
    if (kinkyuu11Count > 2)
      kinkyuu11Count = 2;
    if (syokai15Count > 1)
      syokai15Count = 1;
    if (kinkyuu15Count > 2)
      kinkyuu15Count = 2;
    calcRiyouNissuu();
  }

  void calc12hi() {
    //重度，移動
    juudoKeikakuSum = 0;
    juudoSanteiSum = 0;
    idouKeikakuSum = 0;
    idouSanteiSum = 0;
    this.juudoTimePairsDays = new ArrayList[this.jisseki.length];
    this.juudoCodeCounts = new TreeMap<String, Integer>();
    ArrayList<Kyotaku11Time[]>[] timePairsDays = this.juudoTimePairsDays;
    TreeMap<String, Integer> codeCounts = this.juudoCodeCounts;
    int keikaku, ninzuu, encho, ken;
    ArrayList<Kyotaku11Time> tukiTimes;
    Kyotaku11Time[] tukiMatagiPrevTimes = null;

    //前月末から日をまたぐサービス
    ArrayList<Kyotaku11Time[]> zTimePairs = new ArrayList<Kyotaku11Time[]>();
    ArrayList<Kyotaku11Time> zGetuMatu = calRowItem.zengetumatuKyotaku11Times;
    if (zGetuMatu != null && !zGetuMatu.isEmpty()) {
      setTimePairs12(zTimePairs, zGetuMatu);
      if (zTimePairs.size() > 0)
        tukiMatagiPrevTimes = getHiMatagiJuudoTimePair(zTimePairs);
    }

    this.riyouCount = 0;
    for (int i = 0; i < jisseki.length; i++) {
      tukiTimes = calRowItem.kyotaku11Times[i];
      if (tukiMatagiPrevTimes == null && (jisseki[i] == 0 || tukiTimes == null ||
          tukiTimes.isEmpty()))
        continue;
      ArrayList<Kyotaku11Time[]> timePairs = new ArrayList<Kyotaku11Time[]>();
      //前日からまたがるサービスを先頭に置く
      if (tukiMatagiPrevTimes != null)
        timePairs.add(tukiMatagiPrevTimes);
      setTimePairs12(timePairs, tukiTimes);
      if (timePairs.size() == 0)
        continue;
      riyouCount++;
      tukiMatagiPrevTimes = getHiMatagiJuudoTimePair(timePairs);
      timePairsDays[i] = timePairs;
      int last = timePairs.size() - 1;
      for (int j = 0; j < 2; j++) {
        Kyotaku11Time time = timePairs.get(last)[j];
        if (time == null)
          continue;
        ninzuu = time.ninzuu;
        encho = time.getFramedIdou() * ninzuu;
        if ((time.kinkyuu & 1) != 1) {
          keikaku = time.getFramedKeikaku() * ninzuu;
          juudoKeikakuSum += keikaku;
          idouKeikakuSum += encho;
        }
        if (time.isOnlyKeikaku())
          continue;
        ken = time.getFramedSantei() * ninzuu;
        juudoSanteiSum += ken;
        idouSanteiSum += encho;
        for (String code : ServiceCode.getCodeStrs(this, timePairs, j, false))
          addCodeCounts(codeCounts, code);
        if (time.ninzuu == 2)
          for (String code : ServiceCode.getCodeStrs(this, timePairs, 2, false))
            addCodeCounts(codeCounts, code);
        for (String code : ServiceCode.getCodeStrs(this, timePairs, j, true))
          addCodeCounts(codeCounts, code);
        if (time.ninzuu == 2)
          for (String code : ServiceCode.getCodeStrs(this, timePairs, 2, true))
            addCodeCounts(codeCounts, code);
      }
      boolean syokai = false, kinkyuu = false, kyuui = false, renkei = false, kakutan = false;
      for (int k = 0; k < timePairs.size(); k++) {
        Kyotaku11Time[] pair = timePairs.get(k);
        for (int h = 0; h < 2; h++) {
          Kyotaku11Time time = pair[h];
          if (time == null || time.isOnlyKeikaku())
            continue;
          if (time.syokai > 0)
            syokai = true;
          if ((time.kinkyuu & 1) == 1)
            kinkyuu = true;
          if ((time.kinkyuu & 2) == 2)
            kyuui = true;
          if (time.renkei > 0)
            renkei = true;
          if (time.kakutan > 0)
            kakutan = true;
        }
      }
      if (syokai)
        syokai12Count++;
      if (kinkyuu)
        kinkyuu12Count++;
      if (kyuui)
        idokyuu12Count++;
      if (renkei)
        renkei12Count++;
      if (kakutan)
        kakutan12Count++;
    }
    if (syokai12Count > 1)
      syokai12Count = 1;
    if (kinkyuu12Count > 2)
      kinkyuu12Count = 2;
    calcRiyouNissuu();
  }
}
