/*
 * Numeric IDs for the events delivered through callbacks: location, sign-in and friend lists, text
 * entry, SMS, purchases, app lifecycle, sockets, HTTP, photos and message sending. The values run
 * from 0 to 34 in order, with no gaps and no duplicates, so every event has its own number. Most
 * actions come in pairs, such as done and cancel or success and failed, which report the two
 * outcomes of the same request.
 */
package MidaDex.base;

public interface HLICallback
{

    int CALLBACK_LOCATION			               = 0;
    int CALLBACK_GAMECENTER_LOGIN                = 1;
    int CALLBACK_GAMECENTER_GET_FRIENDS          = 2;
    int CALLBACK_FACEBOOK_LOGIN                  = 3;
    int CALLBACK_FACEBOOK_LOGOUT                 = 4;
    int CALLBACK_FACEBOOK_GET_PLAYER             = 5;
    int CALLBACK_FACEBOOK_GET_FRIENDS            = 6;
    int CALLBACK_FACEBOOK_SHARE_GAME             = 7;

    int CALLBACK_TEXTFIELD_DONE				   = 8;
    int CALLBACK_TEXTFIELD_CANCEL                = 9;

    int CALLBACK_SMS_CANCLE                      = 10;
    int CALLBACK_SMS_SEND                        = 11;

    int CALLBACK_PURCHASE_GET_PRODUCTS           = 12;
    int CALLBACK_PURCHASE_PAY                    = 13;

    int CALLBACK_UDP								= 14;
    int CALLBACK_SHARE_SUCESS					= 15;

    int CALLBACK_ENTER_BACKGROUND                = 16;
    int CALLBACK_ENTER_FOREGROUND               = 17;

    int CALLBACK_PAUSE                           = 18;
    int CALLBACK_RESUME                          = 19;
    int CALLBACK_EXIT                            = 20;

    /**
     * Socket events in the order a connection goes through them: connected, data received,
     * disconnected.
     */
    int CALLBACK_SOCKET_CONNECTED  = 21;
    int CALLBACK_SOCKET_DISCONNECTED  = 22;
    int CALLBACK_SOCKET_RECEIVED = 23;

    int CALLBACK_FUCKHTTP = 24;
    int CALLBACK_TAPJOY_ADD_MONEY = 25;
    int CALLBACK_FUCKHTTP_START_SEND = 26;
    int CALLBACK_GET_PHOTO_SUCCESS = 27;
    int CALLBACK_GET_PHOTO_CANCEL = 28;
    int CALLBACK_MM_SEND_MESSAGE_SUCCESS = 29;
    int CALLBACK_MM_SEND_MESSAGE_FAILED = 30;
    int CALLBACK_SEND_MESSAGE_SUCCESS = 31;
    int CALLBACK_SEND_MESSAGE_FAILED = 32;
    int CALLBACK_EGAME_SEND_MESSAGE_SUCCESS = 33;
    int CALLBACK_EGAME_SEND_MESSAGE_FAILED = 34;

}
