package com.elvavan.cnmeach.newpack.util.audio.aac.recorder;

/**
 * What the AAC recorder records: 16 kHz, mono, 16-bit PCM (voice).
 */
class AudioConfig {
    int sampleRate = 16000;
    int channelCount = 1;
    int bitsPerSample = 16;

    int getSampleRate() {
        return sampleRate;
    }

    int getChannelCount() {
        return channelCount;
    }

    int getBitsPerSample() {
        return bitsPerSample;
    }
}
