/*
 * Pager listener for MedalActivity's level pages that ignores scroll start and end. On each page
 * change it shows the new level and records the page index. It then sets the left and right arrow
 * images to show which directions remain, and calls setTagActive(false) on the image cache for the
 * MedalActivity tag.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Context;

import com.caltenor.view.library.PageChangeListener;
import com.caltenor.view.library.PagedView;
import com.elvavan.cnmeach.App;
import com.elvavan.duimianduixiang.R;

class MedalPageChangeListener implements PageChangeListener {
    final MedalActivity activity;

    MedalPageChangeListener(MedalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStart(PagedView view) {
    }

    @Override
    public void onScrollEnd(PagedView view) {
    }

    @Override
    public void onPageChanged(PagedView view, int oldPage, int newPage) {
        this.activity.showLevel(newPage);
        this.activity.pageIndex = newPage;
        // The first page dims the left arrow, and it dims the right one too when levels holds a
        // single entry.
        if (newPage == 0) {
            this.activity.leftButton.setBackgroundResource(R.drawable.medal_bomb_arrow_left_off);
            if (this.activity.levels.size() == 1) {
                this.activity.rightButton.setBackgroundResource(R.drawable.medal_bomb_arrow_right_off);
            } else {
                this.activity.rightButton.setBackgroundResource(R.drawable.medal_bomb_arrow_right);
            }
        } else if (newPage == this.activity.levels.size() - 1) {
            // With three levels, page 2 is the last page, so the right arrow dims and the left one
            // is lit; page 1 falls through to the final branch and lights both.
            this.activity.rightButton.setBackgroundResource(R.drawable.medal_bomb_arrow_right_off);
            this.activity.leftButton.setBackgroundResource(R.drawable.medal_bomb_arrow_left);
        } else {
            this.activity.leftButton.setBackgroundResource(R.drawable.medal_bomb_arrow_left);
            this.activity.rightButton.setBackgroundResource(R.drawable.medal_bomb_arrow_right);
        }
        App.fromContext((Context) this.activity).getImageCache().setTagActive(false, "MedalActivity");
    }
}
