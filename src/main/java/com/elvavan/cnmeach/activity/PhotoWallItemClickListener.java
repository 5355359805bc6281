/*
 * Handles taps on the photo wall. A tap toggles a photo's checked flag, its row icon and its
 * presence in the activity's selectedList, then refreshes the count text. Whether a tap toggles
 * depends on the selection size and on openPhotosWall. With the wall closed, this listener adds a
 * photo only when none is selected, and other taps call onPlayStop. With it open, photos are added
 * until ten are selected; after that only photos already in the list are removed.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;
import android.widget.AdapterView;

import com.elvavan.duimianduixiang.R;

import net.dalrira.ContactInfo3;

class PhotoWallItemClickListener implements AdapterView.OnItemClickListener {
    final ShowSetPhotosWallActivity activity;

    PhotoWallItemClickListener(ShowSetPhotosWallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position indexes selectedPhotos, so that list must follow the order of the rows shown;
        // the holder is the tag set by PhotoWallAdapter.
        ContactInfo3 photo = (ContactInfo3)this.activity.selectedPhotos.get(position);
        PhotoWallViewHolder holder = (PhotoWallViewHolder)view.getTag();
        if(this.activity.selectedList != null && this.activity.selectedList.size() > 0){
            // Exactly one selected and wall closed: only a tap on that same photo acts, flipping
            // it and removing it from the list; any other tap calls onPlayStop.
            if(this.activity.selectedList.size() == 1){
                if(!this.activity.openPhotosWall){
                   if(photo.equals(this.activity.selectedList.get(0))){
                       photo.checked = !photo.checked;
                       if(photo.checked){
                           holder.selectView.setBackgroundResource(R.drawable.shows_photo_icon_checked);
                       }else{
                           holder.selectView.setBackgroundResource(R.drawable.shows_photo_icon_no_checked);
                       }
                       this.activity.selectedList.remove(photo);
                   }else{
                       this.activity.onPlayStop();
                   }
                }else{
                    // Wall open: plain toggle, with indexOf keeping a photo from being added
                    // twice.
                    photo.checked = !photo.checked;
                    if(photo.checked){
                        holder.selectView.setBackgroundResource(R.drawable.shows_photo_icon_checked);
                        if(this.activity.selectedList.indexOf(photo) == -1){
                            this.activity.selectedList.add(photo);
                        }
                    }else{
                        holder.selectView.setBackgroundResource(R.drawable.shows_photo_icon_no_checked);
                        this.activity.selectedList.remove(photo);
                    }
                }
            }else if(this.activity.selectedList.size() >= 10){
               if(this.activity.selectedList.indexOf(photo) != -1){
                   photo.checked = !photo.checked;
                   if(photo.checked){
                       holder.selectView.setBackgroundResource(R.drawable.shows_photo_icon_checked);
                   }else{
                       holder.selectView.setBackgroundResource(R.drawable.shows_photo_icon_no_checked);
                   }
                   this.activity.selectedList.remove(photo);
               }
            }else{
                // Two to nine selected: with the wall closed every tap goes to onPlayStop; with it
                // open the tap toggles as in the one-selected case.
                if(!this.activity.openPhotosWall){
                    this.activity.onPlayStop();
                }else{
                    photo.checked = !photo.checked;
                    if(photo.checked){
                        holder.selectView.setBackgroundResource(R.drawable.shows_photo_icon_checked);
                        if(this.activity.selectedList.indexOf(photo) == -1){
                            this.activity.selectedList.add(photo);
                        }
                    }else{
                        holder.selectView.setBackgroundResource(R.drawable.shows_photo_icon_no_checked);
                        this.activity.selectedList.remove(photo);
                    }
                }
            }
        }else{
            // Nothing selected yet: any tap toggles, so a first photo can be chosen in either wall
            // mode.
            photo.checked = !photo.checked;
            if(photo.checked){
                holder.selectView.setBackgroundResource(R.drawable.shows_photo_icon_checked);
                if(this.activity.selectedList.indexOf(photo) == -1){
                    this.activity.selectedList.add(photo);
                }
            }else{
                holder.selectView.setBackgroundResource(R.drawable.shows_photo_icon_no_checked);
                this.activity.selectedList.remove(photo);
            }
        }
        // Runs after every branch, ignored taps included, so the count text is refreshed on each
        // tap.
        this.activity.updateCountText(this.activity.openPhotosWall, this.activity.selectedList);
    }
}
