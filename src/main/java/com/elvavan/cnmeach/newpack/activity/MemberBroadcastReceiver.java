/*
 * Reacts to organization broadcasts for the members screen it was built with. A kick reply either
 * drops the member and reloads the list from its current size, or shows a failure toast. A
 * dissolve or kicked-by-other notice for this screen's own organization closes it along with any
 * open detail or manager screen.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import net.dalrira.NotifyActions;

class MemberBroadcastReceiver extends BroadcastReceiver {

	final OrganizationMembersActivity activity;
	
	MemberBroadcastReceiver(OrganizationMembersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Runs before the action is checked, so the loading indicator is hidden even for actions
		// no branch handles.
		activity.hideLoading();
		String action = intent.getAction();

		if (action.equals(NotifyActions.notifyOrganizationKickout)) {
			String jid = intent.getStringExtra("jid");
			String code = intent.getStringExtra("code");
			// A missing code is treated as success; codes 802 and 803 each pick a toast, and any
			// other code is ignored.
			if(code==null) {
				// Static, so the count is shared by every members screen rather than kept per
				// instance.
				OrganizationMembersActivity.removedMemberCount++;
				activity.removeMemberById(jid);
				// Paging resumes at the list's new size and asks for 20 more: with 37 members left
				// the window becomes 37 to 57, loaded with false rather than the filter's reset.
				activity.startIndex = activity.members.size();
				activity.endIndex = activity.startIndex + 20;
				activity.loadMembers(false);
			} else {
				if(code.equals("802")){
					ToastUtil.getInstance().showCenterToast(
							activity.getString(R.string.string_organization_edit_fail_802));
				} else if(code.equals("803")) {
					ToastUtil.getInstance().showCenterToast(
							activity.getString(R.string.string_organization_kickout_fail_803));
				}
			}
		} else if(action.equals(NotifyActions.notifyOrganizationDissolve)) {
			String id = intent.getStringExtra("id");
			// The id must be non-empty and equal this screen's organizationId; a dissolve of
			// another organization is ignored.
			if(!StringUtils.isEmpty(id) && activity.organizationId!=null && activity.organizationId.equals(id)) {
				ToastUtil.getInstance().showCenterToast(
						activity.getString(R.string.string_organization_relieve_tip));
				// The detail screen's static instance is null when it is not open, hence the check
				// before finishing it.
				if(OrganizationDetailActivity.instance!=null) {
					OrganizationDetailActivity.instance.finish();
				}
				activity.finish();
			}
		} else if(action.equals(NotifyActions.notifyOrganizationKickoutByOther)) {
			String id = intent.getStringExtra("id");
			if(!StringUtils.isEmpty(id)) {
				// Kicks are acted on only on the manager screen and for this organization.
				if(activity.isManager && activity.organizationId!=null && activity.organizationId.equals(id)) {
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
	}

}
