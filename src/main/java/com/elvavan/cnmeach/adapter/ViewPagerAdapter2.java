/*
 * Pages a list of prebuilt Views in a ViewPager, using each View itself as the page object, so
 * isViewFromObject compares by identity. Pages are added and removed directly from the list by
 * position.
 */
package com.elvavan.cnmeach.adapter;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class ViewPagerAdapter2 extends PagerAdapter {

    /**
     * Elements must be Views; replacing the list does not notify the pager.
     */
    public List items;

    public ViewPagerAdapter2(List items) {
        super();
        this.items = items;
    }

    public void setItems(List items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return items != null ? items.size() : 0;
    }

    @Override
    public void destroyItem(View view, int position, Object object) {
        // Skips removal when the position no longer exists, for example after the list shrank.
        if(getCount() > position){
            ((ViewPager) view).removeView((View) items.get(position));
        }

    }

    @Override
    public void finishUpdate(View view) {
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager drop and re-create every page on each
        // data-change notification.
        return POSITION_NONE;  
    }
    /**
     * Removing the View before adding it avoids adding a View that already has a parent, which
     * Android rejects.
     */
    @Override
    public Object instantiateItem(View view, int position) {
        ((ViewPager) view).removeView((View) items.get(position));
        ((ViewPager) view).addView((View) items.get(position));
        return items.get(position);

    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void startUpdate(View view) {
    }
}
