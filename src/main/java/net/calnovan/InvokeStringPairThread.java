package net.calnovan;

/**
 * Calls syncYuanbao on a new thread. An unchecked exception ends that thread.
 */
final class InvokeStringPairThread extends Thread {
    final String first;
    final String second;

    InvokeStringPairThread(String str, String str2) {
        this.first = str;
        this.second = str2;
    }

    @Override
    public void run() {
        ServerRequests.syncYuanbao(this.first, this.second);
    }
}
