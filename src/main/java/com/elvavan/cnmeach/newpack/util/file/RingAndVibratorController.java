/*
 * Plays alert sounds and vibration for an AlertMode, holding one MediaPlayer that its listener
 * classes also clear. Each playback sets completion and error listeners that stop, release and
 * null that player when playback ends or fails. Only playRing calls stopPlayback before creating a
 * new player. The vibrator is fetched once in the constructor, and getInstance keeps the context
 * from its first call.
 */
package com.elvavan.cnmeach.newpack.util.file;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Vibrator;

public class RingAndVibratorController {
    private static RingAndVibratorController instance;
    /**
     * Package-visible so the listener classes can release and clear it. It is null before the
     * first playback and after any stop, completion or error.
     */
    MediaPlayer player;
    private Vibrator vibrator;
    private Context context;
    private final String tag = "RingAndVibratorController";
    /**
     * Private and never reassigned, so playDefaultRing passes 0 as the resource id.
     */
    private int defaultRingResId = 0;

    public RingAndVibratorController(Context context) {
        player = null;
        this.context = context;
        this.vibrator = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    public static RingAndVibratorController getInstance(Context context) {
        if (instance == null)
            instance = new RingAndVibratorController(context);
        return instance;
    }

    private void playDefaultRing() {
        player = MediaPlayer.create(context, defaultRingResId);
        // MediaPlayer.create returns null when it cannot load the resource, which skips the
        // listener setup and start.
        if (player != null) {
            player.setOnCompletionListener(new DefaultRingCompletionListener(this));
            player.setOnErrorListener(new DefaultRingErrorListener(this));
            player.start();
        }
    }

    private void playRing(int resId) {
        stopPlayback();
        player = MediaPlayer.create(context, resId);
        if (player != null) {
            player.setOnCompletionListener(new ResourceRingCompletionListener(this));
            player.setOnErrorListener(new ResourceRingErrorListener(this));
            player.start();
        }
    }

    private void vibrate() {
        long[] pattern = new long[4];
        pattern[0] = 300L;
        pattern[1] = 100L;
        pattern[2] = 300L;
        pattern[3] = 100L;
        // The pattern waits 300 ms, vibrates 100 ms, waits 300 ms and vibrates 100 ms. A repeat
        // index of -1 plays it once.
        vibrator.vibrate(pattern, -1);
    }

    public void notifyAlertWithResource(AlertMode mode, int resId) {
        // MUTE_TIME and SOUND_AND_VIBRATION_ALL_OFF have no case, so they produce neither sound
        // nor vibration.
        switch (mode) {
            case SOUND_AND_VIBRATION_ALL_ON:
                playRing(resId);
                vibrate();
                break;
            case SOUND_ONLY:
                playRing(resId);
                break;
            case VIBRATION_ONLY:
                vibrate();
                break;
        }
    }

    public void notifyAlert(AlertMode mode) {
        switch (mode) {
            case SOUND_AND_VIBRATION_ALL_ON:
                playDefaultRing();
                vibrate();
                break;
            case SOUND_ONLY:
                playDefaultRing();
                break;
            case VIBRATION_ONLY:
                vibrate();
                break;
        }
    }

    public void stopPlayback() {
        try {
            if (player != null) {
                // stop is called only while the player is playing, then reset and release tear it
                // down. An IllegalStateException from an unexpected player state is logged instead
                // of thrown.
                if (player.isPlaying())
                    player.stop();
                player.reset();
                player.release();
                player = null;
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
}
