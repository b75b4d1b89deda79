/*
 * Notice text indices 0 to 2; as interface fields they are implicitly static and final.
 */
package NorvaRo;

public interface language_notice {

	public int LANGUAGE_NOTICE_通知1 = 0;
	
	public int LANGUAGE_NOTICE_通知2 = 1;
	
	public int LANGUAGE_NOTICE_通知3 = 2;
	
}
