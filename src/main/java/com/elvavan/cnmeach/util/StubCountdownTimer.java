/*
 * Declares the same static countdown state as the other timers and is constructed with zero
 * duration and interval. When onFinish runs for a run not marked finished, it clears
 * App.countdownActive and calls LooveeService.instance.broadcastGroup("1"); in every case it then
 * drops the static instance.
 */
package com.elvavan.cnmeach.util;

import android.os.CountDownTimer;

import com.elvavan.cnmeach.App;

import net.calnovan.LooveeService;

public class StubCountdownTimer extends CountDownTimer {

    protected StubCountdownTimer() {
		super(0, 0);
	}

	public static int tickIntervalMs = 1000;
    public static long remainingSeconds = 0; 
    
    private static StubCountdownTimer instance;
    private static boolean finished = true;
    private static long durationSeconds = 180; 

    @Override
    public void onFinish() {
    	if (!finished) {
	        remainingSeconds = 0;
	        App.countdownActive=false;
	        LooveeService.instance.broadcastGroup("1");
    	}

    	StubCountdownTimer.instance = null;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        remainingSeconds--;
    }

    public static void startTimer() {
    	
    }
    
    public static void stop() {
    }
}
