package com.elvavan.cnmeach.newpack.activity;

/**
 * Accepts messages and discards every one.
 */
class PropsMallNoopHandler extends android.os.Handler {
    PropsMallNoopHandler(PropsMallMainActivity activity) {
        super();
        this.activity = activity;
    }

    public void handleMessage(android.os.Message message) {
        // empty handler
    }

    final PropsMallMainActivity activity;
}
