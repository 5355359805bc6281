/*
 * Emoticon grid callback that inserts the chosen emoticon into the love message only when the
 * inherited code field equals 2. All other codes are ignored.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.callback.SmileyCallback;

class EditLoveMsgExpressionCallback extends SmileyCallback {

    final EditLoveMsgExpressionClickListener clickListener;

    EditLoveMsgExpressionCallback(EditLoveMsgExpressionClickListener editlovemsgactivity) {
        clickListener = editlovemsgactivity;
    }

    @Override
    public void onResult(int i) {
        if (code == 2) {
            clickListener.activity.insertEmoticon(i);
        }
    }
}
