/*
 * Alice opens Bob's profile, blacklists him from its menu and confirms. The test then checks the
 * server's blacklist records, the toast, and the blacklist screen reached from the Me tab's
 * settings.
 */
package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertTrue;

import com.elvavan.cnmeach.activity.SystemSettingActivity;
import com.elvavan.cnmeach.activity.UserBlackListActivity;
import com.elvavan.duimianduixiang.R;

import org.junit.Test;

/** Blacklist a user from the profile's menu; the server keeps it and the blacklist screen lists him. */
public class PeopleBlacklistTest extends PeopleJobBase {

    @Test
    public void blacklist() {
        String bob = newUser("Bob");
        String alice = newUser("Alice");
        logIn(alice, "secret1");
        openProfile(bob, "Bob");
        click(R.id.btn_more);
        click(R.id.tv_lahei);
        // The blacklisting goes ahead only after this confirmation is accepted.
        clickDialog(str(R.string.dialog_accp));
        // Bob's user name followed by "@" matches his full address in the records.
        waitFor("Bob on Alice's blacklist", () -> server.records(alice, "jabber:iq:moblove:blacklist:list").toString().contains(bob + "@"), 10000);
        waitFor("the profile says so", () -> str(R.string.string_add_black_list_tost_text)
                .equals(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())), 10000);
        // the Me tab's settings list him
        backToMain();
        // Tab 4 is the Me tab, and its right header button opens the system settings.
        MainTabs.tap(front(), 4);
        MainTabs.tapOnShownTab(front(), R.id.img_button_right);
        waitForScreen(SystemSettingActivity.class, 5000);
        click(R.id.btn_user_blacklist);
        waitForScreen(UserBlackListActivity.class, 5000);
        // The blacklist screen fills in asynchronously, so the check waits until Bob's name shows.
        waitFor("Bob in the list", () -> shownText().contains("Bob"), 10000);
    }
}
