package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.base.HLGraphics;
import MidaDex.control.HLNetWait;

/**
 * Binds script calls to HLNetWait. Neither function returns a value, so retOwner and retNo are
 * never used.
 */
public class HLClassNetWait extends MidaDexClass
{
    /**
     * @fn public HLClassNetWait(HLClassManager manager)
     * @brief 生成
     * @param[in] manager クラス管理
     * @attention なし
     */
    public HLClassNetWait(HLClassManager manager)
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
        return new HLNetWait();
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
        // Init reads three ints from int slots 0 to 2, and Render reads the graphics from object
        // slot 0. Any other funcNo does nothing.
        switch(funcNo)
        {
            case 0: /** Init                                   */((HLNetWait)thisPtr).Init(p.GetInt(0), p.GetInt(1), p.GetInt(2));
            break;
            case 1: /** Render                                 */((HLNetWait)thisPtr).Render((HLGraphics)p.GetObject(0));
            break;
        }
    }
}
