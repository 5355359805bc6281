/*
 * Wraps one Android MediaPlayer for a raw resource, a file path or a URI, and turns its state
 * changes into PlayerCallback events. Each constructor records the source kind and loads a player
 * at once. After playback ends, fails or is stopped, the player is released and set to null, and
 * the next start rebuilds it from the saved source. Package-private fields are shared with the
 * listener classes and ProgressTicker: the listeners release the player, and the ticker steps the
 * position counter once per second on the handler.
 */
package com.elvavan.cnmeach.newpack.util.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;

// 播放帮助类
public class MusicPlayer {
    MediaPlayer player;
    /**
     * Created with the no-argument Handler constructor, so progress ticks run on the looper of the
     * thread that built this object.
     */
    Handler handler;

    private Context context;

    private int resId;
    private Uri uri;
    private String path;

    private final int updateIntervalMs = 1000;

    /**
     * Kept so that a rebuilt player gets the same setting; the completion listeners also skip
     * release while it is true.
     */
    boolean looping;
    /**
     * Gates start, pause, resume and isPlaying; PreparedListener clears it.
     */
    public boolean notReady = false;

    private PlayType sourceType;

    PlayerCallback callback;

    /**
     * Seconds value passed to onProgress; startPlayer seeds it and ProgressTicker steps it once
     * per second.
     */
    int position = 0;
    boolean countDown = false;


    /**
     * Creates a player for a raw resource.
     */
    public MusicPlayer(Context context, int resId, PlayerCallback callback) {
        sourceType = PlayType.AL_MUSIC_TYPE_RAW_SOURCE;
        this.callback = callback;
        this.context = context;
        this.resId = resId;
        this.handler = new Handler();
        // If MediaPlayer.create returns null, player stays null, no error is reported, and play
        // does nothing.
        loadResource(context, resId, this.callback);
    }


    /**
     * Creates a player for a file path.
     */
    public MusicPlayer(Context context, String path, PlayerCallback callback) {
        sourceType = PlayType.AL_MUSIC_TYPE_STRING_PATH;
        this.callback = callback;
        this.context = context;
        this.path = path;
        this.handler = new Handler();
        // prepare() runs synchronously inside loadPath, so a bad path is reported through
        // onPlayError during construction and leaves player null.
        loadPath(context, path, this.callback);
    }

    /**
     * Only the next startPlayer call seeds the counter from this flag; during playback, changing
     * it only flips the direction of ProgressTicker's steps.
     */
    public void setCountDown(boolean countDown) {
        this.countDown = countDown;
    }


    public void setCallback(PlayerCallback callback) {
        this.callback = callback;
    }

    public void setPath(String path) {
        this.path = path;
    }

