/*
 * Bob founds an organization, and Alice joins it and posts to its plaza directly through the
 * server. Bob then logs in to the app and silences her from her post's long-press menu. The
 * organization's plaza is reached through the plaza tab's menu and its switch button. The result
 * is checked in the server's "org:forbidden" record for Alice and in the success toast.
 */
package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.ListView;

import com.elvavan.cnmeach.Taps;
import com.elvavan.cnmeach.view.PullToRefreshListView;
import com.elvavan.duimianduixiang.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** On his organization's plaza the chairman long-presses a member's post and silences her. */
public class OrgPlazaModerateTest extends JobTestBase {

    @Test
    public void silenceAMember() throws Exception {
        String bob = newUser("Bob");
        String orgId = server.askAs(bob, "<iq type='set' id='c1'><query xmlns='jabber:iq:organizations:create'><logo/>"
                + "<largelogo/><name>Knights</name><join>direct</join></query></iq>").replaceAll(".*<id>(\\d+)</id>.*", "$1");
        String alice = newUser("Alice");
        server.askAs(alice, "<iq type='set' id='j1'><query xmlns='jabber:iq:organizations:join'><id>" + orgId + "</id></query></iq>");
        // The post is made before Bob logs in, so it is already there when his organization's
        // plaza loads.
        server.sendAs(alice, "<iq type='set' to='plaza.mk' id='p'><query xmlns='jabber:iq:plaza:publish'><group>1</group>"
                + "<top>0</top><color>white</color><body>buy cheap gold here</body></query></iq>");
        logIn(bob, "secret1");
        // Tab 2 of the main screen is the plaza, and its menu button shows only after the page has
        // been added.
        MainTabs.tap(front(), 2);
        waitFor("the plaza", () -> OrgGameSteps.plazaShown(front()), 10000);
        click(R.id.plaza_menu_button);
        click(R.id.org_switch_button); // his organization's plaza
        ListView list = ((PullToRefreshListView) view(R.id.pull_refresh_list)).getListView();
        waitFor("Alice's post", () -> MainTabs.rowsText(list).contains("buy cheap gold here"), 15000);
        // The long press goes to the post area of the row whose text matches Alice's post.
        View post = OrgGameSteps.inRow(list, "buy cheap gold here", R.id.tweet_ll);
        assertNotNull("the post", post);
        Taps.longTap(post);
        front();
        // The long-press menu is a list inside the latest dialog, and its first row silences the
        // post's author.
        ListView menu = (ListView) OrgGameSteps.find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.center_listview);
        Taps.tapItem(menu, menu.getChildAt(0), 0, 0); // silence her
        front();
        OrgGameSteps.clickInDialog(this, R.id.left_button); // yes
        waitFor("she is silenced", () -> !server.records(alice, "org:forbidden").isEmpty(), 10000);
        // The id attribute cut out of the record must equal the organization's id, so the silence
        // is tied to this organization.
        assertEquals(orgId, server.records(alice, "org:forbidden").get(0).replaceAll(".*id='([^']*)'.*", "$1"));
        waitFor("the success is told", () -> app.getString(R.string.string_add_organization_shut_up_success)
                .equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 10000);
    }
}
