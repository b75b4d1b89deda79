/*
 * Integer codes for map types and marker sizes, which getMapUrl turns into maptype and size URL
 * parameters.
 */
package MidaDex.map.HLGoogleMap;

public interface HLMapType_H {
	public final static int MAP_TYPE_ROADMAP=0x0000;
	public final static int MAP_TYPE_SATELLITE=0x0001;
	public final static int MAP_TYPE_TERRAIN=0x0002;
	public final static int MAP_TYPE_HYBRID=0x0003;
	//标记大小
	public final static int MARK_SIZE_TINY=0;	
	public final static int MARK_SIZE_MID=1;	
	public final static int MARK_SIZE_SMALL=2;
	

}
