package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.util.ArrayUtils;

import android.graphics.drawable.Drawable;
import android.text.Html;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.util.keyboard.SoftInputHelper;
import com.elvavan.cnmeach.util.EmojiTable;
import com.elvavan.cnmeach.util.StringUtils;

class EmoticonImageGetter implements Html.ImageGetter {
    final WeddingInvitationActivity activity;

    EmoticonImageGetter(WeddingInvitationActivity activity) {
        this.activity = activity;
    }

    @Override
    public Drawable getDrawable(String source) {
        if (StringUtils.isEmpty(source)) {
            return null;
        } else {
            // Remote images are not resolved here
            if (source.contains("http://")) {
            } else {
                int index_70 = -1;
                // The pattern also accepts runs of digits too long for an int; parseInt rejects
                // those and the catch turns them into null.
                if (source.matches("\\d*")) {
                    int idx;
                    try {
                        idx = Integer.parseInt(source);
                    } catch (NumberFormatException e) {
                        return null;
                    }
                    // The source holds digits only, so idx is never negative and only the upper
                    // bound needs checking; for example "3" reads indexResIds[3].
                    if (idx >= EmojiTable.indexResIds.length) {
                        return null;
                    }
                    index_70 = EmojiTable.indexResIds[idx];
                } else {
                    // For example, source "smile" is searched as "{smile}", and its position in
                    // emoticons selects the entry in codeResIds.
                    index_70 = ArrayUtils.indexOf(
                            EmojiTable.emoticons, "{" + source + "}");
                    if (index_70 < 0) {
                        return null;
                    }
                    index_70 = EmojiTable.codeResIds[index_70];
                }
                Drawable drawable = null;
                // A zero resource id is treated as no image and returns null.
                if (index_70 != 0) {
                    drawable = App.appContext
                            .getResources().getDrawable(index_70);
                    if (drawable != null) {
                        // Bounds are half the intrinsic size, so a 64x64 drawable is drawn at
                        // 32x32.
                        drawable.setBounds(
                                0,
                                0,
                                drawable.getIntrinsicWidth() / 2,
                                drawable.getIntrinsicHeight() / 2);
                    }
                }
                return drawable;

            }
            return null;
        }
    }
}
