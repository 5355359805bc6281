/*
 * Handles taps on photo grid cells, each tagged with a ContactInfo3. A cell with a blank name is a
 * real photo, and its index in the activity's photos list drives one of three actions: the options
 * dialog in edit mode, the large viewer, or returning the photo as the selection. Any other cell
 * opens the add-photo dialog.
 */
package com.elvavan.cnmeach.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.elvavan.cnmeach.util.StringUtils;

import net.dalrira.ContactInfo3;

class PhotoGridClickListener implements OnClickListener {
    final PhotoActivity activity;

    PhotoGridClickListener(PhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ContactInfo3 item = (ContactInfo3) v.getTag();
        if (StringUtils.isBlank(item.getName())) {
            // 查找被点击照片的位置，找不到时取第一张
            int i = 0;
            while (true) {
                // Matching uses equals. For example, with three photos and no match, i reaches 3
                // and is reset to 0, so the first photo is used.
                if (i >= this.activity.photos.size()) {
                    i = 0;
                    break;
                }
                if (((ContactInfo3) this.activity.photos.get(i)).equals(item)) {
                    break;
                }
                i++;
            }
            if (this.activity.editMode) {
                this.activity.showPhotoOptionsDialog(i);
            } else if (!this.activity.selectMyPhoto) {
                this.activity.openLargerPic(i, this.activity.photos);
            } else {
                Intent data = new Intent();
                // The index is sent as a string under the key "postion", with RESULT_OK.
                data.putExtra("postion", "" + i);
                data.putExtra("fileid", item.getAddress());
                this.activity.setResult(Activity.RESULT_OK, data);
                this.activity.finish();
            }
        } else {
            this.activity.showAddPhotoDialog();
        }
    }
}
