package com.elvavan.cnmeach.callback;

import android.content.Intent;

/**
 * Told about activity results that were not meant for it.
 */
public interface ActivityResultReceiver {
    void onIgnoredResult(int requestCode, int resultCode, Intent data);
}
