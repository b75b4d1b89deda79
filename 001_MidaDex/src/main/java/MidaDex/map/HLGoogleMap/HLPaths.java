package MidaDex.map.HLGoogleMap;

import MidaDex.base.HLList;
import MidaDex.base.HLString;

/**
 * A line drawn on the map: the path= part of the map URL.
 */
public class HLPaths implements HLMapType_H
{
	/**
	 * -1 means no weight token; a null color is left out of the URL. Locations are HLLocation in
	 * HFE units.
	 */
	public int weight=-1;
	public HLString color=null;
	public HLList locations=new HLList();
}
