/*
 * Resolves image sources in Html-parsed text to local emoji drawables for a GifeListAdapter. An
 * all-digit source is looked up by index through EmojiTable.indexResId. Any other source is
 * wrapped in braces and matched in EmojiTable.emoticons, whose position picks the parallel entry
 * in codeResIds.
 */
package com.elvavan.cnmeach.newpack.adapter;

import com.elvavan.cnmeach.util.ArrayUtils;

import android.graphics.drawable.Drawable;
import android.text.Html;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.util.EmojiTable;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.newpack.util.keyboard.SoftInputHelper;

class EmojiImageGetter implements Html.ImageGetter {
    final GifeListAdapter adapter;

    EmojiImageGetter(GifeListAdapter gifelistadapter) {
        adapter = gifelistadapter;
    }

    public Drawable getDrawable(String s) {
        Drawable drawable = null;
        if (!StringUtils.isEmpty(s) && !s.contains("http://")) {
            int i;
            if (s.matches("\\d*")) {
                i = EmojiTable.indexResId(s);
            } else {
                int j = ArrayUtils.indexOf(EmojiTable.emoticons, (new StringBuilder()).append("{").append(s).append("}").toString());
                // 0 marks a name not found, and the getter then returns null.
                i = j >= 0 ? EmojiTable.codeResIds[j] : 0;
            }
            if (i != 0) {
                // Bounds are set to half the intrinsic width and height.
                drawable = App.appContext.getResources().getDrawable(i);
                if (drawable != null)
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth() / 2, drawable.getIntrinsicHeight() / 2);
            }
        }
        return drawable;
    }
}
