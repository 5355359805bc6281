package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.elvavan.cnmeach.Taps;
import com.elvavan.cnmeach.activity.MyIntimateFriendsActivity;
import com.elvavan.cnmeach.activity.SelectSwornObjectActivity;
import com.elvavan.duimianduixiang.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Alice guards Bob (as in RelationLoveProtectTest: their intimacy), then on her sworn page picks her sworn friends:
 * with nobody chosen the invitation is refused; with Bob chosen the sworn group is made, Bob's answer awaited;
 * Bob agrees (his client's answer, played on the stand-in; his own screens: RelationSwornInviteeTest) and the
 * two are sworn.
 */
public class RelationSwornTest extends JobTestBase {

    @Test
    public void inviteBob() throws Exception {
        String bob = newUser("Bob");
        String alice = newUser("Alice");
        server.credit(alice, 3000, 0);
        MainTabs.tap(logIn(alice, "secret1"), 4);
        RelationSteps.guard(this, bob);

        MainTabs.tap(front(), 4);
        click(R.id.my_jiebai_layout);
        waitForScreen(MyIntimateFriendsActivity.class, 5000);
        waitFor("Bob among her intimate friends", () -> shownText().contains(bob + "@"), 5000);
        click(R.id.btn_sworn_action); // pick the sworn friends
        waitForScreen(SelectSwornObjectActivity.class, 5000);
        waitFor("Bob to choose", () -> ((ListView) view(R.id.list_view)).getChildCount() > 0, 5000);
        click(R.id.btn_edit_or_save); // nobody chosen yet
        assertTrue(app.getString(R.string.string_person_num_error).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.records("*", "intimate:group").isEmpty());

        ListView friends = (ListView) view(R.id.list_view);
        Taps.tapItem(friends, friends.getChildAt(0), 0, 0); // Bob
        click(R.id.btn_edit_or_save);
        waitFor("the invitation is made", () -> !(front() instanceof SelectSwornObjectActivity), 5000);
        String group = server.records("*", "intimate:group").toString();
        assertTrue(group, group.contains("owner=\"" + alice + "@mk\"") || group.contains("owner='" + alice + "@mk'"));
        assertTrue(group, group.contains(bob + "@mk"));

        String id = group.replaceAll("(?s).*?id=[\"']([0-9]+)[\"'].*", "$1");
        server.askAs(bob, "<iq type='set' to='intimate.mk' id='s1'><query xmlns='jabber:moblove:intimate:reply'>"
                + "<answer intimate='" + id + "' action='agree'/></query></iq>"); // Bob agrees
        String sworn = server.records("*", "intimate:group").toString();
        assertTrue(sworn, sworn.matches("(?s).*status=[\"']6[\"'].*"));
    }
}
