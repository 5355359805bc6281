/*
 * Enforces the word limit on the wedding greeting input and updates the views around it.
 * beforeTextChanged saves the text as it was before each edit in watchedText. afterTextChanged
 * counts words with countWords and either shows the remaining count and enables send, or, when
 * over maxWords, restores the saved text with the cursor at the end and shows a toast. Empty input
 * hides the clear view and disables send.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.logging.LogUtil;
import com.elvavan.duimianduixiang.R;

class GreetingWatcher implements TextWatcher {
	final EditWeddingGreetingActivity activity;
	GreetingWatcher(EditWeddingGreetingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		String content = activity.inputEdit.getText().toString();
		
		int len = activity.countWords(content);
		
		if (len > 0) {
			activity.clearView.setVisibility(View.VISIBLE);
			activity.sendButton.setEnabled(true);
			activity.sendButton.setBackgroundResource(R.drawable.toolbar_button_defaults);
			// Example with maxWords 20: 15 words shows 5, 20 words shows 0, and 21 words rolls
			// back.
			if (len <= activity.maxWords) {
				activity.countView.setText("" + (activity.maxWords - len));
			} else {
				
				activity. countView.setText("0");
				// Calling setText here runs this watcher again, and the nested beforeTextChanged
				// overwrites watchedText.
				activity.inputEdit.setText(App.imageLoaderHelper.replaceEmoticons(activity.watchedText));
				activity.inputEdit.setSelection(activity.inputEdit.getText().toString().length());
				String text = String.format(
						activity.getString(R.string.string_plaza_input_text_over),
						"" + activity.maxWords);
				Toast.makeText(activity, text,
						Toast.LENGTH_SHORT).show();
			}
		} else {
			activity.clearView.setVisibility(View.GONE);
			activity.sendButton.setEnabled(false);
			activity.sendButton.setBackgroundResource(R.drawable.toolbar_button_disable);
			activity.countView.setText("" + activity.maxWords);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		// Saved on every change so afterTextChanged can undo an edit that goes over the limit.
		activity.watchedText = s.toString();
		LogUtil.error("xxxxxxx " + activity.watchedText);
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
	
}
