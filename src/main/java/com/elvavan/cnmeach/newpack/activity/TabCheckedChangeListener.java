/*
 * Radio-group listener that moves the selected tab and pager to the checked id and unpauses the
 * image cache; exceptions are printed and swallowed.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Context;
import android.view.View;
import android.widget.RadioGroup;

import com.elvavan.cnmeach.App;

class TabCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    final GlobalRankActivity activity;

    TabCheckedChangeListener(GlobalRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        try {
            if (activity.tabGroup != null && activity.tabGroup.getChildCount() > 0) {
                // checkedId is used directly as a child index and page number, so it takes effect
                // only when the group has a child at that index, e.g. id 1 needs at least two
                // children.
                View view = activity.tabGroup.getChildAt(checkedId);
                if (view != null) {
                    activity.onTabSelected(checkedId);
                    activity.viewPager.setCurrentItem(checkedId);
                }
            }
            // The cache is unpaused on every change, even when no child matched.
            App.fromContext((Context) activity).getImageCache().setPaused(false, activity.logTag10);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
