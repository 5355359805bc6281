package com.elvavan.cnmeach.branch.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.elvavan.cnmeach.branch.push.ALPushReceiver;

/**
 * Long-running service started by App at every start and by ALConnectionReceiver on boot. Minute
 * ticks (ACTION_TIME_TICK) reach only receivers registered in code, so it keeps an ALPushReceiver
 * registered for them while it runs; the local reminder notifications are driven from there. The
 * receiver's other actions come through its manifest declaration.
 */
public class PushService extends Service {

	private ALPushReceiver tickReceiver;

	@Override
	public void onCreate() {
		super.onCreate();
		tickReceiver = new ALPushReceiver();
		registerReceiver(tickReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Restarted by the system after being killed, so the minute ticks keep coming.
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		if (tickReceiver != null) {
			unregisterReceiver(tickReceiver);
			tickReceiver = null;
		}
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
