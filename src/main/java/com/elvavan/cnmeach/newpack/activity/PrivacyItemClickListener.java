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
		// Every row view must carry a ViewHolder tag.
		ViewHolder vh = (ViewHolder) view.getTag();
		vh.checkBox.toggle();
		// Only the tapped setting stays enabled and all others are disabled, so the choice is
		// exclusive.
		for (int i = 0; i < activity.settings.size(); i++) {
			if (i != position) {
				((OrganizationSetting) activity.settings.get(i))
						.setEnabled(false);
			} else {
				((OrganizationSetting) activity.settings.get(i))
						.setEnabled(true);
			}
		}
		// Unchecking the tapped row clears selectedSetting, but the privacy values below are still
		// sent.
		if (vh.checkBox.isChecked()) {
			activity.selectedSetting = (OrganizationSetting) activity.settings
					.get(position);
		} else {
			activity.selectedSetting = null;
		}
		activity.settingAdapter.notifyDataSetChanged();
		// Position 0 sets join to "1", position 1 sets display to "1", and position 2 sets both to
		// "0". Other positions keep the earlier values.
		switch (position) {
		case 0:
			activity.joinPrivacy = "1";
			activity.displayPrivacy = "0";
			break;
		case 1:
			activity.displayPrivacy = "1";
			activity.joinPrivacy = "0";
			break;
		case 2:
			activity.displayPrivacy = "0";
			activity.joinPrivacy = "0";
			break;
		}
		activity.savePrivacy(activity.displayPrivacy, null, null, activity.joinPrivacy);
	}

}
