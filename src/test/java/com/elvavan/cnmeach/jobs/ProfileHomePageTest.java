package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.caltenor.view.tableview.ALBasicListItem;
import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.Taps;
import com.elvavan.cnmeach.activity.NewPersonInfo;
import com.elvavan.cnmeach.activity.PersonalInfo;
import com.elvavan.cnmeach.newpack.util.audio.record.AudioPrefs;
import com.elvavan.duimianduixiang.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/** The user opens the own home page from the card at the top of the Me tab. */
public class ProfileHomePageTest extends ProfileJobBase {

    @Test
    public void viewMyHomePage() {
        String user = openMeTab("Alice");
        // the card shows the id she logged in with; the wallet row her balances, from her card that the login asks for
        assertEquals("ID:" + user, ((TextView) MainTabs.onShownTab(front(), R.id.my_id)).getText().toString());
        String none = str(R.string.exchange_gold_title) + ":0 " + str(R.string.string_yuanbao) + ":0";
        waitFor("the wallet row: " + none, () -> none.equals(walletRow()), 10000);
        Taps.tap(MainTabs.onShownTab(front(), R.id.my_info_layout));
        open(NewPersonInfo.class);
        // the page fills from the server's home card of this user
        waitFor("the home card", () -> "Alice".equals(((TextView) view(R.id.tv_nick)).getText().toString()), 15000);
        assertEquals(str(R.string.string_id) + user, ((TextView) view(R.id.tv_jid)).getText().toString());
        assertEquals("Alice", ((TextView) view(R.id.tv_title)).getText().toString());
    }

    @Test
    public void voiceSignatureThatWontPlay() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        openMeTab("Alice");
        Taps.tap(MainTabs.onShownTab(front(), R.id.my_info_layout));
        open(NewPersonInfo.class);
        waitFor("the home card", () -> "Alice".equals(((TextView) view(R.id.tv_nick)).getText().toString()), 15000);
        // no voice signature yet: the voice button leads to "Personal info", where she records one
        click(R.id.voice_intro_buttom);
        open(PersonalInfo.class);
        click(R.id.reord);
        PopupWindow popup = org.robolectric.Shadows.shadowOf(app).getLatestPopupWindow();
        View talk = popup.getContentView().findViewById(R.id.press_to_talk);
        long from = System.currentTimeMillis();
        talk.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, 5, 0));
        long to = System.currentTimeMillis();
        // the microphone writes a clip that no player can read
        for (long t = from; t <= to; t++) {
            try (FileOutputStream out = new FileOutputStream(new File(App.audioDir, t + ".amr"))) {
                out.write(new byte[4000]);
            }
        }
        settle(2500);
        talk.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        Taps.tap(popup.getContentView().findViewById(R.id.press_to_save));
        waitFor("the clip saved", () -> !AudioPrefs.hasAudioPath(), 15000);
        front().onBackPressed();
        open(NewPersonInfo.class);
        // a device's player refuses to start a clip it could not prepare
        System.setProperty("robolectric.shadowMediaPlayer.invalidStateBehavior", "ASSERT");
        try {
            click(R.id.voice_intro_buttom);
            settle(3000);
        } finally {
            System.clearProperty("robolectric.shadowMediaPlayer.invalidStateBehavior");
        }
        assertEquals(NewPersonInfo.class, front().getClass());
    }

    @Test
    public void giftReceivedShowsOnReturn() {
        String bob = newUser("Bob");
        server.credit(bob, 100, 0);
        String alice = openMeTab("Alice");
        Taps.tap(MainTabs.onShownTab(front(), R.id.my_info_layout));
        open(NewPersonInfo.class);
        waitFor("the home card", () -> "Alice".equals(((TextView) view(R.id.tv_nick)).getText().toString()), 15000);
        assertEquals(View.VISIBLE, view(R.id.no_gifs_layout).getVisibility()); // no gifts yet
        assertTrue(server.giveGift(bob, alice, "1", 1)); // a rose
        // she steps to "Personal info" and back: the page loads her card again, now with the rose
        click(R.id.voice_intro_buttom);
        open(PersonalInfo.class);
        front().onBackPressed();
        open(NewPersonInfo.class);
        waitFor("the gift count", () -> "1".equals(((TextView) view(R.id.tv_gifts)).getText().toString()), 15000);
        assertEquals(View.VISIBLE, view(R.id.gift_layout).getVisibility());
        assertEquals(View.GONE, view(R.id.no_gifs_layout).getVisibility());
    }

    private String walletRow() {
        ALBasicListItem row = (ALBasicListItem) find(front().getWindow().getDecorView(), str(R.string.string_my_wallet)).getParent();
        return row.infoView.getText().toString();
    }
}
