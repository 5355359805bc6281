/*
 * Lets the user bind an email address to the account, or view the one already bound. The
 * "emailbind" intent extra picks the layout: 1 shows the bound address read-only, and any other
 * value shows an editable form that may also ask for a password. Submitting checks the input and
 * broadcasts a bind request, then shows loading until the reply reaches onBindEmail. emailAddress
 * is set by submitBinding and read later by onBindEmail and openSendDetail, so a reply is only
 * handled correctly after a submit. On success the session email is updated, EmailSendDetail opens
 * and this screen closes.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.util.animation.AnimationEffects;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import net.dalrira.NotifyActions;
import net.calnovan.RequestInfo;

public class EmailBind extends BaseActivity implements OnClickListener {
    private String logTag = "EmailBind";
    private ImageButton backButton;
    private ImageButton doneButton;
    private EditText emailInput;
    private EditText passwordInput;
    private TextView readyText;
    private LinearLayout bindLayout;
    private ScrollView unbindLayout;
    private String emailAddress;
    private String password = "";
    private final int timeoutMillis = 10000;
    private boolean passwordRequired = false;
    /**
     * Bind state for which no password is asked; any other state from App.currentAccount adds the
     * password field.
     */
    private int expectedBindState = 1;
    /**
     * Rejected as too simple by exact match, alongside passwords made of one repeated character.
     */
    private final String simplePassword = "123456";
    private int bindMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.pushActivity(this, logTag);

        setContentView(R.layout.bind_email);

        // Defaults to -1 when the extra is absent, which selects the editable form.
        bindMode = getIntent().getIntExtra("emailbind", -1);

        initViews();

    }

    private void initViews() {
        backButton = (ImageButton) findViewById(R.id.bt_back);
        doneButton = (ImageButton) findViewById(R.id.bt_done);
        emailInput = (EditText) findViewById(R.id.et_account);
        readyText = (TextView) findViewById(R.id.bind_email_ready);
        passwordInput = (EditText) findViewById(R.id.et_new_pwd);

        bindLayout = (LinearLayout) findViewById(R.id.bind_layout);
        unbindLayout = (ScrollView) findViewById(R.id.unbind_layout);


        backButton.setOnClickListener(this);
        doneButton.setOnClickListener(this);

        if (bindMode == 1) {
            bindLayout.setVisibility(View.VISIBLE);
            unbindLayout.setVisibility(View.GONE);

            readyText.setText(App.Session.getEmail());
            // View-only mode hides the done button, so submitBinding cannot run from this layout.
            doneButton.setVisibility(View.GONE);
        } else {
            // A password is asked for only when the bind state differs from expectedBindState;
            // passwordRequired carries this decision into submitBinding.
            if (App.currentAccount.getBindState() != expectedBindState) {
                passwordInput.setVisibility(View.VISIBLE);
                emailInput.setBackgroundResource(R.drawable.setting_bg_1up);
                passwordRequired = true;
            }

            bindLayout.setVisibility(View.GONE);
            unbindLayout.setVisibility(View.VISIBLE);
            // Prefills with the session email if one exists, otherwise with the account name,
            // which may then fail the email format check.
            if (!StringUtils.isEmpty(App.Session.getEmail())) {
                emailInput.setText(App.Session.getEmail());
            } else {
                emailInput.setText(App.Session.getAccountName());
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_back:
                finish();
                break;
            case R.id.bt_done:
                submitBinding();
                break;
        }
    }

    public void openSendDetail() {
        Intent it = new Intent();
        it.setClass(this, EmailSendDetail.class);
        it.putExtra("email", emailAddress);
        AnimationEffects.clearEffects();
        startActivityWithAnim(it);
    }

    public void submitBinding() {
        // Checks run in order: empty, then email format, then password rules; each failure shows a
        // toast and sends nothing.
        emailAddress = emailInput.getText().toString().trim();

        if (TextUtils.isEmpty(emailAddress)) {
            ToastUtil.getInstance().showCenterToast(getString(R.string.string_email_address_not_null));
        } else if (!StringUtils.isEmail(emailAddress)) {
            ToastUtil.getInstance().showCenterToast(getString(R.string.string_please_enter_corret_email));
        } else {
            // Without passwordRequired, password keeps its initial "" and is still sent as the
            // "emailpas" extra.
            if (passwordRequired) {
                password = passwordInput.getText().toString().trim();

                // For example "12345" fails here, while "aaaaaa" passes the length check but is
                // stopped by isAllSameChar below.
                if (password.length() < 6) {
                    ToastUtil.getInstance().showCenterToast(getString(R.string.string_password_too_short));
                    return;
                } else {
                    if (password.equals(simplePassword) || isAllSameChar(password)) {
                        ToastUtil.getInstance().showCenterToast(getString(R.string.string_pwd_too_simple));
                        passwordInput.requestFocus();
                        return;
                    }
                }
            }

            Intent bindIntent = new Intent(NotifyActions.actionRequestBindEmail);
            // Limits the broadcast to receivers in this app's own package.
            bindIntent.setPackage(getPackageName());
            bindIntent.putExtra("emailadd", emailAddress);
            bindIntent.putExtra("emailpas", this.password);
            sendBroadcast(bindIntent);

            // The loading indicator stays until onBindEmail calls hideLoading.
            showLoading();
        }
    }


    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Compares each character with the next and returns false at the first difference: "111111"
     * gives true, and "111112" gives false at index 4. A string of length 0 or 1 gives true, but
     * callers have already required at least 6 characters.
     */
    private boolean isAllSameChar(String password) {
        for (int i = 0; i < password.length(); i++) {
            if (i != password.length() - 1) {
                if (password.charAt(i) != password.charAt(i + 1)) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onBindEmail(RequestInfo packet) {
        super.onBindEmail(packet);
        hideLoading();
        // The reply's sequence is a status code: 0 means success, 801, 802 and 803 each have their
        // own message, and any other value shows a generic error.
        int seq = packet.getSequence();

        if (seq == 801) {
            ToastUtil.getInstance().showCenterToast(getString(R.string.string_email_bind_guo));
        } else if (seq == 802) {
            ToastUtil.getInstance().showCenterToast(getString(R.string.string_email_used));
        } else if (seq == 803) {
            ToastUtil.getInstance().showCenterToast(getString(R.string.string_email_password_short));
        } else if (seq == 0) {
            // The session email is set only on success, from the address captured at submit time.
            App.Session.setEmail(emailAddress);

            openSendDetail();

            // Closing after opening the details screen keeps this form out of the back stack.
            finish();
        } else {
            ToastUtil.getInstance().showCenterToast(getString(R.string.string_email_bind_error));
        }

    }
}
