/*
 * Controls a dropped food sprite and its shadow. TryChange must run first: it binds the sprite and
 * main, creates the shadow and starts both at scale 2000. Each frame, Logic freezes the animation
 * frame and runs Food, a three-phase state machine driven by foodNum. Phase 0 grows the sprite to
 * a height-based scale. Phase 1 falls under G until z reaches 0, then calls FindFood to send every
 * hungry monster toward its nearest group-5 sprite. Phase 2 calls TouchCheck, where the first
 * group-1 monster within 20 units eats the food, and Remove then marks both sprites and spawns
 * effect 5.
 */
package WeldaTra;

import NorvaRo.SpriteMacro;

import LorlaNo.JKMain;

import MidaDex.base.HLList;
import MidaDex.base.HLMathFP;
import MidaDex.game.HLSprite;

public class Tag_Food extends Tag_Bullet_Parent implements Tag_Bullet_H,Tag_Effect_H,SpriteMacro{
	public int G;
	public int foodNum;
	public HLSprite shadow;
	public void TryChange(int typ,HLSprite sprite,JKMain ma){
		main=ma;
		type=typ;
		skin=sprite;
		moveNum=-1;
		frameRate=1;
		skin.nextState=1;
		foodNum=0;
		G=HLMathFP.ToFPEX(0, -500);
		shadow=main.world_game.spriteSeedManager.CreateSprite(14);
		shadow.SetPos(skin.x,skin.y);
		// The shadow lives in spriteAI_home and is only removed through this tag's Remove.
		main.spriteAI_home.AddSprite(shadow);
		skin.scaleH=2000;
		skin.scaleV=2000;
		shadow.scaleH=2000;
		shadow.scaleV=2000;
	}
	public void Logic() {
		// Holds the sprite on its current frame, so the food does not animate.
		skin.nextFrameIndex=skin.curFrameIndex;
		Food();
	}
	public void Food(){
		shadow.nextFrameIndex=0;
		// Target scale is 10000 plus twice the fixed-point height: zFP 1000 gives 12000. Starting
		// from 2000 with +1500 per frame, the scale reaches 12500 after 7 frames, so phase 0 may
		// overshoot by up to 1499. Phase 1 then resets the scale to the target.
		int scale=10000+skin.zFP*2;
		if(foodNum==0){
			skin.scaleH+=1500;
			if(skin.scaleH>=scale){
				foodNum=1;
			}
			skin.scaleV=skin.scaleH;
			shadow.scaleH=skin.scaleH;
			shadow.scaleV=skin.scaleV;
		}else if(foodNum==1){
			// G is added to the vertical speed every falling frame. The short cast keeps only the
			// low 16 bits of zSpeed.
			zSpeed+=G;
			skin.speedZFP=(short)zSpeed;
			skin.MoveBySpeed3D();
			skin.scaleH=scale;
			skin.scaleV=skin.scaleH;
			// On landing, the scale returns to 10000 and z is clamped to 0. The monsters are
			// retargeted only once, here.
			if(skin.z<=0){
				skin.scaleH=10000;
				skin.scaleV=10000;
				foodNum=2;
				skin.SetZ(0);
				FindFood();
			}
		}else{
			TouchCheck();
		}
	}
	public void TouchCheck(){
		// Distance is measured on fixed-point coordinates against ToFP(20). The break stops after
		// the first match, so at most one monster eats.
		HLList list=(HLList)main.world_home.spriteGroups.GetItem(1);
		int c=list.Count();
		for(int i=0;i<c;i++){
			HLSprite sprite=(HLSprite)list.GetItem(i);
			int temp1=main.DisPoint(skin.xFP, skin.yFP, sprite.xFP, sprite.yFP);
			int temp2=HLMathFP.ToFP(20);
			if(temp1<temp2){
				Tag_Monster tag=(Tag_Monster)sprite.tag;
				tag.Eat(); 
				Remove();
				break;
			}
		}
	}
	public void FindFood(){
		// For each hungry monster, a linear scan of group 5 by pixel coordinates finds the closest
		// sprite. The strict < keeps the earlier index on ties. curDirection is reset to -1 before
		// GO.
		HLList listM=(HLList)main.world_home.spriteGroups.GetItem(1);
		int c=listM.Count();
		Tag_Monster tag;
		HLSprite sprite;
		for(int i=0;i<c;i++){
			sprite=(HLSprite)listM.GetItem(i);
			tag=(Tag_Monster)sprite.tag;
			if(tag!=null){
				if(tag.hungerIng){
					HLList listF=(HLList)main.world_home.spriteGroups.GetItem(5);
					int jj=0;
					int distance=99999999;
					int distance1;
					int c1=listF.Count();
					for(int j=0;j<c1;j++){
						HLSprite spriteF=(HLSprite)listF.GetItem(j);
						distance1=main.DisPoint(tag.skin.x, tag.skin.y, spriteF.x, spriteF.y);
						if(distance1<distance){
							distance=distance1;
							jj=j;
						}
					}
					HLSprite spriteF=(HLSprite)listF.GetItem(jj);
					tag.curDirection=-1;
					tag.GO(spriteF.xFP, spriteF.yFP);
				}
			}
		}
	}
	public void Remove(){
		skin.removed=true;
		shadow.removed=true;
		main.CreateEffect(5, main.spriteAI_home, skin.x, skin.y, skin.z);
	}
	public void AnimateEnd() {
		
	}
}
