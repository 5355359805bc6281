/*
 * A tapped price row passes the PageResult stored in its view tag to the buy dialog, but only when
 * a target jid is set.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import net.dalrira.PageResult;

class ProtectClickListener implements View.OnClickListener{
	final EnableProtectActivity activity;

	ProtectClickListener(EnableProtectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		PageResult item = (PageResult) arg0.getTag();
		if(activity.jid != null){
			activity.showBuyDialog(item);
		}
	}

}
