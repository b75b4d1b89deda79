package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.base.HLByteList;
import MidaDex.game.HLSkillCommandManager;

/**
 * Binds script calls to HLSkillCommandManager. The two compare functions store their result with
 * SetBoolean, and the rest ignore retOwner.
 */
public class HLClassSkillCommandManager extends MidaDexClass
{
    /**
     * @fn public HLClassSkillCommandManager(HLClassManager manager)
     * @brief 生成
     * @param[in] manager クラス管理
     * @attention なし
     */
    public HLClassSkillCommandManager(HLClassManager manager)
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
        return new HLSkillCommandManager();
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
        switch(funcNo)
        {
            case 0: /** clearSkillCommandStack                */((HLSkillCommandManager)thisPtr).clearSkillCommandStack();
            break;
            case 1: /** addCommand                            */((HLSkillCommandManager)thisPtr).addCommand(p.GetInt(0), p.GetInt(1));
            break;
            // The flag comes from boolean slot 0, which is counted apart from the byte list in
            // object slot 0. When retOwner is null, the compare still runs and the result is
            // dropped.
            case 2: /** compareSkillCommand                   */if(retOwner == null)
                                                                ((HLSkillCommandManager)thisPtr).compareSkillCommand((HLByteList)p.GetObject(0), p.GetBoolean(0));
                                                            else
                                                                retOwner.SetBoolean(retNo, ((HLSkillCommandManager)thisPtr).compareSkillCommand((HLByteList)p.GetObject(0), p.GetBoolean(0)));
            break;
            // The call runs even when retOwner is null, so whatever it changes happens whether or
            // not the result is kept.
            case 3: /** compareSkillCommandAndClear           */if(retOwner == null)
                                                                ((HLSkillCommandManager)thisPtr).compareSkillCommandAndClear((HLByteList)p.GetObject(0));
                                                            else
                                                                retOwner.SetBoolean(retNo, ((HLSkillCommandManager)thisPtr).compareSkillCommandAndClear((HLByteList)p.GetObject(0)));
            break;
        }
    }
}
