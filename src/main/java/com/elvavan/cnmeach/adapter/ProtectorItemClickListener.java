/*
 * Opens ProtectInfoActivity for the tapped row, passing a protector jid, a protected jid and the
 * tapped user's nick. The adapter's protectorMode decides whether the tapped user fills the
 * protector role or the protected role.
 */
package com.elvavan.cnmeach.adapter;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.activity.ProtectInfoActivity;

import net.dalrira.UserInfo2;

class ProtectorItemClickListener implements View.OnClickListener {
	final ProtectorListAdapter owner;

	ProtectorItemClickListener(ProtectorListAdapter adapter) {
		this.owner = adapter;
	}

	@Override
	public void onClick(View v) {
		UserInfo2 user_prpertiesItem = (UserInfo2) v
				.getTag();
		Intent intent = new Intent(owner.context,
				ProtectInfoActivity.class);
		// In protector mode the adapter's own jid is the protector and the tapped user is the
		// protected one; otherwise the two roles swap.
		if (owner.protectorMode) {
			intent.putExtra("protector", owner.jid);
			intent.putExtra("jid", user_prpertiesItem.getJid());
			intent.putExtra("nick", user_prpertiesItem.getNick());
		} else {
			intent.putExtra("protector", user_prpertiesItem.getJid());
			intent.putExtra("jid", owner.jid);
			intent.putExtra("nick", user_prpertiesItem.getNick());
		}
		// An adapter built with a null jid opens nothing, though the intent is still built.
		if (owner.jid != null)
			((BaseActivity) owner.context).startActivityWithAnim(intent);
	}
}
