/*
 * Handles the emoji panel's delete button by asking the activity, reached through the chat bar
 * listener, to delete the last character.
 */
package com.elvavan.cnmeach.liaoba;

import android.view.View;

class EmojiDeleteListener implements View.OnClickListener {

	final ChatBarClickListener parent;

	EmojiDeleteListener(ChatBarClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		parent.activity.deleteLastChar();
	}
}
