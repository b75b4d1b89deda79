package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.base.HLString;
import MidaDex.io.HLPackage;

/**
 * Binds script calls to HLPackage. Getters write their result into retOwner at retNo, while Load
 * and Save return nothing.
 */
public class HLClassPackage extends MidaDexClass
{
    /**
     * @fn public HLClassPackage(HLClassManager manager)
     * @brief 生成
     * @param[in] manager クラス管理
     * @attention なし
     */
    public HLClassPackage(HLClassManager manager)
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
        return new HLPackage();
    }

    /**
     * @fn public void Execute(HLObject thisPtr, int funcNo, HLObject p, HLObject retOwner, int retNo)
     * @brief 関数を実行
     * @param thisPtr 自身のポインタ
     * @param funcNo 関数No
     * @param p 引数
     * @param retOwner 戻り値を設定するオーナー
     * @param retNo 戻り値を設定するパラメータ番号
     * @return なし
     * @attention なし
     */
    @Override
    public void Execute(HLObject thisPtr, int funcNo, HLObject p, HLObject retOwner, int retNo)
    {
        // When retOwner is null, a getter still runs and its result is dropped, so any state it
        // changes still changes. Any funcNo outside 0 to 6 does nothing.
        switch(funcNo)
        {
            case 0: /** Load                                   */((HLPackage)thisPtr).Load((HLString)p.GetObject(0));
            break;
            // GetLength is stored with SetInt. The other getters return objects and go through
            // SetObject.
            case 1: /** GetLength                             */if(retOwner == null)
                                                                ((HLPackage)thisPtr).GetLength();
                                                            else
                                                                retOwner.SetInt(retNo, ((HLPackage)thisPtr).GetLength());
            break;
            case 2: /** Save                                   */((HLPackage)thisPtr).Save((HLString)p.GetObject(0));
            break;
            case 3: /** GetAllImage                           */if(retOwner == null)
                                                                ((HLPackage)thisPtr).GetAllImage();
                                                            else
                                                                retOwner.SetObject(retNo, ((HLPackage)thisPtr).GetAllImage());
            break;
            // GetData, GetFile and GetImage take their int argument from int slot 0, not from an
            // object slot.
            case 4: /** GetData                                */if(retOwner == null)
                                                                ((HLPackage)thisPtr).GetData(p.GetInt(0));
                                                            else
                                                                retOwner.SetObject(retNo, ((HLPackage)thisPtr).GetData(p.GetInt(0)));
            break;
            case 5: /** GetFile                                */if(retOwner == null)
                                                                ((HLPackage)thisPtr).GetFile(p.GetInt(0));
                                                            else
                                                                retOwner.SetObject(retNo, ((HLPackage)thisPtr).GetFile(p.GetInt(0)));
            break;
            case 6: /** GetImage                               */if(retOwner == null)
                                                                ((HLPackage)thisPtr).GetImage(p.GetInt(0));
                                                            else
                                                                retOwner.SetObject(retNo, ((HLPackage)thisPtr).GetImage(p.GetInt(0)));
            break;
        }
    }
}
