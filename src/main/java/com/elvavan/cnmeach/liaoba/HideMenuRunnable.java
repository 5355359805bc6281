package com.elvavan.cnmeach.liaoba;

import com.elvavan.duimianduixiang.R;

/**
 * Hides the notice window, if it is visible, and resets the help icon.
 */
class HideMenuRunnable implements java.lang.Runnable {
    final ChatBarActivity activity;

    HideMenuRunnable(ChatBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Hiding is skipped when the window was never created or is already hidden, so the icon is
        // left alone.
        if (activity.noticeWindow != null && activity.noticeWindow.isShowing()) {
            activity.noticeWindow.dismiss();
            activity.helpIcon.setImageResource(R.drawable.chat_down);
        }
    }
}
