package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elvavan.cnmeach.newpack.activity.NewPlazaAudioRecordActivity;
import com.elvavan.cnmeach.newpack.activity.PlazaSendActivity;
import com.elvavan.cnmeach.view.PullToRefreshListView;
import com.elvavan.duimianduixiang.R;

import org.junit.Test;

/**
 * Job 36, as far as the host allows: from the plaza's send screen the user opens the voice recorder (priced
 * with the plaza's voice price from the server's price list). Recording needs the microphone, which the host
 * lacks, so the recorder's "done" stays off and nothing is published.
 */
public class PlazaVoiceBroadcastTest extends JobTestBase {

    @Test
    public void opensTheVoiceRecorder() throws Exception {
        String bob = newUser("Bob");
        String alice = newUser("Alice");
        server.credit(bob, 100, 0);
        server.sendAs(bob, PlazaReadTest.post("sing for us"));
        logIn(alice, "secret1");
        MainTabs.tap(front(), 2);
        ListView list = ((PullToRefreshListView) view(R.id.pull_refresh_list)).getListView();
        waitFor("Bob's post", () -> MainTabs.rowsText(list).contains("sing for us"), 15000);
        View name = null;
        for (int i = 0; i < list.getAdapter().getCount() && name == null; i++) {
            TextView v = list.getAdapter().getView(i, null, list).findViewById(R.id.tweet_name);
            name = v != null && "Bob".contentEquals(v.getText()) ? v : null;
        }
        assertNotNull(name);
        name.performClick();
        waitForScreen(PlazaSendActivity.class, 5000);
        click(R.id.plaza_send_audio);
        NewPlazaAudioRecordActivity recorder = waitForScreen(NewPlazaAudioRecordActivity.class, 5000);
        assertFalse(recorder.findViewById(R.id.view_done).isEnabled());
        assertFalse(server.records("*", "plaza:world").toString().contains("<voice"));
    }
}
