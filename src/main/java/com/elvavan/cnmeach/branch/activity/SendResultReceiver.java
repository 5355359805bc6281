/*
 * Reports the outcome of a plaza publish broadcast to the adventure screen. It copies the
 * broadcast's extras into activity fields, picks a toast from the success flag, the consumed
 * amount or the error code, and then closes the screen. Broadcasts with any other action are
 * ignored, leaving the fields and the screen untouched.
 */
package com.elvavan.cnmeach.branch.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import net.dalrira.NotifyActions;

class SendResultReceiver extends BroadcastReceiver {
    final OrgMaoXianActivity this$0;

    SendResultReceiver(OrgMaoXianActivity orgMaoXianActivity) {
        this.this$0 = orgMaoXianActivity;
    }

    @Override
    public void onReceive(Context context, Intent data) {
        if (data != null && data.getAction().equals(NotifyActions.actionPlazaPublish)) {
            // The extras are stored under different names: id becomes headline, cost becomes
            // subtitle, jindou becomes detail, and code becomes footer.
            this.this$0.sendSuccess = data.getBooleanExtra("isSuc", false);
            this.this$0.headline = data.getStringExtra("id");
            this.this$0.subtitle = data.getStringExtra("cost");
            this.this$0.detail = data.getStringExtra("jindou");
            this.this$0.footer = data.getStringExtra("code");
            if (this.this$0.sendSuccess) {
                String sucTip;
                // A success without an id shows no toast, but the screen still finishes at the
                // end.
                if (this.this$0.headline != null) {
                    sucTip = this.this$0.getString(R.string.string_plaza_send_success);
                    // With an empty detail, the plain success text is shown.
                    if (!StringUtils.isEmpty(this.this$0.detail)) {
                        // A cost of "0" switches to a different success string. Any other cost
                        // formats the success text with a tip that is itself formatted with
                        // detail.
                        if (this.this$0.subtitle.equals("0")) {
                            sucTip = this.this$0.getString(R.string.string_email_send_suceess);
                        } else {
                            sucTip = String.format(sucTip, new Object[]{String.format(this.this$0.getString(R.string.string_plaza_send_consume_gold_tip), new Object[]{this.this$0.detail})});
                        }
                    }
                    ToastUtil.getInstance().showCenterToast(sucTip);
                }
            } else if (this.this$0.footer != null) {
                // Each known code maps to its own string, though 610 and 612 show the same one.
                // Unknown codes fall through to the generic failure text.
                if (this.this$0.footer.equals("601")) {
                    ToastUtil.getInstance().showCenterToast(this.this$0.getString(R.string.string_plaza_sendfail_shutup));
                } else if (this.this$0.footer.equals("605")) {
                    ToastUtil.getInstance().showCenterToast(this.this$0.getString(R.string.string_plaza_send_notenough_gold));
                } else if (this.this$0.footer.equals("610")) {
                    ToastUtil.getInstance().showCenterToast(this.this$0.getString(R.string.string_email_send_error2));
                } else if (this.this$0.footer.equals("611")) {
                    ToastUtil.getInstance().showCenterToast(this.this$0.getString(R.string.string_organization_relieve_tip));
                } else if (this.this$0.footer.equals("612")) {
                    ToastUtil.getInstance().showCenterToast(this.this$0.getString(R.string.string_email_send_error2));
                } else if (this.this$0.footer.equals("615")) {
                    ToastUtil.getInstance().showCenterToast(this.this$0.getString(R.string.string_post_tweet_fail_for_615));
                    // Code 615 calls finish here as well as at the end of the branch.
                    this.this$0.finish();
                } else {
                    ToastUtil.getInstance().showCenterToast(this.this$0.getString(R.string.string_plaza_send_fail));
                }
            } else {
                // A failure with no code shows the generic failure text.
                ToastUtil.getInstance().showCenterToast(this.this$0.getString(R.string.string_plaza_send_fail));
            }
            // Every broadcast that passes the action check closes the screen, whether or not it
            // succeeded.
            this.this$0.finish();
        }
    }
}
