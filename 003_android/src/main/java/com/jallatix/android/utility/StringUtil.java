package com.jallatix.android.utility;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {
	/**
	 * 去除字符串内部制表符、换行、回车
	 * 
	 * @param str
	 * @return
	 */
	public static String replaceBlank(String str) {
		String dest = null;
		if (str == null) {
			return dest;
		} else {
			// Only tab, CR and LF are removed, and spaces stay. A null input returns null.
			Pattern p = Pattern.compile("\\t|\r|\n");
			Matcher m = p.matcher(str);
			dest = m.replaceAll("");
			return dest;
		}
	}

	/**
	 * 获取字符的个数，包括汉字和英文、数字和其他字符等。 一个汉字的长度为2
	 * 
	 * @param s
	 * @return int
	 */
	public static int getWordCount(String s) {
		int length = 0;
		for (int i = 0; i < s.length(); i++) {
			// Code points 0-255 count 1 and all others count 2, so "a汉" gives 3.
			int ascii = Character.codePointAt(s, i);
			if (ascii >= 0 && ascii <= 255)
				length++;
			else
				length += 2;

		}
		return length;

	}
    /**
     * 获取当前单位长度的字符串，一个汉字为2个长度
     * @param str
     * @param maxL
     * @return
     */
	public static String getWord(String str, int maxL) {
		// The prefix stops before any character that would take it past maxL: "abcd" with 2
		// gives "ab". If the limit is never reached, the whole string comes
		// back.
		int currentIndex = 0;
		int currentL = 0;
		for (int i = 0; i < str.length(); i++) {
			currentIndex++;
			if (currentL >= maxL) {
				return str.substring(0, i);
			} else {
				int ascii = Character.codePointAt(str, i);
				if (ascii >= 0 && ascii <= 255)
					currentL++;
				else
					currentL += 2;
				if (currentL > maxL)
					return str.substring(0, i);
			}
		}
		return str;
	}
}
