package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertTrue;

import com.elvavan.cnmeach.activity.OrganizationRankDetailsActivity;
import com.elvavan.cnmeach.newpack.activity.OrganizationActivity;
import com.elvavan.duimianduixiang.R;

import org.junit.Test;

/**
 * From the organization screen the user opens the glory board: the organizations by the glory their
 * members' sign-ins earned this week, the best first; then the activity board (the members signed in today).
 */
public class RankOrgDetailsTest extends GiftRankJobBase {

    @Test
    public void gloryBoard() throws Exception {
        String carol = newUser("Carol");
        server.askAs(carol, "<iq type='set' id='c1'><query xmlns='jabber:iq:organizations:create'><logo/><largelogo/>"
                + "<name>Lions</name><join>direct</join></query></iq>");
        String bob = newUser("Bob");
        server.askAs(bob, "<iq type='set' id='c2'><query xmlns='jabber:iq:organizations:create'><logo/><largelogo/>"
                + "<name>Knights</name><join>direct</join></query></iq>");
        server.askAs(bob, "<iq type='set' id='s1'><query xmlns='jabber:iq:organizations:signed'/></iq>"); // 10 glory
        OrgGameSteps.enter(this, newUser("Alice"), R.id.organization_layout);
        waitForScreen(OrganizationActivity.class, 10000);
        click(R.id.more_info_weiwang);
        waitForScreen(OrganizationRankDetailsActivity.class, 10000);
        waitFor("the glory board", () -> listRowsText().contains("Lions"), 10000);
        String rows = listRowsText();
        assertTrue(rows, rows.indexOf("Knights") >= 0 && rows.indexOf("Knights") < rows.indexOf("Lions"));
        assertTrue(rows, rows.contains(String.format(str(R.string.string_organization_weekgp), 10)));

        // back, then the activity board: Bob signed in today, so Knights leads it too
        click(R.id.view_back);
        waitForScreen(OrganizationActivity.class, 10000);
        click(R.id.more_info_active);
        waitForScreen(OrganizationRankDetailsActivity.class, 10000);
        waitFor("the activity board", () -> listRowsText().contains("Lions"), 10000);
        rows = listRowsText();
        assertTrue(rows, rows.indexOf("Knights") >= 0 && rows.indexOf("Knights") < rows.indexOf("Lions"));
    }
}
