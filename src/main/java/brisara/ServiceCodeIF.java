package brisara;

public interface ServiceCodeIF {
	String getCode(String nameStar);
	String getName(String purser);
	int getTanisuu(String purser);
}
