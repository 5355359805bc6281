/*
 * Persists the latest recording's path, its length in seconds and a pending-upload flag in
 * App.preferences, and RecordController.finishRecording writes them. Each setter calls commit(),
 * which writes synchronously.
 */
package com.elvavan.cnmeach.newpack.util.audio.record;

import android.text.TextUtils;

import com.elvavan.cnmeach.App;

public class AudioPrefs {

    public static void setAudioPath(String path) {
        App.preferences.edit().putString("myAudioPath", path).commit();
    }

    public static String getAudioPath() {
        return App.preferences.getString("myAudioPath", "");
    }

    public static void setUploadState(boolean state) {
        App.preferences.edit().putBoolean("myAudio_upload_state", state).commit();
    }

    public static boolean isUploadState() {
        return App.preferences.getBoolean("myAudio_upload_state", false);
    }

    public static void setAudioLength(int len) {
        App.preferences.edit().putInt("myAudio_len", len).commit();
    }

    public static int getAudioLength() {
        return App.preferences.getInt("myAudio_len", 0);
    }

    public static boolean hasAudioPath() {
        // A missing key reads as the empty default, so this stays false until a non-empty path is
        // stored.
        return !TextUtils.isEmpty(App.preferences.getString("myAudioPath", ""));
    }

}
