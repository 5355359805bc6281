/*
 * Supplies the GetAccountActivity pager with page views. The page count comes from the activity's
 * pageCount, and each page shows the text image and background found at its position in the
 * activity's wordIds and backgroundIds arrays. A GetAccountPagerHolder stored as the view tag lets
 * a reused view be updated without looking up its child views again.
 */
package com.elvavan.cnmeach.activity;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.caltenor.view.library.PagedAdapter;
import com.elvavan.cnmeach.App;
import com.elvavan.duimianduixiang.R;

class GetAccountPagerAdapter extends PagedAdapter {
    final GetAccountActivity activity;

    GetAccountPagerAdapter(GetAccountActivity getaccountactivity) {
        activity = getaccountactivity;
    }

    @Override
    public int getCount() {
        return activity.pageCount;
    }

    /**
     * No item objects or ids are kept, so getItem and getItemId return fixed values; only getCount
     * and getView give the pager real data.
     */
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
        GetAccountPagerHolder holder;
        // The view is inflated with a null parent, so its layout params are set by hand.
        if (convertView == null) {
            convertView = App.layoutInflater.inflate(R.layout.get_account_pager_item, null);
            holder = new GetAccountPagerHolder(activity);
            holder.itemImage = (ImageView) convertView.findViewById(R.id.image_item);
            holder.txtImage = (ImageView) convertView.findViewById(R.id.image_txt);
            holder.parentsBg = (LinearLayout) convertView.findViewById(R.id.parents_bg);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            // The negative top margin shifts every page up by 50 pixels inside its frame.
            params.setMargins(0, -50, 0, 0);
            params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            convertView.setLayoutParams(params);
            convertView.setTag(holder);
        } else {
            holder = (GetAccountPagerHolder) convertView.getTag();
        }
        // A position past the end of either array is skipped, and a reused view keeps the image or
        // background it already had.
        if (position < activity.wordIds.length) {
            holder.txtImage.setImageResource(activity.wordIds[position]);
        }
        if (position < activity.backgroundIds.length) {
            holder.parentsBg.setBackgroundResource(activity.backgroundIds[position]);
        }
        return convertView;
    }
}
