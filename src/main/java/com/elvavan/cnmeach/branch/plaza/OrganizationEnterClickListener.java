/*
 * Handles the tap that opens an organization page from the plaza. It first closes the menu popup
 * and any info dialog that is showing. For plaza type 1 it uses the chat room's organization, and
 * for type 2 it uses PlazaFragment.currentOrgId. In both cases an organization detail screen
 * already on top is switched in place and the plaza is closed; otherwise a new detail screen is
 * started.
 */
package com.elvavan.cnmeach.branch.plaza;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.activity.OrganizationDetailActivity;
import com.elvavan.cnmeach.newpack.context.ActivityTracker;

import net.calnovan.LooveeService;

class OrganizationEnterClickListener implements View.OnClickListener {
    final PlazaFragment plaza;

    OrganizationEnterClickListener(PlazaFragment plaza) {
        this.plaza = plaza;
    }

    @Override
    public void onClick(View view) {
        BaseActivity _cur;

        if (plaza.menuPopup != null) {
            plaza.menuPopup.dismiss();
        }

        if ((plaza.infoDialog != null) && (plaza.infoDialog.isShowing())) {
            plaza.infoDialog.dismiss();
        }

        _cur = ActivityTracker.getInstance().getCurrentActivity();
        // Type 1 only opens a page when the user is in an organization per LooveeService's chat
        // room. When there is no current activity it returns early.
        if ((PlazaFragment.plazaType == 1) && (LooveeService.instance != null) && (LooveeService.instance.chatRoom != null) && (LooveeService.instance.chatRoom.isInOrganization())) {
            if (_cur == null) {
                return;
            }

            if (("OrganizationDetailActivity".equals(_cur.pageTag)) && (OrganizationDetailActivity.instance != null)) {
                // If the detail screen already shows this organization, the plaza is just closed.
                // Otherwise orgId is set before onGrabSuccess, so the screen reloads for the new
                // organization.
                if (LooveeService.instance.chatRoom.getOrgId().equals(OrganizationDetailActivity.instance.orgId)) {
                    plaza.closePlaza();
                } else {
                    OrganizationDetailActivity.instance.orgId = LooveeService.instance.chatRoom.getOrgId();
                    OrganizationDetailActivity.instance.onGrabSuccess(LooveeService.instance.chatRoom.getOrgId());
                    plaza.closePlaza();
                }
            } else {
                Intent orgIntent = new Intent(_cur, OrganizationDetailActivity.class);
                orgIntent.putExtra("id", LooveeService.instance.chatRoom.getOrgId());
                _cur.startActivityWithAnim(orgIntent);
            }
        }

        // After the type 1 branch finishes, this check returns, so the type 2 code below runs only
        // for type 2.
        if (PlazaFragment.plazaType != 2) {
            return;
        }

        if (("OrganizationDetailActivity".equals(_cur.pageTag)) && (OrganizationDetailActivity.instance != null)) {
            OrganizationDetailActivity.instance.orgId = PlazaFragment.currentOrgId;
            OrganizationDetailActivity.instance.onGrabSuccess(PlazaFragment.currentOrgId);
            plaza.closePlaza();
        } else {
            Intent orgIntent = new Intent(_cur, OrganizationDetailActivity.class);
            orgIntent.putExtra("id", PlazaFragment.currentOrgId);
            _cur.startActivityWithAnim(orgIntent);
        }
    }
}
