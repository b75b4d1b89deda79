/*
 * Entry point for opening PIM lists: getInstance returns null, openPIMList always throws
 * PIMException, and the list-type and mode constants are all null.
 */
package ElviVex;

import ElviVex.Exception.PIMException;

public class PIM 
{

	public static final String READ_ONLY = null;
	public static final String CONTACT_LIST = null;
	public static final String READ_WRITE = null;

	public ContactList openPIMList(String contactList, String readOnly)throws PIMException 
	{
		
		throw new PIMException();
	}

	public static PIM getInstance() 
	{
	
		return null;
	}

}
