/*
 * Click handler shared by MyApprenticesActivity's back buttons and its two tabs. Either left
 * button finishes the activity, tab_ungraduate selects tab 0 and tab_graduate selects tab 1. Views
 * with any other id are ignored.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

import com.elvavan.duimianduixiang.R;

class MyApprenticesTabClickListener implements View.OnClickListener {
    final MyApprenticesActivity activity;

    MyApprenticesTabClickListener(final MyApprenticesActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_left:
            case R.id.img_button_left:
                activity.finish();
                break;
            case R.id.tab_ungraduate:
                activity.selectTab(0);
                break;
            case R.id.tab_graduate:
                activity.selectTab(1);
                break;
        }
    }
}
