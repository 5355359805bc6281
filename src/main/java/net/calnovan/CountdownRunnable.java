package net.calnovan;

import com.elvavan.cnmeach.App;

class CountdownRunnable implements Runnable {
    final LooveeService service;
    CountdownRunnable(LooveeService service) {
        this.service = service;
    }
    @Override
    public void run() {
        // Ticks once a second, counting App.currentCountdown down to 0. At 0 it reports an error,
        // broadcasts and resets the handler instead of reposting.
        if(App.currentCountdown == 0) {
            if(service.eventCallback != null) {
                service.eventCallback.onLoadError();
            }

            service.broadcastRefresh2();
            service.resetHandler();
        }
        else {
            if(service.eventCallback != null) {
                // The progress percent is elapsed over total. For example, 60 total with 45 left
                // gives 15*100/60 = 25.
                service.eventCallback.onCountdownTick(App.currentCountdown, (App.defaultCountdown - App.currentCountdown) * 100 / App.defaultCountdown);
            }

            App.currentCountdown = App.currentCountdown - 1;
            service.mainHandler.postDelayed(this, 1000);
        }
    }
}
