/*
 * Signal listener that opens the play page for its stored rank code through WebViewLauncher;
 * showDialogOnceWithRank uses it as the rank dialog's negative action.
 */
package com.elvavan.cnmeach.newpack.common;

import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.callback.SignalListener;
import com.elvavan.cnmeach.newpack.util.WebViewLauncher;

final class RankPageCallback implements SignalListener {
    @Override
    public void onSignal() {
        WebViewLauncher.getInstance().openPlayPage(activity, rank);
    }

    final BaseActivity activity;
    final int rank;

    RankPageCallback(BaseActivity baseactivity, int i) {
        activity = baseactivity;
        rank = i;
    }
}
