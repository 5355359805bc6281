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

    /**
     * Reads one page starting at loadedCount and advances the offset by exactly what was read. For
     * example, 20 loaded plus a page of 15 makes 35. Any other step would repeat or skip messages
     * on the next page.
     */
    protected ArrayList loadPlazaPage(String... params) {

        ArrayList messages = App.sessionStore.getMessages("plaza" , activity.loadedCount);
        activity.loadedCount += messages.size();
        activity.allMessages.addAll(messages);
        return messages;
    }

    protected void onPageLoaded(ArrayList messages) {
        super.onPostExecute(messages);

        if (null != messages && messages.size() > 0) {
            // Inserted at index 0, so each loaded page lands above the rows already shown.
            this.activity.messageList.addAll(0, messages);
            if (this.activity.messageAdapter != null)
                this.activity.messageAdapter.notifyDataSetChanged();
            if (messages.size() < 20) {
            }
        }
        // Both calls run even for a null or empty page, so the refresh indicator always stops.
        this.activity.onMessagesLoaded();
        this.activity.listView.onRefreshComplete();
    }
}
