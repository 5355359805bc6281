/*
 * Shows a long toast with the crash error text from its own thread. Looper.prepare gives that
 * thread the message queue a Toast needs, and Looper.loop then blocks to process it.
 */
package com.elvavan.cnmeach.util;

import android.os.Looper;
import android.widget.Toast;

import com.elvavan.duimianduixiang.R;

class CrashToastThread extends Thread {

    final CrashHandler handler;

    CrashToastThread(CrashHandler crashhandler) {
        super();
        handler = crashhandler;
    }

    @Override
    public void run() {
        Looper.prepare();
        Toast toast = Toast.makeText(handler.context, handler.context.getString(R.string.string_crashandler_error_info), Toast.LENGTH_LONG);
        toast.show();
        Looper.loop();
    }
}
