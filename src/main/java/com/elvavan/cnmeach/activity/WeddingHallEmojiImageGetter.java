/*
 * Resolves an emoji tag in HTML text to a drawable shown at half its natural size. A source of
 * digits only is looked up by index. Any other source is wrapped in braces and matched against the
 * emoticon table.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.util.ArrayUtils;

import android.graphics.drawable.Drawable;
import android.text.Html.ImageGetter;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.util.keyboard.SoftInputHelper;
import com.elvavan.cnmeach.util.EmojiTable;
import com.elvavan.cnmeach.util.StringUtils;

class WeddingHallEmojiImageGetter implements ImageGetter {

	final WeddingHallActivity activity;

	WeddingHallEmojiImageGetter(WeddingHallActivity activity) {
		this.activity = activity;
	}

	@Override
	public Drawable getDrawable(String source) {
		Drawable d = null;
		if (!StringUtils.isEmpty(source) && !source.contains("http://")) {
			int emojiResId = 0;
			if (source.matches("\\d*")) {
				emojiResId = EmojiTable.indexResId(source);
			} else {
				int index = ArrayUtils.indexOf(EmojiTable.emoticons, "{" + source + "}");
				if (index >= 0) {
					emojiResId = EmojiTable.codeResIds[index];
				}
			}

			// A resource id left at 0 means nothing matched, and null is returned.
			if (emojiResId != 0) {
				d = App.appContext.getResources().getDrawable(emojiResId);
				if (d != null) {
					d.setBounds(0, 0, d.getIntrinsicWidth() / 2, d.getIntrinsicHeight() / 2);
				}
			}
		}
		return d;
	}
}
