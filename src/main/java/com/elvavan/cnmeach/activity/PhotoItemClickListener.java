/*
 * Decides what tapping a grid photo does by checking the activity's modes in a fixed order. Pick
 * mode returns the position and the item's address to the caller; avatar-setting mode returns the
 * whole photo object; edit mode opens the options dialog; otherwise the photo opens in the larger
 * viewer. When several flags are set, the earlier one wins.
 */
package com.elvavan.cnmeach.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

import net.dalrira.ContactInfo3;

class PhotoItemClickListener implements AdapterView.OnItemClickListener {
    final PhotoActivity activity;

    PhotoItemClickListener( PhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent data;
        if (this.activity.selectMyPhoto) {
            data = new Intent();
            // In this branch the position is sent as a string, while the avatar branch below sends
            // it as an int.
            data.putExtra("postion", "" + position);
            data.putExtra("fileid", ((ContactInfo3) this.activity.photos.get(position)).getAddress());
            this.activity.setResult(Activity.RESULT_OK, data);
            this.activity.finish();
        } else if (this.activity.isFromSettingAvatar) {
            data = new Intent();
            // The item is cast to Serializable so that the whole photo can travel in the result
            // intent.
            data.putExtra("photo", (Serializable) this.activity.photos.get(position));
            data.putExtra("position", position);
            this.activity.setResult(Activity.RESULT_OK, data);
            this.activity.finish();
        } else if (this.activity.editMode) {
            this.activity.showPhotoOptionsDialog(position);
        } else {
            this.activity.openLargerPic(position, this.activity.photos);
        }
    }
}
