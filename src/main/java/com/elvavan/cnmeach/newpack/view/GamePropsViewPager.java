package com.elvavan.cnmeach.newpack.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The ViewPager of the props and banner pages; while the user drags it, its parents do not take
 * the touch over.
 */
public class GamePropsViewPager extends ViewPager {

    public GamePropsViewPager(Context context) {
        super(context);
    }

    public GamePropsViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(ev);
    }
}
