/*
 * Checks that following back a fan makes a friend. Bob's follow of Alice is staged straight on the
 * server, then Alice follows Bob from his profile through the screens. The test then checks three
 * things in order: the "now friends" toast, Alice's favorites record on the server, and the friend
 * pane reached from main tab 1.
 */
package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertTrue;

import com.elvavan.cnmeach.Taps;
import com.elvavan.duimianduixiang.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Following back a fan makes a friend; the Messages tab's friend pane lists him. */
public class PeopleFriendsTest extends PeopleJobBase {

    @Test
    public void friends() throws Exception {
        String bob = newUser("Bob");
        String alice = newUser("Alice");
        // Bob follows Alice: she is his favourite, he is her fan
        server.askAs(bob, "<iq type='set' id='f1'><query xmlns='jabber:iq:moblove:favorites:add'><jid>" + alice + "@mk</jid></query></iq>");
        logIn(alice, "secret1");
        openProfile(bob, "Bob");
        click(R.id.guanzhu_layout);
        // The toast is compared with the string resource, not a literal, so the check follows
        // whatever wording the app ships.
        waitFor("now friends", () -> str(R.string.string_add_favorite_isfriend).equals(ShadowToast.getTextOfLatestToast()), 10000);
        // Matching bob followed by "@" ties the hit to a full address, not to a longer id that
        // only starts with Bob's.
        assertTrue(server.records(alice, "jabber:iq:moblove:favorites").toString().contains(bob + "@"));
        backToMain();
        MainTabs.tap(front(), 1);
        // The tab's "my friends" entry is found by its shown text and tapped as a user would.
        Taps.tap(ProfileJobBase.find(front().getWindow().getDecorView(), str(R.string.string_new_my_friends)));
        com.elvavan.cnmeach.branch.view.ChatFriendItemLayout pane = (com.elvavan.cnmeach.branch.view.ChatFriendItemLayout) view(R.id.friend_item);
        // Exactly one row is required, since Bob is Alice's only friend; a second row fails the
        // wait after 5 seconds.
        waitFor("Bob in the friend pane's list", () -> pane.isShown() && pane.listView.getCount() == 1
                && "Bob".equals(((net.dalrira.UserInfo2) pane.listView.getItemAtPosition(0)).getNickname()), 5000);
    }
}
