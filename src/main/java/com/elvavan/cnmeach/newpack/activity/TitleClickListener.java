/*
 * Click handler for the title bar keyed on view id: the back view finishes the activity, the title
 * layout calls onLoadError, and other ids do nothing.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

import com.elvavan.duimianduixiang.R;

class TitleClickListener implements View.OnClickListener {
    final GlobalRankActivity activity;

    TitleClickListener(GlobalRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_back:
                activity.finish();
                break;
            case R.id.layout_title:
                activity.onLoadError();
                break;
        }
    }
}
