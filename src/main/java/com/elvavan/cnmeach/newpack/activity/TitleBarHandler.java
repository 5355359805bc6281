/*
 * Handler that calls dismissNotice on the title bar activity for every message, whatever its what
 * or arguments.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.os.Handler;
import android.os.Message;

class TitleBarHandler extends Handler {
    final TitleBarActivity activity;
    
    TitleBarHandler(TitleBarActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void handleMessage(Message msg) {
        (this.activity).dismissNotice();
    }
}
