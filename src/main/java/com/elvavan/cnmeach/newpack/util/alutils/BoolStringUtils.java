/*
 * Turns string flags into booleans by exact, case-sensitive comparison with "true" or "1"; null
 * and empty input give false, except in parseFlag.
 */
package com.elvavan.cnmeach.newpack.util.alutils;

import android.text.TextUtils;

public class BoolStringUtils {
	
	public static boolean isTrue(String str) {
		boolean isTrue = false;
		if (!TextUtils.isEmpty(str)) {
			if (str.equals("true")) {
				isTrue = true;
			}
		}
		return isTrue;
	}
	
	public static boolean isOne(String str) {
		boolean isOne = false;
		if (!TextUtils.isEmpty(str)) {
			if (str.equals("1")) {
				isOne = true;
			}
		}
		return isOne;
	}
	
	/**
	 * Null or empty input returns oppositeValue unchanged; any other text is true only if it is
	 * exactly "1", so "0" or "yes" give false.
	 */
	public static boolean parseFlag(String str, boolean oppositeValue) {
		boolean flag = oppositeValue;
		if (!TextUtils.isEmpty(str)) {
			if (str.equals("1")) {
				flag = true;
			} else {
				flag = false;
			}
		}
		return flag;
	}
	
	public static boolean isTrueText(String str) {
		boolean isTrue = false;
		if (!TextUtils.isEmpty(str)) {
			if (str.equals("true")) {
				isTrue = true;
			}
		}
		return isTrue;
	} 
}
