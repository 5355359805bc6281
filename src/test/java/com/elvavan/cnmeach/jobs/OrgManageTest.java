package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elvavan.duimianduixiang.R;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 49: the chairman opens the organization's management and changes its signature. */
public class OrgManageTest extends JobTestBase {

    @Test
    public void changeSignature() throws Exception {
        String bob = newUser("Bob");
        String orgId = server.askAs(bob, "<iq type='set' id='c1'><query xmlns='jabber:iq:organizations:create'><logo/>"
                + "<largelogo/><name>Knights</name><join>direct</join></query></iq>").replaceAll(".*<id>(\\d+)</id>.*", "$1");
        OrgGameSteps.enter(this, bob, R.id.organization_layout);
        waitFor("his organization's page", () -> OrgGameSteps.ownOrgShown(front()), 10000);
        click(R.id.btn_more);
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // the organization's management
        waitFor("the management screen", () -> front().getClass().getSimpleName().equals("OrganizationManagerActivity"), 10000);
        click(R.id.sig_tv);
        waitFor("the input screen", () -> front().getClass().getSimpleName().equals("OrganizationInputActivity"), 10000);
        type(R.id.et_input, "We ride at dawn");
        click(R.id.bt_done);
        waitFor("the input screen closes", () -> !front().getClass().getSimpleName().equals("OrganizationInputActivity"), 10000);
        assertEquals(app.getString(R.string.string_change_pwd_change_success), ShadowToast.getTextOfLatestToast());
        assertTrue(server.askAs(bob, "<iq type='get' id='q1'><query xmlns='jabber:iq:organizations:specific:query'><id>"
                + orgId + "</id></query></iq>").contains("<sig>We ride at dawn</sig>"));
    }
}
