/*
 * Plays one audio clip, either from a given local path or from a file name in a cache directory.
 * When the file is not in the cache, it is first downloaded from the media server through
 * ImageLoader. startPlayback chooses between these two paths. This object is also the download
 * callback: onComplete marks the file as found and calls startPlayback again so the cached copy
 * plays. MusicPlayer events reach the listener through PlayCallbackForwarder, and stop or pause
 * cancel a pending download by detaching its callback.
 */
package com.elvavan.cnmeach.newpack.util.audio.player;

import net.calnovan.ServerSetting;

import android.content.Context;
import android.text.TextUtils;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.common.net.download.AudioError;
import com.elvavan.cnmeach.newpack.common.net.download.CachedImageInfo;
import com.elvavan.cnmeach.newpack.common.net.download.ImageLoadCallback;
import com.elvavan.cnmeach.newpack.common.net.download.ImageLoader;
import com.elvavan.cnmeach.newpack.util.file.FileUtil;
import com.elvavan.cnmeach.newpack.util.player.MusicPlayer;
import com.elvavan.cnmeach.newpack.util.player.PlayerCallback;

public class AudioPlayTask implements ImageLoadCallback {

    private String filePath;
    private String fileName;
    private String cacheDir;
    // 远程uri
    private String url;
    private String token;

    /**
     * Only prepareLocalFile and onComplete set this, and nothing sets it back to false.
     */
    private boolean localFileFound = false;
    private Context context;
    private MusicPlayer localPlayer;

    private CachedImageInfo mediaTask;
    private final String tag = "ALAudioPlayTask";

    private boolean loading = false;

    private boolean stoppedByUser;

    private boolean speakerphone = false;

    AudioPlayCallback listener;
    boolean buffering = false;

    private PlayerCallback playbackCallback = new PlayCallbackForwarder(this);

    /**
     * Takes effect on an existing player now, and on a player that startPlayback creates later.
     */
    public void setSpeakerphone(boolean speakerphone) {
        this.speakerphone = speakerphone;
        if (localPlayer != null) {
            localPlayer.setCountDown(speakerphone);
        }
    }

    public AudioPlayTask(Context context, String filePath) {
        super();
        this.context = context;
        this.filePath = filePath;
        localPlayer = new MusicPlayer(context, this.filePath, playbackCallback);
    }

    public AudioPlayTask(Context context, String filePath, AudioPlayCallback listener) {
        super();
        this.context = context;
        this.filePath = filePath;
        localPlayer = new MusicPlayer(context, this.filePath, playbackCallback);
        this.listener = listener;
    }

    /**
     * No player is created here; startPlayback builds one once the file is in the cache directory.
     */
    public AudioPlayTask(Context context, String fileName, String cacheDir, AudioPlayCallback listener) {
        super();
        this.context = context;
        this.fileName = fileName;
        this.cacheDir = cacheDir;
        this.listener = listener;
    }

    public AudioPlayTask(Context context, String fileName, String cacheDir) {
        super();

        this.context = context;
        this.fileName = fileName;
        this.cacheDir = cacheDir;
    }

    public void setListener(AudioPlayCallback listener) {
        this.listener = listener;
    }

    public synchronized boolean isPlaying() {
        if (localPlayer == null)
            return false;
        return localPlayer.isPlaying();
    }

    public synchronized boolean isLoading() {
        return loading;
    }

    public boolean isBuffering() {
        return buffering;
    }

    public int getDuration() {
        return localPlayer != null ? localPlayer.getDurationSeconds() : 0;
    }

    public int getPosition() {
        return localPlayer != null ? localPlayer.getCurrentPositionSeconds() : 0;
    }

    public void play() {
        startPlayback();
    }

    public void stop() {
        stopPlayback();
    }

    public void resume() {
        resumeLocal();
    }

    public void pause() {
        pausePlayback();
    }

    private void stopPlayback() {
        // While set, a download that still completes neither notifies the listener nor starts
        // playback; startPlayback sets it back to false.
        stoppedByUser = true;
        if (localPlayer != null) {
            localPlayer.stop();
        }
        if (loading) {
            loading = false;
            if (mediaTask != null) {
                mediaTask.setCallback(null);
                mediaTask = null;
            }
        }
    }

