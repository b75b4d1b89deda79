/*
 * Contact list with field checks, contact creation, enumeration and removal; the checks return
 * false, stringArraySize zero, createContact and items null, and removeContact and close do
 * nothing.
 */
package ElviVex;

import java.util.Enumeration;

public class ContactList 
{

	public boolean isSupportedField(String name) {
		
		return false;
	}

	public boolean isSupportedArrayElement(String name, Object value) {
	
		return false;
	}

	public int stringArraySize(String name) {
		
		return 0;
	}

	public Contact createContact() {
		
		return null;
	}

	public Enumeration items()
	{
		
		return null;
	}

	public void removeContact(Contact priors) {
		
		
	}

	public void close()
	{
	
		
	}
}
