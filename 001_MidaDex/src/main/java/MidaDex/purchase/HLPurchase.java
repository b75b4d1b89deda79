/*
 * Static purchase entry points that pass work on to googleMarket: PayProduct and PayProductNet
 * lower-case the product id first, and FinishPay forwards a completed HLTransaction unchanged.
 */
package MidaDex.purchase;

import JalveLix.HLClass;
import JalveLix.HLClassManager;
import JalveLix.MidaDexObject;

import MidaDex.base.HLICallback;
import MidaDex.base.HLList;
import MidaDex.base.HLString;

public class HLPurchase extends MidaDexObject implements HLICallback
{
    @Override
    public HLClass GetClass(HLClassManager manager)
    {
        return manager.GetLibClass(12, 1);
    }

    //获取商品具体信息
    public static void GetProducts(HLList productsId)
    {
    }

    //支付商品
    public static void PayProduct(HLString productId, int count)
    {
        // Lower-casing means "Gold_Pack" and "gold_pack" reach googleMarket as the same id; a null
        // productId throws.
        googleMarket.Purchase(productId.string.toLowerCase());
    }

    //结束支付
    public static void FinishPay(final HLTransaction transaction)
    {
        googleMarket.FinishPay(transaction);
    }
    
    //支付商品(远端)
    public static void PayProductNet(HLString productId, int count)
    {
    	googleMarket.PurchaseNet(productId.string.toLowerCase());
    }
}
