/*
 * Receives an activity result, by request code, result code and data, through
 * onActivityResultReceived.
 */
package com.elvavan.cnmeach.callback;

import android.content.Intent;

public interface DialogResultListener {
    void onActivityResultReceived(int requestCode, int resultCode, Intent data);
}
