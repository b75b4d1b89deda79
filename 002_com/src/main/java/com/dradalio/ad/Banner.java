/*
 * SurfaceView that shows one shared ad banner. setBannerImage composes a 50-pixel-high bitmap from
 * a tiled background, an icon with the logo drawn over it, a title and a subtitle. The result and
 * its inputs live in static fields that every instance shares. The surface callbacks start and
 * stop a render thread that redraws that bitmap every 100 ms, and a touch opens WebActivity with
 * the click URL. setBannerImage reads instance and AdView.adview, so a Banner and its AdView must
 * exist before it is called.
 */
package com.dradalio.ad;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.dradalio.tool.Image;

import java.io.IOException;

public class Banner extends SurfaceView implements Runnable, SurfaceHolder.Callback {
	public static Banner instance;
	/**
	 * Written by the surface callbacks and read by the render thread, hence volatile.
	 */
	private volatile boolean running = false;
	private volatile Thread renderThread = null;
	private SurfaceHolder holder = null;

	private Paint paint;
	private Matrix matrix; // 矩阵

	private Context context;

	/**
	 * These fields are static, so a new Banner shows whatever content and images an earlier one
	 * already holds.
	 */
	private static String clickUrl; // 点击地址
	private static String title; // banner title
	private static String subtitle; // banner subtitle
	private static Image backgroundImage; // banner背景
	private static Image logoImage; // banner logo
	private static Bitmap iconBitmap; // banner icon
	private static Bitmap bannerBitmap; // 绘制好的banner
	private static int bannerWidth;
	private static int bannerHeight;

	public static boolean BannerXML = false;

