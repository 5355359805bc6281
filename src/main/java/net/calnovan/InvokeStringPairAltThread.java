package net.calnovan;

/**
 * Calls initHotFriends on a new thread. An unchecked exception ends that thread.
 */
final class InvokeStringPairAltThread extends Thread {
    final String first;
    final String second;

    InvokeStringPairAltThread(String username, String token) {
        this.first = username;
        this.second = token;
    }

    @Override
    public void run() {
        ServerRequests.initHotFriends(this.first, this.second);
    }
}
