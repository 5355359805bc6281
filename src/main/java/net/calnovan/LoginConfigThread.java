package net.calnovan;

import com.elvavan.cnmeach.App;

import java.util.ArrayList;

/**
 * The login reply named no new gift version, so the gift list stored by the last download is
 * used: off the service thread it goes through the same flag merge and hot-gift broadcast as a
 * downloaded list (GiftListRefreshThread).
 */
class LoginConfigThread extends Thread {
    final LooveeService service;

    LoginConfigThread(LooveeService service) {
        this.service = service;
    }

    @Override
    public void run() {
        ArrayList gifts = App.sessionStore.getGifts();
        if (gifts != null && gifts.size() > 0) {
            new GiftListRefreshThread(service, gifts).run();
        }
    }
}
