/*
 * Backs a grid of organization honor medals. setHonors stores OrganizationHonor objects, getCount
 * pads the grid with blank cells, and getView shows each honor's icon, lit or unlit, over a shared
 * medal background, or an empty medal for the padding positions. The medal background is loaded
 * once at construction and recycled by release, which also clears the list. When App.screenWidth
 * is below 480, the icon is fixed at 100 dp square.
 */
package com.elvavan.cnmeach.newpack.adapter;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.activity.OrganizationHonorsActivity;
import com.elvavan.cnmeach.newpack.view.BitmapRecycler;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.util.BitmapLoader;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.dalrira.OrganizationHonor;

public class OrganizationHonorsAdapter extends BaseBitmapAdapter {

    private ArrayList honors;

    private BitmapDrawable medalBackground;

    /**
     * Set once in the constructor and read at inflation time to shrink the icon.
     */
    private boolean isSmallScreen = false;

    public OrganizationHonorsAdapter(OrganizationHonorsActivity organizationHonorsActivity) {
        if (App.screenWidth < 480)
            isSmallScreen = true;
        loadBitmaps();
    }

    @Override
    public void release() {
        // Unlike the ranking adapters, this one lets the base class release its resources first.
        super.release();

        if (honors != null) {
            honors.clear();
            honors = null;
        }

        recycleBitmaps();
    }

    @Override
    protected void loadBitmaps() {
        super.loadBitmaps();

        medalBackground = BitmapLoader.loadDrawable(R.drawable.medal_bg);
    }

    @Override
    protected void recycleBitmaps() {
        super.recycleBitmaps();

        BitmapRecycler.recycleDrawable(medalBackground);
    }

    public void setHonors(ArrayList honors) {
        this.honors = honors;
        notifyDataSetChanged();
    }

    // Pads the grid with empty medal cells
    @Override
    public int getCount() {
        // Worked counts: 0 honors gives 12, 5 gives 12, 12 gives 24, 13 stays 13, and 15 gives 27.
        // A multiple of 3 always gains 12 blank cells, any other count under 12 is raised to 12,
        // and the rest are left unpadded. With no list the grid is empty.
        int honorCount = 0;
        if (honors != null) {
            int count = honors.size();
            if (count % 3 == 0) {
                honorCount = count + 12;
            } else if (count < 12) {
                honorCount = count + (12 - count);
            } else {
                honorCount = count;
            }
        }
        return honorCount;
    }

    @Override
    public Object getItem(int position) {
        return honors.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HonorsViewHolder holder;

        if (convertView == null) {
            convertView = App.layoutInflater.inflate(R.layout.organiztion_honors_item, null);
            holder = new HonorsViewHolder();
            holder.iconImage = (NetworkedCacheableImageView) convertView.findViewById(R.id.icon);
            holder.parentView = convertView.findViewById(R.id.parent);
            // Set only at inflation, since every cell shares the same medal drawable.
            holder.parentView.setBackgroundDrawable(medalBackground);
            if (isSmallScreen) {
                // Small screens get a 100 dp square icon centred in its FrameLayout parent.
                holder.iconImage.setLayoutParams(new FrameLayout.LayoutParams(App.dpToPx(App.appContext,
                        100), App.dpToPx(App.appContext,
                        100), Gravity.CENTER));
            }
            convertView.setTag(holder);
        } else {
            holder = (HonorsViewHolder) convertView.getTag();
        }

        // Positions past the real honors are padding, and clearing the drawable keeps a recycled
        // cell from showing an earlier medal.
        if (position < honors.size()) {
            OrganizationHonor honor = (OrganizationHonor) honors.get(position);
            String url = App.getImageUrl(honor.getFileId());
            String lighten = honor.getLighten();
            // A lighten value of "0" swaps in the unlit icon URL, while any other non-empty value,
            // or an empty one, keeps the file URL.
            if (!StringUtils.isEmpty(lighten)) {
                if (lighten.equals("0")) {
                    url = honor.getUnlitIconUrl();
                }
            }
            holder.iconImage.displayImage(url, 0, false, App.photoOptions);
        } else {
            holder.iconImage.setImageDrawable(null);
        }

        return convertView;
    }
}
