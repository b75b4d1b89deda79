/*
 * Animation that turns a view about its vertical axis from a start angle to an end angle. Each
 * frame, a Camera builds the 3D rotation into the transformation matrix, which is then shifted so
 * the turn happens around the view's center. initialize must run before applyTransformation,
 * because it creates the Camera and sets the center.
 */
package com.jallatix.android.utility;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/** 
 *动画实现类,这个动画类实现了camera的旋转动画类 
 *  A simple example of defining your own Animation.  This creates a 
 *rotating Animation.  
 *  
 */  
public class Rotate3dAnimation extends Animation {  
  
    private final float mFromDegrees;  
    private final float mToDegrees;  
  
    private float mCenterX;  
    private float mCenterY;  
  
    private Camera mCamera;  
  
    public Rotate3dAnimation(float fromDegrees, float toDegrees) {  
        mFromDegrees = fromDegrees;  
        mToDegrees = toDegrees;  
    }  
  
    @Override  
    public void initialize(int width, int height, int parentWidth, int parentHeight) {  
        super.initialize(width, height, parentWidth, parentHeight);  
        // Integer division happens before the value becomes a float, so a width of 101 gives 50,
        // not 50.5.
        mCenterX = width / 2;  
        mCenterY = height / 2;  
         Log.e("MSG","width="+width);
         Log.e("MSG","height="+height);
         Log.e("MSG","parentWidth="+parentWidth);
         Log.e("MSG","parentHeight="+parentHeight);
        mCamera = new Camera();  
    }  
  
    @Override  
    protected void applyTransformation(float interpolatedTime, Transformation t) {  
        final float fromDegrees = mFromDegrees;  
        // Linear interpolation between the two angles: from 0 to 90 at interpolatedTime 0.5 gives
        // 45.
        float degrees = fromDegrees + ((mToDegrees - mFromDegrees) * interpolatedTime);  
  
        final Matrix matrix = t.getMatrix();  
  
		mCamera.save();
		/**
		 * camera是一个androidApi定义好的类，这个类定义好camera动画的基本原理，开发者可以直接用。通过这个类我们可以做很多动画的效果 
		 */
		mCamera.translate(0, 0, 0);
		/**
		 * 这里使用的是rotateY，沿Y轴进行动画，如果你沿着X轴滚动就设置为X，那么y轴是静止的
		 */
		mCamera.rotateY(degrees);		
		mCamera.getMatrix(matrix);
		
		/**
		 * 如果我们不想让动画默认的从左上角旋转，则可以通过matrix将旋转中心点设置为中心点 
		 */
		matrix.preTranslate(-mCenterX, -mCenterY);
		matrix.postTranslate(mCenterX, mCenterY);  
		
        // restore undoes the save above, so each frame starts from the camera's untouched state
        // and rotations do not build up across frames.
        mCamera.restore();  
    }  
  
  
}
