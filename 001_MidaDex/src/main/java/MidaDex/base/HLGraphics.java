/*
 * Converts drawing requests into textured quads and a few direct GL10 calls for an OpenGL ES 1.x
 * scene, and adds static helpers for packing, unpacking and blending 32-bit ARGB ints and for
 * HSB/HSL conversion. Most image paths run through DrawImage, or the fixed-point DrawImageEX1 and
 * DrawImageEX, down to DrawImageEXFLoat, which hands the image, the gl context and curClip to
 * HLRenderManager.renderManager.AddImage. Filled rectangles reuse that path with a lazily built
 * 1x1 white texture that is stretched and tinted. Each instance owns a current clip (curClip) and
 * a one-slot save area (oldClip), and tiled fills narrow the clip and restore it around their
 * draws. Font size lives in the static stringHeight shared by all instances: text is drawn as
 * HLTextImage textures at that size and measured with the static Paint p at the same size. The gl
 * field must be assigned before DrawLine, which calls it directly.
 */
package MidaDex.base;

import JalveLix.HLClass;
import JalveLix.HLClassManager;
import JalveLix.MidaDexObject;

import MidaDex.textureAtals.HLRenderManager;
import MidaDex.textureAtals.HLTextImage;

import ElviVex.Font;
import ElviVex.Graphics;
import ElviVex.Image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

import opengl.BufferUtil;
import opengl.HLTexture;

/**
 * 图形类
 * 
 */
public class HLGraphics extends MidaDexObject implements HLGraphics_H, HLMathFP_H {
	/**
	 * Shared by every instance and built on the first FillRectAlpha call: a 1x1 white texture that
	 * every rectangle fill stretches and tints.
	 */
	private static HLImage imageRect;
	/**
	 * curClip is the same object handed to every AddImage call, so changing its fields changes the
	 * clipping of later draws; oldClip is a single save slot written by StoreClip and read by
	 * RestoreClip.
	 */
	private HLRectangle oldClip, curClip;
	// 临时剪辑区
	HLList oldClips = new HLList();
	/**
	 * Font pixel size, static and therefore shared across instances; text textures, StringWidth1,
	 * StringHeight and DrawStringAdjustable all read it, and SetFont writes it.
	 */
	static int stringHeight = Font.SIZE_MID;

	/** 渲染因素 */
	public static float renderCount = 1.0f;

	/** 测量文本宽度用的画笔 */
	public static Paint p = new Paint();

	/**
	 * 图形上下文
	 */
	public GL10 gl;

	@Override
	// 获取类定义
	public HLClass GetClass(HLClassManager classManager) {
		// Returns the class definition the manager holds at a fixed library position; the indices
		// are passed as they stand.
		return classManager.GetLibClass(1, 6);
	}

	void SetG(Graphics g) {

	}

	/**
	 * Both clips start as the full screen, using HLScreen.RealWidth() for the width and
	 * HLScreen.Height() for the height.
	 */
	public HLGraphics() {
		// 初始化剪切区
		int rWidth = HLScreen.RealWidth();
		int rHeight = HLScreen.Height();

		oldClip = new HLRectangle(0, 0, rWidth, rHeight);
		curClip = new HLRectangle(0, 0, rWidth, rHeight);
	}

	/**
	 * Builds the same full-screen clip state as the no-argument constructor.
	 */
	public HLGraphics(Graphics g) {
		this();

	}

	/**
	 * 获取RGB
	 * 
	 * @param R
	 * @param G
	 * @param B
	 * @return
	 */
	public static final int RGB(int R, int G, int B) {
		// Alpha is forced to 0xff and each channel is masked to 8 bits, so out-of-range inputs are
		// truncated rather than clamped: RGB(255, 128, 0) gives 0xFFFF8000, while R = 256 shifts
		// to 0x1000000, which the 0xff0000 mask removes, leaving red at 0.
		return 0xff000000 | (B & 0xff) | (G << 8 & 0xff00) | (R << 16 & 0xff0000);
	}

	/**
	 * 获取ARGB
	 * 
	 * @param A
	 * @param R
	 * @param G
	 * @param B
	 * @return
	 */
	public static final int ARGB(int A, int R, int G, int B) {
		// Masking with ~0xffffff keeps only the low byte of A in the top byte; for example
		// ARGB(0x80, 0x10, 0x20, 0x30) gives 0x80102030.
		return (A << 24 & (~0xffffff)) | (B & 0xff) | (G << 8 & 0xff00) | (R << 16 & 0xff0000);
	}

	/**
	 * 获取Alpha
	 * 
	 * @param color
	 * @return
	 */
	public static final int GetAlpha(int color) {
		// Right shift is arithmetic, so the & 0xff is needed to strip the sign bits: 0x80000000 >>
		// 24 is 0xFFFFFF80, and masking yields 0x80.
		return color >> 24 & 0xff;
	}

	/**
	 * 设置Alpha
	 * 
	 * @param color
	 * @param alpha
	 * @return
	 */
	public static final int SetAlpha(int color, int alpha) {
		// Keeps the RGB bytes of color and replaces the top byte with the low byte of alpha.
		return 0xffffff & color | (alpha << 24 & (~0xffffff));
	}

	/**
	 * 获取Red
	 * 
	 * @param color
	 * @return
	 */
	public static final int GetRed(int color) {
		return color >> 16 & 0xff;
	}

	/**
	 * 设置Red
	 * 
	 * @param color
	 * @param red
	 * @return
	 */
	public static final int SetRed(int color, int red) {
		// Clears bits 16-23 of color and ORs in the low byte of red; the other channels and alpha
		// are untouched. SetGreen and SetBlue follow the same pattern for their own bytes.
		return ~0xff0000 & color | (red << 16 & 0xff0000);
	}

	/**
	 * 获取Green
	 * 
	 * @param color
	 * @return
	 */
	public static final int GetGreen(int color) {
		return color >> 8 & 0xff;
	}

	/**
	 * 设置Green
	 * 
	 * @param color
	 * @param green
	 * @return
	 */
	public static final int SetGreen(int color, int green) {
		return ~0xff00 & color | (green << 8 & 0xff00);
	}

	/**
	 * 获取Blue
	 * 
	 * @param color
	 * @return
	 */
	public static final int GetBlue(int color) {
		return color & 0xff;
	}

	/**
	 * 设置Blue
	 * 
	 * @param color
	 * @param blue
	 * @return
	 */
	public static final int SetBlue(int color, int blue) {
		return color & 0xffffff00 | (blue & 0xff);
	}

	/**
	 * 获取GetColorBase
	 * 
	 * @param color
	 * @return
	 */
	public static final int GetColorBase(int color) {
		// Drops alpha and keeps only the 24 RGB bits.
		return 0xffffff & color;
	}

	/**
	 * 设置SetColorBase
	 * 
	 * @param color
	 * @param colorBase
	 * @return
	 */
	public static final int SetColorBase(int color, int colorBase) {
		// Keeps the alpha byte of color and takes the RGB bits from colorBase.
		return ~0xffffff & color | (0xffffff & colorBase);
	}

	/**
	 * 颜色相乘(按ARGB各分量相乘)
	 * 
	 * @param colorA
	 * @param colorB
	 * @return
	 */
	public static final int ColorMultiply(int colorA, int colorB) {
		// Opaque white (0xffffffff) acts as the identity on either side: if colorA is white,
		// colorB is returned untouched; if colorB is white, colorA is returned. This skips the
		// per-channel arithmetic in the common untinted case.
		if (colorA != 0xffffffff) {
			if (colorB == 0xffffffff) {
				colorB = colorA;
			} else {
				int aA = colorA >> 24 & 0xff;
				int rA = colorA >> 16 & 0xff;
				int gA = colorA >> 8 & 0xff;
				int bA = colorA >> 0 & 0xff;
				int aB = colorB >> 24 & 0xff;
				int rB = colorB >> 16 & 0xff;
				int gB = colorB >> 8 & 0xff;
				int bB = colorB >> 0 & 0xff;
				// Each channel is a*b/255 with integer truncation. Example: 0xFF808080 times
				// 0x80FF0000 gives A = 255*128/255 = 128, R = 128*255/255 = 128, G = 0 and B = 0,
				// so the result is 0x80800000.
				colorB = (aA * aB / 255 << 24 & (~0xffffff)) | (bA * bB / 255 & 0xff) | (gA * gB / 255 << 8 & 0xff00)
						| (rA * rB / 255 << 16 & 0xff0000);
			}
		}
		return colorB;
	}

	/**
	 * 清屏
	 * 
	 * @param color
	 *            清屏色
	 */
	public void Clear(int color) {

		// Covers HLScreen.Width() by HLScreen.Height() with the given color, keeping its alpha,
		// and goes through FillRectAlpha, so the current clip still applies.
		FillRectAlpha(0, 0, HLScreen.Width(), HLScreen.Height(), color);
	}

	/**
	 * 黑色清屏
	 * 
	 */
	public void ClearRect() {
		// Same as Clear with opaque black.
		FillRectAlpha(0, 0, HLScreen.Width(), HLScreen.Height(), ARGB(0xff, 0, 0, 0));
	}


	/**
	 * 设置裁剪范围
	 * 
	 * @param x
	 *            开始像素坐标
	 * @param y
	 *            结束像素坐标
	 * @param width
	 *            裁剪框的像素宽度
	 * @param height
	 *            裁剪框的像素高度
	 */
	public void SetClip(int x, int y, int width, int height) {
		// A negative width or height leaves the clip unchanged; zero sizes are accepted.
		if (width < 0 || height < 0)
			return;

		curClip.x = x;
		curClip.y = y;
		curClip.width = width;
		curClip.height = height;
	}

