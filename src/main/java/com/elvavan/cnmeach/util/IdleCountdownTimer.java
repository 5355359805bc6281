/*
 * Runs one shared 180-second countdown at a time and, when a run ends without being stopped, asks
 * LooveeService.controller for user info. startTimer always stops any running instance first, so a
 * restart begins again at the full duration. Both stop and onFinish clear the static instance.
 */
package com.elvavan.cnmeach.util;

import android.os.CountDownTimer;

import net.calnovan.LooveeService;

public class IdleCountdownTimer extends CountDownTimer {

    public IdleCountdownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
    
    public static int tickIntervalMs = 1000;
    public static long remainingSeconds = 0; 
    
    private static IdleCountdownTimer instance;
    /**
     * Set by stop before cancel, so onFinish only requests user info for a run that was not
     * stopped.
     */
    private static boolean finished = true;
    private static long durationSeconds = 180; 

    @Override
    public void onFinish() {
    	if (!finished) {
	    	remainingSeconds = 0;
	    	
	        LooveeService.controller.requestUserInfo();
    	}

        IdleCountdownTimer.instance = null;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Decrements once per tick from the value startTimer set (180), independent of
        // millisUntilFinished.
        remainingSeconds--;
    }

    public static void startTimer() {
        stop();

        remainingSeconds = durationSeconds;

        IdleCountdownTimer.instance = new IdleCountdownTimer(durationSeconds * 1000, tickIntervalMs);

        finished = false;

        IdleCountdownTimer.instance.start();
    }
    
    public static void stop() {
        if (IdleCountdownTimer.instance != null) {
            finished = true;
            IdleCountdownTimer.instance.cancel();
            
            remainingSeconds = 0;
            IdleCountdownTimer.instance = null;
        }
    }
}
