/*
 * Plain holder of cell identifiers as strings, with default mcc and mnc values.
 */
package MidaDex.map.HLGoogleMap;

public class HLCellInfo 
{

	public String mcc = "460";
	public String mnc = "00";
	public String lac;
	public String cellId;
}
