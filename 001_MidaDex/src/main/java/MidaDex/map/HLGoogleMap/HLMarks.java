/*
 * Marker points that share one style. icon, size, color and label stay unset (null or -1) until
 * assigned, and getMapUrl then omits them.
 */
package MidaDex.map.HLGoogleMap;

import MidaDex.base.HLList;
import MidaDex.base.HLString;
import MidaDex.map.HLLocation;

public class HLMarks implements HLMapType_H
{
	//实用icon的值来源这里
	public HLString icon;
	public int size=-1;
	public HLString color=null;
	public HLString label=null;
	public HLList locations=new HLList();

	public void Addlocation(HLLocation location)
	{
		this.locations.Add1(location);
	}
	public void AddPos(int longitude, int latitude)
	{
		this.Addlocation( new HLLocation(latitude, longitude));
	}
	

}
