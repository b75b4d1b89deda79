package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.base.HLRandom;

/**
 * Binds script calls to an HLRandom instance. Every value-returning function stores an int through
 * SetInt.
 */
public class HLClassRandom extends MidaDexClass
{
    /**
     * @fn public HLClassRandom(HLClassManager manager)
     * @brief 生成
     * @param[in] manager クラス管理
     * @attention なし
     */
    public HLClassRandom(HLClassManager manager)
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
        return new HLRandom();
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
        // Int arguments are read in order from int slot 0 upward. Any other funcNo does nothing.
        switch(funcNo)
        {
            // SetSeed takes the seed from int slot 0 and returns nothing, so retOwner is ignored.
            case 0: /** SetSeed                               */((HLRandom)thisPtr).SetSeed(p.GetInt(0));
            break;
            // When retOwner is null, the call still runs and only the result is dropped. Any state
            // the call changes therefore changes whether or not the value is kept.
            case 1: /** Next                                  */if(retOwner == null)
                                                                ((HLRandom)thisPtr).Next();
                                                            else
                                                                retOwner.SetInt(retNo, ((HLRandom)thisPtr).Next());
            break;
            case 2: /** NextEnd                              */if(retOwner == null)
                                                                ((HLRandom)thisPtr).NextEnd(p.GetInt(0));
                                                            else
                                                                retOwner.SetInt(retNo, ((HLRandom)thisPtr).NextEnd(p.GetInt(0)));
            break;
            case 3: /** NextMax                              */if(retOwner == null)
                                                                ((HLRandom)thisPtr).NextMax(p.GetInt(0));
                                                            else
                                                                retOwner.SetInt(retNo, ((HLRandom)thisPtr).NextMax(p.GetInt(0)));
            break;
            // NextMinMax and NextStartEnd pass int slot 0 and then int slot 1 in that order.
            // Swapping the slots swaps the arguments.
            case 4: /** NextMinMax                           */if(retOwner == null)
                                                                ((HLRandom)thisPtr).NextMinMax(p.GetInt(0), p.GetInt(1));
                                                            else
                                                                retOwner.SetInt(retNo, ((HLRandom)thisPtr).NextMinMax(p.GetInt(0), p.GetInt(1)));
            break;
            case 5: /** NextStartEnd                         */if(retOwner == null)
                                                                ((HLRandom)thisPtr).NextStartEnd(p.GetInt(0), p.GetInt(1));
                                                            else
                                                                retOwner.SetInt(retNo, ((HLRandom)thisPtr).NextStartEnd(p.GetInt(0), p.GetInt(1)));
            break;
        }
    }
}
