/*
 * Resolves service names, unit counts and service codes for one claim line. It picks a per-type
 * lookup table (ServiceCodeIF) from a code's first two digits or from a type number, and builds a
 * name from Office, User and KyuhuMeisai fields. That name is then turned into a code through the
 * same table. For type 22, a code or name is routed to either Map22 or Map22K. Several add-on
 * codes are plain arithmetic on base numbers and office capacity fields instead of table lookups.
 * getCodeStr sets office.riyousya47 for type 47 before handing the rest to ServiceCodeR03.
 */
package brisara;

import brisara.r06.Map22;
import brisara.r06.Map22K;
import brisara.r06.Map35;
import brisara.r06.Map41;
import brisara.r06.Map42;
import brisara.r06.Map43;
import brisara.r06.Map44;
import brisara.r06.Map45;
import brisara.r06.Map46;
import brisara.r06.Map47;

public class ServiceCodeR06 {
  /**
   * Returns "" instead of null when no table matches the code, so callers can concatenate or
   * compare without a null check.
   */
  static String getName(String code) {
    ServiceCodeIF cd = getCodeIF(code);
    if (cd == null) {
      return "";
    }
    return cd.getName(code);
  }

  /**
   * Returns 0 units when the code is null, too short, non-numeric or of an unhandled type.
   */
  static int getTanisuu(String code) {
    ServiceCodeIF cd = getCodeIF(code);
    if (cd == null) {
      return 0;
    }
    return cd.getTanisuu(code);
  }

  /**
   * The table is chosen from syurui plus the name, because type 22 names are split across two
   * tables.
   */
  static String getCode(int syurui, String name) {
    ServiceCodeIF cd = getCodeIF(syurui,  name);
    if (cd == null) {
      return "";
    }
    return cd.getCode(name);
  }

  /**
   * Reads the service type from the first two characters; a null code, a code of fewer than two
   * characters or unparsable digits yields null.
   */
  private static ServiceCodeIF getCodeIF(String code) {
    if (code == null) {
      return null;
    }
    if (code.length() < 2) {
      return null;
    }
    int syurui;
    try {
      syurui = Integer.parseInt(code.substring(0,2));
    } catch (Exception e) {
      return null;
    }

    //サービス種類で判別
    if (syurui == 22) {
      // This check must come before the compareTo below, because "22Z…" sorts after "22KZ12" ('Z'
      // > 'K') and would otherwise land in Map22K.
      if (code.startsWith("22Z")) {
        return Map22.getInstance();
      }
      // Lexicographic split: "221111" is below "22KZ12" since '1' < 'K', so it goes to Map22;
      // "22KZ12" itself and later "22K…" codes go to Map22K.
      if (code.compareTo("22KZ12") < 0) {
        return Map22.getInstance();
      }
      return Map22K.getInstance();
    }

    return getCodeIF(syurui);
  }

  /**
   * name must be non-null when syurui is 22, since contains is called on it; for other types name
   * is not read.
   */
  private static ServiceCodeIF getCodeIF(int syurui, String name) {
    //サービス種類で判別
    if (syurui == 22) {
      //欠員・責任者欠如の名称はMap22Kで引く
      if (name.contains("欠１") || name.contains("欠２") || name.contains("責１") || name.contains("責２")) {
        return Map22K.getInstance();
      }
      return Map22.getInstance();
    }

    return getCodeIF(syurui);
  }

  /**
   * Lists the 15 type numbers for which getCodeIF(int) gives no table.
   */
  static boolean isMitaiou(int syurui) {
    switch (syurui) {
    //未対応のサービス種類
      case 11: return true;
      case 12: return true;
      case 13: return true;
      case 15: return true;
      case 24: return true;
      case 33: return true;
      case 34: return true;
      case 52: return true;
      case 53: return true;
      case 54: return true;
      case 55: return true;
      case 61: return true;
      case 63: return true;
      case 64: return true;
      case 65: return true;
      default: return false;
    }
  }

