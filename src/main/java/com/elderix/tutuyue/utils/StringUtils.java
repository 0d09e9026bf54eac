/*
 * Two string helpers: one strips space, tab, newline and carriage-return characters, and the other
 * measures a display length that counts non-ASCII characters as two.
 */
package com.elderix.tutuyue.utils;

import android.text.TextUtils;

@SuppressWarnings("unused")
public class StringUtils {
	/**
	 * 去除所有的空白符，包括空格、换行、制表符等
	 * 
	 * @param src
	 * @return 依次将所有空白符去除，包括空格、换行、制表符等，返回得到的字符串
	 */
	public static String removeWhitespace(String src) {
		if (src == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder();
		sb.append(src);
		// Walking backward means deleting a character never shifts the indices still to be
		// visited.
		for (int i = sb.length() - 1; i >= 0; i--) {
			if (' ' == sb.charAt(i) || '\n' == sb.charAt(i) || '\t' == sb.charAt(i) || '\r' == sb.charAt(i)) {
				sb.deleteCharAt(i);
			}
		}
		return sb.toString();
	}

	/**
	 * 计算字符串长度
	 * 
	 * @param text
	 *            字符串
	 * @return 长度
	 */
	public static int getDisplayLength(String text) {
		if (TextUtils.isEmpty(text)) {
			return 0;
		}
		int len = 0;
		for (int i = 0; i < text.length(); i++) {
			char item = text.charAt(i);
			// Characters from 0x01 to 0x7E count 1 and all others count 2, e.g. "ab中" gives 4.
			// Null or empty text gives 0.
			if (item > 0x00 && item < 0x7F) {
				len++;
			} else {
				len += 2;
			}
		}
		return len;
	}
}
