/*
 * Forwards focus changes of its view to the login page's updateEmailPopupVisibility, passing
 * whether the view gained focus.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

class LoginEmailFocusListener implements View.OnFocusChangeListener {
	final PageLogin loginPage;

	LoginEmailFocusListener(PageLogin login) {
		loginPage = login;
	}

	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		loginPage.updateEmailPopupVisibility(hasFocus);
	}
}
