/*
 * Alice joins Bob's organization through the server and then signs in at it from her own
 * organization's page in the app. The test checks three things: the server keeps the sign-in, the
 * app toasts the reward, and a server query reports a weekly glory of 10.
 */
package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertEquals;

import com.elvavan.duimianduixiang.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** A member signs in at the organization for the day; the organization earns glory for it. */
public class OrgSignInTest extends JobTestBase {

    @Test
    public void signIn() throws Exception {
        String bob = newUser("Bob");
        String orgId = server.askAs(bob, "<iq type='set' id='c1'><query xmlns='jabber:iq:organizations:create'><logo/>"
                + "<largelogo/><name>Knights</name><join>direct</join></query></iq>").replaceAll(".*<id>(\\d+)</id>.*", "$1");
        String alice = newUser("Alice");
        server.askAs(alice, "<iq type='set' id='j1'><query xmlns='jabber:iq:organizations:join'><id>" + orgId + "</id></query></iq>");
        // enter logs Alice in and taps the organization entry in the drawer, which opens her own
        // organization's page because she is already a member.
        OrgGameSteps.enter(this, alice, R.id.organization_layout);
        waitFor("her organization's page", () -> OrgGameSteps.ownOrgShown(front()), 10000);
        click(R.id.btn_dating); // the sign-in entry of her own organization
        waitFor("the day's sign-in is kept", () -> !server.records(alice, "org:sign").isEmpty(), 10000);
        // Only the start of the toast is compared, so any text that follows the sign-in success
        // string is allowed.
        waitFor("the sign-in's reward is shown", () -> String.valueOf(ShadowToast.getTextOfLatestToast())
                .startsWith(app.getString(R.string.string_org_sign_suc)), 10000);
        // The regex cuts the weekgp value out of a direct query reply; if that element were
        // missing, the whole reply would be compared and the assertion would fail.
        assertEquals("10", server.askAs(alice, "<iq type='get' id='q1'><query xmlns='jabber:iq:organizations:specific:query'>"
                + "<id>" + orgId + "</id></query></iq>").replaceAll(".*<weekgp>(\\d+)</weekgp>.*", "$1"));
    }
}
