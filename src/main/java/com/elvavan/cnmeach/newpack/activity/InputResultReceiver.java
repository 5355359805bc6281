/*
 * Broadcast receiver of the organization input screen that reacts to three organization
 * notifications. Every delivery with an intent first hides the loading view and cancels any
 * pending save task. A dissolve notice, or a kick-out whose id matches the current valid chat
 * room, closes the manager, detail and input screens. A publish-notice result closes the input
 * screen on code 0 and shows a failure toast otherwise.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import net.dalrira.NotifyActions;
import net.calnovan.LooveeService;

class InputResultReceiver extends BroadcastReceiver {
	
	final OrganizationInputActivity activity;
	
	InputResultReceiver(OrganizationInputActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent == null) {
			return;
		}
		activity.hideLoading();
		String action = intent.getAction();
		if (activity.saveTask != null) {
			activity.saveTask.cancel();
		}
		if (action.equals(NotifyActions.notifyOrganizationDissolve)) {
			ToastUtil.getInstance().showCenterToast(
					activity.getString(R.string.string_organization_relieve_tip));
			// The other organization screens are reached through their static instance fields and
			// are finished only if those are set.
			if(OrganizationManagerActivity.instance!=null) {
				OrganizationManagerActivity.instance.finish();
			}
			if(OrganizationDetailActivity.instance!=null) {
				OrganizationDetailActivity.instance.finish();
			}
			activity.finish();
		} else if (action.equals(NotifyActions.notifyOrganizationKickoutByOther)) {
			String id = intent.getStringExtra("id");
			// An empty id, or a missing or invalid chat room, leaves every screen open.
			if(!StringUtils.isEmpty(id)){
				if(LooveeService.instance.chatRoom!=null&&
						LooveeService.instance.chatRoom.isValid()) {
					// Only a kick-out from the room currently joined closes the screens.
					if(id.equals(LooveeService.instance.chatRoom.getRoomId())) {
						ToastUtil.getInstance().showCenterToast(
								activity.getString(R.string.string_organization_kickout_by_other));
						if(OrganizationManagerActivity.instance!=null) {
							OrganizationManagerActivity.instance.finish();
						}
						if(OrganizationDetailActivity.instance!=null) {
							OrganizationDetailActivity.instance.finish();
						}
						activity.finish();
					}
				}
			}
		} else if(action.equals(NotifyActions.notifyResultPublishOrganizationNotice)){
			activity.hideLoading();
			// A missing code extra reads as 0 and is treated as success.
			int code = intent.getIntExtra("code", 0);
			if(code==0){
				activity.finish();
			} else {
				ToastUtil.getInstance()
				.showCenterToast(activity.getString(R.string.string_send_notice_notifycation_fail));
			}
		}
	}

}
