/*
 * Reaches the do-not-disturb screen through the Me tab (the view tagged 4) and the settings
 * screens, then checks the choice twice: in the server's stored scene request and in the label
 * that the system settings screen shows after going back.
 */
package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertTrue;

import com.elvavan.cnmeach.Taps;
import com.elvavan.cnmeach.activity.SettingMyDnd;
import com.elvavan.cnmeach.activity.SystemSetting;
import com.elvavan.cnmeach.activity.SystemSettingActivity;
import com.elvavan.duimianduixiang.R;

import org.junit.Test;

/** System settings, do-not-disturb for everyone; the server keeps it, the settings show it. */
public class SettingsDndTest extends JobTestBase {

    @Test
    public void doNotDisturbEveryone() {
        String user = newUser("Alice");
        Taps.tap(logIn(user, "secret1").getWindow().getDecorView().findViewWithTag(4));
        MainTabs.tapOnShownTab(front(), R.id.img_button_right);
        waitForScreen(SystemSettingActivity.class, 5000);
        click(R.id.btn_system_setting);
        waitForScreen(SystemSetting.class, 5000);
        click(R.id.btn_view_disturb_button);
        waitForScreen(SettingMyDnd.class, 5000);

        // The tap sends the request at once, so the wait polls the server's records until the
        // value 1 appears.
        click(R.id.aller);
        waitFor("the server keeps do-not-disturb for everyone",
                () -> server.records(user, "jabber:moblove:scene:set:undisturbed").toString()
                        .contains("<undisturbed>1</undisturbed>"), 5000);
        // Going back must show the "everyone" label on the system settings screen.
        click(R.id.view_back);
        waitForScreen(SystemSetting.class, 5000);
        assertTrue(shownText(), shownText().contains(app.getString(R.string.string_setting_mydnd_aller_info)));
    }
}
