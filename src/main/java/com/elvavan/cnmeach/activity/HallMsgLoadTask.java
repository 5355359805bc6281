package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.context.BackgroundTask;

import java.util.ArrayList;

/**
 * Loads the next page of stored hall messages off the UI thread and prepends it to the displayed
 * list.
 */
class HallMsgLoadTask extends BackgroundTask {
    final HallMsgActivity activity;

    HallMsgLoadTask(HallMsgActivity hallmsgactivity) {
        activity = hallmsgactivity;
    }

    @Override
    protected Object doInBackground(Object aobj[]) {
        return loadMessages((String[]) aobj);
    }

    @Override
    protected void onPostExecute(Object obj) {
        prependMessages((ArrayList) obj);
    }

    protected ArrayList loadMessages(String... as) {
        // messageCount is the offset into the stored hall messages. It grows by the page size so
        // the next load continues after this page. It and offlineMessages change on the background
        // thread.
        ArrayList arraylist = App.sessionStore.loadMessages("hall", activity.messageCount);
        activity.messageCount += arraylist.size();
        activity.offlineMessages.addAll(arraylist);
        return arraylist;
    }

    protected void prependMessages(ArrayList arraylist) {
        super.onPostExecute(arraylist);
        if (arraylist != null && arraylist.size() > 0) {
            // Each newly loaded page is inserted at index 0, ahead of the messages already shown.
            activity.messages.addAll(0, arraylist);
            if (activity.noticeAdapter != null) {
                activity.noticeAdapter.notifyDataSetChanged();
            }
            if (arraylist.size() < 20) {
            }
        }
        // These run even for a null or empty page, so the refresh indicator always stops.
        activity.onMessagesLoaded();
        activity.offlineListView.onRefreshComplete();
    }
}
