/*
 * Receives an activity result: the request code, the result code and the returned data.
 */
package com.elvavan.cnmeach.callback;

import android.content.Intent;

public interface ActivityResultListener {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
