/*
 * Reports the result code of an invitation request on the plaza fragment.
 */
package com.elvavan.cnmeach.branch.plaza;

import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

class InvitationResultRunnable implements Runnable {
    final PlazaFragment plaza;
    final int code;

    InvitationResultRunnable(PlazaFragment plaza, int code) {
        this.plaza = plaza;
        this.code = code;
    }

    @Override
    public void run() {
        // Code 0 hands off to showInviteSuccess instead of a toast. Codes 101 and 102 read text
        // through the activity and use a plain centred toast, while 103 and 104 read through the
        // fragment's resources and use the custom toast. Any other code shows nothing.
        switch (this.code) {
            case 0:
                this.plaza.showInviteSuccess();
                break;
            case 101:
                ToastUtil.getInstance().showCenterToast(this.plaza.activity.getString(R.string.string_this_wedding_no_exits));
                break;
            case 102:
                ToastUtil.getInstance().showCenterToast(this.plaza.activity.getString(R.string.string_plaza_please_invication_fail_notice));
                break;
            case 103:
                ToastUtil.getInstance().showCustomCenterToast(this.plaza.getResources().getString(R.string.string_qingtie_you_have));
                break;
            case 104:
                ToastUtil.getInstance().showCustomCenterToast(this.plaza.getResources().getString(R.string.string_qingtie_you_have_request));
                break;
        }
    }
}
