/*
 * Runs one step of FreeFlowerCountdown. It re-posts itself one second later until the count drops
 * below zero, then ends the chain and asks the server for a free flower.
 */
package com.elvavan.cnmeach.branch.show.activity;

import com.elvavan.cnmeach.App;

import net.calnovan.PacketSender;

class CountdownTickRunnable implements java.lang.Runnable {
    final FreeFlowerCountdown countdown;
    CountdownTickRunnable(FreeFlowerCountdown countdown) {
        this.countdown = countdown;
    }

    @Override
    public void run() {
        // Ticks run for remainingSeconds 600 down to 0, which is 601 ticks, and the finish branch
        // runs on the next call at -1.
        if (countdown.remainingSeconds >= 0) {
            countdown.handler.postDelayed(this, 1000L);
            if (countdown.listener != null) {
                countdown.listener.onTick(countdown.remainingSeconds);
            }
        }
        else {
            // countdown finished: ask the server for the free flower
            countdown.running = false;
            // The runnable is not re-posted on this path, so ticking stops; the counter keeps
            // falling to -2 until stop() resets it to 600.
            if (countdown.listener != null)
                countdown.listener.onFinish();
            if (App.checkLogin()) {
                PacketSender.send(PacketSender.buildPacket(null, "showinfo", "jabber:moblove:showinfo:freeflower:add"));
            }
        }
        countdown.remainingSeconds--;
    }
}
