/*
 * Handles a lobbed shell that flies under gravity in z, spinning, with a ground shadow. TryChange
 * sets gravity, a random spin and the shadow sprite, and GO3 computes a flight time and speeds,
 * including the initial upward speed. On each Logic call the sprite turns, and TouchCheck applies
 * gravity, moves it in 3D and keeps the shadow under it. It also scales the sprite with height.
 * When z reaches 0 it bursts like an area shell over group 1 sprites within 45 px. Remove must
 * clear both skin and shadow.
 */
package WeldaTra;

import NorvaRo.SpriteMacro;

import LorlaNo.JKMain;

import MidaDex.base.HLList;
import MidaDex.base.HLMathFP;
import MidaDex.game.HLSprite;

public class Tag_Bullet3 extends Tag_Bullet_Parent implements Tag_Bullet_H,Tag_Effect_H,SpriteMacro
{
    public HLSprite shadow;
    /**
     * Gravity added to zSpeed on each frame; negative, so upward speed shrinks and then turns
     * downward.
     */
    public int G;
    /**
     * Spin added to skin.angle per frame: a random 1 to 8, randomly negated, times 10000.
     */
    public int angle;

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
        G=HLMathFP.ToFPEX(0, -200);
        /*找个角度*/
        angle=main.random.NextMinMax(1, 8);
        int ran=main.random.NextMinMax(0,2);
        if(ran==0)
            angle*=-1;
        angle*=10000;
        frameRate=1;
        skin.nextState=0;
        // The shadow exists only after TryChange, so Remove and TouchCheck depend on TryChange
        // having run first.
        shadow=main.world_game.spriteSeedManager.CreateSprite(14);
        shadow.SetPos(skin.x, skin.y);
        main.spriteAI_game.AddSprite(shadow);
        main.SetEffectSound(7);
    }
    public void Logic()
    {
        skin.angle+=angle;
        skin.nextFrameIndex=skin.curFrameIndex;
        TouchCheck();
    }
    public void TouchCheck()
    {
        /*先移动*/
        zSpeed+=G;
        skin.speedZFP=(short)zSpeed;
        skin.MoveBySpeed3D();
        shadow.SetPos(skin.x, skin.y);
        shadow.nextFrameIndex=0;
        //高度越高显示越大
        skin.scaleH=skin.zFP+10000;
        skin.scaleV=skin.scaleH;
        //碰撞
        if(skin.z<=0)
        {
            skin.SetZ(0);
            //碰撞士兵
            HLList list=(HLList)main.world_game.spriteGroups.GetItem(1);
            int c=list.Count();
            for(int i=0;i<c;i++)
            {
                HLSprite sprite=(HLSprite)list.GetItem(i);
                //先判断爆炸距离
                {
                    int temp1=main.DisPoint(skin.xFP, skin.yFP, sprite.xFP, sprite.yFP);
                    int temp2=HLMathFP.ToFP(45);
                    // Every group 1 sprite within 45 px of the landing point rolls Hit; there is
                    // no break, so several can break.
                    if(temp1<temp2)
                    {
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
            int n=level*9;
            main.CreateBroken(22, main.spriteAI_game, n, skin.x, skin.y,10);
            main.SetEffectSound(8);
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
        // A shell still airborne that drifts past the screen plus its width or height margin is
        // removed along with its shadow.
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
    /**
     * Does nothing; this bullet is aimed through GO3 instead.
     */
    public void GO(int x,int y)
    {
    }
    public void GO3(int x,int y,int mode)
    {
        int distanceX=x-skin.xFP;
        int distanceY=y-skin.yFP;
        int radian=HLMathFP.atan2(distanceY, distanceX);
        {
            //耗时：30帧加上距离的九分之一
            int distance=main.DisPoint(skin.xFP, skin.yFP, x, y);
            int temp=HLMathFP.ToFP(9);
            temp=HLMathFP.div(distance, temp);
            moveNum=HLMathFP.ToFP(30);
            moveNum+=temp;
            moveSpeed=HLMathFP.div(distance, moveNum);
            temp=HLMathFP.cos(radian);
            xSpeed=HLMathFP.mul(temp, moveSpeed);
            temp=HLMathFP.sin(radian);
            ySpeed=HLMathFP.mul(temp, moveSpeed);
            skin.speedXFP=(short)xSpeed;
            skin.speedYFP=(short)ySpeed;
            {
                temp=HLMathFP.ToFP(2);
                // The initial z speed is half the flight time times minus G, so gravity brings the
                // shell back near the ground at about moveNum frames. A small 10/moveNum term is
                // subtracted from it.
                int zS=HLMathFP.div(moveNum, temp);
                temp=0-G;
                zS=HLMathFP.mul(zS, temp);
                temp=HLMathFP.ToFP(10);
                temp=HLMathFP.div(temp, moveNum);
                zS-=temp;
                /*判断*/
                if(mode==0)
                    zSpeed=zS;
                else
                    zSpeed=0;
                skin.speedZFP=(short)zSpeed;
            }
        }
        // The frame count is rounded only after the speeds have used the exact fixed-point value.
        moveNum=HLMathFP.Round(moveNum);
        moveNum=HLMathFP.ToInt(moveNum);
    }
    public void AnimateEnd(){}
    public void Remove()
    {
        skin.removed=true;
        // Both sprites are flagged, so the shadow does not outlive the shell.
        shadow.removed=true;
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
                    int num=main.binManager.GetBulletBin(type, mtype, level);
                    if(num>9500)
                        num=9500;
                    // The chance is out of 10000, capped at 9500; type 12 always breaks.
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
    public void Skip()
    {
        //沿当前角度高速移动一步
        moveSpeed=HLMathFP.ToFP(34);
        int gr=skin.angle;
        gr/=10000;
        gr=HLMathFP.ToFP(gr);
        int gx=HLMathFP.cos(gr);
        gx=HLMathFP.mul(gx, moveSpeed);
        int gy=HLMathFP.sin(gr);
        gy=HLMathFP.mul(gy, moveSpeed);
        skin.speedXFP=(short)gx;
        skin.speedYFP=(short)gy;
        skin.MoveBySpeed2D();
    }
}
