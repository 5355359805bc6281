/*
 * Click listener that opens OrganizationDetailActivity for the organization whose id is stored as
 * a String tag on the clicked view, with isCreate set to false.
 */
package com.elvavan.cnmeach.newpack.view;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.activity.OrganizationDetailActivity;
import com.elvavan.cnmeach.newpack.context.ActivityTracker;

class OrganizationOpenListener5 implements View.OnClickListener {
	final HomePanel owner;

	OrganizationOpenListener5(HomePanel owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		String id = (String)v.getTag();

		// Launches from whichever activity ActivityTracker reports as current; if there is none,
		// the click does nothing.
		BaseActivity activity = ActivityTracker.getInstance()
				.getCurrentActivity();
		
		if (activity != null) {
			Intent ipsDetailIntent = new Intent(activity, OrganizationDetailActivity.class);
			ipsDetailIntent.putExtra("id", id);
			ipsDetailIntent.putExtra("isCreate", false);
			activity.startActivityWithAnim(ipsDetailIntent);	
		}
	}
}
