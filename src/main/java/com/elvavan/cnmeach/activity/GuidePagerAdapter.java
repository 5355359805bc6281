/*
 * Builds the guide pages for GuideActivity's pager, one GuidePageView for each position up to
 * pageCount, and reuses a passed-in view when there is one. Each page takes its background from
 * guideBitmaps at its position, and outside help mode the enter button's visibility depends on the
 * position.
 */
package com.elvavan.cnmeach.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.caltenor.view.library.PagedAdapter;
import com.elvavan.cnmeach.newpack.logging.LogUtil;
import com.elvavan.cnmeach.view.GuidePageView;

class GuidePagerAdapter extends PagedAdapter {
    final GuideActivity activity;

    GuidePagerAdapter(GuideActivity guideactivity) {
        activity = guideactivity;
    }

    @Override
    public int getCount() {
        return activity.pageCount;
    }

    @Override
    public Object getItem(int arg0) {
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GuidePageView page;
        if (convertView == null) {
            page = new GuidePageView(activity);
        } else {
            page = (GuidePageView) convertView;
        }
        // In help mode the button and hint keep whatever visibility the page view already has.
        if (!activity.helpMode) {
            // only the last page offers the enter button
            if (position == activity.pageCount - 1) {
                page.enterButton.setVisibility(View.VISIBLE);
                page.enterButton.setOnClickListener(activity.clickListener);
            } else {
                // Hiding these views on every other page matters because a reused view may have
                // been the last page before.
                page.hintView.setVisibility(View.GONE);
                page.enterButton.setVisibility(View.GONE);
            }
        }
        try {
            page.setBackgroundDrawable((Drawable) activity.guideBitmaps.get(position));
        } catch (ArrayIndexOutOfBoundsException e) {
            LogUtil.error("数组越界了");
            e.printStackTrace();
        }
        return page;
    }
}
