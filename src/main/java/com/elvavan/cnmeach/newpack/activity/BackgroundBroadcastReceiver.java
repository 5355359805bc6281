/*
 * Reacts to broadcasts for the organization background screen. Every action first hides the
 * loading view and ends any pending wait task. A finished icon download reloads the background
 * list. A finished picture upload renames the selected local picture to the name derived from the
 * server file id and copies it to the small file's name. It then stores both ids on the selected
 * background and sends the edit request with the large id. Any other action only hides loading and
 * ends the wait.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.util.file.FileCopyUtil;

import java.io.File;
import java.io.IOException;

import net.dalrira.NotifyActions;

class BackgroundBroadcastReceiver extends BroadcastReceiver {
    final OrganizationBackgroudActivity activity;

    BackgroundBroadcastReceiver(OrganizationBackgroudActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        activity.hideLoading();

        // refreshTask is null when no wait was started. cancelWait closes its dialog, so the wait
        // ends without the timeout toast.
        if (activity.refreshTask != null) {
            activity.refreshTask.cancelWait();
        }

        if (action.equals(NotifyActions.downloadIconSuccess)) {
            activity.loadBackgrounds();
        } else if (action.equals(NotifyActions.uploadPictureSuccess)) {
            String largeFileId = intent.getStringExtra("lFileid");
            String smallFileId = intent.getStringExtra("sFileid");

            // An upload reply that arrives with no background selected is dropped after the
            // loading and wait cleanup above.
            if (activity.selectedBackground == null) {
                return;
            }

            // Keeps only the text after the marker, so "x?fileid=abc" becomes "abc". An id without
            // the marker is used whole.
            int start = largeFileId.indexOf("fileid=");
            if (start >= 0) {
                largeFileId = largeFileId.substring(start + "fileid=".length());
            }

            String largeFileName = App.getFileId(largeFileId);
            String smallFileName = App.getFileId(smallFileId);

            File oldLargeFile = new File(activity.selectedBackground.getLargePath());
            File newLargeFile = new File(App.icons2Dir + "/" + largeFileName);
            // Moves the local large picture to the id-derived name, so later lookups by file id
            // find it.
            oldLargeFile.renameTo(newLargeFile);

            activity.selectedBackground.setLargeFileId(largeFileId);
            activity.selectedBackground.setSmallFileId(smallFileId);

            File largeFile = new File(App.icons2Dir + "/" + largeFileName);
            File smallFile = new File(App.icons2Dir + "/" + smallFileName);

            try {
                // Both names then point to the same image. A copy failure is only printed, and the
                // edit request below is still sent.
                FileCopyUtil.copyFileChannel(largeFile, smallFile);
            } catch (IOException e) {
                e.printStackTrace();
            }

            activity.editRequest.setBackgroundId(largeFileId);
            activity.sendEditRequest();
        }
    }
}
