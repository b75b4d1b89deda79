/*
 * One address book contact: name parts and a list of phone numbers.
 */
package MidaDex.userControl.defalut;

import MidaDex.base.HLList;

public class HLAdressListItem {

	public HLList tel;
	public String familyName;
	public String givenName;
	public String GetName(){
		// Null parts become empty; e.g. familyName null and givenName "Li" give "Li".
		return (familyName==null?"":familyName)+(givenName==null?"":givenName);
	}
	public HLAdressListItem(){
		tel=new HLList();
	}
}
