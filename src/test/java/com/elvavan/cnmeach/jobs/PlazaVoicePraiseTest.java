/*
 * Checks that praising a voice post on the plaza reaches the server. Bob publishes the post
 * straight to the test server, and Alice logs in and opens the main tab at index 2. Once the post
 * shows in the list, the test finds that post's row, taps its heart and polls the server's plaza
 * records for a praise count of 1.
 */
package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elvavan.cnmeach.Taps;
import com.elvavan.cnmeach.view.PullToRefreshListView;
import com.elvavan.duimianduixiang.R;

import org.junit.Test;

/**
 * Bob's voice post is on the plaza with its heart; Alice taps the heart and the praise reaches the
 * server, which counts it on the post.
 */
public class PlazaVoicePraiseTest extends JobTestBase {

    @Test
    public void praisesAVoicePost() throws Exception {
        String bob = newUser("Bob");
        String alice = newUser("Alice");
        server.credit(bob, 10000, 0);
        server.sendAs(bob, "<iq type='set' to='plaza.mk' id='p'><query xmlns='jabber:iq:plaza:publish'><top>0</top>"
                + "<body>my song</body><voice len='12'>voice1</voice></query></iq>");
        logIn(alice, "secret1");
        MainTabs.tap(front(), 2);
        ListView list = ((PullToRefreshListView) view(R.id.pull_refresh_list)).getListView();
        waitFor("Bob's voice post", () -> MainTabs.rowsText(list).contains("my song"), 15000);
        View heart = null;
        // The loop stops at the first row whose body contains "my song". Each row is built from
        // the adapter with no recycled view.
        for (int i = 0; i < list.getAdapter().getCount() && heart == null; i++) {
            View row = list.getAdapter().getView(i, null, list);
            TextView body = row.findViewById(R.id.tweet_body);
            if (body != null && body.getText().toString().contains("my song")) {
                heart = row.findViewById(R.id.sender_heart_layout);
            }
        }
        // Fails here if no row carries the text or the row has no heart view.
        assertNotNull("the heart of Bob's post", heart);
        Taps.tap(heart);
        // The plaza records are joined into one string, so a praise count of 1 on any record
        // passes. Here Bob's post is the only one published.
        waitFor("the praise is counted", () -> server.records("*", "plaza:world").toString().contains("praisecount='1'"), 10000);
    }
}
