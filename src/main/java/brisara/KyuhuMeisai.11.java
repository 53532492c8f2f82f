package brisara;
import java.util.Calendar;
import java.util.Vector;

/**
 * ある月の支給限度にかかる給付明細のクラス
 * ・table のカレンダー１行分のデータを表すクラスと密接なかかわりがある
 */
class KyuhuMeisai{
    static DataBase db;

    int year;
    int month;
    Office office;
    User user;
    Calendar serviceStartCal; // サービス開始日
    boolean noSyoki = false; // 初期加算を算定しない
    CalendarRowItem calRowItem;
    int[] jisseki;
    int riyouCount = 0;
    int syokiCount = 0;
    int jougenCount = 0;
    int nissuuRiyouNissuu = 0;
    int syuukeiRiyouNissuu = 0;
    int hontaiRiyouNissuu = 0; // 本体サービスの利用日数
    String serviceCode;
    String serviceCode2;
    int serviceTani;
    int syokiTani;
    int fukusisenmonTani;
    int jougenTani;
    int serviceTani2 = 0;
    int tanisuuTanka1000;
    float tanisuuTanka;
    int kyuhuTanisuu;
    int syoguuMaeTanisuu; // 処遇改善加算の計算前の単位数

    int zanteiR03MaeTanisuu = 0; // 暫定措置の計算前の単位数
    String zanteiR03KeikakuCode = ""; // 計画の暫定措置のサービスコード
    int zanteiR03KeikakuTani = 0; // 計画の暫定措置の単位数
    int zanteiR03MaeKeikakuTanisuu = 0; // 計画の暫定措置の計算前の単位数

    // 虐待防止対策未実施減算等
    String gyakutaiGenCode = "";
    String gyoumuKeizokuGenCode = "";
    String jouhouKouhyouGenCode = "";
    String sienTaiseiGenCode = "";
    int gyakutaiGenTani = 0;
    int gyoumuKeizokuGenTani = 0;
    int jouhouKouhyouGenTani = 0;
    int sienTaiseiGenTani = 0;

    // 計画相談関係
    int keikakuSienhiNo = 1;
    boolean keikakuKeikateki = false;
    int keikakuService = 0;
    Calendar keikakuCal = Calendar.getInstance();
    int keikakuSyokai = 0;
    int keikakuCode;
    int keikakuTani;
    int keikakuTanka;
    int keikakuhi;
    Vector<Integer> keikakuCodes = new Vector<Integer>();
    Vector<Integer> keikakuKasans = new Vector<Integer>();
    int tokutiCode=0;
    int tokutiTani=0;

    // 種類35の加算
    int tokuti35Code = 356015;  // 特別地域加算
    int tokuti35Tani = 0; // 特別地域加算

    int syokai35Code = 356020;  // 初回加算
    int syokai35Count = 0; // 初回加算
    int syokai35Tani = 0; // 初回加算

    int doukou35Code = 355400; // 回数により 355401, 355402 に変わる
    int doukou35Count = 0;
    int doukou35Tani = 0;

    int kinkyu35Code1 = 355500;
    int kinkyu35Count1 = 0;
    int kinkyu35Tani1 = 0;
    int kinkyu35CodeC = 355501; // 事業所の chiikiSeikatu が 1 の場合
    int kinkyu35TaniC = 0;
    
    int kinkyu35Code2 = 355505;
    int kinkyu35Count2 = 0;
    int kinkyu35Tani2 = 0;

    int syutyu35Code = 357580;
    int syutyu35Tani = 0;

    int houmon35Count = 0;
    int televi35Count = 0;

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

    int chiikiSeikatuKyoukaCode = 0;
    int chiikiSeikatuKyoukaTani = 0;

    // 47関連
    Calendar report47Cal = Calendar.getInstance();
    int santei47Count = 0;
    int tokuti47Code=476015; // 特別地域加算
    int tokuti47Tani=0;
    int tokuti47Count=0;
    boolean renkei47 = false;
    int renkei47Code = 475300;
    int renkei47Tani = 0;
    int sokusin47Code=475400;
    int sokusin47Tani=0;
    int sokusin47Count=0;

