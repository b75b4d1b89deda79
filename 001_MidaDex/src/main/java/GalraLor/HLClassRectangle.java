/*
 * Binds the HLRectangle type to the MidaDex runtime, so that numbered calls can create rectangles
 * and run their methods. NewObject supplies a fresh instance, Execute maps funcNo 0 to 13 onto
 * instance methods of the HLRectangle passed as thisPtr, and StaticExecute maps funcNo 0 and 1
 * onto static methods. Arguments come out of the parameter object p, and any result goes back
 * through retOwner at slot retNo. A funcNo outside the listed cases matches no case, so nothing
 * runs and nothing is written.
 */
package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.base.HLPoint;
import MidaDex.base.HLRectangle;

public class HLClassRectangle extends MidaDexClass
{
    /**
     * @fn public HLClassRectangle(HLClassManager manager)
     * @brief 生成
     * @param[in] manager クラス管理
     * @attention なし
     */
    public HLClassRectangle(HLClassManager manager)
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
        // Each call returns a separate new rectangle, so objects created through this class share
        // no state.
        return new HLRectangle();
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
        // The case number alone picks the method, so renumbering or reordering cases changes which
        // method a given funcNo reaches. thisPtr is cast in every case and must really be an
        // HLRectangle, or Java throws ClassCastException.
        switch(funcNo)
        {
            // When retOwner is null the method still runs and its result is dropped. Otherwise the
            // boolean is stored with SetBoolean into slot retNo of retOwner, so a call with retNo
            // 2 puts IsEmpty's answer in that owner's slot 2.
            case 0: /** IsEmpty                               */if(retOwner == null)
                                                                ((HLRectangle)thisPtr).IsEmpty();
                                                            else
                                                                retOwner.SetBoolean(retNo, ((HLRectangle)thisPtr).IsEmpty());
            break;
            // Integer results use SetInt rather than SetBoolean; the setter must match the
            // method's return type.
            case 1: /** GetBottom                             */if(retOwner == null)
                                                                ((HLRectangle)thisPtr).GetBottom();
                                                            else
                                                                retOwner.SetInt(retNo, ((HLRectangle)thisPtr).GetBottom());
            break;
            case 2: /** GetRight                              */if(retOwner == null)
                                                                ((HLRectangle)thisPtr).GetRight();
                                                            else
                                                                retOwner.SetInt(retNo, ((HLRectangle)thisPtr).GetRight());
            break;
            // GetSize returns an object, so the result goes through SetObject into the same retNo
            // slot.
            case 3: /** GetSize                               */if(retOwner == null)
                                                                ((HLRectangle)thisPtr).GetSize();
                                                            else
                                                                retOwner.SetObject(retNo, ((HLRectangle)thisPtr).GetSize());
            break;
            // Object and int arguments are indexed separately in p: this case reads object slot 0,
            // while case 5 reads int slots 0 and 1, and neither touches the other's slots.
            case 4: /** IsContainsPoint                       */if(retOwner == null)
                                                                ((HLRectangle)thisPtr).IsContainsPoint((HLPoint)p.GetObject(0));
                                                            else
                                                                retOwner.SetBoolean(retNo, ((HLRectangle)thisPtr).IsContainsPoint((HLPoint)p.GetObject(0)));
            break;
            case 5: /** IsContainsPoint1                      */if(retOwner == null)
                                                                ((HLRectangle)thisPtr).IsContainsPoint1(p.GetInt(0), p.GetInt(1));
                                                            else
                                                                retOwner.SetBoolean(retNo, ((HLRectangle)thisPtr).IsContainsPoint1(p.GetInt(0), p.GetInt(1)));
            break;
            case 6: /** IsContainsRect                        */if(retOwner == null)
                                                                ((HLRectangle)thisPtr).IsContainsRect((HLRectangle)p.GetObject(0));
                                                            else
                                                                retOwner.SetBoolean(retNo, ((HLRectangle)thisPtr).IsContainsRect((HLRectangle)p.GetObject(0)));
            break;
            // The four rectangle values are read as int slots 0 through 3 in that order and passed
            // straight through, with no check on their range or sign.
            case 7: /** IsContainsRect1                       */if(retOwner == null)
                                                                ((HLRectangle)thisPtr).IsContainsRect1(p.GetInt(0), p.GetInt(1), p.GetInt(2), p.GetInt(3));
                                                            else
                                                                retOwner.SetBoolean(retNo, ((HLRectangle)thisPtr).IsContainsRect1(p.GetInt(0), p.GetInt(1), p.GetInt(2), p.GetInt(3)));
            break;
            // Intersect returns nothing here, so no value is written to retOwner even when one is
            // given; the same holds for cases 9, 12 and 13.
            case 8: /** Intersect                             */((HLRectangle)thisPtr).Intersect((HLRectangle)p.GetObject(0));
            break;
            case 9: /** Intersect1                            */((HLRectangle)thisPtr).Intersect1(p.GetInt(0), p.GetInt(1), p.GetInt(2), p.GetInt(3));
            break;
            case 10: /** IsIntersectsWith                      */if(retOwner == null)
                                                                ((HLRectangle)thisPtr).IsIntersectsWith((HLRectangle)p.GetObject(0));
                                                            else
                                                                retOwner.SetBoolean(retNo, ((HLRectangle)thisPtr).IsIntersectsWith((HLRectangle)p.GetObject(0)));
            break;
            case 11: /** IsIntersectsWith1                     */if(retOwner == null)
                                                                ((HLRectangle)thisPtr).IsIntersectsWith1(p.GetInt(0), p.GetInt(1), p.GetInt(2), p.GetInt(3));
                                                            else
                                                                retOwner.SetBoolean(retNo, ((HLRectangle)thisPtr).IsIntersectsWith1(p.GetInt(0), p.GetInt(1), p.GetInt(2), p.GetInt(3)));
            break;
            case 12: /** Union                                 */((HLRectangle)thisPtr).Union((HLRectangle)p.GetObject(0));
            break;
            case 13: /** Union1                                */((HLRectangle)thisPtr).Union1(p.GetInt(0), p.GetInt(1), p.GetInt(2), p.GetInt(3));
            break;
        }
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
        // Static calls have no thisPtr, so each case calls HLRectangle's static methods directly,
        // and here too an unmatched funcNo does nothing.
        switch(funcNo)
        {
            // All six arguments are ints, read from int slots 0 to 5 in order, and the boolean
            // result follows the same null-retOwner rule as the instance cases.
            case 0: /** IsRectContainsPoint                   */if(retOwner == null)
                                                                HLRectangle.IsRectContainsPoint(p.GetInt(0), p.GetInt(1), p.GetInt(2), p.GetInt(3), p.GetInt(4), p.GetInt(5));
                                                            else
                                                                retOwner.SetBoolean(retNo, HLRectangle.IsRectContainsPoint(p.GetInt(0), p.GetInt(1), p.GetInt(2), p.GetInt(3), p.GetInt(4), p.GetInt(5)));
            break;
            // Same argument layout as case 0: six ints from slots 0 to 5, with the result stored
            // at retNo when retOwner is not null.
            case 1: /** IsRectContainsPoint1                  */if(retOwner == null)
                                                                HLRectangle.IsRectContainsPoint1(p.GetInt(0), p.GetInt(1), p.GetInt(2), p.GetInt(3), p.GetInt(4), p.GetInt(5));
                                                            else
                                                                retOwner.SetBoolean(retNo, HLRectangle.IsRectContainsPoint1(p.GetInt(0), p.GetInt(1), p.GetInt(2), p.GetInt(3), p.GetInt(4), p.GetInt(5)));
            break;
        }
    }
}
