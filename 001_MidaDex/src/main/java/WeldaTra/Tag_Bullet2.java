/*
 * Handles a slow, level-scaled shell that bursts on impact. TryChange configures the sprite,
 * setting its scale from the level, and GO aims the velocity at a fixed-point target. Each Logic
 * call runs TouchCheck, which moves through the world. On a collision, every group 1 sprite within
 * 45 px rolls Hit to break or be shocked. The shell is then removed, with fragments and a sound.
 * Otherwise OutCheck removes it once it is off screen.
 */
package WeldaTra;

import NorvaRo.SpriteMacro;

import LorlaNo.JKMain;

import MidaDex.base.HLByteList;
import MidaDex.base.HLList;
import MidaDex.base.HLMath;
import MidaDex.base.HLMathFP;
import MidaDex.game.HLSprite;

public class Tag_Bullet2 extends Tag_Bullet_Parent implements Tag_Bullet_H,Tag_Effect_H,SpriteMacro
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
        // 7 px per frame in fixed point, slower than the first bullet's 20.
        moveSpeed=HLMathFP.ToFP(7);
        frameRate=1;
        skin.nextState=0;
        {
            // Scale comes from HLMath.LinearEquations with the level as input and the pairs (1,
            // 8000) and (7, 10000), so sprite size depends on level.
            int scale=HLMath.LinearEquations(newLevel, 1, 8000, 7, 10000);
            skin.scaleH=scale;
            skin.scaleV=skin.scaleH;
        }
        main.SetEffectSound(5);
    }
    public void Logic()
    {
        // Holds the current frame, so the shell sprite does not animate.
        skin.nextFrameIndex=skin.curFrameIndex;
        TouchCheck();
    }
    public void TouchCheck()
    {
        //碰撞
        HLByteList bytList=new HLByteList();
        bytList.Add(1);
        // A non-zero result is taken as a hit and triggers the area burst.
        int zero=main.world_game.TryMoveSprite2DEX(skin, 0, bytList, 1, true, skin.speedXFP, skin.speedYFP);
        if(zero!=0)
        {
            //碰撞士兵
            HLList list=(HLList)main.world_game.spriteGroups.GetItem(1);
            int c=list.Count();
            // Unlike the first bullet, there is no break here, so every target within range is
            // tested and one shell can break several.
            for(int i=0;i<c;i++)
            {
                HLSprite sprite=(HLSprite)list.GetItem(i);
                //先判断爆炸距离
                {
                    // The distance is measured centre to centre in fixed point, so it is compared
                    // against 45 px converted by ToFP.
                    int temp1=main.DisPoint(skin.xFP, skin.yFP, sprite.xFP, sprite.yFP);
                    int temp2=HLMathFP.ToFP(45);
                    if(temp1<temp2)
                    {
                        // A sprite without a tag is skipped but still stays within the burst loop.
                        Tag_Monster tag=(Tag_Monster)sprite.tag;
                        if(tag!=null)
                        {
                            if(Hit(tag.type)==true)
                            {
                                main.specialMonsterManager.AddMonster(tag.type);
                                //破碎
                                tag.Remove();
                            }
                            else
                            {
                                tag.Shock(type);
                            }
                        }
                    }
                }
            }
            //移除子弹
            Remove();
            //碎片数量随等级增加
            int n=level*6;
            main.CreateBroken(21, main.spriteAI_game, n, skin.x, skin.y, 10);
            main.SetEffectSound(6);
            //检测碰撞效果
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
        // The bullet's width and height are the off-screen margin; the same tests apply to x and
        // y.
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
        // The target must be fixed point; the direction comes from atan2 of the difference.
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
            // Frame count to the target, using the x axis unless x speed is 0. The result is
            // rounded and converted to whole frames below.
            moveNum=HLMathFP.div(distanceX,xSpeed);
        }
        else if(ySpeed!=0)
        {
            moveNum=HLMathFP.div(distanceY,ySpeed);
        }
        else
        {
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
            case 12:
                return true;
            default:
                {
                    // The chance is out of 10000, capped at 9500 (95%); type 12 always breaks.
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
        // Moves the shell n frames at its set speed, with no collision tests.
        for(int i=0;i<n;i++)
        {
            skin.MoveBySpeed2D();
        }
    }
}
