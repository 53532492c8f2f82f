package brisara;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Hashtable;

class KyuhuMeisai {
    static DataBase db;
    CalendarBox calBox = null;
    String errMessage = "";

    int year, month;

    Office office;
    User user;

    int serviceSyuruiCode;

    CalendarRowItem calRowItem;
    Hashtable<Integer, Calendar> sTime;
    Hashtable<Integer, Calendar> eTime;

    int[] jisseki;
    boolean jissekiMapAri = false;
    int iryouCare;
    boolean juusyouSinsin;
    boolean nantyou;

    int[][] kyotaku11Sums = new int[6][6];
    int juudoKeikakuSum = 0;
    int juudoSanteiSum = 0;
    int idouKeikakuSum = 0;
    int idouSanteiSum = 0;
    int koudouKeikakuSum = 0;
    int koudouSanteiSum = 0;
    int doukouKeikakuSum = 0;
    int doukouSanteiSum = 0;

    int juusyouSinsin1Day = -1;

    int hontaiRiyouNissuu = 0;
    int oyatuDai = 0;
    int tyousyokuDai = 0;
    int tyuusyokuDai = 0;
    int yuusyokuDai = 0;
    ArrayList<Jippi> jippiList = new ArrayList<>();

    Calendar syutyuKaisiCal;
    CodeTaniCount syutyuCode = new CodeTaniCount();

    // 医療的ケアの除外日判定が有効か
    boolean isIryouCareJiKango() {
        if (before(2021)) {
            return false;
        }
        if (calBox.sumModel == null) {
            return false;
        }
        return Main.iryouCareJiKangoOption //
                && user.iryouCare > 0 && user.iryouCare < 4 //
                && (office.juusyouSinsin == 1 //
                || !user.juusyouSinsin) //
                && calBox.sumModel.jogaibis.size() > 0;
    }

    boolean isJogaibi(int day) {
        return isIryouCareJiKango() && calBox.sumModel.jogaibis.contains(day);
    }

    // 重度更新だけ。
    int juusyouOnlyUpdate() {
        if (before(2021)) {
            return -1;
        }
        if (serviceSyuruiCode != 61 && serviceSyuruiCode != 63) {
            return -1;
        }
        if (Main.iryouCareJiKangoOption) {
            return -1;
        }
        if (user.juusyouSinsin1 == -1) {
            return -1;
        }
        if (office.juusyouSinsin == 2) {
            int sinsin = 0;
            if (user.juusyouSinsin) {
                sinsin = 1;
            }
            if (user.nantyou) {
                sinsin = 2;
            }
            if (sinsin == 1 || user.juusyouSinsin1 == 1) {
                if (sinsin == user.juusyouSinsin1) {
                    ;
                } else {
                    return 1;
                }
            }
        }
        return 0;
    }

    boolean isAfterJuusyouOnlyUpdate(int day) {
        return juusyouOnlyUpdate() > 0 && juusyouSinsin1Day <= day;
    }

    // 重度更新検出あり。医療ケアの変更も検出する。
    boolean isJuusyouUpdate() {
        switch (juusyouOnlyUpdate()) {
        case -1:
            return false;
        case 1:
            return true;
        }

        if (Main.iryouCareJiOption) {
            return false;
        }
        if ((user.iryouCare == 0 || user.iryouCare == 4)
                && (user.iryouCare1 == 0 || user.iryouCare1 == 4)) {
            return false;
        }
        return user.iryouCare != user.iryouCare1;
    }

    boolean isAfterJuusyouUpdate(int day) {
        return isJuusyouUpdate() && juusyouSinsin1Day <= day;
    }

    boolean isJuusyouSinsin(int day) {
        boolean sinsin = false;
        if (office.juusyouSinsin == 2) {
            if (juusyouSinsin1Day < 0) {
                sinsin = user.juusyouSinsin;
            } else {
                if (juusyouSinsin1Day <= day) {
                    sinsin = (user.juusyouSinsin1 == 1);
                } else {
                    sinsin = user.juusyouSinsin;
                }
            }
        }
        return sinsin;
    }

    void backupJuusyou() {
        iryouCare = user.iryouCare;
        juusyouSinsin = user.juusyouSinsin;
        nantyou = user.nantyou;
    }

    void juusyouUpdateGo() {
        user.iryouCare = user.iryouCare1;
        switch (user.juusyouSinsin1) {
        case 0:
            user.juusyouSinsin = false;
            user.nantyou = false;
            break;
        case 1:
            user.juusyouSinsin = true;
            user.nantyou = false;
            break;
        case 2:
            user.juusyouSinsin = false;
            user.nantyou = true;
            break;
        }
    }

