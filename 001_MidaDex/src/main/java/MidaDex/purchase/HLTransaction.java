/*
 * Holds a product ID and a transaction string, which the runtime reaches by index (0 and 1)
 * through GetObject and SetObject. This is the object HLPurchase.FinishPay forwards.
 */
package MidaDex.purchase;

import JalveLix.HLClass;
import JalveLix.HLClassManager;
import JalveLix.MidaDexObject;
import JalveLix.HLObject;

import MidaDex.base.HLString;

public class HLTransaction extends MidaDexObject
{
    public HLString productID;
    public HLString transaction;

    @Override
    public HLClass GetClass(HLClassManager manager)
    {
        return manager.GetLibClass(12, 2);
    }

    @Override
    public HLObject GetObject(int index)
    {
        HLObject obj = null;
        // Any index other than 0 or 1 returns null.
        switch (index) {
            case 0: {
                obj = productID;
                break;
            }
            case 1: {
                obj = transaction;
                break;
            }
        }
        return obj;
    }

    @Override
    public void SetObject(int index, HLObject obj)
    {
        // Any index other than 0 or 1 is ignored; a non-HLString obj throws ClassCastException.
        switch (index) {
            case 0: {
                productID = (HLString)obj;
                break;
            }
            case 1: {
                transaction = (HLString)obj;
                break;
            }
        }
    }
}
