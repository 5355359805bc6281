/*
 * Handles the apprentice list's "more" button: once the network and login check passes, it shows
 * the loading state and asks the screen for more data.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

import com.elvavan.cnmeach.App;

class ApprenticeMoreClickListener implements View.OnClickListener {
    final UserApprenticeActivity activity;

    ApprenticeMoreClickListener(UserApprenticeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        if (App.checkNetAndLogin()) {
            // The button is disabled before the request, so it cannot start another one.
            this.activity.showLoading();
            (this.activity).moreButton.setEnabled(false);
            (this.activity).requestData();
        }
    }
}
