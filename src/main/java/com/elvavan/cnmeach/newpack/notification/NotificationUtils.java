/*
 * Static helpers around the system NotificationManager; cancelling removes whatever notification
 * was posted under the wrapper's stored id, which is 0 if none was set.
 */
package com.elvavan.cnmeach.newpack.notification;

import android.app.NotificationManager;
import android.content.Context;

public class NotificationUtils {
    public static NotificationManager getNotificationManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
    
    public static void cancelNotification(Context context, AppNotification notification) {
        getNotificationManager(context).cancel(notification.getNotificationId());
    }
}
