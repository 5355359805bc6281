package com.elvavan.cnmeach.branch.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;

import net.dalrira.Message2;

/**
 * Shows a notice in full (its title, else its subject or sender, over the body text) in a
 * one-button dialog. The view's tag must hold the Message2; other tags are ignored.
 */
class MessageClickListener implements View.OnClickListener {
	final NewNoticeAdapter adapter;

	MessageClickListener(NewNoticeAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		if (!(v.getTag() instanceof Message2) || adapter.activity == null
				|| adapter.activity.isFinishing()) {
			return;
		}
		Message2 message = (Message2) v.getTag();
		String title = message.getTitle();
		if (TextUtils.isEmpty(title)) {
			title = message.getSubject();
		}
		if (TextUtils.isEmpty(title)) {
			title = message.getFromNick();
		}
		String body = message.getBody() == null ? "" : Html.fromHtml(message.getBody()).toString();
		CustomDialog dialog = CustomDialog.create(adapter.activity, false);
		dialog.setTitle(title == null ? "" : title);
		dialog.setMessage(body);
		dialog.show();
	}
}
