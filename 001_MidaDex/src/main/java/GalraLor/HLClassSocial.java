package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.base.HLImage;
import MidaDex.base.HLString;
import MidaDex.social.HLSocial;

/**
 * Social functions are static, and only StaticExecute is overridden. loginGameCenter is the only
 * function that returns a value, and it is stored as an object.
 */
public class HLClassSocial extends MidaDexClass
{
    /**
     * @fn public HLClassSocial(HLClassManager manager)
     * @brief 生成
     * @param[in] manager クラス管理
     * @attention なし
     */
    public HLClassSocial(HLClassManager manager)
    {
        super(manager);
    }

    /**
     * @fn public HLObject NewObject()
     * @brief HLObjectを生成
     * @param なし
     * @return HLObjectを返す
     * @attention なし
     */
    @Override
    public HLObject NewObject()
    {
        return new HLSocial();
    }

    /**
     * @fn public void StaticExecute(int funcNo, HLObject p, HLObject retOwner, int retNo)
     * @brief スタティック関数を実行
     * @param funcNo 関数No
     * @param p 引数
     * @param retOwner 戻り値を設定するオーナー
     * @param retNo 戻り値を設定するパラメータ番号
     * @return なし
     * @attention なし
     */
    @Override
    public void StaticExecute(int funcNo, HLObject p, HLObject retOwner, int retNo)
    {
        switch(funcNo)
        {
            // When retOwner is null, the login still runs and its returned object is dropped.
            case 0: /** loginGameCenter                      */if(retOwner == null)
                                                                HLSocial.LoginGameCenter();
                                                            else
                                                                retOwner.SetObject(retNo, HLSocial.LoginGameCenter());
            break;
            case 1: /** getFriendsInfoGameCenter             */HLSocial.GetFriendsInfoGameCenter();
            break;
            case 2: /** commentInAppStore                    */HLSocial.CommentInAppStore();
            break;
            case 3: /** connectToGameInAppStoreByAppNameAndId */HLSocial.ConnectToGameInAppStoreByAppNameAndId((HLString)p.GetObject(0), (HLString)p.GetObject(1));
            break;
            case 4: /** openUrl                               */HLSocial.OpenUrl((HLString)p.GetObject(0));
            break;
            // SendFeed reads three objects: a string from slot 0, an image from slot 1 and a
            // string from slot 2. Any other funcNo does nothing.
            case 5: /** sendFeedByType1                       */HLSocial.SendFeed((HLString)p.GetObject(0), (HLImage)p.GetObject(1), (HLString)p.GetObject(2));
            break;
        }
    }
}
