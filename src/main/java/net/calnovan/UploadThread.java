package net.calnovan;

import com.elvavan.cnmeach.newpack.util.RosterLoader;

/**
 * Runs loadRoster on a new thread. Results reach the caller only through rosterListener.
 */
final class UploadThread extends Thread {
    final String first;
    final String second;
    final String third;
    final String fourth;
    final String fifth;
    final RosterLoader.RosterListener rosterListener;

    UploadThread(String str, String str2, String str3, String str4, String str5, RosterLoader.RosterListener rosterListener) {
        this.first = str;
        this.second = str2;
        this.third = str3;
        this.fourth = str4;
        this.fifth = str5;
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
