package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.base.HLGraphics;
import MidaDex.base.HLList;
import MidaDex.base.HLString;
import MidaDex.control.HLMessageBoxImage;

/**
 * Binds script calls to HLMessageBoxImage. Each case number is the function number that callers
 * pass, so renumbering the cases breaks existing callers.
 */
public class HLClassMessageBoxImage extends MidaDexClass
{
    /**
     * @fn public HLClassMessageBoxImage(HLClassManager manager)
     * @brief 生成
     * @param[in] manager クラス管理
     * @attention なし
     */
    public HLClassMessageBoxImage(HLClassManager manager)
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
        return new HLMessageBoxImage();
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
        // Object and int arguments are counted separately. SetMessageBoxWithPos reads the string
        // and list from object slots 0 and 1 and its int from int slot 0. Any other funcNo does
        // nothing.
        switch(funcNo)
        {
            case 0: /** SetMessageBoxWithPos                  */((HLMessageBoxImage)thisPtr).SetMessageBoxWithPos((HLString)p.GetObject(0), (HLList)p.GetObject(1), p.GetInt(0));
            break;
            case 1: /** SetMessageBox                          */((HLMessageBoxImage)thisPtr).SetMessageBox((HLString)p.GetObject(0), (HLList)p.GetObject(1));
            break;
            case 2: /** Logic                                  */((HLMessageBoxImage)thisPtr).Logic();
            break;
            case 3: /** Render                                 */((HLMessageBoxImage)thisPtr).Render((HLGraphics)p.GetObject(0));
            break;
        }
    }
}