	/**
	 * 裁剪矩形区
	 * 
	 * @param x
	 *            开始像素坐标
	 * @param y
	 *            结束像素坐标
	 * @param width
	 *            裁剪矩形区的像素宽度
	 * @param height
	 *            裁剪矩形区的像素高度
	 */
	public void ClipRect(int x, int y, int width, int height) {
		if (width < 0 || height < 0)
			return;

		// Intersect1 updates curClip in place, so the narrowing lasts until the clip is set again;
		// callers that need the old clip back save it first, as DrawImageFillRect and
		// DrawImageFillRectEX do.
		curClip.Intersect1(x, y, width, height);

		SetClip(curClip.x, curClip.y, curClip.width, curClip.height);
	}

	/**
	 * 获取裁剪区域坐标x
	 * 
	 * @return
	 */
	public int GetClipX() {
		// The four clip getters read curClip directly; DrawImageFillRect uses them to save the
		// clip before narrowing it.
		return curClip.x;
	}

	/**
	 * 获取裁剪区域坐标y
	 * 
	 * @return
	 */
	public int GetClipY() {
		return curClip.y;
	}

	/**
	 * 获取裁剪区域宽度
	 * 
	 * @return
	 */
	public int GetClipWidth() {
		return curClip.width;
	}

	/**
	 * 获取裁剪区域高度
	 * 
	 * @return
	 */
	public int GetClipHeight() {
		return curClip.height;
	}

	/**
	 * 绘制弧线
	 * 
	 * @param x
	 *            整个Arc矩形的左上角x坐标
	 * @param y
	 *            整个Arc矩形的左上角y坐标
	 * @param width
	 *            矩形范围
	 * @param height
	 *            矩形范围
	 * @param startAngle
	 *            弧线开始的角度
	 * @param arcAngle
	 *            弧线跨越的角度(负值表示顺时针,正值表示逆时针)
	 * @param color
	 *            刷色
	 */
	public final void DrawArc(int x, int y, int width, int height, int startAngle, int arcAngle, int color) {

	}

	/**
	 * 绘制框
	 * 
	 * @param corner
	 * @param side
	 * @param frameX
	 * @param frameY
	 * @param frameWidth
	 * @param frameHeight
	 */
	public void DrawFrame2(HLImage corner, HLImage side, int frameX, int frameY, int frameWidth, int frameHeight) {
		// 角
		DrawImageAdjustable(corner, frameX, frameY, frameWidth, frameHeight, 0, 20);
		// The one corner image is reused for all four corners: trans 0 draws it as is, 2 mirrors
		// it horizontally, 1 combines the mirror with a 180-degree turn, and 3 turns it 180
		// degrees. Each call is placed by DrawImageAdjustable with its own posStyle inside the
		// frame rectangle.
		DrawImageAdjustable(corner, frameX, frameY, frameWidth, frameHeight, 2, 24);
		DrawImageAdjustable(corner, frameX, frameY, frameWidth, frameHeight, 1, 36);
		DrawImageAdjustable(corner, frameX, frameY, frameWidth, frameHeight, 3, 40);

		int cornerWidth = corner.GetWidth();
		int cornerHeight = corner.GetHeight();

		int innerHX = frameX + cornerWidth;
		// Edge spans exclude both corners; for example frameWidth 100 with cornerWidth 16 gives
		// innerHX = frameX + 16 and innerHWidth = 68.
		int innerHWidth = frameWidth - (cornerWidth << 1);

		int innerVY = frameY + cornerHeight;
		int innerVHeight = frameHeight - (cornerHeight << 1);
		// The side strip's height is used as the thickness of all four edges. The left and right
		// edges use trans 6 and 5, turning the strip 270 and 90 degrees so it runs vertically, and
		// DrawImageFillRect swaps the tile width and height for trans 4 and above.
		int sideHeight = side.GetHeight();
		// 边框
		// 上
		DrawImageFillRect(side, innerHX, frameY, innerHWidth, sideHeight, 0);
		// 下
		DrawImageFillRect(side, innerHX, frameY + frameHeight - sideHeight, innerHWidth, sideHeight, 1);

		// 左
		DrawImageFillRect(side, frameX, innerVY, sideHeight, innerVHeight, 6);
		// 右
		DrawImageFillRect(side, frameX + frameWidth - sideHeight, innerVY, sideHeight, innerVHeight, 5);
	}

	/**
	 * 绘制水平竖直框
	 * 
	 * @param corner
	 * @param sideH
	 * @param sideV
	 * @param frameX
	 * @param frameY
	 * @param frameWidth
	 * @param frameHeight
	 */
	public void DrawFrame3(HLImage corner, HLImage sideH, HLImage sideV, int frameX, int frameY, int frameWidth, int frameHeight) {
		// 角
		DrawImageAdjustable(corner, frameX, frameY, frameWidth, frameHeight, 0, 20);
		// Corners are placed exactly as in DrawFrame2.
		DrawImageAdjustable(corner, frameX, frameY, frameWidth, frameHeight, 2, 24);
		DrawImageAdjustable(corner, frameX, frameY, frameWidth, frameHeight, 1, 36);
		DrawImageAdjustable(corner, frameX, frameY, frameWidth, frameHeight, 3, 40);

		int cornerWidth = corner.GetWidth();
		int cornerHeight = corner.GetHeight();

		int innerHX = frameX + cornerWidth;
		int innerHWidth = frameWidth - (cornerWidth << 1);

		int innerVY = frameY + cornerHeight;
		int innerVHeight = frameHeight - (cornerHeight << 1);
		
		// Horizontal edges take their thickness from sideH's height and vertical edges from
		// sideV's width. No rotation is applied; the bottom uses trans 1 and the right edge uses
		// trans 2 (mirrored).
		int sideHHeight=sideH.GetHeight();
		int sideVWidth=sideV.GetWidth();
		
		// 边框
		// 上
		DrawImageFillRect(sideH, innerHX, frameY, innerHWidth, sideHHeight, 0);
		// 下
		DrawImageFillRect(sideH, innerHX, frameY + frameHeight - sideHHeight, innerHWidth, sideHHeight, 1);

		// 左
		DrawImageFillRect(sideV, frameX, innerVY, sideVWidth, innerVHeight, 0);
		// 右
		DrawImageFillRect(sideV, frameX + frameWidth - sideVWidth, innerVY, sideVWidth, innerVHeight, 2);
	}

	/**
	 * 绘制可调整框
	 * 
	 * @param corner
	 * @param side
	 * @param frameWidth
	 * @param frameHeight
	 * @param rectX
	 * @param rectY
	 * @param rectWidth
	 * @param rectHeight
	 * @param posStyle
	 */
	public void DrawFrame2Adjustable(HLImage corner, HLImage side, int frameWidth, int frameHeight, int rectX, int rectY, int rectWidth,
			int rectHeight, int posStyle) {
		// HLMath.GetPosAdjustableH/V compute the frame's top-left from the frame size, the target
		// rectangle and posStyle, and DrawFrame2 then draws it at that position.
		DrawFrame2(corner, side, HLMath.GetPosAdjustableH(frameWidth, rectX, rectWidth, posStyle), HLMath.GetPosAdjustableV(
				frameHeight, rectY, rectHeight, posStyle), frameWidth, frameHeight);
	}

	/**
	 * 绘制可调整水平竖直框
	 * 
	 * @param corner
	 * @param sideH
	 * @param sideV
	 * @param frameWidth
	 * @param frameHeight
	 * @param rectX
	 * @param rectY
	 * @param rectWidth
	 * @param rectHeight
	 * @param posStyle
	 */
	public void DrawFrame3Adjustable(HLImage corner, HLImage sideH, HLImage sideV, int frameWidth, int frameHeight, int rectX, int rectY,
			int rectWidth, int rectHeight, int posStyle) {
		// Same placement as DrawFrame2Adjustable, delegating to DrawFrame3.
		DrawFrame3(corner, sideH, sideV, HLMath.GetPosAdjustableH(frameWidth, rectX, rectWidth, posStyle), HLMath.GetPosAdjustableV(
				frameHeight, rectY, rectHeight, posStyle), frameWidth, frameHeight);
	}

	/**
	 * 绘制Image
	 * 
	 * @param image
	 * @param x
	 * @param y
	 * @param trans
	 */
	public final void DrawImage(HLImage image, int x, int y, int trans) {
		boolean isScaledH = false;
		float angle = 0;
		// trans selects a mirror flag and a clockwise angle: 0 gives no change, 1 mirror plus 180,
		// 2 mirror, 3 180, 4 mirror plus 270, 5 90, 6 270, 7 mirror plus 90. Any other value draws
		// unmirrored and unrotated. The image is passed by its center, x + width/2, y + height/2,
		// computed from the unrotated size; for example a 20x10 image at (0,0) with trans 5 is
		// centered at (10,5).
		switch (trans) {
		case 0:
			isScaledH = false;
			angle = 0;
			break;
		case 1:
			isScaledH = true;
			angle = 180;
			break;
		case 2:
			isScaledH = true;
			angle = 0;
			break;
		case 3:
			isScaledH = false;
			angle = 180;
			break;
		case 4:
			isScaledH = true;
			angle = 270;
			break;
		case 5:
			isScaledH = false;
			angle = 90;
			break;
		case 6:
			isScaledH = false;
			angle = 270;

			break;
		case 7:
			isScaledH = true;
			angle = 90;
		}
		// 此时x是左上角的X坐标,y是左上角的Y座标
		// 传入中点坐标
		this.DrawImageEXFLoat(image, x + image.GetWidth() / 2.0f, y + image.GetHeight() / 2.0f, angle, isScaledH, 1.0f, 1.0f,
				image.GetColor());

	}

