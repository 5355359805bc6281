package com.elvavan.cnmeach.branch.misc;

import android.icu.text.Transliterator;

/**
 * Spells Chinese text in pinyin (plain ASCII letters), so names can be indexed by their first
 * letter.
 */
public class PinyinIndexer {

	private static PinyinIndexer instance;

	private final Transliterator transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");

	public static synchronized PinyinIndexer getInstance() {
		if (instance == null) {
			instance = new PinyinIndexer();
		}
		return instance;
	}

	public String toPinyin(String text) {
		return transliterator.transliterate(text);
	}
}
