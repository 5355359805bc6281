package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.Taps;
import com.elvavan.cnmeach.branch.activity.MainActivity;
import com.elvavan.cnmeach.newpack.activity.PlazaSendActivity;
import com.elvavan.cnmeach.view.PullToRefreshListView;
import com.elvavan.duimianduixiang.R;

import org.junit.Test;

/**
 * On the world plaza the user taps a poster's name, writes a text to them and sends it; the price of a
 * plain post (20 gold below level 2) is taken and the post is on the plaza.
 */
public class PlazaPostTest extends JobTestBase {

    @Test
    public void postsText() throws Exception {
        String bob = newUser("Bob");
        String alice = newUser("Alice");
        server.credit(bob, 100, 0);
        server.credit(alice, 100, 0);
        server.sendAs(bob, PlazaReadTest.post("who likes jazz?"));
        logIn(alice, "secret1");
        MainTabs.tap(front(), 2);
        waitFor("Bob's post", () -> shownText().contains("who likes jazz?"), 15000);

        ListView list = ((PullToRefreshListView) view(R.id.pull_refresh_list)).getListView();
        View name = null;
        for (int i = 0; i < list.getChildCount() && name == null; i++) {
            View v = list.getChildAt(i).findViewById(R.id.tweet_name);
            if (v != null && "Bob".contentEquals(((TextView) v).getText())) {
                name = v;
            }
        }
        assertNotNull("Bob's name in the plaza list", name);
        Taps.tap(name);
        waitForScreen(PlazaSendActivity.class, 5000);
        assertTrue(((TextView) view(R.id.plaza_send_input)).getText().toString().startsWith("@Bob"));
        type(R.id.plaza_send_input, "@Bob me, since 1999");
        // the post is sent only if the app knows her gold covers its price (stored after the login)
        waitFor("her gold stored", () -> "100".equals(App.Session.getGold()), 10000);
        click(R.id.plaza_send_button);
        waitForScreen(MainActivity.class, 10000);
        waitFor("the post on the plaza", () -> MainTabs.rowsText(list).contains("me, since 1999"), 10000);
        assertEquals(80, server.gold(alice));
        assertTrue(server.records("*", "plaza:world").toString().contains("me, since 1999"));
    }
}
