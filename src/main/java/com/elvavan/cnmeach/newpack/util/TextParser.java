/*
 * A lazily created singleton walks the text one char at a time. Non-Han characters collect in a
 * buffer, which is flushed as one token whenever a Han character arrives and once more at the end,
 * so the tokens keep the text's order. Null or empty input gives an empty list.
 */
package com.elvavan.cnmeach.newpack.util;

import android.icu.text.Transliterator;

import java.util.ArrayList;

/**
 * Splits a text into tokens for sorting and indexing by pinyin: each Chinese character becomes a
 * type 2 token labelled with its pinyin ("张" -> "ZHANG"), and each run of other characters a
 * type 1 token.
 */
public class TextParser {
    private static TextParser instance;
    /**
     * One ICU transliterator chain: Han to Latin pinyin, then accents stripped to ASCII, then
     * upper case.
     */
    private final Transliterator toPinyin = Transliterator.getInstance("Han-Latin; Latin-ASCII; Any-Upper");

    /**
     * Synchronized, so two first calls cannot make two instances.
     */
    public static synchronized TextParser getInstance() {
        if (instance == null) {
            instance = new TextParser();
        }
        return instance;
    }

    public ArrayList<TextToken> parse(String input) {
        ArrayList<TextToken> tokens = new ArrayList<TextToken>();
        if (input == null || input.length() == 0) {
            return tokens;
        }
        StringBuilder other = new StringBuilder();
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            // Works per UTF-16 char: half of a surrogate pair is not HAN here, so a Han character
            // outside the Basic Multilingual Plane lands in a type 1 run.
            if (Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN) {
                if (other.length() > 0) {
                    // A pending run of other characters is emitted before the Han token, keeping
                    // order: "ab张" gives "ab", then "张".
                    tokens.add(token(1, other.toString(), null));
                    other.setLength(0);
                }
                String pinyin;
                // Transliterator objects are not thread safe, so calls on the shared one are
                // serialized.
                synchronized (toPinyin) {
                    pinyin = toPinyin.transliterate(String.valueOf(c)).trim();
                }
                tokens.add(token(2, String.valueOf(c), pinyin));
            } else {
                other.append(c);
            }
        }
        // A trailing run, as in "张ab", is flushed here after the loop.
        if (other.length() > 0) {
            tokens.add(token(1, other.toString(), null));
        }
        return tokens;
    }

    private static TextToken token(int type, String text, String label) {
        TextToken token = new TextToken();
        token.type = type;
        token.text = text;
        token.label = label;
        return token;
    }
}
