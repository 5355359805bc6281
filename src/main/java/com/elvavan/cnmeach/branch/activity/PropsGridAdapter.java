/*
 * Shows one page of box props in a grid: the constructor copies at most four entries from the full
 * list, and getView fills each recycled cell with the entry's subtitle and an image loaded from
 * its code.
 */
package com.elvavan.cnmeach.branch.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.dalrira.ResultGroup;

class PropsGridAdapter extends BaseAdapter {
    /**
     * This is a new list holding only this page's entries, so later changes to the source list do
     * not reach the adapter.
     */
    private ArrayList items;
    /**
     * Passed unchanged to every loadImage call made by this adapter.
     */
    private String imageKey;
    final OrgBoxActivity this$0;

    public PropsGridAdapter(OrgBoxActivity this$0, ArrayList items, int propsPage, String imageKey) {
        super();
        this.this$0 = this$0;
        this.imageKey = imageKey;
        this.items = new ArrayList();
        // each page shows at most four props
        int begin = propsPage * 4;
        // For page 2 with 10 items, begin is 8 and end is 12, and the loop copies indices 8 and 9.
        // A page past the end yields an empty grid.
        int end = begin + 4;
        for (int i = begin; i < items.size() && i < end; i++) {
            this.items.add(items.get(i));
        }
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int arg0) {
        return this.items.get(arg0);
    }

    @Override
    public long getItemId(int position) {
        // Positions are used as ids, since entries carry no id of their own.
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v;
        ViewHolder homeGridItemHolder;
        // A new cell is inflated only when there is no view to recycle. Its holder is stored as
        // the tag so reuse skips findViewById.
        if (convertView == null) {
            homeGridItemHolder = new ViewHolder(this.this$0);
            v = App.layoutInflater.inflate(R.layout.box_props_item_layout, null);
            homeGridItemHolder.image = (NetworkedCacheableImageView) v.findViewById(R.id.props_img);
            homeGridItemHolder.title = (TextView) v.findViewById(R.id.props_txt);
            v.setTag(homeGridItemHolder);
        } else {
            v = convertView;
            homeGridItemHolder = (ViewHolder) convertView.getTag();
        }
        ResultGroup entity = (ResultGroup) this.items.get(position);
        homeGridItemHolder.title.setText(entity.getSubtitle());
        // The image is reloaded on every bind, including recycled cells, so a cell never keeps the
        // previous entry's picture.
        homeGridItemHolder.image.loadImage(App.getImageUrl(entity.code), false, 0.0f, this.imageKey, false, true);
        return v;
    }
}
