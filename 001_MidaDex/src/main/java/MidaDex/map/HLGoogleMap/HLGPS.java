/*
 * Holds GPS request settings (accuracies, timeout, running flag, find event) and returns the
 * stored location.
 */
package MidaDex.map.HLGoogleMap;

import MidaDex.http.IEvent;
import MidaDex.map.HLLocation;

public class HLGPS 
{

	HLLocation loc;
	public int hAccuracy = 50;
	public int vAccuracy = 50;
	public IEvent eventIsFind;
	public int overTime = 60;
	public boolean isRunning = true;
	
	public HLLocation GetLocation()
	{
		return loc;
	}
	
	public void TryFindLocation()
	{
		
	}
}
