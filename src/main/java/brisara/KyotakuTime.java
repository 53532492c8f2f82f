package brisara;

import java.util.Calendar;

/**
 * 共同生活援助の利用者が個人で居宅介護を使った時間帯
 */
class KyotakuTime {
	Calendar sCal; // 開始
	Calendar eCal; // 終了
	int ninzuu = 1; // 人数 (時間をこの人数で割る)
	float santei; // 算定時間 (0.25時間単位、給付費明細が計算する)
}
