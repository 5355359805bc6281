/*
 * Turns a blacklist request result code into a centred toast, taking the text from the fragment's
 * activity.
 */
package com.elvavan.cnmeach.branch.plaza;

import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

class BlackListResultRunnable implements Runnable {
    final PlazaFragment plaza;
    final int code;

    BlackListResultRunnable(PlazaFragment plaza, int code) {
        this.plaza = plaza;
        this.code = code;
    }

    @Override
    public void run() {
        // Code 0 means success, and 999, 101, 102 and 103 each map to their own failure message.
        // Any other code falls through the switch, so the user sees no toast at all.
        switch (this.code) {
            case 0:
                ToastUtil.getInstance().showCenterToast(this.plaza.activity.getString(R.string.string_add_organization_black_list_success));
                break;
            case 999:
                ToastUtil.getInstance().showCenterToast(this.plaza.activity.getString(R.string.string_add_organization_black_list_fail_toast_four));
                break;
            case 101:
                ToastUtil.getInstance().showCenterToast(this.plaza.activity.getString(R.string.string_add_organization_black_list_fail_toast_one));
                break;
            case 102:
                ToastUtil.getInstance().showCenterToast(this.plaza.activity.getString(R.string.string_add_organization_black_list_fail_toast_two));
                break;
            case 103:
                ToastUtil.getInstance().showCenterToast(this.plaza.activity.getString(R.string.string_add_organization_black_list_fail_toast_three));
                break;
        }
    }
}
