/*
 * Handles taps in the male list as a single choice. Tapping the row whose jid matches targetJid
 * only shows a toast. Any other tap toggles the row, clears the checked flag on every item in the
 * adapter's map, then gives the tapped item the new checkbox state. It stores that item, or null,
 * in manSelection before redrawing.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;
import android.widget.AdapterView;

import com.elvavan.cnmeach.newpack.adapter.AudioSelectHolder;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import net.dalrira.UserInfo2;

import java.util.Map;

class SettingManAndWomanMaleItemClickListener implements
		AdapterView.OnItemClickListener {

	private final SettingManAndWomanActivity activity;

	SettingManAndWomanMaleItemClickListener(
			SettingManAndWomanActivity settingManAndWomanActivity) {
		this.activity = settingManAndWomanActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View v, int pos,
							long arg3) {
		AudioSelectHolder holder = (AudioSelectHolder) v.getTag();
		UserInfo2 si = activity.protectMeAdapter.getItemMap().get(pos);
		if (si.getJid().equals(activity.targetJid)) {
			ToastUtil
					.getInstance()
					.showCenterToast(
							activity.getString(R.string.string_dont_setting));
		} else {
			boolean checked = holder.checkBox.isChecked();
			holder.checkBox.toggle();

			// Only one entry may stay checked
			for (Map.Entry<Integer, UserInfo2> e : activity.protectMeAdapter
					.getItemMap().entrySet()) {
				UserInfo2 value = e.getValue();
				value.setChecked(false);
			}

			// This must follow the clearing loop, or the tapped item would be unchecked too.
			si.setChecked(holder.checkBox.isChecked());

			if (holder.checkBox.isChecked()) {
				activity.manSelection = si;
			} else {
				// Unchecking also resets the selection index and clears the row's label and
				// position.
				activity.manSelection = null;
				si.setSelectedIndex(0);
				holder.selectedView.setText("");
				holder.position = 0;
			}

			activity.protectMeAdapter.getItemMap().put(pos, si);
			activity.protectMeAdapter.notifyDataSetChanged();
		}
	}
}
