/*
 * Loads the next page of plaza messages off the UI thread and puts it at the top of the activity's
 * notice list. The background step reads from the session store starting at noticeCount and
 * advances that count. The post step inserts the page, refreshes the adapter and ends the
 * pull-to-refresh.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.context.BackgroundTask;

import java.util.ArrayList;

class PlazaLoadTask extends BackgroundTask {

    final PlazaAtActivity activity;

    PlazaLoadTask(PlazaAtActivity thisActivity){
        this.activity = thisActivity;
    }
    @Override
    protected Object doInBackground(Object[] params) {
        return loadPlazaPage((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        this.onPageLoaded((ArrayList) result);
    }

    protected ArrayList loadPlazaPage(String... params) {

        ArrayList messages = App.sessionStore.getMessages("plaza" , activity.noticeCount);
        // The count advances by the page size so the next load starts after this page; for
        // example, 20 messages read from offset 0 leave the offset at 20.
        activity.noticeCount += messages.size();
        activity.loadedNotices.addAll(messages);
        return messages;
    }

    protected void onPageLoaded(ArrayList messages) {
        super.onPostExecute(messages);

        if (null != messages && messages.size() > 0) {
            // Inserting at index 0 places the new page above the items already listed.
            this.activity.noticeItems.addAll(0, messages);
            if (this.activity.noticeAdapter != null)
                this.activity.noticeAdapter.notifyDataSetChanged();
            if (messages.size() < 20) {
            }
        }
        // These two calls run even for a null or empty page, so the refresh indicator is cleared
        // in every case.
        this.activity.onNoticesLoaded();
        this.activity.noticeListView.onRefreshComplete();
    }
}
