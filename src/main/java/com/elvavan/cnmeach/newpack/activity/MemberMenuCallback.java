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
			// Index 0 depends on the role. myRole 1 acts by the member level in position (2: relieve
			// the co-chairman, 3: appoint co-chairman), and myRole 2 asks to kick. Index 2 (level-2
			// menu) appoints the member boss.
			if (index == 0) {
				if (activity.myRole == 1) {
					if (position == 2) {
						activity.showRelieveDialog(member.getNick(),
								member.getJid());
					} else if (position == 3) {
						activity.sendAppoint(member.getJid());
					}
				} else if(activity.myRole == 2) {
					activity.showKickoutDialog(member.getNick(),
							member.getJid());
				}
			} else if (index == 1) {
				activity.showKickoutDialog(member.getNick(),
						member.getJid());
			} else if (index == 2) {
				activity.sendMemberRemove(member.getJid());
			}
		}
	}

}