    // 地域連携会議実施加算（Ⅰ）、（Ⅱ）
    int chiikiRenkei47_1Code = 475400;
    int chiikiRenkei47_2Code = 475401;
    int chiikiRenkei47_1Tani = 0;
    int chiikiRenkei47_2Tani = 0;
    int chiikiRenkei47_1Count=0;
    int chiikiRenkei47_2Count=0;

    void calc35hi(int istart,int iend) {
        peerSupportCode = 356890;
        nichijouSeikatuCode = 356900;
        kyojuuSienCode = 356910;
        chiikiKyojuuCode = 356920;
        chiikiSeikatuKyoukaCode = 355043;
        tokuti35Tani = ServiceCode.getTanisuu(tokuti35Code,this);
        peerSupportTani = ServiceCode.getTanisuu(peerSupportCode,this);
        syokai35Tani = ServiceCode.getTanisuu(syokai35Code,this);
        doukou35Tani = ServiceCode.getTanisuu(doukou35Code,this);
        kinkyu35Tani1 = ServiceCode.getTanisuu(kinkyu35Code1,this);
        kinkyu35TaniC = ServiceCode.getTanisuu(kinkyu35CodeC,this);
        kinkyu35Tani2 = ServiceCode.getTanisuu(kinkyu35Code2,this);
        nichijouSeikatuTani = ServiceCode.getTanisuu(nichijouSeikatuCode,this);
        kyojuuSienTani = ServiceCode.getTanisuu(kyojuuSienCode,this);
        chiikiKyojuuTani = ServiceCode.getTanisuu(chiikiKyojuuCode,this);
        if(after(2024)){
            serviceCode2 = ServiceCode.getCodeStr(this, true, false, false);
            serviceTani2 = ServiceCode.getTanisuu(serviceCode2,this);
            syutyu35Tani = ServiceCode.getTanisuu(syutyu35Code,this);
            chiikiSeikatuKyoukaTani = ServiceCode.getTanisuu(chiikiSeikatuKyoukaCode,this);
        }
        tanisuuTanka1000 = ServiceCode.getTanka(35,this);
        tanisuuTanka = tanisuuTanka1000 / 1000.0f;

        riyouCount = 0;
        for(int i=istart;i<iend;i++) {
            int d = i + 1;

            int b = jisseki[i];

            if ((b & 0x1) == 1) // 訪問
                houmon35Count++;

            if ((b & 0x2) == 2) // 同行
                doukou35Count++;

            if ((b & 0x40000) == 0x40000) // 初回
                syokai35Count = 1;

            if (((b & 0x1) == 0x1)||((b & 0x2) == 0x2)||((b & 0x40000) == 0x40000))
                riyouCount++;

            if(after(2021)) {

                if ((b & 0x4) == 0x4) // 緊急1
                    kinkyu35Count1++;

                if ((b & 0x8) == 0x8) // 緊急2
                    kinkyu35Count2++;

                if ((b & 0x10) == 0x10)
                    televi35Count++;

                if ((b & 0x100000) == 0x100000) // 地域居住
                    chiikiKyojuuCount++;

                if ((b & 0x200000) == 0x200000) // 日常生活
                    nichijouSeikatuCount++;
            }
        }
        if(after(2021)) {
            if (doukou35Count > 2) {
                doukou35Code = 355401;
                if (doukou35Count > 3) {
                    doukou35Code = 355402;
                }
                doukou35Tani = ServiceCode.getTanisuu(doukou35Code, this);
            }
        }

        hontaiRiyouNissuu = houmon35Count + televi35Count;
        syuukeiRiyouNissuu = hontaiRiyouNissuu;
        nissuuRiyouNissuu = syuukeiRiyouNissuu;
    }