  /**
   * The exclusion list is consulted before the switch, so a type on it yields null even if a case
   * existed. Any exception raised while getting a table instance also becomes null.
   */
  private static ServiceCodeIF getCodeIF(int syurui) {
    try {
      if (isMitaiou(syurui)) {
        return null;
      }
      switch (syurui) {
        case 22: return Map22.getInstance();
        case 35: return Map35.getInstance();
        case 41: return Map41.getInstance();
        case 42: return Map42.getInstance();
        case 43: return Map43.getInstance();
        case 44: return Map44.getInstance();
        case 45: return Map45.getInstance();
        case 46: return Map46.getInstance();
        case 47: return Map47.getInstance();
        default: return null;
      }
    } catch (Exception e) {
      return null;
    }
  }

  /**
   * Builds the base name from "生活介護", then teiin, then iTanisuu + 1, then skb. For example, teiin
   * 20, iTanisuu 0 and skb 3 give "生活介護2013" before width conversion.
   */
  static String getCodeStr22(KyuhuMeisai kyuhuMeisai, boolean syogaiKubun1, boolean syogaiKubun1Care, boolean teichou, int iTanisuu) {
    Office office = kyuhuMeisai.office;
    User user = kyuhuMeisai.user;
    int srvSyurui = kyuhuMeisai.serviceSyuruiCode;
    int mikeikaku = kyuhuMeisai.mikeikaku;
    int teiin = office.teiin22;
    int skb = user.syogaiKubun;
    if (syogaiKubun1) {
      skb = user.syogaiKubun1;
    }
    // A skb of 0 or 1 is raised to 2, so the last digit is never below 2.
    if (skb < 2) {
      skb = 2;
    }
    String name = "生活介護" + Integer.toString(teiin) + Integer.toString(iTanisuu + 1) + Integer.toString(skb);
    // Only the numeric base is converted to full width; the suffixes appended below are already
    // full-width literals.
    String nameFull = Util.hankakuToZenkaku(name);
    if (office.chikoutai > 0) {
      nameFull += "・地公";
    }


    // ketuin 3 or 4 returns early with its own suffix set, so 定超 and 未計画 are never added on this
    // path. A ketuin above 4 also takes this path but gets no 責 suffix.
    if (office.ketuin > 2) {
      if (office.ketuin == 3) {
        nameFull += "・責１";
      } else if (office.ketuin == 4) {
        nameFull += "・責２";
      }
      if (teiin == 10 && office.daikibo > 0) {
        nameFull += "・大所";
      }

      if (office.isiMihaiti > 0) {
        nameFull += "・医減";
      }
      return getCode(srvSyurui, nameFull);
    }

    // Only one of 欠１, 欠２ or 定超 is appended; ketuin 1 or 2 wins over teichou.
    if (office.ketuin == 1) {
      nameFull += "・欠１";
    } else if (office.ketuin == 2) {
      nameFull += "・欠２";
    } else if (teichou) {
      nameFull += "・定超";
    }

    if (mikeikaku == 1) {
      nameFull += "・未計画１";
    } else if (mikeikaku ==2) {
      nameFull += "・未計画２";
    }

    // 大所 is appended only when teiin is exactly 10 and daikibo is positive.
    if (teiin == 10 && office.daikibo > 0) {
      nameFull += "・大所";
    }

    if (office.isiMihaiti > 0) {
      nameFull += "・医減";
    }

    return getCode(srvSyurui, nameFull);
  }

