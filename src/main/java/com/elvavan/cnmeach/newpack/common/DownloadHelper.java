/*
 * Starts a file download through ImageLoader and mirrors its progress in one system notification.
 * startDownload stores the context in the static appContext, and the three notification helpers
 * read strings through it, so it must run before any of them. The shared NotificationListener
 * calls createProgressNotification when the download starts and updateProgress as it advances and
 * on completion. It calls showDownloadFailure on error. Each helper posts under the same
 * notification id, so each post replaces the one before it.
 */
package com.elvavan.cnmeach.newpack.common;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.elvavan.cnmeach.newpack.common.net.download.AudioError;
import com.elvavan.cnmeach.newpack.common.net.download.ImageLoadCallback;
import com.elvavan.cnmeach.newpack.common.net.download.ImageLoader;
import com.elvavan.cnmeach.newpack.notification.AppNotification;
import com.elvavan.cnmeach.newpack.notification.NotificationType;
import com.elvavan.cnmeach.newpack.notification.NotificationUtils;
import com.elvavan.duimianduixiang.R;

/*
 * 要定制下载任务返回的结果，请实现：{@link ImageLoadCallback}
 */
public class DownloadHelper {

	/**
	 * One instance serves every call to startDownload, so its notification and lastProgress fields
	 * belong to whichever download started last.
	 */
	private static ImageLoadCallback listener = new NotificationListener(); // 监听文件下载
	/**
	 * Set only by startDownload and read by every helper here, and by NotificationListener and
	 * ProgressUpdater.
	 */
	static Context appContext;

	public static void startDownload(Context context, String url, String targetPath, String fileName) {
		appContext = context;
		ImageLoader.download(context, url, targetPath, fileName, listener);
	}

	static AppNotification createProgressNotification(Context context, String fileName) {
		AppNotification notification = new AppNotification(context, NotificationType.AL_NOTIFICATION_TYPE_PROGRESS, (String.format(appContext.getString(R.string.string_download_prepare), fileName)));
		if (!TextUtils.isEmpty(fileName)) {
			notification.setTitle(String.format(appContext.getString(R.string.string_download_prepare), fileName));
		} else {
			notification.setTitle("正在获取文件名");
		}
		notification.setText(appContext.getString(R.string.string_downloading_process) + " 0%");
		notification.setSmallIcon(R.drawable.ic_launcher);
		// Fixed id: updateProgress and showDownloadFailure notify with this same id, so they
		// replace this notification in place instead of adding new ones.
		notification.setNotificationId(-2073947336);
		notification.setContentIntent(AppNotification.createLaunchIntent(context));
		// Maximum 100 in determinate mode, so progress values are percentages; updateProgress with
		// 37 shows the bar at 37 and text ending in " 37%".
		notification.setProgress(100, 0, false);
		NotificationUtils.getNotificationManager(context).notify(notification.getNotificationId(), notification.build());
		return notification;
	}

	static void updateProgress(Context context, AppNotification notification, int newProgress, String path, String fileName) {
		notification.setProgress(100, newProgress, false);
		notification.setTitle(String.format(appContext.getString(R.string.string_downloading_apk), fileName));
		notification.setText(appContext.getString(R.string.string_downloading_process) + " " + newProgress + "%");
		// At 100 the title and ticker switch to the completion text. Tapping then opens the
		// downloaded file when MessageHelper returns an intent; otherwise the launch intent set at
		// creation stays.
		if (newProgress == 100) {
			notification.setTitle(String.format(appContext.getString(R.string.string_downloading_complete), fileName));
			notification.setTicker(String.format(appContext.getString(R.string.string_downloading_complete), fileName));
			Intent intent = MessageHelper.createIntent(context, path);
			if (intent != null) {
				PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
				notification.setContentIntent(pendingIntent);
			}
		}
		NotificationUtils.getNotificationManager(context).notify(notification.getNotificationId(), notification.build());
	}

	static void showDownloadFailure(Context context, AppNotification notification, AudioError error, String fileName) {
		// Cancels the ongoing progress notification, then reposts it with the normal type and
		// failure texts under the same id.
		NotificationUtils.cancelNotification(appContext, notification);
		notification.setType(NotificationType.AL_NOTIFICATION_TYPE_NORMAL);
		notification.setTicker(String.format(appContext.getString(R.string.string_downloading_fail), fileName));
		notification.setTitle("下载失败");
		// Only the external storage error gets its own message; every other error is reported with
		// the network failure text.
		switch (error) {
		case AL_HTTP_DOWNLOAD_TYPE_ERROR_EXTENAL_STORAGE_OUT_OF_RANGE:
			notification.setText(String.format(appContext.getString(R.string.string_downloading_fail_for_sdcard_error), fileName));
			break;
		default:
			notification.setText(String.format(appContext.getString(R.string.string_downloading_fail_for_net_error), fileName));
			break;
		}

		NotificationUtils.getNotificationManager(context).notify(notification.getNotificationId(), notification.build());
	}

}
