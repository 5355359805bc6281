package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import com.elvavan.cnmeach.Taps;
import com.elvavan.cnmeach.activity.SystemSetting;
import com.elvavan.cnmeach.activity.SystemSettingActivity;
import com.elvavan.duimianduixiang.R;

import net.dalrira.NotifyActions;

import org.junit.Test;

/** Me tab, settings, system settings; the user hides the distance, the server keeps it. */
public class SettingsPrivacyTest extends JobTestBase {

    @Test
    public void hideDistance() {
        String user = newUser("Alice");
        Taps.tap(logIn(user, "secret1").getWindow().getDecorView().findViewWithTag(4));
        MainTabs.tapOnShownTab(front(), R.id.img_button_right);
        waitForScreen(SystemSettingActivity.class, 5000);
        int replies = privacyReplies();
        click(R.id.btn_system_setting);
        waitForScreen(SystemSetting.class, 5000);
        // the switch shows the server's setting once the reply to the screen's request has come
        waitFor("the server's privacy settings", () -> privacyReplies() > replies, 5000);
        boolean shown = switchImage()
                == R.drawable.setting_icon_checkbox_on;

        int asked = privacyReplies();
        click(R.id.btn_view_hide_loc);
        String want = "<distance>" + (shown ? "hide" : "show") + "</distance>";
        waitFor("the server keeps the new distance setting",
                () -> server.records(user, "jabber:moblove:useroption:privacy").toString().contains(want), 5000);
        // the screen asks for the settings again after the tap
        waitFor("the server's privacy settings again", () -> privacyReplies() > asked, 5000);
        assertEquals("the switch shows the setting the server keeps",
                shown ? R.drawable.setting_icon_checkbox : R.drawable.setting_icon_checkbox_on,
                switchImage());
    }

    /** How many privacy settings replies the app has passed on to its screens. */
    private int privacyReplies() {
        return (int) shadowOf(app).getBroadcastIntents().stream()
                .filter(i -> NotifyActions.getPrivacyStatusSuccess.equals(i.getAction())).count();
    }

    private int switchImage() {
        return shadowOf(((ImageView) view(R.id.view_hide_location_switch)).getDrawable()).getCreatedFromResId();
    }
}
