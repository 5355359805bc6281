/*
 * Click handler that collapses the chat bar's extra panels: the interaction panel, the input
 * panel, the service layout and, if it is open, the notice popup.
 */
package com.elvavan.cnmeach.liaoba;

import android.view.View;

import com.elvavan.duimianduixiang.R;

class ChatBarHideClickListener implements View.OnClickListener {
    final ChatBarActivity activity;

    ChatBarHideClickListener(ChatBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideInteractPanel();
        activity.setInputPanelVisible(false);

        activity.serviceLayout.setVisibility(View.GONE);
        // The help icon is reset only when the notice window was actually showing.
        if (activity.noticeWindow != null && activity.noticeWindow.isShowing()) {
            activity.noticeWindow.dismiss();
            activity.helpIcon.setImageResource(R.drawable.chat_down);
        }
    }
}