    /**
     * Clears stoppedByUser so that a download completing later may start playback again.
     */
    private void startPlayback() {
        stoppedByUser = false;
        prepareLocalFile();
        // A found file is played at once, and the player is created on first use with the current
        // speakerphone setting.
        if (localFileFound) {
            if (localPlayer == null) {
                localPlayer = new MusicPlayer(context, this.filePath, playbackCallback);
                localPlayer.setCountDown(speakerphone);
            }
            localPlayer.play();
            loading = false;
        }
        else {
            // The url is resolved only once and then reused on later calls, so a later server
            // config change does not alter it.
            if (TextUtils.isEmpty(url)) {
                resolveUrl();
            }
            mediaTask = ImageLoader.load(context, url, cacheDir, token, fileName, this);
        }
    }

    private void pausePlayback() {
        stoppedByUser = true;
        if (localPlayer != null) {
            localPlayer.pause();
        }
        if (loading) {
            loading = false;
            if (mediaTask != null) {
                mediaTask.setCallback(null);
                mediaTask = null;
            }
        }
    }

    private void resumeLocal() {
        if (localPlayer != null) {
            localPlayer.resume();
        }
    }

    // Falls back to the default media server when no server config is available.
    private void resolveUrl() {
        // These defaults are used unless App.imageServerConfig supplies a host and port.
        String host = ServerSetting.host("img1.media-server.example");
        String port = ServerSetting.port("8080");
        if (App.imageServerConfig != null) {
            host = App.imageServerConfig.getHost();
            port = App.imageServerConfig.getPort();
        }

        url = "http://" + host + ":" + port + "/MediaServerMblove/servlet/Proxy/AudioServlet/" + fileName;
        token = App.currentAccount.getUserId();
    }

    /**
     * With no file name, any non-empty filePath counts as found. With a file name and a non-empty
     * cache dir, a missing directory is created. An existing directory is checked for cacheDir
     * plus fileName. In both cases filePath is pointed at that cache location. An empty cache dir
     * leaves everything unchanged.
     */
    private void prepareLocalFile() {
        if (TextUtils.isEmpty(fileName)) {
            if (!TextUtils.isEmpty(filePath)) {
                localFileFound = true;
            }
        }
        else {
            if (!TextUtils.isEmpty(cacheDir)) {
                if (!FileUtil.fileExists(cacheDir)) {
                    FileUtil.ensureDirectory(cacheDir);
                }
                else {
                    if (!cacheDir.endsWith("/")) {
                        cacheDir += "/";
                    }
                    if (FileUtil.fileExists(cacheDir + fileName)) {
                        localFileFound = true;
                    }
                }
                filePath = cacheDir + fileName;
            }
        }
    }

    @Override
    public void onProgressChanged(CachedImageInfo task) {
        if (listener != null) {
            // Reports the download's progress before it finishes, through onPositionChanged.
            listener.onPositionChanged(task.getProgress());
        }
    }

    @Override
    public void onComplete(CachedImageInfo task) {
        localFileFound = true;
        loading = false;
        mediaTask = null;
        if (!stoppedByUser) {
            if (listener != null) {
                listener.onGrabSuccess(task.getFilePath());
            }
            // Playback restarts only when the finished download matches the current url; a task
            // for another url only reports success.
            if (!TextUtils.isEmpty(task.getUrl()) && task.getUrl().equals(url)) {
                startPlayback();
            }
        }
    }

    @Override
    public void onStarted(String url) {
        // The download's start reaches the listener as onLoadError. loading then stays true until
        // onComplete, onError, stop or pause clears it.
        loading = true;
        if (listener != null) {
            listener.onLoadError();
        }
    }

    @Override
    public void onError(AudioError errorType, String message, CachedImageInfo task) {
        // mediaTask is dropped so a later stop or pause has nothing to detach; the next play
        // starts a new download.
        loading = false;
        mediaTask = null;
        if (listener != null) {
            listener.onError(errorType);
        }
    }

}
