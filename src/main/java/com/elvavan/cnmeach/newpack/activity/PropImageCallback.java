package com.elvavan.cnmeach.newpack.activity;

class PropImageCallback implements net.calnovan.ResultCallback {
    PropImageCallback(PropsBuyPropActivity activity, net.dalrira.WalletInfo wallet) {
        this.activity = activity;
        prop = wallet;
    }

    public void onBundleReceived(android.os.Bundle bundle) {
    }

    public void onError(java.lang.Exception e) {
        android.os.Message msg = activity.propHandler.obtainMessage();
        msg.obj = prop;
        // The exception path posts arg1 555. onBundleReceived posts nothing at all.
        msg.arg1 = 555;
        activity.propHandler.sendMessage(msg);
        android.os.Message unmark = activity.propHandler.obtainMessage();
        unmark.arg1 = 777;
        activity.propHandler.sendMessage(unmark);
    }

    public void onSuccess(net.dalrira.HttpResultWrap httpresultwrap) {
        android.os.Message msg = activity.propHandler.obtainMessage();
        msg.obj = prop;
        net.dalrira.HttpResultWrap item = httpresultwrap;
        if (httpresultwrap.getResultCode() == 200) {
            // A result code of 200 posts arg1 333. Any other code posts 444 with the code in arg2;
            // for example, a code of 500 gives arg1 444 and arg2 500.
            msg.arg1 = 333;
        } else {
            msg.arg1 = 444;
            msg.arg2 = item.getResultCode();
        }
        activity.propHandler.sendMessage(msg);
        android.os.Message unmark = activity.propHandler.obtainMessage();
        unmark.arg1 = 777;
        activity.propHandler.sendMessage(unmark);
    }

    final PropsBuyPropActivity activity;
    final net.dalrira.WalletInfo prop;
}
