package net.calnovan;

/**
 * Calls registerDevice on a new thread. An unchecked exception ends that thread.
 */
final class TripleCallThread extends Thread {
    final String first;
    final String second;
    final String third;

    TripleCallThread(String str, String str2, String str3) {
        this.first = str;
        this.second = str2;
        this.third = str3;
    }

    @Override
    public void run() {
        ServerRequests.registerDevice(this.first, this.second, this.third);
    }
}
