/*
 * Closes the activity's popup window if one exists; with a null popup the click does nothing.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

class DialogDismissClick implements View.OnClickListener {

    final ChatSceneActivity chatActivity;

    DialogDismissClick(ChatSceneActivity activity) {
        chatActivity = activity;
    }

    @Override
    public void onClick(View view) {
        if (chatActivity.popupWindow != null) {
            chatActivity.popupWindow.dismiss();
        }
    }
}