    void update35hi() {

        kyuhuTanisuu = 0;
        if(houmon35Count>0) {

            kyuhuTanisuu += serviceTani;
            zanteiR03MaeTanisuu = kyuhuTanisuu;
            calcZanteiR03();
            if(after(2024)) {

                if (televi35Count > 0) {
                    kyuhuTanisuu += serviceTani2;
                }
                
                if(office.gyakutaiGen>0){
                    // 虐待防止措置未実施減算
                    int rate= -1;
                    gyakutaiGenCode = "35Z051";
                    gyakutaiGenTani = Math.round( (kyuhuTanisuu *rate) /100.f);
                    kyuhuTanisuu += gyakutaiGenTani;
                }
                
                // 業務継続計画未策定減算
                if(office.gyoumuKeizokuGen>0&&after(2025)){
                    int rate= -1;
                    gyoumuKeizokuGenCode = "35Z061";
                    gyoumuKeizokuGenTani = Math.round( (kyuhuTanisuu *rate) /100.f);
                    kyuhuTanisuu += gyoumuKeizokuGenTani;
                }
                
                // 情報公表未報告減算
                if(office.jouhouKouhyouGen>0){
                    int rate= -5;
                    jouhouKouhyouGenCode = "35Z081";
                    jouhouKouhyouGenTani = Math.round( (kyuhuTanisuu *rate) /100.f);
                    kyuhuTanisuu += jouhouKouhyouGenTani;
                }
            }

            if(user.tokubetutiiki)
                kyuhuTanisuu += tokuti35Tani;

            kyuhuTanisuu += fukusisenmonTani;

            if(syokai35Count>0) {
                kyuhuTanisuu += syokai35Tani;
            }

            if(doukou35Count>0) {
                kyuhuTanisuu += doukou35Tani;
            }

            if (after(2021)) {
                if (office.peerSupport == 1)
                    kyuhuTanisuu += peerSupportTani;

                if (office.kyojuuSien == 1)
                    kyuhuTanisuu += kyojuuSienTani;
            }

            if (after(2024)) {

                if(office.chiikiSeikatuKyouka==1)
                    kyuhuTanisuu += chiikiSeikatuKyoukaTani;

                if(serviceCode.charAt(3)=='1' && houmon35Count >= 6){
                    kyuhuTanisuu += syutyu35Tani;
                }
            }

        }

        if(jougenCount>0)
            kyuhuTanisuu += jougenTani;

        if (after(2021) && office.chiikiSeikatu == 1)
            kyuhuTanisuu += (kinkyu35TaniC * kinkyu35Count1);
        else
        kyuhuTanisuu += (kinkyu35Tani1 * kinkyu35Count1);
        kyuhuTanisuu += (kinkyu35Tani2 * kinkyu35Count2);

        if(chiikiKyojuuCount>0)
            kyuhuTanisuu += chiikiKyojuuTani;
        if (nichijouSeikatuCount > 0)
            kyuhuTanisuu += nichijouSeikatuTani;

        if(after(2024)) {
            syoguuMaeTanisuu = kyuhuTanisuu;
            calcSyoguuKaizen();
            calcSyoguuR01();
            calcSyoguuR04();
        }
    }

    void calc47hi(int istart,int iend) {
        report47Cal.clear();
        report47Cal.set(year,month-1,CalendarBox.getGetumatu(year,month));
        db.getReport47(this);

        tokuti47Tani = ServiceCode.getTanisuu(tokuti47Code,this);

        if(before(2021))
            renkei47Tani = ServiceCode.getTanisuu(renkei47Code,this);

        if(before(2024))
            sokusin47Tani = ServiceCode.getTanisuu(sokusin47Code,this);

        if(after(2024)) {
            chiikiRenkei47_1Tani = ServiceCode.getTanisuu(chiikiRenkei47_1Code,this);
            chiikiRenkei47_2Tani = ServiceCode.getTanisuu(chiikiRenkei47_2Code,this);
        }
        tanisuuTanka1000 = ServiceCode.getTanka(47,this);
        tanisuuTanka = tanisuuTanka1000 / 1000.0f;

        santei47Count = 0;
        tokuti47Count=0;
        sokusin47Count=0;
        chiikiRenkei47_1Count=0;
        chiikiRenkei47_2Count=0;

        for(int i=istart;i<iend;i++) {
            int d = i + 1;

            int b = jisseki[i];

            // 実績のある日、または地域連携会議のある日だけが処理対象
            if(b!=0||calRowItem.chiikiRenkeiJisseki[d-1]!=0) {

                if((b & 0x1) == 1) // 算定
                    santei47Count++;

                if((b & 0x40000) == 0x40000) // 特別地域
                    tokuti47Count++;

                if(after(2021) && before(2024) && (b & 0x80000) == 0x80000)
                    sokusin47Count++;

                if(after(2024) && calRowItem.chiikiRenkeiJisseki[i]>0) { // Ⅰ、Ⅱの日になっている場合

                    switch (calRowItem.chiikiRenkeiJisseki[i]) {
                        case 1:
                            chiikiRenkei47_1Count++;
                            break;
                        case 2:
                            chiikiRenkei47_2Count++;
                            break;
                    }
                    if ((chiikiRenkei47_1Count + chiikiRenkei47_2Count) > 1)
                        addErrMessage(d, "地域連携会議実施加算は(Ⅰ)(Ⅱ)合わせて１月に１回かつ１年につき４回が限度です。");
                }
            }
        }

        syokiCount=0;
        renkei47 = false;
        if(santei47Count>0) {
            int sYear = serviceStartCal.get(Calendar.YEAR);;
            int sMonth = serviceStartCal.get(Calendar.MONTH)+1;;
            if(sYear==year&&sMonth==month&&noSyoki==false) {
                syokiCount = 1;
            }

            // サービス開始から１年以内
            if(before(2021)) {
                if (year == sYear + 1) {
                    if (month < sMonth)
                        renkei47 = true;
                } else if (year < sYear + 1)
                    renkei47 = true;
            }
        }

        riyouCount = santei47Count;
        hontaiRiyouNissuu = riyouCount;
        syuukeiRiyouNissuu = hontaiRiyouNissuu;
        nissuuRiyouNissuu = syuukeiRiyouNissuu; 
    }

