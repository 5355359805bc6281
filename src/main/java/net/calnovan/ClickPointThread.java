package net.calnovan;

import com.elvavan.cnmeach.App;

/**
 * The tracking ("click point") upload started on each login: sends the counted bottom-tab and
 * wallet clicks for the logged-in user (ServerRequests.reportBottomTabClick clears them once the
 * server has them).
 */
class ClickPointThread extends Thread {

    @Override
    public void run() {
        ServerRequests.reportBottomTabClick(App.currentAccount.getUsername(), "V1.0.1", App.channelName);
    }
}
