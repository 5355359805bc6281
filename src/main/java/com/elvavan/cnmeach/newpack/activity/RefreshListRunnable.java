/*
 * Tells the activity's request adapter its data changed, doing nothing if the adapter is null.
 */
package com.elvavan.cnmeach.newpack.activity;

class RefreshListRunnable implements Runnable {

    /**
     * No constructor sets this; it must be assigned before run.
     */
    OrganizationReqlistActivity activity;

    @Override
    public void run() {
        if (activity.requestAdapter != null) {
            activity.requestAdapter.notifyDataSetChanged();
        }
    }

}
