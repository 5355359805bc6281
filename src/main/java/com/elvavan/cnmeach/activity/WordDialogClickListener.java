/*
 * Handles the two-choice dialog for a SearchCondition entry. Choice 0 adds the entry's user id as
 * a frequent word through App.sessionStore, dismisses the dialogs and refreshes the custom words.
 * Choice 1 only dismisses, and any other choice does nothing.
 */
package com.elvavan.cnmeach.activity;

import android.content.DialogInterface;

import com.elvavan.cnmeach.App;

import net.dalrira.SearchCondition;

class WordDialogClickListener implements DialogInterface.OnClickListener {

	final AlwaysUseWord activity;
	final SearchCondition entry;

	WordDialogClickListener(AlwaysUseWord activity, SearchCondition entry) {
		this.activity = activity;
		this.entry = entry;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
			case 0: {
				App.sessionStore.addFrequentWord(entry.getUserId());
				activity.dismissDialogs();
				activity.refreshCustomWords();
				break;
			}
			case 1: {
				activity.dismissDialogs();
				break;
			}
		}
	}
}