  /**
   * The name takes one of four shapes, checked in order: juusyouSinsin office and user,
   * kyouseigata 1, kijungaitou above 0, otherwise the ordinary shape. iMonth is 2 when
   * syogaiKubun1 is set, else 1.
   */
  static String getCodeStr63(KyuhuMeisai kyuhuMeisai, boolean syogaiKubun1, boolean teichou, int iTanisuu) {
    Office office = kyuhuMeisai.office;
    User user = kyuhuMeisai.user;
    int srvSyurui = kyuhuMeisai.serviceSyuruiCode;
    int mikeikaku = kyuhuMeisai.mikeikaku;
    int teiin = office.teiin;
    int skb = user.iryouCare;
    // A user iryouCare of 0 is treated as 4 in the ordinary name.
    if (skb == 0) {
      skb = 4;
    }
    boolean isJuusyouSinsin = (office.juusyouSinsin == 2 && user.juusyouSinsin);
    boolean isKyouseigata = (office.kyouseigata == 1);
    int iMonth = 1;
    if (syogaiKubun1) {
      iMonth = 2;
    }

    String name = "放デイ";
    if (isJuusyouSinsin) {
      int zyusiteiin;
      // juusyouSinsinTeiin is bucketed: 5 gives 1, 9 gives 2, 12 gives 3. With iMonth 1 and
      // juusyouSinsinTeiin 9, the name is "放デイ12".
      if (office.juusyouSinsinTeiin <= 7) {
        zyusiteiin = 1;
      } else if (office.juusyouSinsinTeiin <= 10){
        zyusiteiin = 2;
      } else {
        zyusiteiin = 3;
      }
      name = name + Integer.toString(iMonth) + Integer.toString(zyusiteiin);
    } else if (isKyouseigata) {
      name = "共生型放デイ" + Integer.toString(iMonth);
    } else if (office.kijungaitou > 0) {
      name = "基準該当放デイ";
      // kijungaitou values other than 1 or 2 add no numeral, but iMonth is still appended.
      switch (office.kijungaitou) {
        case 1:
          name = name + "Ⅰ";
          break;
        case 2:
          name = name + "Ⅱ";
          break;
      }
      name = name + Integer.toString(iMonth);
    } else {
      // Ordinary shape; for example, skb 4, teiin 2 and iTanisuu 0 give "放デイ421".
      name = name + Integer.toString(skb) + Integer.toString(teiin) + Integer.toString(iTanisuu + 1);
    }

    String nameFull = Util.hankakuToZenkaku(name);

    // ketuin suffixes apply only to the ordinary shape and kijungaitou 1; the juusyouSinsin,
    // kyouseigata and kijungaitou 2 shapes can get only 定超.
    if (!isJuusyouSinsin && !isKyouseigata && office.kijungaitou != 2) {
      if (office.ketuin == 1) {
        nameFull += "・人欠";
      } else if (office.ketuin == 2) {
        nameFull += "・人欠２";
      } else if (office.ketuin == 3) {
        nameFull += "・責欠";
      } else if (office.ketuin == 4) {
        nameFull += "・責欠２";
      } else if (teichou) {
        nameFull += "・定超";
      }
    } else  if (teichou) {
      nameFull += "・定超";
    }

    // 未計画 is skipped for kyouseigata, for kijungaitou 2, and when ketuin is 3 or 4.
    if ((!isKyouseigata) && office.kijungaitou != 2 && office.ketuin <= 2) {
      if (mikeikaku == 1) {
        nameFull += "・未計画";
      } else if (mikeikaku == 2) {
        nameFull += "・未計画２";
      }
    }


    // 開減 suffixes depend on syogaiKubun1, the same flag that makes iMonth 2.
    if (syogaiKubun1) {
      if (office.kaisyo == 4) {
        nameFull += "・開減１";
      } else if (office.kaisyo == 6) {
        nameFull += "・開減２";
      }
    }

    if (office.mikouhyou == 1) {
      nameFull += "・評減";
    }

    if (office.siengen == 1) {
      nameFull += "・支減";
    }

    return getCode(srvSyurui, nameFull);
  }

  /**
   * Returns base + iTanisuu with bases three apart. For example, base 636301 with iTanisuu 2 gives
   * 636303, while iTanisuu 3 would give 636304, the first value of the next branch.
   */
  static String getEnchoCode63(KyuhuMeisai kyuhuMeisai, int iTanisuu) {
    Office office = kyuhuMeisai.office;
    User user = kyuhuMeisai.user;
    boolean isIryouCare = (user.iryouCare) > 0;
    boolean isKyouseigata = (office.kyouseigata == 1);
    String cd;

    // kyouseigata or kijungaitou is checked first, so the office juusyouSinsin setting has no
    // effect for those offices.
    if (isKyouseigata || (office.kijungaitou > 0)) {
      if(user.juusyouSinsin || isIryouCare) {
        cd = Integer.toString(636319 + iTanisuu);
      } else {
        cd = Integer.toString(636316 + iTanisuu);
      }
    } else if (office.juusyouSinsin == 2) {
      if (user.juusyouSinsin) {
        cd = Integer.toString(636313 + iTanisuu);
      } else {
        if (isIryouCare) {
          cd = Integer.toString(636310 + iTanisuu);
        } else {
          cd = Integer.toString(636307 + iTanisuu);
        }
      }
    } else  {
      if (user.juusyouSinsin || isIryouCare) {
        cd = Integer.toString(636304 + iTanisuu);
      } else {
        cd = Integer.toString(636301 + iTanisuu);
      }
    }
    return cd;
  }

