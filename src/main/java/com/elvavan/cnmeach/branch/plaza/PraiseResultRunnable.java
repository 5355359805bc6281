/*
 * Reports the result of a praise request.
 */
package com.elvavan.cnmeach.branch.plaza;

import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

class PraiseResultRunnable implements Runnable {
    final PlazaFragment plaza;
    final int code;

    PraiseResultRunnable(PlazaFragment plaza, int code) {
        this.plaza = plaza;
        this.code = code;
    }

    @Override
    public void run() {
        // Any non-zero code is shown as "already praised". Only code 0 gives the success toast,
        // updates the adapter and reloads the tweets.
        if (this.code != 0) {
            ToastUtil.getInstance().showCenterToast(this.plaza.activity.getString(R.string.string_plaza_audio_already_praise));
            return;
        }
        ToastUtil.getInstance().showCenterToast(this.plaza.activity.getString(R.string.string_praise_success));
        this.plaza.tweetAdapter.notifyDataSetChanged();
        this.plaza.refreshTweetsAsync();
    }
}
