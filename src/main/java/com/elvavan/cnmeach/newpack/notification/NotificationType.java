/*
 * The two kinds of notification; only PROGRESS changes how AppNotification builds on older
 * platforms.
 */
package com.elvavan.cnmeach.newpack.notification;

public enum NotificationType {
    AL_NOTIFICATION_TYPE_NORMAL,
    AL_NOTIFICATION_TYPE_PROGRESS
}
