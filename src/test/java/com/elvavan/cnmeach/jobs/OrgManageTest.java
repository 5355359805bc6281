package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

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

        // a setting the server refuses (he is no longer in it) stays shown as it is
        click(R.id.show_isaddin_ll);
        waitFor("the privacy settings", () -> front().getClass().getSimpleName().equals("OrganizationPrivacySetting"), 10000);
        int shown = Shadows.shadowOf(((ImageView) view(R.id.isopenview_iv)).getDrawable()).getCreatedFromResId();
        server.askAs(bob, "<iq type='set' id='e1'><query xmlns='jabber:iq:organizations:exit'/></iq>");
        click(R.id.show_view_ll);
        waitFor("the refusal", () -> app.getString(R.string.string_organization_create_fail_801)
                .equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals(shown, Shadows.shadowOf(((ImageView) view(R.id.isopenview_iv)).getDrawable()).getCreatedFromResId());
    }
}
