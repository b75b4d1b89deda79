/*
 * Share text indices 0 to 3; as interface fields they are implicitly static and final.
 */
package NorvaRo;

public interface language_share {

	public int LANGUAGE_SHARE_分享1 = 0;
	
	public int LANGUAGE_SHARE_分享2 = 1;
	
	public int LANGUAGE_SHARE_分享3 = 2;
	
	public int LANGUAGE_SHARE_分享4 = 3;
	
}
