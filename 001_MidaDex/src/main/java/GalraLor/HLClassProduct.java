package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.purchase.HLProduct;

/**
 * Only creates HLProduct objects. Execute is not overridden here, so this class dispatches no
 * functions itself.
 */
public class HLClassProduct extends MidaDexClass
{
    /**
     * @fn public HLClassProduct(HLClassManager manager)
     * @brief 生成
     * @param[in] manager クラス管理
     * @attention なし
     */
    public HLClassProduct(HLClassManager manager)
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
        return new HLProduct();
    }
}
