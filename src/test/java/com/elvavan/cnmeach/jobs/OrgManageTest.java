/*
 * Bob founds an organization and, as its chairman, edits it from the management screen, which he
 * reaches through his page's menu. Three changes run in order. The signature is checked by
 * querying the server, and the join method by leaving the method list and reopening it. The last
 * is a visibility switch made after Bob has left the organization on the server, and its refusal
 * must leave the shown icon unchanged. The exit comes last because every earlier step needs him to
 * be chairman.
 */
package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;

import com.elvavan.cnmeach.Taps;
import com.elvavan.duimianduixiang.R;

import net.calnovan.LooveeService;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The chairman opens the organization's management and changes its signature. */
public class OrgManageTest extends JobTestBase {

    @Test
    public void changeSignature() throws Exception {
        String bob = newUser("Bob");
        String orgId = server.askAs(bob, "<iq type='set' id='c1'><query xmlns='jabber:iq:organizations:create'><logo/>"
                + "<largelogo/><name>Knights</name><join>direct</join></query></iq>").replaceAll(".*<id>(\\d+)</id>.*", "$1");
        // enter logs Bob in and taps the organization entry in the drawer.
        OrgGameSteps.enter(this, bob, R.id.organization_layout);
        waitFor("his organization's page", () -> OrgGameSteps.ownOrgShown(front()), 10000);
        click(R.id.btn_more);
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // the organization's management
        waitFor("the management screen", () -> front().getClass().getSimpleName().equals("OrganizationManagerActivity"), 10000);
        // The signature row opens its own input screen; the success toast is read only after that
        // screen has closed.
        click(R.id.sig_tv);
        waitFor("the input screen", () -> front().getClass().getSimpleName().equals("OrganizationInputActivity"), 10000);
        type(R.id.et_input, "We ride at dawn");
        click(R.id.bt_done);
        waitFor("the input screen closes", () -> !front().getClass().getSimpleName().equals("OrganizationInputActivity"), 10000);
        assertEquals(app.getString(R.string.string_change_pwd_change_success), ShadowToast.getTextOfLatestToast());
        // The server is queried directly so the check does not depend on what the app shows; the
        // reply must carry the new text in its sig element.
        assertTrue(server.askAs(bob, "<iq type='get' id='q1'><query xmlns='jabber:iq:organizations:specific:query'><id>"
                + orgId + "</id></query></iq>").contains("<sig>We ride at dawn</sig>"));
        // the join method he picks ("needs approval") is the one checked when he comes back to it
        click(R.id.show_isaddin_ll);
        waitFor("the join methods", () -> front().getClass().getSimpleName().equals("OrganizationPrivacySetting"), 10000);
        ListView methods = (ListView) view(R.id.list_view);
        // Row 1 of the method list is "needs approval"; the tap passes position 1 and id 1 for
        // that row.
        Taps.tapItem(methods, methods.getChildAt(1), 1, 1);
        // The app's chat room object holds "1" for the join setting only after the server's answer
        // has arrived.
        waitFor("the server's answer", () -> "1".equals(LooveeService.instance.chatRoom.getIsAddin()), 10000);
        // Going back and opening the list again rebuilds it, so the checked box shows what the app
        // kept and not just the earlier tap.
        front().onBackPressed();
        waitFor("the management screen", () -> front().getClass().getSimpleName().equals("OrganizationManagerActivity"), 10000);
        click(R.id.show_isaddin_ll);
        waitFor("the join methods", () -> front().getClass().getSimpleName().equals("OrganizationPrivacySetting"), 10000);
        methods = (ListView) view(R.id.list_view);
        assertTrue("needs approval checked", ((CheckBox) methods.getChildAt(1).findViewById(R.id.select_state)).isChecked());

        // a setting the server refuses (he is no longer in it) stays shown as it is
        int shown = Shadows.shadowOf(((ImageView) view(R.id.isopenview_iv)).getDrawable()).getCreatedFromResId();
        // Bob leaves on the server only, outside the app, so the app still offers the setting but
        // the server refuses it.
        server.askAs(bob, "<iq type='set' id='e1'><query xmlns='jabber:iq:organizations:exit'/></iq>");
        click(R.id.show_view_ll);
        waitFor("the refusal", () -> app.getString(R.string.string_organization_create_fail_801)
                .equals(ShadowToast.getTextOfLatestToast()), 10000);
        // An unchanged resource id shows that the refused change did not switch the icon.
        assertEquals(shown, Shadows.shadowOf(((ImageView) view(R.id.isopenview_iv)).getDrawable()).getCreatedFromResId());
    }
}
