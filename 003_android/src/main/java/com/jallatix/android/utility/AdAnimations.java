/*
 * Builds paired enter and exit view animations for six ad transition styles and hands them out
 * through one lazily filled map keyed by the AdAnimationsSTYLE integers. Small private factories
 * each create one basic effect (fade, slide, scale, rotate or a vertical "eye" scale) with the
 * shared duration and fill-after. Set factories combine two or three of these effects. getAnims
 * calls the matching pairs once and stores them as Anim objects. Each factory call returns a new
 * Animation, but after the first getAnims call every caller receives the same stored instances.
 */
package com.jallatix.android.utility;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import java.util.HashMap;

public class AdAnimations {
	
	/**
	 * Filled on the first getAnims call and never cleared, so a non-empty size is what marks the
	 * cache as built.
	 */
	private static HashMap<Integer, Anim> anim = new  HashMap<Integer, Anim>();
	
	/**
	 * Holds one style's enter animation in in and its exit animation in out; the constructor
	 * stores both references without checks.
	 */
	public static class Anim{
		public Animation in;
		public Animation out;
		
		public Anim(Animation in,Animation out){
			this.in = in;
			this.out = out;
		}
	}
	/**
	 * Returns the stored map when it already has entries; otherwise it fills all six styles and
	 * returns it. Looking up a key outside 65 to 70 gives null. ANIM_ROTATE maps to the scale,
	 * rotate and fade set, not to the plain rotate factories.
	 */
	public static HashMap<Integer, Anim> getAnims(){
		if(anim.size()>0){
			return anim;
		}
		
		anim.put(AdAnimationsSTYLE.ANIM_ROTATE,new Anim(getScaleRotatelAnimationIN(),getScaleRotatelAnimationOUT()));
		anim.put(AdAnimationsSTYLE.ANIM_TRANS_UPANDDOWN,new Anim(getVerTransAlphaAnimationIN(),getVerTransAlphaAnimationOUT()));
		
		anim.put(AdAnimationsSTYLE.ANIM_FADE_INANDOUT,new Anim(getAlphaAnimationIN(),getAlphaAnimationOUT()));
		anim.put(AdAnimationsSTYLE.ANIM_TRANS_LEFTANDRIGHT,new Anim(getHorTransAlphaAnimationIN(),getHorTransAlphaAnimationOUT()));
		anim.put(AdAnimationsSTYLE.ANIM_SCALE,new Anim(getScaleAlphaAnimationIN(),getScaleAlphaAnimationOUT()));
		anim.put(AdAnimationsSTYLE.ANIM_EYE,new Anim(getEyeAnimationIN(),getEyeAnimationOUT()));
		
		return anim;
	}
	
	private AdAnimations() {

	}
	/**
	 * Milliseconds used by every factory; the eye scales add 200, so they run for 1000 ms.
	 */
	private static final int DURATION = 800;

	/**
	 * Fades alpha from 0 to 1; fill-after keeps the final, fully visible state when the animation
	 * ends instead of snapping back.
	 */
	private static final Animation getAlphaAnimationIN() {
		AlphaAnimation inAlpha = new AlphaAnimation(0, 1);
		inAlpha.setDuration(DURATION);
		inAlpha.setFillAfter(true);
		return inAlpha;
	}

	private static final Animation getAlphaAnimationOUT() {
		AlphaAnimation outAlpha = new AlphaAnimation(1, 0);
		outAlpha.setDuration(DURATION);
		outAlpha.setFillAfter(true);
		return outAlpha;
	}

