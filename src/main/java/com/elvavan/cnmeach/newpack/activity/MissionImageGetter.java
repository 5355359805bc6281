package com.elvavan.cnmeach.newpack.activity;

import com.elvavan.cnmeach.util.ArrayUtils;

import android.graphics.drawable.Drawable;
import android.text.Html;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.util.keyboard.SoftInputHelper;
import com.elvavan.cnmeach.util.EmojiTable;
import com.elvavan.cnmeach.util.StringUtils;

class MissionImageGetter implements Html.ImageGetter {
    final NewMissionDetailActivity activity;

    MissionImageGetter(NewMissionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public Drawable getDrawable(String source) {

        Drawable emotionD = null;
        int rId = 0;

        if (!StringUtils.isEmpty(source)) {
            if (!source.contains("http://")) {
                // Because empty sources are ruled out above, "\\d*" matches here only when there
                // is at least one digit.
                if (source.matches("\\d*")) {
                    rId = EmojiTable.indexResId(source);
                } else {
                    // The emoticons table stores names in braces, so "smile" is searched for as
                    // "{smile}". A miss gives index -1, which leaves rId at 0 and makes the method
                    // return null.
                    int emotionIndex = ArrayUtils.indexOf(EmojiTable.emoticons,
                            "{" + source + "}");
                    rId = emotionIndex >= 0 ? EmojiTable.codeResIds[emotionIndex] : 0;
                }

            }

        }

        if (rId != 0) {
            emotionD = App.appContext.getResources().getDrawable(rId);
            if (emotionD != null) {
                // The bounds are half the intrinsic size, so a 64x64 emoji is laid out as 32x32.
                emotionD.setBounds(0, 0,
                        emotionD.getIntrinsicWidth() / 2,
                        emotionD.getIntrinsicHeight() / 2);
            }
        }
        return emotionD;
    }
}
