/*
 * Drives one-shot visual effects chosen by type. TryChange resets the tag and applies per-type
 * frame pacing, random scale or random rotation. Logic paces frame advances and runs type-specific
 * behavior each tick, such as trailing stars, a one-time sound, or growing and fading. AnimateEnd
 * removes most effects when their animation finishes. The cage type instead first spawns a
 * monster, and the two growing bomb types stay alive until their fade completes.
 */
package WeldaTra;

import LorlaNo.JKMain;

import MidaDex.base.HLGraphics;
import MidaDex.game.HLSprite;

public class Tag_Effect extends SpriteTag implements  Tag_Effect_H,Tag_Monster_H
{
	public int soundNum;
	/**
	 * Per-tick change added to zSpeed by the subclasses' flight code.
	 */
	public int G;
	public void TryChange(int typ,HLSprite sprite, JKMain ma)
	{
		main=ma;
		type=typ;
		skin=sprite;
		frame=0;
		moveNum=-1;
		
		
			skin.nextState=0;
		
		soundNum=0;
		// Types without a case keep whatever frameRate they already had. Random scales are drawn
		// in hundreds and multiplied by 100, so 110–120 becomes 11000–12000.
		switch(type){
		case Tag_Effect_H.ID_EFFECT_LEVEL:		
			frameRate=0;
			break;
		case Tag_Effect_H.ID_EFFECT_NET:
			frameRate=0;
			skin.scaleH = main.random.NextMinMax(110, 120);
			skin.scaleH=skin.scaleH*100;
			skin.scaleV=skin.scaleH;
			break;

		case Tag_Effect_H.ID_EFFECT_MKUANG:
			frameRate=1;
			break;	

		case Tag_Effect_H.ID_EFFECT_WAVE:
			frameRate=0;
			break;	
			
		case Tag_Effect_H.ID_EFFECT_DOUBLE:
			frameRate=0;
			break;	
		case Tag_Effect_H.ID_EFFECT_BOMB2:
			frameRate=1;
			break;
		case Tag_Effect_H.ID_EFFECT_BOMB1:
			frameRate=1;
			skin.angle = main.random.NextMinMax(0, 360);
			skin.angle=skin.angle*10000;
			skin.scaleH = main.random.NextMinMax(90, 110);
			skin.scaleH=skin.scaleH*100;
			skin.scaleV=skin.scaleH;
			break;
		case Tag_Effect_H.ID_EFFECT_BOMB3:
			frameRate=1;
			skin.scaleH=100;
			skin.scaleV=skin.scaleH;
			break;
		case Tag_Effect_H.ID_EFFECT_BOMB4:
			frameRate=0;
			skin.scaleH = main.random.NextMinMax(110, 120);
			skin.scaleH=skin.scaleH*100;
			skin.scaleV=skin.scaleH;
			break;
		}
	}
	
	public void Logic()       //逻辑更新  
	{
		// A positive frame holds the current image, so the animation advances once every
		// frameRate+1 ticks. soundNum counts those advances.
		if(frame>0){
			skin.nextFrameIndex = skin.curFrameIndex;
			frame--;
		}else{
			frame = frameRate;
			soundNum++;
		}
		
		switch(type){
		case Tag_Effect_H.ID_EFFECT_NET:
			for(int i=0;i<3;i++){
				main.CreateEffectStar(main.spriteAI_game, 7, skin.x, skin.y, skin.z);
			}
			break;		
		case Tag_Effect_H.ID_EFFECT_BOMB1:
			// The first Logic call already sets soundNum to 1, so this sound plays on the first
			// tick. Bumping soundNum to 2 stops it from repeating.
			if(soundNum==1){
				main.SetEffectSound(4);
				soundNum++;
			}
			break;
		case Tag_Effect_H.ID_EFFECT_BOMB3:
			// Width grows 2000 per tick and height is kept at 70% of it. Past 10000, alpha drops
			// 40 per tick. Starting from scaleH 100 and alpha 255, fading begins on tick 5 and
			// removal follows seven ticks later.
			skin.scaleH+=2000;
			skin.scaleV=skin.scaleH;
			skin.scaleV=skin.scaleV*7;
			skin.scaleV/=10;
			if(skin.scaleH>10000){
				int alpha=HLGraphics.GetAlpha(skin.color);
				alpha=alpha-40;
				if(alpha<0){
					alpha=0;
					Remove();
				}
				skin.color=HLGraphics.SetAlpha(skin.color, alpha);
			}
			break;
		case Tag_Effect_H.ID_EFFECT_BOMB4:
			skin.scaleH+=4000;
			skin.scaleV=skin.scaleH;
			skin.scaleV=skin.scaleV*7;
			skin.scaleV/=10;
			if(skin.scaleH>60000){
				int alpha=HLGraphics.GetAlpha(skin.color);
				alpha=alpha-40;
				if(alpha<0){
					alpha=0;
					Remove();
				}
				skin.color=HLGraphics.SetAlpha(skin.color, alpha);
			}
			break;
		}
	}
	


	public void Remove()
	{
		skin.removed=true;
	}
	
	public void AnimateEnd()//动画结束 
	{
		switch(type){
		case Tag_Effect_H.ID_EFFECT_MKUANG:
			int i=main.CreateMonsterID();
			main.CreateMonsterSprite(i, 13, skin.x, skin.y, main.spriteAI_game);
			main.owner.file.NumMonsterList_add(7,1);
		// The cage case has no break and falls into default, so it also removes itself. BOMB3 and
		// BOMB4 are skipped here and are removed only by their fade in Logic.
		default:
			Remove();
			break;
		case Tag_Effect_H.ID_EFFECT_BOMB3:
		case Tag_Effect_H.ID_EFFECT_BOMB4:
			break;
		}
	}
}
