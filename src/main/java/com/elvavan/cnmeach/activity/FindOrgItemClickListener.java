/*
 * Opens the detail screen of a tapped organization search result in view mode rather than create
 * mode, and waits for a result with request code 0.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elvavan.cnmeach.newpack.activity.OrganizationDetailActivity;

import net.dalrira.UserProfile3;

class FindOrgItemClickListener implements AdapterView.OnItemClickListener {

	final FindOrgByAccountActivity activity;
	
	FindOrgItemClickListener(final FindOrgByAccountActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// Taps on the footer row are ignored.
		if (activity.footerView != arg1) {
			Intent intent = new Intent(activity, OrganizationDetailActivity.class);
			// The organization's name field is sent as the id extra.
			intent.putExtra("id", ((UserProfile3) activity.resultList.get(arg2)).getName());
			intent.putExtra("isCreate", false);
			activity.startActivityForResultWithAnim(intent, 0);
		}
	}

}
