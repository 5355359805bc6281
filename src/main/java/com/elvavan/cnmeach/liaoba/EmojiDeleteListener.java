package com.elvavan.cnmeach.liaoba;

import android.view.View;

/**
 * The emoji panel's delete button; it removes the last character through the activity.
 */
class EmojiDeleteListener implements View.OnClickListener {

	final ChatBarClickListener p;

	EmojiDeleteListener(ChatBarClickListener parent) {
		this.p = parent;
	}

	@Override
	public void onClick(View v) {
		p.activity.deleteLastChar();
	}
}
