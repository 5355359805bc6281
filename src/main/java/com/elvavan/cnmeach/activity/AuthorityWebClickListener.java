/*
 * Opens the about screen's authority web page in whatever app handles ACTION_VIEW for it.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.elvavan.duimianduixiang.R;

class AuthorityWebClickListener implements View.OnClickListener {
    final AboutActivity activity;

    AuthorityWebClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The address comes from a string resource, so changing the page means editing
        // string_about_authority_web.
        Uri authorityWebPageUri = Uri.parse(activity.getString(R.string.string_about_authority_web));
        Intent intent = new Intent(Intent.ACTION_VIEW, authorityWebPageUri);
        activity.startActivity(intent);
    }
}