	/**
	 * The y offset runs from 1.0 to 0.0 of the view's own height, so the view rises from one full
	 * height below into its place while x stays at 0.
	 */
	private static final Animation getVerticalTranslateAnimationIN() {
		TranslateAnimation inTran = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.0f);
		inTran.setDuration(DURATION);
		inTran.setFillAfter(true);
		return inTran;
	}

	/**
	 * Moves y from 0 to -1.0 of its own height, so the view leaves upward by exactly its height.
	 */
	private static final Animation getVerticalTranslateAnimationOUT() {
		TranslateAnimation outTran = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, -1.0f);
		outTran.setDuration(DURATION);
		outTran.setFillAfter(true);
		return outTran;
	}

	/**
	 * Starts one own width to the right (x = 1.0) and slides left to 0, with y fixed.
	 */
	private static final Animation getHorizontalTranslateAnimationIN() {
		TranslateAnimation inTran = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f);
		inTran.setDuration(DURATION);
		inTran.setFillAfter(true);
		return inTran;
	}

	/**
	 * Slides x from 0 to -1.0, so the view moves out to the left by its full width.
	 */
	private static final Animation getHorizontalTranslateAnimationOUT() {
		TranslateAnimation outTran = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				-1.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f);
		outTran.setDuration(DURATION);
		outTran.setFillAfter(true);
		return outTran;
	}

	private static final Animation get3DAnimationOUT() {
		Rotate3dAnimation ra =new Rotate3dAnimation(0,-90);
		ra.setDuration(DURATION);
		ra.setInterpolator(new DecelerateInterpolator());
		ra.setFillAfter(true);
		return ra;
	}

	private static final Animation get3DAnimationIN() {
		Rotate3dAnimation ra = new Rotate3dAnimation(90,0);
		ra.setDuration(DURATION);
		ra.setInterpolator(new DecelerateInterpolator());
		ra.setFillAfter(true);
		return ra;
	}
	
	/**
	 * Shrinks both axes from 1 to 0 about the view's centre, given as 0.5 of its own width and
	 * height.
	 */
	private static final Animation getScaleAnimationOUT() {
		ScaleAnimation sa = new ScaleAnimation(1,0,1,0,
				Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
		sa.setDuration(DURATION);
		sa.setFillAfter(true);
		return sa;
	}

	private static final Animation getScaleAnimationIN() {
		ScaleAnimation sa = new ScaleAnimation(0,1,0,1,
				Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
		sa.setDuration(DURATION);
		sa.setFillAfter(true);
		return sa;
	}

	/**
	 * Keeps x at 1 and squeezes y from 1 to 0 around the centre line, so the view closes into a
	 * horizontal line, decelerating over 1000 ms; the IN factory reverses this.
	 */
	private static final Animation getEyeAnimationOUT() {
		ScaleAnimation sa = new ScaleAnimation(1,1,1,0,
				Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
		sa.setDuration(DURATION+200);
		sa.setFillAfter(true);
		sa.setInterpolator(new DecelerateInterpolator());
		return sa;
	}

	private static final Animation getEyeAnimationIN() {
		ScaleAnimation sa = new ScaleAnimation(1,1,0,1,
				Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
		sa.setDuration(DURATION+200);
		sa.setFillAfter(true);
		sa.setInterpolator(new DecelerateInterpolator());
		return sa;
	}

	/**
	 * Turns from 0 to 360 degrees about the centre; the OUT factory goes from -360 to 0, which is
	 * also one full turn with the angle rising.
	 */
	private static final Animation getRotateAnimationIN() {
		RotateAnimation ra = new RotateAnimation(0,360,
				Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
		ra.setDuration(DURATION);
		ra.setFillAfter(true);

		return ra;
	}


	public static final Animation getRotateAnimationOUT() {
		RotateAnimation ra = new RotateAnimation(-360,0,
				Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
		ra.setDuration(DURATION);
		ra.setFillAfter(true);
		return ra;
	}

	/**
	 * An AnimationSet runs its children together, so the view grows from its centre while fading
	 * in; passing true makes the children use the set's interpolator.
	 */
	private static final AnimationSet getScaleAlphaAnimationIN(){
		AnimationSet as = new AnimationSet(true);
		as.addAnimation(getAlphaAnimationIN());
		as.addAnimation(getScaleAnimationIN());
		as.setFillAfter(true);
		return as;
	}
	private static final AnimationSet getScaleAlphaAnimationOUT(){
		AnimationSet as = new AnimationSet(true);
		as.addAnimation(getAlphaAnimationOUT());
		as.addAnimation(getScaleAnimationOUT());
		as.setFillAfter(true);
		return as;
	}
	private static final AnimationSet getVerTransAlphaAnimationIN(){
		AnimationSet as = new AnimationSet(true);
		as.addAnimation(getAlphaAnimationIN());
		as.setFillAfter(true);
		as.addAnimation(getVerticalTranslateAnimationIN());
		
		return as;
	}
	private static final AnimationSet getVerTransAlphaAnimationOUT(){
		AnimationSet as = new AnimationSet(true);
		as.addAnimation(getAlphaAnimationOUT());
		as.addAnimation(getVerticalTranslateAnimationOUT());
		as.setFillAfter(true);
		return as;
	}
	/**
	 * Built with false, so the fade and slide children keep their own interpolators instead of
	 * sharing the set's.
	 */
	private static final AnimationSet getHorTransAlphaAnimationIN(){
		AnimationSet as = new AnimationSet(false);
		as.addAnimation(getAlphaAnimationIN());
		as.addAnimation(getHorizontalTranslateAnimationIN());
		as.setInterpolator(new DecelerateInterpolator());
		as.setFillAfter(true);
		return as;
	}
	private static final AnimationSet getHorTransAlphaAnimationOUT(){
		AnimationSet as = new AnimationSet(false);
		as.addAnimation(getAlphaAnimationOUT());
		as.addAnimation(getHorizontalTranslateAnimationOUT());
		as.setInterpolator(new DecelerateInterpolator());
		as.setFillAfter(true);
		return as;
	}

	
	/**
	 * Runs three children in parallel about the centre over 800 ms: grow from 0 to 1, one full
	 * turn, and fade in.
	 */
	private static final AnimationSet getScaleRotatelAnimationIN(){
		AnimationSet as = new AnimationSet(true);
		as.addAnimation(getScaleAnimationIN());
		as.addAnimation(getRotateAnimationIN());
		as.addAnimation(getAlphaAnimationIN());
		as.setFillAfter(true);
		return as;
	}
	private static final AnimationSet getScaleRotatelAnimationOUT(){
		AnimationSet as = new AnimationSet(true);
		as.addAnimation(getScaleAnimationOUT());
		as.addAnimation(getRotateAnimationOUT());
		as.addAnimation(getAlphaAnimationOUT());
		as.setFillAfter(true);
		return as;
	}
	
	/**
	 * Integer keys for getAnims, 65 to 70; a new style needs both a constant here and a put in
	 * getAnims.
	 */
	public static class AdAnimationsSTYLE{
		public static final int ANIM_ROTATE = 65;//缩放旋转
		public static final int ANIM_TRANS_UPANDDOWN = 66;//上下
		public static final int ANIM_TRANS_LEFTANDRIGHT = 67;//左右
	
		public static final int ANIM_FADE_INANDOUT = 68;//浅入淡出
		public static final int ANIM_SCALE = 69;//缩放
		public static final int ANIM_EYE = 70;//大红眼
	}
}