    void commonUpdate47hi() {

        kyuhuTanisuu = 0;
        if(santei47Count>0) {
            
            kyuhuTanisuu += serviceTani;
            zanteiR03MaeTanisuu = kyuhuTanisuu;
            calcZanteiR03();
            if(after(2024)) {      
                if(office.sienTaiseiGen>0){
                    int rate= -10;
                    sienTaiseiGenCode = "47Z005";
                    sienTaiseiGenTani = Math.round( (kyuhuTanisuu *rate) /100.f);
                    kyuhuTanisuu += sienTaiseiGenTani;
                }

                // 虐待防止措置未実施減算
                if(office.gyakutaiGen>0){
                    int rate= -1; // = - 1%
                    gyakutaiGenCode = "47Z051";
                    gyakutaiGenTani = Math.round( (kyuhuTanisuu *rate) /100.f);
                    kyuhuTanisuu += gyakutaiGenTani;
                }
                
                // 業務継続計画未策定減算
                if(office.gyoumuKeizokuGen>0&&after(2025)){
                    int rate= -1; // = - 1%
                    gyoumuKeizokuGenCode = "47Z061";
                    gyoumuKeizokuGenTani = Math.round( (kyuhuTanisuu *rate) /100.f);
                    kyuhuTanisuu += gyoumuKeizokuGenTani;
                }

                // 情報公表未報告減算
                if(office.jouhouKouhyouGen>0){
                    int rate= -5;
                    jouhouKouhyouGenCode = "47Z081";
                    jouhouKouhyouGenTani = Math.round( (kyuhuTanisuu *rate) /100.f);
                    kyuhuTanisuu += jouhouKouhyouGenTani;
                }
            }

        }

        if(tokuti47Count>0)
            kyuhuTanisuu += tokuti47Tani;

        if(renkei47)
            kyuhuTanisuu += renkei47Tani;

        if(sokusin47Count>0)
            kyuhuTanisuu += sokusin47Tani;
            
        // 地域連携会議実施加算
        if (chiikiRenkei47_1Count>0)
            kyuhuTanisuu += chiikiRenkei47_1Tani;
        else if (chiikiRenkei47_2Count>0)
            kyuhuTanisuu += chiikiRenkei47_2Tani;
        
        if(syokiCount>0)
            kyuhuTanisuu += syokiTani;

        if(jougenCount>0)
            kyuhuTanisuu += jougenTani;

        if (santei47Count > 0) {
            int kasanCode1 = 476865;
            if(office.kasans.contains(kasanCode1))
                kyuhuTanisuu += ServiceCode.getTanisuu(kasanCode1,this);
            int kasanCode2 = 476870;
            if(office.kasans.contains(kasanCode2))
                kyuhuTanisuu += ServiceCode.getTanisuu(kasanCode2, this);
        }

        if(after(2024)) {
            syoguuMaeTanisuu = kyuhuTanisuu;
            calcSyoguuKaizen();
            calcSyoguuR01();
            calcSyoguuR04();
        }
    }

