/*
 * Maintains the world's sprite groups on each Logic call. First it compacts out sprites flagged
 * removed, then appends sprites queued through AddSprite or AddSpriteList to their group. Next it
 * applies pending state changes, and finally it drives each sprite's animation. spriteGroups is
 * the same list object as world.spriteGroups, so replacing a group here replaces it for the world
 * too. Animation requests use -1 for none; values set during one Logic call, including the
 * automatic frame advance, are applied by Refresh on the next.
 */
package LorlaNo;

import JalveLix.HLObject;

import NorvaRo.SpriteMacro;

import WeldaTra.SpriteTag;

import MidaDex.base.HLIntList;
import MidaDex.base.HLList;
import MidaDex.base.HLMath;
import MidaDex.game.HLSprite;
import MidaDex.game.HLWorldScaled;

public class SpriteAI extends HLObject implements SpriteMacro {
	/**
	 * newSprites is a queue emptied by AddSprites; RemoveNewSprite drops it without adding
	 * anything.
	 */
	public HLList newSprites = new HLList();
	public HLWorldScaled world;
	public HLList spriteGroups;

	public void Init(HLWorldScaled worldScaled) {
		this.world = worldScaled;
		this.spriteGroups = this.world.spriteGroups;
	}

	public void Logic() {
		RemoveSprites();
		
		AddSprites();
		
		TryChangeSprites();
		
		LogicSprites();
	}

	/**
	 * Builds a fresh list per group sized to the surviving count and fills it from the back, so
	 * survivors keep their relative order. With sprites A, B(removed), C, newCount is 2: C goes to
	 * slot 1 and A to slot 0.
	 */
	public void RemoveSprites() {
		int j = spriteGroups.Count();
		j--;
		for (; j >= 0; j--) {
			HLList spriteGroup = (HLList) spriteGroups.GetItem(j);
			int newCount = 0;
			int i = spriteGroup.Count();
			i--;
			for (; i >= 0; i--) {
				HLSprite sprite = (HLSprite) spriteGroup.GetItem(i);
				if (!sprite.removed) {
					newCount++;
				}
			}
			HLList newSpriteGroup = new HLList();
			newSpriteGroup.SetCount(newCount);
			for (i = spriteGroup.Count() - 1; i >= 0; i--) {
				HLSprite sprite = (HLSprite) spriteGroup.GetItem(i);
				if (!sprite.removed) {
					newCount--;
					newSpriteGroup.SetItem(newCount, sprite);
				}
			}
			spriteGroups.SetItem(j, newSpriteGroup);
		}
	}
	
	public void RemoveNewSprite(){
		newSprites = new HLList();
	}

	public void AddSprite(HLSprite sprite) {
		newSprites.Add(sprite);
	}

	public void AddSpriteList(HLList list) {
		newSprites.AddRange(list);
	}

	/**
	 * sprite.group must index an existing group. Each group grows once by its number of new
	 * sprites, then each new sprite goes to Count minus its remaining counter, which keeps queue
	 * order. A group of 5 with two new sprites grows to 7 and receives them at 5 and 6.
	 */
	public void AddSprites() {
		int spriteGroupsCount = spriteGroups.Count();
		HLIntList counts = new HLIntList();
		counts.SetCount(spriteGroupsCount);
		int newSpritesCount = newSprites.Count();
		int i = 0;
		int coun;
		for (; i < newSpritesCount; i++) {
			HLSprite sprite = (HLSprite) newSprites.GetItem(i);
			coun = counts.GetItem(sprite.group);
			coun++;
			counts.SetItem(sprite.group, coun);
		}

		i = 0;
		for (; i < spriteGroupsCount; i++) {
			HLList spriteGroup = (HLList) spriteGroups.GetItem(i);
			coun = spriteGroup.Count();
			int coun1 = counts.GetItem(i);
			coun += coun1;
			spriteGroup.SetCount(coun);
		}
		i = 0;
		for (; i < newSpritesCount; i++) {
			HLSprite sprite = (HLSprite) newSprites.GetItem(i);
			sprite.removed = false;

			HLList spriteGroup = (HLList) spriteGroups.GetItem(sprite.group);

			int tempIndex = counts.GetItem(sprite.group);
			coun = spriteGroup.Count();
			coun -= tempIndex;
			spriteGroup.SetItem(coun, sprite);

			coun = tempIndex;
			coun--;
			counts.SetItem(sprite.group, coun);
		}
		newSprites.Clear();
	}

