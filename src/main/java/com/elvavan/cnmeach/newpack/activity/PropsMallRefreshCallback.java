package com.elvavan.cnmeach.newpack.activity;

class PropsMallRefreshCallback implements com.elvavan.cnmeach.newpack.callback.SignalListener {
    PropsMallRefreshCallback(PropsMallMainActivity activity) {
        this.activity = activity;
    }

    /**
     * Every refresh signal requests purchase details again.
     */
    public void onSignal() {
        activity.requestPurchaseDetails();
    }

    final PropsMallMainActivity activity;
}
