/*
 * Runs one shared countdown toward an end time kept in endTimeMs and UserPrefs, and calls
 * LooveeService.instance.broadcastRefresh when a run ends without being stopped. startWithSeconds
 * either resumes from the stored end time or extends it, and every start stops the previous
 * instance first.
 */
package com.elvavan.cnmeach.util;

import android.os.CountDownTimer;

import net.dalrira.UserPrefs;
import net.calnovan.LooveeService;

public class ServerTimeCountdownTimer extends CountDownTimer {

    public ServerTimeCountdownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
    
    public static int tickIntervalMs = 1000;
    public static long remainingSeconds = 0; 
    public static long endTimeMs = 0;
    
    private static ServerTimeCountdownTimer instance;
    private static boolean finished = true;

    @Override
    public void onFinish() {
    	if (!finished) {
	    	remainingSeconds = 0;
	    	
	        LooveeService.instance.broadcastRefresh();
    	}

        ServerTimeCountdownTimer.instance = null;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        remainingSeconds--;
    }

    public static void startWithSeconds(long duration) {
    	// A non-positive duration means resume. A stored end 45500 ms ahead gives 45 seconds by
    	// integer division, while a past end gives a negative value and the timer is stopped. This
    	// path leaves endTimeMs unchanged.
    	if (duration <= 0) {
    		duration = (UserPrefs.getPlazaFreeTime() - System.currentTimeMillis()) / 1000;
    	} else {
    		long curEndTime = System.currentTimeMillis() + (duration * 1000);
    		
    		// Only a later end time replaces the current one: with endTimeMs 60 s ahead, a request
    		// for 30 s returns and the running countdown continues.
    		if (curEndTime <= endTimeMs) {
    			return;
    		}

    		endTimeMs = curEndTime;
    		UserPrefs.setPlazaFreeTime(endTimeMs);
    	}
    	
    	if (duration <= 0) {
    		ServerTimeCountdownTimer.stop();
    	} else {
	        ServerTimeCountdownTimer.stop();
	
	        remainingSeconds = duration;
	
	        ServerTimeCountdownTimer.instance = new ServerTimeCountdownTimer(duration * 1000, tickIntervalMs);
	
	        finished = false;
	
	        ServerTimeCountdownTimer.instance.start();
    	}
    }
    
    public static void stop() {
        if (ServerTimeCountdownTimer.instance != null) {
            finished = true;
            ServerTimeCountdownTimer.instance.cancel();
            
            remainingSeconds = 0;
            ServerTimeCountdownTimer.instance = null;
        }
    }
}