  /**
   * Handles type 22 kyouseigata and negative-teiin offices, type 35 with syogaiKubun1, and type 46
   * here. Every other case, including ordinary type 22, goes to ServiceCodeR03.getCodeStr.
   */
  static String getCodeStr(KyuhuMeisai kyuhuMeisai, boolean syogaiKubun1, boolean syogaiKubun1Care, boolean teichou) {
    Office office = kyuhuMeisai.office;
    User user = kyuhuMeisai.user;
    int mikeikaku = kyuhuMeisai.mikeikaku;
    int srvSyurui = kyuhuMeisai.serviceSyuruiCode;
    if (srvSyurui == 22) {
      if (office.kyouseigata > 0) {
        String name = "共生型生活介護";
        switch (office.kyouseigata) {
          case 1:
            name = name + "Ⅰ";
            break;
          case 2:
            name = name + "Ⅱ";
            break;
        }

        if (office.chikoutai > 0) {
          name += "・地公";
        }

        if (teichou) {
          name += "・定超";
        }

        // For kyouseigata the short-time flag is tanjikan22, while the negative-teiin branch below
        // reads tanjikan. In both, 短時間 takes precedence over the kaisyo suffixes.
        if (office.tanjikan22 > 0) {
          name += "・短時間";
        } else if (office.kaisyo == 4) {
          name += "・開減１";
        } else if (office.kaisyo == 6) {
          name += "・開減２";
        }

        if (office.daikibo > 0) {
          name += "・大所";
        }
        return getCode(srvSyurui, name);
      }

      // A negative teiin selects the 基準該当 name: -1 gives Ⅰ, -2 gives Ⅱ, and any other negative
      // value adds no numeral.
      if (office.teiin < 0) {
        if (office.kyouseigata == 0) {
          String name = "基準該当生活介護";
          switch (office.teiin) {
            case -1:
              name = name + "Ⅰ";
              break;
            case -2:
              name = name + "Ⅱ";
              break;
          }

          if (office.tanjikan > 0) {
            name += "・短時間";
          } else if (office.kaisyo == 4) {
            name += "・開減１";
          } else if (office.kaisyo == 6) {
            name += "・開減２";
          }
          return getCode(srvSyurui, name);
        }
      }
    }
    // The code is computed without a name lookup. ketuin 3 gives 351317 and ketuin 4 gives 351319.
    // Below 3, mikeikaku 1 gives 351313, and kikantyouka35 adds 1, giving 351314.
    if (srvSyurui == 35 && syogaiKubun1) {
      int code35 = 351311;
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
    if (srvSyurui == 46) {
      String name = "就継Ｂ";
      // shokuinhaitiBR06 values 1 to 6 map to Ⅰ to Ⅵ; any other value adds nothing.
      switch (office.shokuinhaitiBR06) {
        case 1:
          name += "Ⅰ";
          break;
        case 2:
          name += "Ⅱ";
          break;
        case 3:
          name += "Ⅲ";
          break;
        case 4:
          name += "Ⅳ";
          break;
        case 5:
          name += "Ⅴ";
          break;
        case 6:
          name += "Ⅵ";
          break;
      }

      // teiin 1 to 4 map to digits ２ to ５, and teiin 5 maps to １. For example, shokuinhaitiBR06 2,
      // teiin 1 and koutin 3 give "就継ＢⅡ２３".
      switch (office.teiin) {
        case 1:
          name += "２";
          break;
        case 2:
          name += "３";
          break;
        case 3:
          name += "４";
          break;
        case 4:
          name += "５";
          break;
        case 5:
          name += "１";
          break;
      }

      // koutin is appended only for shokuinhaitiBR06 1 to 3; 短時間 below applies only from 4 up.
      if (office.shokuinhaitiBR06 < 4) {
        name += Util.hankakuToZenkaku(Integer.toString(office.koutin));
      }

      if (office.chikoutai == 1) {
        name += "・地公体";
      }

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

      // As in the other builders, 未計画 is dropped when ketuin is 3 or 4.
      if (office.ketuin < 3) {
        if (mikeikaku == 1) {
          name += "・未計画１";
        } else if (mikeikaku == 2) {
          name += "・未計画２";
        }
      }

      if (office.shokuinhaitiBR06 > 3 && office.tanjikan == 1) {
        name += "・短時間";
      }

      return getCode(srvSyurui, name);
    }

    if (srvSyurui == 47) {
      // Writes to the shared Office object before delegating, so the change stays visible to every
      // later caller that holds this office.
      office.riyousya47 = 1;
    }
    return ServiceCodeR03.getCodeStr(kyuhuMeisai, syogaiKubun1, syogaiKubun1Care, teichou);
  }

  /**
   * Only type 63 can yield a code; every other case returns a fresh CodeTaniCount with its default
   * fields. tani is looked up through getTanisuu, so it depends on the table for type "63".
   */
  static CodeTaniCount getTyuukakuCode(KyuhuMeisai kyuhuMeisai, boolean isSecondMonth) {
    CodeTaniCount cdTaniCount = new CodeTaniCount();
    Office office = kyuhuMeisai.office;
    User user = kyuhuMeisai.user;

    switch (kyuhuMeisai.serviceSyuruiCode) { //サービス種類
      case 63: {
        boolean isJuusyouSinsin = (office.juusyouSinsin == 2 && user.juusyouSinsin);
        boolean isKyouseigata = (office.kyouseigata > 0);
        if ((office.kijungaitou > 0) || isKyouseigata) {
          // 基準該当・共生型放課後等デイサービスの場合は算定しない。
          return cdTaniCount;
        }
        if (office.tyuukaku63 == 0) {
          return cdTaniCount;
        }
        if (isJuusyouSinsin) { //重症心身障害児の場合
          int base = 635804;
          if (isSecondMonth) {
            base += 7;
          }
          // For example, juusyouSinsinTeiin 5 gives 635804 in the first month, and
          // juusyouSinsinTeiin 7 gives 635813 in the second month (635804 + 7 + 2).
          cdTaniCount.code = Integer.toString(base + (office.juusyouSinsinTeiin - 5));
          cdTaniCount.tani = getTanisuu(cdTaniCount.code);
          return cdTaniCount;
        }
        // The ordinary code is offset by teiin - 1, so teiin 1 gives 635801 and teiin 3 gives
        // 635803.
        cdTaniCount.code = Integer.toString(635801 + (office.teiin - 1));
        cdTaniCount.tani = getTanisuu(cdTaniCount.code);
        return cdTaniCount;
        }
    }
    return cdTaniCount;
  }

  /**
   * Returns 0 when no code applies. Otherwise the same offsets as getTyuukakuCode apply from base
   * 634551 or 634554. For example, ordinary teiin 3 gives 634553.
   */
  static int getSenmonCode(KyuhuMeisai kyuhuMeisai, boolean isSecondMonth) {
    Office office = kyuhuMeisai.office;
    User user = kyuhuMeisai.user;
    int base = 0;
    switch (kyuhuMeisai.serviceSyuruiCode) { //サービス種類
      case 63: {
        boolean isJuusyouSinsin = (office.juusyouSinsin == 2 && user.juusyouSinsin);
        boolean isKyouseigata = (office.kyouseigata > 0);
        if ((office.kijungaitou > 0) || isKyouseigata) {
          // 基準該当・共生型放課後等デイサービスの専門的支援加算は算定しない。
          return base;
        }
        if (office.senmon63 == 0) {
          return base;
        }
        if (isJuusyouSinsin) { //重症心身障害児の場合
          base = 634554;
          if (isSecondMonth) {
            base += 7;
          }
          return base + (office.juusyouSinsinTeiin - 5);
        }
        base = 634551 + (office.teiin - 1);
          return base;
        }
    }
    return base;
  }

  /**
   * Every path returns a new five-element array left at its default zeros.
   */
  static int[] getSidouinCodes(KyuhuMeisai kyuhuMeisai, boolean isSecondMonth) {
      Office office = kyuhuMeisai.office;
      User user = kyuhuMeisai.user;
      int[] ints = new int[5];
      switch (kyuhuMeisai.serviceSyuruiCode) { //サービス種類
        case 63: {
          boolean isJuusyouSinsin = (office.juusyouSinsin == 2 && user.juusyouSinsin);
          boolean isKyouseigata = (office.kyouseigata > 0);
          if ((office.kijungaitou > 0) || isKyouseigata) {
            // 基準該当・共生型放課後等デイサービスの場合は算定しない。
            return ints;
          }
          if (isJuusyouSinsin) { //重症心身障害児の場合
            return ints;
          } else {
            return ints;
          }
        }
      }
      return ints;
    }

    /**
     * Type 22 gives 226010 + kango22Teiin - 1; for example, kango22Teiin 3 gives 226012.
     */
    static int getKangosyokuinCode(KyuhuMeisai kyuhuMeisai, boolean isSecondMonth) {
      Office office = kyuhuMeisai.office;
      User user = kyuhuMeisai.user;
      int base = 0;
      switch (kyuhuMeisai.serviceSyuruiCode) { //サービス種類
        case 22: {
          int kango22Teiin = kyuhuMeisai.office.kango22Teiin;
          if (kango22Teiin == 0) {
            return 0;
          }
          return 226010 + kango22Teiin - 1;
        }

        case 63: {
          boolean isKyouseigata = (office.kyouseigata > 0);
          if ((office.kijungaitou > 0) || isKyouseigata) {
            // 基準該当・共生型放課後等デイサービスの場合は算定しない。
            return 0;
          }
          // Type 63 needs both the office juusyouSinsin setting of 2 and the user flag; otherwise
          // 0.
          if (office.juusyouSinsin != 2) {
            return 0;
          }
          if (!user.juusyouSinsin) {
            return 0;
          }
          switch (office.kangosyokuin63) {
            case 0:
              //配置なし
              return 0;
            case 1:
              //Ⅰ体制
              base = 634351;
              if (isSecondMonth) {
                base += 7;
              }
              return base + (office.juusyouSinsinTeiin - 5);
            case 2:
              //Ⅱ体制
              base = 634365;
              if (isSecondMonth) {
                base += 7;
              }
              // Example: kangosyokuin63 2, second month and juusyouSinsinTeiin 6 give 634365 + 7 +
              // 1 = 634373.
              return base + (office.juusyouSinsinTeiin - 5);
            default:
              return 0;
          }
        }
      }
    return 0;
  }

  /**
   * Type 22 buckets syuurou22Teiin: 1 to 3 give 225240, 4 and 5 give 225241, 6 and 7 give 225242,
   * 8 and 9 give 225243, and 10 or more gives 225244. Types 41, 42, 45 and 46 use ServiceCodeR03.
   */
  static int getSyuurouCode(KyuhuMeisai kyuhuMeisai) {
    switch (kyuhuMeisai.serviceSyuruiCode) {
      case 22:
        int syuurou22Teiin = kyuhuMeisai.office.syuurou22Teiin;
        if (syuurou22Teiin == 0) {
          return 0;
        }
        // A negative syuurou22Teiin also passes this check and gives 225240.
        if (syuurou22Teiin < 4) {
          return 225240;
        } else if (syuurou22Teiin < 10) {
          return 225241 + (syuurou22Teiin - 4) / 2;
        } else {
          return 225244;
        }
      case 42:
      case 41:
      case 45:
      case 46:
        return ServiceCodeR03.getSyuurouCode(kyuhuMeisai);
      default:
        return 0;
    }
  }


}
