/*
 * Fires an instant beam that first plays a charge-up effect and then clears every target sprite
 * its line crosses. Init fixes a line from the start point toward the aimed point and stretches it
 * to one screen width. Logic first updates the converging particles, then dispatches on State. In
 * State 1, Effect runs a timed animation on effectTime and feeds particles through CreateParticle.
 * After that it switches State to 2, and from then on TouchCheck tests group 1 sprites against the
 * line on every frame. Init must run first, because it sets main, skin and ParticleList, which the
 * other methods use.
 */
package WeldaTra;

import JalveLix.HLObject;

import NorvaRo.SpriteMacro;

import LorlaNo.JKMain;

import MidaDex.base.HLGraphics;
import MidaDex.base.HLList;
import MidaDex.base.HLMathFP;
import MidaDex.game.HLCD;
import MidaDex.game.HLCDGroupAllTrans;
import MidaDex.game.HLSprite;

public class Ray extends HLObject implements Tag_Bullet_H,Tag_Effect_H,SpriteMacro
{
    public JKMain main=(JKMain)WEAK_REFERENCE;
    public HLSprite effect1;
    public HLSprite skin;
    
    /**
     * Counts frames in State 1: 0 creates effect1, 1 to 49 grow it and spawn particles, 50 to 70
     * only fade it in, and 71 hands over to State 2.
     */
    public int effectTime;
    /**
     * State 1 runs Effect and State 2 runs TouchCheck on each Logic call; any other value runs
     * neither.
     */
    public int State;
    
    /**
     * The line end points are in whole pixels. After Init, (lineX2, lineY2) is the far end, at
     * screen-width distance from (lineX1, lineY1).
     */
    public int lineX1;
    public int lineY1;
    public int lineX2;
    public int lineY2;
    
    public HLList ParticleList;
    
    /**
     * Fixed-point direction from start toward the aimed point, reused by Effect to place effect1
     * along the beam.
     */
    public int radian;
    
    /**
     * Set to 45 in Init and lowered by one on each TouchCheck call; nothing in this class reads
     * it.
     */
    public int time;
    