	/**
	 * 绘制扩展Image
	 * 
	 * @param image
	 * @param centerX
	 * @param centerY
	 * @param angle
	 *            角度(顺时针)
	 * @param isScaledH
	 *            是否水平镜像
	 * @param scaleH
	 *            水平缩放
	 * @param scaleV
	 *            垂直缩放
	 * @param color
	 *            刷色(数据)
	 * @param hue
	 *            Hue Shift: [-180, 180] 色调
	 * @param saturation
	 *            饱和
	 * @param brightness
	 *            亮度
	 */
	public void DrawImageEX(HLImage image, int centerX, int centerY, int angle, boolean isScaledH, int scaleH, int scaleV, int color,
			int hue, int saturation, int brightness) {
		// Fixed-point entry: angle and scales are in 1/10000 units, so angle 900000 becomes 90
		// degrees and scale 10000 becomes 1.0; the center is used as given.
		DrawImageEXFLoat(image, centerX, centerY, angle / 10000.0f, isScaledH, scaleH / 10000.0f, scaleV / 10000.0f, color);
	}

	/**
	 * 绘制扩展Image(浮点数)
	 * 
	 * @param image
	 * @param centerX
	 * @param centerY
	 * @param angle
	 *            角度(顺时针)
	 * @param isScaledH
	 *            是否水平镜像
	 * @param scaleH
	 *            水平缩放
	 * @param scaleV
	 *            垂直缩放
	 * @param color
	 *            刷色
	 */
	public void DrawImageEXFLoat(HLImage image, float centerX, float centerY, float angle, boolean isScaledH, float scaleH,
			float scaleV, int color) {
		// Draws nothing itself: the image, its transform, its tint and the current curClip are
		// passed to the render manager together with gl.
		HLRenderManager.renderManager.AddImage(gl, image, centerX, centerY, angle, isScaledH, scaleH, scaleV, color, curClip);
	}

	/**
	 * 绘制图片扩展,扩展类型为定点数
	 * 
	 * @param image
	 * @param anchorX
	 *            中心点X坐标
	 * @param anchorY
	 *            中心点Y坐标
	 * @param trans
	 *            旋转(可扩展)
	 * @param scaleH
	 *            横向放大倍率
	 * @param scaleV
	 *            纵向放大倍率
	 * @param color
	 *            刷色
	 * @param hue
	 * @param saturation
	 * @param brightness
	 */
	public void DrawImageEX1(HLImage image, int anchorX, int anchorY, int trans, int scaleH, int scaleV, int color, int hue,
			int saturation, int brightness) {
		// Uses the same trans-to-rotation table as DrawImage, but the angles are in 1/10000
		// degrees and the anchor is already the center. A trans outside 0-7 matches no case, so
		// nothing is drawn.
		switch (trans) {
		case 0:
			DrawImageEX(image, anchorX, anchorY, 0, false, scaleH, scaleV, color, hue, saturation, brightness);
			break;
		case 1:
			// 180度
			DrawImageEX(image, anchorX, anchorY, 1800000, true, scaleH, scaleV, color, hue, saturation, brightness);
			break;
		case 2:
			DrawImageEX(image, anchorX, anchorY, 0, true, scaleH, scaleV, color, hue, saturation, brightness);
			break;
		case 3:
			DrawImageEX(image, anchorX, anchorY, 1800000, false, scaleH, scaleV, color, hue, saturation, brightness);
			break;
		// 270度
		case 4:
			DrawImageEX(image, anchorX, anchorY, 2700000, true, scaleH, scaleV, color, hue, saturation, brightness);
			break;
		// 90度
		case 5:
			DrawImageEX(image, anchorX, anchorY, 900000, false, scaleH, scaleV, color, hue, saturation, brightness);
			break;
		case 6:
			DrawImageEX(image, anchorX, anchorY, 2700000, false, scaleH, scaleV, color, hue, saturation, brightness);
			break;
		case 7:
			DrawImageEX(image, anchorX, anchorY, 900000, true, scaleH, scaleV, color, hue, saturation, brightness);
			break;
		}
	}

	// 获取缩放并调色后的图像数据
	static final int[] GetImageDataScaled(Image src, int desWidth, int desHeight, int color, int hue, int saturation, int brightness) {
		// Reads the source pixels through getRGB into a new array; when the size is unchanged,
		// that same array is recolored and returned.
		int srcW = src.getWidth();
		int srcH = src.getHeight();
		int[] srcBuf = new int[srcW * srcH];
		src.getRGB(srcBuf, 0, srcW, 0, 0, srcW, srcH);

		int[] desBuf;
		if (desWidth != srcW || desHeight != srcH) {
			int[] tabY = new int[desHeight];
			int[] tabX = new int[desWidth];

			int sb = 0, db = 0;
			int tems = 0, temd = 0;
			int i, distance;
			// Builds a nearest-neighbour row table by stepping max(srcH, desHeight) units. Each
			// step adds srcH and desHeight to two accumulators, and an index advances whenever its
			// accumulator passes the distance. For srcH = 2 and desHeight = 4, the distance is 4
			// and tabY comes out as [0, 0, 1, 1].
			distance = srcH > desHeight ? srcH : desHeight;
			for (i = 0; i <= distance; i++) {
				tabY[db] = sb;
				tems += srcH;
				temd += desHeight;
				if (tems > distance) {
					tems -= distance;
					sb++;
				}
				if (temd > distance) {
					temd -= distance;
					db++;
				}
			}
			sb = 0;
			db = 0;
			tems = 0;
			temd = 0;
			// The same accumulator stepping builds the column table tabX.
			distance = srcW > desWidth ? srcW : desWidth;
			for (i = 0; i <= distance; i++) {
				tabX[db] = (short) sb;
				tems += srcW;
				temd += desWidth;
				if (tems > distance) {
					tems -= distance;
					sb++;
				}
				if (temd > distance) {
					temd -= distance;
					db++;
				}
			}

			desBuf = new int[desWidth * desHeight];

			int dy = 0, sy = 0;
			int oldy = -1;
			// A destination row that maps to the same source row as the one before is copied from
			// the previous destination row instead of being resampled. oldy starts at -1 so that
			// the first row is always sampled.
			for (i = 0; i < desHeight; i++) {
				if (oldy != tabY[i]) {
					sy = tabY[i] * srcW;
					int dx = 0;
					for (int j = 0; j < desWidth; j++) {
						desBuf[dy + dx] = srcBuf[tabX[j] + sy];
						dx++;
					}
				} else {
					System.arraycopy(desBuf, dy - desWidth, desBuf, dy, desWidth);
				}
				oldy = tabY[i];
				dy += desWidth;
			}
		} else {
			desBuf = srcBuf;
		}

		// Recoloring runs only when the tint is not opaque white or some shift is non-zero. Shifts
		// are clamped first: hue to plus or minus 180 degrees, saturation and lightness to plus or
		// minus 100 percent.
		if (color != 0xffffffff || hue != 0 || saturation != 0 || brightness != 0) {
			int hueShift = hue;
			int satShift = saturation;
			int briShift = brightness;
			hueShift = HLMath.MinMax(hueShift, -180, 180);
			satShift = HLMath.MinMax(satShift, -100, 100);
			briShift = HLMath.MinMax(briShift, -100, 100);

			float[] values = new float[3];
			for (int index = 0; index < desBuf.length; index++) {
				int A, R, G, B;
				A = desBuf[index] >> 24 & 0xff;
				// Fully transparent pixels keep their original value.
				if (A == 0) {
					continue;
				}
				values[0] = (desBuf[index] >> 16 & 0xff);
				values[1] = (desBuf[index] >> 8 & 0xff);
				values[2] = (desBuf[index] & 0xff);

				if (hueShift != 0 || satShift != 0 || briShift != 0) {
					RGB2HSL(values);

					// Hue is a fraction of a turn and wraps into 0..1, for example 0.9 + 180/360 =
					// 1.4, which becomes 0.4. Saturation and lightness are clamped to 0..1 instead
					// of wrapped.
					values[0] += hueShift / 360f;
					if (values[0] < 0)
						values[0] += 1;
					if (values[0] > 1)
						values[0] -= 1;
					values[1] += satShift / 100f;
					if (values[1] < 0) {
						values[1] = 0;
					}
					if (values[1] > 1) {
						values[1] = 1;
					}
					values[2] += briShift / 100f;
					if (values[2] < 0) {
						values[2] = 0;
					}
					if (values[2] > 1) {
						values[2] = 1;
					}

					HSL2RGB(values);
				}
				// After HSL2RGB the channels are back on the 0-255 scale and are truncated to
				// ints; without a shift they are the original channel values.
				R = (int) values[0];
				G = (int) values[1];
				B = (int) values[2];

				// The tint scales every channel, alpha included, by its own byte divided by 255;
				// for example pixel alpha 200 with tint alpha 128 gives 200*128/255 = 100.
				if (color != 0xffffffff) {
					A = (color >> 24 & 0xff) * A / 255;
					R = (color >> 16 & 0xff) * R / 255;
					G = (color >> 8 & 0xff) * G / 255;
					B = (color & 0xff) * B / 255;
				}
				desBuf[index] = (A << 24) & 0xff000000 | (R << 16) & 0xff0000 | (G << 8) & 0xff00 | (B << 0) & 0xff;
			}
		}

		return desBuf;
	}

