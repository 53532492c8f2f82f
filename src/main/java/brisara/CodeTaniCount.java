/*
 * Groups a service code with its units and a count; ServiceCode leaves count at 0.
 */
package brisara;

/**
 * サービスコード・単位数・回数
 */
class CodeTaniCount {
	String code;
	int tani;
	int count;
}
