/*
 * Reports Bob through the profile's "more" menu with a reason. Then it checks the accusation
 * record on the server and the thank-you toast.
 */
package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertTrue;

import com.elvavan.cnmeach.activity.ReportUserActivity;
import com.elvavan.duimianduixiang.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Report a user from the profile's menu with a reason; the server keeps the report. */
public class PeopleReportTest extends PeopleJobBase {

    @Test
    public void report() {
        String bob = newUser("Bob");
        String alice = newUser("Alice");
        logIn(alice, "secret1");
        openProfile(bob, "Bob");
        click(R.id.btn_more);
        click(R.id.tv_jubao);
        waitForScreen(ReportUserActivity.class, 5000);
        type(R.id.etContent, "sends spam");
        click(R.id.bt_commit);
        // The report is filed under Alice, the reporter, not under Bob.
        waitFor("the report on the server", () -> server.records(alice, "jabber:iq:accusation:charge").toString().contains("sends spam"), 10000);
        // Bob's address must be in the same record, so the report names the right user.
        assertTrue(server.records(alice, "jabber:iq:accusation:charge").toString().contains(bob + "@"));
        // The toast is checked only after the server has the report.
        waitFor("the thanks", () -> str(R.string.string_report_msg).equals(ShadowToast.getTextOfLatestToast()), 5000);
    }
}
