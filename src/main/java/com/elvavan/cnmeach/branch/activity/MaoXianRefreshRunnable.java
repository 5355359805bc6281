package com.elvavan.cnmeach.branch.activity;

class MaoXianRefreshRunnable implements Runnable {
    final OrgMaoXianActivity this$0;

    MaoXianRefreshRunnable(OrgMaoXianActivity orgMaoXianActivity) {
        this.this$0 = orgMaoXianActivity;
    }

    @Override
    public void run() {
        // spinner may be null, and then nothing happens. Otherwise it is reset and stopped.
        if (this.this$0.spinner != null) {
            this.this$0.spinner.reset();
            this.this$0.spinner.setRunning(false);
        }
    }
}