	/**
	 * 颜色转换 RGB HSV
	 */
	public static void RGB2HSB(float[] RGB) {
		// Works in place: the array holds R, G, B on 0-255 on entry and H, S, B on 0-1 on return.
		// For pure red (255, 0, 0): max = 1, delta = 1, S = 1, del_B = del_G = 2/3, so H = del_B -
		// del_G = 0.
		float var_R = (RGB[0] / 255f); // RGB from 0 to 255
		float var_G = (RGB[1] / 255f);
		float var_B = (RGB[2] / 255f);

		float var_Min = Math.min(var_R, Math.min(var_G, var_B)); // Min. value
																	// of RGB
		float var_Max = Math.max(var_R, Math.max(var_G, var_B)); // Max. value
																	// of RGB
		float del_Max = var_Max - var_Min; // Delta RGB value

		float H = 0, S, B = var_Max;

		// When all channels are equal there is no hue, so H and S are both set to 0.
		if (del_Max == 0) { // This is a gray, no chroma...
			H = 0; // HSB results from 0 to 1
			S = 0;
		} else { // Chromatic data...
			S = del_Max / var_Max;

			float del_R = (((var_Max - var_R) / 6f) + (del_Max / 2f)) / del_Max;
			float del_G = (((var_Max - var_G) / 6f) + (del_Max / 2f)) / del_Max;
			float del_B = (((var_Max - var_B) / 6f) + (del_Max / 2f)) / del_Max;

			if (var_R == var_Max) {
				H = del_B - del_G;
			} else if (var_G == var_Max) {
				H = (1f / 3f) + del_R - del_B;
			} else if (var_B == var_Max) {
				H = (2f / 3f) + del_G - del_R;
			}
			// The sector formulas can land just outside 0..1, so H is wrapped once.
			if (H < 0) {
				H += 1f;
			}
			if (H > 1f) {
				H -= 1f;
			}
		}
		RGB[0] = H;
		RGB[1] = S;
		RGB[2] = B;
	}

	public static void HSB2RGB(float[] HSB) {
		// With zero saturation the color is gray, and every channel becomes brightness times 255.
		if (HSB[1] == 0) {
			HSB[0] = HSB[2] * 255f; // RGB results from 0 to 255
			HSB[1] = HSB[0];
			HSB[2] = HSB[0];
		} else {
			// The hue is split into six sectors; H = 1 is treated as sector 0. Example: H = 0.5, S
			// = 1, B = 1 gives sector 3 with var_1 = 0 and var_2 = 1, so the result is (0, 255,
			// 255).
			float var_h = HSB[0] * 6f;
			if (var_h == 6) {
				var_h = 0; // H must be < 1
			}
			int var_i = (int) var_h; // Or ... var_i = floor( var_h )
			float var_1 = HSB[2] * (1 - HSB[1]);
			float var_2 = HSB[2] * (1 - HSB[1] * (var_h - var_i));
			float var_3 = HSB[2] * (1 - HSB[1] * (1 - (var_h - var_i)));

			float var_r, var_g, var_b;
			if (var_i == 0) {
				var_r = HSB[2];
				var_g = var_3;
				var_b = var_1;
			} else if (var_i == 1) {
				var_r = var_2;
				var_g = HSB[2];
				var_b = var_1;
			} else if (var_i == 2) {
				var_r = var_1;
				var_g = HSB[2];
				var_b = var_3;
			} else if (var_i == 3) {
				var_r = var_1;
				var_g = var_2;
				var_b = HSB[2];
			} else if (var_i == 4) {
				var_r = var_3;
				var_g = var_1;
				var_b = HSB[2];
			} else {
				var_r = HSB[2];
				var_g = var_1;
				var_b = var_2;
			}

			HSB[0] = var_r * 255f; // RGB results from 0 to 255
			HSB[1] = var_g * 255f;
			HSB[2] = var_b * 255f;
		}
	}

	/**
	 * Converts in place, with the same layout as RGB2HSB but returning H, S and L. L is the mean
	 * of the largest and smallest channel, and S is divided by (max + min) or by (2 - max - min)
	 * depending on which side of 0.5 L lies. Pure red gives L = 0.5 and S = 1/(2 - 1 - 0) = 1.
	 */
	static void RGB2HSL(float[] RGB) {
		float var_R = (RGB[0] / 255f); // RGB from 0 to 255
		float var_G = (RGB[1] / 255f);
		float var_B = (RGB[2] / 255f);

		float var_Min = Math.min(Math.min(var_R, var_G), var_B); // Min. value
																	// of RGB
		float var_Max = Math.max(Math.max(var_R, var_G), var_B); // Max. value
																	// of RGB
		float del_Max = var_Max - var_Min; // Delta RGB value

		float L = (var_Max + var_Min) / 2f;

		float H = 0, S;

		if (del_Max == 0) {
			H = 0; // HSL results from 0 to 1
			S = 0;
		} else { // Chromatic data..
			if (L < 0.5) {
				S = del_Max / (var_Max + var_Min);
			} else {
				S = del_Max / (2 - var_Max - var_Min);
			}

			float del_R = (((var_Max - var_R) / 6f) + (del_Max / 2f)) / del_Max;
			float del_G = (((var_Max - var_G) / 6f) + (del_Max / 2f)) / del_Max;
			float del_B = (((var_Max - var_B) / 6f) + (del_Max / 2f)) / del_Max;

			if (var_R == var_Max) {
				H = del_B - del_G;
			} else if (var_G == var_Max) {
				H = (1f / 3f) + del_R - del_B;
			} else if (var_B == var_Max) {
				H = (2f / 3f) + del_G - del_R;
			}

			if (H < 0) {
				H += 1;
			}
			if (H > 1) {
				H -= 1;
			}
		}
		RGB[0] = H;
		RGB[1] = S;
		RGB[2] = L;
	}

	/**
	 * HSL转RGB
	 * 
	 * @param HSL
	 */
	static void HSL2RGB(float[] HSL) {
		// Inverts RGB2HSL in place. Zero saturation yields gray L*255; otherwise two bounds are
		// derived from L and S, and each channel samples Hue2RGB at H + 1/3, H and H - 1/3. For H
		// = 0, S = 1, L = 0.5 the bounds are 0 and 1, which gives (255, 0, 0).
		if (HSL[1] == 0) {
			float R = HSL[2] * 255f; // RGB results from 0 to 255
			float G = HSL[2] * 255f;
			float B = HSL[2] * 255f;

			HSL[0] = R;
			HSL[1] = G;
			HSL[2] = B;
		} else {
			float var_2;
			if (HSL[2] < 0.5) {
				var_2 = HSL[2] * (1 + HSL[1]);
			} else {
				var_2 = (HSL[2] + HSL[1]) - (HSL[1] * HSL[2]);
			}

			float var_1 = 2 * HSL[2] - var_2;

			float R = 255f * Hue2RGB(var_1, var_2, HSL[0] + (1f / 3f));
			float G = 255f * Hue2RGB(var_1, var_2, HSL[0]);
			float B = 255f * Hue2RGB(var_1, var_2, HSL[0] - (1f / 3f));

			HSL[0] = R;
			HSL[1] = G;
			HSL[2] = B;
			// 这里得到H,S,L经过函数变换后,R,G,B多个数据值
		}
	}

	/**
	 * Piecewise-linear channel curve over one hue turn: it rises from v1 to v2 up to 1/6, holds v2
	 * up to 1/2, falls back to v1 by 2/3, then stays at v1. vH is wrapped into 0..1 once, which
	 * covers the plus or minus 1/3 offsets used by HSL2RGB.
	 */
	static float Hue2RGB(float v1, float v2, float vH) {
		if (vH < 0) {
			vH += 1;
		}

		if (vH > 1) {
			vH -= 1;
		}

		if ((6 * vH) < 1) {
			return (v1 + (v2 - v1) * 6 * vH);
		}

		if ((2 * vH) < 1) {
			return (v2);
		}

		if ((3 * vH) < 2) {
			return (v1 + (v2 - v1) * ((2f / 3f) - vH) * 6);
		}

		return (v1);
	}

	/**
	 * 图形数据矩阵操作
	 * 
	 * @param _pixels
	 *            图像数据
	 * @param size
	 *            输入时为当前宽度和高度,返回时为新宽度和新高度
	 * @param _angle
	 *            旋转角度
	 * @return 旋转后的图像数据
	 */
	static int[] GetImageDataRotated(int[] _pixels, int[] size, double _angle) {
		// Rotates by _angle in radians into a new square buffer whose side r is the truncated
		// diagonal; for example 3x4 gives r = 5. Each output pixel is mapped back into the source,
		// and points outside it stay 0. size is rewritten to r by r for the caller.
		int _width = size[0];
		int _height = size[1];
		double radius = Math.sqrt((_width * _width + _height * _height));
		int r = (int) radius;
		int newPixels[] = new int[r * r];
		double x2, y2;
		int x3, y3;
		double cos = Math.cos(_angle);
		double sin = Math.sin(_angle);
		for (int y = 0; y < r; y++) {
			// Source coordinate of the first pixel in output row y, relative to the centers; each
			// step along the row then adds cos to x2 and subtracts sin from y2 instead of
			// recomputing the rotation.
			x2 = -r / 2 * cos + (y - r / 2) * sin;
			y2 = r / 2 * sin + (y - r / 2) * cos;
			x3 = (int) x2;
			y3 = (int) y2;
			for (int x = 0; x < r; x++) {
				// Bounds use integer halves of the source size, and the hit is shifted back from
				// center-relative to array coordinates.
				if ((x3 >= -_width / 2) && (x3 < _width / 2) && (y3 >= -_height / 2) && (y3 < _height / 2)) {
					newPixels[y * r + x] = _pixels[(_height / 2 + y3) * _width + x3 + _width / 2];
				}
				x2 += cos;
				y2 -= sin;
				x3 = (int) x2;
				y3 = (int) y2;
			}
		}
		size[0] = r;
		size[1] = r;
		return newPixels;
	}

