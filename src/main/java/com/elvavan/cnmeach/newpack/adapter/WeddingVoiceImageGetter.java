package com.elvavan.cnmeach.newpack.adapter;

import com.elvavan.cnmeach.util.ArrayUtils;

import android.graphics.drawable.Drawable;
import android.text.Html;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.util.EmojiTable;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.newpack.util.keyboard.SoftInputHelper;

class WeddingVoiceImageGetter implements Html.ImageGetter {
    final WeddingVoiceChatListAdapter adapter;

    WeddingVoiceImageGetter(WeddingVoiceChatListAdapter weddingChatListAdapter) {
        adapter = weddingChatListAdapter;
    }

    @Override
    public Drawable getDrawable(String source) {
        Drawable d = null;

        if (!StringUtils.isEmpty(source)) {
            if (!source.contains("http://")) {
                int resID = 0;
                if (source.matches("\\d*")) {
                    int index;
                    try {
                        index = Integer.parseInt(source);
                    }
                    catch (NumberFormatException e) {
                        // A digit string too long for an int lands here and yields no drawable, as
                        // does an index past the end of the table.
                        index = -1;
                    }
                    if (index >= 0 && index < EmojiTable.indexResIds.length) {
                        resID = EmojiTable.indexResIds[index];
                    }
                }
                else {

                    int idx = ArrayUtils.indexOf(EmojiTable.emoticons, "{"
                            + source + "}");
                    if (idx >= 0 && idx < EmojiTable.codeResIds.length) {
                        resID = EmojiTable.codeResIds[idx];
                    }
                }
                // A resource id of 0 means no table entry matched, and null is returned.
                if (resID != 0) {
                    d = App.appContext.getResources().getDrawable(
                            resID);
                    if (null != d) {
                        // Drawn at half its intrinsic size, so a 48 by 48 emoji is shown at 24 by
                        // 24.
                        d.setBounds(0, 0, d.getIntrinsicWidth() / 2,
                                d.getIntrinsicHeight() / 2);
                    }
                }
            }
        }
        return d;
    }
}
