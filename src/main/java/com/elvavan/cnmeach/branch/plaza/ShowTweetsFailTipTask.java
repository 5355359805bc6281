/*
 * Handles a failed tweet request by showing a centered toast chosen by the error code. It then
 * clears dataLoaded and calls resetToMyOrg, initSelectPopup and refreshAll in that order.
 */
package com.elvavan.cnmeach.branch.plaza;

import android.text.TextUtils;

import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

class ShowTweetsFailTipTask implements Runnable {
    final PlazaFragment owner;
    final String errorCode;

    ShowTweetsFailTipTask(PlazaFragment owner, String errorCode) {
        this.owner = owner;
        this.errorCode = errorCode;
    }

    @Override
    public void run() {
        if (!TextUtils.isEmpty(errorCode)) {
            // Codes 611, 612 and 615 each get their own message. Any other non-empty code falls
            // back to the generic text, as an empty or null code does.
            if ("611".equals(errorCode)) {
                ToastUtil.getInstance().showCenterToast(owner.activity.getString(R.string.string_organization_relieve_tip));
            } else if ("612".equals(errorCode)) {
                ToastUtil.getInstance().showCenterToast(owner.activity.getString(R.string.string_view_fail_612));
            } else if ("615".equals(errorCode)) {
                ToastUtil.getInstance().showCenterToast(owner.activity.getString(R.string.string_view_fail_615));
            } else {
                ToastUtil.getInstance().showCenterToast(owner.activity.getString(R.string.string_request_tweets_fail));
            }
        } else {
            ToastUtil.getInstance().showCenterToast(owner.activity.getString(R.string.string_request_tweets_fail));
        }

        owner.dataLoaded = false;
        owner.resetToMyOrg();
        owner.initSelectPopup();
        owner.refreshAll();
    }
}
