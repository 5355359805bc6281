package com.elvavan.cnmeach.newpack.adapter;

import com.elvavan.cnmeach.util.ArrayUtils;

import android.graphics.drawable.Drawable;
import android.text.Html;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.util.EmojiTable;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.newpack.util.keyboard.SoftInputHelper;

class HtmlEmojiImageGetter implements Html.ImageGetter {

	final LoveMsgListAdapter adapter;

	HtmlEmojiImageGetter(LoveMsgListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public Drawable getDrawable(String source) {
		Drawable drawable = null;
		if (!StringUtils.isEmpty(source) && !source.contains("http://")) {
			int resId = 0;
			if (source.matches("\\d*")) {
				resId = EmojiTable.indexResId(source);

			} else {
				int position = ArrayUtils.indexOf(EmojiTable.emoticons, "{" + source + "}");
				resId = position >= 0 ? EmojiTable.codeResIds[position] : 0;
			}

			if (0 != resId) {
				drawable = App.appContext.getResources().getDrawable(resId);
				if (null != drawable) {
					// Bounds are half the intrinsic size; for example, a 48×48 drawable is drawn
					// at 0,0,24,24.
					drawable.setBounds(0, 0, drawable.getIntrinsicWidth() / 2, drawable.getIntrinsicHeight() / 2);
				}
			}
		}
		return drawable;
	}
}
