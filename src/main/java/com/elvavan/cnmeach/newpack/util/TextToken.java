package com.elvavan.cnmeach.newpack.util;

/**
 * A piece of a text as TextParser reads it: type 2 is one Chinese character (text) with its pinyin
 * (label, upper case, no tones); type 1 is a run of other characters (text).
 */
public class TextToken {
    public int type;
    public String text;
    public String label;
}
