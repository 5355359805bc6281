/*
 * Maps image names from tweet HTML to emoji drawables. All-digit names index
 * EmojiTable.indexResIds directly. Other names are wrapped in braces and looked up in
 * EmojiTable.emoticons, and that position indexes codeResIds.
 */
package com.elvavan.cnmeach.view;

import com.elvavan.cnmeach.util.ArrayUtils;

import android.graphics.drawable.Drawable;
import android.text.Html;

import com.elvavan.cnmeach.newpack.util.keyboard.SoftInputHelper;
import com.elvavan.cnmeach.util.EmojiTable;
import com.elvavan.cnmeach.util.StringUtils;

class SweetItemEmojiImageGetter implements Html.ImageGetter {
    final PlazaSweetListItem item;

    SweetItemEmojiImageGetter(PlazaSweetListItem item) {
        this.item = item;
    }

    @Override
    public Drawable getDrawable(String name) {
        // Empty names and web image URLs get no drawable.
        if (StringUtils.isEmpty(name) || name.contains("http://")) {
            return null;
        }
        int resId;
        if (name.matches("\\d*")) {
            int code;
            try {
                // Digit strings too long for an int throw here and yield null.
                code = Integer.parseInt(name);
            } catch (NumberFormatException e) {
                return null;
            }
            if (code < 0 || code >= EmojiTable.indexResIds.length) {
                return null;
            }
            resId = EmojiTable.indexResIds[code];
        } else {
            // For example, name "abc" is searched as "{abc}", and the index found must also fit
            // within codeResIds.
            int index = ArrayUtils.indexOf(EmojiTable.emoticons, "{" + name + "}");
            if (index < 0 || index >= EmojiTable.codeResIds.length) {
                return null;
            }
            resId = EmojiTable.codeResIds[index];
        }
        if (resId != 0) {
            Drawable d = item.context.getResources().getDrawable(resId);
            if (d != null) {
                // Draws at half the intrinsic size, so 64 by 64 becomes 32 by 32; the bounds must
                // be set for the image to draw.
                d.setBounds(0, 0, d.getIntrinsicWidth() / 2, d.getIntrinsicHeight() / 2);
            }
            return d;
        }
        return null;
    }
}
