/*
 * Keeps the field's text fixed: any non-empty input is replaced by "", and a deletion (empty
 * source) is replaced by the very text being deleted.
 */
package com.elvavan.cnmeach.branch.activity;

import android.text.InputFilter;
import android.text.Spanned;

class InviteFriendsInputFilter implements InputFilter {
	final InviteFriendsActivity activity;

	InviteFriendsInputFilter(InviteFriendsActivity activity) {
		this.activity = activity;
	}

	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		return source.length() < 1 ? dest.subSequence(dstart, dend) : "";
	}
}
