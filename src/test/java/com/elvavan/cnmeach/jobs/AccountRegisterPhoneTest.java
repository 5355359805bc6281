/*
 * Starts with no saved account and registers a phone with the SMS code that the server records. It
 * then sets a password and a profile, and checks that the server's account for that phone has both
 * the password and the nick.
 */
package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.content.DialogInterface;

import com.elvavan.cnmeach.Taps;
import com.elvavan.cnmeach.activity.EnterPersonInfoActivity;
import com.elvavan.cnmeach.activity.PageLogin;
import com.elvavan.cnmeach.branch.activity.CreatePwdActivity;
import com.elvavan.duimianduixiang.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** A new user registers with a phone number and the SMS code, then a password and a profile. */
public class AccountRegisterPhoneTest extends JobTestBase {

    @Test
    public void registerWithPhoneAndSmsCode() {
        launch();
        click(R.id.bt_register);
        waitForScreen(PageLogin.class, 5000);
        type(R.id.et_account, "13812345678");
        click(R.id.get_yanzm_txt);
        // The code is requested only after the confirm dialog's left button. The server keeps it
        // under 8613812345678, which is the typed number with 86 in front.
        Dialog confirm = ShadowDialog.getLatestDialog();
        Taps.tap(confirm.findViewById(R.id.left_button));
        waitFor("the SMS code is sent", () -> server.smsCode("8613812345678") != null, 10000);

        type(R.id.et_yzm, server.smsCode("8613812345678"));
        click(R.id.next_button);
        waitForScreen(CreatePwdActivity.class, 10000);
        type(R.id.et_pwd, "walnut77");
        click(R.id.next_button);

        waitForScreen(EnterPersonInfoActivity.class, 10000);
        type(R.id.et_nickname, "Bobby");
        click(R.id.birthday_layout);
        // Each picker opens an alert dialog, and its positive button takes the picker's default.
        // The birthday must be confirmed before the sex row is tapped, since only the latest alert
        // dialog is read.
        Taps.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        click(R.id.sex_layout);
        Taps.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        click(R.id.next_button);

        enterMain(20000);
        String user = server.userOf("8613812345678");
        assertNotNull("an account for the phone", user);
        assertEquals("walnut77", server.password(user));
        assertEquals("Bobby", server.nick(user));
    }
}
