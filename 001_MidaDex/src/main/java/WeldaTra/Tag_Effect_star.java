/*
 * Animates a brief sparkle. TryChange moves the sprite a random distance from its spawn point,
 * gives it a random scale, start angle and spin, and picks an animation. Logic then spins it each
 * tick while dropping its alpha by 28, and removes it once alpha would go negative. From an alpha
 * of 255, removal happens on the tenth tick.
 */
package WeldaTra;

import LorlaNo.JKMain;

import MidaDex.base.HLGraphics;
import MidaDex.base.HLMathFP;
import MidaDex.game.HLSprite;

public class Tag_Effect_star extends Tag_Effect implements  Tag_Effect_H ,Tag_Monster_H
{
	public int angle;
	
	public void TryChange(int typ,HLSprite sprite, JKMain ma)
	{
		main=ma;
		type=typ;
		skin=sprite;
		frame=0;
		moveNum=-1;
		frameRate=1;
		skin.nextState=4;		
		int rd=main.random.NextMinMax(3,12);
		
		
		// Type 7 reuses animation 6 but scatters wider (5–50) and larger (scale 4000–7000). Only
		// the local typ changes, so the type field keeps 7. Type 6 stays within 0–4. All other
		// types scatter 3–12 with scale 500–3500.
		if(typ==7){
			typ=6;
			rd=main.random.NextMinMax(5,50);
			skin.scaleH=main.random.NextMinMax(4000, 7000);
			skin.scaleV=skin.scaleH;
		}else
		if(typ==6){
			rd=main.random.NextMinMax(0,4);
			skin.scaleH=main.random.NextMinMax(5000, 7000);
			skin.scaleV=skin.scaleH;
		}else{
			skin.scaleH=main.random.NextMinMax(500, 3500);
			skin.scaleV=skin.scaleH;
		}
			
		rd=HLMathFP.ToFP(rd);
		int rr=HLMathFP.ToFP(360);
		rr=main.random.NextMinMax(0, rr);
		int temp=HLMathFP.cos(rr);
		int dx=(short)HLMathFP.mul(temp,rd);
		int dy=(short)HLMathFP.mul(HLMathFP.sin(rr),rd);
		int x=skin.xFP+dx;
		int y=skin.yFP+dy;
		skin.SetPosFP(x, y);
		
		skin.angle=main.random.NextMinMax(0, 3600000);
		this.angle=main.random.NextMinMax(30000, 300000);
		// When the coin toss gives 0, the spin direction is reversed.
		int ran=main.random.NextMinMax(0, 2);
		if(ran==0){
			angle=angle*-1;
		}
		
		skin.nextAnimationIndex=(short)typ;
	}
	
	public void Logic()       //逻辑更新
	{
		int alpha=HLGraphics.GetAlpha(skin.color);
		alpha=alpha-28;
		if(alpha<0){
			alpha=0;
			Remove();
		}
		skin.color=HLGraphics.SetAlpha(skin.color, alpha);
		skin.angle=skin.angle+angle;
	}
	public void Remove()
	{
		skin.removed=true;
	}
	public void AnimateEnd()//动画结束 
	{
		
	}
}
