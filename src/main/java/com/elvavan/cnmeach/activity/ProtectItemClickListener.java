/*
 * Reads the PageResult stored as the clicked view's tag and opens the enable dialog for it. This
 * happens only when the activity has a targetJid; otherwise the click does nothing.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import net.dalrira.PageResult;

class ProtectItemClickListener implements View.OnClickListener {

	final UpGreadeProtectActivity activity;

	ProtectItemClickListener(UpGreadeProtectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		PageResult result = (PageResult) v.getTag();
		if (activity.targetJid != null)
			activity.showEnableDialog(result);
	}

}
