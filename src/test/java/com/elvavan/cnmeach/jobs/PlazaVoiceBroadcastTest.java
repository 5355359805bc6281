package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.Taps;
import com.elvavan.cnmeach.branch.activity.MainActivity;
import com.elvavan.cnmeach.newpack.activity.NewPlazaAudioRecordActivity;
import com.elvavan.cnmeach.newpack.activity.PlazaSendActivity;
import com.elvavan.cnmeach.view.PullToRefreshListView;
import com.elvavan.duimianduixiang.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * From the plaza's send screen the user opens the voice recorder, records a few seconds (the
 * microphone of this "phone" delivers sound at its real pace), and sends it: the clip goes to the media
 * server and the voice post, at the plaza's voice price, to the world plaza.
 */
public class PlazaVoiceBroadcastTest extends JobTestBase {

    @Test
    public void broadcastsAVoicePost() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] buffer, int offset, int size, boolean blocking) {
                try {
                    Thread.sleep(size * 1000L / 32000); // 16 kHz, 16 bit mono
                } catch (InterruptedException e) {
                    return 0;
                }
                return size;
            }
        });
        String bob = newUser("Bob");
        String alice = newUser("Alice");
        server.credit(bob, 100, 0);
        server.credit(alice, 6000, 0);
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
        Taps.tap(name);
        waitForScreen(PlazaSendActivity.class, 5000);
        click(R.id.plaza_send_audio);
        NewPlazaAudioRecordActivity recorder = waitForScreen(NewPlazaAudioRecordActivity.class, 5000);
        click(R.id.record);
        // a few seconds on the recorder's clock (a recording stopped before its first second is dropped)
        String twoSeconds = String.format(app.getString(R.string.timer_format), 0, 2);
        waitFor("two seconds recorded", () -> twoSeconds.contentEquals(
                ((TextView) recorder.findViewById(R.id.recored_time)).getText()), 10000);
        click(R.id.record);
        assertTrue(recorder.findViewById(R.id.view_done).isEnabled());
        // redone, and stopped again before its first second: that recording is dropped too
        click(R.id.redo);
        click(R.id.record);
        click(R.id.record);
        assertFalse(recorder.findViewById(R.id.view_done).isEnabled());
        click(R.id.record);
        waitFor("two seconds recorded again", () -> twoSeconds.contentEquals(
                ((TextView) recorder.findViewById(R.id.recored_time)).getText()), 10000);
        click(R.id.record);
        assertTrue(recorder.findViewById(R.id.view_done).isEnabled());
        // the post is sent only if the app knows her gold covers its price (stored after the login)
        waitFor("her gold stored", () -> "6000".equals(App.Session.getGold()), 10000);
        click(R.id.view_done);

        waitFor("the voice post on the plaza", () -> server.records("*", "plaza:world").toString().contains("<voice"), 15000);
        String post = server.records("*", "plaza:world").get(1);
        assertTrue(post, post.matches("(?s).*<voice len='[1-9]'.*"));
        assertNotNull("the clip on the media server", server.media(post.replaceAll("(?s).*<voice[^>]*>([^<]*)</voice>.*", "$1")));
        assertEquals(6000 - 5000, server.gold(alice));
        waitForScreen(MainActivity.class, 10000);
    }
}
