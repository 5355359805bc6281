/*
 * Click handler for the add-photo control: it shows the upgrade dialog once the photo list has
 * reached photoLimit, and otherwise opens the picture picker dialog.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.cnmeach.newpack.util.VipUpgradeDialogHelper;
import com.elvavan.cnmeach.util.PhotoPicker;
import com.elvavan.duimianduixiang.R;

class AddPhotoClickListener implements View.OnClickListener{
    final PhotoActivity activity;

    AddPhotoClickListener(PhotoActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The >= test also covers a list already past the limit; e.g. limit 9 with 9 photos shows
        // the dialog.
        if (activity.photos.size() >= activity.photoLimit) {
            VipUpgradeDialogHelper.showUpgradeDialog(activity, activity.photoLimit);
        } else {
            PhotoPicker.showSelectPicDialog(activity, activity.getString(R.string.enter_person_info_icon_protocol));
        }
    }
}
