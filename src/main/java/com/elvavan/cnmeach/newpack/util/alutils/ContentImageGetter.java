package com.elvavan.cnmeach.newpack.util.alutils;

import com.elvavan.cnmeach.util.ArrayUtils;

import android.graphics.drawable.Drawable;
import android.text.Html;

import com.elvavan.cnmeach.newpack.util.keyboard.SoftInputHelper;
import com.elvavan.cnmeach.util.EmojiTable;
import com.elvavan.cnmeach.util.StringUtils;

class ContentImageGetter implements Html.ImageGetter {
	final HandleCopyContentUtils utils;
	 ContentImageGetter (HandleCopyContentUtils utils) {
	  this.utils = utils;
	 }
	 
	@Override
	public Drawable getDrawable(String source) {
		Drawable drawable = null;
		 if(!StringUtils.isEmpty(source) && !source.contains("http://")) {
			 int emoId;
			 // All-digit names index indexResIds. Other names are looked up as "{name}" in
			 // emoticons.
			 if (source.matches("\\d*")) {
				emoId = EmojiTable.indexResId(source);
			} else {
				int index = ArrayUtils.indexOf(EmojiTable.emoticons, "{" + source + "}");
				// A name missing from emoticons gives index -1, so emoId stays 0 and no drawable
				// is loaded.
				emoId = index >= 0 ? EmojiTable.codeResIds[index] : 0;
				}
			 if (emoId != 0) {
				drawable = utils.context.getResources().getDrawable(emoId);
				if (drawable != null) {
					// Bounds are half the intrinsic size, so a 64x64 emoticon is drawn at 32x32.
					drawable.setBounds(0, 0, drawable.getIntrinsicWidth()/2 , drawable.getIntrinsicHeight()/2);
				}
			 }
		 }
		return drawable;
	}

}
