package com.elvavan.cnmeach.branch.adapter;

import com.elvavan.cnmeach.util.ArrayUtils;

import android.graphics.drawable.Drawable;
import android.text.Html;

import com.elvavan.cnmeach.newpack.util.keyboard.SoftInputHelper;
import com.elvavan.cnmeach.util.EmojiTable;
import com.elvavan.cnmeach.util.StringUtils;

class EmojiImageGetter implements Html.ImageGetter {
	final NewNoticeAdapter adapter;

	EmojiImageGetter(NewNoticeAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
    public Drawable getDrawable(String source) {
		Drawable drawable = null;
		if ((!StringUtils.isEmpty(source))
				&& (!source.contains("http://"))) {
			int i;
			// Numeric sources index the icon table directly, others are looked up as "{code}".
			if (source.matches("\\d*")) {
				i = EmojiTable.indexResId(source);
			} else {
				int index = ArrayUtils.indexOf(EmojiTable.emoticons, "{" + source + "}");
				// A code missing from EmojiTable.emoticons gives index -1 and resource 0, which
				// skips loading.
				i = index >= 0 ? EmojiTable.codeResIds[index] : 0;
			}
			if (i != 0) {
				drawable = adapter.activity.getResources().getDrawable(i);
				if (drawable != null) {
					// Bounds are half the intrinsic size, e.g. a 64x64 icon is drawn at 32x32.
					drawable.setBounds(0, 0,
							drawable.getIntrinsicWidth() / 2,
							drawable.getIntrinsicHeight() / 2);
				}
			}
		}
		return drawable;
	}
}
