/*
 * List adapter for the photo-wall picker of ShowSetPhotosWallActivity. Each row shows a
 * ContactInfo3 photo, loaded through a cacheable network image view, and a check icon that
 * reflects the photo's checked flag. Row views are inflated once and reused through a
 * PhotoWallViewHolder stored as the view tag. The constructor keeps the caller's list reference,
 * so changes the activity makes to it show after notifyDataSetChanged.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.adapter.BaseImageAdapter;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.duimianduixiang.R;

import net.dalrira.ContactInfo3;

import java.util.ArrayList;

class PhotoWallAdapter extends BaseImageAdapter {
    final ShowSetPhotosWallActivity activity;
    /**
     * Raw list whose elements getView casts to ContactInfo3.
     */
    private ArrayList items;

    public PhotoWallAdapter(ShowSetPhotosWallActivity activity, ArrayList items) {
        super();
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return (long)position;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PhotoWallViewHolder holder;
        // First use of a row view: inflate it and keep its child views in a holder tag, so that
        // reuse skips the findViewById lookups.
        if(convertView == null) {
            convertView = App.layoutInflater.inflate(R.layout.show_photos_item, (ViewGroup)null);
            holder = new PhotoWallViewHolder(this.activity);
            holder.photo = (NetworkedCacheableImageView)convertView.findViewById(R.id.view_photo);
            holder.selectView = (ImageView) convertView.findViewById(R.id.img_select);
            convertView.setTag(holder);
        } else {
            holder = (PhotoWallViewHolder)convertView.getTag();
        }

        ContactInfo3 photo = (ContactInfo3)this.items.get(position);
        // Rows with a blank address load no image.
        if(!StringUtils.isBlank(photo.getAddress())) {
            String temp = null;
            // Addresses containing "http" pass through App.getImageUrl twice; all others pass
            // through it once.
            if(photo.getAddress().contains("http")) {
                temp = App.getImageUrl(photo.getAddress());
            }

            temp = App.getImageUrl(temp != null?temp:photo.getAddress());
            holder.photo.loadImage(temp, false, 0.0F, this.getBaseUrl());
        }

        // The icon is set on every bind, in both states, because a reused row may still show the
        // previous item's icon.
        if(photo.checked){
            holder.selectView.setBackgroundResource(R.drawable.shows_photo_icon_checked);
        }else{
            holder.selectView.setBackgroundResource(R.drawable.shows_photo_icon_no_checked);
        }


        return convertView;
    }
}
