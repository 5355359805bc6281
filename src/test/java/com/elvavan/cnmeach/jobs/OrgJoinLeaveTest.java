/*
 * Runs the app end to end against the test server. Bob founds an organization that members join
 * directly, eight more users join it, and then Alice logs in, joins it from the recommended list
 * and leaves it through the page's menu. Each step waits on a condition rather than a fixed delay.
 * The server's "org:mine" records for Alice are checked twice: for the organization's id after she
 * joins, and for emptiness after she leaves.
 */
package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.elvavan.cnmeach.Taps;
import com.elvavan.duimianduixiang.R;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The user finds an organization on the organization screen, joins it, and leaves it again. */
public class OrgJoinLeaveTest extends JobTestBase {

    @Test
    public void joinAndLeave() throws Exception {
        String bob = newUser("Bob");
        // The greedy regex reduces the creation reply to the digits inside its id element, so a
        // reply holding <id>42</id> gives "42".
        String orgId = server.askAs(bob, "<iq type='set' id='c1'><query xmlns='jabber:iq:organizations:create'><logo/>"
                + "<largelogo/><name>Knights</name><join>direct</join></query></iq>").replaceAll(".*<id>(\\d+)</id>.*", "$1");
        for (int i = 0; i < 8; i++) { // eight members after the chairman, a normal size
            server.askAs(newUser("Member" + i), "<iq type='set' id='j" + i + "'><query xmlns='jabber:iq:organizations:join'><id>"
                    + orgId + "</id></query></iq>");
        }
        String alice = newUser("Alice");
        OrgGameSteps.enter(this, alice, R.id.organization_layout);
        waitFor("the recommended organization", () -> shownText().contains("Knights"), 15000);
        // inRow looks through the window's adapter views for the row whose shown text contains
        // "Knights" and returns that row's join button.
        Taps.tap(OrgGameSteps.inRow(front().getWindow().getDecorView(), "Knights", R.id.tuijian_org_join_org_btn));
        waitFor("the welcome of the organization", () -> OrgGameSteps.dialogText()
                .contains(app.getString(R.string.string_join_org_sunccess)), 10000);
        // The membership record quotes the organization's id in single quotes, so the id is
        // wrapped in them to avoid matching part of a longer id.
        assertTrue(server.records(alice, "org:mine").get(0).contains("'" + orgId + "'"));
        // The welcome dialog's left button leads on to her organization's page, and only the
        // user's own organization gets the title that ownOrgShown checks for.
        OrgGameSteps.clickInDialog(this, R.id.left_button);
        waitFor("her organization's page", () -> OrgGameSteps.ownOrgShown(front()), 10000);
        waitFor("the first members shown", () -> view(R.id.member_layout1).getVisibility() == View.VISIBLE, 10000);

        // the menu's cancel item only closes the menu
        click(R.id.btn_more);
        // Item 2 is the cancel entry; the assertion holds only if no exit confirmation has come up
        // after it.
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        front();
        assertFalse(OrgGameSteps.dialogText().contains(app.getString(R.string.string_organization_exit_tip)));

        // leaving: the menu's exit item, then the confirmation
        click(R.id.btn_more);
        // Item 0 is the exit entry, and bt_left in the confirmation that follows agrees to leave.
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        front();
        OrgGameSteps.clickInDialog(this, R.id.bt_left);
        // The exit is checked on both sides: on the server her membership record is gone, and in
        // the app the exit-success toast shows.
        waitFor("alice has left", () -> server.records(alice, "org:mine").isEmpty(), 10000);
        waitFor("the farewell", () -> app.getString(R.string.string_organization_req_exit_suc)
                .equals(ShadowToast.getTextOfLatestToast()), 10000);
    }
}
