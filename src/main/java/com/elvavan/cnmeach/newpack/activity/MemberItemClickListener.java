/*
 * Handles taps on the members list. On the manager screen the tapped member becomes targetMember
 * and its menu is shown; otherwise the member's profile opens.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.NewFriendInfo;
import com.elvavan.cnmeach.activity.NewPersonInfo;

import net.dalrira.OrganizationMember;
import net.dalrira.UserInfo2;

class MemberItemClickListener implements AdapterView.OnItemClickListener {

	final OrganizationMembersActivity activity;
	
	MemberItemClickListener(OrganizationMembersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// The position indexes members directly, so the list view must show that list in the same
		// order.
		OrganizationMember member = (OrganizationMember) activity.members
				.get(position);
		// On the manager screen a tap picks the member and opens its menu. Otherwise it opens a profile.
		if(activity.isManager) {
			activity.targetMember = member;
			activity.showMemberMenu(member);
		} else {
			if(member != null) {
				// A match with the session jid opens the user's own profile (NewPersonInfo)
				// instead of the friend view.
				if(member.getJid().equals(App.Session.getJid())) {
					Intent intent = new Intent(activity, NewPersonInfo.class);
					activity.startActivityWithAnim(intent);
				} else {
					// Only the jid is set on the UserInfo2 passed as the user extra.
					UserInfo2 userInfo = new UserInfo2();
					userInfo.setJid(member.getJid());
					Intent intent = new Intent(activity, NewFriendInfo.class);
					intent.putExtra("user", userInfo);
					activity.startActivityWithAnim(intent);
				}
			}
		}
	}

}
