/*
 * Handles taps on the background grid. The tapped entry's file id is mapped to a file name in the
 * icons directory. If that file exists locally, the name becomes the background id and the edit
 * request is sent at once. Otherwise the name is marked pending, a download is requested and the
 * grid redraws. Every tap is also logged as an event.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;
import android.widget.AdapterView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.util.EventTracker;
import com.elvavan.cnmeach.newpack.util.file.FileUtil;

import java.io.File;

import net.dalrira.BackgroundItem;
import net.calnovan.LooveeService;

class BackgroundPickListener implements AdapterView.OnItemClickListener {
    final OrganizationBackgroudActivity activity;

    BackgroundPickListener(OrganizationBackgroudActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int i, long l) {
        // The position indexes the shared service entries list, so the grid must show that list in
        // the same order.
        BackgroundItem bgItem = (BackgroundItem) LooveeService.instance.entries.get(i);
        String fileName = App.getFileId(bgItem.getFileId());
        boolean isNativeExist = FileUtil.fileExists(App.icons2Dir + File.separator + fileName);

        EventTracker.onEvent(activity, "SELECT_RECOMED_BACKGROUD_PICTURE", null, null);

        if (isNativeExist) {
            // The local file name is sent as the background id here, not the raw file id.
            activity.editRequest.setBackgroundId(fileName);
            activity.sendEditRequest();
        } else {
            // The name is recorded in pendingList before the adapter is notified, so the redraw
            // sees the pending download.
            LooveeService.instance.pendingList.add(fileName);
            activity.sendSelectBackground(fileName);
            activity.backgroundAdapter.notifyDataSetChanged();
        }
    }
}
