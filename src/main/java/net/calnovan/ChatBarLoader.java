package net.calnovan;

/**
 * Asks again for the state of an order the server still reports as unpaid (code 0): after a pause
 * it repeats the status query with one try fewer, so the polling stops when the count runs out.
 */
final class ChatBarLoader extends Thread {
    final PayResultCallback callback;

    ChatBarLoader(PayResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(3000L);
        } catch (InterruptedException e) {
            return;
        }
        callback.service.sendStatusUpdate(callback.jid, callback.flag, callback.index - 1);
    }
}
