/*
 * Renders text strings into textures and caches them so each font size and string pair is drawn
 * once. GetTextImage looks in the cache and, on a hit, refreshes the entry's last-used second and
 * tint. On a miss it evicts the least recently used entry once the cache holds more than
 * textImageMaxCount, then builds a new entry with CreateTextImage. Clear drops every cached entry.
 */
package MidaDex.textureAtals;

import JalveLix.HLObject;

import MidaDex.base.HLDictionary;
import MidaDex.base.HLGraphics;
import MidaDex.base.HLImage;
import MidaDex.base.HLTime;
import MidaDex.device.HLDevice;

import ElviVex.Image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Enumeration;

import opengl.HLTexture;

/**
 * Cache of text rendered into textures, keyed by the font size, a separator and the text.
 */
public class HLTextImage extends HLObject {
	public static final int textImageMaxCount = 200;
	private static HLDictionary textImages = new HLDictionary();
	public static void Clear(){
		textImages = new HLDictionary();
	}

	public HLTextImage(String text, int size) {
		super();
		this.text = text;
		this.size = size;
		lastUsedTime = HLTime.CurrentSecond();
	}

	String text;
	int size;
	int lastUsedTime;
	public HLImage image;

	public static HLTextImage GetTextImage(String text, int color,
			int fontSize) {
		HLTextImage textImage = null;
		String key = fontSize + ":" + text;
		HLTextImage outTest = (HLTextImage) textImages
				.GetItem1(key);
		if (outTest != null) {
			textImage = outTest;
			outTest.lastUsedTime = HLTime.CurrentSecond();
			// Colour is not part of the key, so every caller sharing a size and string retints the
			// same image.
			outTest.image.image.color = color;
		} else {
			if (textImages.Count() > textImageMaxCount) {
				// evict the least recently used text image
				Enumeration<String> emun = textImages.hashtable
						.keys();
				int tmp = HLTime.CurrentSecond();
				String willRemoved = "";
				while (emun.hasMoreElements()) {
					String key2 = emun.nextElement();
					if (key2 == null)
						break;
					HLTextImage textImage2 = (HLTextImage) textImages
							.GetItem1(key2);
					// Only entries last used strictly before the current second can be chosen, and
					// the oldest of those wins.
					if (textImage2.lastUsedTime < tmp) {
						tmp = textImage2.lastUsedTime;
						willRemoved = key2;
					}
				}
				textImages.Remove1(willRemoved);
			}

			textImage = CreateTextImage(text, color, fontSize);
			textImages.Put1(key, textImage);
		}
		return textImage;
	}

	public static HLTextImage CreateTextImage(String text, int color, int size) {
		Paint paintNum = HLGraphics.p;
		HLTextImage textImage = new HLTextImage(text, size);
		// Glyphs are drawn white and the requested colour is applied later through the image's
		// colour field; the shared paint keeps this size and anti-aliasing afterwards.
		paintNum.setColor(Color.WHITE);
		int realSize = (int) (size * (HLDevice.ISHD() ? HLDevice.hdScale : 1));
		paintNum.setTextSize(realSize);
		paintNum.setAntiAlias(true);
		int width = (int) (paintNum.measureText(text) + 2);
		int height = realSize + 2;
		Bitmap bmpNum = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bmpNum);
		// The baseline sits one scale unit above realSize: size 20 with an HD scale of 1.5 gives
		// realSize 30, a 32-pixel-high bitmap and baseline (int)28.5 = 28.
		canvas.drawText(text, 1,
				(int) (realSize - (HLDevice.ISHD() ? HLDevice.hdScale : 1)),
				paintNum);
		HLTexture texture = new HLTexture(bmpNum);

		HLImage tmp = new HLImage();
		tmp.image = new Image();
		tmp.image.color = color;
		tmp.image.image = texture;
		textImage.image = tmp;
		tmp.isHD = HLDevice.ISHD();
		return textImage;
	}
}
