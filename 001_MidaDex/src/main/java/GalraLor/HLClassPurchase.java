package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.base.HLList;
import MidaDex.base.HLString;
import MidaDex.purchase.HLPurchase;

/**
 * Purchase functions are static and run with no instance. Neither call returns a value, so
 * retOwner and retNo are ignored.
 */
public class HLClassPurchase extends MidaDexClass
{
    /**
     * @fn public HLClassPurchase(HLClassManager manager)
     * @brief 生成
     * @param[in] manager クラス管理
     * @attention なし
     */
    public HLClassPurchase(HLClassManager manager)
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
        return new HLPurchase();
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
            case 0: /** getProducts                        */HLPurchase.GetProducts((HLList)p.GetObject(0));
            break;
            // PayProduct reads its string from object slot 0 and its int from int slot 0, because
            // the two kinds are counted apart.
            case 1: /** payProduct                         */HLPurchase.PayProduct((HLString)p.GetObject(0), p.GetInt(0));
            break;
        }
    }
}
