package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

/**
 * Creates no objects, since NewObject always returns null. Execute is not overridden here, so no
 * functions are dispatched by this class.
 */
public class HLClassSocketObject extends MidaDexClass
{
    /**
     * @fn public HLClassSocketObject(HLClassManager manager)
     * @brief 生成
     * @param[in] manager クラス管理
     * @attention なし
     */
    public HLClassSocketObject(HLClassManager manager)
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
        return null;
    }
}
