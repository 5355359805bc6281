/*
 * Applies a pick from the options list. Unless the picked text equals the cancel string, a
 * logged-in user's index is saved as genderIndex and in the "lookGender" preference. The gender
 * icon is then updated and the look list is reloaded.
 */
package com.elvavan.cnmeach.branch.plaza;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.callback.IndexListener;
import com.elvavan.duimianduixiang.R;

class GenderPickListener implements IndexListener {

	GenderPickListener(DiscoverFragment fragment, String[] options) {
		this.fragment = fragment;
		this.options = options;
	}

	final DiscoverFragment fragment;
	final String[] options;

	@Override
	public void onIndexChanged(int index) {
		if (!fragment.getString(R.string.string_cancel).equals(options[index])) {
			if (App.checkLogin()) {
				fragment.genderIndex = index;
				// commit writes the preference synchronously before the icon and list are updated.
				App.preferences.edit().putInt("lookGender", fragment.genderIndex).commit();
				fragment.updateGenderIcon();
				fragment.sendLookListRequest(true);
			}
		}
	}

}
