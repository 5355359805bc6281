/*
 * Forwards emoji picks from the panel to the intro editor. When the inherited code equals 2, the
 * chosen position is inserted as an emoticon; any other code is ignored.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.callback.SmileyCallback;

class ExpressionPanelCallback extends SmileyCallback {
    final ExpressionPanelClickListener clickListener;

    ExpressionPanelCallback(ExpressionPanelClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onResult(int position) {
        switch (code) {
            case 2:
                clickListener.activity.insertEmoticon(position);
                break;
            default:
                break;
        }

    }

}
