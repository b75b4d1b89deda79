package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.base.HLScreen;

/**
 * Screen functions are all static. Only StaticExecute is overridden, so no instance functions are
 * dispatched here.
 */
public class HLClassScreen extends MidaDexClass
{
    /**
     * @fn public HLClassScreen(HLClassManager manager)
     * @brief 生成
     * @param[in] manager クラス管理
     * @attention なし
     */
    public HLClassScreen(HLClassManager manager)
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
        return new HLScreen();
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
            // Width, Height and GetCurOrientation store ints, and IsSupportOrientation stores a
            // boolean. When retOwner is null, the value is read and then dropped.
            case 0: /** Width                                  */if(retOwner == null)
                                                                HLScreen.Width();
                                                            else
                                                                retOwner.SetInt(retNo, HLScreen.Width());
            break;
            case 1: /** Height                                 */if(retOwner == null)
                                                                HLScreen.Height();
                                                            else
                                                                retOwner.SetInt(retNo, HLScreen.Height());
            break;
            // The orientation setters take their value from int slot 0 and return nothing, so
            // retOwner is ignored.
            case 2: /** SetOrientationEnable                   */HLScreen.SetOrientationEnable(p.GetInt(0));
            break;
            case 3: /** IsSupportOrientation                   */if(retOwner == null)
                                                                HLScreen.IsSupportOrientation(p.GetInt(0));
                                                            else
                                                                retOwner.SetBoolean(retNo, HLScreen.IsSupportOrientation(p.GetInt(0)));
            break;
            case 4: /** SetCurOrientation                      */HLScreen.SetCurOrientation(p.GetInt(0));
            break;
            case 5: /** GetCurOrientation                      */if(retOwner == null)
                                                                HLScreen.GetCurOrientation();
                                                            else
                                                                retOwner.SetInt(retNo, HLScreen.GetCurOrientation());
            break;
        }
    }
}
