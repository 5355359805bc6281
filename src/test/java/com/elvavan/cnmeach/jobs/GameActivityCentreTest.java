/*
 * Logs a new user in, opens the activity centre from the Me tab (bottom tab 4), waits for the
 * server's running activities to be listed, taps the first row and checks that the web page it
 * opens shows the activity's name.
 */
package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.elvavan.cnmeach.Taps;
import com.elvavan.duimianduixiang.R;

import org.junit.Test;

/** The user opens the activity centre, sees the running activities and opens one's page. */
public class GameActivityCentreTest extends JobTestBase {

    @Test
    public void openAnActivity() throws Exception {
        String alice = newUser("Alice");
        logIn(alice, "secret1");
        MainTabs.tap(front(), 4);
        waitFor("the me tab shown", () -> front().findViewById(R.id.huodong_center_layout) != null
                && front().findViewById(R.id.huodong_center_layout).isShown(), 5000);
        click(R.id.huodong_center_layout);
        waitFor("the activity centre", () -> front().getClass().getSimpleName().equals("ActiveCenterActivity"), 10000);
        waitFor("the running activities", () -> shownText().contains("Charm week"), 15000);
        ListView list = (ListView) view(R.id.activity_listview);
        // The first laid-out child stands for position 0, so this relies on the list sitting at
        // its top after the wait above.
        Taps.tapItem(list, list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        waitFor("the activity's page", () -> front().getClass().getSimpleName().equals("WebViewActivity"), 10000);
        assertTrue(shownText().contains("Charm week")); // the page, under the activity's name
    }
}
