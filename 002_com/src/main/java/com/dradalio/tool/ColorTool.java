/*
 * Builds colours and GradientDrawable backgrounds for the SDK's generated views. getColor shifts
 * each RGB channel of a colour and clamps the result. The gradient overload lowers a start colour
 * and then steps 100 colour stops upward. The solid overload fills a single colour. Both drawable
 * builders apply corner radii and add a stroke only when its width is positive.
 */
package com.dradalio.tool;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

public class ColorTool {
	
	/**
	 * Alpha is discarded and forced to 255. For example, 0x336699 with offsets (10, -200, 300)
	 * gives r=61, g clamped from -98 to 0, and b clamped to 255.
	 */
	public static int getColor(int color ,int r,int g,int b) {
		int color_r=(color>>16&0xff)+r;
		int color_g=(color>>8&0xff)+g;
		int color_b=(color&0xff)+b;
		if(color_r<0) color_r=0;
		if(color_g<0) color_g=0;
		if(color_b<0) color_b=0;
		
		if(color_r>255) color_r=255;
		if(color_g>255) color_g=255;
		if(color_b>255) color_b=255;
		color=Color.argb(255, color_r, color_g, color_b);
		return color;
	}
	
	/**
	 * 通过一个颜色获取过渡色逐步深入或者减淡
	 * @param startColor 起始颜色 
	 * @param startLinih 浅色分组
	 * @param endLinih 深色分组
	 * @param boder 边框宽度
	 * @param boderColor 边框颜色
	 * @param isTopBottom 渐层方向
	 * @param corner 圆角半径
	 * @return
	 */
	public static GradientDrawable getColorDrawable(int startColor,int startLinih,int endLinih,float boder,int boderColor,
			boolean isTopBottom,float[] corner){
		
		int r=(startColor>>16)&0xff;
		int g=(startColor>>8)&0xff;
		int b=startColor&0xff;
		
		// Ramp of 100 stops. From DownLing's call (0x0963b2, 32, 64), the start channels become 0,
		// 67 and 146, the step is 96/100=0, raised to 1, and the last stop is (100, 167, 246).
		int[] gb=new int[100];
		int count=gb.length;
		int average_u=0;
		
		int red,green,blue;
		red=r-startLinih;
		green=g-startLinih;
		blue=b-startLinih;
		if(red<0) red=0;
		if(green<0) green=0;
		if(blue<0) blue=0;
		
		average_u=(endLinih+startLinih)/count;
		// Keeps the step at least 1, so small or negative inputs still give a rising ramp instead
		// of a flat one.
		if(average_u<=0) average_u=1;
		for (int i = 0; i < count; i++) {
			red+=average_u;
			green+=average_u;
			blue+=average_u;
			if(red>255) red=255;
			if(green>255) green=255;
			if(blue>255) blue=255;
			gb[i]=Color.argb(255, red, green, blue);
			
		}
		
		// The two branches differ only in the direction the stops run.
		if(isTopBottom){
			GradientDrawable _Drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gb); 
			_Drawable.setCornerRadii(corner);
			if(boder>0){
				_Drawable.setStroke((int)boder,boderColor);
			}
			// The gradient radius affects only radial gradients, so it does not change these
			// linear ones.
			_Drawable.setGradientRadius(50);
			return _Drawable; 
		}else{
			GradientDrawable _Drawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, gb); 
			_Drawable.setCornerRadii(corner);
			if(boder>0){
				_Drawable.setStroke((int)boder, boderColor);
			}
			_Drawable.setGradientRadius(50);
			return _Drawable; 
		}
	}
	
	
	/**
	 * 单色渲染
	 * @param color 填充颜色
	 * @param boder 边框宽度
	 * @param boderColor 边框颜色
	 * @param corner 圆角半径
	 * @return
	 */
	public static GradientDrawable getColorDrawable(int color,float boder,int boderColor,float[] corner){
		
		// Solid fill with the same corner and stroke handling as the gradient overload.
		GradientDrawable _Drawable = new GradientDrawable();
		_Drawable.setColor(color);
		_Drawable.setCornerRadii(corner);
		if(boder>0){
			_Drawable.setStroke((int)boder, boderColor);
		}
		_Drawable.setGradientRadius(50);
		return _Drawable; 
	}
}
