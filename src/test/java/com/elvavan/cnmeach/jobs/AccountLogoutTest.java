package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.Taps;
import com.elvavan.cnmeach.activity.GetAccountActivity;
import com.elvavan.cnmeach.activity.SystemSettingActivity;
import com.elvavan.duimianduixiang.R;

import net.calnovan.LooveeService;
import net.dalrira.NotifyActions;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The user logs out from the system settings and logs in with another account. */
public class AccountLogoutTest extends JobTestBase {

    @Test
    public void logOutAndSwitchAccount() {
        String first = newUser("Fred");
        String second = newUser("Gina");
        logIn(first, "secret1");
        Taps.tap(front().getWindow().getDecorView().findViewWithTag(4)); // the Me tab
        waitFor("the Me tab shown", () -> front().findViewById(R.id.my_info_layout) != null
                && front().findViewById(R.id.my_info_layout).isShown(), 5000);
        MainTabs.tapOnShownTab(front(), R.id.img_button_right);
        waitForScreen(SystemSettingActivity.class, 5000);
        click(R.id.btn_logout);
        Dialog confirm = ShadowDialog.getLatestDialog();
        Taps.tap(confirm.findViewById(R.id.left_button));
        waitForScreen(GetAccountActivity.class, 10000);
        waitFor("the server sees the user leave", () -> !server.isOnline(first), 10000);
        assertTrue(App.logoffFlag);

        click(R.id.ll_towards_login);
        type(R.id.et_account, second);
        type(R.id.et_new_pwd, "secret1");
        click(R.id.tv_login);
        enterMain(20000);
        assertTrue(server.isOnline(second));
        assertFalse(server.isOnline(first));
        // the main screens closed on the way leave no receiver behind: only the open one hears its broadcasts
        assertEquals(1, Shadows.shadowOf(app).getReceiversForIntent(new Intent(NotifyActions.ACTION_UPDATE_MAIN)).size());
        // nor a side menu that the service still calls
        assertEquals(1, ((java.util.List<?>) ReflectionHelpers.getField(LooveeService.instance, "listenerList2")).size());
    }
}
