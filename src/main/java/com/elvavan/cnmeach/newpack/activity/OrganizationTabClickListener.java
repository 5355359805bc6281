/*
 * Handles clicks on the organization screen. Each view id is mapped to an action such as going
 * back, switching tabs, showing the benefit dialog or opening the rank, create, detail, search or
 * play pages. Joining and the grading hint depend on LooveeService.instance.chatRoom. Grading also
 * depends on activity.myRole. View ids not listed here do nothing.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.activity.FindOrgByAccountActivity;
import com.elvavan.cnmeach.activity.OrganizationRankDetailsActivity;
import com.elvavan.cnmeach.newpack.util.WebViewLauncher;
import com.elvavan.cnmeach.util.EventTracker;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.LooveeService;

class OrganizationTabClickListener implements View.OnClickListener {
    final OrganizationActivity activity;

    OrganizationTabClickListener(OrganizationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // A SHOW_NEI_PAGER request is posted on the default EventBus before the screen
            // finishes.
            case (R.id.view_back):
                RequestInfo ridRequestInfo = new RequestInfo();
                ridRequestInfo.setHandler(EventType.SHOW_NEI_PAGER);
                de.greenrobot.event.EventBus.getDefault().post(ridRequestInfo);
                activity.finish();
                break;
            case (R.id.title):
                activity.switchTab(view.getId());
                break;
            // This switches tabs the same way as the title, and also logs ORG_CLICK_MY_ORG_TAB.
            case (R.id.my_org):
                activity.switchTab(view.getId());
                EventTracker.onEvent(activity, "ORG_CLICK_MY_ORG_TAB",
                        null, null);
                break;
            case (R.id.tuijian_orgicon_i_org_img):
                OrganizationActivity.showOrgBenefitDialog();
                break;
            case (R.id.tuijian_org_more):
                Intent ap_detail_intent = new Intent(activity, OrganizationRankDetailsActivity.class);
                ap_detail_intent.putExtra("rank_flag", activity.getString(R.string.string_organization_rank_from_active));
                activity.startActivityWithAnim(ap_detail_intent);
                break;
            case (R.id.tuijian_txt_create_org):
                OrganizationActivity.openCreateOrg();
                break;
            case (R.id.rl_novice_org):
                Intent intent = new Intent(activity, OrganizationDetailActivity.class);
                // Opens the detail page for the fixed organization id "1000".
                intent.putExtra("id", "1000");
                activity.startActivityWithAnim(intent);
                break;
            case (R.id.btn_join_novice_org):
                // A user with no chat room, or one without an id, joins leaderOrg through
                // sendJoinRequest. Otherwise the create-organization menu opens.
                if (LooveeService.instance.chatRoom == null
                        || !LooveeService.instance.chatRoom.hasId()) {
                    activity.currentOrgId = activity.leaderOrg.getId();
                    activity.sendJoinRequest();
                } else {
                    activity.openCreateOrgMenu();
                }
                break;
            case (R.id.org_search_button):
                Intent searchaccountIntent = new Intent();
                searchaccountIntent.setClass(activity, FindOrgByAccountActivity.class);
                activity.startActivityWithAnim(searchaccountIntent);
                break;
            case (R.id.txt_dengji):
                // The grading hint needs three things: a chat room with an id, a role of 1 or 2,
                // and an open value that is not "0". The first two failures show the same
                // only-boss toast. Each failure stops at its toast.
                if (LooveeService.instance.chatRoom == null
                        || !LooveeService.instance.chatRoom.hasId()) {
                    ToastUtil.getInstance().showCustomCenterToast(activity.getString(R.string.string_only_boss_dengji));
                } else {
                    if (activity.myRole != 1 && activity.myRole != 2) {
                        ToastUtil.getInstance().showCustomCenterToast(activity.getString(R.string.string_only_boss_dengji));
                        break;
                    }
                    // The constant comes first, so a null getOpen() counts as open.
                    if ("0".equals(LooveeService.instance.chatRoom.getOpen())) {
                        ToastUtil.getInstance().showCustomCenterToast(activity.getString(R.string.string_your_org_not_join));
                        break;
                    }
                    // The dialog is filled from the last stored resultMsg and hasMoreRecommend.
                    activity.updateApplyHintDialog(activity.resultMsg, activity.hasMoreRecommend);
                }
                break;
            case (R.id.info_bottom_btn):
                WebViewLauncher.getInstance().openPlayPage(activity, 21);
                break;
        }
    }
}
