/*
 * Confirms that a verification email was sent to the address passed in the "email" extra, and
 * offers back, change-address and resend actions. Resend broadcasts a request and shows loading
 * until onSendBindEmailAgain hides it; a sequence of 0 there shows a success toast and closes the
 * screen. Change address reopens EmailBind without an "emailbind" extra, so it shows its editable
 * form, and then closes this screen. onPostInitHook shows a success toast, sets the session email
 * state to 1 and closes.
 */
package com.elvavan.cnmeach.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.cnmeach.newpack.activity.side.Side;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import net.dalrira.NotifyActions;
import net.calnovan.RequestInfo;

public class EmailSendDetail extends TitleBarActivity implements OnClickListener {
    private ImageButton backButton;
    private Button modifyButton;
    private Button resendButton;
    private String email;
    private TextView detailText;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.pushActivity(this, "EmailSendDetail");
        setContentLayout(R.layout.bind_email1);
        email = getIntent().getStringExtra("email");
        context = this;

        hideTitleBar();
        setTitleBarMode(Side.NON);
        this.setBackPressFinish(true);
        // Binds the views, fills in the detail text and attaches the click handlers.
        onLoadError();
    }

    private void onLoadError() {
        backButton = (ImageButton) findViewById(R.id.bt_back);
        modifyButton = (Button) findViewById(R.id.email_modify);
        resendButton = (Button) findViewById(R.id.email_send_again);
        detailText = (TextView) findViewById(R.id.email_send_detail);

        // A literal text replacement of the "%$s" token, not a format call, so the template must
        // contain exactly that token, and the "email" extra must be present because String.replace
        // throws on a null replacement.
        String detail = getString(R.string.string_email_send_detail).replace("%$s", email);

        detailText.setText(detail);

        backButton.setOnClickListener(this);
        modifyButton.setOnClickListener(this);
        resendButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_back:
                finish();
                break;
            case R.id.email_send_again:
                resendEmail();
                break;
            case R.id.email_modify:
                // The EmailBind intent carries no "emailbind" extra, so getIntExtra returns -1
                // there and the address can be edited.
                onPlayStop();
                finish();
                break;
        }
    }


    public void resendEmail() {
        // When the network and login check fails, nothing is sent and no loading is shown.
        if (App.checkNetAndLogin()) {
            Intent resendEmailIntent = new Intent(NotifyActions.actionRequestBindEmailSendAgain);
            // The broadcast carries no extras and no package restriction.
            sendBroadcast(resendEmailIntent);
            showLoading();
        }
    }

    @Override
    public void onPostInitHook() {
        // Returns early only when both conditions hold; context is set in onCreate.
        if (this.isFinishing() && context == null) {
            return;
        }

        ToastUtil.getInstance().showCenterToast(App.appContext.getString(R.string.string_email_sucees));

        App.Session.setEmailState(1);

        finish();
    }

    private void onPlayStop() {
        Intent it = new Intent();
        it.setClass(this, EmailBind.class);
        startActivityWithAnim(it);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSendBindEmailAgain(RequestInfo packet) {
        super.onSendBindEmailAgain(packet);
        hideLoading();
        // Only a sequence of 0 closes the screen; any other value leaves it open so the user can
        // retry.
        if (packet.getSequence() == 0) {
            ToastUtil.getInstance().showCenterToast(getString(R.string.string_email_send_suceess));

            finish();
        } else {
            ToastUtil.getInstance().showCenterToast(getString(R.string.string_email_send_error2));
        }
    }

}
