/*
 * Gives a user a phone number on the server, logs in and walks from settings through
 * change-password to the forgot-password screen. It then resets the password with the SMS code and
 * checks both the server and the success toast.
 */
package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertEquals;

import com.elvavan.cnmeach.Taps;
import com.elvavan.cnmeach.activity.ChanagePwd;
import com.elvavan.cnmeach.activity.SystemSettingActivity;
import com.elvavan.cnmeach.branch.activity.FindPhonePasswordActivity;
import com.elvavan.cnmeach.newpack.activity.ForgotPassActivity;
import com.elvavan.duimianduixiang.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** From the change-password screen's "forgot" link, the user resets the password with an SMS code. */
public class AccountForgotPasswordTest extends JobTestBase {

    @Test
    public void resetPasswordWithSmsCode() {
        String user = newUser("Ivy");
        // The phone is put on the account before the reset, because the reset reaches the account
        // through this number.
        server.setPhone(user, "8613700002222");
        logIn(user, "secret1");
        Taps.tap(front().getWindow().getDecorView().findViewWithTag(4)); // the Me tab
        waitFor("the Me tab shown", () -> front().findViewById(R.id.my_info_layout) != null
                && front().findViewById(R.id.my_info_layout).isShown(), 5000);
        MainTabs.tapOnShownTab(front(), R.id.img_button_right);
        waitForScreen(SystemSettingActivity.class, 5000);
        click(R.id.btn_edit_password);
        waitForScreen(ChanagePwd.class, 5000);
        click(R.id.forgot_password_view);
        waitForScreen(ForgotPassActivity.class, 5000);

        type(R.id.forgot_pass_mail, "13700002222");
        click(R.id.bt_commit);
        waitForScreen(FindPhonePasswordActivity.class, 10000);
        // The typed number 13700002222 is looked up here as +8613700002222, which is the form its
        // code is stored under.
        String code = server.smsCode("+8613700002222");
        type(R.id.et_code, code);
        // The same btn first submits the code. Once reset_pwd_layout shows, the second click on it
        // submits the new password.
        click(R.id.btn);
        waitFor("the code is accepted", () -> view(R.id.reset_pwd_layout).isShown(), 10000);
        settle(600);
        type(R.id.et_pwd, "ginger88");
        type(R.id.et_pwd_confirm, "ginger88");
        click(R.id.btn);
        waitFor("the reset screen closes", () -> !(front() instanceof FindPhonePasswordActivity), 10000);
        assertEquals("ginger88", server.password(user));
        assertEquals(app.getString(R.string.string_change_pwd_change_success), ShadowToast.getTextOfLatestToast());
    }
}
