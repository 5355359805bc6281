package com.elvavan.cnmeach.branch.activity;

class MaoXianRefreshRunnable implements Runnable {
    final OrgMaoXianActivity this$0;

    MaoXianRefreshRunnable(OrgMaoXianActivity orgMaoXianActivity) {
        this.this$0 = orgMaoXianActivity;
    }

    @Override
    public void run() {
        // loadingView may be null, and then nothing happens. Otherwise it is reset and stopped.
        if (this.this$0.loadingView != null) {
            this.this$0.loadingView.reset();
            this.this$0.loadingView.setRunning(false);
        }
    }
}
