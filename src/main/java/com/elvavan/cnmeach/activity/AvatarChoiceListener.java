/*
 * Handles the buttons of the dialog form of the album slot menu. Each click first dismisses the
 * menu dialog. Then 0 retakes the photo with the camera, 1 replaces it from the gallery, 2 goes to
 * dispatchPhotoAction, and 3 also dismisses the activity's confirmDialog. Options 0 to 2 stop with
 * the already-set toast when the slot equals the session's avatar index.
 */
package com.elvavan.cnmeach.activity;

import android.content.DialogInterface;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.util.CustomDialog;
import com.elvavan.cnmeach.util.EventTracker;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

class AvatarChoiceListener implements DialogInterface.OnClickListener {
    final int photoIndex;
    final CustomDialog replaceDialog;
    final PhotoActivity activity;

    AvatarChoiceListener( PhotoActivity activity, CustomDialog customDialog, int i) {
        this.activity = activity;
        this.replaceDialog = customDialog;
        this.photoIndex = i;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismissal comes before the switch, so the dialog closes even when a choice is rejected
        // or the index is unknown.
        this.replaceDialog.dismiss();
        switch (which) {
            case 0:
                this.activity.pickerOpen = true;
                // The stored avatar index falls back to 0 when it cannot be parsed. For example,
                // slot 3 against a stored "3" matches and stops here.
                if (this.photoIndex == NumberParser.parseIntOrDefault(App.Session.getAvatarIndex(), 0)) {
                    ToastUtil.getInstance().showCustomCenterToast(this.activity.getString(R.string.string_has_set_avator));
                    return;
                }
                EventTracker.onEvent(this.activity, "UPLOAD_PHOTO", new String[]{"\u754c\u9762", "\u7c7b\u522b"}, new String[]{"\u6211\u7684\u5934\u50cf\u754c\u9762", "\u62cd\u7167"});
                this.activity.replaceByCamera(this.photoIndex);
                this.activity.pickerOpen = true;
                return;
            case 1:
                // As with option 0, the gallery path marks pickerOpen before the avatar check, so
                // the flag is set even for a rejected choice.
                this.activity.pickerOpen = true;
                if (this.photoIndex == NumberParser.parseIntOrDefault(App.Session.getAvatarIndex(), 0)) {
                    ToastUtil.getInstance().showCustomCenterToast(this.activity.getString(R.string.string_has_set_avator));
                    return;
                }
                EventTracker.onEvent(this.activity, "UPLOAD_PHOTO", new String[]{"\u754c\u9762", "\u7c7b\u522b"}, new String[]{"\u6211\u7684\u5934\u50cf\u754c\u9762", "\u672c\u5730\u56fe\u5e93"});
                this.activity.replaceByGallery(this.photoIndex);
                return;
            case 2:
                if (this.photoIndex == NumberParser.parseIntOrDefault(App.Session.getAvatarIndex(), 0)) {
                    ToastUtil.getInstance().showCustomCenterToast(this.activity.getString(R.string.string_has_set_avator));
                    return;
                } else {
                    // Option 2 leaves pickerOpen untouched and lets the activity act on the slot
                    // with action code 2.
                    this.activity.dispatchPhotoAction(2, this.photoIndex);
                    return;
                }
            case 3:
                this.activity.confirmDialog.dismiss();
            default:
        }
    }
}
