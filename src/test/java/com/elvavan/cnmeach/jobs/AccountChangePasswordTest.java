/*
 * Logs in and goes from the Me tab, through its settings button, to the change-password screen. It
 * then changes the password and checks both that the server holds the new one and that the screen
 * closes.
 */
package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertEquals;

import com.elvavan.cnmeach.Taps;
import com.elvavan.cnmeach.activity.ChanagePwd;
import com.elvavan.cnmeach.activity.SystemSettingActivity;
import com.elvavan.duimianduixiang.R;

import org.junit.Test;

/** The user changes the password from the system settings (Me tab, settings button). */
public class AccountChangePasswordTest extends JobTestBase {

    @Test
    public void changePassword() {
        String user = newUser("Erin");
        logIn(user, "secret1");
        Taps.tap(front().getWindow().getDecorView().findViewWithTag(4)); // the Me tab
        waitFor("the Me tab shown", () -> front().findViewById(R.id.my_info_layout) != null
                && front().findViewById(R.id.my_info_layout).isShown(), 5000);
        MainTabs.tapOnShownTab(front(), R.id.img_button_right);
        waitForScreen(SystemSettingActivity.class, 5000);
        click(R.id.btn_edit_password);
        waitForScreen(ChanagePwd.class, 5000);
        // The old password goes in the first field, and the new one goes in both of the next two.
        type(R.id.btn_super_function, "secret1");
        type(R.id.et_newpwd1, "pepper42");
        type(R.id.btn_dating_record, "pepper42");
        click(R.id.bt_done);
        // The server is checked before the screen, so a screen that closes without sending the
        // change fails here.
        waitFor("the server keeps the new password", () -> "pepper42".equals(server.password(user)), 10000);
        waitFor("the screen closes", () -> !(front() instanceof ChanagePwd), 10000);
    }
}
