/*
 * Click handler for the truth-word game. After logging SELECT_GAME_TRUHT, it requires either an
 * organization with a non-empty id or a joined chat room; otherwise it shows a toast. The id
 * starts as the chat room's id. Id "1000" gets a toast, and any other id opens the organization
 * member picker with isTrueword and isSend set to true.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.elvavan.cnmeach.util.EventTracker;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import net.calnovan.LooveeService;

class PlazaSendTruthwordClickListener implements android.view.View.OnClickListener {

	final PlazaSendActivity activity;

	PlazaSendTruthwordClickListener(PlazaSendActivity a) {
		this.activity = a;
	}

	@Override
	public void onClick(View arg0) {
		EventTracker.onEvent(activity, "SELECT_GAME_TRUHT", null, null);
		
		String id = null;

		// check group/org membership
		if (activity.organization != null && !TextUtils.isEmpty(activity.organization.getId()) || 
				(LooveeService.instance.chatRoom != null && LooveeService.instance.chatRoom.isJoined())) {

			// The condition above reads as (organization with an id) or (joined room), since &&
			// binds before ||; lid is still taken only from the chat room.
			String lid = null;
			if (LooveeService.instance.chatRoom != null) {
				lid = LooveeService.instance.chatRoom.getId();
			}

			System.out.println("---------" + lid);
			id = lid;
			// With an organization but no chat room, id is null here, so this check passes and the
			// organization id fills the id extra below.
			if ("1000".equals(id)) {
				ToastUtil.getInstance().showCenterToast(activity.getString(R.string.novice_org_no_play_trueword));
			} else {
				Intent intent = new Intent(activity, PlazasendSelectUserForOrgMembersActivity.class);
				intent.putExtra("id", id);
				intent.putExtra("isTop", activity.isTop);
				intent.putExtra("group", activity.groupId);
				intent.putExtra("isTrueword", true);
				intent.putExtra("isSend", true);
				try {
					// A present organization id overrides the room id in the id extra and also
					// sets org.
					if (activity.organization != null && !TextUtils.isEmpty(activity.organization.getId())) {
						intent.putExtra("org", activity.organization.getId());
						intent.putExtra("id", activity.organization.getId());
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				activity.launchPage(intent);
			}
		} else {
			ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_organization_relieve_tip));
		}
	}
}
