/*
 * Flips the login page's shared defaultVisible flag on each click and repaints the agreement
 * checkbox so the image matches the flag.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.duimianduixiang.R;

class AgreementToggleClickListener implements View.OnClickListener {
	final PageLogin loginPage;

	AgreementToggleClickListener(PageLogin login) {
		loginPage = login;
	}

	@Override
	public void onClick(View v) {
		loginPage.defaultVisible = !loginPage.defaultVisible;
		// True selects login_okmap_yellow and false selects login_okmap.
		int ImgId = !loginPage.defaultVisible ? R.drawable.login_okmap : R.drawable.login_okmap_yellow;
		loginPage.agreeCheckImage.setBackgroundResource(ImgId);
	}
}
