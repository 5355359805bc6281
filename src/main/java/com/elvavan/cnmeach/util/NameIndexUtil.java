/*
 * Derives a one-letter index from a name by trimming it, taking the first character of
 * TextTokenFormatter.flattenText's result and uppercasing it. If flattenText returns "bob" the
 * result is "B", and a leading digit yields "#". A null or empty name gives "".
 */
package com.elvavan.cnmeach.util;

import android.text.TextUtils;

import com.elvavan.cnmeach.newpack.util.TextTokenFormatter;

public final class NameIndexUtil {
	
	public static String getIndexLetter(final String name) {
		if (TextUtils.isEmpty(name)) {
			return "";
		}

		String input = name.trim();
		StringBuilder sb = new StringBuilder();

		try {
			char[] array = TextTokenFormatter.flattenText(input).toCharArray();

			if (array.length > 0) {
				sb.append(Character.toString(array[0]));
			} else {
				sb.append(Character.toString(TextTokenFormatter.flattenText(name.trim()).toCharArray()[0]));
			}
		} catch (Exception e) {
			// An exception leaves the builder empty, and the empty string fails the A–Z test, so
			// the result is "#".
			e.printStackTrace();
		}

		String letter = sb.toString().toUpperCase();

		if (!letter.matches("[A-Z]")) {
			letter = "#";
		}

		return letter;
	}
}
