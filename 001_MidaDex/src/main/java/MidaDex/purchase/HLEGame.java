/*
 * Builds the confirmation text and the destination number for SMS purchases, and sends the
 * purchase message through the shared HLMessage sender. The outcome goes to
 * curRun.CallbackSuccess: code 33 on success, or 34 with the failure reason. Purchase turns a
 * price into a destination through GetDestNumber and then hands off to Purchase1. MoreGame
 * separately opens a fixed web page.
 */
package MidaDex.purchase;

import JalveLix.MidaDexObject;

import MidaDex.base.HLICallback;
import MidaDex.base.HLInt;
import MidaDex.base.HLString;
import MidaDex.purchase.message.HLIMessageDelegate;
import MidaDex.purchase.message.HLMessage;

import android.content.Intent;
import android.net.Uri;

public class HLEGame extends MidaDexObject implements HLICallback
{
    private static final String EGAME_URL = "http://wapgame.189.cn";
    static String cpID = "123456";//cp号
    static String packageID = "000000000000";//包id
    static String cpparam = "000000000000";

    /**
     * Appends the price and a purchase question to des; des must not be null, or reading
     * des.string throws.
     */
    public static HLString GetRemember(HLString des, int price) {
        return new HLString(des.string + "，信息费" + price + "元（不含通信费），通过短信代收，是否确认购买？");
    }

    public static HLString GetMianZeShengMing() {
        return new HLString("本游戏的版权归示例工作室所有，" +
                "游戏中的文字、图片等内容均为游戏版权所有者的个人态度或立场，" +
                "中国电信对此不承担任何法律责任。");
    }
    
    public static void MoreGame(){
        // The page opens through a view intent started via m(); nothing is sent or reported back.
        Uri uri = Uri.parse(EGAME_URL);
        Intent intent= new Intent(Intent.ACTION_VIEW, uri);
        m().startActivity(intent);
    }
    
    public static HLString GetDestNumber(int price)
    {
        String pricePrix = "";
        // The price becomes a suffix on a fixed prefix: 5 gives "05" and 12 gives "12". Zero is
        // special-cased to "11". A price of 100 or more yields three or more digits.
        if(price != 0)
            pricePrix = (price < 10 ? "0" : "") + price;
        else
            pricePrix = "11";
        String dest = "106598110" + pricePrix;
        return new HLString(dest);
    }

    public static void Purchase(HLString content, int price)
    {
        Purchase1(GetDestNumber(price), content);
    }

    public static void Purchase1(HLString des, HLString content)
    {
        HLMessage.shareMessageSend().Send(des, content, new HLIMessageDelegate() {
            @Override
            public void SendSucces() {
                curRun.CallbackSuccess(33, null);
            }

            @Override
            public void SendFailed(int resion) {
                curRun.CallbackSuccess(34, new HLInt(resion));
            }
        });
    }
}
