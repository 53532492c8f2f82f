/*
 * Two-way lookup between code and name, plus a code's unit count.
 */
package brisara;

public interface ServiceCodeIF {
	String getCode(String name);
	String getName(String code);
	int getTanisuu(String code);
}
