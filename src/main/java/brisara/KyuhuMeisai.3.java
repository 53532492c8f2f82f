package brisara;
import java.util.Calendar;

class KyuhuMeisai {

    int year;
    int month;
    Office office;
    User user;
    int serviceSyuruiCode;
    Calendar serviceStartCal;

    int iryouCare;
    boolean juusyouSinsin;
    int serviceStartYear = 0;
    int serviceStartMonth = 0;
    int serviceStartDate = 0;
    int period = 2;
    int exceeded = 0;
    int syogaiKubun1Day = -1;
    int daikibo1Day = -1;
    int juudo33_1Day = -1;
    int yakan11Day = -1;
    int kobetuSupportDay1 = -1;
    int juusyouSinsin1Day = -1;
    int fukusisenmon = 0;
    boolean fukusisenmonHenkouAri = false;
    int fukusisenmonHenkouDate = 0;
    int fukusisenmonHenkouGo = 0;
    boolean yakan1 = false;
    boolean yakan2 = false;
    boolean yakan3 = false;
    boolean yakin = false;
    boolean kango33 = false;
    int tiikiikouCount = 0;
    String serviceCode;
    String service8Code;
    String serviceCode2;
    String service8Code2;
    String serviceCode11;
    String serviceCode21;
    String service8Code11;
    String service8Code21;
    String serviceCode4;
    String serviceCode41;
    String service8Code4;
    String service8Code41;
    String serviceCode6;
    String serviceCode61;
    String service8Code6;
    String service8Code61;
    String serviceCode42;
    String service8Code42;
    String serviceCode62;
    String service8Code62;
    int encho1Code;
    int encho2Code;
    int encho3Code;
    int encho1JCode;
    int encho2JCode;
    int encho3JCode;
    CodeTaniCount[] serviceCodes22;
    CodeTaniCount[] service8Codes22;
    CodeTaniCount[] serviceCodes22_2;
    CodeTaniCount[] service8Codes22_2;
    CodeTaniCount[] enchoCodes22;
    CodeTaniCount[][] serviceCodes63;
    CodeTaniCount[][] serviceCodes63_2;
    CodeTaniCount[][] serviceCodes63_4;
    CodeTaniCount[][] serviceCodes63_6;
    CodeTaniCount[][] enchoCodes63;
    int syokujiCode;
    int houmon1Code;
    int houmon2Code;
    int houmon3Code;
    int kateiRenkei1Code;
    int kateiRenkei2Code;
    int jigyousyonaiCode;
    int jigyousyonai2Code;
    int gaiSyuurouCode;
    int ikoujunbi1Code;
    int ikoujunbi2Code;
    int iryou1Code;
    int iryou2Code;
    int iryou4Code;
    int kinkyuu24Code;
    int tandoku24Code;
    int chiikiSeikatu24Code = 246932;
    int zaitakuCode;
    int kessekiCode;
    int kesseki2Code;
    int kessekiJCode;
    int syokiCode;
    int fukusisenmonCode;
    int fukusisenmonHenkouCode = 0;
    String shokuinhaitiHenkouCode;
    String shokuinhaitiHenkou8Code;
    String teiinHenkouCode;
    String teiinHenkou8Code;
    int chinginAHenkouCode = 0;
    int mokuhyouBHenkouCode = 0;
    int kango22_1HenkouCode = 0;
    int jougenCode;
    int rehabiliCode;
    int sougeiCode;
    int sougeiDCode;
    int sougei2Code;
    int sougeiJCode;
    int sougeiDJCode;
    int sougeiICode;
    String taikenCode;
    String taiken2Code;
    String taikenCodeC;
    boolean jkg = false;
    String serviceCodeJKG;
    String serviceCode2JKG;
    String taikenCodeJKG;
    String taiken2CodeJKG;
    int serviceTaniJKG;
    int serviceTani2JKG;
    int taikenTaniJKG;
    int taiken2TaniJKG;
    String tokurei33Code;
    int tokurei33Tani;
    int kyouseikasanCode;
    int tiikiseikatuCode;
    int seisinsyougaiCode;
    int kyoudokoudouCode;
    int nittyuuCode;
    int nittyuu2Code;
    int nyuuin1Code;
    int nyuuin2Code;
    int kitaku1Code;
    int kitaku2Code;
    int tyoukiNyuuinCode;
    int tyoukiKitakuCode;
    int tiikiikouCode;
    int serviceTani;
    int service8Tani;
    int syokujiTani;
    int houmon1Tani;
    int houmon2Tani;
    int houmon3Tani;
    int kateiRenkei1Tani = 0;
    int kateiRenkei2Tani = 0;
    int jigyousyonaiTani = 0;
    int jigyousyonai2Tani = 0;
    int gaiSyuurouTani;
    int ikoujunbi1Tani;
    int ikoujunbi2Tani;
    int iryou1Tani;
    int iryou2Tani;
    int iryou4Tani;
    int kinkyuu24Tani;
    int tandoku24Tani;
    int chiikiSeikatu24Tani;
    int zaitakuTani;
    int kessekiTani;
    int kesseki2Tani;
    int kessekiJTani;
    int syokiTani;
    int jougenTani;

