/*
 * A tap on a row of the organization honors list opens the medal popup for the OrgHonor at that
 * position.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;
import android.widget.AdapterView;

import net.dalrira.OrgHonor;

class HonorItemClickListener implements AdapterView.OnItemClickListener {

	final OrganizationHonorsActivity activity;
	
	HonorItemClickListener(OrganizationHonorsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// Positions at or past the list size are ignored, so extra adapter rows cannot cause an
		// out-of-range get.
		if(position<activity.honors.size()) {
			OrgHonor honor = (OrgHonor) activity.honors
					.get(position);
			activity.showMedalPopup(honor);
		}
	}


}
