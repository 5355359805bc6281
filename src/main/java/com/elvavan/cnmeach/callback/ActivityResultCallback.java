/*
 * Callback contract that receives an activity result's request code, result code and the returned
 * Intent, which may be null.
 */
package com.elvavan.cnmeach.callback;

import android.content.Intent;

public interface ActivityResultCallback {
    void onResult(int requestCode, int resultCode, Intent data);
}
