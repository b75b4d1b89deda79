/*
 * Animates a debris piece that spins and shrinks every tick. After TryChange randomizes speed,
 * scale, spin and opacity, the caller starts one of two motions. GO gives a short straight slide
 * (state NORMAL). GoFly or GoFly1 gives a 3D hop under gravity G (state FLY). Both motions hand
 * over to the DISAPPEAR state, which fades the piece out and removes it.
 */
package WeldaTra;

import LorlaNo.JKMain;

import MidaDex.base.HLGraphics;
import MidaDex.base.HLMathFP;
import MidaDex.game.HLSprite;

public class Tag_Effect_broken extends Tag_Effect implements  Tag_Effect_H
{
	public int angle;
	
	public void TryChange(int typ,HLSprite sprite, JKMain ma)
	{
		
		main=ma;
		type=typ;
		skin=sprite;
		
		moveNum=-1;
		// G is negative, so each Fly tick lowers zSpeed until the piece comes down.
		G=HLMathFP.ToFPEX(0, -900);
		moveSpeed=main.random.NextMinMax(2,6);
		moveSpeed=HLMathFP.ToFP(moveSpeed);
		
		
		int fram  = main.random.NextMinMax(0,1);
		skin.nextFrameIndex = (short)fram;
		skin.scaleH     = main.random.NextMinMax(7000, 10000);
		
		skin.scaleV     = skin.scaleH;
	
		// The spin is 10–60 times 10000 angle units per tick, with its direction reversed when the
		// coin toss gives 0.
		angle=main.random.NextMinMax(10, 60);
		int ran=main.random.NextMinMax(0, 2);
		if(ran==0){
			angle=angle*-1;
		}
		angle=angle*10000;
		// Alpha is drawn up to 400 but capped at 255, so many pieces start fully opaque.
		int alpha=main.random.NextMinMax(150, 400);
		if(alpha>255)
			alpha=255;
		skin.color=HLGraphics.SetAlpha(skin.color, alpha);
	}
	
	public void Logic()       //逻辑更新 
	{
		skin.angle=skin.angle+angle;
		// Scale shrinks by a tenth each tick, for example 10000, 9000, 8100.
		skin.scaleH=skin.scaleH-skin.scaleH/10;
		skin.scaleV=skin.scaleH;
		BrokenLogic();
	}
	
	public void BrokenLogic(){
		skin.nextFrameIndex = skin.curFrameIndex;
		switch(skin.curState){
		case STATE_EFFECT_NORMAL://正常，发射状态
			Move();
			break;
		case STATE_EFFECT_FLY://飞散
			Fly();
			break;
		case STATE_EFFECT_DISAPPEAR://消失
			Disappear();
			break;
		}
	}
	
	public void Move(){
		skin.MoveBySpeed2D();
		moveNum--;
		// moveNum counts the remaining slide ticks set by GO. When it goes negative, the piece
		// starts fading.
		if(moveNum<0){
			skin.nextState=STATE_EFFECT_DISAPPEAR;
		}
	}
	
	/**
	 * Launches in a random horizontal direction at speed 2–6 with upward speed 80–400. GoFly1
	 * differs only by using 2–7 and 80–500.
	 */
	public void GoFly(){
		skin.nextState=STATE_EFFECT_FLY;
		int rd=main.random.NextMinMax(2,6);
		rd=HLMathFP.ToFP(rd);
		int rr=HLMathFP.ToFP(360);
		rr=main.random.NextMinMax(0, rr);
		int temp=HLMathFP.cos(rr);
		int dx=(short)HLMathFP.mul(temp,rd);
		int dy=(short)HLMathFP.mul(HLMathFP.sin(rr),rd);
		this.xSpeed=dx;
		this.ySpeed=dy;
		this.zSpeed=main.random.NextMinMax(80, 400);
		skin.speedXFP=(short)xSpeed;
		skin.speedYFP=(short)ySpeed;
		skin.speedZFP=(short)zSpeed;
	}
	
	public void GoFly1(){
		skin.nextState=STATE_EFFECT_FLY;
		int rd=main.random.NextMinMax(2,7);
		rd=HLMathFP.ToFP(rd);
		int rr=HLMathFP.ToFP(360);
		rr=main.random.NextMinMax(0, rr);
		int temp=HLMathFP.cos(rr);
		int dx=(short)HLMathFP.mul(temp,rd);
		int dy=(short)HLMathFP.mul(HLMathFP.sin(rr),rd);
		this.xSpeed=dx;
		this.ySpeed=dy;
		this.zSpeed=main.random.NextMinMax(80, 500);
		skin.speedXFP=(short)xSpeed;
		skin.speedYFP=(short)ySpeed;
		skin.speedZFP=(short)zSpeed;
	}
	
	
	/**
	 * Landing clamps z to 0 and does not change state. The next tick sees z <= 0 and starts the
	 * fade.
	 */
	public void Fly(){
		if(skin.z<=0){
			skin.nextState=STATE_EFFECT_DISAPPEAR;
		}else{
			zSpeed +=G;
			skin.speedZFP = (short)(zSpeed);
			skin.MoveBySpeed3D();
			if(skin.z<=0){
				skin.SetZ(0);
			}
		}
	}
	public void Disappear()
	{
		int alpha=HLGraphics.GetAlpha(skin.color);
		// The fade is 30 per tick. A negative result is stored first, then replaced by 0 just
		// before removal.
		alpha=alpha-30;
		skin.color = HLGraphics.SetAlpha(skin.color, alpha); 
		if(alpha<0){
			skin.color = HLGraphics.SetAlpha(skin.color, 0); 			
			Remove();
		}
	}
	
	
	
	/**
	 * Picks a random distance of 3–42. The tick count is distance divided by moveSpeed, rounded;
	 * for example, 12 at speed 4 gives 3 ticks. A random offset is built and its angle recovered
	 * with atan2 to split moveSpeed into x and y speeds.
	 */
	public void GO()
	{
		skin.nextState=STATE_EFFECT_NORMAL;
		int rd=main.random.NextMinMax(3,42);
		rd=HLMathFP.ToFP(rd);
		moveNum=HLMathFP.div(rd, moveSpeed);
		moveNum=HLMathFP.Round(moveNum);
		moveNum=HLMathFP.ToInt(moveNum);
		int rr=HLMathFP.ToFP(360);
		rr=main.random.NextMinMax(0, rr);
		int temp=HLMathFP.cos(rr);
		int distanceX=(short)HLMathFP.mul(temp,rd);
		int distanceY=(short)HLMathFP.mul(HLMathFP.sin(rr),rd);
		int radian=HLMathFP.atan2(distanceY, distanceX);
		temp=HLMathFP.cos(radian);
		xSpeed=HLMathFP.mul(temp, moveSpeed);
		temp=HLMathFP.sin(radian);  
		ySpeed=HLMathFP.mul(temp, moveSpeed);
		
		skin.speedXFP = (short)(xSpeed);
		skin.speedYFP = (short)(ySpeed);	
	}
	public void Remove()
	{
		skin.removed=true;
	}
	public void AnimateEnd()//动画结束 
	{
		Remove();
	}
}
