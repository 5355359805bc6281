/*
 * Keeps one shared 180-second countdown; when a run ends without being stopped, it clears
 * App.countdownActive and calls LooveeService.instance.broadcastGroup with null. startTimer stops
 * any running instance before creating a new one, so remainingSeconds always restarts at 180. Stop
 * and finish both clear the static instance, so later stop calls do nothing.
 */
package com.elvavan.cnmeach.util;

import android.os.CountDownTimer;

import com.elvavan.cnmeach.App;

import net.calnovan.LooveeService;

public class LoginCountdownTimer extends CountDownTimer {

    public LoginCountdownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
    
    public static int tickIntervalMs = 1000;
    public static long remainingSeconds = 0; 
    
    private static LoginCountdownTimer instance;
    /**
     * Stays true after stop, so only an unstopped run performs the finish actions.
     */
    private static boolean finished = true;
    private static long durationSeconds = 180; 

    @Override
    public void onFinish() {
    	if (!finished) {
	        remainingSeconds = 0;
	        App.countdownActive=false;
	        LooveeService.instance.broadcastGroup((String) null);
    	}

    	LoginCountdownTimer.instance = null;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        remainingSeconds--;
    }

    public static void startTimer() {
        stop();

        remainingSeconds = durationSeconds;

        LoginCountdownTimer.instance = new LoginCountdownTimer(durationSeconds * 1000, tickIntervalMs);

        finished = false;

        LoginCountdownTimer.instance.start();
    }
    
    public static void stop() {
        if (LoginCountdownTimer.instance != null) {
            finished = true;
            LoginCountdownTimer.instance.cancel();
            
            remainingSeconds = 0;
            LoginCountdownTimer.instance = null;
        }
    }
}
