/*
 * Handles the messages EventDispatcher sends. When debug mode is on and flags is non-zero, it
 * shows a toast naming the handler and the flags. It then posts the RequestInfo to the default
 * EventBus, whatever the flags.
 */
package net.calnovan;

import android.os.Handler;
import android.os.Message;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.util.ToastUtil;

import de.greenrobot.event.EventBus;

class MessageHandler extends Handler {

    final EventDispatcher dispatcher;


    MessageHandler(EventDispatcher dispatcher) {
        super();
        this.dispatcher = dispatcher;
    }


    @Override
    public void handleMessage(Message msg) {
        // Messages with any other what fall through and are dropped.
        switch(msg.what){
            case 10086:
                RequestInfo resultObj = (RequestInfo) msg.obj;
                if((resultObj.getFlags() != 0) && App.debugConfig.isDebugMode()) {//debug error
                    ToastUtil.getInstance().showCustomCenterToast(resultObj.getHandler() + " 出現錯誤 " + resultObj.getFlags());
                }
                EventBus.getDefault().post(resultObj);
                break;
        }
    }

}
