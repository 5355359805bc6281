package com.elvavan.cnmeach.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.elvavan.cnmeach.App;

import net.calnovan.LooveeService;

/**
 * The polling service. ALPushReceiver schedules it every 10 minutes with AlarmScheduler after a
 * login (action com.elvavan.cnmeach.push.MyPushService) and cancels it on unbinding the account.
 * Each run starts LooveeService again unless polling was stopped, so the connection that delivers
 * messages and notifications is brought back after the system has killed it; then it stops.
 */
public class MyPushService extends Service {

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (!App.pollingStopped) {
			startService(new Intent(this, LooveeService.class));
		}
		stopSelf(startId);
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
