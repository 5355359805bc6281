/*
 * Sends between one and three delayed robot-chat request broadcasts after start. Each delayed
 * message reaches RobotHandler, which broadcasts and calls scheduleNextRequest again. This repeats
 * until requestCount reaches the random limit set in start.
 */
package com.elvavan.cnmeach.newpack.util;

import android.content.Context;
import android.os.Handler;

import com.elvavan.cnmeach.newpack.logging.LogUtil;

public class RobotRequestScheduler {
	
	private boolean started = false;
	private boolean useLongDelays = false;
	private int requestCount = 0;
	private int maxRequests = 3;
	
	private Handler handler;
	Context context;
	
	
	
	public RobotRequestScheduler(Context context, boolean useLongDelays) {
		// The handler binds to the constructing thread's Looper, so the constructor must run on a
		// thread that has one.
		this.handler = new RobotHandler(this);
		this.context = context;
		this.useLongDelays = useLongDelays;
	}
	
	
	public void start() {
		// Later calls are ignored. The limit set below is 1 + r*3 truncated, with r in [0,1), so
		// it is 1, 2 or 3; e.g. r = 0.7 gives 3.
		if (!started) {
			/*随机值*/
			maxRequests = (int) (1 + Math.random()*(4-1));
			
			
			scheduleNextRequest();
			started = true;
		}
	}


	
	


	final void scheduleNextRequest() {
		
		LogUtil.error("robot 进来MAX_REQUEST_COUNT ="+maxRequests);
		
		if (requestCount < maxRequests) {
			LogUtil.error("robot RequestCount="+requestCount);

			// Delays per step are 60s, 30s, 30s in long mode and 20s, 60s, 180s otherwise. The
			// limit is at most 3, so cases 0 to 2 cover every count.
			if (useLongDelays) {
				switch (requestCount) {
				case 0:
					handler.sendEmptyMessageDelayed(101, 60 * 1000);
					break;
				case 1:
					handler.sendEmptyMessageDelayed(101, 30 * 1000);
					break;
				case 2:
					handler.sendEmptyMessageDelayed(101, 30 * 1000);
					break;
				}
			} else {
				switch (requestCount) {
				case 0:
					handler.sendEmptyMessageDelayed(101, 20 * 1000);
					break;
				case 1:
					handler.sendEmptyMessageDelayed(101, 60 * 1000);
					break;
				case 2:
					handler.sendEmptyMessageDelayed(101, 180 * 1000);
					break;
				}
			}
			requestCount ++ ;
		}
	}
	
}
