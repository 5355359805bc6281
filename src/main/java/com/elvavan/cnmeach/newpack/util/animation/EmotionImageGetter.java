package com.elvavan.cnmeach.newpack.util.animation;

import com.elvavan.cnmeach.util.ArrayUtils;

import android.graphics.drawable.Drawable;
import android.text.Html;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.util.keyboard.SoftInputHelper;
import com.elvavan.cnmeach.util.EmojiTable;
import com.elvavan.cnmeach.util.StringUtils;

/**
 * HTML标签解析图片获取
 */
final class EmotionImageGetter implements Html.ImageGetter {
    @Override
    public Drawable getDrawable(String source) {

        Drawable d = null;

        if (!StringUtils.isEmpty(source) && !source.contains("http://")) {

            int resId = 0;
            // All-digit sources index indexResIds directly. Other names are looked up as
            // "{name}" in emoticons.
            if (source.matches("\\d*")) {
                resId = EmojiTable.indexResId(source);
            } else {
                int idx = ArrayUtils.indexOf(EmojiTable.emoticons, "{" + source + "}");
                // A negative index means the name was not found, which leaves resId at 0, so no
                // drawable is loaded.
                resId = idx >= 0 ? EmojiTable.codeResIds[idx] : 0;
            }

            if (resId != 0) {
                d = App.appContext.getResources().getDrawable(resId);
                System.out.println("我是表情：" + d);
                if (d != null) {
                    // Bounds are set to half the intrinsic size. For example, a 64x48 drawable is
                    // drawn at 32x24.
                    d.setBounds(0, 0, d.getIntrinsicWidth() / 2,
                            d.getIntrinsicHeight() / 2);
                }
            }
        }
        return d;
    }
}
