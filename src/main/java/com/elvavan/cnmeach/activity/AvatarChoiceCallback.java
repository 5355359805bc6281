/*
 * Handles an item chosen from the options menu for one album slot: 0 retakes the photo with the
 * camera, 1 replaces it from the gallery, 2 is passed to the activity's dispatchPhotoAction, and 3
 * dismisses the menu. Options 0 to 2 first compare the slot with the session's avatar index. On a
 * match they show the already-set toast and stop, so the avatar slot is never replaced or acted on
 * from here.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.callback.IndexListener;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;
import com.elvavan.cnmeach.util.EventTracker;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

class AvatarChoiceCallback implements IndexListener {
    final CustomDialog replaceDialog;
    final int photoIndex;
    final PhotoActivity activity;

    AvatarChoiceCallback( PhotoActivity activity, int i, CustomDialog customDialog) {
        this.activity = activity;
        this.photoIndex = i;
        this.replaceDialog = customDialog;
    }

    @Override
    public void onIndexChanged(int which) {
        switch (which) {
            case 0:
                // pickerOpen is set before the avatar check, so it is true even when the choice is
                // rejected; options 0 and 1 set it, option 2 does not.
                this.activity.pickerOpen = true;
                // The session's avatar index is parsed with 0 as the fallback, so an unparseable
                // value makes slot 0 count as the avatar; photoIndex 0 then stops here.
                if (this.photoIndex == NumberParser.parseIntOrDefault(App.Session.getAvatarIndex(), 0)) {
                    ToastUtil.getInstance().showCustomCenterToast(this.activity.getString(R.string.string_has_set_avator));
                    return;
                }
                // Records the upload event with fixed label and value arrays; the camera and
                // gallery calls differ only in the second value.
                EventTracker.onEvent(this.activity, "UPLOAD_PHOTO", new String[]{"\u754c\u9762", "\u7c7b\u522b"}, new String[]{"\u6211\u7684\u5934\u50cf\u754c\u9762", "\u62cd\u7167"});
                this.activity.replaceByCamera(this.photoIndex);
                this.activity.pickerOpen = true;
                return;
            case 1:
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
                    this.activity.dispatchPhotoAction(2, this.photoIndex);
                    return;
                }
            case 3:
                // Only option 3 closes the menu; options 0 to 2 do not dismiss it in this method.
                this.replaceDialog.dismiss();
            default:
        }
    }
}
