package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import com.elvavan.cnmeach.activity.SystemSetting;
import com.elvavan.cnmeach.activity.SystemSettingActivity;
import com.elvavan.duimianduixiang.R;

import org.junit.Test;

/** Job 77: Me tab, settings, system settings; the user hides the distance, the server keeps it. */
public class SettingsPrivacyTest extends JobTestBase {

    @Test
    public void hideDistance() {
        String user = newUser("Alice");
        logIn(user, "secret1").getWindow().getDecorView().findViewWithTag(4).performClick();
        click(R.id.img_button_right);
        waitForScreen(SystemSettingActivity.class, 5000);
        click(R.id.btn_system_setting);
        waitForScreen(SystemSetting.class, 5000);
        settle(1000);
        boolean shown = switchImage()
                == R.drawable.setting_icon_checkbox_on;

        click(R.id.btn_view_hide_loc);
        String want = "<distance>" + (shown ? "hide" : "show") + "</distance>";
        waitFor("the server keeps the new distance setting",
                () -> server.records(user, "jabber:moblove:useroption:privacy").toString().contains(want), 5000);
        settle(1000);
        assertEquals("the switch shows the setting the server keeps",
                shown ? R.drawable.setting_icon_checkbox : R.drawable.setting_icon_checkbox_on,
                switchImage());
    }

    private int switchImage() {
        return shadowOf(((ImageView) view(R.id.view_hide_location_switch)).getDrawable()).getCreatedFromResId();
    }
}
