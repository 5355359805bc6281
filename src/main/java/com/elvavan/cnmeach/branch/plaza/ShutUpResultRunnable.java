/*
 * Turns a shut-up (mute) request result code into a centred toast using the activity's strings.
 */
package com.elvavan.cnmeach.branch.plaza;

import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

class ShutUpResultRunnable implements Runnable {
    final PlazaFragment plaza;
    final int code;

    ShutUpResultRunnable(PlazaFragment plaza, int code) {
        this.plaza = plaza;
        this.code = code;
    }

    @Override
    public void run() {
        // Code 0 is success, and 999, 101 and 102 each have their own failure message. Code 103
        // and any other code show nothing.
        switch (this.code) {
            case 0:
                ToastUtil.getInstance().showCenterToast(this.plaza.activity.getString(R.string.string_add_organization_shut_up_success));
                break;
            case 999:
                ToastUtil.getInstance().showCenterToast(this.plaza.activity.getString(R.string.string_organization_plaza_shut_up_toast_three));
                break;
            case 101:
                ToastUtil.getInstance().showCenterToast(this.plaza.activity.getString(R.string.string_organization_plaza_shut_up_toast_one));
                break;
            case 102:
                ToastUtil.getInstance().showCenterToast(this.plaza.activity.getString(R.string.string_organization_plaza_shut_up_toast_two));
                break;
        }
    }
}
