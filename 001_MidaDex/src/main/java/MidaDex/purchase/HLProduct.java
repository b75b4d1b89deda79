/*
 * A product record of four HLString fields that the runtime reads and writes by index through
 * GetObject and SetObject. Indices 0 to 3 map to name, des, price and indenty in that order.
 * GetClass ties the object to library class (12, 0).
 */
package MidaDex.purchase;

import JalveLix.HLClass;
import JalveLix.HLClassManager;
import JalveLix.MidaDexObject;
import JalveLix.HLObject;

import MidaDex.base.HLString;

public class HLProduct extends MidaDexObject
{
    public HLString name; //游戏中唯一ID
    public HLString des; //商品名称
    /**
     * The price is held as text, not as a number.
     */
    public HLString price; //商品价格
    public HLString indenty;//商品唯一标示

    @Override
    public HLClass GetClass(HLClassManager manager)
    {
        return manager.GetLibClass(12, 0);
    }

    @Override
    public HLObject GetObject(int index)
    {
        HLObject obj = null;
        // An index outside 0 to 3 matches no case and returns null.
        switch (index) {
            case 0: {
                obj = name;
                break;
            }
            case 1: {
                obj = des;
                break;
            }
            case 2: {
                obj = price;
                break;
            }
            case 3: {
                obj = indenty;
                break;
            }
        }
        return obj;
    }

    @Override
    public void SetObject(int index, HLObject obj)
    {
        // An index outside 0 to 3 changes nothing. A non-HLString obj throws ClassCastException,
        // while null is stored as is.
        switch (index) {
            case 0: {
                name = (HLString)obj;
                break;
            }
            case 1: {
                des = (HLString)obj;
                break;
            }
            case 2: {
                price = (HLString)obj;
                break;
            }
            case 3: {
                indenty = (HLString)obj;
                break;
            }
        }
    }
}
