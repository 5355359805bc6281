/*
 * Page-change listener that keeps tabs in step with a ViewPager for one of two screens: each
 * constructor sets one owner and nulls the other, and onPageSelected routes to whichever is set.
 * The throw-ball screen gets selectRankTab(position); the global rank screen has its tab button at
 * that position clicked.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

public class RankPageChangeListener
implements ViewPager.OnPageChangeListener {
    final GlobalRankActivity activity;
    final NewThrowBallIndexActivity1 throwBallActivity;

    public RankPageChangeListener(GlobalRankActivity activity) {
        this.activity = activity;
        this.throwBallActivity = null;
    }

    /**
     * The flower-ball screen's four rank pages: a swipe selects the matching rank tab.
     */
    public RankPageChangeListener(NewThrowBallIndexActivity1 activity) {
        this.activity = null;
        this.throwBallActivity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (this.throwBallActivity != null) {
            this.throwBallActivity.selectRankTab(position);
            return;
        }
        try {
            // Positions beyond the tab button list are ignored, e.g. position 3 with three
            // buttons; any exception while clicking is printed and swallowed so paging continues.
            if (this.activity.tabButtons != null && this.activity.tabButtons.size() > position) {
                ((RadioButton)this.activity.tabButtons.get(position)).performClick();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