    private MediaPlayer loadUri(Context context, Uri uri, PlayerCallback playerCallback) {
        // MediaPlayer.create returns an already prepared player or null, so no prepare call
        // follows here.
        player = MediaPlayer.create(context, uri);

        try {
            if (player != null) {
                player.setLooping(looping);
                player.setOnCompletionListener(new UriCompletionListener(this));
                player.setOnErrorListener(new ErrorListener(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onPlayError();
            }
        }
        return null;
    }

    private MediaPlayer loadResource(Context context, int resId, PlayerCallback playerCallback) {
        player = MediaPlayer.create(context, resId);

        try {
            if (player != null) {
                player.setLooping(looping);
                player.setOnCompletionListener(new RawCompletionListener(this));
                player.setOnErrorListener(new RawErrorListener(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onPlayError();
            }
        }
        return null;
    }

    private MediaPlayer loadPath(Context context, String path, PlayerCallback playerCallback) {
        player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.setLooping(looping);
            player.setOnPreparedListener(new PreparedListener(this));
            player.setOnCompletionListener(new PathCompletionListener(this));
            player.setOnErrorListener(new PathErrorListener(this));
            // Any exception from setDataSource or prepare releases the partly set-up player and
            // sets it to null, so the next start tries again from scratch.
            player.prepare();
        } catch (Exception e) {
            e.printStackTrace();
            player.release();
            player = null;
            if (callback != null) {
                callback.onPlayError();
            }
        }
        return null;
    }

    /**
     * Start MediaPlayer
     */
    public void play() {
        startPlayer();
    }

    /**
     * Start MediaPlayer
     */
    public void startPlayback(boolean immediate) {
        startPlayerIfReady(immediate);
    }

    /**
     * Restart media player has pause.
     */
    public void resume() {
        resumePlayer();
    }

    /**
     * Is media player playing status.
     */
    public boolean isPlaying() {
        // Returns false when there is no player or notReady is set, so startPlayer treats both
        // states as not playing.
        return player != null && !notReady ? player.isPlaying() : false;
    }

    /**
     * Stop MediaPlayer
     */
    public void stop() {
        // Unlike stopQuietly, this reports onPlayCompletion even when nothing was playing.
        stopAndRelease();
        if (callback != null)
            callback.onPlayCompletion();
    }

    /**
     * Stop MediaPlayer
     */
    public void stopQuietly() {
        stopAndRelease();
    }

    /**
     * Pause MediaPlayer.
     */
    public void pause() {
        pausePlayer();
    }

    /**
     * Get media player duration.
     */
    public int getDurationSeconds() {
        // Integer division happens before Math.round, so the value is truncated: a 125,900 ms
        // track gives 125.
        return player != null ? Math.round(player.getDuration() / 1000) : 0;
    }

    /**
     * Get current media play position in milliseconds.
     */
    public int getCurrentPosition() {
        return player != null ? Math.round(player.getCurrentPosition()) : 0;
    }

    /**
     * Get current media play position in whole seconds.
     */
    public int getCurrentPositionSeconds() {
        return player != null ? player.getCurrentPosition() / 1000 : 0;
    }

    /**
     * Set the music loop, default false.
     */
    public void setLooping(boolean looping) {
        this.looping = looping;
        // Applies to the live player now and is kept for players created later.
        if (player != null) player.setLooping(this.looping);
    }

    /**
     * Stop to play the current music and release MediaPlayer.
     */
    final void stopAndRelease() {
        // Does nothing once player is null, so a second call from a listener after stop has no
        // effect.
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException e) {
                // The return does not skip the finally block, so even when stop throws
                // IllegalStateException the ticker is removed and the player is reset and
                // released.
                return;
            } finally {
                handler.removeCallbacks(progressTask);
                player.reset();
                player.release();
                player = null;
            }
        }
    }

    private void startPlayer() {
        // If the player is already playing, the call does nothing, so play neither restarts the
        // track nor resets the counter.
        if (!isPlaying()) {
            if (player == null) {
                switch (sourceType) {
                    case AL_MUSIC_TYPE_STRING_PATH:
                        loadPath(context, path, callback);
                        break;
                    case AL_MUSIC_TYPE_URI:
                        loadUri(context, uri, callback);
                        break;
                    case AL_MUSIC_TYPE_RAW_SOURCE:
                        loadResource(context, resId, callback);
                        break;
                }

            }

            if (player != null && !notReady) {
                player.start();
                if (callback != null)
                    callback.onPlayStart();
                // Counting up starts at 1. Counting down starts at the duration: a 30,400 ms track
                // reports 30, then 29, 28 and so on.
                position = 1;
                if (countDown) {
                    position = getDurationSeconds();
                }
                // Removing before posting keeps a single ticker queued, so progress is not
                // reported twice per second.
                handler.removeCallbacks(progressTask);
                handler.post(progressTask);
            }
        }
    }

    private void startPlayerIfReady(boolean immediate) {


        if (player == null) {
            switch (sourceType) {
                case AL_MUSIC_TYPE_STRING_PATH:
                    loadPath(context, path, callback);
                    break;
                case AL_MUSIC_TYPE_URI:
                    loadUri(context, uri, callback);
                    break;
                case AL_MUSIC_TYPE_RAW_SOURCE:
                    loadResource(context, resId, callback);
                    break;
            }

        }

        if (player != null && !notReady) {
            // Starts playback without onPlayStart and without the progress ticker, so no
            // onProgress events follow.
            player.start();
        }
    }

    private Runnable progressTask = new ProgressTicker(this);

    private void pausePlayer() {
        if (player != null && !notReady && player.isPlaying()) {
            player.pause();
            // Removing the ticker freezes position, and resume continues from that frozen value
            // instead of reseeding it.
            handler.removeCallbacks(progressTask);
            if (callback != null) callback.onPlayPause();
        }
    }

    private void resumePlayer() {
        if (player != null && !notReady) {
            if (player != null && !notReady) {
                // Unlike startPlayer, this never rebuilds a released player, so it does nothing
                // after stop or completion.
                player.start();
                if (callback != null) callback.onPlayStart();
                handler.removeCallbacks(progressTask);
                handler.post(progressTask);
            }
        }
    }


}
