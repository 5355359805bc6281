/*
 * Puts two recorders behind one start/stop pair. When useAac is true (the default) it records
 * through AacRecorder to basePath + fileName, and otherwise through AudioRecorder. The recording
 * flag makes a second start or stop in a row return at once, and getFilePath reports the path of
 * whichever recorder exists.
 */
package com.elvavan.cnmeach.branch.misc;

import android.content.Context;
import android.text.TextUtils;

import com.elvavan.cnmeach.newpack.util.audio.aac.recorder.AacRecorder;
import com.elvavan.cnmeach.newpack.util.recorder.AudioRecorder;
import com.elvavan.cnmeach.newpack.util.recorder.RecordCallback;

import java.io.File;

public class VoiceRecorder {
	private Context context;
	private AudioRecorder encoder;
	private AacRecorder aacRecorder;
	private String filePath;
	private String fileName;
	private String basePath;
	private final int sentinel = -1;
	private int sampleRate = -1;

	public boolean useAac = true;
	private boolean recording = false;

	public VoiceRecorder(final Context context, int maxRecordTime,
			final String path, final String filename) {
		this.context = context;
		// maxRecordTime is kept in sampleRate and passed both as AudioRecorder's fourth argument
		// and as AacRecorder's max duration.
		sampleRate = maxRecordTime;
		basePath = path;
		fileName = filename;
	}

	public synchronized void startRecording(RecordCallback callback) {
		if (context == null || recording) {
			return;
		}
		// A leftover AudioRecorder from an earlier run is released before a new recorder is
		// created.
		if (encoder != null) {
			release();
		}
		if (!useAac) {
			encoder = new AudioRecorder(context, basePath, fileName,
					sampleRate, callback);
			encoder.start();
		} else {
			if (TextUtils.isEmpty(fileName)) {
				// An empty name is replaced by a timestamp-based one and stored back in fileName,
				// so later recordings reuse it.
				fileName = "aac_" + System.currentTimeMillis() * 3;
			}

			// No separator is inserted, so basePath "/a/" and name "b" give "/a/b"; basePath must
			// end with one.
			filePath = basePath + fileName;
			aacRecorder = new AacRecorder(filePath, callback);
			aacRecorder.setMaxDuration(sampleRate);
			aacRecorder.start();
		}
		recording = true;
	}

	public synchronized void stopRecording() {
		if (!recording) {
			return;
		}
		if (encoder != null)
			encoder.stop();
		if (aacRecorder != null) {
			aacRecorder.stop();
		}
		recording = false;
	}

	public void release() {
		if (encoder != null)
			encoder.release();
		encoder = null;
		if (aacRecorder != null) {
			aacRecorder.stop();
			aacRecorder = null;
		}
	}

	public String getFilePath() {
		if (encoder == null && aacRecorder == null) {
			return "";
		} else {
			if (useAac) {
				return filePath;
			} else {
				return encoder.getOutputPath();
			}

		}
	}

	public File getFile() {
		String mp3path = getFilePath();
		// Null when no recorder exists, because getFilePath then returns "".
		return TextUtils.isEmpty(mp3path) ? null : new File(mp3path);
	}

	public boolean isRecording() {
		return recording;
	}
}
