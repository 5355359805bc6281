/*
 * Drives the personal-info screen through recording a voice signature and saving it. External
 * storage is marked mounted, and the recording popup is opened from the profile. The talk button
 * is pressed, and fake audio files are written where the recorder may be writing. The test then
 * releases the button and saves. It checks that the server's vcard record names a stored media
 * file and that the screen shows the clip with a score.
 */
package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.Taps;
import com.elvavan.cnmeach.activity.PersonalInfo;
import com.elvavan.duimianduixiang.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/** On "Personal info" the user records a voice signature (press, speak, release) and saves it. */
public class ProfileVoiceSignatureTest extends ProfileJobBase {

    @Test
    public void recordAndSaveVoiceSignature() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        String user = openMeTab("Alice");
        clickText(str(R.string.TxtPersonaInfo));
        open(PersonalInfo.class);
        click(R.id.reord);
        PopupWindow popup = org.robolectric.Shadows.shadowOf(app).getLatestPopupWindow();
        View talk = popup.getContentView().findViewById(R.id.press_to_talk);

        // The press's millisecond falls between from and to. The loop therefore writes a 4000-byte
        // .amr file for every value in that range: with from=1000 and to=1002 it writes 1000.amr,
        // 1001.amr and 1002.amr. Whichever time the recorder used, its file then exists and has
        // content.
        long from = System.currentTimeMillis();
        talk.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, 5, 0));
        long to = System.currentTimeMillis();
        // the microphone fills the file that the recorder was given (named by the press's time)
        for (long t = from; t <= to; t++) {
            try (FileOutputStream out = new FileOutputStream(new File(App.audioDir, t + ".amr"))) {
                out.write(new byte[4000]);
            }
        }
        // The button is held down through about 2.5 seconds of settled time before the release.
        settle(2500);
        talk.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        Taps.tap(popup.getContentView().findViewById(R.id.press_to_save));
        front();

        waitFor("the server keeps the voice signature", () -> server.records(user, "jabber:iq:moblove:vcard").toString().contains("<voiceintro "), 15000);
        String card = server.records(user, "jabber:iq:moblove:vcard").toString();
        // The regex pulls the url attribute out of the voiceintro element, and (?s) lets .* run
        // across line breaks. The server must hold media for that url, and the whole card is the
        // failure message.
        assertNotNull(card, server.media(card.replaceAll("(?s).*<voiceintro url='([^']*)'.*", "$1")));
        waitFor("the screen shows the recorded signature", () -> view(R.id.added_voice_Introduction).getVisibility() == View.VISIBLE, 10000);
        // with the score the server gave the clip
        assertTrue(((TextView) view(R.id.added_voice_score_text)).getText().toString().matches("[1-9]\\d*\\D.*"));
    }
}