    void restoreJuusyou() {
        user.iryouCare = iryouCare;
        user.juusyouSinsin = juusyouSinsin;
        user.nantyou = nantyou;
    }

    // 複数サービス種類か
    boolean isHoumonMulti() {
        return office.isHoumon() && user.serviceSyuruiDataMap.size() > 1;
    }

    boolean is61345Multi() {
        return office.is61345() && user.serviceSyuruiDataMap.size() > 1;
    }

    boolean isMulti() {
        return isHoumonMulti() || is61345Multi() || user.serviceSyuruiCode1 > 0;
    }

    int getTax() {
        int total = 0;
        total += oyatuDai + tyousyokuDai + tyuusyokuDai + yuusyokuDai;
        for (Jippi jippi : jippiList) {
            if (jippi.tax > 0) {
                total += jippi.hutangaku;
            }
        }

        int tax = 0;
        switch (Main.taxAri) {
        case 1:
            tax = (int) (total * 0.10); // 切り捨て
            break;
        case 2:
            tax = (int) Math.ceil(((float) total) * 0.10); // 切り上げ
            break;
        case 3:
            tax = (int) Math.round(((float) total) * 0.10); // 四捨五入
            break;
        }

        return tax;
    }

    int getKeiyakuRyou() {
        int keiyakuGensoku = user.keiyakuGensoku;
        int keiyakuRyou = user.keiyakuRyou;
        if (serviceSyuruiCode == user.serviceSyuruiCode1) {
            keiyakuGensoku = user.keiyaku1Gensoku;
            keiyakuRyou = user.keiyaku1Ryou;
        } else if (serviceSyuruiCode == user.serviceSyuruiCode2) {
            keiyakuGensoku = user.keiyaku2Gensoku;
            keiyakuRyou = user.keiyaku2Ryou;
        }

        if (keiyakuRyou < 0) {
            keiyakuRyou += CalendarBox.getGetumatu(year, month);
        }
        if (keiyakuGensoku == 1) {
            keiyakuRyou = CalendarBox.getGetumatu(year, month) - 8;
        }

        return keiyakuRyou;
    }

    String chkKeiyakuRyou30Min() {
        String msg = chkKeiyakuRyou();
        String msg30 = chk30Min();
        if (msg30.length() > 0) {
            if (msg.length() > 0) {
                msg += "\n";
            }
            msg += msg30;
        }
        return msg;
    }

