package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.text.ClipboardManager;
import android.widget.ListView;

import com.elvavan.cnmeach.Taps;
import com.elvavan.cnmeach.view.PullToRefreshListView;
import com.elvavan.duimianduixiang.R;

import org.junit.Test;

/**
 * The world plaza shows what was posted before the user came (tweet list) and what is posted while
 * the user watches it (the server's new-message push).
 */
public class PlazaReadTest extends JobTestBase {

    @Test
    public void readsThePlaza() throws Exception {
        String bob = newUser("Bob");
        String alice = newUser("Alice");
        server.credit(bob, 100, 0);
        server.sendAs(bob, post("good morning plaza"));
        logIn(alice, "secret1");
        MainTabs.tap(front(), 2);
        waitFor("the earlier post on the plaza", () -> shownText().contains("good morning plaza"), 15000);

        server.sendAs(bob, post("anyone for tea?"));
        ListView list = ((PullToRefreshListView) view(R.id.pull_refresh_list)).getListView();
        waitFor("the new post on the plaza", () -> MainTabs.rowsText(list).contains("anyone for tea?"), 15000);
        waitFor("Bob's name on it", () -> MainTabs.rowsText(list).contains("Bob"), 1000);

        // a post with a smiley: copying it keeps the words and gives the smiley as {name}
        server.sendAs(bob, post("room 12 &lt;img src='12'&gt;"));
        waitFor("the smiley post", () -> MainTabs.rowsText(list).contains("room 12"), 15000);
        int row = 0;
        while (!OrgGameSteps.texts(list.getAdapter().getView(row, null, list)).contains("room 12")) {
            row++;
        }
        list.setSelection(row); // the user scrolls to it
        front();
        Taps.longTap(OrgGameSteps.inRow(list, "room 12", R.id.tweet_body));
        front();
        ListView menu = (ListView) OrgGameSteps.find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.center_listview);
        Taps.tapItem(menu, menu.getChildAt(0), 0, 0); // copy
        front();
        assertEquals("room 12 {12}", String.valueOf(((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getText()));
    }

    static String post(String body) {
        return "<iq type='set' to='plaza.mk' id='p'><query xmlns='jabber:iq:plaza:publish'><top>0</top>"
                + "<color>white</color><body>" + body + "</body></query></iq>";
    }
}