	public Banner(Context context) {
		super(context);
		// A transparent format lets the cleared parts of the surface show what lies beneath.
		getHolder().setFormat(PixelFormat.TRANSPARENT);
		this.context = context;
		// 矩阵
		matrix = new Matrix();

		paint = new Paint();
		paint.setAntiAlias(true);

		holder = getHolder();
		holder.addCallback(this);

		// The view has not been measured inside a constructor, so both values print as 0.
		System.out.println("sw = " + getMeasuredHeight() + "xxx sh = "
				+ getMeasuredWidth());

		instance = this;

		// 按比例缩小一倍
		matrix.postScale(.5f, .5f);

		setFocusable(true);

		// running is set again in surfaceCreated, and only surfaceCreated starts a render thread.
		running = true;

		BannerXML = true;
		// Each image is loaded once per process, because the static field is checked first. A
		// failed load leaves it null, and the next constructor tries again.
		if (backgroundImage == null) {
			try {
				backgroundImage = Image.createImage("adimage/beijing.png");
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if (logoImage == null) {
			try {
				logoImage = Image.createImage("adimage/log.png");
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Same setup as the one-argument constructor, used when the view is inflated from XML with
	 * attributes.
	 */
	public Banner(Context context, AttributeSet attrs) {
		super(context, attrs);
		getHolder().setFormat(PixelFormat.TRANSPARENT);
		this.context = context;
		// 矩阵
		matrix = new Matrix();

		paint = new Paint();
		paint.setAntiAlias(true);

		holder = getHolder();
		holder.addCallback(this);

		System.out.println("sw = " + getMeasuredHeight() + "xxx sh = "
				+ getMeasuredWidth());

		instance = this;

		// 按比例缩小一倍
		matrix.postScale(.5f, .5f);

		setFocusable(true);

		running = true;

		BannerXML = true;
		if (backgroundImage == null) {
			try {
				backgroundImage = Image.createImage("adimage/beijing.png");
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if (logoImage == null) {
			try {
				logoImage = Image.createImage("adimage/log.png");
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * The content is stored before any drawing. If nothing can be drawn yet, surfaceChanged can
	 * still rebuild the banner from these fields later.
	 */
	public static void setBannerImage(Bitmap Icon, String Title,
			String Subtitle, String ClickUrl) {
		clickUrl = ClickUrl;
		iconBitmap = Icon;
		title = Title;
		subtitle = Subtitle;

		{
			Paint p = new Paint();
			{
				{

					// The size comes from the most recently constructed Banner, not from any
					// particular view.
					bannerWidth = instance.getWidth();
					bannerHeight = instance.getHeight();
					p.setAntiAlias(true);
					// In this branch bannerBitmap is left as it was, so any previous banner stays
					// on screen.
					if (bannerWidth == 0) {
						// 尚未布局时先记下宽高，不绘制
						bannerWidth = AdView.adview.getWidth();
						bannerHeight = 50;
					} else {
						// The working bitmap is always 50 pixels high; it is scaled to the view's
						// size at the end.
						Bitmap bannerBitmap_temp = Bitmap.createBitmap(
								bannerWidth, 50, Bitmap.Config.ARGB_8888);

						Canvas cas = new Canvas(bannerBitmap_temp);

						// 画背景
						for (int i = 0; i <= bannerWidth / 100; i++) {
							// 从左往右画
							Bitmap bt = Bitmap.createBitmap(
									backgroundImage.getBitmap(), 100, 0, 100,
									50);
							// Each tile copies the 100-pixel-wide strip that starts at x=100 of
							// the background. Example: a width of 480 gives i = 0..4, so five
							// tiles at x 0, 100, 200, 300 and 400.
							cas.drawBitmap(bt, i * 100, 0, p);

							// 如果是最后，重画右侧
							if (i == bannerWidth / 100) {
								bt = Bitmap.createBitmap(
										backgroundImage.getBitmap(), 100, 0,
										220, 50);
								cas.drawBitmap(bt, bannerWidth - 220, 0, p);
							}
						}

						// The logo is drawn only when an icon exists, on top of the icon at the
						// left edge. The text starts at x=54, just past the 50-pixel icon.
						if (iconBitmap != null) {
							Bitmap ib = Bitmap.createScaledBitmap(iconBitmap,
									50, 50, true);
							cas.drawBitmap(ib, 0, 0, p);
							cas.drawBitmap(logoImage.getBitmap(), 0, 0, p);
						}
						if (title != null) {
							p.setColor(Color.BLACK);
							p.setTextSize(15);
							cas.drawText(title, 54, 20, p);
						}
						if (subtitle != null) {
							p.setColor(Color.BLACK);
							p.setTextSize(12);
							// Subtitles longer than 20 characters are cut to their first 20, with
							// no ellipsis.
							if (subtitle.length() > 20) {
								cas.drawText(subtitle.substring(0, 20), 54, 41,
										p);
							}
							else
							{
								cas.drawText(subtitle, 54, 41, p);
							}
						}

						// Scales the 50-high composition to the view's measured size, so a taller
						// view stretches it vertically.
						if (bannerHeight != 0 || bannerWidth != 0) {
							bannerBitmap = Bitmap.createScaledBitmap(
									bannerBitmap_temp, bannerWidth,
									bannerHeight, true);
						}
					}
				}
			}
		}
	}

	/*
	 * 定时器
	 */
	@Override
	public void run() {
		// Repaints every 100 ms until surfaceDestroyed clears running. Each surfaceCreated starts
		// a new thread, and an older thread stops once a newer one replaces it.
		while (running && Thread.currentThread() == renderThread) {
			try {
				// The sleep limits redraws to about ten per second. An interrupt only cuts a
				// single wait short.
				Thread.sleep(100);
			} catch (Exception e) {

			}

			 {
				// Holding the holder's lock means only one Draw runs at a time.
				synchronized (holder) {
					Draw();
				}
			}
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		// Rebuilds the banner for the new size, but only after content has arrived through
		// setBannerImage.
		if (title != null) {
			setBannerImage(iconBitmap, title, subtitle, clickUrl);
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {

		running = true;
		Thread t = new Thread(this);
		renderThread = t;
		t.start();
		System.out.println("surfaceCreated");
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		running = false;
		System.out.println("surfaceDestroyed");
	}

	public boolean onTouchEvent(MotionEvent event) {
		// Any touch event starts WebActivity while a click URL is set, passing the URL under the
		// responseURL extra. With no URL, touches only reach the superclass.
		if (clickUrl != null) {
			Intent i = new Intent();
			i.setPackage(null);
			i.setClass(context, WebActivity.class);
			Bundle bu = new Bundle();
			bu.putString("responseURL", clickUrl);
			i.putExtras(bu);
			try {
				// A failure to start the activity is printed and otherwise ignored.
				context.startActivity(i);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return super.onTouchEvent(event);
	}

	/**
	 * Clears the surface to transparent and draws the shared banner at the top left. Until a
	 * banner has been composed, the surface stays empty.
	 */
	public void Draw() {
		{
			// lockCanvas returns null while the surface is not ready, and the frame is then
			// skipped.
			Canvas canvas = holder.lockCanvas();

			if (holder == null || canvas == null  ) {
				return;
			}
			canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
			Canvas canvasui = canvas;
			Banner com = Banner.this;

			com.paint = new Paint();
			Paint p = com.paint;
			// 画Banner
			if (bannerBitmap != null) {
				canvasui.drawBitmap(bannerBitmap, 0, 0, p);
			}

			// Posting shows the frame and releases the lock taken by lockCanvas above.
			holder.unlockCanvasAndPost(canvas);
		}
	}
}
