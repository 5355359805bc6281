/*
 * Loads the roster on a worker thread, passing username, fans version, fans number, friends
 * version, friends number and the RosterListener, in that order. Any exception is only printed,
 * and this class never calls the listener itself.
 */
package net.calnovan;

import com.elvavan.cnmeach.newpack.util.RosterLoader;

final class UploadThread extends Thread {
    final String first;
    final String second;
    final String third;
    final String fourth;
    final String fifth;
    final RosterLoader.RosterListener rosterListener;

    UploadThread(String username, String fansVer, String fansNumber, String friendsVer, String friendsNumber, RosterLoader.RosterListener rosterListener) {
        this.first = username;
        this.second = fansVer;
        this.third = fansNumber;
        this.fourth = friendsVer;
        this.fifth = friendsNumber;
        this.rosterListener = rosterListener;
    }

    @Override
    public void run() {
        try {
            ServerRequests.loadRoster(this.first, this.second, this.third, this.fourth, this.fifth, this.rosterListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
