/*
 * When the notice view reports that its scroll has finished, this shows the one pending notice, if
 * there is one, or clears and hides the view; pendingNotice works as a one-slot queue that this
 * method empties.
 */
package com.elvavan.cnmeach.branch.show.activity;

import android.view.View;
import com.elvavan.cnmeach.view.ClearListener;

class ShowTextRefresher implements ClearListener {
    final LooveeShowTimeActivity activity;

    ShowTextRefresher(LooveeShowTimeActivity looveeShowTimeActivity) {
        this.activity = looveeShowTimeActivity;
    }

    @Override
    public void onScrollFinished() {
        // Nothing happens while a scroll is still running; pendingNotice must be non-null, since
        // its length is read directly.
        if (!this.activity.noticeView.isScrolling()) {
            if (this.activity.pendingNotice.length() == 0) {
                this.activity.noticeView.setText("");
                this.activity.hideView(this.activity.noticeView);
                return;
            }
            this.activity.noticeView.setVisibility(View.VISIBLE);
            String textToSet = this.activity.pendingNotice;
            this.activity.noticeView.setText("");
            this.activity.noticeView.setText(textToSet);
            this.activity.pendingNotice = "";
            this.activity.noticeView.invalidate();
            this.activity.noticeView.startScroll();
        }
    }
}
