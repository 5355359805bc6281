package com.elvavan.cnmeach.branch.adapter;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.branch.activity.MessageDetailActivity;

import net.dalrira.Message2;

class MessageClickListener implements View.OnClickListener {
	final NewNoticeAdapter adapter;

	MessageClickListener(NewNoticeAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
    public void onClick(View v) {
		try {
			// The view tag must hold a Message2. Any exception, from the cast or from starting the
			// activity, is swallowed and the click does nothing.
			Message2 message = (Message2) v.getTag();

			try {
				Intent intent = new Intent(adapter.activity,
						MessageDetailActivity.class);
				intent.putExtra("message", message);
				adapter.activity.startActivityWithAnim(intent);
			} catch (Exception e) {
			}

			return;
		} catch (Exception ignored) {
		}
	}
}
