package com.elvavan.cnmeach.branch.activity;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.view.View;

import com.elvavan.cnmeach.App;

/**
 * Shake detection for the chat bar match. Readings are looked at no more than every 100 ms; a
 * strong one on the tabs that allow shaking (App.shakeAllowed) opens the shake overlay, plays the
 * phone animation and asks for a chat bar (ACTION_SHAKE_MATCH). The answer arrives in
 * onShakeEnterChatbar; message 134 marks the overlay closable if none comes within 10 s. While
 * the overlay is open further shakes are ignored.
 */
class ShakeSensorListener implements SensorEventListener {
	final MainActivity activity;

	private final float threshold = 17f;

	ShakeSensorListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		long now = System.currentTimeMillis();
		if (now - this.activity.lastSensorTime < 100) {
			return;
		}
		this.activity.lastSensorTime = now;
		float x = event.values[0];
		float y = event.values[1];
		float z = event.values[2];
		if (Math.abs(x) < threshold && Math.abs(y) < threshold && Math.abs(z) < threshold) {
			return;
		}
		if (!App.shakeAllowed || !this.activity.canShake || this.activity.shakeLayout.getVisibility() == View.VISIBLE) {
			return;
		}
		this.activity.shakeCount++;
		this.activity.chatbarLoaded = false;
		this.activity.chatbarDetailLayout.setVisibility(View.INVISIBLE);
		this.activity.shakeLayout.setVisibility(View.VISIBLE);
		this.activity.playShakeAnimation();
		this.activity.sendMatchRequest();
		this.activity.uiHandler.sendEmptyMessageDelayed(134, 10000);
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
