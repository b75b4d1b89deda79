/*
 * Contract for starting item purchases by item code and for finishing a transaction.
 */
package MidaDex.purchase.paypalIab;

import MidaDex.purchase.HLTransaction;

public interface HLIGoogleMarket 
{
	void PurchaseNet(String itemCode);
	
	void Purchase(String itemCode);
	
	void FinishPay(HLTransaction transaction);
}