    void setCodesAndTanis() {
        boolean tokurei;
        office.ketuin = 0;
        if (office.ketuins.containsKey(serviceSyuruiCode)) {
            office.ketuin = office.ketuins.get(serviceSyuruiCode).intValue();
        }

        zanteiR03Code = Integer.toString(serviceSyuruiCode) + "ZZ01";
        if (before(2024)) {
            kousokugenCode = "Z001";
            if (serviceSyuruiCode == 41 || serviceSyuruiCode == 42) {
                kousokugenCode2 = "Z002";
                kousokugenCode2 = Integer.toString(serviceSyuruiCode) + kousokugenCode2;
                if (office.kyouseigata > 0) kousokugenCode = "Z003";
            }
            kousokugenCode = Integer.toString(serviceSyuruiCode) + kousokugenCode;
            kousokugenTani = ServiceCode.getTanisuu(kousokugenCode, this);
        }
        if (after(2024)) {
            kousokugenCode = "Z037";
            gyakutaiGenCode = "Z051";
            gyoumuKeizokuGenCode = "Z067";
            jouhouKouhyouGenCode = "Z087";
            if (serviceSyuruiCode == 41 || serviceSyuruiCode == 42) {
                kousokugenCode2 = "Z038";
                gyakutaiGenCode2 = "Z052";
                gyoumuKeizokuGenCode2 = "Z068";
                jouhouKouhyouGenCode2 = "Z088";
                kousokugenCode2 = Integer.toString(serviceSyuruiCode) + kousokugenCode2;
                gyakutaiGenCode2 = Integer.toString(serviceSyuruiCode) + gyakutaiGenCode2;
                gyoumuKeizokuGenCode2 = Integer.toString(serviceSyuruiCode) + gyoumuKeizokuGenCode2;
                jouhouKouhyouGenCode2 = Integer.toString(serviceSyuruiCode) + jouhouKouhyouGenCode2;
                if (office.kyouseigata > 0) {
                    kousokugenCode = "Z039";
                    gyakutaiGenCode = "Z053";
                    gyoumuKeizokuGenCode = "Z069";
                    jouhouKouhyouGenCode = "Z089";
                }
            }
            if (61 <= serviceSyuruiCode && serviceSyuruiCode <= 65) {
                kousokugenCode = "Z031";
                gyakutaiGenCode = "Z051";
                gyoumuKeizokuGenCode = "Z061";
                jouhouKouhyouGenCode = "Z081";
            }
            kousokugenCode = Integer.toString(serviceSyuruiCode) + kousokugenCode;
            gyakutaiGenCode = Integer.toString(serviceSyuruiCode) + gyakutaiGenCode;
            gyoumuKeizokuGenCode = Integer.toString(serviceSyuruiCode) + gyoumuKeizokuGenCode;
            jouhouKouhyouGenCode = Integer.toString(serviceSyuruiCode) + jouhouKouhyouGenCode;
            nyuyokuCode.code = Integer.toString(serviceSyuruiCode * 10000 + 5088);
            kakutanCode.code = Integer.toString(serviceSyuruiCode * 10000 + 5089);
            nyuyokuCode.tani = ServiceCode.getTanisuu(nyuyokuCode.code, this);
            kakutanCode.tani = ServiceCode.getTanisuu(kakutanCode.code, this);
            kinkyuCode.code = Integer.toString(serviceSyuruiCode * 10000 + 5086);
            syutyuCode.code = Integer.toString(serviceSyuruiCode * 10000 + 5041);
            kinkyuCode.tani = ServiceCode.getTanisuu(kinkyuCode.code, this);
            syutyuCode.tani = ServiceCode.getTanisuu(syutyuCode.code, this);
            eiyouScreenCode.code = Integer.toString(serviceSyuruiCode * 10000 + 5090);
            eiyouKaizenCode.code = Integer.toString(serviceSyuruiCode * 10000 + 5091);
            eiyouScreenCode.tani = ServiceCode.getTanisuu(eiyouScreenCode.code, this);
            eiyouKaizenCode.tani = ServiceCode.getTanisuu(eiyouKaizenCode.code, this);
        }
        {
            // the base code is always computed without the special-case flag; the flagged code is kept separately
            tokurei = user.tokurei;
            user.tokurei = false;
            serviceCode = ServiceCode.getCodeStr(this, false, false, false);
            user.tokurei = tokurei;
            if (tokurei) {
                tokurei33Code = ServiceCode.getCodeStr(this, false, false, false);
            }
        }
        service8Code = ServiceCode.getCodeStr(this, false, false, true);
        if (after(2024) && serviceSyuruiCode == 22) {
            serviceCodes22 = ServiceCode.getCodeStrs22(this, false, false, false);
            service8Codes22 = ServiceCode.getCodeStrs22(this, false, false, true);
            serviceCodes22_2 = ServiceCode.getCodeStrs22(this, true, false, false);
            service8Codes22_2 = ServiceCode.getCodeStrs22(this, true, false, true);
            enchoCodes22 = new CodeTaniCount[4];
            for (int i = 0; i < 4; i++) {
                enchoCodes22[i] = new CodeTaniCount();
                enchoCodes22[i].code = Integer.toString(226021 + i);
                enchoCodes22[i].tani = ServiceCode.getTanisuu(enchoCodes22[i].code, this);
            }
        }
        if (after(2024) && serviceSyuruiCode == 63) {
            serviceCodes63 = ServiceCode.getCodeStrs63(this, false);
            serviceCodes63_2 = ServiceCode.getCodeStrs63(this, true);
            office.kaisyo = 4;
            serviceCodes63_4 = ServiceCode.getCodeStrs63(this, true);
            office.kaisyo = 6;
            serviceCodes63_6 = ServiceCode.getCodeStrs63(this, true);
            office.kaisyo = 0;
            enchoCodes63 = ServiceCode.getEnchoCodes63(this);
        }
        if (office.shokuinhaitiHenkouAri) {
            int shokuinhaiti = office.shokuinhaiti;
            office.shokuinhaiti = office.shokuinhaitiHenkouGo;
            shokuinhaitiHenkouCode = ServiceCode.getCodeStr(this, false, false, false);
            shokuinhaitiHenkou8Code = ServiceCode.getCodeStr(this, false, false, true);
            office.shokuinhaiti = shokuinhaiti;
        }
        if (office.teiinHenkouAri) {
            int teiin = office.teiin;
            office.teiin = office.teiinHenkouGo;
            teiinHenkouCode = ServiceCode.getCodeStr(this, false, false, false);
            teiinHenkou8Code = ServiceCode.getCodeStr(this, false, false, true);
            office.teiin = teiin;
        }
        syokiCode = serviceSyuruiCode * 10000 + 5050;
        houmon1Code = serviceSyuruiCode * 10000 + 5600;
        houmon2Code = serviceSyuruiCode * 10000 + 5601;
        kessekiCode = serviceSyuruiCode * 10000 + 6040;
        gaiSyuurouCode = serviceSyuruiCode * 10000 + 7045;
        iryou1Code = serviceSyuruiCode * 10000 + 6065;
        iryou2Code = serviceSyuruiCode * 10000 + 6066;
        iryou4Code = serviceSyuruiCode * 10000 + 6068;
        zaitakuCode = serviceSyuruiCode * 10000 + 6875;
        jougenCode = serviceSyuruiCode * 10000 + 5010;
        syokujiCode = serviceSyuruiCode * 10000 + 5070;
        ikoujunbi1Code = serviceSyuruiCode * 10000 + 6655;
        ikoujunbi2Code = serviceSyuruiCode * 10000 + 6656;
        sougeiCode = serviceSyuruiCode * 10000 + 6590;
        sougeiDCode = serviceSyuruiCode * 10000 + 6592;
        sougei2Code = 226591;
        if (serviceSyuruiCode == 22) sougeiDCode = 226593;
        if (serviceSyuruiCode == 24) sougeiDCode = 246591;
        if (after(2015) && office.sougeiH27 == 2 && serviceSyuruiCode != 24 && serviceSyuruiCode != 61 && serviceSyuruiCode != 63) {
            if (serviceSyuruiCode == 22) {
                sougeiCode += 2;
                sougeiDCode += 1;
            } else {
                sougeiCode += 1;
                sougeiDCode += 1;
            }
        }
        taikenCode = Integer.toString(serviceSyuruiCode * 10000 + 7590);
        taiken2Code = Integer.toString(serviceSyuruiCode * 10000 + 7591);
        taikenCodeC = Integer.toString(serviceSyuruiCode * 10000 + 7592);
        if (serviceSyuruiCode == 22) {
            encho1Code = 226585;
            encho2Code = 226586;
            taiken2Code = "227599";
            taikenCodeC = "227600";
            if (office.kyouseigata > 0 && office.kyouseikasan > 0) {
                kyouseikasanCode = 227589;
            }
        }
        if (serviceSyuruiCode == 24) {
            syokiCode = serviceSyuruiCode * 10000 + 6045;
            kinkyuu24Code = 246605;
            tandoku24Code = 246061;
        }
        if ((serviceSyuruiCode == 41 || serviceSyuruiCode == 42) && office.kyouseigata > 0 && office.kyouseikasan > 0) {
            kyouseikasanCode = serviceSyuruiCode * 10000 + 6801;
        }
        if (serviceSyuruiCode == 43 || serviceSyuruiCode == 44) {
            if (before(2024)) {
                keikakuKaigiCode = serviceSyuruiCode * 10000 + 6890;
                keikakuKaigiTani = ServiceCode.getTanisuu(keikakuKaigiCode, this);
            }
            if (after(2024)) {
                chiikiRenkei1Code = serviceSyuruiCode * 10000 + 6890;
                chiikiRenkei1Tani = ServiceCode.getTanisuu(chiikiRenkei1Code, this);
                chiikiRenkei2Code = serviceSyuruiCode * 10000 + 6891;
                chiikiRenkei2Tani = ServiceCode.getTanisuu(chiikiRenkei2Code, this);
            }
        }
        if (serviceSyuruiCode == 46 && office.shokuinhaitiB > 2 && after(2021)) {
            chiikiKyoudouCode = 466885;
            chiikiKyoudouTani = ServiceCode.getTanisuu(chiikiKyoudouCode, this);
            peerSupportCode = 466890;
            peerSupportTani = ServiceCode.getTanisuu(peerSupportCode, this);
        }
        if (after(2024) && (serviceSyuruiCode == 41 || serviceSyuruiCode == 42)) {
            peerSupportCode = serviceSyuruiCode * 10000 + 6890;
            peerSupportTani = ServiceCode.getTanisuu(peerSupportCode, this);
        }
        if (serviceSyuruiCode == 61 && office.kyouseigata > 0) {
            switch (office.kyouseikasan) {
            case 1 : kyouseikasanCode = 614180; break;
            case 2 : kyouseikasanCode = 614181; break;
            case 3 : kyouseikasanCode = 614182; break;
            default : break;
            }
        }
        if (serviceSyuruiCode == 63 && office.kyouseigata > 0) {
            switch (office.kyouseikasan) {
            case 1 : kyouseikasanCode = 634300; break;
            case 2 : kyouseikasanCode = 634301; break;
            case 3 : kyouseikasanCode = 634302; break;
            default : break;
            }
        }
        if (   serviceSyuruiCode == 61
            || serviceSyuruiCode == 63
            || serviceSyuruiCode == 64) {
            kateiRenkei1Code = serviceSyuruiCode * 10000 + 5350;
            kateiRenkei2Code = serviceSyuruiCode * 10000 + 5351;
            jougenCode = serviceSyuruiCode * 10000 + 5370;
        }
        if (serviceSyuruiCode == 61 || serviceSyuruiCode == 63) {
            tiikiikouCode = serviceSyuruiCode * 10000 + 6765;
            houmon1Code = serviceSyuruiCode * 10000 + 5360;
            houmon2Code = serviceSyuruiCode * 10000 + 5361;
            jigyousyonaiCode = serviceSyuruiCode * 10000 + 6805;
            if (after(2021)) {
                jigyousyonaiCode = serviceSyuruiCode * 10000 + 5493;
                jigyousyonai2Code = serviceSyuruiCode * 10000 + 5494;
            }
            if (user.syotokuKubun > 3) {
                 syokujiCode = serviceSyuruiCode * 10000 + 5310;
            } else {
                 syokujiCode = serviceSyuruiCode * 10000 + 5311;
            }
            kessekiCode = serviceSyuruiCode * 10000 + 5495;
            if (office.juusyouSinsin == 2 && user.juusyouSinsin) {
                kessekiCode = serviceSyuruiCode * 10000 + 5496;
            }
            if (juusyouOnlyUpdate() > 0) {
                if (user.juusyouSinsin1 == 1) {
                    kessekiJCode = serviceSyuruiCode * 10000 + 5496;
                } else {
                    kessekiJCode = serviceSyuruiCode * 10000 + 5495;
                }
            }
            iryou1Code = serviceSyuruiCode * 10000 + 6230;
            iryou2Code = serviceSyuruiCode * 10000 + 6231;
            iryou4Code = serviceSyuruiCode * 10000 + 6233;
            sougeiCode = serviceSyuruiCode * 10000 + 6240;
            if (serviceSyuruiCode == 61) sougeiDCode = 616423;
            if (serviceSyuruiCode == 63) sougeiDCode = 636243;
            if (serviceSyuruiCode == 61) sougeiICode = 616422;
            if (serviceSyuruiCode == 63) sougeiICode = 636242;
            if (office.juusyouSinsin == 2 && user.juusyouSinsin) {
                sougeiCode += 1;
                sougeiDCode += 1;
            }
            if (juusyouOnlyUpdate() > 0) {
                sougeiJCode = serviceSyuruiCode * 10000 + 6240;
                if (serviceSyuruiCode == 61) sougeiDJCode = 616423;
                if (serviceSyuruiCode == 63) sougeiDJCode = 636243;
                if (user.juusyouSinsin1 == 1) {
                    sougeiJCode += 1;
                    sougeiDJCode += 1;
                }
            }
            if (before(2018)) {
                kanrisenninCode = ServiceCode27.getKanrisenninCode(office, user, false);
                sidouinkahaiCode = ServiceCode27.getSidouinkahaiCode(office, user, false);
            } else if (before(2024)) {
                sidouinkahaiCodes = ServiceCode.getSidouinkahaiCodes(this, false);
            }
            if (after(2024)) {
                if (office.juusyouSinsin == 2 && (user.juusyouSinsin || user.juusyouSinsin1 == 1)) {
                    boolean juusyouSinsin = user.juusyouSinsin;
                    user.juusyouSinsin = false;
                    tyuukakuCode = ServiceCode.getTyuukakuCode(this, false);
                    user.juusyouSinsin = true;
                    tyuukakuCode2 = ServiceCode.getTyuukakuCode(this, false);
                    if (serviceSyuruiCode == 63) {
                        tyuukakuCode3 = ServiceCode.getTyuukakuCode(this, true);
                    }
                    user.juusyouSinsin = juusyouSinsin;
                } else {
                    tyuukakuCode = ServiceCode.getTyuukakuCode(this, false);
                }
            }
            if (after(2018)) {
                kangosyokuinCode = ServiceCode.getKangosyokuinCode(this, false);
                if (serviceSyuruiCode == 63) kangosyokuinCode2 = ServiceCode.getKangosyokuinCode(this, true);
            }
            if (before(2024) && (serviceSyuruiCode == 61 && office.tokubetusien61 > 0 || serviceSyuruiCode == 63 && office.tokubetusien63 > 0)) {
                tokubetusienCode = serviceSyuruiCode * 10000 + 6220;
            }
            if (after(2021) && (serviceSyuruiCode == 61 || serviceSyuruiCode == 63)) {
                if ((user.kobetuSupport & 1) == 1) kobetuSupport1Code = serviceSyuruiCode * 10000 + 6762;
                if ((user.kobetuSupport & 2) == 2) kobetuSupport2Code = serviceSyuruiCode * 10000 + 6763;
                if (user.kobetuSupport1 >= 0) {
                    if ((user.kobetuSupport1 & 1) == 1) kobetuSupport1Code1 = serviceSyuruiCode * 10000 + 6762;
                    if ((user.kobetuSupport1 & 2) == 2) kobetuSupport2Code1 = serviceSyuruiCode * 10000 + 6763;
                }
            }
            encho1Code = serviceSyuruiCode * 10000 + 6250;
            encho2Code = serviceSyuruiCode * 10000 + 6251;
            encho3Code = serviceSyuruiCode * 10000 + 6252;
            if (office.juusyouSinsin == 2 && user.juusyouSinsin) {
                encho1Code += 3;
                encho2Code += 3;
                encho3Code += 3;
            }
            if (juusyouOnlyUpdate() > 0) {
                encho1JCode = serviceSyuruiCode * 10000 + 6250;
                encho2JCode = serviceSyuruiCode * 10000 + 6251;
                encho3JCode = serviceSyuruiCode * 10000 + 6252;
                if (user.juusyouSinsin1 == 1) {
                    encho1JCode += 3;
                    encho2JCode += 3;
                    encho3JCode += 3;
                }
            }
        }
        if (serviceSyuruiCode == 63) {
            if (before(2018)) {
                kanrisenninCode2 = ServiceCode27.getKanrisenninCode(office, user, true);
                sidouinkahaiCode2 = ServiceCode27.getSidouinkahaiCode(office, user, true);
            } else {
                sidouinkahaiCodes2 = ServiceCode.getSidouinkahaiCodes(this, true);
            }
        }
        switch (serviceSyuruiCode) {
        case 22 :
        case 24 :
        case 63 :
            serviceCode2 = ServiceCode.getCodeStr(this, true, false, false);
            service8Code2 = ServiceCode.getCodeStr(this, true, false, true);
            break;
        case 33 :
            if (office.houkatu == 2) {
                jkg = true;
                serviceCodeJKG = ServiceCode.getCodeStr(this, false, false, false);
                serviceCode2JKG = ServiceCode.getCodeStr(this, true, false, false);
                taikenCodeJKG = ServiceCode.getCodeStr(this, false, true, false);
                taiken2CodeJKG = ServiceCode.getCodeStr(this, true, true, false);
                jkg = false;
            }
            // falls through to the shared 33/34 codes
        case 34 :
            serviceCode2 = ServiceCode.getCodeStr(this, true, false, false);
            service8Code2 = ServiceCode.getCodeStr(this, true, false, true);
            taikenCode = ServiceCode.getCodeStr(this, false, true, false);
            taiken2Code = ServiceCode.getCodeStr(this, true, true, false);
            nittyuuCode = serviceSyuruiCode * 10000 + 5110;
            nittyuu2Code = serviceSyuruiCode * 10000 + 5111;
            nyuuin1Code = serviceSyuruiCode * 10000 + 5660;
            nyuuin2Code = serviceSyuruiCode * 10000 + 5661;
            kitaku1Code = serviceSyuruiCode * 10000 + 5670;
            kitaku2Code = serviceSyuruiCode * 10000 + 5671;
            if (serviceSyuruiCode == 33 && office.houkatu == 1) {
                tyoukiNyuuinCode = serviceSyuruiCode * 10000 + 5663;
                tyoukiKitakuCode = serviceSyuruiCode * 10000 + 5673;
            } else if (serviceSyuruiCode == 33 && office.houkatu == 2) {
                tyoukiNyuuinCode = serviceSyuruiCode * 10000 + 5664;
                tyoukiKitakuCode = serviceSyuruiCode * 10000 + 5674;
            } else {
                tyoukiNyuuinCode = serviceSyuruiCode * 10000 + 5662;
                tyoukiKitakuCode = serviceSyuruiCode * 10000 + 5672;
            }
            if (serviceSyuruiCode == 34) {
                tiikiikouCode = serviceSyuruiCode * 10000 + 5530;
            } else if (serviceSyuruiCode == 33) {
                tiikiikouCode = 335090;
            }
            tiikiseikatuCode = serviceSyuruiCode * 10000 + 6070;
            seisinsyougaiCode = serviceSyuruiCode * 10000 + 6890;
            kyoudokoudouCode = serviceSyuruiCode * 10000 + 6895;
            break;
        case 41 :
        case 42 :
            {
                if (serviceSyuruiCode == 42) syokujiCode = serviceSyuruiCode * 10000 + 5071;
              {
                boolean tyouka = false;
                switch (serviceSyuruiCode) {
                case 41 :
                    tyouka = office.kikantyouka41;
                    break;
                case 42 :
                    tyouka = office.kikantyouka42;
                    break;
                }
                if (mikeikaku > 0) {
                    houmon1Code = serviceSyuruiCode * 10000 + 1613;
                    houmon2Code = serviceSyuruiCode * 10000 + 1623;
                    houmon3Code = serviceSyuruiCode * 10000 + 1633;
                    if (mikeikaku == 2) {
                        houmon1Code += 4;
                        houmon2Code += 4;
                        houmon3Code += 4;
                    }
                    if (tyouka) {
                        houmon1Code += 2;
                        houmon2Code += 2;
                        houmon3Code += 2;
                    }
                } else {
                    houmon1Code = serviceSyuruiCode * 10000 + 1211;
                    houmon2Code = serviceSyuruiCode * 10000 + 1221;
                    houmon3Code = serviceSyuruiCode * 10000 + 1231;
                    if (tyouka) {
                        houmon1Code += 1;
                        houmon2Code += 1;
                        houmon3Code += 1;
                    }
                }
              }
            }
            break;
        }
        if (before(2021)) {
            if (office.yuusikaku && office.noYuusikakuDays.size() > 0 && (office.juusyouSinsin == 1 || ! user.juusyouSinsin)) {
                office.yuusikaku = false;
                serviceCode11 = ServiceCode.getCodeStr(this, false, false, false);
                serviceTani11 = ServiceCode.getTanisuu(serviceCode11, this);
                service8Code11 = ServiceCode.getCodeStr(this, false, false, true);
                service8Tani11 = ServiceCode.getTanisuu(service8Code11, this);
                if (serviceSyuruiCode == 63) {
                    serviceCode21 = ServiceCode.getCodeStr(this, true, false, false);
                    serviceTani21 = ServiceCode.getTanisuu(serviceCode21, this);
                    service8Code21 = ServiceCode.getCodeStr(this, true, false, true);
                    service8Tani21 = ServiceCode.getTanisuu(service8Code21, this);
                }
                office.yuusikaku = true;
            }
        } else {
            if (isIryouCareJiKango()) {
                int iryouCare = user.iryouCare;
                user.iryouCare = 0;
                serviceCode11 = ServiceCode.getCodeStr(this, false, false, false);
                serviceTani11 = ServiceCode.getTanisuu(serviceCode11, this);
                service8Code11 = ServiceCode.getCodeStr(this, false, false, true);
                service8Tani11 = ServiceCode.getTanisuu(service8Code11, this);
                if (serviceSyuruiCode == 63) {
                    serviceCode21 = ServiceCode.getCodeStr(this, true, false, false);
                    serviceTani21 = ServiceCode.getTanisuu(serviceCode21, this);
                    service8Code21 = ServiceCode.getCodeStr(this, true, false, true);
                    service8Tani21 = ServiceCode.getTanisuu(service8Code21, this);
                }
                user.iryouCare = iryouCare;
            } else if (isJuusyouUpdate()) {
                backupJuusyou();
                juusyouUpdateGo();
                serviceCode11 = ServiceCode.getCodeStr(this, false, false, false);
                serviceTani11 = ServiceCode.getTanisuu(serviceCode11, this);
                service8Code11 = ServiceCode.getCodeStr(this, false, false, true);
                service8Tani11 = ServiceCode.getTanisuu(service8Code11, this);
                if (serviceSyuruiCode == 63) {
                    serviceCode21 = ServiceCode.getCodeStr(this, true, false, false);
                    serviceTani21 = ServiceCode.getTanisuu(serviceCode21, this);
                    service8Code21 = ServiceCode.getCodeStr(this, true, false, true);
                    service8Tani21 = ServiceCode.getTanisuu(service8Code21, this);
                }
                restoreJuusyou();
            }
        }
        if (serviceSyuruiCode == 22 && office.kaisyo4Days.size() > 0 || serviceSyuruiCode == 61 && office.kaisyo4Days61.size() > 0 || serviceSyuruiCode == 63 && office.kaisyo4Days63.size() > 0) {
            office.kaisyo = 4;
            boolean kangoMulti = false;
            if (serviceSyuruiCode == 63) kangoMulti = true;
            serviceCode4 = ServiceCode.getCodeStr(this, kangoMulti, false, false);
            serviceTani4 = ServiceCode.getTanisuu(serviceCode4, this);
            service8Code4 = ServiceCode.getCodeStr(this, kangoMulti, false, true);
            service8Tani4 = ServiceCode.getTanisuu(service8Code4, this);
            if (before(2021)) {
                if (office.yuusikaku && office.noYuusikakuDays.size() > 0 && (office.juusyouSinsin == 1 || ! user.juusyouSinsin)) {
                    office.yuusikaku = false;
                    serviceCode41 = ServiceCode.getCodeStr(this, kangoMulti, false, false);
                    serviceTani41 = ServiceCode.getTanisuu(serviceCode41, this);
                    service8Code41 = ServiceCode.getCodeStr(this, kangoMulti, false, true);
                    service8Tani41 = ServiceCode.getTanisuu(service8Code41, this);
                    office.yuusikaku = true;
                }
            } else {
                if (isIryouCareJiKango()) {
                    int iryouCare = user.iryouCare;
                    user.iryouCare = 0;
                    serviceCode41 = ServiceCode.getCodeStr(this, kangoMulti, false, false);
                    serviceTani41 = ServiceCode.getTanisuu(serviceCode41, this);
                    service8Code41 = ServiceCode.getCodeStr(this, kangoMulti, false, true);
                    service8Tani41 = ServiceCode.getTanisuu(service8Code41, this);
                    user.iryouCare = iryouCare;
                } else if (isJuusyouUpdate()) {
                    backupJuusyou();
                    juusyouUpdateGo();
                    serviceCode41 = ServiceCode.getCodeStr(this, kangoMulti, false, false);
                    serviceTani41 = ServiceCode.getTanisuu(serviceCode41, this);
                    service8Code41 = ServiceCode.getCodeStr(this, kangoMulti, false, true);
                    service8Tani41 = ServiceCode.getTanisuu(service8Code41, this);
                    restoreJuusyou();
                }
            }
            if (serviceSyuruiCode == 22) {
                kangoMulti = true;
                serviceCode42 = ServiceCode.getCodeStr(this, kangoMulti, false, false);
                serviceTani42 = ServiceCode.getTanisuu(serviceCode42, this);
                service8Code42 = ServiceCode.getCodeStr(this, kangoMulti, false, true);
                service8Tani42 = ServiceCode.getTanisuu(service8Code42, this);
            }
            office.kaisyo = 0;
        }
        if (serviceSyuruiCode == 22 && office.kaisyo6Days.size() > 0 || serviceSyuruiCode == 61 && office.kaisyo6Days61.size() > 0 || serviceSyuruiCode == 63 && office.kaisyo6Days63.size() > 0) {
            office.kaisyo = 6;
            boolean kangoMulti = false;
            if (serviceSyuruiCode == 63) kangoMulti = true;
            serviceCode6 = ServiceCode.getCodeStr(this, kangoMulti, false, false);
            serviceTani6 = ServiceCode.getTanisuu(serviceCode6, this);
            service8Code6 = ServiceCode.getCodeStr(this, kangoMulti, false, true);
            service8Tani6 = ServiceCode.getTanisuu(service8Code6, this);
            if (before(2021)) {
                if (office.yuusikaku && office.noYuusikakuDays.size() > 0 && (office.juusyouSinsin == 1 || ! user.juusyouSinsin)) {
                    office.yuusikaku = false;
                    serviceCode61 = ServiceCode.getCodeStr(this, kangoMulti, false, false);
                    serviceTani61 = ServiceCode.getTanisuu(serviceCode61, this);
                    service8Code61 = ServiceCode.getCodeStr(this, kangoMulti, false, true);
                    service8Tani61 = ServiceCode.getTanisuu(service8Code61, this);
                    office.yuusikaku = true;
                }
            } else {
                if (isIryouCareJiKango()) {
                    int iryouCare = user.iryouCare;
                    user.iryouCare = 0;
                    serviceCode61 = ServiceCode.getCodeStr(this, kangoMulti, false, false);
                    serviceTani61 = ServiceCode.getTanisuu(serviceCode61, this);
                    service8Code61 = ServiceCode.getCodeStr(this, kangoMulti, false, true);
                    service8Tani61 = ServiceCode.getTanisuu(service8Code61, this);
                    user.iryouCare = iryouCare;
                } else if (isJuusyouUpdate()) {
                    backupJuusyou();
                    juusyouUpdateGo();
                    serviceCode61 = ServiceCode.getCodeStr(this, kangoMulti, false, false);
                    serviceTani61 = ServiceCode.getTanisuu(serviceCode61, this);
                    service8Code61 = ServiceCode.getCodeStr(this, kangoMulti, false, true);
                    service8Tani61 = ServiceCode.getTanisuu(service8Code61, this);
                    restoreJuusyou();
                }
            }
            if (serviceSyuruiCode == 22) {
                kangoMulti = true;
                serviceCode62 = ServiceCode.getCodeStr(this, kangoMulti, false, false);
                serviceTani62 = ServiceCode.getTanisuu(serviceCode62, this);
                service8Code62 = ServiceCode.getCodeStr(this, kangoMulti, false, true);
                service8Tani62 = ServiceCode.getTanisuu(service8Code62, this);
            }
            office.kaisyo = 0;
        }
        serviceTani = ServiceCode.getTanisuu(serviceCode, this);
        syokujiTani = ServiceCode.getTanisuu(syokujiCode, this);
        kessekiTani = ServiceCode.getTanisuu(kessekiCode, this);
        kessekiJTani = ServiceCode.getTanisuu(kessekiJCode, this);
        syokiTani = ServiceCode.getTanisuu(syokiCode, this);
        houmon1Tani = ServiceCode.getTanisuu(houmon1Code, this);
        houmon2Tani = ServiceCode.getTanisuu(houmon2Code, this);
        houmon3Tani = ServiceCode.getTanisuu(houmon3Code, this);
        iryou1Tani = ServiceCode.getTanisuu(iryou1Code, this);
        iryou2Tani = ServiceCode.getTanisuu(iryou2Code, this);
        iryou4Tani = ServiceCode.getTanisuu(iryou4Code, this);
        zaitakuTani = ServiceCode.getTanisuu(zaitakuCode, this);
        jougenTani = ServiceCode.getTanisuu(jougenCode, this);
        if (before(2021)) gaiSyuurouTani = ServiceCode.getTanisuu(gaiSyuurouCode, this);
        service8Tani = ServiceCode.getTanisuu(service8Code, this);
        shokuinhaitiHenkouTani = ServiceCode.getTanisuu(shokuinhaitiHenkouCode, this);
        shokuinhaitiHenkou8Tani = ServiceCode.getTanisuu(shokuinhaitiHenkou8Code, this);
        teiinHenkouTani = ServiceCode.getTanisuu(teiinHenkouCode, this);
        teiinHenkou8Tani = ServiceCode.getTanisuu(teiinHenkou8Code, this);

        if (serviceSyuruiCode == 22) {
            serviceTani2 = ServiceCode.getTanisuu(serviceCode2, this);
            service8Tani2 = ServiceCode.getTanisuu(service8Code2, this);
            encho1Tani = ServiceCode.getTanisuu(encho1Code, this);
            encho2Tani = ServiceCode.getTanisuu(encho2Code, this);
        } else if (serviceSyuruiCode == 24) {
            serviceTani2 = ServiceCode.getTanisuu(serviceCode2, this);
            service8Tani2 = ServiceCode.getTanisuu(service8Code2, this);
            kinkyuu24Tani = ServiceCode.getTanisuu(kinkyuu24Code, this);
            tandoku24Tani = ServiceCode.getTanisuu(tandoku24Code, this);
            chiikiSeikatu24Tani = ServiceCode.getTanisuu(chiikiSeikatu24Code, this);
        }
        if (serviceSyuruiCode == 33 || serviceSyuruiCode == 34 || serviceSyuruiCode == 61 || serviceSyuruiCode == 63) {
            tiikiikouTani = ServiceCode.getTanisuu(tiikiikouCode, this);
            if (user.tiikiikouTaisyo != null && user.tiikiikouTaisyo.get(Calendar.YEAR) == year && user.tiikiikouTaisyo.get(Calendar.MONTH)+1 == month) {
                if (user.is613User()) {
                    if (user.serviceEnd == 1 && user.serviceEndDate.compareTo(user.tiikiikouTaisyo) < 0 && user.service1StartDate.compareTo(user.tiikiikouTaisyo) > 0 && serviceSyuruiCode == 61) {
                        tiikiikouCount++;
                    } else if (user.service1End == 1 && user.service1EndDate.compareTo(user.tiikiikouTaisyo) < 0 && serviceSyuruiCode == 63 ) {
                        tiikiikouCount++;
                    }
                } else {
                    tiikiikouCount++;
                }
            }
        }
        if (serviceSyuruiCode == 33 || serviceSyuruiCode == 34) {
            serviceTani2 = ServiceCode.getTanisuu(serviceCode2, this);
            if (office.houkatu == 2 ) {
                serviceTaniJKG = ServiceCode.getTanisuu(serviceCodeJKG, this);
                serviceTani2JKG = ServiceCode.getTanisuu(serviceCode2JKG, this);
                taikenTaniJKG = ServiceCode.getTanisuu(taikenCodeJKG, this);
                taiken2TaniJKG = ServiceCode.getTanisuu(taiken2CodeJKG, this);
            }
            if (user.tokurei) tokurei33Tani = ServiceCode.getTanisuu(tokurei33Code, this);
            nittyuuTani = ServiceCode.getTanisuu(nittyuuCode, this);
            nyuuin1Tani = ServiceCode.getTanisuu(nyuuin1Code, this);
            nyuuin2Tani = ServiceCode.getTanisuu(nyuuin2Code, this);
            kitaku1Tani = ServiceCode.getTanisuu(kitaku1Code, this);
            kitaku2Tani = ServiceCode.getTanisuu(kitaku2Code, this);
            tyoukiNyuuinTani = ServiceCode.getTanisuu(tyoukiNyuuinCode, this);
            tyoukiKitakuTani = ServiceCode.getTanisuu(tyoukiKitakuCode, this);
            tiikiseikatuTani = ServiceCode.getTanisuu(tiikiseikatuCode, this);
            seisinsyougaiTani = ServiceCode.getTanisuu(seisinsyougaiCode, this);
            kyoudokoudouTani = ServiceCode.getTanisuu(kyoudokoudouCode, this);
            service8Tani2 = ServiceCode.getTanisuu(service8Code2, this);
            if (user.tiikiikouNyuusyo1 != null && user.tiikiikouNyuusyo1.get(Calendar.YEAR) == year && user.tiikiikouNyuusyo1.get(Calendar.MONTH)+1 == month) tiikiikouCount++;
            if (user.tiikiikouNyuusyo2 != null && user.tiikiikouNyuusyo2.get(Calendar.YEAR) == year && user.tiikiikouNyuusyo2.get(Calendar.MONTH)+1 == month) tiikiikouCount++;
        }

        if (serviceSyuruiCode == 43 || serviceSyuruiCode == 44) {
            ikoujunbi1Tani = ServiceCode.getTanisuu(ikoujunbi1Code, this);
        }
        if (serviceSyuruiCode == 43) {
            ikoujunbi2Tani = ServiceCode.getTanisuu(ikoujunbi2Code, this);
        }
        if (serviceSyuruiCode == 61 || serviceSyuruiCode == 63 || serviceSyuruiCode == 64) {
            kateiRenkei1Tani = ServiceCode.getTanisuu(kateiRenkei1Code, this);
            kateiRenkei2Tani = ServiceCode.getTanisuu(kateiRenkei2Code, this);
        }
        if (serviceSyuruiCode == 61 || serviceSyuruiCode == 63 ) {
            int code = kanrisenninCode;
            if (office.kanrisennin && before(2018)) kanrisenninTani = ServiceCode.getTanisuu(code, this);
            if (before(2018)) {
                code = sidouinkahaiCode;
                if (code > 0) sidouinkahaiTani = ServiceCode.getTanisuu(code, this);
            } else {
                int code1 = sidouinkahaiCodes[0];
                if (code1 > 0) sidouinkahaiTanis[0] = ServiceCode.getTanisuu(code1, this);
                int code2 = sidouinkahaiCodes[1];
                if (code2 > 0) sidouinkahaiTanis[1] = ServiceCode.getTanisuu(code2, this);
                if (user.isMultiUnitHigotoSyurui()) {
                    for (int i = 2; i < 5; i++) {
                        int code3 = sidouinkahaiCodes[i];
                        sidouinkahaiTanis[i] = ServiceCode.getTanisuu(code3, this);
                    }
                }
                code = kangosyokuinCode;
                if (code > 0) kangosyokuinTani = ServiceCode.getTanisuu(code, this);
            }
            code = tokubetusienCode;
            if (code > 0) tokubetusienTani = ServiceCode.getTanisuu(code, this);
            code = kobetuSupport1Code;
            if (code > 0) kobetuSupport1Tani = ServiceCode.getTanisuu(code, this);
            code = kobetuSupport2Code;
            if (code > 0) kobetuSupport2Tani = ServiceCode.getTanisuu(code, this);
            code = kobetuSupport1Code1;
            if (code > 0) kobetuSupport1Tani1 = ServiceCode.getTanisuu(code, this);
            code = kobetuSupport2Code1;
            if (code > 0) kobetuSupport2Tani1 = ServiceCode.getTanisuu(code, this);
            jigyousyonaiTani = ServiceCode.getTanisuu(jigyousyonaiCode, this);
            jigyousyonai2Tani = ServiceCode.getTanisuu(jigyousyonai2Code, this);
            encho1Tani = ServiceCode.getTanisuu(encho1Code, this);
            encho2Tani = ServiceCode.getTanisuu(encho2Code, this);
            encho3Tani = ServiceCode.getTanisuu(encho3Code, this);
            encho1JTani = ServiceCode.getTanisuu(encho1JCode, this);
            encho2JTani = ServiceCode.getTanisuu(encho2JCode, this);
            encho3JTani = ServiceCode.getTanisuu(encho3JCode, this);
        }

        if (serviceSyuruiCode == 63) {
            serviceTani2 = ServiceCode.getTanisuu(serviceCode2, this);
            service8Tani2 = ServiceCode.getTanisuu(service8Code2, this);
            int code = kanrisenninCode2;
            if (office.kanrisennin) kanrisenninTani2 = ServiceCode.getTanisuu(code, this);
            // from April 2018 on
            if (year >= 2018 && (year != 2018 || month >= 4)) {
                int code1 = sidouinkahaiCodes2[0];
                if (code1 > 0) sidouinkahaiTanis2[0] = ServiceCode.getTanisuu(code1, this);
                int code2 = sidouinkahaiCodes2[1];
                if (code2 > 0) sidouinkahaiTanis2[1] = ServiceCode.getTanisuu(code2, this);
                if (user.isMultiUnitHigotoSyurui()) {
                    for (int i = 2; i < 5; i++) {
                        int code3 = sidouinkahaiCodes2[i];
                        sidouinkahaiTanis2[i] = ServiceCode.getTanisuu(code3, this);
                    }
                }
                code = kangosyokuinCode2;
                if (code > 0) kangosyokuinTani2 = ServiceCode.getTanisuu(code, this);
            } else {
                code = sidouinkahaiCode2;
                if (code > 0) sidouinkahaiTani2 = ServiceCode.getTanisuu(code, this);
            }
            if (after(2021)) {
                kesseki2Code = 635500;
                kesseki2Tani = ServiceCode.getTanisuu(kesseki2Code, this);
            }
        }
        sougeiTani = ServiceCode.getTanisuu(sougeiCode, this);
        sougeiDTani = ServiceCode.getTanisuu(sougeiDCode, this);
        sougei2Tani = ServiceCode.getTanisuu(sougei2Code, this);
        sougeiJTani = ServiceCode.getTanisuu(sougeiJCode, this);
        sougeiDJTani = ServiceCode.getTanisuu(sougeiDJCode, this);
        sougeiITani = ServiceCode.getTanisuu(sougeiICode, this);
        taikenTani = ServiceCode.getTanisuu(taikenCode, this);
        taiken2Tani = ServiceCode.getTanisuu(taiken2Code, this);
        taikenTaniC = ServiceCode.getTanisuu(taikenCodeC, this);
        if (office.kyouseikasan > 0) kyouseikasanTani = ServiceCode.getTanisuu(kyouseikasanCode, this);
        if (before(2015)) {
            fukusisenmon = office.fukusisenmon;
            switch (fukusisenmon) {
            case 0 : fukusisenmonTani = 0; break;
            case 1 : fukusisenmonCode = serviceSyuruiCode * 10000 + 6035;
                     fukusisenmonTani = ServiceCode.getTanisuu(fukusisenmonCode, this);
                     break;
            case 2 : fukusisenmonCode = serviceSyuruiCode * 10000 + 6036;
                     fukusisenmonTani = ServiceCode.getTanisuu(fukusisenmonCode, this);
                     break;
            }
        } else if (office.fukusisenmons.size() > 0) {
            Integer fukusisenmonI = 0;
            fukusisenmon = 0;
            if (office.fukusisenmons.containsKey(serviceSyuruiCode)) {
                fukusisenmonI = office.fukusisenmons.get(serviceSyuruiCode);
                fukusisenmon = (int)fukusisenmonI;
            }
            if (fukusisenmon == 0) {
                fukusisenmonTani = 0;
            } else {
                if (serviceSyuruiCode == 61 || serviceSyuruiCode == 63) {
                    switch (fukusisenmon) {
                    case 1 : fukusisenmonCode = serviceSyuruiCode * 10000 + 5492; break;
                    case 2 : fukusisenmonCode = serviceSyuruiCode * 10000 + 5490; break;
                    case 3 : fukusisenmonCode = serviceSyuruiCode * 10000 + 5491; break;
                    }
                } else if (serviceSyuruiCode == 24) {
                    switch (fukusisenmon) {
                    case 1 : fukusisenmonCode = serviceSyuruiCode * 10000 + 6811; break;
                    case 2 : fukusisenmonCode = serviceSyuruiCode * 10000 + 6812; break;
                    }
                } else {
                    switch (fukusisenmon) {
                    case 1 : fukusisenmonCode = serviceSyuruiCode * 10000 + 6037; break;
                    case 2 : fukusisenmonCode = serviceSyuruiCode * 10000 + 6035; break;
                    case 3 : fukusisenmonCode = serviceSyuruiCode * 10000 + 6036; break;
                    }
                }
                fukusisenmonTani = ServiceCode.getTanisuu(fukusisenmonCode, this);
            }
        } else if (Main.fukusisenmon613Option && (serviceSyuruiCode == 61 || serviceSyuruiCode == 63)) {
            fukusisenmon = 0;
            if (serviceSyuruiCode == 61) {
                fukusisenmon = office.fukusisenmon61;
            } else if (serviceSyuruiCode == 63) {
                fukusisenmon = office.fukusisenmon63;
            }
            switch (fukusisenmon) {
            case 1 : fukusisenmonCode = serviceSyuruiCode * 10000 + 5492; break;
            case 2 : fukusisenmonCode = serviceSyuruiCode * 10000 + 5490; break;
            case 3 : fukusisenmonCode = serviceSyuruiCode * 10000 + 5491; break;
            }
            fukusisenmonTani = ServiceCode.getTanisuu(fukusisenmonCode, this);
        } else {
            fukusisenmon = office.fukusisenmonH27;
            if (office.fukusisenmonH27 == 0) {
                fukusisenmonTani = 0;
            } else {
                if (serviceSyuruiCode == 61 || serviceSyuruiCode == 63) {
                    switch (office.fukusisenmonH27) {
                    case 1 : fukusisenmonCode = serviceSyuruiCode * 10000 + 5492; break;
                    case 2 : fukusisenmonCode = serviceSyuruiCode * 10000 + 5490; break;
                    case 3 : fukusisenmonCode = serviceSyuruiCode * 10000 + 5491; break;
                    }
                } else if (serviceSyuruiCode == 24) {
                    switch (office.fukusisenmonH27) {
                    case 1 : fukusisenmonCode = serviceSyuruiCode * 10000 + 6811; break;
                    case 2 : fukusisenmonCode = serviceSyuruiCode * 10000 + 6812; break;
                    }
                } else {
                    switch (office.fukusisenmonH27) {
                    case 1 : fukusisenmonCode = serviceSyuruiCode * 10000 + 6037; break;
                    case 2 : fukusisenmonCode = serviceSyuruiCode * 10000 + 6035; break;
                    case 3 : fukusisenmonCode = serviceSyuruiCode * 10000 + 6036; break;
                    }
                }
                fukusisenmonTani = ServiceCode.getTanisuu(fukusisenmonCode, this);
            }
            if (office.fukusisenmonHenkouAri) {
                fukusisenmonHenkouAri = true;
                fukusisenmonHenkouDate = office.fukusisenmonHenkouDate.get(Calendar.DATE);
                fukusisenmonHenkouGo = office.fukusisenmonHenkouGo;
                if (serviceSyuruiCode == 61 || serviceSyuruiCode == 63) {
                    switch (fukusisenmonHenkouGo) {
                    case 1 : fukusisenmonHenkouCode = serviceSyuruiCode * 10000 + 5492; break;
                    case 2 : fukusisenmonHenkouCode = serviceSyuruiCode * 10000 + 5490; break;
                    case 3 : fukusisenmonHenkouCode = serviceSyuruiCode * 10000 + 5491; break;
                    }
                } else if (serviceSyuruiCode == 24) {
                    switch (fukusisenmonHenkouGo) {
                    case 1 : fukusisenmonHenkouCode = serviceSyuruiCode * 10000 + 6811; break;
                    case 2 : fukusisenmonHenkouCode = serviceSyuruiCode * 10000 + 6812; break;
                    }
                } else {
                    switch (fukusisenmonHenkouGo) {
                    case 1 : fukusisenmonHenkouCode = serviceSyuruiCode * 10000 + 6037; break;
                    case 2 : fukusisenmonHenkouCode = serviceSyuruiCode * 10000 + 6035; break;
                    case 3 : fukusisenmonHenkouCode = serviceSyuruiCode * 10000 + 6036; break;
                    }
                }
                fukusisenmonHenkouTani = ServiceCode.getTanisuu(fukusisenmonHenkouCode, this);
            }
        }
        if (office.fukusisenmonHenkous.size() > 0) {
            Integer[] fukusisenmonHenkousI1;
            fukusisenmonHenkouGo = 0;
            if (office.fukusisenmonHenkous.containsKey(serviceSyuruiCode)) {
                fukusisenmonHenkouAri = true;
                // [0]: day of change, [1]: setting after the change
                fukusisenmonHenkousI1 = office.fukusisenmonHenkous.get(serviceSyuruiCode);
                fukusisenmonHenkouDate = fukusisenmonHenkousI1[0];
                fukusisenmonHenkouGo = fukusisenmonHenkousI1[1];
            }
            if (fukusisenmonHenkouGo == 0) {
                fukusisenmonHenkouTani = 0;
            } else {
                if (serviceSyuruiCode == 61 || serviceSyuruiCode == 63) {
                    switch (fukusisenmonHenkouGo) {
                    case 1 : fukusisenmonHenkouCode = serviceSyuruiCode * 10000 + 5492; break;
                    case 2 : fukusisenmonHenkouCode = serviceSyuruiCode * 10000 + 5490; break;
                    case 3 : fukusisenmonHenkouCode = serviceSyuruiCode * 10000 + 5491; break;
                    }
                } else if (serviceSyuruiCode == 24) {
                    switch (fukusisenmonHenkouGo) {
                    case 1 : fukusisenmonHenkouCode = serviceSyuruiCode * 10000 + 6811; break;
                    case 2 : fukusisenmonHenkouCode = serviceSyuruiCode * 10000 + 6812; break;
                    }
                } else {
                    switch (fukusisenmonHenkouGo) {
                    case 1 : fukusisenmonHenkouCode = serviceSyuruiCode * 10000 + 6037; break;
                    case 2 : fukusisenmonHenkouCode = serviceSyuruiCode * 10000 + 6035; break;
                    case 3 : fukusisenmonHenkouCode = serviceSyuruiCode * 10000 + 6036; break;
                    }
                }
                fukusisenmonHenkouTani = ServiceCode.getTanisuu(fukusisenmonHenkouCode, this);
            }
        }
        if (office.chinginAHenkouAri) {
            chinginAHenkouCode = office.chinginAHenkouGo;
            chinginAHenkouTani = ServiceCode.getTanisuu(chinginAHenkouCode, this);
        }
        if (office.mokuhyouBHenkouAri) {
            mokuhyouBHenkouCode = office.mokuhyouBHenkouGo;
            mokuhyouBHenkouTani = ServiceCode.getTanisuu(mokuhyouBHenkouCode, this);
        }
        if (office.kango22_1HenkouAri) {
           kango22_1HenkouCode = office.kango22_1HenkouGo;
           kango22_1HenkouTani = ServiceCode.getTanisuu(kango22_1HenkouCode, this);
        }
        if (serviceSyuruiCode == 22 || serviceSyuruiCode == 41) {
            if (user.rehabili > 0) {
                if (user.rehabili == 10) {
                    rehabiliCode = serviceSyuruiCode * 10000 + 6031;
                } else {
                    rehabiliCode = serviceSyuruiCode * 10000 + 6030;
                }
                rehabiliTani = ServiceCode.getTanisuu(rehabiliCode, this);
            } else {
                rehabiliTani = 0;
            }
        } else {
            rehabiliTani = 0;
        }
        tanisuuTanka1000 = ServiceCode.getTanka(serviceSyuruiCode, this);
        tanisuuTanka = tanisuuTanka1000 / 1000f;
        if (office.syoguuKaizen > 0) syoguuRitu = ServiceCode.getSyoguuRitu(serviceSyuruiCode, office);
        office.syoguuR01 = 0;
        if (office.syoguuR01s.containsKey(serviceSyuruiCode)) {
            Integer syoguuR01I = office.syoguuR01s.get(serviceSyuruiCode);
            syoguuR01 = (int)syoguuR01I;
            office.syoguuR01 = syoguuR01;
        }
        if (office.syoguuR01 > 0) syoguuR01Ritu = ServiceCode.getSyoguuR01Ritu(serviceSyuruiCode, office);
        office.syoguuR04 = 0;
        if (office.syoguuR04s.containsKey(serviceSyuruiCode)) {
            Integer syoguuR04I = office.syoguuR04s.get(serviceSyuruiCode);
            office.syoguuR04 = (int)syoguuR04I;
        }
        if (office.syoguuR04 > 0) syoguuR04Ritu = ServiceCode.getSyoguuR04Ritu(serviceSyuruiCode, office);
        riyousyaJougen = user.getJougen(year, month);
        serviceStartYear = serviceStartCal.get(Calendar.YEAR);
        serviceStartMonth = serviceStartCal.get(Calendar.MONTH)+1;
        serviceStartDate = serviceStartCal.get(Calendar.DATE);
        if (serviceSyuruiCode == 34) {
            // 0: within the period, 1: period ends this month, 2: period already over
            if (user.tyoukikan) period = 3;
            if (serviceStartYear + period > year) {
                exceeded = 0;
            } else if (serviceStartYear + period < year) {
                exceeded = 2;
            } else if (serviceStartMonth > month) {
                exceeded = 0;
            } else if (serviceStartMonth < month) {
                exceeded = 2;
            } else {
                exceeded = 1;
            }
        }
        if (serviceSyuruiCode == 22 || serviceSyuruiCode == 33) {
            if (user.syogaiKubun1 >= 0) {
                syogaiKubun1Day = user.syogaiKubun1Date.get(Calendar.DATE);
            }
        }
        if (serviceSyuruiCode == 33) {
            if (user.daikibo1 >= 0) {
                daikibo1Day = user.daikibo1Date.get(Calendar.DATE);
            }
        }
        if (serviceSyuruiCode == 33) {
            if (user.yakanCode11 >= 0) {
                yakan11Day = user.yakanCode11Date.get(Calendar.DATE);
            }
        }
        if (after(2021) && (serviceSyuruiCode == 61 || serviceSyuruiCode == 63)) {
            if (user.kobetuSupport1 >= 0) {
                kobetuSupportDay1 = user.kobetuSupport1Date.get(Calendar.DATE);
            }
        }
        if (isJuusyouUpdate()) {
            juusyouSinsin1Day = user.juusyouSinsin1Date.get(Calendar.DATE);
        }
        if (serviceSyuruiCode == 33) {
            if (user.juudo33_1 >= 0) juudo33_1Day = user.juudo33_1Date.get(Calendar.DATE);
        }
        if (serviceSyuruiCode == 33 && office.houkatu != 2) {
            yakan1 = false;
            yakan2 = false;
            yakan3 = false;
            for (int i = 0; i < 9; i++) {
                if (office.kasans.contains(335620 + i) && user.yakan1) yakan1 = true;
                if (office.kasans.contains(335630 + i) && user.yakan2) yakan2 = true;
            }
            if (office.kasans.contains(335640) && user.yakan3) yakan3 = true;
            if (office.kasans.contains(335641) && user.yakan1) yakan1 = true;
            if (office.kasans.contains(335642) && user.yakan1) yakan1 = true;
        } else {
            yakan1 = false;
            yakan2 = false;
            yakan3 = false;
        }
        if (serviceSyuruiCode == 33 && office.houkatu == 2) {
            yakin = office.kasans.contains(337070);
        } else {
            yakin = false;
        }
        kango33 = office.kasans.contains(336640);
        if (after(2018)) {
            int ninzuu = 0;
            if (serviceSyuruiCode == 22) {
                ninzuu = office.syuurou22Ninzuu;
            } else if (serviceSyuruiCode == 41) {
                ninzuu = office.syuurou41Ninzuu;
            } else if (serviceSyuruiCode == 42) {
                ninzuu = office.syuurou42Ninzuu;
            } else if (serviceSyuruiCode == 45) {
                ninzuu = office.syuurouANinzuu;
            } else if (serviceSyuruiCode == 46) {
                ninzuu = office.syuurouBNinzuu;
            }
            syuurouCode = ServiceCode.getSyuurouCode(this);
            syuurouTani = ServiceCode.getTanisuu(syuurouCode, this);
            syuurouTani *= ninzuu;
        }
        if (after(2018) && user.kasanH30) {
            if (user.serviceSyuruiCode == 22) {
                userKasanH30Code = 225788;
            } else if (41 <= user.serviceSyuruiCode && user.serviceSyuruiCode <= 46) {
                userKasanH30Code = user.serviceSyuruiCode * 10000 + 6880;
            } else if (user.serviceSyuruiCode == 61 || user.serviceSyuruiCode == 63) {
                userKasanH30Code = user.serviceSyuruiCode * 10000 + 6225;
            }
            userKasanH30Tani = ServiceCode.getTanisuu(userKasanH30Code, this);
        }

        if (serviceSyuruiCode == 22 && after(2024)) {
            juudo22CodesArray = new CodeTaniCount[2][];
            for (int i = 0; i < 2; i++) {
                CodeTaniCount[] codes;
                juudo22CodesArray[i] = codes = new CodeTaniCount[4];
                for (int j = 0; j < 4; j++) codes[j] = new CodeTaniCount();
            }
            juudo22Kubuns = new int[2];
            if (4 <= user.syogaiKubun && user.syogaiKubun < 6) juudo22Kubuns[0] = 4;
            if (4 <= user.syogaiKubun1 && user.syogaiKubun1 < 6) juudo22Kubuns[1] = 4;
            if (6 <= user.syogaiKubun) juudo22Kubuns[0] = 6;
            if (6 <= user.syogaiKubun1) juudo22Kubuns[1] = 6;
            for (int i = 0; i < 2; i++) {
                CodeTaniCount[] codes = juudo22CodesArray[i];
                switch (juudo22Kubuns[i]) {
                case 4:
                    codes[0].code =  Integer.toString(225788);
                    codes[1].code =  Integer.toString(225786);
                    codes[2].code =  Integer.toString(225793);
                    codes[3].code =  Integer.toString(225792);
                    break;
                case 6:
                    codes[0].code =  Integer.toString(225790);
                    codes[1].code =  Integer.toString(225791);
                    codes[2].code =  Integer.toString(225789);
                    codes[3].code =  Integer.toString(225794);
                    break;
                default:
                    break;
                }
                for (int j = 0; j < 4; j++) codes[j].tani = ServiceCode.getTanisuu(codes[j].code, this);
            }
        }
    }
}
