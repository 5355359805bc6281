/*
 * Five alert styles; the ring controller acts only on sound-only, vibration-only and both-on.
 */
package com.elvavan.cnmeach.newpack.util.file;

public enum AlertMode {
    MUTE_TIME,
    SOUND_ONLY, VIBRATION_ONLY, SOUND_AND_VIBRATION_ALL_ON,
    SOUND_AND_VIBRATION_ALL_OFF
}
