/*
 * Sets and cancels a repeating alarm that starts a service with a given action through
 * AlarmManager. Both methods build the PendingIntent from the same context, service class, action
 * and request code 0, so cancelService matches the alarm set by startRepeatingService only when it
 * is given the same class and action.
 */
package com.elvavan.cnmeach.branch.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

public class AlarmScheduler {
    public static void startRepeatingService(Context context, int interval, Class<?> serviceClass, String action) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent serviceIntent = new Intent(context, serviceClass);
        serviceIntent.setAction(action);
        PendingIntent pendingIntent = PendingIntent.getService(context, 0, serviceIntent,
            PendingIntent.FLAG_UPDATE_CURRENT);
        // ELAPSED_REALTIME counts time since boot and does not wake the device; the first firing
        // is due at once, then one every interval milliseconds.
        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime(),
            interval, pendingIntent);
    }

    public static void cancelService(Context context, Class<?> serviceClass, String action) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent serviceIntent = new Intent(context, serviceClass);
        serviceIntent.setAction(action);
        // FLAG_UPDATE_CURRENT returns a PendingIntent equal to the one that was scheduled, which
        // is what AlarmManager.cancel matches on.
        PendingIntent pendingIntent = PendingIntent.getService(context, 0, serviceIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.cancel(pendingIntent);
    }
}
