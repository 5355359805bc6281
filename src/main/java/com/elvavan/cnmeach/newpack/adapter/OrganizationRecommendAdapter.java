/*
 * Grid adapter over BackgroundItem entries. Each cell is a fixed-height FrameLayout built in code,
 * with the picture as child 0 and a ProgressBar as child 1. Every bind reloads the picture under
 * the base image tag and recomputes the spinner from the media loader's state for the item's file
 * name.
 */
package com.elvavan.cnmeach.newpack.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;

import java.util.ArrayList;

import net.dalrira.BackgroundItem;

/**
 * The recommended backgrounds of an organization, as a grid of pictures in the order of the
 * service's entries; a background being downloaded shows a spinner over its picture.
 */
public class OrganizationRecommendAdapter extends BaseImageAdapter {
    private final BaseActivity activity;
    private final String chatRoomId;
    private ArrayList items = new ArrayList();

    public OrganizationRecommendAdapter(BaseActivity activity, String chatRoomId) {
        this.activity = activity;
        this.chatRoomId = chatRoomId;
    }

    public void setData(ArrayList items) {
        // A null list becomes an empty one, so getCount returns 0.
        this.items = items == null ? new ArrayList() : items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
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
        FrameLayout cell;
        NetworkedCacheableImageView image;
        ProgressBar progress;
        if (convertView == null) {
            cell = new FrameLayout(activity);
            // 100 dp high, for example 300 px at density 3.0; the width follows the grid column.
            int size = (int) (100 * activity.getResources().getDisplayMetrics().density);
            cell.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            image = new NetworkedCacheableImageView(activity);
            // Centre crop fills the whole cell and cuts off whatever overflows on the edges.
            image.setScaleType(NetworkedCacheableImageView.ScaleType.CENTER_CROP);
            cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            progress = new ProgressBar(activity);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER);
            cell.addView(progress, lp);
        } else {
            cell = (FrameLayout) convertView;
        }
        // Children are fetched by index, which depends on the order they were added (image first,
        // then spinner); reordering the addView calls breaks these casts.
        image = (NetworkedCacheableImageView) cell.getChildAt(0);
        progress = (ProgressBar) cell.getChildAt(1);
        BackgroundItem item = (BackgroundItem) items.get(position);
        image.loadImage(App.getImageUrl(item.getImage()), false, 0f, getBaseUrl());
        String fileName = App.getFileId(item.getFileId());
        // The media loader's isLoading(key) answers whether a new load of key may start, i.e. true
        // while no download of it is pending.
        boolean downloading = !TextUtils.isEmpty(fileName)
                && !com.elvavan.cnmeach.newpack.util.alutils.media.ImageLoader.getInstance().isLoading(fileName);
        // An empty or null file name always hides the spinner, whatever the loader says.
        progress.setVisibility(downloading ? View.VISIBLE : View.GONE);
        return cell;
    }
}
