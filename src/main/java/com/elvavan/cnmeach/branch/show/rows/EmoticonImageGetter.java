package com.elvavan.cnmeach.branch.show.rows;

import com.elvavan.cnmeach.util.ArrayUtils;

import android.graphics.drawable.Drawable;
import android.text.Html;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.util.keyboard.SoftInputHelper;
import com.elvavan.cnmeach.util.EmojiTable;
import com.elvavan.cnmeach.util.StringUtils;

class EmoticonImageGetter implements Html.ImageGetter {
    final ChatAdapter adapter;

    EmoticonImageGetter(ChatAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Drawable getDrawable(String source) {
        Drawable drawable = null;

        if (StringUtils.isEmpty(source) || source.contains("http://")) {
            return drawable;
        }

        int imgId = 0;
        // The pattern allows only digits, yet parseInt still fails on values beyond int range such
        // as "99999999999", which falls back to no image.
        if (source.matches("\\d*")) {//如果收到的是数字
            try {
                int number = Integer.parseInt(source);
                if (number >= 0 && number < EmojiTable.indexResIds.length) {
                    imgId = EmojiTable.indexResIds[number];
                }
            } catch (NumberFormatException e) {
                imgId = 0;
            }
        } else {
            // E.g. source "abc" is looked up as "{abc}", and the found index is bounds-checked
            // against codeResIds.
            int index = ArrayUtils.indexOf(
                    EmojiTable.emoticons, "{" + source + "}");
            if (index >= 0 && index < EmojiTable.codeResIds.length) {
                imgId = EmojiTable.codeResIds[index];
            }
        }
        if (imgId != 0) {
            drawable = App.appContext.getResources().getDrawable(
                    imgId);
            if(drawable != null){
                // The drawable is drawn at half its intrinsic size, e.g. 64 by 64 becomes 32 by
                // 32.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth() / 2,
                        drawable.getIntrinsicHeight() / 2);
            }
        }

        return drawable;
    }
}
