package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.newpack.common.net.download.AudioError;

// Holds the static switch map for download error types
class DownloadErrorSwitchMap {
    /**
     * Indexed by AudioError ordinal. Only the external-storage error maps to 1; every other error
     * stays 0.
     */
    static final int[] SWITCH_MAP = new int[AudioError.values().length];

    static {
        try {
            SWITCH_MAP[AudioError.AL_HTTP_DOWNLOAD_TYPE_ERROR_EXTENAL_STORAGE_OUT_OF_RANGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // ignore
        }
    }
}
