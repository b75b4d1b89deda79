/*
 * Font kept as an Android Paint whose text size is the font size; AdjustFontSize rewrites the
 * shared size table, and getFont and the size readers build on it.
 */
package ElviVex;

import JalveLix.MidaDexObject;

import android.graphics.Paint;
import android.util.DisplayMetrics;

	public class Font {
		//fontSize,字体所在区域的大小
		public static int SIZE_SMALL = 12;
		public static int SIZE_MID = 18;
		public static int SIZE_LARGE = 24;
		public static final int SIZE_MEDIUM = 0;
		public static final int FACE_SYSTEM = 20;
		public static final int STYLE_BOLD = 0;
		public static final int STYLE_PLAIN = 30;
		public Paint p = new Paint();
		public static void AdjustFontSize()
		{
			DisplayMetrics dm = new DisplayMetrics();
		
			MidaDexObject.m().getWindowManager().getDefaultDisplay().getMetrics(dm);
			int screenWidth = dm.widthPixels;
			// Widths up to 240 get 8/12/18 and wider screens 12/18/24, so a 480-pixel-wide screen
			// gives SIZE_MID 18.
			if(screenWidth <= 240)
			{
				Font.SIZE_SMALL = 8;
				Font.SIZE_MID = 12;
				Font.SIZE_LARGE = 18;
			}
			else
			{
				Font.SIZE_SMALL = 12;
				Font.SIZE_MID = 18;
				Font.SIZE_LARGE = 24;
			}
		
			return ;
		}
		/**
		 * All three arguments are ignored; call AdjustFontSize first or the initial 18 is used.
		 */
		public static Font getFont(int char1, int char2, int fontSize)
		{
			Font font = new Font();
			font.p.setTextSize(Font.SIZE_MID);
			return font;
		}
		public int getHeight()
		{
			return (int)p.getTextSize();
		}
		public int getSize()
		{
			return (int)p.getTextSize();
		}
		public int getFace()
		{
			return 0;
		}
		public int getStyle() 
		{
			return Font.STYLE_BOLD;
		}
		
		/**
		 * Width is size times character count, not measured glyphs: size 18 and "abc" give 54.
		 */
		public int stringWidth(String s)
		{
			return (int)(p.getTextSize() * s.length());
		}
	}
