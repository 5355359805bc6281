/*
 * Opens the plaza send screen from the menu after dismissing the popup. The player view is hidden
 * before the screen is launched, and every launch marks the intent with group "1".
 */
package com.elvavan.cnmeach.branch.plaza;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.newpack.activity.PlazaSendActivity;
import com.elvavan.cnmeach.newpack.context.ActivityTracker;
import com.elvavan.cnmeach.newpack.view.ViewVisibility;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import net.calnovan.LooveeService;

class PlazaSendClickListener implements View.OnClickListener {
    final PlazaFragment plaza;

    PlazaSendClickListener(PlazaFragment plaza) {
        this.plaza = plaza;
    }

    @Override
    public void onClick(View view) {
        if (this.plaza.menuPopup != null) {
            this.plaza.menuPopup.dismiss();
        }
        ActivityTracker.getInstance().getCurrentActivity();
        if (PlazaFragment.plazaType == 1) {
            // For type 1, sending needs an existing service with a chat room that reports
            // organization membership. Without that, the user only gets a "cannot send" toast.
            if ((LooveeService.instance == null) || (LooveeService.instance.chatRoom == null) || (!LooveeService.instance.chatRoom.isInOrganization())) {
                ToastUtil.getInstance().showCenterToast(this.plaza.activity.getString(R.string.string_plaza_org_cannot_send));
            } else {
                Intent sendIntent = new Intent(this.plaza.activity, PlazaSendActivity.class);
                sendIntent.putExtra("group", "1");
                ViewVisibility.hide(this.plaza.playerView);
                this.plaza.activity.startActivityWithAnim(sendIntent);
            }

        } else if (PlazaFragment.plazaType == 2) {
            // For type 2, the current organization is passed as the "org" extra. If currentOrg is
            // null the click does nothing, and any other plaza type also does nothing.
            if (PlazaFragment.currentOrg != null) {
                Intent sendIntent = new Intent(this.plaza.activity, PlazaSendActivity.class);
                sendIntent.putExtra("org", PlazaFragment.currentOrg);
                sendIntent.putExtra("group", "1");
                ViewVisibility.hide(this.plaza.playerView);
                this.plaza.activity.startActivityWithAnim(sendIntent);
            }
        }
    }
}
