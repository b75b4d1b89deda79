/*
 * Sends a purchase SMS to one fixed number, with a body of the three identifiers joined by "#":
 * TBid "A", LoginId "B" and PayCode "C" give "A#B#C". The result goes to curRun.CallbackSuccess
 * with code 29 on success, or 30 with the reason.
 */
package MidaDex.purchase;

import JalveLix.MidaDexObject;

import MidaDex.base.HLICallback;
import MidaDex.base.HLInt;
import MidaDex.base.HLString;
import MidaDex.purchase.message.HLIMessageDelegate;
import MidaDex.purchase.message.HLMessage;

public class HLMMMessage extends MidaDexObject implements HLICallback
{
    private static final String DEST_NUMBER = "1065880004";

    public static void Purchase(HLString TBid, HLString LoginId, HLString PayCode) {
        // Any HLString argument that is null throws here, before anything is sent.
        Purchase(TBid.string, LoginId.string, PayCode.string, "", 2);
    }

    public static void Purchase(String TBid, String LoginId, String PayCode, String des, int price)
    {
        HLMessage.shareMessageSend().Send(new HLString(DEST_NUMBER), new HLString(TBid + "#" + LoginId + "#" + PayCode), new HLIMessageDelegate() {
            @Override
            public void SendSucces() {
                curRun.CallbackSuccess(29, null);
            }

            @Override
            public void SendFailed(int resion) {
                curRun.CallbackSuccess(30, new HLInt(resion));
            }
        });
    }

}
