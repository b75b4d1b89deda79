/*
 * Animates a currency pickup. TryChange_m credits the stored totals, unless the game is in the
 * teaching state, and launches the coin. Fly drops it under gravity, lets it bounce twice with
 * halved speed, then rests. After resting it switches to HARVEST. Harvest aims it once at a target
 * chosen by game state, slides it there with GO, and MoneyOver removes it with a sound.
 */
package WeldaTra;

import NorvaRo.UI_GAME_Macro;

import LorlaNo.JKMain;
import LorlaNo.SpriteAI;

import MidaDex.base.HLMathFP;
import MidaDex.game.HLSprite;

public class Tag_Effect_money extends Tag_Effect implements  Tag_Effect_H ,Tag_Bullet_H ,UI_GAME_Macro
{
	public boolean moneyType;
	public int moneyNum;
	public int flyNumMmax;
	public int flyNum;
	public SpriteAI spriteAI;
	public int Direction;
	
	/**
	 * The generic TryChange does nothing here; TryChange_m is the setup entry.
	 */
	public void TryChange(int typ,HLSprite sprite, JKMain ma)
	{
		
	}
	
	public void TryChange_m(HLSprite sprite,boolean mt, JKMain ma,int mNum,SpriteAI ai)
	{
		
		main=ma;
		skin=sprite;
		type=ID_EFFECT_MONEY;
			skin.nextState=STATE_EFFECT_FLY;
		moneyType=mt;
		this.spriteAI=ai;
		
		frame=0;
		frameRate=1;
		flyNumMmax=10;
		flyNum=flyNumMmax;
		
		moveNum=-1;
		
		moneyNum=mNum;
		moveSpeed=HLMathFP.ToFP(16);
		G=HLMathFP.ToFPEX(0, -900);
		
		// Encrypted slot 0 always gains moneyNum. Slots 3 and 1 gain it only when moneyType is
		// true. If energy reaches maxEnergy, the current gun is saved to gunID_save and gun 4 is
		// queued, unless gun 4 is already active or queued.
		if(main.curState!=STATE_UI_TEACHING){
			int mn=main.owner.file.EncryptedGet(0);
			mn=mn+moneyNum;
			main.owner.file.EncryptedSet(0, mn);
			int energy=main.owner.file.EncryptedGet(1);
			if(moneyType){
				int curExp=main.owner.file.EncryptedGet(3);
				curExp=curExp+moneyNum;
				main.owner.file.EncryptedSet(3, curExp);
				energy=energy+moneyNum;
				main.owner.file.EncryptedSet(1, energy);
			}
			if(energy>=main.maxEnergy){
				if(main.gunID_next!=4&&main.gunID!=4){
					main.gunID_save=main.gunID;
					main.gunID_next=4;
				}
			}
		}
		
		GoFly();
	}
	
	public void Logic()       //逻辑更新
	{
		MoneyLogic();
	}
	
	public void MoneyLogic(){
		// Animation 11, set on landing, shows the fixed frame Direction. Any other animation steps
		// every frameRate+1 ticks.
		if(skin.curAnimationIndex==11){
			skin.nextFrameIndex = (short)Direction; 
		}else{
			if(frame>0){
				skin.nextFrameIndex = skin.curFrameIndex;
				frame--;
			}else{
				frame = frameRate;
			}
		}
		switch(skin.curState){
		case STATE_EFFECT_FLY://正常，发射状态
			Fly();
			break;
		case STATE_EFFECT_HARVEST://被回收
			Harvest();
			if(moneyNum==10){
				int temp=skin.y+20;
				int ani=main.random.NextMinMax(0,6);
				main.CreateEffectStar(spriteAI, ani, skin.x, temp, skin.z);
			}
			break;
		}
	}
	
	public void GoFly(){
		// Horizontal speed is 40–200 with a random sign. Vertical speed is 40–150, but its
		// negative branch also doubles it, giving -80 to -300.
		xSpeed=main.random.NextMinMax(40, 200);
		int temp=main.random.NextMinMax(0, 2);
		if(temp<1){
			xSpeed=xSpeed*-1;
		}
		ySpeed=main.random.NextMinMax(40, 150);
		temp=main.random.NextMinMax(0, 2);
		if(temp<1){
			ySpeed=ySpeed*-2;
		}
		zSpeed=main.random.NextMinMax(300, 600);
		int c=skin.seed.animations.Count();
		c=c-1;
		Direction=main.random.NextMinMax(0, c);
		skin.nextAnimationIndex=(short)Direction;
		skin.speedXFP=(short)xSpeed;
		skin.speedYFP=(short)ySpeed;
		skin.speedZFP=(short)zSpeed;
	}
	
