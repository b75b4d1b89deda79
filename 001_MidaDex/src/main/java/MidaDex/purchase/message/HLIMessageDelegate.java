/*
 * Receives SMS send results from HLMessage; both callbacks do nothing unless a subclass overrides
 * them.
 */
package MidaDex.purchase.message;

import JalveLix.MidaDexObject;

public class HLIMessageDelegate extends MidaDexObject
{
	public void SendSucces()
	{
		
	}
	
	public void SendFailed(int resion)
	{
		
	}
}
