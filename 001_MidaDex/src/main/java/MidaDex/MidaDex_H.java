/*
 * Build-wide switches: release mode on, debug and handfere modes off.
 */
package MidaDex;

public interface MidaDex_H 
{
	public final static boolean RELEASE=true;
	
	public final static boolean DEBUG=false;
	
	public final static boolean IN_HANDFERE=false;

	public final static boolean USE_NOKIA_UI =false;
}
