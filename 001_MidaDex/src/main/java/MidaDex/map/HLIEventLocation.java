/*
 * Callback contract that receives either a new location or an error.
 */
package MidaDex.map;

public interface HLIEventLocation 
{

	public abstract void DidUpdateToLocation(HLLocation newLocation);
	public abstract void DidFailWithError(HLError err);
}
