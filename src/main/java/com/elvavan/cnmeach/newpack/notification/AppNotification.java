/*
 * Wraps a NotificationCompat.Builder: each setter forwards to the builder, and title, text and
 * progress are also kept in fields because build needs them again. For a progress notification on
 * platforms older than Jelly Bean, build swaps in a custom RemoteViews layout filled from those
 * fields, so the setters must be called before build. The notification id is only stored here for
 * later cancellation.
 */
package com.elvavan.cnmeach.newpack.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.elvavan.cnmeach.newpack.common.SdkVersion;
import com.elvavan.duimianduixiang.R;

import net.calnovan.LooveeService;

public class AppNotification {
    /**
     * Zero until setNotificationId is called; NotificationUtils cancels by this value.
     */
    private int notificationId;
    private Context context;
    private NotificationType type;
    private NotificationCompat.Builder builder;
    private Notification notification;
    
    private CharSequence title, text;
    private int progress, maxProgress;

    public AppNotification(Context context, NotificationType type, CharSequence ticker) {
        this.context = context;
        this.type = type;
        builder = new NotificationCompat.Builder(this.context);
        setTicker(ticker);
    }
    
    public int getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }

    public void setType(NotificationType type) {
        this.type = type;
    }

    public Notification build() {
        // Each call builds a new Notification from the builder's current state and keeps it in the
        // field.
        notification = builder.build();
        
        // Older platforms get a custom progress layout
        if (type == NotificationType.AL_NOTIFICATION_TYPE_PROGRESS 
                && !SdkVersion.isJellyBeanOrNewer()) {
            notification.contentView = 
                    new RemoteViews(context.getPackageName(), R.layout.progress_notification_layout);
            // The custom bar is drawn determinate from the values last passed to setProgress, for
            // example 30 of 100.
            notification.contentView.setProgressBar(R.id.progressBar1, maxProgress, progress, false);
            notification.contentView.setTextViewText(R.id.content_text, text);
            notification.contentView.setTextViewText(R.id.content_title, title);
        }
        
        return notification;
    }

    public void setSmallIcon(int resId) {
        builder.setSmallIcon(resId);
    }
    
    public void setTitle(CharSequence title) {
        builder.setContentTitle(title);
        this.title = title;
    }
    
    public void setText(CharSequence text) {
        builder.setContentText(text);
        this.text = text;
    }
    
    public void setProgress(int progress, int maxProgress, boolean indeterminate) {
        this.progress = progress;
        this.maxProgress = maxProgress;
        builder.setProgress(progress, maxProgress, indeterminate);
    }
    
    public void setTicker(CharSequence ticker) {
        builder.setTicker(ticker);
    }
    
    public void setContentIntent(PendingIntent intent) {
        builder.setContentIntent(intent);
    }
    
    public static PendingIntent createLaunchIntent(Context context) {
        Intent intent = new Intent(context, context.getClass());  
        intent.setAction(Intent.ACTION_MAIN);  
        intent.addCategory(Intent.CATEGORY_LAUNCHER); 
        // Request code 0 with FLAG_UPDATE_CURRENT means a later call reuses a matching pending
        // intent and updates its extras instead of creating another.
        return PendingIntent.getActivity(context, 0,  LooveeService.getForegroundIntent(), PendingIntent.FLAG_UPDATE_CURRENT);
    }

}
