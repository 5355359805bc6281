/*
 * Thread that saves the activity's current mOrganization into App.sessionStore off the UI thread;
 * the field is read when run executes, not at construction.
 */
package com.elvavan.cnmeach.newpack.activity;

import com.elvavan.cnmeach.App;

class OrganizationDetailLoadThread extends Thread {
    final OrganizationDetailActivity activity;

    OrganizationDetailLoadThread(final OrganizationDetailActivity organizationdetailactivity) {
        activity = organizationdetailactivity;
    }

    @Override
    public void run() {
        App.sessionStore.saveOrganization(activity.mOrganization);
    }
}
