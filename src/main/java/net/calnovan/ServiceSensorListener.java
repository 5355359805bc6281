package net.calnovan;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.media.AudioManager;

/**
 * The proximity sensor while a voice message plays: held to the ear, the sound goes to the
 * earpiece; away from it, back to the speaker.
 */
class ServiceSensorListener implements SensorEventListener {
    final LooveeService service;

    ServiceSensorListener(LooveeService service) {
        this.service = service;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (service.audioManager == null || event.values == null || event.values.length == 0) {
            return;
        }
        boolean near = event.values[0] < event.sensor.getMaximumRange();
        if (near) {
            service.audioManager.setMode(AudioManager.MODE_IN_CALL);
            service.audioManager.setSpeakerphoneOn(false);
        } else {
            service.audioManager.setMode(AudioManager.MODE_NORMAL);
            service.audioManager.setSpeakerphoneOn(true);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
