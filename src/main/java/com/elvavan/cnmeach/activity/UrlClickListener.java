/*
 * Opens the URL given at construction in whatever app handles ACTION_VIEW for it, so one class can
 * serve links with different addresses.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class UrlClickListener implements View.OnClickListener {
    final String url;
    final AboutActivity activity;
    UrlClickListener(AboutActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        // The string is parsed as given; if no app can handle the resulting intent, startActivity
        // throws ActivityNotFoundException.
        Uri webpage = Uri.parse(url);

        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
        activity.startActivity(intent);
    }
}
