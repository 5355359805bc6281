package com.elvavan.cnmeach.liaoba;

import com.elvavan.cnmeach.util.ArrayUtils;

import android.graphics.drawable.Drawable;
import android.text.Html;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.util.keyboard.SoftInputHelper;
import com.elvavan.cnmeach.util.EmojiTable;
import com.elvavan.cnmeach.util.StringUtils;

class ChatBarImageGetter implements Html.ImageGetter {
    final ChatBarActivity activity;

    ChatBarImageGetter(ChatBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public Drawable getDrawable(String source) {
        int id = 0;
        Drawable drawable = null;
        if (!StringUtils.isEmpty(source) && !source.contains("http://")) {
            if (source.matches("\\d*")) {
                id = EmojiTable.indexResId(source);
            } else {
                // Example: source "smile" is searched as "{smile}"; if it is found at index 5, the
                // drawable is codeResIds[5].
                int i = ArrayUtils.indexOf(
                        EmojiTable.emoticons, "{" + source + "}");
                if (i >= 0) {
                    id = EmojiTable.codeResIds[i];
                }
            }

            if (id != 0) {
                drawable = App.appContext.getResources()
                        .getDrawable(id);

                if (drawable != null) {
                    // A 64x64 intrinsic image gets bounds of 32x32.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth() / 2,
                            drawable.getIntrinsicHeight() / 2);
                }
            }
        }

        return drawable;
    }
}
