/*
 * Static string helpers that measure and cut text by a weighted length, in which a character with
 * code value up to 255 counts one unit and any other counts two. replaceBlank strips control
 * whitespace and is used by the ad parsers before parsing.
 */
package com.jallatix.android.utility;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 处理String的功能集
 */
public class StringUtil {

	/**
	 * ：&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&
	 * 【作  用】 ：计算一段字符串中有多少个字符
	 * 
	 * &&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&
	 */
	public static int getWordCount(String s) {
		// Works per char index, so "ab中" gives 1+1+2 = 4, and a character outside the BMP counts 4
		// because each of its two surrogate halves scores 2. A null s throws.
		int length = 0;
		for (int i = 0; i < s.length(); i++) {
			int ascii = Character.codePointAt(s, i);
			if (ascii >= 0 && ascii <= 255)
				length++;
			else
				length += 2;
		}

		return length;
	}

	/**
	 * ：&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&
	 * 【作  用】 ：截取一定长度的字符串
	 * 
	 * &&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&
	 */
	public static String getWord(String s,int limit){
		int length = 0;
		int curIndex = 0;		
		// Cuts before the char that would push the length past limit: "ab中文" with limit 3 gives
		// "ab", with limit 4 gives "ab中", and limit 0 gives "". Text within the limit comes back
		// unchanged.
		for (int i = 0; i < s.length(); i++) {
			curIndex++;
			if (length >= limit) {
				s = s.substring(0, i);
				break;
			}
			int ascii = Character.codePointAt(s, i);
			if (ascii >= 0 && ascii <= 255)
				length++;
			else
				length += 2;
			if (length > limit) {
				s = s.substring(0, i);
				break;
			}
		}
		
		return s;
	}
	
	/**
	 * ：&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&
	 * 【作  用】 ：去掉字符串的回车、换行符、制表符
	 * 
	 * &&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&
	 */
	public static String replaceBlank(String str) {
		String dest = null;
		if (str == null) {
			return dest;
		} else {
			// Removes only tab, CR and LF; spaces stay, so "a\tb c" becomes "ab c".
			Pattern p = Pattern.compile("\\t|\r|\n");
			Matcher m = p.matcher(str);
			dest = m.replaceAll("");
		}
		return dest;
	}
}
