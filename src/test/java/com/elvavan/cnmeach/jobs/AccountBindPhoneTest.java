/*
 * Drives one logged-in user through binding a phone number and then an e-mail address, checking
 * each against the server. All taps go through Taps.tap, so each tapped control must be shown and
 * paint. The personal-info row on the Me tab is found by its text with find and tapped through
 * clickRow. Each step waits for the next screen before it types or taps.
 */
package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.PopupWindow;

import com.elvavan.cnmeach.Taps;
import com.elvavan.cnmeach.activity.BindPhoneActivity;
import com.elvavan.cnmeach.activity.EmailBind;
import com.elvavan.cnmeach.activity.EmailSendDetail;
import com.elvavan.cnmeach.activity.PersonalInfo;
import com.elvavan.duimianduixiang.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** From the Me tab's personal info, the user binds a phone number with the SMS code, then an e-mail. */
public class AccountBindPhoneTest extends JobTestBase {

    @Test
    public void bindPhoneThenEmail() {
        String user = newUser("Hank");
        logIn(user, "secret1");
        Taps.tap(front().getWindow().getDecorView().findViewWithTag(4)); // the Me tab
        waitFor("the Me tab's rows", () -> find(front().getWindow().getDecorView(), app.getString(R.string.TxtPersonaInfo)) != null, 5000);
        clickRow(app.getString(R.string.TxtPersonaInfo));
        waitForScreen(PersonalInfo.class, 5000);
        click(R.id.btn_phone_bind);
        BindPhoneActivity screen = waitForScreen(BindPhoneActivity.class, 5000);
        type(R.id.et_account, "13900001111");
        click(R.id.get_yanzm_txt);
        // Sending the code needs the confirm dialog first, and its left button goes on. The server
        // keeps the code under the typed number with 86 in front: 13900001111 becomes
        // 8613900001111.
        Taps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.left_button));
        waitFor("the SMS code is sent", () -> server.smsCode("8613900001111") != null, 10000);

        type(R.id.et_yzm, server.smsCode("8613900001111"));
        click(R.id.next_button);
        // The confirm popup sits in the screen's private field popupWindow, which is read by
        // reflection to reach its submit button.
        PopupWindow popup = ReflectionHelpers.getField(screen, "popupWindow");
        Taps.tap(popup.getContentView().findViewById(R.id.btn_submit));
        waitFor("the screen closes", () -> !(front() instanceof BindPhoneActivity), 10000);
        // The server now maps the phone to Hank's account as a login of its own.
        assertEquals(user, server.userOf("8613900001111"));
        assertEquals(app.getString(R.string.string_bind_phone_suc), ShadowToast.getTextOfLatestToast());

        // then the e-mail, as a login with its own password
        waitForScreen(PersonalInfo.class, 5000);
        click(R.id.btn_email_bind);
        waitForScreen(EmailBind.class, 5000);
        type(R.id.et_account, "hank@mail.test");
        type(R.id.et_new_pwd, "maple321");
        click(R.id.bt_done);
        waitForScreen(EmailSendDetail.class, 10000);
        assertEquals(user, server.userOf("hank@mail.test"));
    }

    /** Taps the table row that shows the given title. */
    private void clickRow(String title) {
        View v = find(front().getWindow().getDecorView(), title);
        // The title is a text view that takes no taps itself, so the walk climbs to the nearest
        // ancestor that has a click listener, which is the row.
        while (v != null && !v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        Taps.tap(v);
        front();
    }

    private static View find(View v, String text) {
        // The search is depth-first in child order, so the first text view whose text equals the
        // title wins. contentEquals compares styled text by its characters. It returns null when
        // nothing matches.
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