    // 契約支給量を超えていたら警告文を返す
    String chkKeiyakuRyou() {
        if (!Main.chkKeiyakuRyouOption) {
            return "";
        }

        String head = year + "年" + month + "月 " + user.name + " 様：";
        if (serviceSyuruiCode == 33//
                || serviceSyuruiCode == 35 //
                || serviceSyuruiCode == 47 //
                || serviceSyuruiCode == 53 //
                || serviceSyuruiCode == 54) {
            return "";
        } else if (serviceSyuruiCode == 11) {
            String result = "";
            for (KeiyakuData data : user.keiyakuDataMap.values()) {
                if (data.ketteiCode.startsWith("11")) {
                    String kind = "";
                    int kindIndex = 0;
                    switch (data.ketteiCode) {
                    case "111000":
                        kindIndex = 1;
                        break;
                    case "112000":
                        kindIndex = 2;
                        break;
                    case "113000":
                        kindIndex = 3;
                        break;
                    case "114000":
                        kindIndex = 4;
                        break;
                    case "115000":
                        kindIndex = 5;
                        break;
                    }
                    int keikakuSum = kyotaku11Sums[kindIndex][0];
                    int riyouSum = kyotaku11Sums[kindIndex][5];
                    int ryou = data.ryou;

                    String ketteiName = Kyotaku11Time.getKetteiName(data.ketteiCode);
                    if (riyouSum > ryou) {
                        if (kindIndex == 5) {
                            kind = "利用回数(" + riyouSum + "回)が、";
                        } else {
                            kind = "利用時間(" + Kyotaku11Time.getSanteiStr(riyouSum) + "時間)が、";
                        }
                    } else if (keikakuSum > ryou) {
                        if (kindIndex == 5) {
                            kind = "計画回数(" + keikakuSum + "回)が、";
                        } else {
                            kind = "計画時間数(" + Kyotaku11Time.getSanteiStr(keikakuSum) + "時間)が、";
                        }
                    }
                    if (kind.length() > 0) {
                        kind = head + ketteiName + "の" + kind;
                        kind += "契約支給量(";
                        if (kindIndex == 5) {
                            kind += ryou + "回)を超えています。";
                        } else {
                            kind += Kyotaku11Time.getSanteiStr(ryou) + "時間)を超えています。";
                        }
                        if (result.length() > 0) {
                            result += "\n";
                        }
                        result += kind;
                    }
                }
            }
            return result;
        } else if (serviceSyuruiCode == 12) {
            String result = "";
            for (KeiyakuData data : user.keiyakuDataMap.values()) {
                if (data.ketteiCode.startsWith("12")) {
                    int ryou = data.ryou;

                    int juudoKeikaku = this.juudoKeikakuSum;
                    int juudoSantei = this.juudoSanteiSum;
                    String name = "重度訪問介護";
                    int kindIndex = 0;
                    switch (data.ketteiCode) {
                    case "120901":
                        kindIndex = 1;
                        break;
                    }
                    if (kindIndex == 1) {
                        juudoKeikaku = idouKeikakuSum;
                        juudoSantei = idouSanteiSum;
                        name = "加算移動介護";
                    }

                    String kind = "";
                    if (juudoSantei > ryou) {
                        kind = "利用時間(" + Kyotaku11Time.getSanteiStr(juudoSantei) + "時間)が、";
                    } else if (juudoKeikaku > ryou) {
                        kind = "計画時間数(" + Kyotaku11Time.getSanteiStr(juudoKeikaku) + "時間)が、";
                    }
                    if (kind.length() > 0) {
                        kind = head + name + "の" + kind;
                        kind += "契約支給量(";
                        kind += Kyotaku11Time.getSanteiStr(ryou) + "時間)を超えています。";
                        if (result.length() > 0) {
                            result += "\n";
                        }
                        result += kind;
                    }
                }
            }
            return result;
        } else if (serviceSyuruiCode == 13) {
            String kind = "";
            int ryou = 0;
            for (KeiyakuData data : user.keiyakuDataMap.values()) {
                if (data.ketteiCode.startsWith("13")) {
                    ryou = data.ryou;
                    break;
                }
            }

            int koudouKeikaku = this.koudouKeikakuSum;
            int koudouSantei = this.koudouSanteiSum;
            String name = "行動援護";

            if (koudouSantei > ryou) {
                kind = "利用時間(" + Kyotaku11Time.getSanteiStr(koudouSantei) + "時間)が、";
            } else if (koudouKeikaku > ryou) {
                kind = "計画時間数(" + Kyotaku11Time.getSanteiStr(koudouKeikaku) + "時間)が、";
            }
            if (kind.length() > 0) {
                kind = head + name + "の" + kind;
                kind += "契約支給量(";
                kind += Kyotaku11Time.getSanteiStr(ryou) + "時間)を超えています。";
            }
            return kind;
        } else if (serviceSyuruiCode == 15) {
            String kind = "";
            int ryou = 0;
            for (KeiyakuData data : user.keiyakuDataMap.values()) {
                if (data.ketteiCode.startsWith("15")) {
                    ryou = data.ryou;
                    break;
                }
            }

            int doukouKeikaku = this.doukouKeikakuSum;
            int doukouSantei = this.doukouSanteiSum;
            String name = "同行援護";

            if (doukouSantei > ryou) {
                kind = "利用時間(" + Kyotaku11Time.getSanteiStr(doukouSantei) + "時間)が、";
            } else if (doukouKeikaku > ryou) {
                kind = "計画時間数(" + Kyotaku11Time.getSanteiStr(doukouKeikaku) + "時間)が、";
            }
            if (kind.length() > 0) {
                kind = head + name + "の" + kind;
                kind += "契約支給量(";
                kind += Kyotaku11Time.getSanteiStr(ryou) + "時間)を超えています。";
            }
            return kind;
        } else if (office.isHoumon()) {
            return "";
        } else {
            String result = "";

            int keiyakuRyou = getKeiyakuRyou();
            if (hontaiRiyouNissuu > keiyakuRyou) {
                result = head + "利用日数(" + hontaiRiyouNissuu + "日)が、";
                result += "契約支給量(" + keiyakuRyou + "日)を超えています。";
            }
            return result;
        }
    }

