/*
 * Finishes the voice picker with a chosen user. A message with what 0 must carry a UserInfo2 in
 * obj, which is returned as the activity result under the key user. Any other code is ignored.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import net.dalrira.UserInfo2;

class PlazaVoiceSelectResultHandler extends Handler {
    final PlazaVoiceSelectUserAcitivty activity;

    PlazaVoiceSelectResultHandler(PlazaVoiceSelectUserAcitivty activity) {
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        switch (msg.what) {
            case 0:
                UserInfo2 user = (UserInfo2) msg.obj;
                Intent data = new Intent();
                data.putExtra("user", user);
                activity.setResult(Activity.RESULT_OK, data);
                activity.finish();
                break;
            default:
                break;
        }
    }

}
