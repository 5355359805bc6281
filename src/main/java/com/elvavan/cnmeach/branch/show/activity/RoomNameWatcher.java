/*
 * Copies the rename field's text into activity.roomNameInput, which CreateRoomClickListener later
 * checks, and toggles the confirm button. The button is disabled with a gray background while the
 * text equals roomInfo.roomName and is enabled otherwise. For example, with the current name
 * "abc", typing "abc" disables the button and "abcd" enables it.
 */
package com.elvavan.cnmeach.branch.show.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import com.elvavan.duimianduixiang.R;

class RoomNameWatcher implements TextWatcher {
	final LooveeShowTimeActivity activity;
	final Button button;

	RoomNameWatcher(LooveeShowTimeActivity activity, Button button) {
		this.activity = activity;
		this.button = button;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		activity.roomNameInput = s.toString();
		if (activity.roomInfo.roomName.equals(activity.roomNameInput)) {
			button.setEnabled(false);
			button.setBackgroundResource(R.drawable.botton_gray_big_press);
		} else {
			button.setEnabled(true);
			button.setBackgroundResource(R.drawable.dialogbox_button_ok_selector);
		}
	}
}
