/*
 * Toggles a friend's selection when an invitation row is tapped, and keeps the row holder, the
 * adapter's item map entry, the activity's selected list and count, and the title in step. Tapping
 * the row whose jid matches the activity's otherJid only shows a notice toast and changes nothing.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;
import android.widget.AdapterView;

import com.elvavan.cnmeach.newpack.adapter.AudioSelectHolder;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import net.dalrira.UserInfo2;

class SendInvitationItemClickListener implements AdapterView.OnItemClickListener {

	private final SendInvitationActivity activity;

	SendInvitationItemClickListener(SendInvitationActivity sendInvitationActivity) {
		this.activity = sendInvitationActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View view, int pos,
			long id) {
		AudioSelectHolder holder = (AudioSelectHolder) view.getTag();
		UserInfo2 si = this.activity.resultAdapter.getItemMap().get(pos);

		if (si.getJid().equals(activity.otherJid)) {
			ToastUtil
					.getInstance()
					.showCenterToast(
							activity.getString(R.string.string_send_invication_wedding_new_person_notice));
		} else {
			boolean checked = holder.checkBox.isChecked();
			holder.checkBox.toggle();
			si.setChecked(holder.checkBox.isChecked());

			// After toggle() the checkbox holds the new state. A newly checked friend gets the
			// incremented count as its selection index, so picking three friends numbers them 1,
			// 2, 3.
			if (holder.checkBox.isChecked()) {
				activity.selectedCount++;
				activity.selectedList.add(si);
				si.setSelectedIndex(activity.selectedCount);

				String countString = activity.selectedCount + "/"
						+ activity.maxCount;
				holder.position = activity.selectedCount;
			} else {
				// Unchecking reverses the count and list changes, then resets the index to 0 and
				// clears the row's label.
				activity.selectedCount--;
				activity.selectedList.remove(si);
				si.setSelectedIndex(0);
				holder.selectedView.setText("");
				holder.position = 0;
			}

			activity.resultAdapter.getItemMap().put(pos, si);
			activity.updateTitle();
		}
	}
}
