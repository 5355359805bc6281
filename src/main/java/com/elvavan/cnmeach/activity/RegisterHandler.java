/*
 * Puts a picked avatar image on the registration profile screen: the message's AvatarInfo path is
 * decoded to a bitmap, and only a non-null decode hides the avatar mask and shows the image in its
 * place.
 */
package com.elvavan.cnmeach.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.elvavan.cnmeach.util.BitmapLoader;

class RegisterHandler extends Handler {
    final EnterPersonInfoActivity activity;

    RegisterHandler(EnterPersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        AvatarInfo avatar = (AvatarInfo) msg.obj;
        // A null or empty path, or a decode that returns null, leaves both views as they were.
        if (avatar.getPath() != null && avatar.getPath().length() > 0) {
            Bitmap bitmap = BitmapLoader.decode(avatar.getPath(), false);
            if (bitmap != null) {
                this.activity.avatarIcon.setVisibility(View.VISIBLE);
                this.activity.goneView(this.activity.avatarMask);
                this.activity.avatarIcon.setBackgroundDrawable(new BitmapDrawable(bitmap));
            }
        }
    }
}