    // 利用時間が30分以下（2024年度以降は30分未満）の日を警告する
    String chk30Min() {
        if (!Main.chk30MinOption) {
            return "";
        }

        if (before(2024)) {
            if (serviceSyuruiCode != 63) {
                return "";
            }
        }

        if (after(2024)) {
            if (serviceSyuruiCode != 61 && //
                    serviceSyuruiCode != 63) {
                return "";
            }
        }

        String head = year + "年" + month + "月 " + user.name + " 様：";
        String result = "";
        for (int i = 0; i < jisseki.length; i++) {
            int day = i + 1;
            int jissekiValue = jisseki[i];

            if (calRowItem.syuruiJisseki[i] == 1) {
                continue;
            }
            if (calRowItem.syuruiJisseki[i] == 2) {
                jissekiValue &= ~0x70000;
                // 負の値になったときはビットを戻す
                if (jissekiValue < 0) {
                    jissekiValue |= 0x70000;
                }
            }

            HashMap<Integer, Integer> map = calRowItem.jissekiMaps[i];
            if (jissekiMapAri) {
                if (map.containsKey(serviceSyuruiCode)) {
                    jissekiValue = map.get(serviceSyuruiCode);
                } else {
                    continue;
                }
            }

            if (jissekiValue > 0) {
                Calendar calendar = sTime.get(day);
                Calendar calendar1 = eTime.get(day);
                if (calendar != null && calendar1 != null) {
                    long msec = calendar1.getTimeInMillis() - calendar.getTimeInMillis();
                    long sec = msec / 1000;
                    boolean before24 = false;
                    if (before(2024)) {
                        before24 = sec <= 30 * 60;
                    }
                    boolean after24 = false;
                    if (after(2024)) {
                        after24 = (sec < 30 * 60);
                    }
                    if (before24 || after24) {
                        if (result.length() > 0) {
                            result += "、";
                        }
                        result += day + "日";
                    }
                }
            }
        }

        if (result.length() > 0) {
            if (before(2024)) {
                result = head + result + " の利用時間が30分以下です。";
            }
            if (after(2024)) {
                result = head + result + " の利用時間が30分未満です。";
            }
        }
        return result;
    }

    boolean isEnchoManual() {
        return Main.enchoManual && office.enchoManual;
    }

    void loadNittyuuOffice() {
        String where = " WHERE 受給者証番号=" + user.no + " AND 市町村番号=" + user.cityNo + " AND 年<=" + year + " ORDER BY 年 DESC,月 DESC";
        String sql = "SELECT * FROM 日中事業所テーブル";
        sql += where;
        try {
            ResultSet result = db.s.executeQuery(sql);

            while (result.next()) {
                int itemYear = result.getInt("年");
                int itemMonth = result.getInt("月");
                if (itemYear == year && itemMonth > month) {
                    continue;
                }

                user.nittyuuOfficeName = result.getString("事業所名称");
                user.nittyuuOfficeNo = result.getLong("事業所番号");
                if (itemYear == year && itemMonth == this.month) {
                    user.nittyuuOfficeNissuu = result.getInt("日数");
                }
                break; // 最新の１レコードだけ
            }
            result.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void saveNittyuuOffice() {
        String idString = " WHERE 受給者証番号=" + user.no + " AND 市町村番号=" + user.cityNo;
        String where = idString + " AND 年=" + year + " AND 月=" + month;
        String sql = "DELETE FROM 日中事業所テーブル" + where;
        try {
            db.s.executeUpdate(sql);
            sql = "INSERT INTO 日中事業所テーブル VALUES (" + user.no + "," + user.cityNo + "," + user.nittyuuOfficeNo + ",?," + year + "," + month + "," + user.nittyuuOfficeNissuu + ")";
            PreparedStatement pst = db.con.prepareStatement(sql);
            pst.setString(1, user.nittyuuOfficeName);
            pst.execute();
            pst.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    boolean sougeiAri() {
        return before(2015) || //
                office.sougeiH27 > 0 || //
                serviceSyuruiCode == 24 || //
                serviceSyuruiCode == 61 || //
                serviceSyuruiCode == 63;
    }

    void loadSyutyuKaisiCal() {
        if (syutyuCode.count == 0) {
            return;
        }

        String where = " WHERE" + //
                " 受給者証番号=" + user.no + //
                " AND 市町村番号=" + user.cityNo;

        String sql = "SELECT MIN(日付)";
        sql += " FROM 集中的支援加算実績テーブル";
        sql += where;

        try {
            ResultSet result = db.s.executeQuery(sql);
            if (result.next()) {
                syutyuKaisiCal = Calendar.getInstance();
                syutyuKaisiCal.setTime(result.getDate(1));
            }
            result.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void addErrMessage(String errMessage_) {
        errMessage += (year + "/" + month + " " + user.name + " 様: " + errMessage_ + "\n");
    }

    void addErrMessage(int day, String errMessage_) {
        errMessage += (year + "/" + month + "/" + day + " " + user.name + " 様: " + errMessage_ + "\n");
    }

    boolean before(int year_) {
        return year < year_ || //
                year == year_ && month < 4;
    }

    boolean after(int year_) {
        return year > year_ || //
                year == year_ && month >= 4;
    }
}
