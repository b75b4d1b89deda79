package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

/**
 * Registered without behaviour. No objects are created, and every function call is ignored
 * whatever its funcNo or arguments.
 */
public class HLClassSocketClient extends MidaDexClass
{
    /**
     * @fn public HLClassSocketClient(HLClassManager manager)
     * @brief 生成
     * @param[in] manager クラス管理
     * @attention なし
     */
    public HLClassSocketClient(HLClassManager manager)
    {
        super(manager);
    }

    /**
     * @fn public HLObject NewObject()
     * @brief オブジェクトを生成しない
     * @param なし
     * @return 常に null を返す
     * @attention なし
     */
    @Override
    public HLObject NewObject()
    {
        // Callers always get null here, so any code that uses the result must handle null.
        return null;
    }

    /**
     * @fn public void Execute(HLObject thisPtr, int funcNo, HLObject p, HLObject retOwner, int retNo)
     * @brief 何もしない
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
    }
}
