package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elvavan.duimianduixiang.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Follow a fan back from the profile page (the server keeps the follow), give the new friend special
 * attention from the page's menu, and a note name from his details page.
 */
public class PeopleFollowTest extends PeopleJobBase {

    @Test
    public void follow() throws Exception {
        String bob = newUser("Bob");
        String alice = newUser("Alice");
        // Bob already follows Alice
        server.askAs(bob, "<iq type='set' id='f1'><query xmlns='jabber:iq:moblove:favorites:add'><jid>" + alice + "@mk</jid></query></iq>");
        logIn(alice, "secret1");
        openProfile(bob, "Bob");
        click(R.id.guanzhu_layout);
        waitFor("the follow on the server", () -> server.records(alice, "jabber:iq:moblove:favorites").toString().contains(bob + "@"), 10000);
        waitFor("the toast", () -> str(R.string.string_add_favorite_isfriend).equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertTrue("Bob has a new fan", server.records(bob, "jabber:iq:moblove:favorites:collecting:history:list").toString().contains(alice + "@"));
        // special attention: the menu's fifth entry for a friend
        click(R.id.bt_finish);
        org.robolectric.Shadows.shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4);
        waitFor("the special attention on the server", () -> server.records(alice, "jabber:iq:moblove:favorites").toString().contains("special='1'"), 10000);
        // a note name for Bob, from his details page
        click(R.id.base_info_layout);
        waitForScreen(com.elvavan.cnmeach.activity.FriendInfo.class, 10000);
        click(R.id.note_nick_layout);
        waitForScreen(com.elvavan.cnmeach.activity.InputActivity.class, 10000);
        type(R.id.et_input, "Bobby");
        click(R.id.bt_done);
        waitFor("the note name on the server", () -> server.records(alice, "jabber:iq:moblove:favorites").toString().contains("Bobby"), 10000);
    }
}