	/**
	 * Runs before LogicSprites so a state set through nextState is current for this call's tag
	 * Logic; nextState returns to -1 once applied.
	 */
	public void TryChangeSprites() {
		int j = spriteGroups.Count();
		j--;
		for (; j >= 0; j--) {
			HLList spriteGroup = (HLList) spriteGroups.GetItem(j);
			int i = spriteGroup.Count();
			i--;
			for (; i >= 0; i--) {
				HLSprite sprite = (HLSprite) spriteGroup.GetItem(i);
				if (sprite.nextState >= 0) {
					sprite.curState = sprite.nextState;
					sprite.nextState = -1;
				}
			}
		}
	}

	public void LogicSprites() {
		int j = spriteGroups.Count();
		j--;
		for (; j >= 0; j--) {
			HLList spriteGroup = (HLList) spriteGroups.GetItem(j);
			int i = spriteGroup.Count();
			i--;
			for (; i >= 0; i--) {
				HLSprite sprite = (HLSprite) spriteGroup.GetItem(i);
				boolean needsChange = false;
				if (sprite.nextAnimationIndex >= 0) {
					needsChange = true;
				}
				if ((sprite.nextFrameIndex) >= 0) {
					needsChange = true;
				}
				// An animation request without a frame starts at frame 0; a frame request without
				// an animation keeps the current animation.
				if (needsChange) {
					if (sprite.nextAnimationIndex >= 0) {
						if (sprite.nextFrameIndex < 0) {
							sprite.nextFrameIndex = 0;
						}
					} else if (sprite.nextAnimationIndex < 0) {
						sprite.nextAnimationIndex = sprite.curAnimationIndex;
					}
					sprite.Refresh(sprite.nextAnimationIndex,
							sprite.nextFrameIndex);
					sprite.nextAnimationIndex = -1;
					sprite.nextFrameIndex = -1;
				}
				SpriteTag spriteTag;
				if(sprite.tag != null){
					spriteTag = (SpriteTag) sprite.tag;
					spriteTag.Logic();
				}
				// Requests left by tag Logic that equal the current animation and frame are
				// dropped as no-ops.
				boolean atTarget = false;
				if (sprite.nextAnimationIndex == sprite.curAnimationIndex) {
					if (sprite.nextFrameIndex == sprite.curFrameIndex) {
						atTarget = true;
					}
				}
				if (atTarget) {
					sprite.nextAnimationIndex = -1;
					sprite.nextFrameIndex = -1;
				} else {
					boolean idle = false;
					if (sprite.nextAnimationIndex < 0
							&& sprite.nextFrameIndex < 0) {
						idle = true;
					}
					// With no request pending, the next frame is queued. When IsCurFrameEnd
					// reports the end it wraps to 0 and calls AnimateEnd; otherwise it queues cur
					// + 1. The Refresh itself happens on the next Logic call.
					if (idle) {
						if (sprite.IsCurFrameEnd()) {
							sprite.nextFrameIndex = 0;
							if(sprite.tag != null){
								spriteTag = (SpriteTag) sprite.tag;
								spriteTag.AnimateEnd();
							}
						} else {
							sprite.nextFrameIndex = (short) HLMath.Add(sprite.curFrameIndex, 1);
						}
					}
				}
			}
		}
	}
}
