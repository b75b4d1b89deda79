package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.base.HLShortList;

/**
 * Binds script calls to HLShortList. Only Count and GetItem return values, and both are stored as
 * ints. Every other function ignores retOwner.
 */
public class HLClassShortList extends MidaDexClass
{
    /**
     * @fn public HLClassShortList(HLClassManager manager)
     * @brief 生成
     * @param[in] manager クラス管理
     * @attention なし
     */
    public HLClassShortList(HLClassManager manager)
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
        return new HLShortList();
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
        // Ints and objects are counted apart. InsertRange and CopyAll pass int slot 0 and the list
        // in object slot 0. Copy passes int slot 0, the list, and then int slots 1 and 2. Any
        // other funcNo does nothing.
        switch(funcNo)
        {
            case 0: /** SetCount                              */((HLShortList)thisPtr).SetCount(p.GetInt(0));
            break;
            case 1: /** Add                                   */((HLShortList)thisPtr).Add(p.GetInt(0));
            break;
            case 2: /** AddRange                              */((HLShortList)thisPtr).AddRange((HLShortList)p.GetObject(0));
            break;
            case 3: /** Clear                                 */((HLShortList)thisPtr).Clear();
            break;
            case 4: /** Count                                 */if(retOwner == null)
                                                                ((HLShortList)thisPtr).Count();
                                                            else
                                                                retOwner.SetInt(retNo, ((HLShortList)thisPtr).Count());
            break;
            case 5: /** GetItem                               */if(retOwner == null)
                                                                ((HLShortList)thisPtr).GetItem(p.GetInt(0));
                                                            else
                                                                retOwner.SetInt(retNo, ((HLShortList)thisPtr).GetItem(p.GetInt(0)));
            break;
            // SetItem, Insert and Resize each pass int slot 0 and then int slot 1 in that order.
            case 6: /** SetItem                               */((HLShortList)thisPtr).SetItem(p.GetInt(0), p.GetInt(1));
            break;
            case 7: /** Insert                                */((HLShortList)thisPtr).Insert(p.GetInt(0), p.GetInt(1));
            break;
            case 8: /** InsertRange                          */((HLShortList)thisPtr).InsertRange(p.GetInt(0), (HLShortList)p.GetObject(0));
            break;
            case 9: /** CopyAll                               */((HLShortList)thisPtr).CopyAll(p.GetInt(0), (HLShortList)p.GetObject(0));
            break;
            case 10: /** Copy                                  */((HLShortList)thisPtr).Copy(p.GetInt(0), (HLShortList)p.GetObject(0), p.GetInt(1), p.GetInt(2));
            break;
            case 11: /** RemoveAt                              */((HLShortList)thisPtr).RemoveAt(p.GetInt(0));
            break;
            case 12: /** Resize                                */((HLShortList)thisPtr).Resize(p.GetInt(0), p.GetInt(1));
            break;
        }
    }
}
