/*
 * Keeps the input counter and send button in step with each edit. beforeTextChanged saves the old
 * text in previousText, and afterTextChanged measures the new text with countTextLength. A
 * positive length shows the counter, enables send and displays maxInputLength minus length. Past
 * the limit the saved text is restored with its emoticons replaced and a toast is shown. A length
 * of 0 hides the counter, disables send and shows the full limit.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.elvavan.cnmeach.App;
import com.elvavan.duimianduixiang.R;

/**
 * Keeps the character counter and the send button in step with the input and enforces the length limit.
 */
class PlazaSendTextLengthWatcher implements TextWatcher {

	final PlazaSendActivity activity;

	PlazaSendTextLengthWatcher(PlazaSendActivity a) {
		this.activity = a;
	}

	@Override
	public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

	}

	@Override
	public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
		// This must capture the text before every edit, because the over-limit branch rolls back
		// to it.
		activity.previousText = arg0.toString();
	}

	@Override
	public void afterTextChanged(Editable arg0) {
		String text = activity.inputEdit.getText().toString();
		//update character counter
		int length = PlazaSendActivity.countTextLength(activity, text);
		if (length > 0) {
			activity.counterContainer.setVisibility(View.VISIBLE);
			activity.sendButton.setEnabled(true);
			activity.sendButton.setBackgroundResource(R.drawable.toolbar_button_defaults);
			// With a limit of 100, a length of 90 shows 10 and a length of 100 shows 0; 101 takes
			// the rollback path.
			if (length <= activity.maxInputLength) {
				activity.counterText.setText("" + (activity.maxInputLength - length));
			} else {
				//over the limit: restore the previous text
				activity.counterText.setText("0");
				// setText triggers this watcher again with the restored text, and setSelection
				// then moves the cursor to its end.
				activity.inputEdit.setText(App.imageLoaderHelper.replaceEmoticons(activity.previousText));
				activity.inputEdit.setSelection(activity.inputEdit.getText().toString().length());
				String str = String.format(activity.getString(R.string.string_plaza_input_text_over), "" + activity.maxInputLength);
				Toast.makeText(activity, str, Toast.LENGTH_SHORT).show();
			}
		} else {
			activity.counterContainer.setVisibility(View.GONE);
			activity.sendButton.setEnabled(false);
			activity.sendButton.setBackgroundResource(R.drawable.toolbar_button_defaults);
			activity.counterText.setText("" + activity.maxInputLength);
		}
		// The icon depends on whether the raw text is empty rather than on the counted length, so
		// it can differ from the enabled state set above.
		if (TextUtils.isEmpty(arg0.toString())) {
			activity.sendButton.setImageResource(R.drawable.toolbar_icon_ok_button_selector);
		} else {
			activity.sendButton.setImageResource(R.drawable.toolbar_icon_green_button_selector);
		}
	}
}
