/*
 * Runnable that shows the mall loading indicator, then starts a new MallLoadTask, whose completion
 * hides it again.
 */
package com.elvavan.cnmeach.newpack.activity;

class MallRefreshRunnable implements Runnable {
    final AllMallMainActivity activity;
    
    MallRefreshRunnable(AllMallMainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        (this.activity).showLoading();
        new MallLoadTask(this.activity).execute();
    }
}