	/**
	 * 绘制可调整图形
	 * 
	 * @param image
	 * @param rectX
	 * @param rectY
	 * @param rectWidth
	 * @param rectHeight
	 * @param trans
	 * @param posStyle
	 */
	public void DrawImageAdjustable(HLImage image, int rectX, int rectY, int rectWidth, int rectHeight, int trans, int posStyle) {
		int tempWidth, tempHeight;
		// For trans 4-7 the image is turned 90 or 270 degrees, so its on-screen footprint swaps
		// width and height before placement is computed.
		if (trans < 4) {
			tempWidth = image.GetWidth();
			tempHeight = image.GetHeight();
		} else {
			tempWidth = image.GetHeight();
			tempHeight = image.GetWidth();
		}
		DrawImage(image, HLMath.GetPosAdjustableH(tempWidth, rectX, rectWidth, posStyle), HLMath.GetPosAdjustableV(tempHeight,
				rectY, rectHeight, posStyle), trans);
	}

	/**
	 * 填充矩形
	 * 
	 * @param image
	 * @param rectX
	 * @param rectY
	 * @param rectWidth
	 * @param rectHeight
	 * @param trans
	 */
	public void DrawImageFillRect(HLImage image, int rectX, int rectY, int rectWidth, int rectHeight, int trans) {
		int tempDeltaX, tempDeltaY;
		// Tile steps come from the image size, with width and height swapped for the rotated trans
		// values 4-7.
		if (trans < 4) {
			tempDeltaX = image.GetWidth();
			tempDeltaY = image.GetHeight();
		} else {
			tempDeltaX = image.GetHeight();
			tempDeltaY = image.GetWidth();
		}
		// 至少有多少个(向上取整)
		int tempCountX = (rectWidth + tempDeltaX - 1) / tempDeltaX; 
		// Tile counts round up, for example a 100-pixel width with 32-pixel tiles gives (100 +
		// 31)/32 = 4 tiles. The overhang of the last tile is cut off by the clip set below. An
		// image with zero width or height throws ArithmeticException here.
		int tempCountY = (rectHeight + tempDeltaY - 1) / tempDeltaY;

		{
			int i, j;
			// Saves the clip through the getters, narrows it to the fill rectangle so that
			// overhanging tiles are clipped, and puts the saved values back with SetClip after the
			// tiles. rectY is advanced as a local copy.
			int cx = GetClipX();
			int cy = GetClipY();
			int cw = GetClipWidth();
			int ch = GetClipHeight();
			ClipRect(rectX, rectY, rectWidth, rectHeight);
			for (j = 0; j < tempCountY; j++) {
				int tmpX = rectX;
				for (i = 0; i < tempCountX; i++) {
					// 先X轴平排，后Y轴往下拉伸
					DrawImage(image, tmpX, rectY, trans);
					tmpX += tempDeltaX;
				}
				rectY += tempDeltaY;
			}
			SetClip(cx, cy, cw, ch);
		}
	}

	/**
	 * 扩展填充矩形
	 * 
	 * @param image
	 * @param rectX
	 * @param rectY
	 * @param rectWidth
	 * @param rectHeight
	 * @param trans
	 * @param isScaledH
	 * @param isScaledV
	 * @param color
	 * @param hue
	 * @param saturation
	 * @param brightness
	 */
	public void DrawImageFillRectEX(HLImage image, int rectX, int rectY, int rectWidth, int rectHeight, int trans,
			boolean isScaledH, boolean isScaledV, int color, int hue, int saturation, int brightness) {
		// With both flags set, one image is stretched over the whole rectangle. Scales are in
		// 1/10000 units, for example a 200-wide rectangle over a 50-wide image gives 40000 (4.0).
		// For trans 4 and above the rectangle's height is divided by the image width, because the
		// image is turned.
		if (isScaledH && isScaledV) {
			int scaleH, scaleV;
			if (trans < 4) {
				scaleH = (rectWidth * 10000) / image.GetWidth();
				scaleV = (rectHeight * 10000) / image.GetHeight();
			} else {
				scaleH = (rectHeight * 10000) / image.GetWidth();
				scaleV = (rectWidth * 10000) / image.GetHeight();
			}
			DrawImageEX1(image, rectX + rectWidth / 2, rectY + rectHeight / 2, trans, scaleH, scaleV, color, hue, saturation,
					brightness);
		}
		else {
			int i, j;

			// Uses the single oldClip slot, so a StoreClip made by the caller before this call is
			// overwritten.
			StoreClip();
			ClipRect(rectX, rectY, rectWidth, rectHeight);
			// Horizontal stretch only: the image is stretched along one axis of the rectangle and
			// repeated along the other in steps of its unstretched size. For trans 4 and above the
			// stretched axis is the rectangle's height and the copies run across it.
			if (isScaledH) {
				if (trans < 4) {
					int scaleH = (rectWidth * 10000) / image.GetWidth();
					int tempDeltaY = image.GetHeight();
					int tempCountY = (rectHeight + tempDeltaY - 1) / tempDeltaY;
					int tmpX = rectX + rectWidth / 2;
					int tmpY = rectY + image.GetHeight() / 2;
					for (j = 0; j < tempCountY; j++) {
						DrawImageEX1(image, tmpX, tmpY, trans, scaleH, 10000, color, hue, saturation, brightness);
						tmpY += tempDeltaY;
					}
				} else {
					int scaleH = (rectHeight * 10000) / image.GetWidth();
					int tempDeltaX = image.GetHeight();
					int tempCountX = (rectWidth + tempDeltaX - 1) / tempDeltaX;
					int tmpX = rectX + image.GetHeight() / 2;
					int tmpY = rectY + rectHeight / 2;
					for (j = 0; j < tempCountX; j++) {
						DrawImageEX1(image, tmpX, tmpY, trans, scaleH, 10000, color, hue, saturation, brightness);
						tmpX += tempDeltaX;
					}
				}
			} else if (isScaledV) {
				// Here tmpY holds the horizontal center, starting at rectX plus half the image
				// width and stepping by that width, and tmpX holds the fixed vertical center; they
				// are passed to DrawImageEX1 in (tmpY, tmpX) order.
				if (trans < 4) {
					int scaleV = (rectHeight * 10000) / image.GetHeight();
					int tempDeltaX = image.GetWidth();
					int tempCountX = (rectWidth + tempDeltaX - 1) / tempDeltaX;
					int tmpX = rectY + rectHeight / 2;
					int tmpY = rectX + image.GetWidth() / 2;
					for (j = 0; j < tempCountX; j++) {
						DrawImageEX1(image, tmpY, tmpX, trans, 10000, scaleV, color, hue, saturation, brightness);
						tmpY += tempDeltaX;
					}
				} else {
					// Turned variant: tmpY stays at the horizontal center of the rectangle, while
					// tmpX steps down by the image width, which is the turned image's height.
					int scaleV = (rectWidth * 10000) / image.GetHeight();
					int tempDeltaY = image.GetWidth();
					int tempCountY = (rectHeight + tempDeltaY - 1) / tempDeltaY;
					int tmpX = rectY + image.GetWidth() / 2;
					int tmpY = rectX + rectWidth / 2;
					for (j = 0; j < tempCountY; j++) {
						DrawImageEX1(image, tmpY, tmpX, trans, 10000, scaleV, color, hue, saturation, brightness);
						tmpX += tempDeltaY;
					}
				}
			} else {
				// No stretch: plain tiling at scale 10000, where each tile's center is its
				// top-left corner plus half the possibly swapped tile size.
				int tempDeltaX, tempDeltaY;
				int tempCountX, tempCountY;
				int tmpX, tmpY;
				if (trans < 4) {
					tempDeltaX = image.GetWidth();
					tempDeltaY = image.GetHeight();
					tmpX = rectX + image.GetWidth() / 2;
					tmpY = rectY + image.GetHeight() / 2;
				} else {
					tempDeltaX = image.GetHeight();
					tempDeltaY = image.GetWidth();
					tmpX = rectX + image.GetHeight() / 2;
					tmpY = rectY + image.GetWidth() / 2;
				}
				tempCountX = (rectWidth + tempDeltaX - 1) / tempDeltaX;
				tempCountY = (rectHeight + tempDeltaY - 1) / tempDeltaY;
				for (j = 0; j < tempCountY; j++) {
					int itmpX = tmpX;
					for (i = 0; i < tempCountX; i++) {
						DrawImageEX1(image, itmpX, tmpY, trans, 10000, 10000, color, hue, saturation, brightness);
						itmpX += tempDeltaX;
					}
					tmpY += tempDeltaY;
				}
			}
			RestoreClip();
		}
	}

