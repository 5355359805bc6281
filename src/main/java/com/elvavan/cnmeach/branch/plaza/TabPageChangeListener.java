/*
 * Keeps the rank tab strip and the fragment's rank state in step with the view pager.
 * onPageScrollStateChanged sets scrolling, onPageScrolled turns pixel-offset changes during a drag
 * into the scrolledLeft and scrolledRight flags, and onPageSelected reads those flags to nudge the
 * strip by 300 px. onPageSelected also records the current tab, resets rankKind to 0 and loads
 * data for the new page. Because the flags are shared fields, the nudge reflects the last drag
 * before the selection.
 */
package com.elvavan.cnmeach.branch.plaza;

import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;

import com.elvavan.cnmeach.App;

public class TabPageChangeListener implements OnPageChangeListener {
    final RankFragment outer;

    public TabPageChangeListener(RankFragment rankFragment) {
        this.outer = rankFragment;
    }

    public void onPageScrollStateChanged(int state) {
        // Direction is tracked only while the user drags.
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            outer.scrolling = true;
        } else {
            outer.scrolling = false;
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (outer.scrolling) {
            // Compares the previous pixel offset with the new one: falling sets scrolledLeft,
            // rising sets scrolledRight, equal clears both.
            if (outer.lastPosition > positionOffsetPixels) {
                // For example, an offset of 120 followed by 80 sets scrolledLeft.
                outer.scrolledLeft = true;
                outer.scrolledRight = false;
            } else if (outer.lastPosition < positionOffsetPixels) {
                outer.scrolledLeft = false;
                outer.scrolledRight = true;
            } else if (outer.lastPosition == positionOffsetPixels) {
                outer.scrolledRight = false;
                outer.scrolledLeft = false;
            }
        }
        // Updated on every callback, even when not dragging, so the first comparison in a drag
        // uses the offset from the preceding callback.
        outer.lastPosition = positionOffsetPixels;
    }

    public void onPageSelected(int position) {
        switch (position) {
            case 0:
                // Tabs 0-2 scroll the strip left by 300 px only after a scrolledLeft swipe.
                if (outer.scrolledLeft && !outer.scrolledRight) {
                    outer.tabScrollView.smoothScrollBy(-300, 10);
                }
                outer.currentTab = 0;
                // requestRankData gets true only when the tab's top list is empty. For example, a
                // goddess list holding 10 entries passes false.
                outer.rankKind = 0;
                if (outer.goddessTopList.size() > 0) {
                    outer.requestRankData(false, "");
                } else {
                    outer.requestRankData(true, "");
                }
                break;
            case 1:
                if (outer.scrolledLeft && !outer.scrolledRight) {
                    outer.tabScrollView.smoothScrollBy(-300, 10);
                }
                outer.currentTab = 1;
                outer.rankKind = 0;
                if (outer.richTopList.size() > 0) {
                    outer.requestRankData(false, "");
                } else {
                    outer.requestRankData(true, "");
                }
                break;
            case 2:
                if (outer.scrolledLeft && !outer.scrolledRight) {
                    outer.tabScrollView.smoothScrollBy(-300, 10);
                }
                outer.currentTab = 2;
                outer.rankKind = 0;
                if (outer.glamourTopList.size() > 0) {
                    outer.requestRankData(false, "");
                } else {
                    outer.requestRankData(true, "");
                }
                break;
            case 3:
                // Tab 3 and tab 5 scroll the strip right by 300 px, but only after a scrolledRight
                // swipe.
                if (!outer.scrolledLeft && outer.scrolledRight) {
                    outer.tabScrollView.smoothScrollBy(300, 10);
                }
                outer.currentTab = 3;
                outer.rankKind = 0;
                if (outer.newPersonTopList.size() > 0) {
                    outer.requestRankData(false, "");
                } else {
                    outer.requestRankData(true, "");
                }
                break;
            case 4:
                // Tab 4 scrolls right by 300 px, but only after a scrolledLeft swipe.
                if (outer.scrolledLeft && !outer.scrolledRight) {
                    outer.tabScrollView.smoothScrollBy(300, 10);
                }
                outer.currentTab = 4;
                outer.rankKind = 0;
                if (outer.kgeTopList.size() > 0) {
                    outer.requestRankData(false, "");
                } else {
                    outer.requestRankData(true, "");
                }
                break;
            case 5:
                if (!outer.scrolledLeft && outer.scrolledRight) {
                    outer.tabScrollView.smoothScrollBy(300, 10);
                }
                outer.currentTab = 5;
                outer.rankKind = 0;
                // The organization tab requests data only when its top list is empty. It resets
                // paging first, so the request uses the freshly reset spare offsets, and a
                // non-empty list triggers no request.
                if (outer.organizationTopList.size() <= 0) {
                    outer.resetPagingState();
                    outer.sendRankPageBroadcast(outer.spareStart1, outer.spareEnd1);
                    break;
                }
                break;
        }
        if (position == 0) {
            // App.rankFirstTabSelected is true only for page 0.
            App.rankFirstTabSelected = true;
        } else {
            App.rankFirstTabSelected = false;
        }
        // Every page change returns to organization filter 0 before the delayed tab switch.
        outer.organizationFilterIndex = 0;
        // Receives the selected position for every page, including positions outside 0 to 5 that
        // skip the switch.
        outer.postDelayedTabSwitch(position);
    }
}
