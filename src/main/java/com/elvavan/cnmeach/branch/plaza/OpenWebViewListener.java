package com.elvavan.cnmeach.branch.plaza;

import android.view.View;

import com.elvavan.cnmeach.newpack.util.WebViewLauncher;

class OpenWebViewListener implements View.OnClickListener{
    final UserCenterFragment fragment;

    OpenWebViewListener(UserCenterFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Opens the shared web view launcher with code 2 on activity, which must be set.
        WebViewLauncher.getInstance().openPlayPage(fragment.activity, 2);
    }
}