	/**
	 * 画字符串
	 * 
	 * @param images
	 * @param startChar
	 * @param space
	 * @param text
	 * @param x
	 * @param y
	 * @return
	 */
	@SuppressWarnings("rawtypes")
	public int DrawImageString(HLList images, char startChar, int space, HLString text, int x, int y) {
		// Each character selects images.items[char - startChar], so a character below startChar
		// gives a negative index and an ArrayIndexOutOfBoundsException. The return value is the
		// pen x after the last glyph and its trailing space; for example three 10-wide glyphs with
		// space 2 from x = 0 return 36.
		int tempX = x;
		HLImage image;
		for (int i = 0; i < text.Length(); i++) {
			image = (HLImage) images.items[text.CharAt(i) - startChar];
			DrawImage(image, tempX, y, 0);
			tempX += image.GetWidth() + space;
		}
		return tempX;
	}

	// 画字符串扩展
	@SuppressWarnings("rawtypes")
	public int DrawImageStringEX(HLList images, char startChar, int space, HLString text, int x, int y, int scaleH, int scaleV,
			int trans, int color, int hue, int saturation, int brightness) {
		int tempX = x;
		int tempY = y;
		HLImage image;
		// The advance is fixed from the first glyph's width plus space, scaled by scaleH: width
		// 10, space 2 and scaleH 15000 give 18. Directions: trans 0/1 advance right, 2/3 left, 4/5
		// down, 6/7 up.
		HLImage image0 = (HLImage) images.items[0];
		int dX = 0;
		int dY = 0;
		switch (trans) {
		case 0:
		case 1:
			dX = (image0.GetWidth() + space) * scaleH / 10000;
			break;
		case 2:
		case 3:
			dX = -(image0.GetWidth() + space) * scaleH / 10000;
			break;
		case 4:
		case 5:
			dY = (image0.GetWidth() + space) * scaleH / 10000;
			break;
		case 6:
		case 7:
			dY = -(image0.GetWidth() + space) * scaleH / 10000;
			break;
		}
		for (int i = 0; i < text.Length(); i++) {
			image = (HLImage) images.items[text.CharAt(i) - startChar];
			switch (trans) {
			case 0:
				// Dividing by 20000 gives half the scaled glyph size, so the center sits half a
				// glyph from the pen position on the side the text grows toward. For trans 4-7 the
				// turned glyph's horizontal extent comes from its height times scaleV.
				DrawImageEX(image, tempX + image.GetWidth() * scaleH / 20000, tempY + image.GetHeight() * scaleV / 20000, 0,
						false, scaleH, scaleV, color, hue, saturation, brightness);
				break;
			case 1:
				DrawImageEX(image, tempX + image.GetWidth() * scaleH / 20000, tempY - image.GetHeight() * scaleV / 20000,
						1800000, true, scaleH, scaleV, color, hue, saturation, brightness);
				break;
			case 2:
				DrawImageEX(image, tempX - image.GetWidth() * scaleH / 20000, tempY + image.GetHeight() * scaleV / 20000, 0,
						true, scaleH, scaleV, color, hue, saturation, brightness);
				break;
			case 3:
				DrawImageEX(image, tempX - image.GetWidth() * scaleH / 20000, tempY - image.GetHeight() * scaleV / 20000,
						1800000, false, scaleH, scaleV, color, hue, saturation, brightness);
				break;
			case 4:
				DrawImageEX(image, tempX + image.GetHeight() * scaleV / 20000, tempY + image.GetWidth() * scaleH / 20000,
						2700000, true, scaleH, scaleV, color, hue, saturation, brightness);
				break;
			case 5:
				DrawImageEX(image, tempX - image.GetHeight() * scaleV / 20000, tempY + image.GetWidth() * scaleH / 20000,
						900000, false, scaleH, scaleV, color, hue, saturation, brightness);
				break;
			case 6:
				DrawImageEX(image, tempX + image.GetHeight() * scaleV / 20000, tempY - image.GetWidth() * scaleH / 20000,
						2700000, false, scaleH, scaleV, color, hue, saturation, brightness);
				break;
			case 7:
				DrawImageEX(image, tempX - image.GetHeight() * scaleV / 20000, tempY - image.GetWidth() * scaleH / 20000,
						900000, true, scaleH, scaleV, color, hue, saturation, brightness);
				break;
			}
			tempX += dX;
			tempY += dY;
		}
		// For the vertical directions the returned value is the final pen y instead of x.
		if (trans >= 4) {
			tempX = tempY;
		}

		return tempX;
	}

	/**
	 * 获取图片字符串Size
	 * 
	 * @param images
	 * @param space
	 * @param text
	 * @param scaleH
	 * @param scaleV
	 * @param trans
	 * @return
	 */
	@SuppressWarnings("rawtypes")
	public HLSize GetImageStringSizeEX(HLList images, int space, HLString text, int scaleH, int scaleV, int trans) {
		HLSize size = new HLSize();
		HLImage image0 = (HLImage) images.items[0];
		if (trans < 4) {
			// n advances minus one trailing space, each term truncated after scaling: width 10,
			// space 2, scale 10000 and 3 characters give 12*3 - 2 = 34. For trans 4 and above the
			// same length is taken as the height.
			size.width = ((image0.GetWidth() + space) * scaleH / 10000) * text.Length() - space * scaleH / 10000;
			size.height = image0.GetHeight() * scaleV / 10000;
		} else {
			size.height = ((image0.GetWidth() + space) * scaleH / 10000) * text.Length() - space * scaleH / 10000;
			size.width = image0.GetHeight() * scaleV / 10000;
		}
		return size;
	}

	/**
	 * 可调整图片字符串
	 * 
	 * @param images
	 * @param startChar
	 * @param space
	 * @param text
	 * @param rectX
	 * @param rectY
	 * @param rectWidth
	 * @param rectHeight
	 * @param posStyle
	 * @return
	 */
	@SuppressWarnings("rawtypes")
	public int DrawImageStringAdjustable(HLList images, char startChar, int space, HLString text, int rectX, int rectY,
			int rectWidth, int rectHeight, int posStyle) {
		// Unscaled layout that assumes all glyphs are as wide as items[0]: the string width is
		// n*(width + space) - space, and the height is that glyph's height.
		return DrawImageString(images, startChar, space, text,
				HLMath.GetPosAdjustableH(
						(((HLImage) images.items[0]).GetWidth() + space) * text.Length()
								- space, rectX, rectWidth, posStyle),
				HLMath.GetPosAdjustableV(((HLImage) images.items[0]).GetHeight(),
						rectY, rectHeight, posStyle));
	}

	/**
	 * 可调整刷数字
	 * 
	 * @param images
	 * @param startChar
	 * @param space
	 * @param number
	 * @param rectX
	 * @param rectY
	 * @param rectWidth
	 * @param rectHeight
	 * @param posStyle
	 * @return
	 */
	@SuppressWarnings("rawtypes")
	public int DrawImageNumberAdjustable(HLList images, char startChar, int space, int number, int rectX, int rectY,
			int rectWidth, int rectHeight, int posStyle) {
		// The number is turned into text with HLString.ValueOfInt, so each digit character selects
		// a glyph relative to startChar.
		return DrawImageStringAdjustable(images, startChar, space, HLString.ValueOfInt(number), rectX, rectY, rectWidth,
				rectHeight, posStyle);
	}

	/**
	 * 可调整的扩展图片字符串
	 * 
	 * @param images
	 * @param startChar
	 * @param space
	 * @param text
	 * @param rectX
	 * @param rectY
	 * @param rectWidth
	 * @param rectHeight
	 * @param posStyle
	 * @param trans
	 * @param scaleH
	 * @param scaleV
	 * @param color
	 * @param hue
	 * @param saturation
	 * @param brightness
	 * @return
	 */
	@SuppressWarnings("rawtypes")
	public int DrawImageStringAdjustableEX(HLList images, char startChar, int space, HLString text, int rectX, int rectY,
			int rectWidth, int rectHeight, int posStyle, int trans, int scaleH, int scaleV, int color, int hue, int saturation,
			int brightness) {
		// The size comes from GetImageStringSizeEX and is placed with posStyle. The pen then
		// starts at the corner the direction grows away from, for example the right edge for trans
		// 2, which advances left. A trans outside 0-7 draws nothing and returns 0.
		HLSize size = GetImageStringSizeEX(images, space, text, scaleH, scaleV, trans);
		int tempX = HLMath.GetPosAdjustableH(size.width, rectX, rectWidth, posStyle), tempY = HLMath.GetPosAdjustableV(
				size.height, rectY, rectHeight, posStyle), i = 0;
		switch (trans) {
		case 0:
			i = DrawImageStringEX(images, startChar, space, text, tempX, tempY, scaleH, scaleV, trans, color, hue, saturation,
					brightness);
			break;
		case 1:
			i = DrawImageStringEX(images, startChar, space, text, tempX, tempY + size.height, scaleH, scaleV, trans, color, hue,
					saturation, brightness);
			break;
		case 2:
			i = DrawImageStringEX(images, startChar, space, text, tempX + size.width, tempY, scaleH, scaleV, trans, color, hue,
					saturation, brightness);
			break;
		case 3:
			i = DrawImageStringEX(images, startChar, space, text, tempX + size.width, tempY + size.height, scaleH, scaleV, trans,
					color, hue, saturation, brightness);
			break;
		case 4:
			i = DrawImageStringEX(images, startChar, space, text, tempX, tempY, scaleH, scaleV, trans, color, hue, saturation,
					brightness);
			break;
		case 5:
			i = DrawImageStringEX(images, startChar, space, text, tempX + size.width, tempY, scaleH, scaleV, trans, color, hue,
					saturation, brightness);
			break;
		case 6:
			i = DrawImageStringEX(images, startChar, space, text, tempX, tempY + size.height, scaleH, scaleV, trans, color, hue,
					saturation, brightness);
			break;
		case 7:
			i = DrawImageStringEX(images, startChar, space, text, tempX + size.width, tempY + size.height, scaleH, scaleV, trans,
					color, hue, saturation, brightness);
			break;
		}

		return i;
	}

