/*
 * Handles a fast straight bullet. TryChange configures the tag around a sprite, and GO aims the
 * sprite's velocity at a fixed-point target. Logic freezes the animation frame and runs
 * TouchCheck, which moves the sprite through the world. A non-zero result from the move counts as
 * a collision: the first group 1 sprite touched rolls Hit, and the result either breaks it or
 * shocks it. Then the bullet is removed and sparks spawn. Without a collision, OutCheck removes
 * the bullet once it leaves the screen plus a margin.
 */
package WeldaTra;

import LorlaNo.JKMain;

import MidaDex.base.HLByteList;
import MidaDex.base.HLList;
import MidaDex.base.HLMathFP;
import MidaDex.game.HLSprite;

public class Tag_Bullet1 extends Tag_Bullet_Parent implements Tag_Bullet_H,Tag_Effect_H
{
    public void TryChange(int newType,int newLevel,HLSprite sprite,JKMain newMain)
    {
        main=newMain;
        type=newType;
        level=newLevel;
        skin=sprite;
        frame=0;
        moveNum=-1;
        width=5;
        height=40;
        // 20 px per frame in fixed point; GO turns this into x and y speed components.
        moveSpeed=HLMathFP.ToFP(20);
        frameRate=1;
        skin.nextState=0;
        main.SetEffectSound(3);
    }
    public void Logic()
    {
        // Keeps the sprite on its current frame, so the bullet does not animate.
        skin.nextFrameIndex=skin.curFrameIndex;
        TouchCheck();
    }
    public void TouchCheck()
    {
        //碰撞
        HLByteList bytList=new HLByteList();
        bytList.Add(1);
        // A non-zero return is treated as a collision against the groups listed in bytList.
        int zero=main.world_game.TryMoveSprite2DEX(skin, 0, bytList, 1, true, skin.speedXFP, skin.speedYFP);
        if(zero!=0)
        {
            //碰掉士兵 看看操作结果
            HLList list=(HLList)main.world_game.spriteGroups.GetItem(1);
            {
                int c=list.Count();
                for(int i=0;i<c;i++)
                {
                    HLSprite sprite=(HLSprite)list.GetItem(i);
                    // Only the first touching sprite is handled, because of the break below, so
                    // this bullet damages at most one target.
                    if(skin.TouchSprite2D(1, sprite, 1, true)==true)
                    {
                        Tag_Monster tag=(Tag_Monster)sprite.tag;
                        if(tag!=null)
                        {
                            if(Hit(tag.type)==true)
                            {
                                // Registers the broken monster's type with the special monster
                                // manager, whose Run call at the end of this hit branch then acts
                                // on it.
                                main.specialMonsterManager.AddMonster(tag.type);
                                //破碎
                                tag.Remove();
                            }
                            else
                            {
                                tag.Shock(type);
                            }
                        }
                        break;
                    }
                }
            }
            //创建火星四溅效果
            Remove();
            main.CreateEffect(31, main.spriteAI_game, skin.x, skin.y, skin.z);
            //检测碰撞后的事件！
            main.specialMonsterManager.Run();
        }
        else
        {
            OutCheck();
        }
    }
    public void OutCheck()
    {
        boolean tempT=false;
        // The bullet's width and height act as a margin, so it is removed only once fully past a
        // screen edge.
        int temp=0-width;
        if(skin.x<temp)
            tempT=true;
        temp=main.owner.screenWidth+width;
        if(skin.x>temp)
            tempT=true;
        temp=0-height;
        if(skin.y<temp)
            tempT=true;
        temp=main.owner.screenHeight+height;
        if(skin.y>temp)
            tempT=true;
        if(tempT)
        {
            Remove();
        }
    }
    public void GO(int x,int y)
    {
        // The target x and y must be fixed point, because they are compared with xFP and yFP.
        int distanceX=x-skin.xFP;
        int distanceY=y-skin.yFP;
        int radian=HLMathFP.atan2(distanceY, distanceX);
        int temp=HLMathFP.cos(radian);
        xSpeed=HLMathFP.mul(temp, moveSpeed);
        temp=HLMathFP.sin(radian);
        ySpeed=HLMathFP.mul(temp, moveSpeed);
        skin.speedXFP=(short)xSpeed;
        skin.speedYFP=(short)ySpeed;
        if(xSpeed!=0)
        {
            // Frames to arrival, from the x axis when possible. Example: a distance of 100 px at
            // 20 px per frame gives 5 frames.
            moveNum=HLMathFP.div(distanceX,xSpeed);
        }
        else if(ySpeed!=0)
        {
            moveNum=HLMathFP.div(distanceY,ySpeed);
        }
        else
        {
            // Speed 0 on both axes means the target is unreachable, so the frame count is left
            // unset.
            moveNum=-1;
            return;
        }
        moveNum=HLMathFP.Round(moveNum);
        moveNum=HLMathFP.ToInt(moveNum);
    }
    public void AnimateEnd(){}
    public void Remove()
    {
        skin.removed=true;
    }
    public boolean Hit(int mtype)
    {
        //随机几率
        switch(mtype)
        {
            // Type 12 always breaks, with no roll.
            case 12:
                return true;
            default:
                {
                    // The bin value is a chance out of 10000, capped at 9500 so a hit never
                    // succeeds more than 95% of the time. Example: 3000 hits when r < 3000, about
                    // 30%.
                    int num=main.binManager.GetBulletBin(type, mtype, level);
                    if(num>9500)
                        num=9500;
                    int r=main.random.NextMinMax(0, 10000);
                    if(r<num)
                    {
                        return true;
                    }
                    else
                    {
                        return false;
                    }
                }
        }
    }
    public void Skip(int n)
    {
        // Advances the bullet n frames at its current speed, with no collision checks.
        for(int i=0;i<n;i++)
        {
            skin.MoveBySpeed2D();
        }
    }
}
