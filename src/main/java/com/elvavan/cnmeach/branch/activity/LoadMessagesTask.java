package com.elvavan.cnmeach.branch.activity;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.context.BackgroundTask;

import java.util.ArrayList;

class LoadMessagesTask extends BackgroundTask {
    final OrgMessageActivity this$0;

    LoadMessagesTask(OrgMessageActivity orgMessageActivity) {
        this.this$0 = orgMessageActivity;
    }

    @Override
    protected Object doInBackground(Object[] arg0) {
        return loadMessages((String[]) arg0);
    }

    @Override
    protected void onPostExecute(Object result) {
        onLoaded((ArrayList) result);
    }

    /**
     * Runs off the main thread. offset advances by the count fetched, so two pages of 20 leave it
     * at 40. allMessages is appended here as well.
     */
    protected ArrayList loadMessages(String... arg0) {
        ArrayList temp = App.sessionStore.fetchMessages("orgmsg", this.this$0.offset);
        OrgMessageActivity orgMessageActivity = this.this$0;
        orgMessageActivity.offset += temp.size();
        this.this$0.allMessages.addAll(temp);
        return temp;
    }

    protected void onLoaded(ArrayList result) {
        super.onPostExecute(result);
        if (result != null && result.size() > 0) {
            // Fetched batches go to the top of messages. The empty view and refresh state update
            // even when nothing was loaded.
            this.this$0.messages.addAll(0, result);
            if (this.this$0.adapter != null) {
                this.this$0.adapter.notifyDataSetChanged();
            }
        }
        this.this$0.updateEmptyView();
        this.this$0.refreshView.onRefreshComplete();
    }
}
