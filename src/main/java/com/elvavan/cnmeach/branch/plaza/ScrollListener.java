/*
 * Watches the plaza list's scrolling and writes shared state. It sets PlazaFragment's static
 * auto-load and threshold fields, and the fragment's bottom-button visibility and isSending flag.
 * While an item is playing, it also refreshes the visible rows or hides the audio frame.
 */
package com.elvavan.cnmeach.branch.plaza;

import android.view.View;
import android.widget.AbsListView;

import com.elvavan.cnmeach.newpack.view.ViewVisibility;
import com.elvavan.duimianduixiang.R;

class ScrollListener implements AbsListView.OnScrollListener {
    final PlazaFragment fragment;

    ScrollListener(PlazaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Suppression only changes while the plaza is visible: idle clears it, a touch scroll sets
        // it, and a fling leaves it as it was.
        if (fragment.isPlazaVisible) {
            if (scrollState == SCROLL_STATE_IDLE) {
                PlazaFragment.suppressAutoLoad = false;
            } else if (scrollState != SCROLL_STATE_FLING) {
                // 手指按在列表上时屏蔽自动加载
                PlazaFragment.suppressAutoLoad = true;
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Position 0 is never recorded, so scrolling back to the top keeps the last non-zero
        // value.
        if (firstVisibleItem != 0) { // 列表第一个可见位置不是0
            PlazaFragment.loadMoreThreshold = firstVisibleItem; // //记录当前第一个可见位置
        }
        // Example: 5 rows visible from position 15 of 20 reaches the end, so the jump-to-bottom
        // button hides.
        if ((visibleItemCount + firstVisibleItem) == totalItemCount) { // 列表item个数=显示在界面的item个数+列表第一个可见的位置
            fragment.isSending = true;
            fragment.toBottomButton.setImageResource(R.drawable.square_button_down);
            fragment.toBottomButton.setVisibility(View.GONE);
        } else {
            fragment.toBottomButton.setVisibility(View.VISIBLE);
            fragment.isSending = false;
        }
        if (PlazaFragment.playingItem != null) {
            // Type 10086 hides the audio frame instead of refreshing rows. Otherwise the range is
            // inclusive, so first 3 with 4 visible refreshes rows 3 to 6.
            if (PlazaFragment.playingItem.type == 10086) {
                ViewVisibility.hide(fragment.audioButtonFrame);
            } else {
                // 刷新可见范围内的条目
                fragment.refreshLoading(firstVisibleItem, firstVisibleItem
                        + visibleItemCount - 1);
            }
        }
    }
}