    void keikakuSoudan() {
        if(user.keikaku) {
            keikakuService = calRowItem.keikakuService;
            keikakuCal = calRowItem.keikakuCal;
            keikakuSyokai = calRowItem.keikakuSyokai;
            keikakuSienhiNo = calRowItem.keikakuSienhiNo;
            keikakuKeikateki = calRowItem.keikakuKeikateki;
            keikakuKasans = calRowItem.keikakuKasans;
            updateKeikakuhi();
        }
    }

    void updateKeikakuhi() {
        calRowItem.keikakuService = this.keikakuService;
        calRowItem.keikakuCal = this.keikakuCal;
        calRowItem.keikakuSyokai = this.keikakuSyokai;
        calRowItem.keikakuSienhiNo = this.keikakuSienhiNo;
        calRowItem.keikakuKeikateki = this.keikakuKeikateki;
        calRowItem.keikakuKasans = this.keikakuKasans;
        if (office.syuruis.contains(52)) {
        keikakuTanka = ServiceCode.getTanka(52,this);
        } else if (office.syuruis.contains(55)) {
        keikakuTanka = ServiceCode.getTankaJ(55,this);
        }
        
        if(before(2018)){
            if (office.syuruis.contains(52)) {
            keikakuCode = ServiceCode27.getKeikakuCode(this);
            } else if (office.syuruis.contains(55)) {
            keikakuCode = ServiceCode27.getKeikakuCodeJ(this);
            }

            if(keikakuCode > 0) {
                keikakuTani = ServiceCode.getTanisuu(keikakuCode,this);
                keikakuhi =  keikakuTani * keikakuTanka / 1000;
            } else {
                keikakuTani=0;
                keikakuhi=0;
            }
        } else {

            if(office.syuruis.contains(52))
                keikakuCode = 520000;
            else if(office.syuruis.contains(55))
                keikakuCode = 550000;

            keikakuCodes = ServiceCode.getKeikakuCodes(this);
            keikakuTani = 0;
            zanteiR03MaeKeikakuTanisuu = 0;
            int m = 6840;
            int subM = 0;
            int kasanCount = 0;

            for (int keikakuCd : keikakuCodes){
                 int tanisuu = ServiceCode.getTanisuu(keikakuCd,this);
                 m = keikakuCd % 10000;
                 switch(m) {
                 case 6840:
                     case 6845:
                         case 6850:
                             subM= 1;
                             if(keikakuService==3)
                                subM=2;
                             tanisuu *= subM;
                             break;
                         case 6020:
                             tanisuu *= keikakuSyokai; 
              }

              keikakuTani+=tanisuu;

              // 千の位が 1 のコードの単位数を合計する
              if(((keikakuCd%10000)/1000)==1){
                  kasanCount +=tanisuu;
              }
            }

            zanteiR03MaeKeikakuTanisuu = kasanCount;

            String zanteiCode01 = Integer.toString(office.syuruis.contains(55) ? 55 : 52) + "ZZ01";
            zanteiR03KeikakuCode = zanteiCode01;
            calcZanteiR03Keikaku();
            keikakuTani += zanteiR03KeikakuTani;

            // 特別地域加算
            if(user.tokubetutiiki){
                tokutiCode=(office.syuruis.contains(55) ? 550000 : 520000) + 6015;
                tokutiTani=Math.round( (zanteiR03MaeKeikakuTanisuu+zanteiR03KeikakuTani) * 15 /100.f);
                keikakuTani += tokutiTani;
            }
            
            int syuruiCd = office.syuruis.contains(55) ? 55 : 52;
            for (int keikakuCd : keikakuKasans){
                int hit = 0;
                if(keikakuCd>1000000){
                    hit = keikakuCd / 100000;
                }else{
                    hit = keikakuCd / 10000;
                }
                                 
                int tanisuu = 0;
                if(hit==syuruiCd){
                    subM = (keikakuCd%100000) / 10;
                    switch(subM) {
                    case 6820:
                        case 6855:
                            // 末尾の桁は回数
                            subM=keikakuCd/10;
                            int m6=keikakuCd%10;
                            tanisuu = ServiceCode.getTanisuu(subM,this) * m6;
                        break;
                        
                        default:
                            tanisuu = ServiceCode.getTanisuu(keikakuCd,this);
                    }
                    
                    keikakuTani+=tanisuu;
                }
            }
            keikakuhi = keikakuTani * keikakuTanka / 1000;
        }
    }
}
