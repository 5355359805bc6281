/*
 * Handles create-screen broadcasts, each of which hides loading and cancels the pending create
 * task. A recharge package reply stores the gold balance. A picture upload reply shows the picked
 * photo's thumbnail on the icon, moves the large file to its id-derived name and copies it to the
 * small name. It then records both ids on the form and clears currentPhoto.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.util.file.FileCopyUtil;
import com.elvavan.cnmeach.util.StringUtils;

import java.io.File;
import java.io.IOException;

import net.dalrira.NotifyActions;

class OrganizationCreateReceiver extends BroadcastReceiver {
    final OrganizationCreateActivity activity;

    OrganizationCreateReceiver(OrganizationCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Dismiss progress dialog
        activity.hideLoading();

        String action = intent.getAction();

        // createTask is null when no create request is pending.
        if (activity.createTask != null) {
            activity.createTask.cancelTask();
        }

        if (action.equals(NotifyActions.getRechargePackageList)) {
            String gold = intent.getStringExtra("gold");
            // A blank or non-digit value keeps the previous balance. A digit string beyond int
            // range makes parseInt throw.
            if (!StringUtils.isBlank(gold) && activity.isDigits(gold)) {
                activity.goldBalance = Integer.parseInt(gold);
                // A negative parsed value is stored as 0.
                if (activity.goldBalance < 0) {
                    activity.goldBalance = 0;
                }
            }
        } else if (action.equals(NotifyActions.uploadPictureSuccess)) {
            String largeFileId = intent.getStringExtra("lFileid");
            String smallFileId = intent.getStringExtra("sFileid");

            // An upload reply with no photo pending is ignored after the cleanup above.
            if (activity.currentPhoto == null) {
                return;
            }

            // "x?fileid=abc" becomes "abc". An id without the marker is used whole.
            int start = largeFileId.indexOf("fileid=");
            if (start >= 0) {
                start += "fileid=".length();
                largeFileId = largeFileId.substring(start);
            }

            String largeFileName = App.getFileId(largeFileId);
            String smallFileName = App.getFileId(smallFileId);

            // The thumbnail is read from the photo's small local path before the large file is
            // moved.
            activity.imIcon.setBackgroundDrawable(
                    BitmapDrawable.createFromPath(activity.currentPhoto.getSmallPath()));

            File oldLargeFile = new File(activity.currentPhoto.getLargePath());
            File newLargeFile = new File(App.icons2Dir + "/" + largeFileName);
            oldLargeFile.renameTo(newLargeFile);

            activity.currentPhoto.setLargeFileId(largeFileId);
            activity.currentPhoto.setSmallFileId(smallFileId);

            File largeFile = new File(App.icons2Dir + "/" + largeFileName);
            File smallFile = new File(App.icons2Dir + "/" + smallFileName);

            try {
                // A copy failure is only printed, and the ids are still recorded below.
                FileCopyUtil.copyFileChannel(largeFile, smallFile);
            } catch (IOException e) {
                e.printStackTrace();
            }

            activity.organizationForm.setIconFileId(largeFileId);
            activity.organizationForm.setIconThumbFileId(smallFileId);
            // Clearing the photo makes a repeated upload reply for the same pick return early.
            activity.currentPhoto = null;
        }
    }
}
