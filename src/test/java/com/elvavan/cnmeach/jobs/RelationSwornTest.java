package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.elvavan.cnmeach.activity.EnableProtectActivity;
import com.elvavan.cnmeach.activity.MyIntimateFriendsActivity;
import com.elvavan.cnmeach.activity.NewFriendInfo;
import com.elvavan.cnmeach.activity.ProtectInfoActivity;
import com.elvavan.cnmeach.activity.SelectSwornObjectActivity;
import com.elvavan.duimianduixiang.R;

import net.dalrira.PageResult;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 60: Alice guards Bob (job 62's way: their intimacy), then on her sworn page picks her sworn friends:
 * with nobody chosen the invitation is refused; with Bob chosen the sworn group is made and Bob is asked;
 * Bob agrees (his client's answer, played on the stand-in) and the two are sworn.
 */
public class RelationSwornTest extends JobTestBase {

    @Test
    public void inviteBob() throws Exception {
        String bob = newUser("Bob");
        String alice = newUser("Alice");
        server.credit(alice, 3000, 0);
        MainTabs.tap(logIn(alice, "secret1"), 4);
        guard(this, bob);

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
        friends.performItemClick(friends.getChildAt(0), 0, 0); // Bob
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

    /** From the main screen: Alice finds the user, buys a love guard for him, and comes back to the main screen. */
    static void guard(JobTestBase t, String user) {
        t.click(R.id.rl_search_user);
        t.click(R.id.chat_main_search_button);
        t.type(R.id.input, user);
        t.click(R.id.chat_main_search_key_btn);
        t.waitFor("the search finds him", () -> t.shownText().contains(t.server.nick(user)), 5000);
        ListView found = (ListView) t.view(R.id.result_listview);
        found.performItemClick(found.getChildAt(0), 0, 0);
        t.waitForScreen(NewFriendInfo.class, 5000);
        t.click(R.id.tv_no_shouhu);
        t.waitForScreen(EnableProtectActivity.class, 5000);
        t.waitFor("the guard prices", () -> priced(t.front().getWindow().getDecorView()) != null, 5000);
        priced(t.front().getWindow().getDecorView()).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_left).performClick(); // confirm the price
        t.waitForScreen(ProtectInfoActivity.class, 5000);
        while (!(t.front() instanceof com.elvavan.cnmeach.branch.activity.MainActivity)) {
            t.front().finish();
        }
    }

    /** A price row of the guard screen (tagged with its price). */
    private static View priced(View v) {
        if (v.getTag() instanceof PageResult && v.isShown()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = priced(((ViewGroup) v).getChildAt(i));
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }
}