    public void Init(JKMain newMain,int tx,int ty,int mx,int my)
    {
        main=newMain;
        lineX1=tx;
        lineY1=ty;
        lineX2=mx;
        lineY2=my;
        time=45;
        skin=main.world_game.spriteSeedManager.CreateSprite(34);
        skin.SetPos(lineX1, lineY1);
        {
            int distanceX=lineX2-lineX1;
            int distanceY=lineY2-lineY1;
            // The direction is taken before the end point is overwritten below, so it still points
            // at the original aimed point (mx, my).
            radian=HLMathFP.atan2(distanceY, distanceX);
            int moveSpeed=HLMathFP.ToFP(main.owner.screenWidth);
            int xSpeed=HLMathFP.mul(HLMathFP.cos(radian), moveSpeed);
            int ySpeed=HLMathFP.mul(HLMathFP.sin(radian), moveSpeed);
            //把终点延长到一个屏幕宽度
            lineX2=HLMathFP.ToInt(xSpeed);
            lineX2+=lineX1;
            lineY2=HLMathFP.ToInt(ySpeed);
            lineY2+=lineY1;
        }
        // Copies the gun sprite's angle so the beam sprite is drawn pointing the same way as the
        // gun.
        skin.angle=main.gunSprite.angle;
        State=1;
        effectTime=0;
        // A fresh list on each Init, so particles held from an earlier shot by this object are no
        // longer updated.
        ParticleList=new HLList();
        main.SetEffectSound(9);
    }
    public void Logic()
    {
        /*更新粒子*/
        {
            int c=ParticleList.Count();
            // The index only advances when nothing was removed, because RemoveAt shifts later
            // items down into slot i; c is re-read after each removal.
            for(int i=0;i<c;)
            {
                HLSprite par=(HLSprite)ParticleList.GetItem(i);
                {
                    int alpha=HLGraphics.GetAlpha(par.color);
                    // Particles fade in by 20 alpha per frame; one spawned at alpha 100 reaches
                    // 255 after 8 frames.
                    alpha+=20;
                    if(alpha>255)
                        alpha=255;
                    par.color=HLGraphics.SetAlpha(par.color, alpha);
                }
                par.MoveBySpeed2D();
                {
                    // A particle is dropped once it touches effect1, which is the point its
                    // velocity aims at.
                    boolean tempT=par.TouchSprite2D(0, effect1, 0, false);
                    if(tempT)
                    {
                        ParticleList.RemoveAt(i);
                        c=ParticleList.Count();
                    }
                    else
                        i++;
                }
            }
        }
        switch(State)
        {
            case 1:
                Effect();
                break;
            case 2:
                TouchCheck();
                break;
        }
    }
    public void Effect()
    {
        if(effectTime==0)
        {
            /*初始化*/
            effect1=main.world_game.spriteSeedManager.CreateSprite(18);
            effect1.SetCurAnimate(1);
            // Places the charge effect 50 px along the beam from its start, and moves skin onto it
            // as well.
            int d=HLMathFP.ToFP(50);
            int dx=HLMathFP.mul(HLMathFP.cos(radian), d);
            int dy=HLMathFP.mul(HLMathFP.sin(radian), d);
            int x=HLMathFP.ToInt(dx);
            x+=lineX1;
            int y=HLMathFP.ToInt(dy);
            y+=lineY1;
            effect1.SetPos(x, y);
            // The effect starts fully transparent and fades in over the following frames.
            effect1.color=HLGraphics.SetAlpha(effect1.color, 0);
            skin.SetPos(effect1.x, effect1.y);
        }
        else if(effectTime<50)
        {
            effect1.NextCurFrameCyc();
            // Scale grows by 300 per frame, so after frames 1 to 49 it has gained 14700.
            effect1.scaleH+=300;
            effect1.scaleV=effect1.scaleH;
            int alpha=HLGraphics.GetAlpha(effect1.color);
            // From alpha 0, +4 per frame over 49 frames reaches 196; the +10 steps of frames 50 to
            // 70 then hit the 255 cap.
            alpha+=4;
            if(alpha>255)
                alpha=255;
            effect1.color=HLGraphics.SetAlpha(effect1.color,alpha);
            /*创建小颗粒*/
            CreateParticle();
            CreateParticle();
            CreateParticle();
        }
        else if(effectTime>70)
        {
            // Runs once, on frame 71; from then on Logic calls TouchCheck instead of Effect.
            main.SetEffectSound(10);
            State=2;
            effect1=null;
        }
        else
        {
            // Frames 50 to 70: no new particles and no scaling, only a faster fade-in and
            // animation.
            int alpha=HLGraphics.GetAlpha(effect1.color);
            alpha+=10;
            if(alpha>255)
                alpha=255;
            effect1.color=HLGraphics.SetAlpha(effect1.color,alpha);
            effect1.NextCurFrameCyc();
        }
        effectTime++;
    }
    public void CreateParticle()
    {
        HLSprite particle=main.world_game.spriteSeedManager.CreateSprite(18);
        // Each particle gets one random uniform scale between 1500 and 3500.
        particle.scaleH=main.random.NextMinMax(1500, 3500);
        particle.scaleV=particle.scaleH;
        // The spawn point is a random radius of 20 to 80 px around effect1, at a random angle
        // taken from 0 up to ToFP(360).
        int rd=main.random.NextMinMax(20, 80);
        rd=HLMathFP.ToFP(rd);
        int rr=HLMathFP.ToFP(360);
        rr=main.random.NextMinMax(0, rr);
        int dx=(short)HLMathFP.mul(HLMathFP.cos(rr), rd);
        int dy=(short)HLMathFP.mul(HLMathFP.sin(rr), rd);
        int x=effect1.xFP+dx;
        int y=effect1.yFP+dy;
        particle.SetPosFP(x, y);
        {
            int alpha=main.random.NextMinMax(0, 100);
            // Each particle starts partly transparent, with a random alpha of 0 to 100, and Logic
            // raises it afterward.
            particle.color=HLGraphics.SetAlpha(particle.color, alpha);
        }
        {
            //速度指向中心，十帧左右到达
            int distance=main.DisPoint(effect1.x, effect1.y, particle.x, particle.y);
            // Example: a particle 50 px away gets speed 50/10 = 5 px per frame toward the centre,
            // so it arrives in about 10 frames.
            distance=HLMathFP.ToFP(distance);
            int temp=HLMathFP.ToFP(10);
            distance=HLMathFP.div(distance, temp);
            {
                int distanceX=effect1.xFP-particle.xFP;
                int distanceY=effect1.yFP-particle.yFP;
                int rad=HLMathFP.atan2(distanceY, distanceX);
                particle.speedXFP=(short)HLMathFP.mul(HLMathFP.cos(rad), distance);
                particle.speedYFP=(short)HLMathFP.mul(HLMathFP.sin(rad), distance);
            }
        }
        ParticleList.Add(particle);
    }
    public void TouchCheck()
    {
        // Group 1 of the world's sprite groups holds the targets the beam can clear.
        HLList list=(HLList)main.world_game.spriteGroups.GetItem(1);

        // Copies of the beam shifted 8 px left and right in x widen what counts as a hit, so three
        // line tests run per sprite.
        int temp1=lineX1-8;
        int temp2=lineX2-8;
        int temp3=lineX1+8;
        int temp4=lineX2+8;
        int c = list.Count();
        for (int i = 0; i < c; i++)
        {
            HLSprite sprite = (HLSprite)list.GetItem(i);
            // The hit box is item 1 of the sprite's current CD group, with an offset relative to
            // the sprite's position.
            HLCD cd = (HLCD)sprite.curCDGroup.GetItem(1);
            int cX = cd.x + sprite.x;
            int cY = cd.y + sprite.y;
            int cW = cd.width;
            int cH = cd.height;
            boolean die = HLCDGroupAllTrans.RectTouchLine(cX, cY, cW, cH, lineX1, lineY1, lineX2, lineY2);
            if (die == false)
            {
                die = HLCDGroupAllTrans.RectTouchLine(cX, cY, cW, cH, temp1, lineY1, temp2, lineY2);
            }
            if (die == false)
            {
                die = HLCDGroupAllTrans.RectTouchLine(cX, cY, cW, cH, temp3, lineY1, temp4, lineY2);
            }
            if (die == true)//如果碰到了
            {
                // Assumes every group 1 sprite carries a Tag_Monster tag; the beam removes it
                // outright, with no hit roll.
                Tag_Monster tag = (Tag_Monster)sprite.tag;
                //碰撞士兵
                tag.Remove();
            }
        }
        time--;
    }
}
