package net.calnovan;

/**
 * Calls initHotFriends on a new thread. An unchecked exception ends that thread.
 */
final class InvokeStringPairAltThread extends Thread {
    final String first;
    final String second;

    InvokeStringPairAltThread(String str, String str2) {
        this.first = str;
        this.second = str2;
    }

    @Override
    public void run() {
        ServerRequests.initHotFriends(this.first, this.second);
    }
}
