/*
 * When signalled, passes the member id fixed at construction to the activity's sendRelieve, so
 * each instance acts on exactly one member.
 */
package com.elvavan.cnmeach.newpack.activity;

import com.elvavan.cnmeach.newpack.callback.SignalListener;

class MemberTransferCallback implements SignalListener {

	final OrganizationMembersActivity activity;
	final String memberId;
	
	MemberTransferCallback(OrganizationMembersActivity activity, String memberId) {
		this.activity = activity;
		this.memberId = memberId;
	}

	@Override
	public void onSignal() {
		activity.sendRelieve(memberId);
	}

}
