/*
 * Calls ServerRequests.sendGiftToBag on a worker thread for the given ContactInfo4. On success the
 * PurchaseResult goes to onSuccess and on any exception onError is called. With a null callback
 * the outcome is lost.
 */
package net.calnovan;

import net.dalrira.ContactInfo4;
import net.dalrira.PurchaseResult;

final class SendGiftToBagThread extends Thread {
    final ContactInfo4 contactInfo;
    final ResultCallback callback;

    SendGiftToBagThread(ContactInfo4 contactInfo4, ResultCallback callback) {
        this.contactInfo = contactInfo4;
        this.callback = callback;
    }

    @Override
    public void run() {
        PurchaseResult result;
        try {
            result = ServerRequests.sendGiftToBag(this.contactInfo);
        } catch (Exception e) {
            if (this.callback != null) {
                this.callback.onError(e);
                return;
            }
            return;
        }
        if (this.callback != null) {
            this.callback.onSuccess(result);
        }
    }
}
