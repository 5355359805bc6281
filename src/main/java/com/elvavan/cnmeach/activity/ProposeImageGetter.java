/*
 * Turns emoji tags in proposal HTML into drawables at half their intrinsic size. A numeric source
 * is looked up by index, and any other source by its brace-wrapped code in the emoticon table.
 * Empty sources, http sources and unknown codes yield null, which leaves no image.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.util.ArrayUtils;

import android.graphics.drawable.Drawable;
import android.text.Html;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.util.keyboard.SoftInputHelper;
import com.elvavan.cnmeach.util.EmojiTable;
import com.elvavan.cnmeach.util.StringUtils;

class ProposeImageGetter implements Html.ImageGetter {

    final ProposeActivity activity;

    ProposeImageGetter(ProposeActivity activity){
        this.activity = activity;
    }

    @Override
    public Drawable getDrawable(String source) {

        Drawable drawable = null;

        if (StringUtils.isEmpty(source) || source.contains("http://")) {
            return null;
        } else if (source.matches("\\d*")) {
            // Strings of 10 or more digits map to -1, which keeps parseInt within int range; for
            // example, "12" gives index 12.
            int idx = source.length() < 10 ? Integer.parseInt(source) : -1;
            int res = idx >= 0 && idx < EmojiTable.indexResIds.length ? EmojiTable.indexResIds[idx] : 0;

            if (res != 0)

                drawable = App.appContext.getResources().getDrawable(res);
        } else {
            int index = ArrayUtils.indexOf(EmojiTable.emoticons, "{" + source + "}");
            // A code missing from the table gives index -1 and so res 0, which leaves the drawable
            // null.
            int res = index >= 0 ? EmojiTable.codeResIds[index] : 0;
            if (res != 0)
                drawable = App.appContext.getResources().getDrawable(res);
        }

        if (drawable != null)
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth() / 2, drawable.getIntrinsicHeight() / 2);
        return drawable;
    }
};
