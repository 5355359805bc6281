package com.elvavan.cnmeach.newpack.activity;

import com.elvavan.cnmeach.newpack.callback.IndexListener;
import com.elvavan.duimianduixiang.R;

import net.dalrira.OrganizationMember;

class MemberMenuCallback implements IndexListener {

	final OrganizationMembersActivity activity;
	final String [] items;
	final int position; 
	final OrganizationMember member;
	
	MemberMenuCallback(OrganizationMembersActivity activity, String [] items, int position, OrganizationMember member) {
		this.activity = activity;
		this.items = items;
		this.position = position;
		this.member = member;
	}

	@Override
	public void onIndexChanged(int index) {
		String text = items[index];
		// Choosing the cancel label does nothing, whatever index it sits at.
		if (!text.equals(activity.getString(R.string.string_cancel))) {
			// Index 0 depends on the role. roleType 1 acts by position (2 handles the member, 3
			// asks to remove), and roleType 2 asks to kick.
			if (index == 0) {
				if (activity.roleType == 1) {
					if (position == 2) {
						activity.handleMemberAction(member.getNick(),
								member.getJid());
					} else if (position == 3) {
						activity.removeMemberDialog(member.getJid());
					}
				} else if(activity.roleType == 2) {
					activity.kickMemberDialog(member.getNick(),
							member.getJid());
				}
			} else if (index == 1) {
				activity.kickMemberDialog(member.getNick(),
						member.getJid());
			} else if (index == 2) {
				activity.relieveMember(member.getJid());
			}
		}
	}

}
