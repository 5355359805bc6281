/*
 * Opens feedback from the Me tab's settings and checks both of its results. With nothing typed, a
 * toast refuses the send and the screen stays open. With a comment and an email filled in, both
 * reach the server, a thank-you toast is shown and the screen closes back to settings.
 */
package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elvavan.cnmeach.Taps;
import com.elvavan.cnmeach.activity.Feedback;
import com.elvavan.cnmeach.activity.SystemSettingActivity;
import com.elvavan.duimianduixiang.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Settings, feedback; an empty comment is refused, a filled one reaches the server. */
public class SettingsFeedbackTest extends JobTestBase {

    @Test
    public void sendFeedback() {
        String user = newUser("Alice");
        Taps.tap(logIn(user, "secret1").getWindow().getDecorView().findViewWithTag(4));
        MainTabs.tapOnShownTab(front(), R.id.img_button_right);
        waitForScreen(SystemSettingActivity.class, 5000);
        click(R.id.btn_feedback);
        waitForScreen(Feedback.class, 5000);

        // With the comment empty, the send is stopped on the client, so the screen must still be
        // Feedback afterwards.
        click(R.id.bt_finish); // nothing typed yet
        assertEquals(app.getString(R.string.string_feed_back_please_enter_your_info), ShadowToast.getTextOfLatestToast());
        assertTrue(front() instanceof Feedback);

        // The email field is filled too, so the server's record can be checked for both values.
        type(R.id.et_comment, "The chat list flickers");
        type(R.id.et_email, "alice@example.com");
        click(R.id.bt_finish);
        // The send goes through the server, so the wait polls its records for the comment's body.
        waitFor("the server keeps the feedback", () -> server.records(user, "jabber:iq:suggest").toString()
                .contains("<body>The chat list flickers</body>"), 5000);
        assertTrue(server.records(user, "jabber:iq:suggest").toString().contains("<email>alice@example.com</email>"));
        assertEquals(app.getString(R.string.string_feed_back_thanks_for_your_info), ShadowToast.getTextOfLatestToast());
        // After a successful send the feedback screen closes and settings is in front again.
        waitForScreen(SystemSettingActivity.class, 5000);
    }
}