	/**
	 * 可调整的扩展图片数字
	 * 
	 * @param images
	 * @param startChar
	 * @param space
	 * @param number
	 * @param rectX
	 * @param rectY
	 * @param rectWidth
	 * @param rectHeight
	 * @param posStyle
	 * @param trans
	 * @param scaleH
	 * @param scaleV
	 * @param color
	 * @param hue
	 * @param saturation
	 * @param brightness
	 * @return
	 */
	@SuppressWarnings("rawtypes")
	public int DrawImageNumberAdjustableEX(HLList images, char startChar, int space, int number, int rectX, int rectY,
			int rectWidth, int rectHeight, int posStyle, int trans, int scaleH, int scaleV, int color, int hue, int saturation,
			int brightness) {
		return DrawImageStringAdjustableEX(images, startChar, space, HLString.ValueOfInt(number), rectX, rectY, rectWidth,
				rectHeight, posStyle, trans, scaleH, scaleV, color, hue, saturation, brightness);
	}

	/**
	 * 绘制线
	 * 
	 * @param x0
	 *            顶点坐标
	 * @param y0
	 * @param x1
	 * @param y1
	 * @param color
	 *            绘制色
	 */
	public void DrawLine(int x0, int y0, int x1, int y1, int color) {
		// Line smoothing is switched on only for diagonal lines and is switched off afterwards
		// under the same test.
		if (x1 != x0 && y1 != y0) {
			gl.glEnable(GL10.GL_LINE_SMOOTH);
		}
		// Texturing is turned off for the untextured line and turned back on below, so later
		// textured draws find it enabled. glLoadIdentity resets whichever matrix mode is current.
		// curClip is not applied to lines.
		gl.glDisable(GL10.GL_TEXTURE_2D);
		gl.glLoadIdentity();
		gl.glColor4f((color >> 16 & 0xff) / 255f, (color >> 8 & 0xff) / 255f, (color & 0xff) / 255f,
				(color >> 24 & 0xff) / 255f);

		// Two vertices with z = 0 are fed to glDrawArrays as one GL_LINES segment.
		float[] vertexs = new float[] { x0, y0, 0f, x1, y1, 0f };
		FloatBuffer vertices = BufferUtil.fBuffer(vertexs);

		float[] colors = new float[4 * 4];
		float r, g, b, a;
		r = (color >> 16 & 0xff) / 255f;
		g = (color >> 8 & 0xff) / 255f;
		b = (color & 0xff) / 255f;
		a = (color >> 24 & 0xff) / 255f;
		colors[0] = r;
		colors[1] = g;
		colors[2] = b;
		colors[3] = a;
		colors[4] = r;
		colors[5] = g;
		colors[6] = b;
		colors[7] = a;
		colors[8] = r;
		colors[9] = g;
		colors[10] = b;
		colors[11] = a;
		colors[12] = r;
		colors[13] = g;
		colors[14] = b;
		colors[15] = a;
		FloatBuffer colorbuffer = BufferUtil.fBuffer(colors);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertices);
		gl.glColorPointer(4, GL10.GL_FLOAT, 0, colorbuffer);
		gl.glDrawArrays(GL10.GL_LINES, 0, 2);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		if (x1 != x0 && y1 != y0) {
			gl.glDisable(GL10.GL_LINE_SMOOTH);
		}

	}

	/**
	 * 绘制多边形框
	 * 
	 * @param x
	 * @param y
	 * @param argbColor
	 */
	public final void DrawPolygonRim(HLIntList x, HLIntList y, int argbColor) {

	}

	/**
	 * 绘制矩形框
	 */
	public void DrawRectRim(int x, int y, int width, int height, int rimWidth, int color) {
		// The four strips do not overlap: top (x, y, w - r, r), right (x + w - r, y, r, h - r),
		// bottom (x + r, y + h - r, w - r, r), left (x, y + r, r, h - r). Each corner is covered
		// once, so a translucent rim is not doubled at the corners.
		FillRectAlpha(x, y, width - rimWidth, rimWidth, color);
		FillRectAlpha(x + width - rimWidth, y, rimWidth, height - rimWidth, color);
		FillRectAlpha(x + rimWidth, y + height - rimWidth, width - rimWidth, rimWidth, color);
		FillRectAlpha(x, y + rimWidth, rimWidth, height - rimWidth, color);
	}

	/**
	 * 绘制区域
	 * 
	 * @param image
	 * @param sX
	 * @param sY
	 * @param width
	 * @param height
	 * @param dX
	 * @param dY
	 */
	public void DrawRegion(HLImage image, int sX, int sY, int width, int height, int dX, int dY) {

	}

	/**
	 * 绘制水平正弦
	 */
	public void DrawSinH(HLImage image, int x, int y, int clipHeight, int swing, int wavelength, int phasic) {
	}

	/**
	 * 绘制垂直正弦
	 */
	public void DrawSinV(HLImage image, int x, int y, int clipWidth, int swing, int wavelength, int phasic) {
	}

	/**
	 * 绘制文本
	 */
	public void DrawText(HLString text, int x, int y, int color) {
		// Empty strings are skipped. Otherwise a text image for the string, color and current
		// stringHeight is obtained and drawn with trans 0, so (x, y) is its top-left.
		if (text.string.length() > 0) {
			HLTextImage textImage = HLTextImage.GetTextImage(text.string, color, stringHeight);
			DrawImage(textImage.image, x, y, 0);
		}
	}

	/**
	 * 绘制水印文本
	 * 
	 * @param text
	 * @param x
	 * @param y
	 * @param color
	 * @param shadowColor
	 * @param textStyle
	 */
	public void DrawString(HLString text, int x, int y, int color, int shadowColor, int textStyle) {
		// Forwards the underlying String to DrawString1.
		DrawString1(text.string, x, y, color, shadowColor, textStyle);
	}

	/**
	 * 绘制水印文本
	 * 
	 * @param text
	 * @param x
	 * @param y
	 * @param color
	 * @param shadowColor
	 * @param textStyle
	 */
	public void DrawString1(String text, int x, int y, int color, int shadowColor, int textStyle) {
		// Bit 0x8000 requests a background box: the area is filled with shadowColor, a 1-pixel rim
		// is drawn in color two pixels out, and then only bit 0x10000 of textStyle is kept. The
		// 3x3 loop below reads bits 0-8 only, so no shadow copies follow the box.
		if ((textStyle & 0x8000) != 0) {
			int textWidth = StringWidth1(text);

			FillRectAlpha(x - 1, y - 1, textWidth + 2, stringHeight + 2, shadowColor);
			DrawRectRim(x - 2, y - 2, textWidth + 4, stringHeight + 4, 1, color);
			textStyle &= 0x10000;
		}

		if (textStyle != 0) {
			// 按位在周围3x3的位置绘制阴影
			for (int ty = y - 1; ty <= y + 1; ty++) {
				for (int tx = x - 1; tx <= x + 1; tx++) {
					if ((textStyle & 0x01) != 0) {
						DrawText(new HLString(text), tx, ty, shadowColor);
					}
					textStyle = textStyle >> 1;
				}
			}
		}

		DrawText(new HLString(text), x, y, color);
	}

	public void DrawStringAdjustable(HLString text, int color, int shadowColor, int rectX, int rectY, int rectWidth,
			int rectHeight, int textStyle, int posStyle) {
		// Placement uses the measured StringWidth and plain stringHeight, without the 2-pixel
		// margin that StringHeight() adds.
		DrawString(text, HLMath.GetPosAdjustableH(StringWidth(text), rectX, rectWidth, posStyle), HLMath.GetPosAdjustableV(
				stringHeight, rectY, rectHeight, posStyle), color, shadowColor, textStyle);
	}

	/**
	 * 绘制水波
	 */
	public void DrawWave(int x0, int y0, int x1, int y1, int segmentLenMin, int segmentLenMax, int offsetMax, int color) {
	}

	/**
	 * 画水波
	 * 
	 * 
	 */
	public void drawImageInWater(HLImage img, boolean inverted, int powerFP, int x_src, int y_src, int width, int height, int x_dest,
			int y_dest, int anchor, int timer) {
	}

	/**
	 * 画水波
	 * 
	 * @param img
	 * @param power
	 *            波纹强度
	 * @param x_src
	 * @param y_src
	 * @param width
	 * @param height
	 * @param x_dest
	 * @param y_dest
	 * @param anchor
	 * @param timer
	 */
	public void drawImageInWaterF(HLImage img, boolean inverted, double power, int x_src, int y_src, int width, int height,
			int x_dest, int y_dest, int anchor, int timer) {

	}

	/**
	 * 填充弧线
	 */
	public void FillArc(int x, int y, int width, int height, int startAngle, int arcAngle, int color) {

	}

	public final void FillPolygon(HLIntList x, HLIntList y, int argbColor) {

	}

	/**
	 * 填充矩形框
	 */
	public void FillRect(int x, int y, int width, int height, int color) {
		// Forces full opacity by ORing 0xFF000000 into color.
		FillRectAlpha(x, y, width, height, color | 0xFF000000);

	}

	/**
	 * 填充矩形框(Alpha)
	 */
	public void FillRectAlpha(int x, int y, int width, int height, int color) {
		// The 1x1 white texture is built once and shared; because it is white, stretching it and
		// tinting it with color yields a flat rectangle in that color. The local Paint here hides
		// the static p.
		if (imageRect == null) {
			Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_4444);
			Canvas canvas = new Canvas(bitmap);
			Paint p = new Paint();
			p.setColor(0xffffffff); // 设置白色
			canvas.drawRect(new Rect(0, 0, 1, 1), p);
			HLTexture t = new HLTexture(bitmap);
			imageRect = new HLImage();
			imageRect.image = new Image();
			imageRect.image.image = t;
		}
		// The center uses integer halves, so odd sizes lose half a pixel: x = 0 with width 5 gives
		// center 2, not 2.5. width and height are passed as the scale factors.
		DrawImageEXFLoat(imageRect, width / 2 + x, height / 2 + y, 0f, false, width, height, color);
	}

	/**
	 * 填充圆角矩形框
	 */
	public void FillRoundRect(int x, int y, int width, int height, int color, int arcwidth, int archeight) {

	}

	/**
	 * 绘制圆角矩形框
	 */
	public void DrawRoundRect(int x, int y, int width, int height, int color, int arcwidth, int archeight) {

	}

	/**
	 * 画面呼吸颜色数字
	 * 
	 * @param r0
	 *            起始R
	 * @param g0
	 *            起始G
	 * @param b0
	 *            起始B
	 * @param r1
	 *            结束R
	 * @param g1
	 *            结束G
	 * @param b1
	 *            结束B
	 * @param changeFrameCount
	 *            分割次数
	 * @param timer
	 *            当前总帧数
	 * @return 当前帧计算后的色值
	 */
	public final static int GetBreathColor(int r0, int g0, int b0, int r1, int g1, int b1, int changeFrameCount,
			int timer) {
		int tempPercent;
		// Ping-pong between the two colors: an even cycle (timer / changeFrameCount) counts up and
		// an odd cycle counts down. With changeFrameCount 5, timer 3 gives step 3 of 4 and timer 7
		// gives 5 - 1 - 2 = 2. changeFrameCount must be at least 2, because 1 makes the divisor
		// changeFrameCount - 1 zero.
		if ((timer / changeFrameCount) % 2 == 0) {
			tempPercent = timer % changeFrameCount;
		} else {
			tempPercent = changeFrameCount - 1 - timer % changeFrameCount;
		}
		return RGB((r1 - r0) * tempPercent / (changeFrameCount - 1) + r0, (g1 - g0) * tempPercent / (changeFrameCount - 1) + g0,
				(b1 - b0) * tempPercent / (changeFrameCount - 1) + b0);
	}

	/**
	 * 设置字体大小
	 * 
	 * @param newFontSize
	 */
	public final static void SetFont(int newFontSize) {
		// Non-positive values act as codes: -1 selects Font.SIZE_SMALL, -3 selects
		// Font.SIZE_LARGE, -2 stores 0, and any other non-positive value is stored unchanged.
		// Positive values are stored as the pixel size.
		if (newFontSize <= 0) {
			switch (newFontSize) {
			case -1:
				newFontSize = Font.SIZE_SMALL;
				break;
			case -2:
				newFontSize = 0;
				break;
			case -3:
				newFontSize = Font.SIZE_LARGE;
				break;
			default:
				// 按照正常字体处理
				break;
			}
		}
		// The size is static, so it changes text drawing and measuring for every instance.
		stringHeight = newFontSize;
	}

	/**
	 * 获取字体大小
	 * 
	 * @return
	 */
	public static int GetFontSize() {
		return stringHeight;
	}

	/**
	 * 字符串长度
	 * 
	 * @param text
	 * @return
	 */
	public final static int StringWidth(HLString text) {
		return StringWidth1(text.string);
	}

	/**
	 * 字符串长度
	 * 
	 * @param text
	 * @return
	 */
	public final static int StringWidth1(String text) {
		// The shared static Paint is set to the current font size before measuring. Truncating and
		// then adding 1 always gives one pixel more than the integer part: 37.4 gives 38, and 37.0
		// also gives 38.
		p.setTextSize(stringHeight);
		return (int) p.measureText(text) + 1;
	}

	/**
	 * 获取字符串高度
	 * 
	 * @return
	 */
	public static int StringHeight() {
		// Two pixels over the font size, the same extra height as the box DrawString1 fills for
		// bit 0x8000.
		return stringHeight + 2;
	}

	/**
	 * SToreClip保存剪切区
	 */
	public void StoreClip() {
		// Copies the current clip into the one oldClip slot; a second call before RestoreClip
		// overwrites the first.
		oldClip.x = GetClipX();
		oldClip.y = GetClipY();
		oldClip.width = GetClipWidth();
		oldClip.height = GetClipHeight();
	}

	/**
	 * 复原剪切区
	 */
	public void RestoreClip() {
		// Goes through SetClip, so a saved clip with negative size is ignored. Before any
		// StoreClip, oldClip still holds the full-screen clip built by the constructor.
		SetClip(oldClip.x, oldClip.y, oldClip.width, oldClip.height);
	}

	public static void SetHDScale(int scale) {
	}

	/**
	 * 绘制九宫格
	 * 
	 * @param image
	 * @param centerAreaX
	 * @param centerAreaY
	 * @param centerAreaWidth
	 * @param centerAreaHeight
	 * @param rectX
	 * @param rectY
	 * @param rectWidth
	 * @param rectHeight
	 * @param color
	 * @param hue
	 *            未使用
	 * @param saturation
	 *            未使用
	 * @param brightness
	 *            未使用
	 */
	public void DrawImageScale9Grid(HLImage image, int centerAreaX, int centerAreaY, int centerAreaWidth, int centerAreaHeight,
			int rectX, int rectY, int rectWidth, int rectHeight, int color, int hue, int saturation, int brightness) {
		// The center rectangle splits the image into nine parts: the left column is centerAreaX
		// wide, the top row is centerAreaY high, the right column is width - (centerAreaX +
		// centerAreaWidth) and the bottom row is height - (centerAreaY + centerAreaHeight).
		// Example: a 30x30 image with center (10,10,10,10) into a 100x60 target at (0,0) gives
		// rightWidth = 10, bottomHeight = 10, r6X = 90 and r8Y = 50.
		int width = image.GetWidth(), height = image.GetHeight(), tStart8Y = centerAreaY + centerAreaHeight, bottomHeight = height
				- tStart8Y, r8Y = rectY + rectHeight - bottomHeight, tStart6X = centerAreaX + centerAreaWidth, rightWidth = width
				- tStart6X, r6X = rectX + rectWidth - rightWidth;
		// The center part is stretched on both axes to fill what the borders leave; in the example
		// it lands at (10, 10, 80, 40).
		DrawImageRectToRect(image, centerAreaX, centerAreaY, centerAreaWidth, centerAreaHeight, rectX + centerAreaX, rectY
				+ centerAreaY, rectWidth - centerAreaX - rightWidth, rectHeight - centerAreaY - bottomHeight, color);

		// The left and right edges keep their width and stretch vertically to the center height.
		DrawImageRectToRect(image, 0, centerAreaY, centerAreaX, centerAreaHeight, rectX, rectY + centerAreaY, centerAreaX,
				rectHeight - centerAreaY - bottomHeight, color);
		DrawImageRectToRect(image, tStart6X, centerAreaY, rightWidth, centerAreaHeight, r6X, rectY + centerAreaY, rightWidth,
				rectHeight - centerAreaY - bottomHeight, color);

		// The bottom and top edges keep their height and stretch horizontally to the center width.
		DrawImageRectToRect(image, centerAreaX, tStart8Y, centerAreaWidth, bottomHeight, rectX + centerAreaX, r8Y, rectWidth
				- centerAreaX - rightWidth, bottomHeight, color);
		DrawImageRectToRect(image, centerAreaX, 0, centerAreaWidth, centerAreaY, rectX + centerAreaX, rectY, rectWidth - centerAreaX
				- rightWidth, centerAreaY, color);

		// The corners are drawn last, at native size, in the four corners of the target.
		DrawImageRectToRect(image, 0, 0, centerAreaX, centerAreaY, rectX, rectY, centerAreaX, centerAreaY, color);
		DrawImageRectToRect(image, tStart6X, 0, rightWidth, centerAreaY, r6X, rectY, rightWidth, centerAreaY, color);
		DrawImageRectToRect(image, 0, tStart8Y, centerAreaX, bottomHeight, rectX, r8Y, centerAreaX, bottomHeight, color);
		DrawImageRectToRect(image, tStart6X, tStart8Y, rightWidth, bottomHeight, r6X, r8Y, rightWidth, bottomHeight, color);
	}

	/**
	 * 绘制矩形到矩形
	 * 
	 * @param image
	 * @param x1
	 * @param y1
	 * @param width1
	 * @param height1
	 * @param x2
	 * @param y2
	 * @param width2
	 * @param height2
	 * @param color
	 */
	public void DrawImageRectToRect(HLImage image, int x1, int y1, int width1, int height1, int x2, int y2, int width2,
			int height2, int color) {
		// Hands the source sub-rectangle, the destination rectangle, the tint and curClip to the
		// render manager's rectangle-to-rectangle AddImage overload.
		HLRenderManager.renderManager.AddImage(gl, image, x1, y1, width1, height1, x2, y2, width2, height2, color, curClip);

	}

}
