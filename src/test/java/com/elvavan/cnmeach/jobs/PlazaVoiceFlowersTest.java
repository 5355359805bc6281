package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.elvavan.cnmeach.Taps;
import com.elvavan.cnmeach.activity.PlazaSenders;
import com.elvavan.cnmeach.view.PullToRefreshListView;
import com.elvavan.duimianduixiang.R;

import net.calnovan.LooveeService;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/**
 * Flowers and senders: Alice buys a bunch of nine flowers from the flower list of Bob's voice post;
 * the server takes its gold and counts the flowers on the post. Then she opens the flowers of her own voice
 * post, which Bob sent flowers to, and sees him in its senders list.
 */
public class PlazaVoiceFlowersTest extends JobTestBase {

    @Test
    public void sendsFlowersAndSeesTheSenders() throws Exception {
        String bob = newUser("Bob");
        String alice = newUser("Alice");
        server.credit(bob, 10000, 0);
        server.credit(alice, 10000, 0);
        server.sendAs(bob, voicePost("bob sings"));
        server.sendAs(alice, voicePost("alice sings"));
        String aliceId = server.records("*", "plaza:world").get(1).replaceAll("(?s).*? id='(\\d+)'.*", "$1");
        server.sendAs(bob, "<iq type='set' to='happyevent.mk' id='f'><query xmlns='jabber:iq:plaza:voice:favor'>"
                + "<msgid>" + aliceId + "</msgid><orgid>0</orgid><receiver>" + alice + "</receiver><flowers>99</flowers>"
                + "</query></iq>");
        logIn(alice, "secret1");
        long gold = server.gold(alice);
        MainTabs.tap(front(), 2);
        ListView list = ((PullToRefreshListView) view(R.id.pull_refresh_list)).getListView();
        waitFor("the voice posts", () -> MainTabs.rowsText(list).contains("bob sings"), 15000);
        // the flowers offer the bunches that the server pushes after the login; under load they may still be on their way
        waitFor("the bunches stored", () -> !LooveeService.instance.flowerList.isEmpty(), 10000);

        Taps.tap(flowersOf(list, "bob sings"));
        ListView bunches = (ListView) ((ViewGroup) Shadows.shadowOf(app).getLatestPopupWindow().getContentView()).getChildAt(1);
        View nine = bunches.getAdapter().getView(1, null, bunches);
        assertEquals("X9", ((TextView) nine.findViewById(R.id.tv_send_flower_count)).getText().toString());
        Taps.tap(nine.findViewById(R.id.tv_send_flower_button));
        Taps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.center_button)); // confirm the price
        waitFor("the post counts the flowers", () -> server.records("*", "plaza:world").get(0).contains("flowers='9'"), 10000);
        waitFor("the price is paid", () -> server.gold(alice) == gold - 80, 5000);
        waitFor("the post shows them", () -> "9".contentEquals(((TextView) ((View) flowersOf(list, "bob sings").getParent())
                .findViewById(R.id.flower_count)).getText()), 10000);

        Taps.tap(flowersOf(list, "alice sings"));
        waitForScreen(PlazaSenders.class, 5000);
        ListView senders = (ListView) view(R.id.listview);
        waitFor("Bob in the senders list", () -> senders.getAdapter() != null && MainTabs.rowsText(senders).contains("Bob"), 10000);
        assertTrue(MainTabs.rowsText(senders).contains("X99"));
    }

    static String voicePost(String body) {
        return "<iq type='set' to='plaza.mk' id='p'><query xmlns='jabber:iq:plaza:publish'><top>0</top>"
                + "<body>" + body + "</body><voice len='12'>voice-" + body.hashCode() + "</voice></query></iq>";
    }

    /** The flowers of the plaza row that shows the given text. */
    private static View flowersOf(ListView list, String body) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            TextView text = row.findViewById(R.id.tweet_body);
            if (text != null && text.getText().toString().contains(body)) {
                return row.findViewById(R.id.sender_flower_layout);
            }
        }
        assertNotNull("the row of " + body, null);
        return null;
    }
}
