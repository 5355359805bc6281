package com.elvavan.cnmeach.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * Page dots under a {@link ViewPager} (the prop box pagers): one dot per page, the current one
 * highlighted, following the pager as it is swiped. Binding again (e.g. after the page count
 * changed) replaces the previous binding.
 */
public class GamePropsPageControlView extends PageIndicator {

    private ViewPager pager;
    private boolean hideWhenSingle;
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            setCurrentPage(position);
        }
    };

    public GamePropsPageControlView(Context context) {
        super(context);
    }

    public GamePropsPageControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows pageCount dots for the pager, starting at its current page. With hideWhenSingle the
     * dots are invisible while there is at most one page.
     */
    public void bindViewPager(ViewPager viewPager, int pageCount, boolean hideWhenSingle) {
        if (pager != null) {
            pager.removeOnPageChangeListener(pageListener);
        }
        pager = viewPager;
        this.hideWhenSingle = hideWhenSingle;
        setPageCount(pageCount);
        if (pager != null) {
            pager.addOnPageChangeListener(pageListener);
            int current = pager.getCurrentItem();
            setCurrentPage(current < pageCount ? current : 0);
        } else {
            setCurrentPage(0);
        }
        updateVisibility(pageCount);
    }

    public void bindViewPager(ViewPager viewPager, int pageCount) {
        bindViewPager(viewPager, pageCount, false);
    }

    private void updateVisibility(int pageCount) {
        if (hideWhenSingle) {
            setAlpha(pageCount > 1 ? 1f : 0f);
        } else {
            setAlpha(1f);
        }
    }
}
