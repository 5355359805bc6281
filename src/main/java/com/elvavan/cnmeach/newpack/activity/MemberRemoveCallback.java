/*
 * When signalled, passes the member id fixed at construction to the activity's sendKickout, so
 * each instance acts on one member.
 */
package com.elvavan.cnmeach.newpack.activity;

import com.elvavan.cnmeach.newpack.callback.SignalListener;

class MemberRemoveCallback implements SignalListener {

	final OrganizationMembersActivity activity;
	final String memberId;
	
	MemberRemoveCallback(OrganizationMembersActivity activity, String memberId) {
		this.activity = activity;
		this.memberId = memberId;
	}

	@Override
	public void onSignal() {
		activity.sendKickout(memberId);
	}

}
