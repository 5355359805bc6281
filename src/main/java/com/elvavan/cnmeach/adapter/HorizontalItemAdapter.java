/*
 * Supplies one square network image view per item: each item is turned into a string, resolved to
 * an image URL by App.getImageUrl and loaded with the tag given at construction. The list is held
 * by reference, so changes to it show on the next redraw.
 */
package com.elvavan.cnmeach.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;

import java.util.ArrayList;

/**
 * Pictures side by side for a HorizontalListView: each item is an image file id or URL.
 */
public class HorizontalItemAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList items;
    private final String imageTag;

    public HorizontalItemAdapter(Context context, ArrayList items, String imageTag) {
        this.context = context;
        this.items = items;
        this.imageTag = imageTag;
    }

    @Override
    public int getCount() {
        // A null list is shown as zero items.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NetworkedCacheableImageView image = convertView instanceof NetworkedCacheableImageView
                ? (NetworkedCacheableImageView) convertView : new NetworkedCacheableImageView(context);
        // 60 dp in pixels; the cast truncates, so density 2.0 gives 120, 1.5 gives 90 and 1.33
        // gives 79.
        int size = (int) (60 * context.getResources().getDisplayMetrics().density);
        image.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        // String.valueOf lets the list hold any item type, such as a numeric id or a URL string.
        image.loadImage(App.getImageUrl(String.valueOf(items.get(position))), false, 0f, imageTag);
        return image;
    }
}
