/*
 * Handler for the wedding hall's recording UI. Message 0 sets the volume bar from an amplitude,
 * message 2 shows the record dialog and message 3 finishes recording. Other codes are ignored.
 */
package com.elvavan.cnmeach.activity;

import android.os.Handler;
import android.os.Message;

class WeddingHallHandler2 extends Handler {
    final WeddingHallActivity hall;

    WeddingHallHandler2(WeddingHallActivity hall) {
        this.hall = hall;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 0: {
            int jindu = msg.arg1;
            // Scales arg1 against 32768 and caps the result at 100: 16384 gives 50, while 40000
            // gives 122, which becomes 100.
            int jindu2 = ((jindu * 100) / 32768);
            if (jindu2 > 100) {
                jindu2 = 100;
            }
            if (hall.volumeBar != null) {
                hall.volumeBar.setProgress(jindu2);
            }
            break;
        }
        case 2:
            hall.showRecordDialog();
            break;
        case 3:
            hall.finishRecord();
            break;
        }
    }
}
