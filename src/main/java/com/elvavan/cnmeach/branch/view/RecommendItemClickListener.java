/*
 * Reads the URL that RecommendView.bindData stored as the clicked tile's tag and opens it through
 * WebViewLauncher with the owner's activity. It then sends message 5 to the owner's handler, as
 * the close control does.
 */
package com.elvavan.cnmeach.branch.view;

import android.view.View;

import com.elvavan.cnmeach.newpack.util.WebViewLauncher;

class RecommendItemClickListener implements View.OnClickListener {

    final RecommendView owner;

    RecommendItemClickListener(RecommendView view) {
        owner = view;
    }

    @Override
    public void onClick(View v) {
        String url = (String) v.getTag();
        WebViewLauncher.getInstance().openUrl(owner.activity, url);
        owner.handler.sendEmptyMessage(5);
    }
}
