/*
 * Builds identifiers from a run of random characters followed by a counter. The counter changes
 * with every call on the same instance. getInstance lazily creates one shared instance, and the
 * random source is seeded from the clock.
 */
package com.elvavan.cnmeach.newpack.util;

import java.util.Random;

public class RandomStringGenerator {
	private char[] alphabet;
	private Random random;
	/**
	 * Appended after the random part and incremented after use, so the first id ends in 0 and the
	 * next in 1.
	 */
	private long counter;

	public static RandomStringGenerator instance;

	public static RandomStringGenerator getInstance() {
		if (instance == null) {
			instance = new RandomStringGenerator();
		}
		return instance;
	}

	public RandomStringGenerator() {
		alphabet = "0123456789abcdefghijklmnopqrstuvwxyz0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ"
				.toCharArray();
		random = new Random(System.currentTimeMillis());
	}

	public String nextId(int length) {
		return randomString(length) + (counter++);
	}

	private String randomString(int length) {
		if (length < 1) {
			// nextId(0) therefore yields the text "null" followed by the counter.
			return null;
		}

		char[] idChars = new char[length];
		for (int i = 0; i < idChars.length; i++) {
			idChars[i] = alphabet[random.nextInt(alphabet.length - 1)];
		}

		return new String(idChars);
	}
}
