package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

/**
 * Tapping the notice area of a title bar screen dismisses the notice.
 */
final class NoticeClickListener implements View.OnClickListener {
    private final TitleBarActivity activity;

    NoticeClickListener(TitleBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dismissNotice();
    }
}
