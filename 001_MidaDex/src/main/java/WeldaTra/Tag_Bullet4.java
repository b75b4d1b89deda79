/*
 * Runs a net-type bullet sprite. TryChange sets its size and speed, GO aims it at a target point,
 * and Logic runs once per tick. Each tick, TouchCheck moves the sprite with collision against
 * sprite group 1. On contact it affects every nearby monster, removes itself and spawns a net
 * effect. Hit decides per monster whether the hit captures it (HarvestStart) or only shocks it.
 * OutCheck removes the bullet once it leaves the screen.
 */
package WeldaTra;

import NorvaRo.SpriteMacro;

import LorlaNo.JKMain;

import MidaDex.base.HLByteList;
import MidaDex.base.HLList;
import MidaDex.base.HLMathFP;
import MidaDex.game.HLSprite;

public class Tag_Bullet4 extends Tag_Bullet_Parent implements Tag_Bullet_H ,Tag_Effect_H ,SpriteMacro
{
	
	public void TryChange(int typ,int leve,HLSprite sprite, JKMain ma)
	{
		
		main=ma;
		type=typ;
		level=leve;
		skin=sprite;
		frame=0;
		moveNum=-1;
		
		width=5;
		height=40;
		
		moveSpeed=HLMathFP.ToFP(6);
		frameRate=1;
		
			skin.nextState=0;
		
	}
	
	/**
	 * The frame is frozen on its current index and the sprite is spun by 100000 angle units per
	 * tick.
	 */
	public void Logic()       //逻辑更新  
	{
	
		skin.nextFrameIndex=skin.curFrameIndex;
		skin.angle=skin.angle+100000;
		
		
		TouchCheck();	
		// moveNum is bumped after the collision check and a star trails on every even value. From
		// TryChange's -1, the first tick reaches 0 and spawns one star, then every second tick
		// spawns another.
		moveNum++;
		int temp=moveNum%2;
		if(temp==0){
			main.CreateEffectStar(main.spriteAI_game, 6, skin.x, skin.y, skin.z);
		}
	}
	
	public void TouchCheck()
	{
		
		HLByteList bytList = new HLByteList();
		bytList.Add((byte)1);
		// Moves by the sprite's own speed, testing only against group 1. A nonzero result is
		// treated as contact.
		int zero = main.world_game.TryMoveSprite2DEX(skin, (byte)0, bytList, 1, true, skin.speedXFP, skin .speedYFP);
		if(zero != 0)
		{
			// Every sprite in group 1 whose position is closer than 45 (converted with ToFP) is
			// affected, not only the one struck. Sprites without a Tag_Monster tag are skipped.
			HLList list=(HLList)main.world_game.spriteGroups.GetItem(1);
			int c=list.Count();
			for (int i=0;i<c;i++){
				HLSprite sprite=(HLSprite)list.GetItem(i);
				int temp1=main.DisPoint(skin.xFP, skin.yFP, sprite.xFP, sprite.yFP);
				int temp2=HLMathFP.ToFP(45);
				if(temp1<temp2){
					Tag_Monster tag=(Tag_Monster)sprite.tag;
					if(tag!=null){
						if(Hit(tag.type))
							tag.HarvestStart();
						else
							tag.Shock(type);
					}
				}
			}
			Remove();
			main.CreateEffect(ID_EFFECT_NET, main.spriteAI_game, skin.x, skin.y, skin.z);
		}
		// OutCheck runs even after a hit, so Remove may be called twice; it only sets the flag
		// again.
		OutCheck();
	}
	
	public void OutCheck()
	{
		boolean tempT=false;
		// The bounds are widened by the bullet's own size, so it is removed only once fully past
		// an edge. With width 5, x must drop below -5.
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
			Remove();
	}
	
	/**
	 * x and y are in the same HLMathFP units as skin.xFP and skin.yFP. The speeds are cast to
	 * short when stored on the sprite.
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
		// The tick count is distance divided by speed on whichever axis has nonzero speed, then
		// rounded to an int. If both speeds are zero, moveNum is -1.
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
	
	/**
	 * Monster type 12 is always hit and type 14 never is. Any other type hits when a random
	 * 0–10000 draw is below the bin value, capped at 9500. For example, a bin of 3000 hits when r
	 * < 3000.
	 */
	public boolean Hit(int mtype)
	{
		boolean z = true;
		switch (mtype) {
		case 12:
			break;
		case 14:
			z = false;
			break;
		default:
			int i=main.binManager.GetBulletBin(type, mtype, level);
			if(i>9500)i=9500;
			int r = main.random.NextMinMax(0, 10000);
			if(r<i)
				break;
			z = false; 
			break;
		}
		return z;
	}

	 /**
	  * Advances n movement steps with no collision or screen check.
	  */
	 public void Skip( int n  )
	{
		for ( int i = 0; i < n; i++ )
		{
			skin.MoveBySpeed2D(); 
		}
	}
	public void AnimateEnd()
	{
		
	}
	public void Remove()
	{
		skin.removed=true;
	}
}
