package com.elvavan.cnmeach.newpack.util.audio.aac.recorder;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import java.nio.ByteBuffer;

/**
 * Encodes PCM into AAC-LC frames, each written with its ADTS header so the output is a playable
 * .aac stream. Input of any size is taken; encoded frames come out as they are ready.
 */
class AdtsEncoder {
    private static final int[] SAMPLE_RATES = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050,
            16000, 12000, 11025, 8000, 7350};
    private static final long TIMEOUT_US = 10000;

    private MediaCodec codec;
    private final MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
    private int channels;
    private int bitsPerSample;
    private int sampleRateIndex;
    private boolean adts;
    private long presentationUs;
    private int sampleRate;

    /**
     * Sets the encoder up; 0 when it is ready, -1 when the parameters or the device do not allow
     * it. writeAdts 1 writes a header before each frame.
     */
    int init(int sampleRate, int channels, int bitsPerSample, int writeAdts, int bitRate) {
        sampleRateIndex = -1;
        for (int i = 0; i < SAMPLE_RATES.length; i++) {
            if (SAMPLE_RATES[i] == sampleRate) {
                sampleRateIndex = i;
            }
        }
        if (sampleRateIndex < 0 || channels < 1 || channels > 2 || bitsPerSample != 16) {
            return -1;
        }
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.bitsPerSample = bitsPerSample;
        this.adts = writeAdts == 1;
        try {
            MediaFormat format = MediaFormat.createAudioFormat("audio/mp4a-latm", sampleRate, channels);
            format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
            format.setInteger(MediaFormat.KEY_BIT_RATE, bitRate);
            codec = MediaCodec.createEncoderByType("audio/mp4a-latm");
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            codec.start();
            return 0;
        } catch (Exception e) {
            codec = null;
            return -1;
        }
    }

    /**
     * PCM bytes that make one AAC frame (1024 samples per channel).
     */
    int getInputSizeInBytes() {
        return 1024 * Math.max(1, channels) * Math.max(1, bitsPerSample / 8);
    }

    /**
     * Takes size bytes of PCM from input and writes the frames ready so far into output; the
     * number of bytes written (0 while the encoder is still filling a frame).
     */
    int encode(byte[] output, byte[] input, int size) {
        if (codec == null) {
            return 0;
        }
        int written = 0;
        boolean pending = size > 0;
        do {
            if (pending) {
                int inIndex = codec.dequeueInputBuffer(TIMEOUT_US);
                if (inIndex >= 0) {
                    ByteBuffer buffer = codec.getInputBuffers()[inIndex];
                    buffer.clear();
                    int length = Math.min(size, buffer.remaining());
                    buffer.put(input, 0, length);
                    codec.queueInputBuffer(inIndex, 0, length, presentationUs, 0);
                    presentationUs += 1000000L * length / (sampleRate * channels * (bitsPerSample / 8));
                    pending = false;
                }
            }
            while (true) {
                int outIndex = codec.dequeueOutputBuffer(info, 0);
                if (outIndex < 0) {
                    break;
                }
                if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && info.size > 0) {
                    int header = adts ? 7 : 0;
                    if (written + header + info.size <= output.length) {
                        if (adts) {
                            writeAdtsHeader(output, written, info.size + header);
                        }
                        ByteBuffer buffer = codec.getOutputBuffers()[outIndex];
                        buffer.position(info.offset);
                        buffer.get(output, written + header, info.size);
                        written += header + info.size;
                    }
                }
                codec.releaseOutputBuffer(outIndex, false);
            }
        } while (pending);
        return written;
    }

    void close() {
        if (codec != null) {
            try {
                codec.stop();
            } catch (IllegalStateException e) {
                // Not started.
            }
            codec.release();
            codec = null;
        }
    }

    /** The 7-byte ADTS header of an AAC-LC frame of frameLength bytes (header included). */
    private void writeAdtsHeader(byte[] out, int at, int frameLength) {
        int profile = 2; // AAC LC
        out[at] = (byte) 0xFF;
        out[at + 1] = (byte) 0xF1;
        out[at + 2] = (byte) (((profile - 1) << 6) + (sampleRateIndex << 2) + (channels >> 2));
        out[at + 3] = (byte) (((channels & 3) << 6) + (frameLength >> 11));
        out[at + 4] = (byte) ((frameLength & 0x7FF) >> 3);
        out[at + 5] = (byte) (((frameLength & 7) << 5) + 0x1F);
        out[at + 6] = (byte) 0xFC;
    }
}
