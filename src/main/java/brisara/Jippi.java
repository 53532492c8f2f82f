package brisara;

/**
 * 実費の一項目 (利用者が負担する額)
 */
class Jippi {
	int hutangaku; // 負担額 (円)
	int tax; // 課税 (>0 で課税)
}
