/*
 * Builds the dialog's layout in code: a spinning wheel and, when a message is given, a text under
 * it. showWaiting and dismissWaiting can be called any number of times. Each one only acts when
 * the dialog is in the opposite state. The optional fade is started only after the dialog is
 * shown.
 */
package com.elvavan.cnmeach.newpack.view;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.duimianduixiang.R;

/**
 * The "please wait" dialog of a screen: a spinning wheel and an optional message. It can be
 * shown and hidden repeatedly; setBackCancelable decides whether the back key closes it.
 */
public class WaitingDialog extends Dialog {
    private final BaseActivity activity;
    /**
     * spinner1 is the wheel; spinner2 is the message text and stays null when the message is
     * empty.
     */
    View spinner1;
    View spinner2;
    /**
     * Both animations stay null unless the dialog is animated; showWaiting checks anim1 to decide
     * whether to post the starter.
     */
    Animation anim1;
    Animation anim2;
    private boolean backCancelable = true;

    public WaitingDialog(BaseActivity activity) {
        this(activity, false, null);
    }

    /**
     * With animated the wheel and the message fade in.
     */
    public WaitingDialog(BaseActivity activity, boolean animated, String message) {
        super(activity, R.style.mydialog);
        this.activity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // Padding of 16 dp, e.g. 32 px at density 2; the message gets half of it (16 px) above.
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        spinner1 = new ProgressBar(activity);
        layout.addView(spinner1);
        if (!TextUtils.isEmpty(message)) {
            TextView text = new TextView(activity);
            text.setText(message);
            text.setPadding(0, padding / 2, 0, 0);
            spinner2 = text;
            layout.addView(text);
        }
        setContentView(layout);
        // A touch outside never closes the dialog, so only the back key can cancel it, and only
        // while backCancelable allows.
        setCanceledOnTouchOutside(false);
        if (animated) {
            anim1 = fadeIn();
            anim2 = fadeIn();
        }
    }

    private static Animation fadeIn() {
        AlphaAnimation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(300);
        return animation;
    }

    /**
     * A dialog with the wheel only.
     */
    public static WaitingDialog showLoading(BaseActivity activity) {
        return new WaitingDialog(activity);
    }

    public void showWaiting() {
        // Nothing is shown for a finishing activity, and a second call while showing changes
        // nothing.
        if (activity.isFinishing() || isShowing()) {
            return;
        }
        show();
        if (anim1 != null) {
            // Posted to the wheel so the starter runs after show has attached the layout.
            spinner1.post(new AnimationStarter(this));
        }
    }

    public void dismissWaiting() {
        if (isShowing()) {
            dismiss();
        }
    }

    public void setBackCancelable(boolean cancelable) {
        this.backCancelable = cancelable;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming back keeps the dialog open; every other key gets Dialog's usual handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && !backCancelable) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
