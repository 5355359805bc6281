/*
 * Runs ServerRequests.noOp on a new thread and reports no result.
 */
package net.calnovan;

final class NoArgCallThread extends Thread {
    NoArgCallThread() {
    }

    @Override
    public void run() {
        ServerRequests.noOp();
    }
}