	public void Fly(){
		if(skin.z<=0){
			// flyNum drops once per grounded tick. From 10, the ticks at 9 and 8 bounce with
			// halved speed and a new upward speed of 50–150. The ticks at 7 down to 0 rest. At -1
			// it switches to harvest with flyNum 1, which Harvest reads as its first call.
			flyNum--;
			if(skin.curAnimationIndex!=11){
				
				skin.nextAnimationIndex=11;
				
				Direction=main.random.NextMinMax(0, 16);
				if(moneyNum==10){
					main.SetEffectSound(1);
				}else{
					main.SetEffectSound(2);
				}

			}
			if(flyNum>flyNumMmax-3){
				xSpeed/=2;
				ySpeed/=2;
				zSpeed=main.random.NextMinMax(50, 150);
					skin.speedXFP=(short)xSpeed;
					skin.speedYFP=(short)ySpeed;
					skin.speedZFP=(short)zSpeed;
					skin.MoveBySpeed3D();
			}else
				if(flyNum<0){
					flyNumMmax=1;
					flyNum=flyNumMmax;
					skin.nextState=STATE_EFFECT_HARVEST;
				}
		}else{
			zSpeed +=G;
			skin.speedZFP = (short)(zSpeed);
			skin.MoveBySpeed3D();
			if(skin.z<=0){
				skin.SetZ(0);
			}
		}
	}
	
	public void Harvest()
	{
		// The first harvest tick aims at a target set by state: (50, screen height) in game,
		// (screenWidth2, screen height) in teaching, otherwise (400, 100). Later ticks slide until
		// moveNum goes negative, which gives moveNum+1 moves.
		if(flyNum==1){
			flyNum=0;
			int temp1,temp2;
			if(main.curState==STATE_UI_GAME){
				temp1=HLMathFP.ToFP(50);;	
				temp2=HLMathFP.ToFP(main.owner.screenHeight);
			}else
				if(main.curState==STATE_UI_TEACHING){
					temp1=HLMathFP.ToFP(main.owner.screenWidth2);;	
					temp2=HLMathFP.ToFP(main.owner.screenHeight);
				}else{
					temp1=HLMathFP.ToFP(400);;	
					temp2=HLMathFP.ToFP(100);
				}
			GO(temp1,temp2);
			skin.pri=4;
		}else{
			if(moveNum<0){
				MoneyOver();
			}else{
				moveNum--;
				skin.MoveBySpeed2D();
			}
		}
			
		
		
	}
	
		
	public void MoneyOver()
	{
		Remove();
		main.SetEffectSound(11);
	}
	/**
	 * The tick count is distance over speed on the first nonzero axis. At speed 16, a target 320
	 * away straight left takes 20 ticks. Zero speed on both axes gives -1, so the next tick ends
	 * the coin.
	 */
	public void GO(int x,int y)
	{
		int distanceX=x-skin.xFP;
		int distanceY=y-skin.yFP;		
		int radian=HLMathFP.atan2(distanceY, distanceX);
		int temp=HLMathFP.cos(radian);
		xSpeed=HLMathFP.mul(temp, moveSpeed);
		temp=HLMathFP.sin(radian);  
		ySpeed=HLMathFP.mul(temp, moveSpeed);
		
		skin.speedXFP = (short)(xSpeed);
		skin.speedYFP = (short)(ySpeed);	
		if(xSpeed!=0){
			moveNum=HLMathFP.div(distanceX, xSpeed);
		}else
			if(ySpeed!=0){
				moveNum=HLMathFP.div(distanceY, ySpeed);
			}else{
				moveNum=-1;
				return;
			}
		moveNum=HLMathFP.Round(moveNum);
		moveNum=HLMathFP.ToInt(moveNum);
	}
	public void Remove()
	{
		skin.removed=true;
	}
	public void AnimateEnd()//动画结束 
	{
		
	}
}
