/*
 * Contact record holding single strings and string arrays under field names, with a commit step;
 * here getters return null or zero, and the add methods and commit store nothing.
 */
package ElviVex;

public class Contact 
{

	public static final int NAME_GIVEN = 0;
	public static int NAME_FAMILY;
	public static final String NAME = null;
	public static final String TEL = null;
	public String getString(String tel, int j) 
	{
		
		return null;
	}
	public int countValues(String tel) {
		
		return 0;
	}
	public void addString(String tel, String attrNone, String string) 
	{
	
		
	}
	public void addStringArray(String name, String attrNone, String[] value) 
	{
		
		
	}
	public String[] getStringArray(String name, int match) 
	{

		return null;
	}
	public void commit() 
	{
		
		
	}

}
