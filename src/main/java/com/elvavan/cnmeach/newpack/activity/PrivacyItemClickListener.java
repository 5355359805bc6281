/*
 * Handles a tap in the privacy setting list. It toggles the row's checkbox, enables only the
 * tapped setting, records it as selectedMethod when checked, and refreshes the adapter. It then
 * sets pendingValue and isAddinValue for the position and sends them.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;
import android.widget.AdapterView;

import net.dalrira.OrganizationSetting;

class PrivacyItemClickListener implements AdapterView.OnItemClickListener {

	final OrganizationPrivacySetting activity;
	
	PrivacyItemClickListener(OrganizationPrivacySetting activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, final int position,
			long id) {
		// The tapped row's tag is cast to ViewHolder to reach its checkbox.
		ViewHolder vh = (ViewHolder) view.getTag();
		vh.checkBox.toggle();
		// Afterwards exactly one item, the tapped one, is enabled.
		for (int i = 0; i < activity.methodItems.size(); i++) {
			if (i != position) {
				((OrganizationSetting) activity.methodItems.get(i))
						.setEnabled(false);
			} else {
				((OrganizationSetting) activity.methodItems.get(i))
						.setEnabled(true);
			}
		}
		// A second tap that unchecks the box clears selectedMethod, though the tapped item stays
		// enabled.
		if (vh.checkBox.isChecked()) {
			activity.selectedMethod = (OrganizationSetting) activity.methodItems
					.get(position);
		} else {
			activity.selectedMethod = null;
		}
		activity.methodAdapter.notifyDataSetChanged();
		// Position 0 sets autoJoin (pendingValue) to "1", position 1 sets isAddin (isAddinValue) to
		// "1", and position 2 sets both to "0". Other positions keep the earlier values. The reply
		// copies both into chatRoom (onEditOrg).
		switch (position) {
		case 0:
			activity.pendingValue = "1";
			activity.isAddinValue = "0";
			break;
		case 1:
			activity.isAddinValue = "1";
			activity.pendingValue = "0";
			break;
		case 2:
			activity.isAddinValue = "0";
			activity.pendingValue = "0";
			break;
		}
		// Sent on every tap, checked or not, with null for the two middle arguments.
		activity.sendSettingsWithAddin(activity.isAddinValue, null, null, activity.pendingValue);
	}

}
