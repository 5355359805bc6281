package com.elvavan.cnmeach.newpack.activity;

import android.os.Handler;
import android.os.Message;

class XmissionHandler extends Handler {
    final XmissionActivity activity;
    
    XmissionHandler(XmissionActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void handleMessage(Message msg) {
        (this.activity).hideLoading();
        
        // The loading UI stops for every message. what 0 marks the box ready; what 1 clears
        // it and shows the silent period using arg1.
        switch (msg.what) {
            case 0:
                (this.activity).boxReady = true;
                (this.activity).showMissionText();
                break;
            
            case 1:
                (this.activity).boxReady = false;
                (this.activity).showSilentPeriodOff(msg.arg1);
                break;
            default:
                break;
        }
    }
}
