/*
 * Converts HTML content to plain text in which each image tag becomes its source name in braces,
 * so <img src='12'> becomes {12}. fromHtml renames attributes, rewrites image tags through
 * extractImageNames and replaceImageTags, parses with Html.fromHtml, swaps link spans for
 * underline-free ones and returns the characters. The image getter and tag handler built per
 * instance read its context back when they run.
 */
package com.elvavan.cnmeach.newpack.util.alutils;

import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.URLSpan;

import java.util.ArrayList;

public class HandleCopyContentUtils {

	private static HandleCopyContentUtils instance = null;
	Context context;
	
	/**
	 * Creates the instance on the first call with that context; later calls return it and ignore
	 * their context.
	 */
	public static HandleCopyContentUtils getInstance(Context context) {
		if (instance == null) {
			instance = new HandleCopyContentUtils(context);
		}
		return instance;
	}
	
	public HandleCopyContentUtils (Context context) {
		this.context = context;
	}
	
	private Html.ImageGetter imageGetter = new ContentImageGetter(this);

	private Html.TagHandler tagHandler = new ContentTagHandler(this);

	static class URLSpanNoUnderline extends URLSpan{
		final HandleCopyContentUtils utils;
		public URLSpanNoUnderline(HandleCopyContentUtils utils, String url) {
			super(url);
			this.utils = utils;
		}
		@Override
		public void updateDrawState(TextPaint ds) {
			super.updateDrawState(ds);
			ds.setUnderlineText(false); //不显示下划线
		}
	}
	
	public String fromHtml(String str) {

		// Renamed attributes no longer match the color and href names that Html.fromHtml reads.
		str = str.replace("color=", "colors=");
		str = str.replace("href=", "hrefs=");
		str = replaceImageTags(str);
		SpannableString s = new SpannableString(Html.fromHtml(str, null, null));//去除下划线
		URLSpan[] spans = s.getSpans(0, s.length(), URLSpan.class);// 查找所有超链接
		for (URLSpan span : spans) {
			int start = s.getSpanStart(span);
			int end = s.getSpanEnd(span);
			s.removeSpan(span);// 先删除以前的
			span = new URLSpanNoUnderline(HandleCopyContentUtils.this,span.getURL());// 建立自己的 page
			s.setSpan(span, start, end, 0);
		}
		return s.toString();
	}
	
	private String replaceImageTags (String str) {
		ArrayList imgNames = extractImageNames(str);
		for (Object object : imgNames) {
			String name = (String)object;
			// Replaces each whole tag, matched literally, with the braced name.
			str = str.replace("<img src='" + name + "'>", "{" + name + "}");
		}
		str = str.replace("<img src='", "");
		str = str.replace("}'>", "}");
		return str;
	}
	
	private ArrayList extractImageNames (String name) {
		ArrayList imgNames = new ArrayList<String>();
		while (true) {
			final int srcIndex = name.indexOf("<img src='");
			if (srcIndex == -1) {
				break;
			}
			final int endIndex = name.indexOf("'>");
			// 10 is the length of "<img src='"; endIndex is searched from the start of the
			// remaining text, so a "'>" that comes before the tag yields no name.
			if(endIndex != -1 && srcIndex +  10 <= endIndex) {
				String result = name.substring(srcIndex + 10, endIndex);
				if (!imgNames.contains(result)) {
					imgNames.add(result);
				}
			}
			if (endIndex != -1) {
				if (endIndex < name.length()) {
					// Dropping everything up to the quote of "'>" shrinks the text on each pass,
					// which is what ends the loop.
					name = name.substring(endIndex + 1);
				}
			} else {
				break;
			}
		}
		return imgNames;
		
	}
}
