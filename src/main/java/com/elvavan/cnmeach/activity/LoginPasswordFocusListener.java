/*
 * Forwards focus changes of its view to the login page's updateEmailForgetVisibility, passing
 * whether the view gained focus.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

class LoginPasswordFocusListener implements View.OnFocusChangeListener {
	final PageLogin loginPage;

	LoginPasswordFocusListener(PageLogin login) {
		loginPage = login;
	}

	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		loginPage.updateEmailForgetVisibility(hasFocus);
	}
}
