package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.base.HLPoint;

/**
 * Only creates HLPoint objects. Execute is not overridden here, so this class dispatches no
 * functions itself.
 */
public class HLClassPoint extends MidaDexClass
{
    /**
     * @fn public HLClassPoint(HLClassManager manager)
     * @brief 生成
     * @param[in] manager クラス管理
     * @attention なし
     */
    public HLClassPoint(HLClassManager manager)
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
        return new HLPoint();
    }
}
