/*
 * Hides whatever View arrives in a message's obj. When that view is the activity's sayHelloSkill,
 * it also resets the skill after hiding it.
 */
package com.elvavan.cnmeach.liaoba;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.elvavan.cnmeach.newpack.logging.LogUtil;

/**
 * 隐藏技能桌面的view
 */
class ViewHideHandler extends Handler {
    private final ChatBarActivity activity;

    ViewHideHandler(ChatBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // msg.obj must be a View; any other object fails this cast.
        View view = (View) msg.obj;
        view.setVisibility(View.GONE);
        if (view == activity.sayHelloSkill) {
            activity.sayHelloSkill.reset();

            LogUtil.error("test......... skill_say_hello");
        }
    }

}
