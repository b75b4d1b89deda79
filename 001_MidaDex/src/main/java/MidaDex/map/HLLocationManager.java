/*
 * Location source registered as library class (9, 2). StartUpdateLocation returns true at once and
 * starts a thread that waits five seconds. That thread then passes a fixed HLLocation to
 * curRun.CallbackSuccess with code 0.
 */
package MidaDex.map;

import JalveLix.HLClass;
import JalveLix.HLClassManager;
import JalveLix.MidaDexObject;

import MidaDex.base.HLICallback;

public class HLLocationManager extends MidaDexObject implements HLICallback
{

	public HLClass GetClass(HLClassManager classManager)
	{
		return classManager.GetLibClass(9, 2);
	}
	
	public boolean StartUpdateLocation()
	{
		new Thread()
		{
			public void run()
			{
				try 
				{
					Thread.sleep(5000);
				} 
				catch (InterruptedException e) 
				{
					e.printStackTrace();
				}
				// The constructor takes latitude first, so the first number is the latitude.
				HLLocation newLocation = new HLLocation(4007420, 11631509);
				HLLocationManager.curRun.CallbackSuccess(0, newLocation);
			}
		}.start();
		return true;
	}
	
	public void StopUpdateLocation()
	{
		
	}
	
	public void SetDistance(int distance)
	{
		
	}
	
	private void DidUpdateToLocation(HLLocation newLocation)
	{
		
	}
	
	private void DidFailWithError(HLError err)
	{
		
	}
	
	public static boolean IsLocationEnable()
	{
		return true;
	}
}
