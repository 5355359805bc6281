/*
 * Click handler that opens a user's page URL through WebViewLauncher, using the stored
 * BaseActivity as the context.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.util.WebViewLauncher;
import net.dalrira.UserInfo2;

class ShareClickListener implements View.OnClickListener {
    final TitleBarActivity activity;
    final BaseActivity baseActivity;
    final UserInfo2 user;
    
    ShareClickListener(TitleBarActivity activity,
            BaseActivity baseActivity,
            UserInfo2 user) {
        this.activity = activity;
        this.baseActivity = baseActivity;
        this.user = user;
    }
    
    @Override
    public void onClick(View v) {
        // getPageUrl is read when the click happens, so it reflects the user object's state at
        // that moment.
        WebViewLauncher.getInstance().openUrlWithParams(baseActivity, user.getPageUrl(), "");
    }
}
