/*
 * Forwards a join tap to the adapter's OrgJoinListener with the organisation this listener was
 * built for, after printing that organisation to standard output.
 */
package com.elvavan.cnmeach.newpack.adapter;

import android.view.View;

import net.dalrira.RecommendOrgInfo;

class OrgJoinClickListener implements View.OnClickListener {
	final OrgRecommendAdapter adapter;
	final RecommendOrgInfo info;
	
	OrgJoinClickListener(OrgRecommendAdapter adapter, RecommendOrgInfo info) {
		this.adapter = adapter;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		System.out.println("----info:" + info.toString());
		// The listener is read at click time; if it is null the tap does nothing beyond the print.
		if (adapter.joinListener != null) {
			adapter.joinListener.onJoinClick(info);
		}
	}
	
}
